/*
 * Shows a centred, masked confirm-or-cancel popup. Taps are sent by view id to the AuthCallback
 * held in listener. The layout is inflated lazily the first time bindView is read, which init
 * triggers after assigning context. Nothing in this class reads payload. Opening and closing scale
 * the popup around its centre over 300 ms.
 */
package com.peltalix.www.popwindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.databinding.DataBindingUtil
import com.peltalix.www.R
import com.peltalix.www.databinding.AuthPopBinding
import razerdp.basepopup.BasePopupWindow

class AuthPopWindow(mContext: Context) :
    BasePopupWindow(mContext, WRAP_CONTENT, WRAP_CONTENT), View.OnClickListener{

    var listener:AuthCallback?=null


    /**
     * The inflater reads this class's context field, so the binding must not be read before init
     * assigns it.
     */
    private val bindingLazy = lazy {
        DataBindingUtil.inflate<AuthPopBinding>(
            LayoutInflater.from(
                context
            ), R.layout.c1, null, false
        )
    }
    private val bindView:AuthPopBinding by bindingLazy
    private val context:Context

    var payload:Any?=null

    interface AuthCallback{
        fun onConfirm()
        fun onCancel()
    }

    override fun onCreateDismissAnimation(): Animation {
        // The popup shrinks to nothing on both axes, pivoting on its own centre.
        val scaleAnimation = ScaleAnimation(
            1.0f,
            0.0f,
            1.0f,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        scaleAnimation.duration = 300
        return scaleAnimation
    }

    override fun onCreateShowAnimation(): Animation {
        // This reverses the dismiss animation, growing from nothing to full size.
        val scaleAnimation = ScaleAnimation(
            0.0f,
            1.0f,
            0.0f,
            1.0f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        scaleAnimation.duration = 300
        return scaleAnimation
    }

    /**
     * A null listener turns every tap into a no-op, and ids other than the two checked here are
     * ignored.
     */
    override fun onClick(v: View) {
        val id = v.id
        if(id==R.id.tv_auth_confirm){
            listener?.onConfirm()
        }else if(id==R.id.tv_auth_cancel){
            listener?.onCancel()
        }
    }

    init {
        // This must run before setContentView reads bindView, since that first read is what
        // inflates the layout.
        context = mContext
        setContentView(bindView.root)
        setOverlayMask(true)
        setPopupGravity(Gravity.CENTER)
        bindView.titleView.setOnClickListener(this)
        bindView.subtitleView.setOnClickListener(this)
    }
}
