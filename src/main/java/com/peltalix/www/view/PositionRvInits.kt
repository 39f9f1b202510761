/*
 * Small function objects used by PositionRv. Five inflaters each create one binding and attach its
 * root to the PositionRv, and five global-layout listeners match the list adapters one each. An
 * inflater adds a fresh copy of its layout every time it is invoked, so each one should back a
 * single lazy property.
 */
package com.peltalix.www.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.peltalix.www.R
import com.peltalix.www.adapter.OrderRecordAdapter
import com.peltalix.www.adapter.PositionAdapter
import com.peltalix.www.adapter.TradeRecordAdapter
import com.peltalix.www.adapter.TradeRecordAdapter2
import com.peltalix.www.adapter.UserTradeDetailAdapter
import com.peltalix.www.databinding.LinearListBinding
import com.peltalix.www.databinding.PositionRvBinding2
import com.peltalix.www.databinding.RecyclerListBinding
import com.peltalix.www.databinding.RecyclerPanelBinding2
import com.peltalix.www.databinding.ScrollListBinding

// PositionRv's lazy bindings: each header inflates into the table on first access, as ConditionRv's do.

internal class BindViewInit(private val context: Context, private val parent: PositionRv) : () -> PositionRvBinding2 {
    /**
     * DataBindingUtil.inflate with attachToParent true adds the root of layout E1 to parent and
     * returns its binding.
     */
    override fun invoke(): PositionRvBinding2 = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.E1, parent, true)
}

internal class EntrustLoadBindViewInit(private val context: Context, private val parent: PositionRv) : () -> LinearListBinding {
    /**
     * The generated inflate with true attaches the list's root to parent.
     */
    override fun invoke(): LinearListBinding = LinearListBinding.inflate(LayoutInflater.from(context), parent, true)
}

internal class EntrustBindViewInit(private val context: Context, private val parent: PositionRv) : () -> ScrollListBinding {
    override fun invoke(): ScrollListBinding = ScrollListBinding.inflate(LayoutInflater.from(context), parent, true)
}

internal class UserTradeDetailBindViewInit(private val context: Context, private val parent: PositionRv) : () -> RecyclerListBinding {
    /**
     * Same pattern through the binding's inflateWithParent, passing parent and true.
     */
    override fun invoke(): RecyclerListBinding = RecyclerListBinding.inflateWithParent(LayoutInflater.from(context), parent, true)
}

internal class StopProfitLossBindViewInit(private val context: Context, private val parent: PositionRv) : () -> RecyclerPanelBinding2 {
    /**
     * Same pattern through inflateViewAttached, passing parent and true.
     */
    override fun invoke(): RecyclerPanelBinding2 = RecyclerPanelBinding2.inflateViewAttached(LayoutInflater.from(context), parent, true)
}

// The layout listeners PositionRv adds per adapter; like ConditionRv's adapterLayoutListenerN they do nothing on layout.

internal class GlobalLayoutListener1(layoutManager: LinearLayoutManager, adapter: PositionAdapter, target: PositionRv) :
    ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * The constructor arguments are plain parameters, not properties, so once constructed the
     * listener holds no reference to the layout manager, adapter or PositionRv.
     */
    override fun onGlobalLayout() {}
}

internal class GlobalLayoutListener2(layoutManager: LinearLayoutManager, adapter: TradeRecordAdapter, target: PositionRv) :
    ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Matches the TradeRecordAdapter list and, like the first listener, keeps none of its
     * arguments.
     */
    override fun onGlobalLayout() {}
}

internal class GlobalLayoutListener3(layoutManager: LinearLayoutManager, adapter: TradeRecordAdapter2, target: PositionRv) :
    ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Matches the TradeRecordAdapter2 list and keeps none of its arguments.
     */
    override fun onGlobalLayout() {}
}

internal class GlobalLayoutListener4(layoutManager: LinearLayoutManager, adapter: UserTradeDetailAdapter, target: PositionRv) :
    ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Matches the UserTradeDetailAdapter list and keeps none of its arguments.
     */
    override fun onGlobalLayout() {}
}

internal class GlobalLayoutListener5(layoutManager: LinearLayoutManager, adapter: OrderRecordAdapter, target: PositionRv) :
    ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Matches the OrderRecordAdapter list and keeps none of its arguments.
     */
    override fun onGlobalLayout() {}
}
