/*
 * A bottom sheet for a drawn warning line. It holds one order entity and offers confirm, edit and
 * cancel actions through a listener. setEntity either takes over a new entity or copies the
 * selected values into the held one. It refreshes the enabled look of the confirm and edit views
 * only when something changed. onClick checks the held entity before it forwards a tap. Dismissing
 * the sheet clears the entity and disables both views again.
 */
package com.peltalix.www.popwindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.github.brivelio.entities.OrderEntity
import com.peltalix.www.R
import com.peltalix.www.databinding.ThreeTextItemBinding
import com.peltalix.www.utils.QuoteFormatUtils
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

class WarningDrawPopWindow(mContext: Context) : BasePopupWindow(mContext,
    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT), View.OnClickListener {

    private val bindingLazy: ThreeTextItemBinding by lazy {
        DataBindingUtil.inflate<ThreeTextItemBinding>(LayoutInflater.from(getPopContext()), R.layout.A1,
            null, false)
    }

    private val context = mContext
    /**
     * The held entity is null when no line is being edited. That is the state onDismiss returns
     * to.
     */
    private var entity: OrderEntity? = null
    private var listener: OnWarningDrawListener? = null

    init {
        setContentView(getBindView().root)
        // Outside touches reach the views underneath, but they never close the sheet.
        setOutSideDismiss(false)
        setPopupGravity(Gravity.BOTTOM)
        setBackgroundColor(mContext.getColor(R.color.warning_draw_background))
        setOverlayMask(true)
        setOutSideTouchable(true)

        getBindView().unitView.setOnClickListener(this)
        getBindView().valueView.setOnClickListener(this)
        getBindView().nameView.setOnClickListener(this)

    }

    private fun getBindView(): ThreeTextItemBinding {
        return bindingLazy
    }

    fun getPopContext() = context

    /**
     * Three cases are handled. If either the held entity or the new one is null, the new one
     * replaces it, which clears it when the new one is null. If both exist and the new one is
     * selected, its price and id are written onto the held object. Direction and volume are copied
     * too, but only a difference in them counts as a change. For example, holding volume 1 and
     * receiving a selected entity with volume 2 sets volume to 2 and refreshes the buttons.
     */
    fun setEntity(newEntity: OrderEntity?) {
        var isUpdate = false

        // Take over the new entity only when one of the two is missing; otherwise copy the selected values over
        if (entity == null || newEntity == null) {
            entity = newEntity
            isUpdate = true
        }

        // An unselected entity changes nothing when one is already held. When the held entity was
        // just replaced, the copies here write its own values back onto it.
        if (newEntity != null && newEntity.isSelect) {
            // Changes to price or id alone do not count as a change and trigger no refresh.
            entity?.price = newEntity.price
            entity?.id = newEntity.id

            if (newEntity.direction != entity?.direction) {
                entity?.direction = newEntity.direction
                isUpdate = true
            }

            if (newEntity.volume != entity?.volume) {
                entity?.volume = newEntity.volume
                isUpdate = true
            }
        }

        // The views are refreshed only when the entity was replaced, or when direction or volume
        // changed.
        if (isUpdate) {
            updateButtonStates()
        }
    }

    fun setListener(onCallback: OnWarningDrawListener) {
        listener = onCallback
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig().duration(200).from(Direction.IDLE)
            .to(Direction.BOTTOM))
            .toDismiss()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig().duration(200).from(Direction.BOTTOM))
            .toShow()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Confirm does nothing without an entity. It also refuses a price of exactly 0.0 and
            // shows a toast instead of calling the listener.
            R.id.unit_view -> {
                entity?.let {
                    if (it.price == 0.0) {
                        Toast.makeText(context, getContext().getString(R.string.warning_price_required),
                            Toast.LENGTH_SHORT).show()
                        return
                    }

                    listener?.onConfirm(it)
                }
            }
            R.id.name_view -> {
                // Cancel is refused with a toast while an entity is held, so onCancel fires only
                // when none is set.
                if (entity != null) {
                    Toast.makeText(context, getContext().getString(R.string.warning_line_exists),
                        Toast.LENGTH_SHORT).show()
                    return
                }
                listener?.onCancel()
            }
            R.id.value_view -> {
                // Edit is forwarded only when an entity is held.
                entity?.let {
                    listener?.onEdit(it)
                }
            }
        }
    }

    /**
     * The confirm and edit views share one state: enabled at full alpha with an entity, and
     * disabled at half alpha without one. The confirm view changes its text color, and the edit
     * view swaps its background drawable.
     */
    private fun updateButtonStates() {
        if (entity != null) {
            getBindView().unitView.setTextColor(QuoteFormatUtils.getContextColor(context, R.color.text_enabled))
            getBindView().unitView.isEnabled = true
            getBindView().unitView.alpha = 1f

            getBindView().valueView.setBackgroundResource(R.drawable.bg_button_enabled)
            getBindView().valueView.isEnabled = true
            getBindView().valueView.alpha = 1f
        } else {
            getBindView().unitView.setTextColor(QuoteFormatUtils.getContextColor(context, R.color.text_disabled))
            getBindView().unitView.isEnabled = false
            getBindView().unitView.alpha = 0.5f

            getBindView().valueView.setBackgroundResource(R.drawable.bg_button_disabled)
            getBindView().valueView.alpha = 0.5f
            getBindView().valueView.isEnabled = false
        }
    }

    /**
     * The entity is cleared after the base dismiss, so each showing starts with both actions
     * disabled until setEntity supplies a new entity.
     */
    override fun onDismiss() {
        super.onDismiss()
        entity = null
        updateButtonStates()
    }


    /**
     * onConfirm and onEdit receive the held entity, and onCancel takes no argument.
     */
    interface OnWarningDrawListener {
        fun onConfirm(entity: OrderEntity)
        fun onEdit(entity: OrderEntity)
        fun onCancel()
    }

}
