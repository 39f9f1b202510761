/*
 * Shows an order ticket as a popup anchored to the bottom over a dimmed mask, where the user picks
 * a direction, builds a volume on a keypad and then submits, cancels or clears through OnCallback.
 * Callers pass the working OrderEntity in with setOrder, which either replaces the held order or
 * copies fresh fields into it. The keypad and buttons then change that same instance and hand it
 * to the callback after each change. refreshButtons redraws the views from the held order, and
 * onDismiss drops the order so that the next show starts from the no-order state.
 */
package com.peltalix.www.popwindow

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.github.brivelio.entities.OrderEntity
import com.peltalix.www.R
import com.peltalix.www.databinding.DetailHeaderBinding
import com.peltalix.www.utils.QuoteFormatUtils

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

/**
 * Every view registered in init sends its clicks to onClick, which picks a branch by view id.
 */
class DrawOrderPopWindow(val mContext: Context) : BasePopupWindow(mContext, -1, -2),
    View.OnClickListener {
    /**
     * Inflated on first access, which is the setContentView call in init, so all later view access
     * works on this one layout instance.
     */
    private val binding: DetailHeaderBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(
                mContext
            ), R.layout.j1, null, false
        )
    }
    /**
     * The order being edited, where null means the disabled state; every click branch except S1
     * and A does nothing while it is null.
     */
    private var order: OrderEntity? = null
    // Replace the volume text on the next digit instead of appending to it
    private var shouldReplaceInput = false
    /**
     * May be left unset, because every notification uses a safe call, so clicks still update the
     * views without it.
     */
    private var callback: OnCallback? = null

    init {
        setContentView(binding.root)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.BOTTOM)
        setBackgroundColor(mContext.getColor(R.color.r1))
        setOverlayMask(true)
        setOutSideTouchable(true)
        binding.fifthText.setOnClickListener(this)
        binding.sixthText.setOnClickListener(this)

        binding.footerLayout.setOnClickListener(this)
        binding.secondText.setOnClickListener(this)
        binding.thirdText.setOnClickListener(this)

        binding.contentText.setOnClickListener(this)
        binding.seventhText.setOnClickListener(this)
        binding.eighthText.setOnClickListener(this)
        binding.ninthText.setOnClickListener(this)
        binding.tenthText.setOnClickListener(this)
        binding.eleventhText.setOnClickListener(this)
        binding.twelfthText.setOnClickListener(this)
        binding.thirteenthText.setOnClickListener(this)
        binding.fourteenthText.setOnClickListener(this)
        binding.fifteenthText.setOnClickListener(this)
        binding.sixteenthText.setOnClickListener(this)
        binding.thirdActionButton.setOnClickListener(this)

        binding.secondActionButton.setOnClickListener(this)
        binding.actionButton.setOnClickListener(this)
        binding.dividerView.setOnClickListener(this)
        // Start in the no-order state, as after a dismiss: the first digit then replaces the volume shown
        refreshButtons()
    }

    /**
     * With an order held, this enables secondText and thirdText, highlights fifthText for "B" or
     * sixthText for "S" (neither for any other value) and shows the volume formatted as an
     * integer. With no order, it disables those two views at half alpha, clears both highlights,
     * resets the footerLayout background and shows "1" as the default volume. The order branch
     * never clears shouldReplaceInput, so once set the flag stays on until a digit is tapped.
     */
    private fun refreshButtons() {
        if (order != null) {
            binding.secondText.setTextColor(QuoteFormatUtils.getContextColor(mContext, R.color.j))
            binding.secondText.isEnabled = true
            binding.secondText.alpha = 1.0f
            binding.thirdText.setBackgroundResource(R.drawable.S)
            binding.thirdText.isEnabled = true
            binding.thirdText.alpha = 1.0f
            if(order?.direction == "B") {
                binding.fifthText.setBackgroundResource(R.drawable.N)
                binding.sixthText.setBackgroundResource(R.color.r1)
            } else if(order?.direction == "S") {
                binding.fifthText.setBackgroundResource(R.color.r1)
                binding.sixthText.setBackgroundResource(R.drawable.N)
            } else {
                binding.fifthText.setBackgroundResource(R.color.r1)
                binding.sixthText.setBackgroundResource(R.color.r1)
            }
            binding.footerText.text = QuoteFormatUtils.formatInteger(order?.volume)
        } else {
            binding.fifthText.setBackgroundResource(R.color.r1)
            binding.sixthText.setBackgroundResource(R.color.r1)
            binding.footerLayout.setBackgroundResource(R.drawable.f)
            binding.secondText.setTextColor(
                QuoteFormatUtils.getContextColor(
                    mContext,
                    R.color.s1
                )
            )
            binding.secondText.isEnabled = false
            binding.secondText.alpha = 0.5f
            binding.thirdText.setBackgroundResource(R.drawable.B)
            binding.thirdText.isEnabled = false
            binding.thirdText.alpha = 0.5f
            // Set here so that the first digit replaces the placeholder "1" instead of producing
            // "15".
            shouldReplaceInput = true
            binding.footerText.text = "1"
        }
    }

    /**
     * Redraws whenever the held order or the incoming one is null, and in that case the incoming
     * reference replaces the held one. When the held order was null, the incoming object itself is
     * stored, so the field copy below compares it with itself and finds no change.
     */
    fun setOrder(order: OrderEntity?) {
        var refresh = this.order == null || order == null
        if(refresh) {
            this.order = order
        }
        // For a selected order, price and id are always copied, but only a changed direction or
        // volume causes a redraw. Example: held "B" with volume 3 and incoming "S" with volume 3
        // copies the direction and moves the highlight. An incoming order with isSelect false is
        // ignored while one is held.
        if(order?.isSelect == true) {
            this.order?.price = order!!.price
            this.order?.id = order!!.id
            if (this.order?.direction != order!!.direction) {
                this.order?.direction = order!!.direction
                refresh = true
            }
            if (this.order?.volume != order!!.volume) {
                this.order?.volume = order!!.volume
                refresh = true
            }
        }
        if(refresh) refreshButtons()
    }

    fun setCallback(onCallback: OnCallback) {
        this.callback = onCallback
    }

    /**
     * Slides the popup down out of view over 200 ms, starting from where it rests.
     */
    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(
            TranslationConfig().duration(200)
                .from(Direction.IDLE)
                .to(Direction.BOTTOM)
        )
            .toDismiss()
    }

    /**
     * Slides the popup in from the bottom edge over 200 ms.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(
            TranslationConfig().duration(200)
                .from(Direction.BOTTOM)
        )
            .toShow()
    }

    @SuppressLint("SetTextI18n")
    override fun onClick(v: View?) {
        when(v?.id) {
            // Redraws the highlight before the callback sees the updated direction.
            R.id.N1 -> {
                order?.let { order ->
                    order.direction = "B"
                    refreshButtons()
                    callback?.onDirectionChange(order)
                }
            }
            R.id.P1 -> {
                order?.let { order ->
                    order.direction = "S"
                    refreshButtons()
                    callback?.onDirectionChange(order)
                }
            }
            R.id.E -> {
                order?.let { order ->
                    callback?.onCancel(order)
                }
            }
            // Collapses innerLayout and resets the footerLayout background, and unlike J8 this
            // works with no order held.
            R.id.S1 -> {
                binding.footerLayout.setBackgroundResource(R.drawable.f)
                binding.innerLayout.visibility = View.GONE
            }
            R.id.J8 -> {
                order?.let {
                    binding.footerLayout.setBackgroundResource(R.drawable.Q)
                    binding.innerLayout.visibility = View.VISIBLE
                }
            }
            // While an order is held, clearing is refused with a toast, so onClear fires only in
            // the no-order state.
            R.id.A -> {
                if (order != null) {
                    Toast.makeText(mContext, context.getString(R.string.n5), Toast.LENGTH_SHORT).show()
                } else {
                    callback?.onClear()
                }
            }
            // Reads the volume back from the displayed text, with blank counting as 0, and then
            // checks direction, volume and price in that order. Only the first failing check shows
            // its toast, and onPlaceOrder fires only when all three pass. Example: direction "S"
            // with blank text gives 0.0 and the volume toast.
            R.id.X -> {
                order?.let { order ->
                    order.volume = binding.footerText.text.toString().ifBlank { "0" }.toDouble()
                    if(order.direction.isBlank()) {
                        Toast.makeText(mContext, context.getString(R.string.t5), Toast.LENGTH_SHORT).show()
                    } else if(order.volume == 0.0) {
                        Toast.makeText(mContext, context.getString(R.string.a5), Toast.LENGTH_SHORT).show()
                    } else if(order.price == 0.0) {
                        Toast.makeText(mContext, context.getString(R.string.d5), Toast.LENGTH_SHORT).show()
                    } else {
                        callback?.onPlaceOrder(order)
                    }
                }
            }

            R.id.z3,
            R.id.A3,
            R.id.B3,
            R.id.C3,
            R.id.D3,
            R.id.E3,
            R.id.F3,
            R.id.G3,
            R.id.H3,
            R.id.I3 -> {
                // Example: after a reset the text shows "1" and the flag is set, so tapping "5"
                // shows "5" and then tapping "2" shows "52", giving a volume of 52.0. In replace
                // mode, "0" becomes "1" only when the text is blank; over "1" it shows "0".
                order?.let { order ->
                    val digit = (v as TextView).text.toString()
                    val text = binding.footerText.text.toString()
                    if (shouldReplaceInput) {
                        shouldReplaceInput = false
                        if (text.isBlank() && digit == "0") {
                            binding.footerText.text = "1"
                        } else {
                            binding.footerText.text = digit
                        }
                    } else {
                        binding.footerText.text = text + digit
                    }
                    order.volume = binding.footerText.text.toString().ifBlank { "0" }.toDouble()
                    callback?.onVolumeChange(order)
                }
            }

            // Adds one to the displayed volume, and blank counts as 0, so the first tap gives 1.
            // It then parses the formatted text again so that order.volume matches the display.
            R.id.d -> {
                order?.let { order ->
                    val volume = binding.footerText.text.toString().ifBlank { "0" }.toDouble()
                    binding.footerText.text = QuoteFormatUtils.formatInteger(volume + 1.0)
                    order.volume = binding.footerText.text.toString().ifBlank { "0" }.toDouble()
                    callback?.onVolumeChange(order)
                }
            }

            // Applies the decrement only if the result stays at least 1, so "3" becomes "2", while
            // "1" stays "1" and blank stays blank with volume 0. The callback fires even when the
            // text did not change.
            R.id.w7 -> {
                order?.let { order ->
                    val volume = binding.footerText.text.toString().ifBlank { "0" }.toDouble() - 1.0
                    if(volume >= 1.0) {
                        binding.footerText.text = QuoteFormatUtils.formatInteger(volume)
                    }
                    order.volume = binding.footerText.text.toString().ifBlank { "0" }.toDouble()
                    callback?.onVolumeChange(order)
                }
            }

            // Removes the last character, so "52" becomes "5" and "5" becomes blank with volume
            // 0.0, which X then rejects with the zero-volume toast.
            R.id.K1 -> {
                order?.let { order ->
                    val text = binding.footerText.text.toString()
                    if(text.isNotBlank()) {
                        binding.footerText.text = text.substring(0, text.length - 1)
                    }
                    order.volume = binding.footerText.text.toString().ifBlank { "0" }.toDouble()
                    callback?.onVolumeChange(order)
                }
            }
        }
    }

    /**
     * Runs after the base dismissal: it clears the held order, collapses innerLayout and redraws
     * the no-order state, which sets shouldReplaceInput again.
     */
    override fun onDismiss() {
        super.onDismiss()
        order = null
        binding.innerLayout.visibility = View.GONE
        refreshButtons()
    }

    /**
     * Raised from onClick. Every method except onClear receives the popup's held order instance
     * itself, so anything the receiver changes on it also changes the popup's state.
     */
    interface OnCallback {
        fun onClear()

        fun onPlaceOrder(order: OrderEntity)

        fun onCancel(order: OrderEntity)

        fun onDirectionChange(order: OrderEntity)

        fun onVolumeChange(order: OrderEntity)
    }
}
