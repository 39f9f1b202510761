/*
 * A centered dialog that offers a choice between two order entities and reports the chosen one to
 * a listener. Callers hand in the entities with setEntities and the callback with setListener
 * before the dialog is tapped. onClick first dismisses the dialog, then matches the clicked view
 * id and passes the matching stored entity to the listener. Showing and hiding scale the dialog
 * from and to its center over 300 ms.
 */
package com.peltalix.www.popwindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.databinding.DataBindingUtil
import com.github.brivelio.entities.OrderEntity
import com.peltalix.www.R
import com.peltalix.www.databinding.TripleTextBinding
import razerdp.basepopup.BasePopupWindow

class SaveLinePopWindow(mContext: Context) : BasePopupWindow(mContext,
    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT), View.OnClickListener {

    private val bindingLazy: TripleTextBinding by lazy {
        // getPopContext() returns the context field, which is set before init first reads this
        // binding.
        DataBindingUtil.inflate<TripleTextBinding>(LayoutInflater.from(getPopContext()), R.layout.v1, null,
            false)
    }

    private val context = mContext
    /**
     * Either entity may stay null, and then its choice does nothing when tapped.
     */
    private var currentEntity: OrderEntity? = null
    private var nextEntity: OrderEntity? = null
    private var listener: OnSaveLineListener? = null

    init {
        setContentView(getBindView().root)
        setOverlayMask(true)
        setPopupGravity(Gravity.CENTER)
        // Outside taps are not delivered to the views underneath while the dialog is up.
        setOutSideTouchable(false)

        getBindView().firstText.setOnClickListener(this)
        getBindView().secondText.setOnClickListener(this)
    }

    private fun getBindView(): TripleTextBinding {
        return bindingLazy
    }

    fun getPopContext() = context

    override fun onCreateDismissAnimation(): Animation {
        // Shrinks both axes from full size to zero around the view's center.
        val scaleAnimation = ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        scaleAnimation.duration = 300L
        return scaleAnimation

    }

    override fun onCreateShowAnimation(): Animation {
        val scaleAnimation = ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        scaleAnimation.duration = 300L
        return scaleAnimation

    }

    /**
     * curEntity defaults to null, so a caller can offer only the next entity, and the current
     * choice then reports nothing. Each call replaces both stored values.
     */
    fun setEntities(curEntity: OrderEntity? = null, nextEntity: OrderEntity) {
        this.currentEntity = curEntity
        this.nextEntity = nextEntity

    }

    fun setListener(onCallback: OnSaveLineListener) {
        this.listener = onCallback
    }

    override fun onClick(v: View?) {
        // The dialog closes on any click before the id is checked, even one that matches neither
        // branch.
        dismiss()
        when (v?.id) {
            R.id.q0 -> {
                // The callback fires only when both the entity and the listener are set. Otherwise
                // the tap only closes the dialog.
                currentEntity?.let { listener?.onCurrentSelected(it) }
            }
            R.id.u1 -> {
                nextEntity?.let { listener?.onNextSelected(it) }
            }
        }
    }

    /**
     * Each callback receives the entity that was stored for that choice.
     */
    interface OnSaveLineListener {
        fun onCurrentSelected(entity: OrderEntity)
        fun onNextSelected(entity: OrderEntity)
    }

}
