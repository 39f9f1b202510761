/*
 * Lets the user set the risk-value reminder threshold with a seek bar. It fills the bar and both
 * text views from the stored setting, then saves each new progress value as the bar moves.
 */
package com.peltalix.www.activity

import android.os.Bundle
import android.widget.SeekBar
import com.peltalix.www.R
import com.peltalix.www.app.getRiskSetting
import com.peltalix.www.app.setRiskSetting
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.databinding.SeekBarBinding

/**
 * 风险值提醒
 */
class RiskNoticeSetting(private val layoutRes: Int = R.layout.L) : BaseActivity<SeekBarBinding>() {

    override fun getLayoutRes(): Int = layoutRes

    /**
     * 用已保存的风险值初始化SeekBar及文字，并设置拖动监听
     */
    override fun initView(savedInstanceState: Bundle?) {
        bindingView.progressBar.progress = getRiskSetting()
        bindingView.subtitleText.text = "${getString(R.string.M1)}：${getRiskSetting()}%"
        bindingView.valueText.text = getString(R.string.W0, "${getRiskSetting()}%")
        // The listener is attached after the initial progress is set, so loading the stored value
        // does not trigger a save.
        bindingView.progressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                bindingView.progressBar.progress = progress
                bindingView.subtitleText.text = "${getString(R.string.M1)}：$progress%"
                bindingView.valueText.text = getString(R.string.W0, "${progress}%")
                // Saves on every progress change, user-driven or not, so dragging from 20 to 35
                // stores each value passed along the way.
                setRiskSetting(progress)
            }

            // Progress changes alone drive updates and saving, so touch start and stop need no
            // handling.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    override fun initData() {
    }

    override fun network(status: Int) {
    }
}
