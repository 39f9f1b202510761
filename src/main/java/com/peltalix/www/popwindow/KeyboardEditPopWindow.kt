/*
 * A trading keypad shown in a popup at the bottom of the screen. The init block inflates the
 * layout, sets up the popup and sends every key's click to onClick, which turns the clicked view
 * id into one call on the optional KeyboardListener. Callers register that listener with
 * setListener, choose which key groups are visible with updateKeyboardLayout, and put text above
 * the keys with setContent. With no listener set, key presses do nothing except the close key,
 * which still dismisses the popup. Showing and dismissing slide the popup vertically over 200 ms.
 */
package com.peltalix.www.popwindow

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.databinding.DataBindingUtil
import com.peltalix.www.R
import com.peltalix.www.databinding.DetailPageBaseBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

class KeyboardEditPopWindow(private val mContext: Context) :
    BasePopupWindow(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT),
    View.OnClickListener {
    /**
     * Created lazily, but first read in init through setContentView, so the view tree exists
     * before any key listener is attached; it is inflated without a parent (null root, false).
     */
    private val binding: DetailPageBaseBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.o1,
            null,
            false
        )
    }
    /**
     * Nullable and replaceable at any time, because onClick reads it on each click; a later
     * setListener call redirects all keys, and passing null silences them.
     */
    private var listener: KeyboardListener? = null

    fun setListener(listener: KeyboardListener?) {
        this.listener = listener
    }

    /**
     * Runs after the property initializers above, so binding and listener already exist when the
     * keys are wired.
     */
    init {
        setContentView(binding.root)
        // Touches outside the popup are allowed but do not dismiss it, so the keypad stays open
        // until the close key or the caller calls dismiss.
        setOutSideTouchable(true)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.BOTTOM)
        setKeyboardAdaptive(true)
        setBackgroundColor(Color.parseColor("#00000000"))
        setOverlayMask(true)

        // Every key shares this one click listener, and onClick tells the keys apart by view id,
        // so a key added to the layout needs both a line here and a branch in onClick.
        binding.oneKey.setOnClickListener(this)
        binding.twoKey.setOnClickListener(this)
        binding.threeKey.setOnClickListener(this)
        binding.fourKey.setOnClickListener(this)
        binding.fiveKey.setOnClickListener(this)
        binding.sixKey.setOnClickListener(this)
        binding.sevenKey.setOnClickListener(this)
        binding.eightKey.setOnClickListener(this)
        binding.nineKey.setOnClickListener(this)
        binding.zeroKey.setOnClickListener(this)
        binding.pointKey.setOnClickListener(this)
        binding.stopLossKey.setOnClickListener(this)
        binding.backspaceKey.setOnClickListener(this)
        binding.confirmKey.setOnClickListener(this)
        binding.submitKey.setOnClickListener(this)
        binding.deleteKey.setOnClickListener(this)
        binding.clearKey.setOnClickListener(this)
        binding.sellKey.setOnClickListener(this)
        binding.dotKey.setOnClickListener(this)
        binding.decreaseKey.setOnClickListener(this)
        binding.marketOrderKey.setOnClickListener(this)
        binding.buyKey.setOnClickListener(this)
        binding.increaseKey.setOnClickListener(this)
        binding.cancelKey.setOnClickListener(this)
        binding.resetKey.setOnClickListener(this)
        binding.closeKey.setOnClickListener(this)
    }

    /**
     * Each branch forwards at most one event, and an id with no branch is ignored; digit keys send
     * their digit as a one-character string, e.g. the view with id t8 sends "2".
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.p5 -> listener?.onDigitInput("1")
            R.id.t8 -> listener?.onDigitInput("2")
            R.id.F7 -> listener?.onDigitInput("3")
            R.id.N2 -> listener?.onDigitInput("4")
            R.id.H2 -> listener?.onDigitInput("5")
            R.id.b7 -> listener?.onDigitInput("6")
            R.id.a7 -> listener?.onDigitInput("7")
            R.id.n2 -> listener?.onDigitInput("8")
            R.id.l5 -> listener?.onDigitInput("9")
            R.id.k9 -> listener?.onDigitInput("0")
            // This key sends "." through onDigitInput, unlike the view with id d7 below, which
            // fires the separate onDot callback.
            R.id.T1 -> listener?.onDigitInput(".")
            R.id.K1 -> listener?.onStopLoss()
            R.id.d -> listener?.onBackspace()
            R.id.y7 -> listener?.onConfirm()
            R.id.k2 -> listener?.onSubmit()
            R.id.P6 -> listener?.onDelete()
            R.id.g0 -> listener?.onClear()
            R.id.I0 -> listener?.onSell()
            R.id.d7 -> listener?.onDot()
            R.id.B9 -> listener?.onDecrease()
            R.id.T3 -> listener?.onMarketOrder()
            R.id.i7 -> listener?.onBuy()
            R.id.D0 -> listener?.onIncrease()
            R.id.R0 -> listener?.onCancel()
            R.id.u -> listener?.onReset()
            // The close key dismisses the popup first and then notifies the listener. It is the only
            // key that does both.
            R.id.S1 -> {dismiss(); listener?.dismiss()}
        }
    }

    /**
     * Slides the popup up from the bottom edge over 200 ms when it is shown.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig().duration(200L).from(Direction.BOTTOM))
            .toShow()
    }

    /**
     * Reverse of the show animation: moves from the current position down off the bottom edge over
     * 200 ms.
     */
    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig().duration(200L).from(Direction.IDLE).to(Direction.BOTTOM))
            .toDismiss()
    }

    // 根据键盘类型切换按键显示
    fun updateKeyboardLayout(keyboardType: Int) {
        // Each handled type sets the same eight views explicitly, so switching between these types
        // does not depend on the earlier state of those views; a type with no branch, such as 3,
        // leaves every view as it was.
        when (keyboardType) {
            // Type 0 is the only type that shows the price row, the decrease and market-order
            // keys, and the spacer.
            0 -> {

                binding.priceKeysRow.visibility = View.VISIBLE
                binding.decreaseKey.visibility = View.VISIBLE
                binding.priceKeysDivider.visibility = View.VISIBLE
                binding.marketOrderKey.visibility = View.VISIBLE
                binding.priceKeysSpacer.visibility = View.VISIBLE
                binding.pointKey.visibility = View.VISIBLE
                binding.pointKeyDivider.visibility = View.VISIBLE
                binding.extraActionsLayout.visibility = View.GONE
            }
            // Type 1 also hides the decimal point key, leaving only the keys outside these groups.
            1 -> {
                binding.priceKeysRow.visibility = View.GONE
                binding.decreaseKey.visibility = View.GONE
                binding.priceKeysDivider.visibility = View.GONE
                binding.marketOrderKey.visibility = View.GONE
                binding.priceKeysSpacer.visibility = View.GONE
                binding.pointKey.visibility = View.GONE
                binding.pointKeyDivider.visibility = View.GONE
                binding.extraActionsLayout.visibility = View.GONE
            }
            2 -> {
                binding.priceKeysRow.visibility = View.GONE
                binding.decreaseKey.visibility = View.GONE
                binding.priceKeysDivider.visibility = View.GONE
                binding.marketOrderKey.visibility = View.GONE
                binding.priceKeysSpacer.visibility = View.GONE
                binding.pointKey.visibility = View.VISIBLE
                binding.pointKeyDivider.visibility = View.VISIBLE
                binding.extraActionsLayout.visibility = View.GONE
            }
            // Type 4 differs from type 2 only in showing extraActionsLayout.
            4 -> {
                binding.priceKeysRow.visibility = View.GONE
                binding.decreaseKey.visibility = View.GONE
                binding.priceKeysDivider.visibility = View.GONE
                binding.marketOrderKey.visibility = View.GONE
                binding.priceKeysSpacer.visibility = View.GONE
                binding.pointKey.visibility = View.VISIBLE
                binding.pointKeyDivider.visibility = View.VISIBLE
                binding.extraActionsLayout.visibility = View.VISIBLE
            }
            5 -> {
                binding.priceKeysRow.visibility = View.GONE
                binding.decreaseKey.visibility = View.GONE
                binding.priceKeysDivider.visibility = View.GONE
                binding.marketOrderKey.visibility = View.GONE
                binding.priceKeysSpacer.visibility = View.GONE
                binding.pointKey.visibility = View.VISIBLE
                binding.pointKeyDivider.visibility = View.VISIBLE
                binding.extraActionsLayout.visibility = View.GONE
                // Only this branch sets closeKey; the other types leave its visibility as it was
                // last set.
                binding.closeKey.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Each method matches one key; onDigitInput receives a digit or "." as a string, and dismiss
     * is called after the popup has already closed itself.
     */
    interface KeyboardListener {
        // 数字输入（0-9、小数点）
        fun onDigitInput(digit: String)
        // 特殊功能
        fun onIncrease()
        fun onDecrease()
        fun onMarketOrder()
        fun onCancel()
        fun onConfirm()
        fun onBackspace()
        fun onClear()

        fun onSubmit()
        fun onDelete()
        fun onReset()

        // 交易相关
        fun onBuy()
        fun onSell()
        fun onStopLoss()
        fun onDot()
        fun dismiss()
    }


    /**
     * Replaces the text in contentText; it works before or after the popup is shown, since binding
     * is created in init.
     */
    fun setContent(content: String) {
        binding.contentText.text = content;
    }
}
