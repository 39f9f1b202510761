/*
 * Lets the user pick one of fifteen chart indicators, edit its numeric parameters, and then save
 * or reset them in IndicatorParamStore. The left list (nameAdapter) decides which parameter list
 * the right list (paramAdapter) shows. Tapping a parameter row marks it selected, records its
 * index and text, and opens keyboardPopup with an allowed-range hint; the popup's listener is an
 * IndexParameterKeyListener built with this activity. The I6 click branch checks every row's
 * changeValue against its bounds, then writes the rows to the store under the selected indicator.
 * The v6 branch clears every stored changeValue for that indicator and reloads the list.
 */
package com.peltalix.www.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.peltalix.www.R
import com.peltalix.www.adapter.NameSelectAdapter2
import com.peltalix.www.adapter.ParamAdapter
import com.peltalix.www.app.IndicatorParamStore
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.bean.IndexParameterBean
import com.peltalix.www.bean.NameSelectBean
import com.peltalix.www.databinding.BackViewListBinding3
import com.peltalix.www.popwindow.KeyboardEditPopWindow
import com.peltalix.www.utils.QuoteFormatUtils

/**
 * Silences the lint warning for the full-list notifyDataSetChanged refreshes done in both click
 * listeners.
 */
@SuppressLint("NotifyDataSetChanged")
class IndexParameterActivity(private val layoutRes: Int = R.layout.w) : BaseActivity<BackViewListBinding3>(), View.OnClickListener {
    /**
     * The order here is the order shown in the left list. Only the first entry starts selected,
     * matching selectedNameIndex = 0 and the MA parameters loaded in initView. Names must match
     * the string keys in the when blocks below, or tapping, saving or resetting that entry does
     * nothing.
     */
    private val nameSelectBeans = mutableListOf(
        NameSelectBean("MA", "", true),
        NameSelectBean("BBI", "", false),
        NameSelectBean("EMA", "", false),
        NameSelectBean("PUBU", "", false),
        NameSelectBean("BOLL", "", false),
        NameSelectBean("SAR", "", false),
        NameSelectBean("MACD", "", false),
        NameSelectBean("RSI", "", false),
        NameSelectBean("BIAS", "", false),
        NameSelectBean("PSY", "", false),
        NameSelectBean("KDJ", "", false),
        NameSelectBean("WR", "", false),
        NameSelectBean("CR", "", false),
        NameSelectBean("DMA", "", false),
        NameSelectBean("CCI", "", false),
    )

      /**
       * Position in nameAdapter of the indicator whose parameters are on screen; onClick reads it
       * to choose which store getter and setter to use.
       */
      internal var selectedNameIndex = 0

