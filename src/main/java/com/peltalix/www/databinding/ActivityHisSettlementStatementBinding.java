/*
 * Holds the views of the settlement statement layout in public final fields and offers static
 * methods to inflate R.layout.v or bind an existing hierarchy of it. The protected constructor,
 * reached through a subclass since the class is abstract, stores the views it is given by
 * position. These include many TextViews, four ConditionRv lists each paired with a count
 * TextView, tvEmptyStatement and the llFundStatement scroll view. This class sets no text, list
 * content or visibility on any of them.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

/**
 * Binding of the past settlement statements (R.layout.v).
 */
public abstract class ActivityHisSettlementStatementBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvUserId;

  @NonNull
  public final com.peltalix.www.view.BackView backView;

  @NonNull
  public final android.widget.TextView tvBzj;

  @NonNull
  public final android.widget.TextView tvPositionGainLoss;

  @NonNull
  public final android.widget.TextView tvDcl;

  @NonNull
  public final android.widget.TextView tvBaseCurrency;

  /**
   * btnSearch is a TextView rather than a Button; click handling goes through the View listener
   * methods it shares with any view.
   */
  @NonNull
  public final android.widget.TextView btnSearch;

  /**
   * ivDateSelector is declared as a FrameLayout, not an ImageView, so code that uses it gets
   * ViewGroup methods, and a cast to ImageView would fail.
   */
  @NonNull
  public final android.widget.FrameLayout ivDateSelector;

  @NonNull
  public final android.widget.TextView tvDtqy;

  @NonNull
  public final android.widget.TextView tvDate;

  @NonNull
  public final android.widget.TextView tvSxf;

  @NonNull
  public final android.widget.TextView tvKyzj;

  @NonNull
  public final android.widget.RelativeLayout rlTitle;

  /**
   * Each ConditionRv list has a count TextView just before it: tvOffsetDealRecordCount with
   * rvOffsetDealRecord, tvPositionCollectCount with rvPositionCollect, tvPositionRecordCount with
   * rvPositionRecord, and tvDealRecordCount with rvDealRecord. Nothing here keeps a count and its
   * list in step.
   */
  @NonNull
  public final android.widget.TextView tvOffsetDealRecordCount;

  @NonNull
  public final com.peltalix.www.view.ConditionRv rvOffsetDealRecord;

  @NonNull
  public final android.widget.TextView tvOffsetGainLoss;

  @NonNull
  public final android.widget.TextView tvPositionCollectCount;

  @NonNull
  public final com.peltalix.www.view.ConditionRv rvPositionCollect;

  @NonNull
  public final android.widget.TextView tvPositionRecordCount;

  @NonNull
  public final com.peltalix.www.view.ConditionRv rvPositionRecord;

  /**
   * tvEmptyStatement and llFundStatement are both held here and this class hides neither, so any
   * switch between them is done through these fields.
   */
  @NonNull
  public final android.widget.TextView tvEmptyStatement;

  @NonNull
  public final android.widget.TextView tvFxd;

  @NonNull
  public final android.widget.TextView tvYdBalance;

  @NonNull
  public final androidx.core.widget.NestedScrollView llFundStatement;

  @NonNull
  public final android.widget.TextView tvStatementDate;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvDealRecordCount;

  @NonNull
  public final com.peltalix.www.view.ConditionRv rvDealRecord;

  /**
   * Twenty-eight views are matched to fields by position, twenty of them TextViews, so a swapped
   * pair compiles but stores the wrong view under each name.
   */
  protected ActivityHisSettlementStatementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvUserId,
      com.peltalix.www.view.BackView backView,
      android.widget.TextView tvBzj,
      android.widget.TextView tvPositionGainLoss,
      android.widget.TextView tvDcl,
      android.widget.TextView tvBaseCurrency,
      android.widget.TextView btnSearch,
      android.widget.FrameLayout ivDateSelector,
      android.widget.TextView tvDtqy,
      android.widget.TextView tvDate,
      android.widget.TextView tvSxf,
      android.widget.TextView tvKyzj,
      android.widget.RelativeLayout rlTitle,
      android.widget.TextView tvOffsetDealRecordCount,
      com.peltalix.www.view.ConditionRv rvOffsetDealRecord,
      android.widget.TextView tvOffsetGainLoss,
      android.widget.TextView tvPositionCollectCount,
      com.peltalix.www.view.ConditionRv rvPositionCollect,
      android.widget.TextView tvPositionRecordCount,
      com.peltalix.www.view.ConditionRv rvPositionRecord,
      android.widget.TextView tvEmptyStatement,
      android.widget.TextView tvFxd,
      android.widget.TextView tvYdBalance,
      androidx.core.widget.NestedScrollView llFundStatement,
      android.widget.TextView tvStatementDate,
      android.widget.TextView tvTitle,
      android.widget.TextView tvDealRecordCount,
      com.peltalix.www.view.ConditionRv rvDealRecord) {
    // _localFieldCount passes straight to ViewDataBinding, which sizes its table of observed
    // fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvUserId = tvUserId;
    this.backView = backView;
    this.tvBzj = tvBzj;
    this.tvPositionGainLoss = tvPositionGainLoss;
    this.tvDcl = tvDcl;
    this.tvBaseCurrency = tvBaseCurrency;
    this.btnSearch = btnSearch;
    this.ivDateSelector = ivDateSelector;
    this.tvDtqy = tvDtqy;
    this.tvDate = tvDate;
    this.tvSxf = tvSxf;
    this.tvKyzj = tvKyzj;
    this.rlTitle = rlTitle;
    this.tvOffsetDealRecordCount = tvOffsetDealRecordCount;
    this.rvOffsetDealRecord = rvOffsetDealRecord;
    this.tvOffsetGainLoss = tvOffsetGainLoss;
    this.tvPositionCollectCount = tvPositionCollectCount;
    this.rvPositionCollect = rvPositionCollect;
    this.tvPositionRecordCount = tvPositionRecordCount;
    this.rvPositionRecord = rvPositionRecord;
    this.tvEmptyStatement = tvEmptyStatement;
    this.tvFxd = tvFxd;
    this.tvYdBalance = tvYdBalance;
    this.llFundStatement = llFundStatement;
    this.tvStatementDate = tvStatementDate;
    this.tvTitle = tvTitle;
    this.tvDealRecordCount = tvDealRecordCount;
    this.rvDealRecord = rvDealRecord;
  }

  @NonNull
  public static ActivityHisSettlementStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent(), which is null unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHisSettlementStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters. With attachToRoot true the new hierarchy is also added to
    // it, and the result is still the binding of R.layout.v itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.v, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHisSettlementStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHisSettlementStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the new root has no container layout parameters until the caller adds it to
    // one.
    return ViewDataBinding.inflateInternal(inflater, R.layout.v, null, false, component);
  }

  public static ActivityHisSettlementStatementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHisSettlementStatementBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated R.layout.v, because the binding is looked up by that
    // layout id.
    return (ActivityHisSettlementStatementBinding) ViewDataBinding.bind(component, view, R.layout.v);
  }
}
