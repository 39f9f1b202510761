/*
 * Shows a bottom-anchored sheet with a numeric keypad for choosing a lot volume against a selected
 * order and reports each change and the final submit through OrderActionListener. setOrder stores
 * the order and instrument, and updateButtons redraws the enabled state, the volume text and a
 * position summary. onClick then edits the volume text in footerView. The digit keys cap it at the
 * summed position volume from AppStore. Dismissing clears the order and returns the sheet to its
 * reset state, where the first digit typed replaces the shown "1".
 */
package com.peltalix.www.popwindow

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.github.brivelio.entities.OrderEntity
import com.peltalix.www.R
import com.peltalix.www.app.AppStore
import com.peltalix.www.databinding.ImageTextItemBinding
import com.peltalix.www.utils.QuoteFormatUtils

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

class DrawStopLossPopWindow(
    val mContext: Context) : BasePopupWindow(mContext,  ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT), View.OnClickListener {

    /**
     * Null until setOrder gets a non-null entity. While null, the controls are dimmed, and every
     * click branch except S1 does nothing. When replaced, this holds the caller's own entity
     * reference, so later field writes also change that object.
     */
    private var order: OrderEntity? = null
    /**
     * Receives volume, selection and submit events. Without setOnCallback, clicks still edit the
     * text but nothing is reported.
     */
    private var listener: OrderActionListener? = null

    // When set, the next digit key replaces the volume text instead of being appended
    private var replaceNextDigit = false

    /**
     * Inflated once with no parent, on first access from init, and reused for the popup's
     * lifetime.
     */
    private val bindingLazy = lazy {
        DataBindingUtil.inflate<ImageTextItemBinding>(
            LayoutInflater.from(mContext), R.layout.l1, null, false)
    }

    private val bindView get() = bindingLazy.value

    init {
        setContentView(bindView.root)
        // Outside touches are passed through, but they do not close the sheet.
        setOutSideDismiss(false)
        setPopupGravity(Gravity.BOTTOM)
        setBackgroundColor(mContext.getColor(R.color.r1))
        setOverlayMask(true)
        setOutSideTouchable(true)
        // Every tappable view goes to the same onClick, which dispatches on the view id.
        bindView.footerLayout.setOnClickListener(this)
        bindView.subtitleView.setOnClickListener(this)
        bindView.titleView.setOnClickListener(this)
        bindView.labelTwo.setOnClickListener(this)
        bindView.labelThree.setOnClickListener(this)
        bindView.labelFour.setOnClickListener(this)
        bindView.labelFive.setOnClickListener(this)
        bindView.labelSix.setOnClickListener(this)
        bindView.labelSeven.setOnClickListener(this)
        bindView.labelEight.setOnClickListener(this)
        bindView.labelNine.setOnClickListener(this)
        bindView.labelTen.setOnClickListener(this)
        bindView.labelOne.setOnClickListener(this)
        bindView.menuButton.setOnClickListener(this)
        bindView.backButton.setOnClickListener(this)
        bindView.actionButton.setOnClickListener(this)
        bindView.dividerView.setOnClickListener(this)
        // Start in the no-order state, as after a dismiss: the first digit then replaces the volume shown
        updateButtons()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig().duration(200L).from(Direction.BOTTOM))
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig().duration(200L).from(Direction.IDLE).to(Direction.BOTTOM))
            .toDismiss()
    }

    /**
     * An order with a new id, or a different instrument, replaces the stored order. For a selected
     * entity, the price, id, direction and volume are then copied onto the stored order. For
     * example, with the same id and volume 3 against a stored 2, the volume is copied and the
     * buttons are redrawn. A null entity clears the order. An unselected entity with an unchanged
     * id and instrument is ignored.
     */
    fun setOrder(entity: OrderEntity?, instrument: String) {
        var changed = false
        if (order?.id != entity?.id || this.instrument != instrument) {
            order = entity
            this.instrument = instrument
            changed = true
        }

        if (entity != null && entity.isSelect) {
            order?.price = entity.price
            order?.id = entity.id
            if (entity.direction != order?.direction) {
                changed = true
                order?.direction = entity.direction
            }
            if (entity.volume != order?.volume) {
                changed = true
                order?.volume = entity.volume
            }
            if (changed) {
                updateButtons()
            }
            return
        }

        // Unselected entity: redraw only when the order identity or instrument changed.
        if (!changed) return
        updateButtons()
    }

    fun setOnCallback(onCallback: OrderActionListener) {
        listener = onCallback
    }

    /**
     * Empty until the first setOrder. It filters positions in getPositionVolume.
     */
    private var instrument: String = ""

    // Total position volume for the current instrument in the order's direction
    private fun getPositionVolume(): Double {


        // Sums the volumes of positions whose contractCode equals instrument and whose direction
        // equals the order's direction. For example, positions of 2 and 3 both match, giving 5.0.
        // No matches give 0.0.
        return AppStore.getPositions().filter {
            it.contractCode == instrument
        }.filter {
            order?.direction == it.direction
        }.sumOf {
            it.volume.toDouble()
        }
    }

    private fun updateButtons() {
        if (order != null) {
            bindView.subtitleView.setTextColor(QuoteFormatUtils.getContextColor(mContext, R.color.j))
            bindView.subtitleView.isEnabled = true
            bindView.subtitleView.alpha = 1.0f

            bindView.titleView.setBackgroundResource(R.drawable.S)
            bindView.titleView.isEnabled = true
            bindView.titleView.alpha = 1.0f

            // This branch does not clear replaceNextDigit, so a pending replace set by the reset
            // state survives a new order.
            bindView.footerView.text = QuoteFormatUtils.formatInteger( order?.volume)
            // The text resource is chosen by whether the direction is "S". It is filled with the
            // matching position total.
            bindView.detailView.text = QuoteFormatUtils.getFormattedString(
                context,
                if (order!!.direction == "S") R.string.u4 else R.string.t4,
                QuoteFormatUtils.formatInteger(getPositionVolume()),
                )
        } else {
            // Reset state: title and subtitle are disabled at half alpha, the volume shows "1",
            // and the next digit replaces it.
            bindView.footerLayout.setBackgroundResource(R.drawable.e)

            bindView.subtitleView.setTextColor(QuoteFormatUtils.getContextColor(mContext, R.color.s1))
            bindView.subtitleView.isEnabled = false
            bindView.subtitleView.alpha = 0.5f

            bindView.titleView.setBackgroundResource(R.drawable.B)
            bindView.titleView.alpha = 0.5f
            bindView.titleView.isEnabled = false
            replaceNextDigit = true

            bindView.footerView.text = "1"
        }

    }


    interface OrderActionListener {
        fun onOrderSubmit(entity: OrderEntity, volume: Double)
        fun onOrderSelected(entity: OrderEntity)
        fun onVolumeChanged(volume: Double)
    }

    @SuppressLint("SetTextI18n")
    override fun onClick(view: View?) {

        when (view?.id) {
            // Opens rootLayout only when an order is present.
            R.id.J8 -> {
                if (order == null) return
                bindView.footerLayout.setBackgroundResource(R.drawable.Q)
                bindView.rootLayout.visibility = View.VISIBLE
            }

            // Closes rootLayout whether or not an order is set.
            R.id.S1 -> {
                bindView.footerLayout.setBackgroundResource(R.drawable.e)
                bindView.rootLayout.visibility = View.GONE

            }

            R.id.X -> {
                if (order != null) {
                    val text = bindView.footerView.text.toString()
                    // Blank text counts as 0, which the zero-volume check below then rejects.
                    val volume = text.ifBlank { "0" }.toDouble()

                    // The checks run in order: direction, then volume, then price. Only the first
                    // failure shows a toast, and onOrderSubmit runs only when all three pass.
                    if (order?.direction.isNullOrBlank()) {
                        Toast.makeText(mContext, context.getString(R.string.t5), Toast.LENGTH_SHORT)
                            .show()
                    } else if (volume == 0.0) {
                        Toast.makeText(mContext, context.getString(R.string.a5), Toast.LENGTH_SHORT)
                            .show()
                    } else if (order?.price == 0.0) {
                        Toast.makeText(mContext, context.getString(R.string.d5), Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        listener?.onOrderSubmit(order!!, volume)
                    }
                }
            }

            R.id.E -> {
                if (order != null)
                    listener?.onOrderSelected(order!!)

            }

            // Digit keys: the tapped TextView's own text is the digit.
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
                if (order != null) {
                    val clickedText: String = (view as TextView).text.toString()
                    var number = bindView.footerView.text.toString()

                    // In replace mode, the digit overwrites the text. For example, "1" followed by
                    // "5" becomes "5", and a later "2" gives "52". A "0" on blank text becomes "1"
                    // instead.
                    if (replaceNextDigit) {
                        replaceNextDigit = false
                        number = if (number.isBlank() && clickedText == "0") "1" else clickedText
                    } else {
                        number += clickedText
                    }

                    // This intermediate value is overwritten below, after the cap.
                    bindView.footerView.text = number

                    var volume = number.ifBlank { "0" }.toDouble()

                    // Caps at the position total. For example, "52" with 30 held becomes 30, and
                    // with no matching positions the result is 0.
                    if (volume > getPositionVolume()) volume = getPositionVolume()

                    bindView.footerView.text = QuoteFormatUtils.formatInteger(volume)

                    listener?.onVolumeChanged(volume.toDouble())
                }
            }

            R.id.d -> {
                if (order != null) {
                    var lot = bindView.footerView.text.toString().ifBlank { "0" }.toDouble()
                    // Increments only while below the position total. For example, 4 with 4 held
                    // stays 4.
                    if (lot < getPositionVolume()) lot++
                    bindView.footerView.text = QuoteFormatUtils.formatInteger(lot)
                    listener?.onVolumeChanged(lot.toDouble())
                }

            }

            R.id.w7 -> {
                if (order != null) {
                    var lot = bindView.footerView.text.toString().ifBlank { "0" }.toDouble()
                    // Decrements only while above 1, so the value never drops below 1 through this
                    // key.
                    if (lot > 1) lot--
                    bindView.footerView.text = QuoteFormatUtils.formatInteger(lot)
                    listener?.onVolumeChanged(lot.toDouble())
                }


            }

            R.id.K1 -> {
                if (order != null) {
                    var text = bindView.footerView.text.toString()

                    if (text.isNotBlank()) {
                        // Deletes one trailing character. Blank text is left as it is.
                        bindView.footerView.text = text.substring(0, text.length - 1)
                    }

                    text = bindView.footerView.text.toString()
                    // Blank text after deleting is reported as volume 1, though the field shows
                    // nothing.
                    val double = text.ifBlank { "1" }.toDouble()

                    listener?.onVolumeChanged(double)
                }

            }
        }

    }

    /**
     * Clearing the order and calling updateButtons resets the text to "1" with replace mode on, so
     * each reopening starts from the same state.
     */
    override fun onDismiss() {
        super.onDismiss()
        order = null
        bindView.rootLayout.visibility = View.GONE
        updateButtons()
    }
}