      /**
       * Lazy, like paramAdapter and keyboardPopup, so the listener can refer to those two and each
       * is built on first use.
       */
      internal val nameAdapter: NameSelectAdapter2 by lazy {
        NameSelectAdapter2(null).apply {
            // On a tap, this closes the keyboard, moves the single selection flag to the tapped
            // row, then replaces the right list with that indicator's stored parameters. Example:
            // tapping position 6 (MACD) sets select true only on index 6 and loads
            // getMacdParams().
            setOnItemClickListener { _, _, position ->
                if (keyboardPopup.isShowing()) {
                    // Dismissed because the parameter list it was opened for is about to be
                    // replaced.
                    keyboardPopup.dismiss()
                }
                selectedNameIndex = position
                // Afterwards exactly one entry has select true, and notifyDataSetChanged redraws
                // every row.
                repeat(nameAdapter.data.size) { i ->
                    nameAdapter.data[i].select = i == position
                }
                nameAdapter.notifyDataSetChanged()
                // A name with no matching branch leaves the right list as it was.
                when (nameAdapter.getItem(position).name) {
                    "MA" -> {
                        paramAdapter.setList(IndicatorParamStore.getMaParams())
                    }
                    "BBI" -> {
                        paramAdapter.setList(IndicatorParamStore.getBbiParams())
                    }
                    "EMA" -> {
                        paramAdapter.setList(IndicatorParamStore.getEmaParams())
                    }
                    "BOLL" -> {
                        paramAdapter.setList(IndicatorParamStore.getBollParams())
                    }
                    "MACD" -> {
                        paramAdapter.setList(IndicatorParamStore.getMacdParams())
                    }
                    "KDJ" -> {
                        paramAdapter.setList(IndicatorParamStore.getKdjParams())
                    }
                    "RSI" -> {
                        paramAdapter.setList(IndicatorParamStore.getRsiParams())
                    }
                    "WR" -> {
                        paramAdapter.setList(IndicatorParamStore.getWrParams())
                    }
                    "BIAS" -> {
                        paramAdapter.setList(IndicatorParamStore.getBiasParams())
                    }
                    "CCI" -> {
                        paramAdapter.setList(IndicatorParamStore.getCciParams())
                    }
                    "PSY" -> {
                        paramAdapter.setList(IndicatorParamStore.getPsyParams())
                    }
                    "DMA" -> {
                        paramAdapter.setList(IndicatorParamStore.getDmaParams())
                    }
                    "PUBU" -> {
                     paramAdapter.setList(IndicatorParamStore.getPubuParams())
                    }
                    "SAR" -> {
                     paramAdapter.setList(IndicatorParamStore.getSarParams())
                    }
                    "CR" -> {
                     paramAdapter.setList(IndicatorParamStore.getCrParams())
                    }
                    else -> {
                    }
                }

            }
        }

    }
    /**
     * Holds the text of the m2 view of the last tapped parameter row; both onClick branches empty
     * it.
     */
    val selectedName = StringBuilder("")
    /**
     * Index in paramAdapter of the last tapped row, set on every tap.
     */
    internal var selectedParamIndex = 0
    internal val paramAdapter: ParamAdapter by lazy {
        ParamAdapter(null).apply {
            // Marks the tapped row as the only selected one, records its index and displayed text,
            // builds the range hint, and shows the keyboard unless it is already open.
            setOnItemClickListener { _, _, i ->
                repeat(paramAdapter.data.size) { ind ->
                    paramAdapter.data[ind].select = ind == i
                }

                val chartParamLevelBean: IndexParameterBean = paramAdapter.data[i]
                paramAdapter.notifyDataSetChanged()
                selectedName.setLength(0)
                // The text comes from the row's m2 view as drawn, not from the bean, and the cast
                // expects that view to be a TextView.
                val textView = paramAdapter.getViewByPosition(i, R.id.m2) as TextView
                selectedName.append(textView.text.toString())
                selectedParamIndex = i
                // A maxValue of 0 means the row has only a lower bound. The hint then uses i1 with
                // minValue alone; otherwise it uses j1 with minValue and maxValue, both placed
                // after A9 and a full-width colon. Example: min 1, max 0 gives A9 + "：" + i1(1).
                val tips =   if (chartParamLevelBean.maxValue.toInt()==0) getString(R.string.A9)+"："+getString(
                    R.string.i1,chartParamLevelBean.minValue) else getString(R.string.A9)+"："+getString(R.string.j1,
                    chartParamLevelBean.minValue,chartParamLevelBean.maxValue)


                keyboardPopup.setContent(tips)
                // If the popup is already open, only its content changes, so tapping another row
                // updates the hint without reopening it.
                if (!keyboardPopup.isShowing()) keyboardPopup.showPopupWindow()
            }
        }
    }
    internal val keyboardPopup by lazy {
        KeyboardEditPopWindow(this).apply {
            updateKeyboardLayout(1) // whole numbers: no price types, no point key
            setListener(IndexParameterKeyListener(this@IndexParameterActivity))
        }
    }

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    /**
     * Both lists get vertical LinearLayoutManagers. The right list starts with the MA parameters
     * to match the MA entry preselected in nameSelectBeans. Title and subtitle clicks go to
     * onClick, which branches on the view id.
     */
    override fun initView(savedInstanceState: Bundle?) {
        bindingView.recyclerView.layoutManager = LinearLayoutManager(this)
        bindingView.secondRecyclerView.layoutManager = LinearLayoutManager(this)
        bindingView.recyclerView.adapter = nameAdapter
        nameAdapter.setList(nameSelectBeans)
        bindingView.secondRecyclerView.adapter = paramAdapter
        paramAdapter.setList(IndicatorParamStore.getMaParams())

        bindingView.subtitleText.setOnClickListener(this)
        bindingView.titleText.setOnClickListener(this)
    }

    override fun initData() {
    }

    override fun network(status: Int) {
    }

