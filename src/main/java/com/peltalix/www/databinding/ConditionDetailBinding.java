/*
 * Exposes the twenty-six views of R.layout.s as public final fields and provides static factories
 * to inflate that layout or bind to a view already inflated from it. Four list fields typed
 * ConditionRv (rvDealRecord, rvOffsetDealRecord, rvPositionRecord, rvPositionCollect) each sit
 * beside a TextView whose name ends in Count. The binding stores both sides of each pair but
 * nothing here links them, so a count and its list change only as callers set them. Overloads
 * without a component fetch DataBindingUtil's default one and delegate to the deprecated overloads
 * that take it.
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
 * Binding of the settlement statement to confirm (R.layout.s).
 */
public abstract class ConditionDetailBinding extends ViewDataBinding {
  /**
   * Every field here is set once in the constructor and never reassigned; the NonNull marks let
   * callers use them directly.
   */
  @NonNull
  public final android.widget.TextView tvUserId;

  @NonNull
  public final android.widget.LinearLayout llConfirm;

  @NonNull
  public final android.widget.TextView tvBzj;

  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvPositionGainLoss;

  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final android.widget.TextView tvDcl;

  @NonNull
  public final android.widget.TextView tvBaseCurrency;

  @NonNull
  public final android.widget.TextView tvDtqy;

  @NonNull
  public final android.widget.TextView tvSxf;

  @NonNull
  public final android.widget.TextView tvKyzj;

  @NonNull
  public final android.widget.RelativeLayout rlTitle;

  @NonNull
  public final android.widget.TextView tvOffsetDealRecordCount;

  /**
   * This field and the other three list fields are declared as ConditionRv, so callers reach that
   * type's own methods without a cast.
   */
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

  @NonNull
  public final android.widget.TextView tvFxd;

  @NonNull
  public final android.widget.TextView tvYdBalance;

  /**
   * Typed as NestedScrollView whatever its prefix suggests, so only NestedScrollView and its
   * parent types' methods are available on it.
   */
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
   * Nineteen of the twenty-six parameters are TextViews, matched to fields purely by position. A
   * subclass that hands two of them over in swapped order still compiles, and the fields then
   * point at each other's views, so the argument order must follow this list exactly.
   */
  protected ConditionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvUserId,
      android.widget.LinearLayout llConfirm,
      android.widget.TextView tvBzj,
      android.widget.TextView tvCancel,
      android.widget.TextView tvPositionGainLoss,
      android.widget.TextView tvConfirm,
      android.widget.TextView tvDcl,
      android.widget.TextView tvBaseCurrency,
      android.widget.TextView tvDtqy,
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
      android.widget.TextView tvFxd,
      android.widget.TextView tvYdBalance,
      androidx.core.widget.NestedScrollView llFundStatement,
      android.widget.TextView tvStatementDate,
      android.widget.TextView tvTitle,
      android.widget.TextView tvDealRecordCount,
      com.peltalix.www.view.ConditionRv rvDealRecord) {
    // The view fields are assigned only after the base constructor has stored the root and the
    // local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvUserId = tvUserId;
    this.llConfirm = llConfirm;
    this.tvBzj = tvBzj;
    this.tvCancel = tvCancel;
    this.tvPositionGainLoss = tvPositionGainLoss;
    this.tvConfirm = tvConfirm;
    this.tvDcl = tvDcl;
    this.tvBaseCurrency = tvBaseCurrency;
    this.tvDtqy = tvDtqy;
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
    this.tvFxd = tvFxd;
    this.tvYdBalance = tvYdBalance;
    this.llFundStatement = llFundStatement;
    this.tvStatementDate = tvStatementDate;
    this.tvTitle = tvTitle;
    this.tvDealRecordCount = tvDealRecordCount;
    this.rvDealRecord = rvDealRecord;
  }

  @NonNull
  public static ConditionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConditionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is null, attachToRoot is ignored and the inflated view is returned without a
    // parent; with a root and true, the view is added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.s, root, attachToRoot, component);
  }

  @NonNull
  public static ConditionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConditionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.s, null, false, component);
  }

  public static ConditionDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConditionDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on ViewDataBinding producing, for R.layout.s, a binding that is a subclass
    // of this class.
    return (ConditionDetailBinding) ViewDataBinding.bind(component, view, R.layout.s);
  }
}
