/*
 * A centered upload dialog that switches between a progress view, a ready view and an error view.
 * An integer mode tracks which view is on screen: 0 for progress, 1 for ready, 2 for error. Each
 * show method rewrites the labels and changes visibility only when it enters a new mode, so
 * repeated calls stay cheap. The progress value and percent text still update on every
 * showProgress call.
 */
package com.peltalix.www.popwindow

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.peltalix.www.R
import com.peltalix.www.databinding.CircleProgressBinding
import com.peltalix.www.utils.QuoteFormatUtils
import razerdp.basepopup.BasePopupWindow

class UploadPopWindow(mContext: Context) : BasePopupWindow(mContext,
    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT), View.OnClickListener {

    private val bindingLazy: CircleProgressBinding by lazy {
        DataBindingUtil.inflate<CircleProgressBinding>(LayoutInflater.from(getPopContext()), R.layout.y1,
            null, false)
    }

    private val context = mContext
    /**
     * The field starts at 0, which is also the progress mode. The progress labels are therefore
     * rewritten only after showReadyState or showErrorState has run.
     */
    private var state: Int = 0

    init {
        setContentView(getBindView().root)
        setPopupGravity(Gravity.CENTER)
        setOverlayMask(true)

        getBindView().titleText.setOnClickListener(this)
    }

    private fun getBindView(): CircleProgressBinding {
        return bindingLazy
    }

    fun getPopContext() = context

    @SuppressLint("SetTextI18n")
    fun showProgress(progress: Int) {
        getBindView().progressView.setProgress(progress)
        getBindView().subtitleText.text = "$progress%"

        if (state != 0) {
            state = 0
            // This runs only when coming back from the ready or error mode. It hides titleText and
            // shows the progress container again.
            getBindView().labelText.text = QuoteFormatUtils.getStringOrEmpty(getContext(), R.string.upload_progress_title)
            getBindView().percentText.text = QuoteFormatUtils.getStringOrEmpty(getContext(), R.string.upload_progress_message)
            getBindView().progressContainer.visibility = View.VISIBLE
            getBindView().titleText.visibility = View.GONE
        }
    }

    /**
     * The progress container is hidden, and titleText shows the ready button text and becomes
     * visible. Repeated calls do nothing.
     */
    fun showReadyState() {
        if (state != 1) {
            state = 1
            getBindView().labelText.text = QuoteFormatUtils.getStringOrEmpty(getContext(), R.string.upload_ready_title)
            getBindView().percentText.text = QuoteFormatUtils.getStringOrEmpty(getContext(), R.string.upload_ready_message)
            getBindView().progressContainer.visibility = View.GONE
            getBindView().titleText.text = QuoteFormatUtils.getStringOrEmpty(getContext(), R.string.upload_ready_button)
            getBindView().titleText.visibility = View.VISIBLE
        }
    }

    /**
     * The layout matches the ready mode but uses the error strings. A later showProgress switches
     * back to progress.
     */
    fun showErrorState() {
        if (state != 2) {
            state = 2
            getBindView().labelText.text = QuoteFormatUtils.getStringOrEmpty(getContext(), R.string.upload_error_title)
            getBindView().percentText.text = QuoteFormatUtils.getStringOrEmpty(getContext(), R.string.upload_error_message)
            getBindView().progressContainer.visibility = View.GONE
            getBindView().titleText.text = QuoteFormatUtils.getStringOrEmpty(getContext(), R.string.upload_error_button)
            getBindView().titleText.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View) {
        // The dialog closes only for id M7. This class registers the click listener only on
        // titleText.
        when (v.id) {
            R.id.M7 -> {
                dismiss()
            }
        }
    }

}