    /**
     * Two ids are handled; any other id does nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // Validates, then saves. The returns inside run and forEach are non-local returns from
            // onClick because both functions are inline. So the first failing row shows a message
            // and stops before anything is written to the store.
            R.id.I6 -> {
                selectedName.setLength(0)
                // Taken from selectedNameIndex, so it names the indicator whose rows are currently
                // in paramAdapter.
                val  nameSelectBean  = nameAdapter.getItem(selectedNameIndex)
                run {// 判断逻辑数值填错了
                    val  paramList =  paramAdapter.data
                    paramList.forEach {
                        // The same range hint as in the row-tap listener; it is appended after any
                        // error message.
                        val tips =
                            if (it.maxValue.toInt() == 0) getString(R.string.A9) + "：" + getString(
                                R.string.i1,
                                it.minValue
                            ) else getString(R.string.A9) + "：" + getString(
                                R.string.j1,
                                it.minValue,
                                it.maxValue
                            )

                        // Per row, an empty changeValue is not checked and is saved as is. A
                        // nonzero value must lie within minValue and maxValue, or only be at least
                        // minValue when maxValue is 0. "0" is rejected when there is an upper
                        // bound, or when minValue is above 0. Example, min 5 and max 120: "3",
                        // "121" and "0" fail, while "60" and "" pass.
                        if (it.changeValue.isNotEmpty() && it.changeValue.toInt() != 0) {
                            if (it.maxValue.toInt() != 0) {
                                if (it.changeValue.toInt() < it.minValue.toInt() || it.changeValue.toInt() > it.maxValue.toInt()) {
                                    // The message is x0 filled with w0 plus the row name and the
                                    // entered text, followed by the range hint.
                                    val tip: String = getString(
                                        R.string.x0,
                                        getString(R.string.w0) + it.name,
                                        it.changeValue
                                    )
                                    QuoteFormatUtils.showMessage(tip + tips)
                                    // Leaves onClick entirely, so no store write and no z0 message
                                    // happen.
                                    return
                                }
                            } else {
                                // With maxValue 0 only the lower bound applies. Example, min 2:
                                // "1" fails and "500" passes.
                                if (it.changeValue.toInt() < it.minValue.toInt() ) {
                                    val tip: String = getString(
                                        R.string.x0,
                                        getString(R.string.w0) + it.name,
                                        it.changeValue
                                    )
                                    QuoteFormatUtils.showMessage(tip + tips)
                                    return
                                }
                            }


                        } else  if (it.changeValue == "0"){
                            // When maxValue and minValue are both 0, "0" falls through both checks
                            // and is accepted.
                            if (it.maxValue.toInt() != 0) {
                                val tip: String = getString(
                                    R.string.x0,
                                    getString(R.string.w0) + it.name,
                                    it.changeValue
                                )
                                QuoteFormatUtils.showMessage(tip + tips)
                                return
                            } else {
                                if (it.minValue.toInt()>0){
                                    val tip: String = getString(
                                        R.string.x0,
                                        getString(R.string.w0) + it.name,
                                        it.changeValue
                                    )
                                    QuoteFormatUtils.showMessage(tip + tips)
                                    return
                                }
                            }


                        }
                    }

                }
                // Reached only when every row passed. Each branch stores copies with select
                // cleared, so the highlight is never persisted, while the adapter's own rows keep
                // their flags.
                when (nameSelectBean.name) {
                    "MA" -> {
                        IndicatorParamStore.setMaParams( paramAdapter.data.map { it.copy(select = false)}.toMutableList())
                    }
                    "BBI" -> {
                        IndicatorParamStore.setBbiParams( paramAdapter.data.map { it.copy(select = false)}.toMutableList())
                    }
                    "EMA" -> {
                        IndicatorParamStore.setEmaParams( paramAdapter.data.map { it.copy(select = false)}.toMutableList())
                    }
                    "BOLL" -> {
                        IndicatorParamStore.setBollParams( paramAdapter.data.map { it.copy(select = false)}.toMutableList())
                    }
                    "MACD" -> {
                        IndicatorParamStore.setMacdParams( paramAdapter.data.map { it.copy(select = false)}.toMutableList())
                    }
                    "KDJ" -> {
                        IndicatorParamStore.setKdjParams( paramAdapter.data.map { it.copy(select = false)}.toMutableList())
                    }
                    "RSI" -> {
                        IndicatorParamStore.setRsiParams( paramAdapter.data.map { it.copy(select = false)}.toMutableList())
                    }
                    "WR" -> {
                        IndicatorParamStore.setWrParams( paramAdapter.data.map { it.copy(select = false)}.toMutableList())
                    }
                    "BIAS" -> {
                        IndicatorParamStore.setBiasParams( paramAdapter.data.map { it.copy(select = false)}.toMutableList())
                    }
                    "CCI" -> {
                        IndicatorParamStore.setCciParams( paramAdapter.data.map { it.copy(select = false)}.toMutableList())
                    }
                    "PSY" -> {
                        IndicatorParamStore.setPsyParams( paramAdapter.data.map { it.copy(select = false)}.toMutableList())
                    }
                    "DMA" -> {
                        IndicatorParamStore.setDmaParams( paramAdapter.data.map { it.copy(select = false)}.toMutableList())
                    }
                    "PUBU" -> {
                        IndicatorParamStore.setPubuParams( paramAdapter.data.map { it.copy(select = false)}.toMutableList())
                    }
                    "SAR" -> {
                        IndicatorParamStore.setSarParams( paramAdapter.data.map { it.copy(select = false)}.toMutableList())
                    }
                    "CR" -> {
                        IndicatorParamStore.setCrParams( paramAdapter.data.map { it.copy(select = false)}.toMutableList())
                    }
                    else -> {
                    }

                }
                // Shown after any pass that gets this far, including when the name matched no
                // branch and nothing was written.
                QuoteFormatUtils.showMessage(getString(R.string.z0))

            }

            // Reset clears changeValue and selection on every stored row for the current indicator
            // and writes the list back. It then reloads the adapter from the store so the screen
            // shows the cleared rows.
            R.id.v6 -> {
                selectedName.setLength(0)
                when (nameAdapter.getItem(selectedNameIndex).name) {
                    "MA" -> {
                        // The safe calls keep a null stored list null. The adapter receives the
                        // list read back from the store, not the mapped copy directly.
                        IndicatorParamStore.setMaParams(IndicatorParamStore.getMaParams()?.map { it.copy(changeValue = "", select = false) }?.toMutableList())
                        paramAdapter.setList(IndicatorParamStore.getMaParams())
                    }
                    "BBI" -> {
                        IndicatorParamStore.setBbiParams(IndicatorParamStore.getBbiParams()?.map { it.copy(changeValue = "", select = false)}?.toMutableList())
                        paramAdapter.setList(IndicatorParamStore.getBbiParams())
                    }
                    "EMA" -> {
                        IndicatorParamStore.setEmaParams(IndicatorParamStore.getEmaParams()?.map {  it.copy(changeValue = "", select = false)}?.toMutableList())
                        paramAdapter.setList(IndicatorParamStore.getEmaParams())
                    }
                    "BOLL" -> {
                        IndicatorParamStore.setBollParams(IndicatorParamStore.getBollParams()?.map {    it.copy(changeValue = "", select = false)}?.toMutableList())
                        paramAdapter.setList(IndicatorParamStore.getBollParams())
                    }
                    "MACD" -> {
                        IndicatorParamStore.setMacdParams(IndicatorParamStore.getMacdParams()?.map {    it.copy(changeValue = "", select = false)}?.toMutableList())
                        paramAdapter.setList(IndicatorParamStore.getMacdParams())
                    }
                    "KDJ" -> {
                        IndicatorParamStore.setKdjParams(IndicatorParamStore.getKdjParams()?.map {    it.copy(changeValue = "", select = false)}?.toMutableList())
                        paramAdapter.setList(IndicatorParamStore.getKdjParams())
                    }
                    "RSI" -> {
                        IndicatorParamStore.setRsiParams(IndicatorParamStore.getRsiParams()?.map {   it.copy(changeValue = "", select = false)}?.toMutableList())
                        paramAdapter.setList(IndicatorParamStore.getRsiParams())
                    }
                    "WR" -> {
                        IndicatorParamStore.setWrParams(IndicatorParamStore.getWrParams()?.map {  it.copy(changeValue = "", select = false)}?.toMutableList())
                        paramAdapter.setList(IndicatorParamStore.getWrParams())
                    }
                    "BIAS" -> {
                        IndicatorParamStore.setBiasParams(IndicatorParamStore.getBiasParams()?.map { it.copy(changeValue = "", select = false)}?.toMutableList())
                        paramAdapter.setList(IndicatorParamStore.getBiasParams())
                    }
                    "CCI" -> {
                        IndicatorParamStore.setCciParams(IndicatorParamStore.getCciParams()?.map {    it.copy(changeValue = "", select = false)}?.toMutableList())
                        paramAdapter.setList(IndicatorParamStore.getCciParams())
                    }
                    "PSY" -> {
                        IndicatorParamStore.setPsyParams(IndicatorParamStore.getPsyParams()?.map {    it.copy(changeValue = "", select = false)}?.toMutableList())
                        paramAdapter.setList(IndicatorParamStore.getPsyParams())
                    }
                    "DMA" -> {
                        IndicatorParamStore.setDmaParams(IndicatorParamStore.getDmaParams()?.map {     it.copy(changeValue = "", select = false)}?.toMutableList())
                        paramAdapter.setList(IndicatorParamStore.getDmaParams())
                    }
                    "PUBU" -> {
                        IndicatorParamStore.setPubuParams(IndicatorParamStore.getPubuParams()?.map {    it.copy(changeValue = "", select = false)}?.toMutableList())
                        paramAdapter.setList(IndicatorParamStore.getPubuParams())
                    }
                    "SAR" -> {
                        IndicatorParamStore.setSarParams(IndicatorParamStore.getSarParams()?.map {     it.copy(changeValue = "", select = false)}?.toMutableList())
                        paramAdapter.setList(IndicatorParamStore.getSarParams())
                    }
                    "CR" -> {
                        IndicatorParamStore.setCrParams(IndicatorParamStore.getCrParams()?.map {  it.copy(changeValue = "", select = false)}?.toMutableList())
                        paramAdapter.setList(IndicatorParamStore.getCrParams())
                    }
                    else -> {
                    }

                }
            }
        }
    }
}
