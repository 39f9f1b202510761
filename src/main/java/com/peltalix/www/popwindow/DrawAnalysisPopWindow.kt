/*
 * Bottom popup for editing a drawn line's type, color, width, effect, extension, price type and
 * gold ratios. Field state mirrors either the selected CustomLineEntity or, with no line, the
 * defaults stored in AnalysisCache. Every tap goes through onClick into private update methods
 * that take an isDisplay flag: false only repaints highlights, while true also reports the change
 * through PopWindowCallback. setLineEntity loads a line and repaints without callbacks, and
 * onDismiss resets to the cached defaults. The settings panel edits ratio rows with an on-screen
 * keypad whose slide animation also resizes the panel.
 */
package com.peltalix.www.popwindow

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.github.brivelio.entities.CustomLineEntity
import com.github.brivelio.entities.GoldRatioEntity
import com.github.brivelio.util.FormatUtils
import com.peltalix.www.R
import com.peltalix.www.app.AnalysisCache
import com.peltalix.www.databinding.PopupDrawAnalysisBinding
import com.peltalix.www.view.SelectTextView
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

/**
 * Full-width, content-height popup that handles clicks for every control in its own layout. One
 * instance serves successive selections, so all state lives in the fields below, and onDismiss
 * resets it.
 */
class DrawAnalysisPopWindow(val mContext: Context) :
    BasePopupWindow(mContext, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT), View.OnClickListener {

    /**
     * Receiver for every reported change. Each call site uses a safe call, so nothing is reported
     * until setCallback has run.
     */
    private var callback: PopWindowCallback? = null
    /**
     * Line being edited. Null means none, which disables lock and delete, hides the broken-line
     * actions and makes the price and keypad handlers return without effect.
     */
    private var lineEntity:CustomLineEntity?= null
    /**
     * Panel picked by the last toolbar tap, parsed from that button's tag: 1 line type, 2 color, 3
     * width, 4 effect, 5 extend, 6 settings. Dismissal resets it to 0.
     */
    private var selectedPanel: Int = 0
    /**
     * True while a broken line is being created. Even when the line's tag is analysis_broken, this
     * keeps deletePointButton hidden.
     */
    private var createBroken = false

    /**
     * Inflated on first access, which is the contentView assignment in init. Every later use reads
     * the same binding, so the views and their listeners exist exactly once.
     */
    private val bindView: PopupDrawAnalysisBinding by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.i1, null, false)
    }

    /**
     * Line type currently shown. Blank means none is chosen, and while it is blank the color,
     * width, effect and extend option handlers return early.
     */
    private var analysisTag: String = ""
    /**
     * No method paints these initial values until setLineEntity or onDismiss runs applyEntity,
     * which replaces them with the line's values or the cached defaults.
     */
    private var pathColor: String = "#FFFFFF"
    private var  pathWidth: Int = 2
    /**
     * updatePathColors matches pathEffectTag against 1 to 5, and updatePathExColors matches pathEx
     * against 1 to 3. Any other value leaves every option unhighlighted.
     */
    private var pathEffectTag= 1
    private var pathEx= 1

    init {
        // Assigning the binding root here is the first access to bindView, so the layout is
        // inflated at this point.
        contentView = bindView.root
        isOutSideDismiss = false
        popupGravity = Gravity.BOTTOM
        setBackgroundColor(mContext.getColor(R.color.popup_background))
        setOverlayMask(true)
        isOutSideTouchable = true

        // 绑定事件
        setupClickListeners()
    }

    /**
     * Routes every toolbar button, type option, style option, ratio row and keypad key to onClick,
     * which dispatches on view id. A control added to the layout needs a line here and a branch
     * there.
     */
    private fun setupClickListeners() {
        val binding = bindView
        binding.lockButton.setOnClickListener(this)
        binding.deleteButton.setOnClickListener(this)
        binding.deletePointButton.setOnClickListener(this)
        binding.lineTypeButton.setOnClickListener(this)
        binding.colorButton.setOnClickListener(this)
        binding.widthButton.setOnClickListener(this)
        binding.effectButton.setOnClickListener(this)
        binding.extendButton.setOnClickListener(this)
        binding.settingButton.setOnClickListener(this)
        binding.horizontalLine.setOnClickListener(this)
        binding.trendLine.setOnClickListener(this)
        binding.routeLine.setOnClickListener(this)
        binding.brokenLine.setOnClickListener(this)
        binding.goldLine.setOnClickListener(this)
        binding.color1.setOnClickListener(this)
        binding.color2.setOnClickListener(this)
        binding.color3.setOnClickListener(this)
        binding.color4.setOnClickListener(this)
        binding.color5.setOnClickListener(this)
        binding.width1.setOnClickListener(this)
        binding.width2.setOnClickListener(this)
        binding.width3.setOnClickListener(this)
        binding.width4.setOnClickListener(this)
        binding.width5.setOnClickListener(this)
        binding.effect1.setOnClickListener(this)
        binding.effect2.setOnClickListener(this)
        binding.effect3.setOnClickListener(this)
        binding.effect4.setOnClickListener(this)
        binding.effect5.setOnClickListener(this)
        binding.extend1.setOnClickListener(this)
        binding.extend2.setOnClickListener(this)
        binding.extend3.setOnClickListener(this)
        binding.clearButton.setOnClickListener(this)
        binding.cancelButton.setOnClickListener(this)
        binding.priceType3.setOnClickListener(this)
        binding.priceType2.setOnClickListener(this)
        binding.priceType1.setOnClickListener(this)
        binding.ratioCheck1.setOnClickListener(this)
        binding.ratioCheck2.setOnClickListener(this)
        binding.ratioCheck3.setOnClickListener(this)
        binding.ratioCheck4.setOnClickListener(this)
        binding.ratioCheck5.setOnClickListener(this)
        binding.ratioValue1.setOnClickListener(this)
        binding.ratioValue2.setOnClickListener(this)
        binding.ratioValue3.setOnClickListener(this)
        binding.ratioValue4.setOnClickListener(this)
        binding.ratioValue5.setOnClickListener(this)
        binding.key1.setOnClickListener(this)
        binding.key2.setOnClickListener(this)
        binding.key3.setOnClickListener(this)
        binding.key4.setOnClickListener(this)
        binding.key5.setOnClickListener(this)
        binding.key6.setOnClickListener(this)
        binding.key7.setOnClickListener(this)
        binding.key8.setOnClickListener(this)
        binding.key9.setOnClickListener(this)
        binding.key0.setOnClickListener(this)
        binding.keyDot.setOnClickListener(this)
        binding.keyPlus.setOnClickListener(this)
        binding.keyMinus.setOnClickListener(this)
        binding.keyDelete.setOnClickListener(this)
        binding.keyHide.setOnClickListener(this)
    }

    /**
     * Loads the line to edit (or null for none) and whether a broken line is being created, then
     * repaints everything with isDisplay false, so no callback fires.
     */
    fun setLineEntity(lineEntity: CustomLineEntity?, isBroken: Boolean) {
        this.createBroken = isBroken

        // 只在线条实体发生变化时更新
        if (this.lineEntity?.id != lineEntity?.id) {
            this.lineEntity = lineEntity
        }
        // Copies the line's style, or the cached defaults, into the fields and repaints every
        // highlight and panel. createBroken is already stored, so the button states computed
        // afterwards see it.
        applyEntity()
        // 刷新按钮状态
        refreshButtonStates()
    }

    /**
     * Replaces any earlier receiver, since only one callback is held.
     */
    fun setCallback(callback: PopWindowCallback) {
        this.callback = callback
    }

    /**
     * Events raised by the popup. Where a value is cached, onClick writes the local field and
     * AnalysisCache before invoking the receiver, so a receiver that reads the cache sees the new
     * value.
     */
    interface PopWindowCallback {
        fun onTagChanged(tag: String)
        fun onPathColorChanged(color: String)
        fun onPathWidthChanged(width: Int)
        fun onPathEffectChanged(effectTag: Int)
        fun onPathExChanged(ex: Int)
        fun onPriceTypeChanged(priceType: Int)
        fun onRatioChanged()
        /**
         * Receives the cId of the last point flagged isSelect on the current line when the
         * delete-point button is tapped.
         */
        fun onPointSelected(pointId: String)
        fun onPointsCleared()
        fun onLockChanged(isLocked: Boolean)
        fun onCancelled()
        fun onBrokenCreated()
        fun onLineRemoved(lineId:String)
    }

    /**
     * Slides the popup in from the bottom over 200 ms.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(
                TranslationConfig().duration(200L)
                    .from(Direction.BOTTOM)
            )
            .toShow()
    }

    /**
     * Slides from the current position down to the bottom over 200 ms, the reverse of the show
     * animation.
     */
    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(
                TranslationConfig().duration(200L)
                    .from(Direction.IDLE)
                    .to(Direction.BOTTOM)
            )
            .toDismiss()
    }

    /**
     * Dispatches on view id. A null view gives a null id that matches no branch. A return inside
     * any branch leaves onClick entirely.
     */
    override fun onClick(v: View?) {
        when(v?.id) {

            R.id.lockButton -> {
                // Flips the lock flag on the entity object itself, then reports the new value and
                // swaps the icon. Without a line, nothing happens.
                lineEntity?.run {
                    isLock = !isLock
                    callback?.onLockChanged(isLock)
                    updateLockIcon()
                }
            }

            R.id.deleteButton -> {//删除线段
                // Only reports the line id. Nothing in this class removes the line or changes
                // lineEntity here.
                lineEntity?.run {
                    callback?.onLineRemoved(id)
                }
            }

            R.id.deletePointButton -> {
                lineEntity?.run {
                    // Point deletion needs more than three points. With three or fewer points, a
                    // toast is shown and nothing is reported.
                    if (points.size>3) {
                        // Takes the last point flagged isSelect. With none flagged the index is -1
                        // and nothing is reported. Example: flags [false, true, false, true] give
                        // index 3.
                        val index = points.indexOfLast { it.isSelect }
                        if (index!=-1) {
                            callback?.onPointSelected(points[index].cId)
                        }
                    } else {
                        Toast.makeText(context,context.getString(R.string.operation_not_allowed), Toast.LENGTH_SHORT).show()
                    }

                }
            }

            R.id.lineTypeButton, R.id.colorButton, R.id.widthButton,
            R.id.effectButton, R.id.extendButton, R.id.settingButton -> {
                // The tapped button's tag selects the panel, and a missing tag counts as 1 (line
                // type). updatePanelVisibility(true) then toggles that panel and closes the
                // others.
                selectedPanel = (v?.tag?.toString() ?: "1").toInt()
                updatePanelVisibility(true)
            }

            R.id.horizontalLine -> {
                // Each type option stores its tag, repaints the type highlights, fires
                // onTagChanged through updateTagButtons(true) and closes the type panel. This
                // branch also clears the type button's highlight.
                analysisTag = "analysis_horizontal"
                updateTagButtons(true)
                bindView.lineTypePanel.visibility = View.GONE
                bindView.lineTypeButton.setBackgroundColor(Color.parseColor("#00000000"))
            }
            R.id.trendLine -> {
                analysisTag = "analysis_trend"
                updateTagButtons(true)
                bindView.lineTypePanel.visibility = View.GONE
            }
            R.id.routeLine -> {
                analysisTag = "analysis_route"
                updateTagButtons(true)
                bindView.lineTypePanel.visibility = View.GONE
            }
            R.id.brokenLine -> {
                analysisTag = "analysis_broken"
                updateTagButtons(true)
                bindView.lineTypePanel.visibility = View.GONE
                // A broken line additionally shows the clear and cancel actions and fires
                // onBrokenCreated straight after onTagChanged.
                bindView.brokenActionLayout.visibility=View.VISIBLE
                callback?.onBrokenCreated()
            }
            R.id.goldLine -> {
                analysisTag = "analysis_gold"
                updateTagButtons(true)
                bindView.lineTypePanel.visibility = View.GONE
            }

            R.id.color1, R.id.color2, R.id.color3, R.id.color4, R.id.color5 -> {
                // Style options do nothing until a line type is set. A color view without a tag
                // returns before any field changes.
                if (analysisTag.isBlank()) return
                pathColor = v?.tag?.toString() ?: return
                // The chosen color also becomes the cached default that applyEntity uses when no
                // line is selected.
                AnalysisCache.color = pathColor
                // isDisplay true makes this fire onPathColorChanged after repainting.
                updatePathColorButtons(true)
                bindView.colorPanel.visibility = View.GONE
                bindView.colorButton.setBackgroundColor(Color.parseColor("#00000000"))
            }

            R.id.width1, R.id.width2, R.id.width3, R.id.width4, R.id.width5 -> {
                if (analysisTag.isBlank()) return
                // The width tag is read as an Int, and a missing tag gives 1. The value is stored
                // locally and as the cached default, and onPathWidthChanged fires through
                // updatePathWidthButtons(true).
                pathWidth = v?.tag?.toString()?.toInt() ?: 1
                AnalysisCache.width = pathWidth
                updatePathWidthButtons(true)
                bindView.widthPanel.visibility = View.GONE
                bindView.widthButton.setBackgroundColor(Color.parseColor("#00000000"))
            }

            R.id.effect1, R.id.effect2, R.id.effect3, R.id.effect4, R.id.effect5 -> {
                if (analysisTag.isBlank()) return
                // Same pattern as width: the tag becomes an Int (default 1), is cached, the
                // options are repainted with onPathEffectChanged, and the panel closes.
                pathEffectTag = v?.tag?.toString()?.toInt() ?: 1
                AnalysisCache.effectTag = pathEffectTag
                updatePathColors(true)
                bindView.effectPanel.visibility = View.GONE
                bindView.effectButton.setBackgroundColor(Color.parseColor("#00000000"))
            }

            R.id.extend1, R.id.extend2, R.id.extend3 -> {
                if (analysisTag.isBlank()) return
                // Same pattern for extension. updatePathExColors(true) repaints the three options
                // and fires onPathExChanged.
                pathEx = v?.tag?.toString()?.toInt() ?: 1
                AnalysisCache.extend = pathEx
                updatePathExColors(true)
                bindView.extendPanel.visibility = View.GONE
                bindView.extendButton.setBackgroundColor(Color.parseColor("#00000000"))
            }

            R.id.clearButton -> {
                // Hides the broken-line actions and reports onPointsCleared. Local fields are left
                // untouched.
                bindView.brokenActionLayout.visibility = View.GONE
                callback?.onPointsCleared()
            }

            R.id.cancelButton -> {//取消画线
                lineEntity?.run {
                    // While the line reports isInProgress, cancelling is refused with a toast, and
                    // the return leaves onClick before anything changes.
                    if (isInProgress()) {
                        Toast.makeText(context,context.getString(R.string.operation_not_allowed), Toast.LENGTH_SHORT).show()
                        return
                    }
                }
                // With no line the check above is skipped, so cancellation always proceeds.
                bindView.brokenActionLayout.visibility = View.GONE
                callback?.onCancelled()
                // Recomputes enablement after the receiver has handled the cancel, using whatever
                // lineEntity and analysisTag hold at that moment.
                refreshButtonStates()
            }

            R.id.priceType3 -> {
                // Price types apply only to horizontal and gold lines. With no line the tag is
                // null, fails both tests and returns. Tapping the type the line already has is
                // ignored.
                if (lineEntity?.tag != "analysis_horizontal" && lineEntity?.tag != "analysis_gold") return
                if (lineEntity?.priceType == 3) return
                // Stores the choice as the cached default and highlights only this button. This
                // branch does not write lineEntity.priceType.
                AnalysisCache.price= 3
                bindView.priceType3.setBackgroundResource(R.drawable.bg_price_type3_selected)
                bindView.priceType2.setBackgroundResource(R.drawable.bg_price_type2_normal)
                bindView.priceType1.setBackgroundResource(R.drawable.bg_price_type1_normal)
                callback?.onPriceTypeChanged(3)
            }
            R.id.priceType2 -> {
                if (lineEntity?.tag != "analysis_horizontal" && lineEntity?.tag != "analysis_gold") return
                if (lineEntity?.priceType == 2) return
                AnalysisCache.price= 2
                bindView.priceType3.setBackgroundResource(R.drawable.bg_price_type3_normal)
                bindView.priceType2.setBackgroundResource(R.drawable.bg_price_type2_selected)
                bindView.priceType1.setBackgroundResource(R.drawable.bg_price_type1_normal)
                callback?.onPriceTypeChanged(2)
            }
            R.id.priceType1 -> {
                if (lineEntity?.tag != "analysis_horizontal" && lineEntity?.tag != "analysis_gold") return
                if (lineEntity?.priceType == 1) return
                AnalysisCache.price= 1
                bindView.priceType3.setBackgroundResource(R.drawable.bg_price_type3_normal)
                bindView.priceType2.setBackgroundResource(R.drawable.bg_price_type2_normal)
                bindView.priceType1.setBackgroundResource(R.drawable.bg_price_type1_selected)
                callback?.onPriceTypeChanged(1)
            }

            R.id.ratioCheck1, R.id.ratioCheck2, R.id.ratioCheck3, R.id.ratioCheck4, R.id.ratioCheck5 -> {
                // The tag gives the row index (defaulting to 1), which forms the key ratio1 to
                // ratio5. The entry in AnalysisCache.goldRatioConfig is toggled, not
                // lineEntity.ratios. A missing entry changes nothing.
                val index = v?.tag?.toString()?.toInt() ?: 1
                val entity = AnalysisCache.goldRatioConfig["ratio$index"] as GoldRatioEntity?
                if (entity != null) {
                    entity.isSelect = !entity.isSelect
                    // 写回缓存
                    AnalysisCache.goldRatioConfig = AnalysisCache.goldRatioConfig
                    if (v is TextView) {
                        // The row's check icon is its start compound drawable, chosen from the
                        // flag just toggled.
                        v.setCompoundDrawablesRelativeWithIntrinsicBounds(if (entity.isSelect) R.mipmap.ic_checked else R.mipmap.ic_unchecked, 0, 0, 0)
                    }
                }
            }

            R.id.ratioValue1, R.id.ratioValue2, R.id.ratioValue3, R.id.ratioValue4, R.id.ratioValue5 -> {
                // Makes the tapped row the only checked one and slides the keypad in.
                onRatioSelected(v)
            }

            R.id.keyHide -> {
                hideKeyboard()
            }

            R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4,
            R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9 -> {
                // A digit needs a line, a TextView key and a checked ratio row. The key's own text
                // is parsed as the digit.
                if (lineEntity != null && v is TextView) {
                    val checkedView = findCheckedRatioView()
                    if (checkedView != null) {
                        val current = checkedView.text.toString()
                        val digit = v.text.toString().toInt()
                        // Text is capped below five characters, which fits "0." plus three digits.
                        // A value such as "0.618" accepts no further digits.
                        if (current.length < 5) {
                            // A digit is appended only when the text contains "0."; otherwise the
                            // result is "0". Examples: "0.6" plus 1 gives "0.61". "0" plus 5 gives
                            // "0", which equals the current text and is dropped. "1.2" plus 3
                            // shows "0".
                            var input = "0"
                            if (current.contains("0.")) {
                                input = current + digit
                            }
                            if (current != input) {
                                checkedView.text = input
                                // Only values above zero are written to the cached ratio entry and
                                // reported. A result of "0" changes the text but not the entry.
                                if (input.isNotBlank() && (input.toDoubleOrNull() ?: 0.0) > 0.0) {
                                    // The checked row's tag forms the cache key, so each ratio
                                    // value view needs a tag from 1 to 5 that matches its ratio
                                    // entry.
                                    val entity = AnalysisCache.goldRatioConfig["ratio${checkedView.tag}"] as GoldRatioEntity?
                                    if (entity != null) {
                                        entity.ratio = input.toFloat()
                                        AnalysisCache.goldRatioConfig = AnalysisCache.goldRatioConfig
                                    }
                                    callback?.onRatioChanged()
                                }
                            }
                        }
                    }
                }
            }

            R.id.keyDot -> {
                if (lineEntity != null) {
                    findCheckedRatioView()?.let {
                        val current = it.text.toString()
                        // A dot is produced only from exactly "0", giving "0.". Any other text is
                        // written back unchanged. This is the path from "0" back to digit entry.
                        it.text = if (current != "0") current else "0."
                    }
                }
            }

            R.id.keyPlus -> {
                if (lineEntity != null) {
                    val checkedView = findCheckedRatioView()
                    if (checkedView != null) {
                        val current = checkedView.text.toString()
                        // Empty text or "0." starts at 0.001. Otherwise 0.001 is added while the
                        // number is below 0.999, and the result is passed with 3 to
                        // FormatUtils.formatPrice. Example: "0.618" becomes 0.619. At 0.999 the
                        // number is passed unchanged.
                        var value = "0.001"
                        if (current != "0." && current != "") {
                            val number = current.toDouble()
                            value = FormatUtils.formatPrice(if (number < 0.999) number + 0.001 else number, 3)
                        }
                        // The text, the cached entry and the callback change only when the new
                        // text differs from the current one.
                        if (current != value) {
                            checkedView.text = value
                            val entity = AnalysisCache.goldRatioConfig["ratio${checkedView.tag}"] as GoldRatioEntity?
                            if (entity != null) {
                                entity.ratio = value.toFloat()
                                AnalysisCache.goldRatioConfig = AnalysisCache.goldRatioConfig
                            }
                            callback?.onRatioChanged()
                        }
                    }
                }
            }

            R.id.keyMinus -> {
                if (lineEntity != null) {
                    val checkedView = findCheckedRatioView()
                    if (checkedView != null) {
                        val current = checkedView.text.toString()
                        var value = "0.001"
                        if (current != "0." && current != "") {
                            val number = current.toDouble()
                            // Mirror of plus: 0.001 is subtracted only while the number is above
                            // 0.001. Example: "0.382" gives 0.381, and "0.001" keeps 0.001.
                            value = FormatUtils.formatPrice(if (number > 0.001) number - 0.001 else number, 3)
                        }
                        if (current != value) {
                            checkedView.text = value
                            val entity = AnalysisCache.goldRatioConfig["ratio${checkedView.tag}"] as GoldRatioEntity?
                            if (entity != null) {
                                entity.ratio = value.toFloat()
                                AnalysisCache.goldRatioConfig = AnalysisCache.goldRatioConfig
                            }
                            callback?.onRatioChanged()
                        }
                    }
                }
            }

            R.id.keyDelete -> {
                // Deleting needs a line; without one, the return leaves onClick.
                if (lineEntity == null) return
                val checkedView = findCheckedRatioView()
                if (checkedView != null) {
                    val current = checkedView.text.toString()
                    // Drops the last character. Example: "0.618" becomes "0.61", committed as
                    // 0.61. "0.6" becomes "0." and "0." becomes "0"; both are shown but not
                    // committed, since neither parses above zero. Empty text stays empty.
                    if (current.isNotBlank()) {
                        checkedView.text = current.substring(0, current.length - 1)
                    }
                    val remaining = checkedView.text.toString()
                    if (remaining.isNotBlank() && (remaining.toDoubleOrNull() ?: 0.0) > 0.0) {
                        val entity = AnalysisCache.goldRatioConfig["ratio${checkedView.tag}"] as GoldRatioEntity?
                        if (entity != null) {
                            entity.ratio = remaining.toFloat()
                            AnalysisCache.goldRatioConfig = AnalysisCache.goldRatioConfig
                        }
                        callback?.onRatioChanged()
                    }
                }
            }
        }
    }

    /**
     * Returns to the no-line state so the next display starts from the cached defaults.
     * applyEntity repaints with isDisplay false, so dismissal fires no style callbacks.
     */
    override fun onDismiss() {
        super.onDismiss()
        selectedPanel = 0
        lineEntity = null  // 确保设置为null
        createBroken= false
        applyEntity()
    }

    /**
     * 应用线段属性
     */
    private fun applyEntity() {
        // With a line, its tag and style are copied over, and pathWidth is converted with toInt.
        lineEntity?.let {
            analysisTag= it.tag
            pathColor= it.pathColor
            pathWidth= it.pathWidth.toInt()
            pathEffectTag= it.pathEffectTag
            pathEx= it.pathEx
        } ?: run {
            // 无线段时使用缓存
            analysisTag = ""
            pathColor = AnalysisCache.color
            pathWidth = AnalysisCache.width
            pathEffectTag = AnalysisCache.effectTag
            pathEx = AnalysisCache.extend
        }

        // 更新 UI
        updateLockIcon()
        // false closes every panel and clears every toolbar highlight.
        updatePanelVisibility(false)
        updateTagButtons(false)
        updatePathColorButtons(false)
        updatePathWidthButtons(false)
        updatePathColors(false)
        updatePathExColors(false)
    }

    /**
     * 刷新按钮状态
     */
    private fun refreshButtonStates() {
        // Lock and delete are usable only with a line.
        bindView.run {
            lineEntity?.apply {
                lockButton.isEnabled= true
                lockButton.setBackgroundResource(R.drawable.bg_lock_button)
                lockIcon.alpha= 1f
                deleteButton.isEnabled= true
                deleteButton.setBackgroundResource(R.drawable.bg_delete_button)
                deleteIcon.alpha= 1f
                // Delete-point appears only for an existing broken line, not for one still being
                // created.
                if (tag== "analysis_broken" && !createBroken) {
                    deletePointButton.visibility= View.VISIBLE
                } else {
                    deletePointButton.visibility= View.GONE
                }

            } ?: run {
                lockButton.isEnabled= false
                lockButton.setBackgroundResource(R.drawable.bg_button_disabled)
                lockIcon.alpha=0.5f
                deleteButton.isEnabled= false
                deleteButton.setBackgroundResource(R.drawable.bg_button_disabled)
                deleteIcon.alpha= 0.5f
                deletePointButton.visibility= View.GONE
                // With no line the broken-line actions are hidden as well.
                brokenActionLayout.visibility= View.GONE
            }
            
            // Color, width and effect stay enabled either way; only their alpha drops to 0.5
            // without a type. The option handlers in onClick refuse changes while analysisTag is
            // blank.
            if (analysisTag.isNotBlank()) {
                colorButton.isEnabled= true
                colorButton.alpha= 1f
                widthButton.isEnabled= true
                widthButton.alpha= 1f
                effectButton.isEnabled= true
                effectButton.alpha= 1f
            } else {
                colorButton.isEnabled= true
                colorButton.alpha= 0.5f
                widthButton.isEnabled= true
                widthButton.alpha= 0.5f
                effectButton.isEnabled= true
                effectButton.alpha= 0.5f
            }
            
            // Extension is offered for trend, route and gold types.
            if (analysisTag == "analysis_trend" || analysisTag == "analysis_route" || analysisTag == "analysis_gold") {
                extendButton.isEnabled= true
                extendButton.alpha= 1f
            } else {
                extendButton.isEnabled= false
                extendButton.alpha= 0.5f
            }
            
            // The settings button is offered for the same two types that the price-type handlers
            // in onClick accept.
            if (analysisTag == "analysis_horizontal" || analysisTag == "analysis_gold") {
                settingButton.isEnabled= true
                settingButton.alpha= 1f
            } else {
                settingButton.isEnabled= false
                settingButton.alpha= 0.5f
            }
        }
    }

    /**
     * 更新黄金分割视图
     */
    private fun updateGoldRatioViews() {
        bindView.run {
            // With a line, ratios come from its own list, cast to GoldRatioEntity, and only when
            // it has at least five entries. Shorter lists leave every row as it was.
            lineEntity?.apply {
                if (ratios.size> 4) {
                    ratioCheck1.setCompoundDrawablesRelativeWithIntrinsicBounds(if ((ratios[0] as GoldRatioEntity).isSelect) R.mipmap.ic_checked else R.mipmap.ic_unchecked, 0, 0, 0)
                    ratioCheck2.setCompoundDrawablesRelativeWithIntrinsicBounds(if ((ratios[1] as GoldRatioEntity).isSelect) R.mipmap.ic_checked else R.mipmap.ic_unchecked, 0, 0, 0)
                    ratioCheck3.setCompoundDrawablesRelativeWithIntrinsicBounds(if ((ratios[2] as GoldRatioEntity).isSelect) R.mipmap.ic_checked else R.mipmap.ic_unchecked, 0, 0, 0)
                    ratioCheck4.setCompoundDrawablesRelativeWithIntrinsicBounds(if ((ratios[3] as GoldRatioEntity).isSelect) R.mipmap.ic_checked else R.mipmap.ic_unchecked, 0, 0, 0)
                    ratioCheck5.setCompoundDrawablesRelativeWithIntrinsicBounds(if ((ratios[4] as GoldRatioEntity).isSelect) R.mipmap.ic_checked else R.mipmap.ic_unchecked, 0, 0, 0)
                    ratioValue1.text= (ratios[0] as GoldRatioEntity).ratio.toString()
                    ratioValue2.text= (ratios[1] as GoldRatioEntity).ratio.toString()
                    ratioValue3.text= (ratios[2] as GoldRatioEntity).ratio.toString()
                    ratioValue4.text= (ratios[3] as GoldRatioEntity).ratio.toString()
                    ratioValue5.text= (ratios[4] as GoldRatioEntity).ratio.toString()
                }
            } ?: run {
                // 使用缓存配置
                ratioCheck1.setCompoundDrawablesRelativeWithIntrinsicBounds(if ((AnalysisCache.goldRatioConfig["ratio1"] as GoldRatioEntity?)?.isSelect == true) R.mipmap.ic_checked else R.mipmap.ic_unchecked, 0, 0, 0)
                ratioCheck2.setCompoundDrawablesRelativeWithIntrinsicBounds(if ((AnalysisCache.goldRatioConfig["ratio2"] as GoldRatioEntity?)?.isSelect == true) R.mipmap.ic_checked else R.mipmap.ic_unchecked, 0, 0, 0)
                ratioCheck3.setCompoundDrawablesRelativeWithIntrinsicBounds(if ((AnalysisCache.goldRatioConfig["ratio3"] as GoldRatioEntity?)?.isSelect == true) R.mipmap.ic_checked else R.mipmap.ic_unchecked, 0, 0, 0)
                ratioCheck4.setCompoundDrawablesRelativeWithIntrinsicBounds(if ((AnalysisCache.goldRatioConfig["ratio4"] as GoldRatioEntity?)?.isSelect == true) R.mipmap.ic_checked else R.mipmap.ic_unchecked, 0, 0, 0)
                ratioCheck5.setCompoundDrawablesRelativeWithIntrinsicBounds(if ((AnalysisCache.goldRatioConfig["ratio5"] as GoldRatioEntity?)?.isSelect == true) R.mipmap.ic_checked else R.mipmap.ic_unchecked, 0, 0, 0)
                
                (AnalysisCache.goldRatioConfig["ratio1"] as GoldRatioEntity?)?.let {
                    ratioValue1.text= it.ratio.toString()
                }
                (AnalysisCache.goldRatioConfig["ratio2"] as GoldRatioEntity?)?.let {
                    ratioValue2.text= it.ratio.toString()
                }
                (AnalysisCache.goldRatioConfig["ratio3"] as GoldRatioEntity?)?.let {
                    ratioValue3.text= it.ratio.toString()
                }
                (AnalysisCache.goldRatioConfig["ratio4"] as GoldRatioEntity?)?.let {
                    ratioValue4.text= it.ratio.toString()
                }
                (AnalysisCache.goldRatioConfig["ratio5"] as GoldRatioEntity?)?.let {
                    ratioValue5.text= it.ratio.toString()
                }
            }
        }
    }

    /**
     * 更新路径效果按钮
     */
    private fun updatePathColors(isDisplay: Boolean = false) {
        // Paints the five effect options. The one whose position equals pathEffectTag gets the
        // highlight background, and the others get the fully transparent "#00000000".
        when(pathEffectTag) {
            1-> {
                bindView.effect1.setBackgroundColor(Color.parseColor("#33FF7F00"))
                bindView.effect2.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.effect3.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.effect4.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.effect5.setBackgroundColor(Color.parseColor("#00000000"))
            }
            2 -> {
                bindView.effect1.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.effect2.setBackgroundColor(Color.parseColor("#33FF7F00"))
                bindView.effect3.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.effect4.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.effect5.setBackgroundColor(Color.parseColor("#00000000"))
            }
            3-> {
                bindView.effect1.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.effect2.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.effect3.setBackgroundColor(Color.parseColor("#33FF7F00"))
                bindView.effect4.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.effect5.setBackgroundColor(Color.parseColor("#00000000"))
            }
            4-> {
                bindView.effect1.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.effect2.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.effect3.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.effect4.setBackgroundColor(Color.parseColor("#33FF7F00"))
                bindView.effect5.setBackgroundColor(Color.parseColor("#00000000"))
            }
            5 -> {
                bindView.effect1.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.effect2.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.effect3.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.effect4.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.effect5.setBackgroundColor(Color.parseColor("#33FF7F00"))
            }
            else -> {
                bindView.effect1.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.effect2.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.effect3.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.effect4.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.effect5.setBackgroundColor(Color.parseColor("#00000000"))
            }
        }

        // Fires onPathEffectChanged only when isDisplay is set and the tag is positive.
        if (pathEffectTag>0 && isDisplay) {
            callback?.onPathEffectChanged(pathEffectTag)
        }
    }

    private fun updatePathExColors(isDisplay: Boolean = false) {
        when(pathEx) {
            1 -> {
                // Gold lines have extend1 hidden by updateTagButtons, so for them value 1 is shown
                // on extend2. Example: pathEx 1 with tag analysis_gold highlights extend2, while
                // tag analysis_trend highlights extend1.
                if (analysisTag == "analysis_gold") {
                    bindView.extend1.setBackgroundColor(Color.parseColor("#00000000"))
                    bindView.extend2.setBackgroundColor(Color.parseColor("#33FF7F00"))
                    bindView.extend3.setBackgroundColor(Color.parseColor("#00000000"))
                } else {
                    bindView.extend1.setBackgroundColor(Color.parseColor("#33FF7F00"))
                    bindView.extend2.setBackgroundColor(Color.parseColor("#00000000"))
                    bindView.extend3.setBackgroundColor(Color.parseColor("#00000000"))
                }
            }
            2 -> {
                bindView.extend1.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.extend2.setBackgroundColor(Color.parseColor("#33FF7F00"))
                bindView.extend3.setBackgroundColor(Color.parseColor("#00000000"))
            }
            3-> {
                bindView.extend1.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.extend2.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.extend3.setBackgroundColor(Color.parseColor("#33FF7F00"))
            }
            else -> {
                bindView.extend1.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.extend2.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.extend3.setBackgroundColor(Color.parseColor("#00000000"))
            }
        }
        // Fires onPathExChanged only when isDisplay is set and the value is positive.
        if (pathEx>0 && isDisplay) {
            callback?.onPathExChanged(pathEx)
        }
    }

    /**
     * 更新路径颜色按钮选中状态
     */
    private fun updatePathColorButtons(isDisplay: Boolean = false) {
        // Compares pathColor with each color option's tag string in order, and the first equal tag
        // wins. A color that matches no option leaves all five transparent.
        when(pathColor) {
            bindView.color1.tag?.toString() -> {
                bindView.color1.setBackgroundColor(Color.parseColor("#33FF7F00"))
                bindView.color2.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.color3.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.color4.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.color5.setBackgroundColor(Color.parseColor("#00000000"))
            }

            bindView.color2.tag?.toString() -> {
                bindView.color1.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.color2.setBackgroundColor(Color.parseColor("#33FF7F00"))
                bindView.color3.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.color4.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.color5.setBackgroundColor(Color.parseColor("#00000000"))
            }

            bindView.color3.tag?.toString() -> {
                bindView.color1.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.color2.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.color3.setBackgroundColor(Color.parseColor("#33FF7F00"))
                bindView.color4.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.color5.setBackgroundColor(Color.parseColor("#00000000"))
            }

            bindView.color4.tag?.toString() -> {
                bindView.color1.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.color2.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.color3.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.color4.setBackgroundColor(Color.parseColor("#33FF7F00"))
                bindView.color5.setBackgroundColor(Color.parseColor("#00000000"))
            }

            bindView.color5.tag?.toString() -> {
                bindView.color1.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.color2.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.color3.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.color4.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.color5.setBackgroundColor(Color.parseColor("#33FF7F00"))
            }

            else -> {
                bindView.color1.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.color2.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.color3.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.color4.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.color5.setBackgroundColor(Color.parseColor("#00000000"))
            }
        }

        // Reports the color only when isDisplay is set and the color is not blank.
        if (pathColor.isNotBlank() && isDisplay) {
            callback?.onPathColorChanged(pathColor)
        }
    }

    /**
     * 更新线宽按钮选中状态
     */
    private fun updatePathWidthButtons(isDisplay: Boolean = false) {
        // Matches pathWidth against each width option's tag read as an Int. The tags are parsed on
        // every call, so each width view needs a numeric tag.
        when (pathWidth) {
            bindView.width1.tag.toString().toInt() -> {
                bindView.width1.setBackgroundColor(Color.parseColor("#33FF7F00"))
                bindView.width2.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.width3.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.width4.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.width5.setBackgroundColor(Color.parseColor("#00000000"))
            }
            bindView.width2.tag.toString().toInt() -> {
                bindView.width1.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.width2.setBackgroundColor(Color.parseColor("#33FF7F00"))
                bindView.width3.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.width4.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.width5.setBackgroundColor(Color.parseColor("#00000000"))
            }
            bindView.width3.tag.toString().toInt() -> {
                bindView.width1.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.width2.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.width3.setBackgroundColor(Color.parseColor("#33FF7F00"))
                bindView.width4.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.width5.setBackgroundColor(Color.parseColor("#00000000"))
            }
            bindView.width4.tag.toString().toInt() -> {
                bindView.width1.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.width2.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.width3.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.width4.setBackgroundColor(Color.parseColor("#33FF7F00"))
                bindView.width5.setBackgroundColor(Color.parseColor("#00000000"))
            }
            bindView.width5.tag.toString().toInt() -> {
                bindView.width1.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.width2.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.width3.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.width4.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.width5.setBackgroundColor(Color.parseColor("#33FF7F00"))
            }
            else -> {
                bindView.width1.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.width2.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.width3.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.width4.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.width5.setBackgroundColor(Color.parseColor("#00000000"))
            }
        }

        // Reports the width only when isDisplay is set and the width is positive.
        if (pathWidth > 0 && isDisplay) {
            callback?.onPathWidthChanged(pathWidth)
        }
    }

    /**
     * 更新面板显示状态
     */
    private fun updatePanelVisibility(isDisplay: Boolean = false) {
        // false is the reset used by applyEntity: every toolbar highlight is cleared and every
        // panel hidden.
        if (!isDisplay) {
            // 隐藏所有面板
            bindView.lineTypeButton.setBackgroundColor(Color.parseColor("#00000000"))
            bindView.colorButton.setBackgroundColor(Color.parseColor("#00000000"))
            bindView.widthButton.setBackgroundColor(Color.parseColor("#00000000"))
            bindView.effectButton.setBackgroundColor(Color.parseColor("#00000000"))
            bindView.extendButton.setBackgroundColor(Color.parseColor("#00000000"))
            bindView.settingButton.setBackgroundColor(Color.parseColor("#00000000"))
            
            bindView.lineTypePanel.visibility = View.GONE
            bindView.colorPanel.visibility = View.GONE
            bindView.widthPanel.visibility = View.GONE
            bindView.effectPanel.visibility = View.GONE
            bindView.extendPanel.visibility = View.GONE
            bindView.settingPanel.visibility = View.GONE
        } else {
            // 根据当前选中的面板切换显示
            when(selectedPanel) {
                1 -> {//线条类型
                    bindView.colorButton.setBackgroundColor(Color.parseColor("#00000000"))
                    bindView.widthButton.setBackgroundColor(Color.parseColor("#00000000"))
                    bindView.effectButton.setBackgroundColor(Color.parseColor("#00000000"))
                    bindView.extendButton.setBackgroundColor(Color.parseColor("#00000000"))
                    bindView.settingButton.setBackgroundColor(Color.parseColor("#00000000"))
                    
                    bindView.colorPanel.visibility = View.GONE
                    bindView.widthPanel.visibility = View.GONE
                    bindView.effectPanel.visibility = View.GONE
                    bindView.extendPanel.visibility = View.GONE
                    bindView.settingPanel.visibility = View.GONE
                    
                    if (bindView.lineTypePanel.visibility == View.VISIBLE) {
                        bindView.lineTypePanel.visibility = View.GONE
                        bindView.lineTypeButton.setBackgroundColor(Color.parseColor("#00000000"))
                    } else {
                        bindView.lineTypePanel.visibility = View.VISIBLE
                        bindView.lineTypeButton.setBackgroundColor(Color.parseColor("#FF7F00"))
                        // Opening the type panel repaints the type highlights without notifying.
                        updateTagButtons(false)
                    }
                }
                2 -> {//路径颜色
                    bindView.lineTypeButton.setBackgroundColor(Color.parseColor("#00000000"))
                    bindView.widthButton.setBackgroundColor(Color.parseColor("#00000000"))
                    bindView.effectButton.setBackgroundColor(Color.parseColor("#00000000"))
                    bindView.extendButton.setBackgroundColor(Color.parseColor("#00000000"))
                    bindView.settingButton.setBackgroundColor(Color.parseColor("#00000000"))
                    
                    bindView.lineTypePanel.visibility = View.GONE
                    bindView.widthPanel.visibility = View.GONE
                    bindView.effectPanel.visibility = View.GONE
                    bindView.extendPanel.visibility = View.GONE
                    bindView.settingPanel.visibility = View.GONE
                    
                    if (bindView.colorPanel.visibility == View.VISIBLE) {
                        bindView.colorPanel.visibility = View.GONE
                        bindView.colorButton.setBackgroundColor(Color.parseColor("#00000000"))
                    } else {
                        bindView.colorPanel.visibility = View.VISIBLE
                        bindView.colorButton.setBackgroundColor(Color.parseColor("#FF7F00"))
                    }
                }
                3 -> {//线宽
                    bindView.lineTypeButton.setBackgroundColor(Color.parseColor("#00000000"))
                    bindView.colorButton.setBackgroundColor(Color.parseColor("#00000000"))
                    bindView.effectButton.setBackgroundColor(Color.parseColor("#00000000"))
                    bindView.extendButton.setBackgroundColor(Color.parseColor("#00000000"))
                    bindView.settingButton.setBackgroundColor(Color.parseColor("#00000000"))
                    
                    bindView.lineTypePanel.visibility = View.GONE
                    bindView.colorPanel.visibility = View.GONE
                    bindView.effectPanel.visibility = View.GONE
                    bindView.extendPanel.visibility = View.GONE
                    bindView.settingPanel.visibility = View.GONE
                    
                    if (bindView.widthPanel.visibility == View.VISIBLE) {
                        bindView.widthPanel.visibility = View.GONE
                        bindView.widthButton.setBackgroundColor(Color.parseColor("#00000000"))
                    } else {
                        bindView.widthPanel.visibility = View.VISIBLE
                        bindView.widthButton.setBackgroundColor(Color.parseColor("#FF7F00"))
                    }
                }
                4 -> {//线型
                    bindView.lineTypeButton.setBackgroundColor(Color.parseColor("#00000000"))
                    bindView.colorButton.setBackgroundColor(Color.parseColor("#00000000"))
                    bindView.widthButton.setBackgroundColor(Color.parseColor("#00000000"))
                    bindView.extendButton.setBackgroundColor(Color.parseColor("#00000000"))
                    bindView.settingButton.setBackgroundColor(Color.parseColor("#00000000"))
                    
                    bindView.lineTypePanel.visibility = View.GONE
                    bindView.colorPanel.visibility = View.GONE
                    bindView.widthPanel.visibility = View.GONE
                    bindView.extendPanel.visibility = View.GONE
                    bindView.settingPanel.visibility = View.GONE
                    
                    if (bindView.effectPanel.visibility == View.VISIBLE) {
                        bindView.effectPanel.visibility = View.GONE
                        bindView.effectButton.setBackgroundColor(Color.parseColor("#00000000"))
                    } else {
                        bindView.effectPanel.visibility = View.VISIBLE
                        bindView.effectButton.setBackgroundColor(Color.parseColor("#FF7F00"))
                    }
                }
                5-> {
                    bindView.lineTypeButton.setBackgroundColor(Color.parseColor("#00000000"))
                    bindView.colorButton.setBackgroundColor(Color.parseColor("#00000000"))
                    bindView.widthButton.setBackgroundColor(Color.parseColor("#00000000"))
                    bindView.effectButton.setBackgroundColor(Color.parseColor("#00000000"))
                    bindView.settingButton.setBackgroundColor(Color.parseColor("#00000000"))

                    bindView.lineTypePanel.visibility = View.GONE
                    bindView.colorPanel.visibility = View.GONE
                    bindView.widthPanel.visibility = View.GONE
                    bindView.effectPanel.visibility = View.GONE
                    bindView.settingPanel.visibility = View.GONE

                    if (bindView.extendPanel.visibility == View.VISIBLE) {
                        bindView.extendPanel.visibility = View.GONE
                        bindView.extendButton.setBackgroundColor(Color.parseColor("#00000000"))
                    } else {
                        bindView.extendPanel.visibility = View.VISIBLE
                        bindView.extendButton.setBackgroundColor(Color.parseColor("#FF7F00"))
                    }
                }

                6-> {
                    bindView.lineTypeButton.setBackgroundColor(Color.parseColor("#00000000"))
                    bindView.colorButton.setBackgroundColor(Color.parseColor("#00000000"))
                    bindView.widthButton.setBackgroundColor(Color.parseColor("#00000000"))
                    bindView.effectButton.setBackgroundColor(Color.parseColor("#00000000"))
                    bindView.extendButton.setBackgroundColor(Color.parseColor("#00000000"))

                    bindView.lineTypePanel.visibility = View.GONE
                    bindView.colorPanel.visibility = View.GONE
                    bindView.widthPanel.visibility = View.GONE
                    bindView.effectPanel.visibility = View.GONE
                    bindView.extendPanel.visibility = View.GONE

                    if (bindView.settingPanel.visibility == View.VISIBLE) {
                        bindView.settingPanel.visibility = View.GONE
                        bindView.settingButton.setBackgroundColor(Color.parseColor("#00000000"))
                    } else {
                        // INVISIBLE keeps the panel in layout while it is not drawn.
                        // refreshSettingPanel fills the rows, and 50 ms later
                        // updateGoldLayoutHeight sizes the panel from the children's heights and
                        // makes it VISIBLE.
                        bindView.settingPanel.visibility = View.INVISIBLE
                        bindView.settingButton.setBackgroundColor(Color.parseColor("#FF7F00"))

                        refreshSettingPanel()

                        // 延迟更新 R3 的高度
                        bindView.settingPanel.postDelayed(
                            { updateGoldLayoutHeight() },
                            50L
                        )
                    }
                }

                else -> {
                    // Any other value, including 0, closes everything and also hides the
                    // broken-line actions.
                    bindView.lineTypeButton.setBackgroundColor(Color.parseColor("#00000000"))
                    bindView.colorButton.setBackgroundColor(Color.parseColor("#00000000"))
                    bindView.widthButton.setBackgroundColor(Color.parseColor("#00000000"))
                    bindView.effectButton.setBackgroundColor(Color.parseColor("#00000000"))
                    bindView.extendButton.setBackgroundColor(Color.parseColor("#00000000"))
                    bindView.settingButton.setBackgroundColor(Color.parseColor("#00000000"))
                    
                    bindView.lineTypePanel.visibility = View.GONE
                    bindView.colorPanel.visibility = View.GONE
                    bindView.widthPanel.visibility = View.GONE
                    bindView.effectPanel.visibility = View.GONE
                    bindView.extendPanel.visibility = View.GONE
                    bindView.settingPanel.visibility = View.GONE
                    bindView.brokenActionLayout.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 更新标签按钮选中状态
     */
    private fun updateTagButtons(isDisplay: Boolean = false) {
        // Highlights the button whose type equals analysisTag. An unknown or blank tag clears all
        // type highlights.
        when(analysisTag) {
            "analysis_trend" -> {//趋势线
                bindView.extend1.visibility = View.VISIBLE
                bindView.horizontalLine.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.trendLine.setBackgroundColor(Color.parseColor("#33FF7F00"))
                bindView.routeLine.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.brokenLine.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.goldLine.setBackgroundColor(Color.parseColor("#00000000"))
            }
            "analysis_horizontal" -> {//水平线
                bindView.extend1.visibility = View.VISIBLE
                bindView.horizontalLine.setBackgroundColor(Color.parseColor("#33FF7F00"))
                bindView.trendLine.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.routeLine.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.brokenLine.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.goldLine.setBackgroundColor(Color.parseColor("#00000000"))
            }
            "analysis_route" -> {//路径
                bindView.extend1.visibility = View.VISIBLE
                bindView.horizontalLine.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.trendLine.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.routeLine.setBackgroundColor(Color.parseColor("#33FF7F00"))
                bindView.brokenLine.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.goldLine.setBackgroundColor(Color.parseColor("#00000000"))
            }
            "analysis_broken" -> {//断线
                bindView.extend1.visibility = View.VISIBLE
                bindView.horizontalLine.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.trendLine.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.routeLine.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.brokenLine.setBackgroundColor(Color.parseColor("#33FF7F00"))
                bindView.goldLine.setBackgroundColor(Color.parseColor("#00000000"))
            }

            "analysis_gold" -> {//黄金分割线
                // Gold lines hide extend1, which is why updatePathExColors shows their value 1 on
                // extend2.
                bindView.extend1.visibility = View.GONE
                bindView.horizontalLine.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.trendLine.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.routeLine.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.brokenLine.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.goldLine.setBackgroundColor(Color.parseColor("#33FF7F00"))
            }
            else -> {
                bindView.extend1.visibility = View.VISIBLE
                bindView.horizontalLine.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.trendLine.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.routeLine.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.brokenLine.setBackgroundColor(Color.parseColor("#00000000"))
                bindView.goldLine.setBackgroundColor(Color.parseColor("#00000000"))
            }
        }

        // Enablement depends on analysisTag, so it is refreshed after every tag repaint.
        // onTagChanged fires only for a non-blank tag when isDisplay is true.
        refreshButtonStates()

        if (analysisTag.isNotBlank() && isDisplay) {
            callback?.onTagChanged(analysisTag)
        }
    }

    private fun updateLockIcon() {
        // Shows the locked icon only when a line exists and is locked; no line counts as unlocked.
        bindView.lockIcon.setBackgroundResource(if (lineEntity?.isLock==true) R.mipmap.ic_locked else R.mipmap.ic_unlocked)
    }

    /**
     * 收起键盘，显示黄金分割比例和价格类型
     */
    private fun refreshSettingPanel() {
        // Opening settings always hides the keypad. For gold lines it also unchecks every ratio
        // row before filling them, so keypad keys have no target until a row is tapped.
        bindView.keyBoard.visibility = View.GONE
        if (analysisTag == "analysis_gold") {
            bindView.goldRatioLayout.visibility = View.VISIBLE
            clearGoldRatioChecks()
            updateGoldRatioViews()
        } else {
            bindView.goldRatioLayout.visibility = View.GONE
        }
        // The line's price type takes precedence over the cached default. Any value other than 2
        // or 3 highlights type 1.
        when (lineEntity?.priceType ?: AnalysisCache.price) {
            2 -> {
                bindView.priceType3.setBackgroundResource(R.drawable.bg_price_type3_normal)
                bindView.priceType2.setBackgroundResource(R.drawable.bg_price_type2_selected)
                bindView.priceType1.setBackgroundResource(R.drawable.bg_price_type1_normal)
            }
            3 -> {
                bindView.priceType3.setBackgroundResource(R.drawable.bg_price_type3_selected)
                bindView.priceType2.setBackgroundResource(R.drawable.bg_price_type2_normal)
                bindView.priceType1.setBackgroundResource(R.drawable.bg_price_type1_normal)
            }
            else -> {
                bindView.priceType3.setBackgroundResource(R.drawable.bg_price_type3_normal)
                bindView.priceType2.setBackgroundResource(R.drawable.bg_price_type2_normal)
                bindView.priceType1.setBackgroundResource(R.drawable.bg_price_type1_selected)
            }
        }
    }

    /**
     * Unchecks every ratio row, then slides the keypad down by its own height over 200 ms.
     */
    private fun hideKeyboard() { 
        // 取消所有选中状态
        bindView.goldRatioLayout.let { container ->
            for (i in 0 until container.childCount) {
                val child = container.getChildAt(i)
                if (child is SelectTextView) {
                    child.setCheck(false)
                }
            }
        }
        
        bindView.keyBoard.let { view ->
            if (view.translationY == 0f) {  // 只在键盘显示时才执行动画
                ObjectAnimator.ofFloat(view, "translationY", 0f, view.height.toFloat()).apply {
                    duration = 200
                    // The listener holds the popup so it can resize the settings panel once the
                    // slide ends.
                    addListener(KeyboardHideListener(view, this@DrawAnalysisPopWindow))
                    addUpdateListener {
                        val translationY = it.animatedValue as Float
                        // 更新键盘位置
                        view.translationY = translationY
                        // 同时更新 R3 的高度，使其跟随键盘移动
                        bindView.settingPanel.layoutParams = bindView.settingPanel.layoutParams.apply {
                            // Panel height tracks the visible part of the keypad. Example: ratio
                            // rows 300, price row 100, keypad 400 give 800 at the start, 600 when
                            // translationY is 200, and 400 at the end.
                            height = bindView.goldRatioLayout.height + bindView.priceTypeLayout.height + view.height - translationY.toInt()
                        }
                    }
                    start()
                }
            }
        }
    }

    /**
     * 键盘隐藏动画监听器
     */
    private class KeyboardHideListener(
        private val view: View,
        private val host: DrawAnalysisPopWindow
    ) : Animator.AnimatorListener {
        /**
         * Once slid out, the keypad is removed from layout, and the panel settles at ratio rows
         * plus price row. Unlike updateGoldLayoutHeight, no setting_panel_padding is added here.
         */
        override fun onAnimationEnd(animation: Animator) {
            view.visibility = View.GONE
            // 更新 R3 的高度
            host.bindView.settingPanel.layoutParams = host.bindView.settingPanel.layoutParams.apply {
                height = host.bindView.goldRatioLayout.height + host.bindView.priceTypeLayout.height
            }
        }
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * Places the keypad one height below its resting spot while invisible, then shows it, and
     * after 50 ms animates translationY back to 0 over 200 ms.
     */
    private fun showKeyboard() {
        bindView.keyBoard.let { view ->
            view.visibility = View.INVISIBLE
            view.translationY = view.height.toFloat()
            view.visibility = View.VISIBLE

            view.postDelayed({
                // The keypad height is read again when the delayed block runs, not when it was
                // posted.
                ObjectAnimator.ofFloat(view, "translationY", view.height.toFloat(), 0f).apply {
                    duration = 200
                    addListener(KeyboardShowListener(view, this@DrawAnalysisPopWindow))
                    addUpdateListener {
                        val translationY = it.animatedValue as Float
                        // 更新键盘位置
                        view.translationY = translationY
                        // 同时更新 R3 的高度，使其跟随键盘移动
                        bindView.settingPanel.layoutParams = bindView.settingPanel.layoutParams.apply {
                            // Mirror of the hide formula: the height starts at ratio rows plus
                            // price row and grows by the keypad height. Example: 300 + 100 + (400
                            // - 400) = 400 at the start, and 800 at the end.
                            height = bindView.goldRatioLayout.height + bindView.priceTypeLayout.height + (view.height - translationY.toInt())
                        }
                    }
                    start()
                }
            }, 50)
        }
    }

    /**
     * 键盘显示动画监听器
     */
    private class KeyboardShowListener(
        private val view: View,
        private val host: DrawAnalysisPopWindow
    ) : Animator.AnimatorListener {
        /**
         * Nothing to do here, because the last update frame has already set the final panel
         * height.
         */
        override fun onAnimationEnd(animation: Animator) {
            // 高度已在更新监听中同步
        }
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * Sizes the settings panel from the ratio rows (gold lines only), the price row and
     * setting_panel_padding, then makes it visible. It runs delayed from updatePanelVisibility so
     * the children have been laid out.
     */
    private fun updateGoldLayoutHeight() {
        // 更新 R3 的高度
        val params = bindView.settingPanel.layoutParams
        if (analysisTag == "analysis_gold") {
            bindView.goldRatioLayout.visibility = View.VISIBLE
            // Example: ratio rows 300, price row 100 and a padding of 24 give 424. A non-gold type
            // would give 124.
            params.height =bindView.goldRatioLayout.height + bindView.priceTypeLayout.height + context.resources.getDimension(com.github.brivelio.R.dimen.setting_panel_padding).toInt()
        } else {
            bindView.goldRatioLayout.visibility = View.GONE
            params.height = bindView.priceTypeLayout.height+ context.resources.getDimension(com.github.brivelio.R.dimen.setting_panel_padding).toInt()
        }
        bindView.settingPanel.layoutParams = params
        bindView.settingPanel.visibility = View.VISIBLE
    }

    /**
     * Same unchecking loop as in hideKeyboard, without moving the keypad.
     */
    private fun clearGoldRatioChecks() {
        // 取消黄金分割所有选中状态
        bindView.goldRatioLayout.let { container ->
            for (i in 0 until container.childCount) {
                val child = container.getChildAt(i)
                if (child is SelectTextView) {
                    child.setCheck(false)
                }
            }
        }
    }

    /**
     * 查找当前选中的黄金分割比例输入框
     */
    private fun findCheckedRatioView(): SelectTextView? {
        // Returns the first checked SelectTextView in goldRatioLayout, or null. Every keypad key
        // except hide needs one.
        val container = bindView.goldRatioLayout
        for (i in 0 until container.childCount) {
            val child = container.getChildAt(i)
            if (child is SelectTextView && child.isCheck()) {
                return child
            }
        }
        return null
    }

    private fun onRatioSelected(v: View?) {
        // Acts only on a SelectTextView whose View selected flag is off. That flag is separate
        // from the check state set below.
        if (v is SelectTextView && !v.isSelected) {
            // 更新选中状态
            bindView.goldRatioLayout.let { container ->
                for (i in 0 until container.childCount) {
                    val child = container.getChildAt(i)
                    if (child is SelectTextView) {
                        // Exactly the tapped row ends up checked, so it becomes the keypad's
                        // single target.
                        child.setCheck(child == v)
                    }
                }
            }
            // 显示键盘
            showKeyboard()
        }
    }
}
