/*
 * Drives a bottom-anchored form for building a condition order, keeping its choices in mutable
 * fields that callers read back and reporting user actions through ConditionActionListener. Every
 * bound click lands in onClick. There it either cycles a local choice and redraws its view, or
 * forwards the event to the listener. The local choices are the long/short toggle, the comparison
 * operator, the condition option, the mode with its code, and the enabled state. The radio group
 * listener keeps timeConditionType in step with the checked button, while reset restores defaults
 * and setProduct, updateOpenState and updateTimeConditionType let callers push values in. All of
 * them go through binding, which is inflated on first use during construction.
 */
package com.peltalix.www.popwindow

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.Animation
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import com.peltalix.www.R
import com.peltalix.www.app.getChooseOrderPriceSetting
import com.peltalix.www.databinding.ConditionPopBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

/**
 * Width wraps the content while height fills the parent; the base class receives these sizes at
 * construction.
 */
class ConditionPopWindow(mContext: Context) : BasePopupWindow(mContext, WRAP_CONTENT, MATCH_PARENT),
    View.OnClickListener {
    /**
     * Each callback is fired only from onClick; there, only the S1 and q0 branches dismiss the
     * popup, and they do so before calling the listener's dismiss().
     */
    interface ConditionActionListener {
        fun onCopy()
        fun dismiss()
        fun onDelete()
        fun onSubmit()
        fun onRefresh()
        fun onConfirm()
        fun onPriceSelect()
        fun onToggleMode(mode: Int)
        fun onSelectProduct()
    }

    /**
     * 条件单类型
     */
    var timeConditionType = 0
    /**
     * True while fieldFrame2, item14 and item15 are visible; reset, updateOpenState and the q5
     * click branch each set it together with those views.
     */
    var open = false
    var listener: ConditionActionListener? = null

    private val context: Context = mContext
    /**
     * Lazy, so the layout is inflated on first access, which happens in init through
     * setContentView; it is public so callers can reach the views directly.
     */
    val binding: ConditionPopBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.d1, null, false
        )
    }


    /**
     * 设置内容
     *
     * @param content 内容
     */
    fun setContent(content: String) {
        binding.popTitleText.text = content
    }

    /**
     * reset
     *
     */
    fun reset() {
        // Restores the values construction starts from: compareOperator 1 shown as "> =",
        // toggleState 1, timeConditionType 0 with Q7 checked, conditionCode "N" at mode index 0,
        // and the disabled label with the extra rows hidden.
        binding.infoText8.text = ""
        compareOperator = 1
        binding.fieldText3.text = "> ="
        binding.fieldInput6.setText("")
        // The stored setting picks the default text for fieldInput1; 0, 1 and 2 map to three
        // strings, and any other value leaves the previous text in place.
        when (getChooseOrderPriceSetting()) {
            0 -> binding.fieldInput1.setText(context.getString(R.string.l6))
            1 -> binding.fieldInput1.setText(context.getString(R.string.P))
            2 -> binding.fieldInput1.setText(context.getString(R.string.W))
        }
        binding.fieldText8.text = "1"
        binding.infoText6.text = ""
        toggleState = 1
        binding.fieldText4.text = context.getString(R.string.x3)
        timeConditionType = 0
        // The group listener is attached by now, so checking Q7 here can fire it; its Q7 branch
        // also writes 0, matching the assignment above.
        binding.choiceGroup.findViewById<RadioButton>(R.id.Q7).isChecked = true
        binding.choiceGroup.findViewById<RadioButton>(R.id.Q7).setBackgroundResource(R.drawable.h0)
        binding.choiceGroup.findViewById<RadioButton>(R.id.K2).isChecked = false
        binding.choiceGroup.findViewById<RadioButton>(R.id.K2)
            .setBackgroundColor(context.getColor(R.color.r1))
        conditionCode = "N"
        selectedModeIndex = 0
        binding.fieldText2.text = context.getString(R.string.Na)
        binding.fieldText10.text = "0.00"
        binding.fieldText12.text = "0.00"
        binding.infoText10.text = context.getString(R.string.k0)
        binding.infoText10.setTextColor(context.getColor(R.color.H))
        binding.infoText10.setBackgroundColor(context.getColor(R.color.o0))
        binding.fieldFrame2.visibility = View.GONE
        binding.item14.visibility = View.GONE
        binding.item15.visibility = View.GONE
        open = false
    }

    /**
     * 设置品种
     *
     * @param name  名称
     * @param price 价格
     */
    fun setProduct(name: String, price: String) {
        binding.infoText8.text = name
        binding.infoText6.text = price
    }

    /**
     * 设置启用状态
     *
     * @param isOpen 是否启用
     */
    fun updateOpenState(
        isOpen: Boolean
    ) {
        open = isOpen
        // Makes the same view changes as the q5 click branch, letting a caller set the state
        // without going through the label-text test that branch uses.
        if (isOpen) {
            binding.infoText10.text = context.getString(R.string.d4)
            binding.infoText10.setTextColor(context.getColor(R.color.s1))
            binding.infoText10.setBackgroundResource(R.drawable.N)
            binding.fieldFrame2.visibility = View.VISIBLE
            binding.item14.visibility = View.VISIBLE
            binding.item15.visibility = View.VISIBLE
            open = true
        } else {
            binding.infoText10.text = context.getString(R.string.k0)
            binding.infoText10.setTextColor(context.getColor(R.color.H))
            binding.infoText10.setBackgroundColor(context.getColor(R.color.o0))
            binding.fieldFrame2.visibility = View.GONE
            binding.item14.visibility = View.GONE
            binding.item15.visibility = View.GONE
            open = false
        }
    }

    /**
     * 设置条件单类型并刷新单选按钮
     *
     * @param timeConditionType 条件单类型
     */
    fun updateTimeConditionType(timeConditionType: Int) {
        // Stored before the views change; 0 checks Q7 and any other value checks K2, each time
        // giving the checked button drawable h0 and the other colour r1.
        this.timeConditionType = timeConditionType
        if (timeConditionType == 0) {
            binding.choiceGroup.findViewById<RadioButton>(R.id.Q7).isChecked = true
            binding.choiceGroup.findViewById<RadioButton>(R.id.Q7).setBackgroundResource(R.drawable.h0)
            binding.choiceGroup.findViewById<RadioButton>(R.id.K2).isChecked = false
            binding.choiceGroup.findViewById<RadioButton>(R.id.K2)
                .setBackgroundColor(context.getColor(R.color.r1))
        } else {
            binding.choiceGroup.findViewById<RadioButton>(R.id.K2).isChecked = true
            binding.choiceGroup.findViewById<RadioButton>(R.id.K2).setBackgroundResource(R.drawable.h0)
            binding.choiceGroup.findViewById<RadioButton>(R.id.Q7).isChecked = false
            binding.choiceGroup.findViewById<RadioButton>(R.id.Q7)
                .setBackgroundColor(context.getColor(R.color.r1))
        }
    }

    // 1 多 2 空
    var toggleState = 1
    /**
     * Follows selectedModeIndex: index 0, 1 and 2 give "N", "B1" and "S1", matching the order of
     * modeOptions.
     */
    var conditionCode = "N" //买卖N 买B1 卖S1
    /**
     * Filled in init from three strings and read only by the X3 click branch, which shows one
     * entry after the s3 string and a colon.
     */
    private val conditionOptions: MutableList<String>
    /**
     * Starts at 1, so the first X3 click moves to 2 and the next wraps to 0.
     */
    private var conditionIndex = 1
    private val modeOptions: MutableList<String>
    private var selectedModeIndex = 0 // 默认选中第一个
    /**
     * Switched between 1 and 2 by the r1 click branch, which also rewrites fieldText3; reset puts
     * it back to 1.
     */
    var compareOperator = 1 // 1 >= 2 <=

    /**
     * Runs after the property initializers above, so context and the default field values already
     * hold; modeOptions and conditionOptions get their only assignment here.
     */
    init {
        this.modeOptions = mutableListOf<String>(
            context.getString(R.string.Na),
            context.getString(R.string.E3),
            context.getString(R.string.D3)
        )
        conditionOptions = mutableListOf<String>(
            context.getString(R.string.R),
            context.getString(R.string.Q),
            context.getString(R.string.S)
        )
        // This is the first access to binding, so the layout is inflated at this point.
        setContentView(binding.root)
        setOverlayStatusbar(false)
        // Taps outside the popup do not dismiss it.
        setOutSideDismiss(false)
        setPopupGravity(Gravity.BOTTOM)
        // A zero-alpha colour, so the popup's own background is fully transparent.
        setBackgroundColor(Color.parseColor("#00000000"))
        setOutSideTouchable(true)
        // The initial radio state is applied before the listener below is attached, so the
        // listener does not fire for it.
        binding.choiceGroup.findViewById<RadioButton>(R.id.Q7).isChecked = true
        binding.choiceGroup.findViewById<RadioButton>(R.id.Q7).setBackgroundResource(R.drawable.h0)
        binding.choiceGroup.findViewById<RadioButton>(R.id.K2).isChecked = false
        binding.choiceGroup.findViewById<RadioButton>(R.id.K2)
            .setBackgroundColor(context.getColor(R.color.r1))
        // 设置监听
        binding.choiceGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                // Restyles both buttons on each change, giving the checked one h0 and the other
                // colour r1; Q7 stores 0 and K2 stores 2, so user taps only ever leave 0 or 2 in
                // timeConditionType.
                R.id.Q7, R.id.K2 ->                 //此group内的radioButton改变选项，都会触发此监听器
                    if (checkedId == R.id.Q7) {
                        timeConditionType = 0
                        group.findViewById<RadioButton>(checkedId).isChecked = true
                        group.findViewById<RadioButton>(checkedId)
                            .setBackgroundResource(R.drawable.h0)
                        group.findViewById<RadioButton>(R.id.K2).isChecked = false
                        group.findViewById<RadioButton>(R.id.K2)
                            .setBackgroundColor(context.getColor(R.color.r1))
                    } else if (checkedId == R.id.K2) {
                        timeConditionType = 2
                        group.findViewById<RadioButton>(checkedId).isChecked = true
                        group.findViewById<RadioButton>(checkedId)
                            .setBackgroundResource(R.drawable.h0)
                        group.findViewById<RadioButton>(R.id.Q7).isChecked = false
                        group.findViewById<RadioButton>(R.id.Q7)
                            .setBackgroundColor(context.getColor(R.color.r1))
                    }
            }
        }
        // 设置点击事件
        setClickListeners()
    }

    /**
     * Routes each bound view's clicks to onClick; a view's id must match one of the branches
     * there, or its clicks do nothing.
     */
    private fun setClickListeners() {
        binding.fieldText4.setOnClickListener(this)
        binding.fieldText3.setOnClickListener(this)
        binding.fieldFrame8.setOnClickListener(this)
        binding.fieldFrame6.setOnClickListener(this)
        binding.fieldInput6.setOnClickListener(this)
        binding.closeImage.setOnClickListener(this)
        binding.cancelButton.setOnClickListener(this)
        binding.confirmButton.setOnClickListener(this)
        binding.infoText10.setOnClickListener(this)
        binding.fieldFrame2.setOnClickListener(this)
        binding.fieldInput1.setOnClickListener(this)
        binding.fieldFrame1.setOnClickListener(this)
        binding.fieldImage7.setOnClickListener(this)
        binding.fieldFrame7.setOnClickListener(this)
        binding.fieldFrame12.setOnClickListener(this)
        binding.fieldFrame10.setOnClickListener(this)
    }

    /**
     * Dispatches on the clicked view's id; several branches accept two ids, and ids without a
     * branch are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // Flips between 1 and 2 and redraws fieldText4: from 1 it becomes 2 with colour b1 and
            // string y3, otherwise it returns to 1 with k1 and x3; the listener then receives the
            // new value.
            R.id.M1 -> {
                if (toggleState == 1) {
                    //切换为空
                    binding.fieldText4.setBackgroundColor(context.getColor(R.color.b1))
                    binding.fieldText4.text = context.getString(R.string.y3)
                    toggleState = 2
                } else {
                    //切换为多
                    binding.fieldText4.setBackgroundColor(context.getColor(R.color.k1))
                    binding.fieldText4.text = context.getString(R.string.x3)
                    toggleState = 1
                }
                if (listener != null) {
                    // Passes the new toggleState, 1 for long and 2 for short.
                    listener!!.onToggleMode(toggleState)
                }
            }

            // Closes the popup first, then tells the listener.
            R.id.S1, R.id.q0 -> {
                dismiss()
                listener?.dismiss()
            }

            R.id.f7 -> {
                listener?.onConfirm()
            }

            R.id.P5, R.id.O5 ->                 //品种
                listener?.onSelectProduct()

            R.id.y0, R.id.z0 -> {
                if (listener != null) {
                    listener!!.onPriceSelect()
                }
            }

            R.id.J9 ->                 //复制
                if (listener != null) {
                    listener!!.onCopy()
                }

            R.id.z9 -> {
                if (listener != null) {
                    listener!!.onDelete()
                }
            }

            R.id.d -> {
                if (listener != null) {
                    listener!!.onRefresh()
                }
            }

            // Alternates 1 → 2 → 1, showing "< =" for 2 and "> =" for 1.
            R.id.r1 ->                 //点击操作符 操作符交替 > <
                if (compareOperator == 1) {
                    compareOperator = 2
                    binding.fieldText3.text = "< ="
                } else {
                    compareOperator = 1
                    binding.fieldText3.text = "> ="
                }

            R.id.X3 -> {
                //重新赋值
                if (conditionOptions.size - 1 == conditionIndex) {
                    conditionIndex = 0
                } else {
                    conditionIndex++
                }
                binding.fieldText5.text =
                    context.getString(R.string.s3) + ":" + conditionOptions[conditionIndex]
            }

            // Same wraparound over modeOptions: 2 → 0 sets "N", 0 → 1 sets "B1", 1 → 2 sets "S1".
            R.id.B0 -> {
                if (modeOptions.size - 1 == selectedModeIndex) {
                    selectedModeIndex = 0
                } else {
                    selectedModeIndex++
                }
                binding.fieldText2.text = modeOptions.get(selectedModeIndex)
                when (selectedModeIndex) {
                    0 -> conditionCode = "N"
                    1 -> conditionCode = "B1"
                    2 -> conditionCode = "S1"
                }
            }

            R.id.q5 -> {
                // The current state is read from the label text rather than from open, so the test
                // depends on infoText10 holding exactly the k0 string when disabled; reset and
                // updateOpenState write that same string.
                if (binding.infoText10.text.toString() == context.getString(R.string.k0)) {
                    binding.infoText10.text = context.getString(R.string.d4)
                    binding.infoText10.setTextColor(context.getColor(R.color.s1))
                    binding.infoText10.setBackgroundResource(R.drawable.N)
                    binding.fieldFrame2.visibility = View.VISIBLE
                    binding.item14.visibility = View.VISIBLE
                    binding.item15.visibility = View.VISIBLE
                    open = true
                } else {
                    binding.infoText10.text = context.getString(R.string.k0)
                    binding.infoText10.setTextColor(context.getColor(R.color.H))
                    binding.infoText10.setBackgroundColor(context.getColor(R.color.o0))
                    binding.fieldFrame2.visibility = View.GONE
                    binding.item14.visibility = View.GONE
                    binding.item15.visibility = View.GONE
                    open = false
                }
            }

            R.id.L6, R.id.M6 ->                 //提交
                if (listener != null) {
                    listener!!.onSubmit()
                }
        }
    }

    //You can override this method to return your custom exitAnimator
    override fun onCreateDismissAnimation(): Animation {
        // Slides the popup from its resting place down off the bottom over 200 ms.
        return AnimationHelper.asAnimation()
            .withTranslation(
                TranslationConfig().duration(200).from(Direction.IDLE)
                    .to(Direction.BOTTOM)

            ) //覆盖原先的退出动画
            .toDismiss()
    }

    //You can override this method to return your custom enterAnimator
    override fun onCreateShowAnimation(): Animation {
        // Slides the popup in from the bottom over 200 ms.
        return AnimationHelper.asAnimation()
            .withTranslation(
                TranslationConfig().duration(200).from(Direction.BOTTOM)
            )
            .toShow()
    }
}
