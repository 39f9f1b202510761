/*
 * Connects the inflated i1 layout to the view fields declared in PopupDrawAnalysisBinding. The
 * public constructor has mapBindings walk the view tree into a 75-slot array, with slot 0 for the
 * root and slots 1 to 74 for the ids listed in sViewsWithIds. The private constructor then casts
 * each slot and hands it to the parent in a fixed order. No variables or observable fields are
 * bound, so dirtyFlags only records whether a rebind is pending: invalidateAll sets it and
 * executeBindings clears it.
 */
package com.peltalix.www.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

/**
 * Binding that DataBinderMapperImpl builds for R.layout.i1 (tag layout/pop_draw_analysis_0).
 */
public class PopDrawAnalysisBinding extends PopupDrawAnalysisBinding {
  /**
   * The layout has no included sublayouts, so mapBindings gets no include table.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the bindings array. Slots must be unique, at least 1 (slot 0
   * belongs to the root) and below the count 75 passed to mapBindings. For example,
   * R.id.cancelButton goes to slot 3, which the private constructor reads as bindings[3] and casts
   * to TextView.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The numbers run from 1 to 74 without gaps, in the same order as the parent constructor's
    // parameters. Adding a view therefore needs a new put here, a count raised past 75 and a cast
    // inserted at the matching position in the super call.
    sViewsWithIds.put(R.id.brokenActionLayout, 1);
    sViewsWithIds.put(R.id.brokenLine, 2);
    sViewsWithIds.put(R.id.cancelButton, 3);
    sViewsWithIds.put(R.id.clearButton, 4);
    sViewsWithIds.put(R.id.color1, 5);
    sViewsWithIds.put(R.id.color2, 6);
    sViewsWithIds.put(R.id.color3, 7);
    sViewsWithIds.put(R.id.color4, 8);
    sViewsWithIds.put(R.id.color5, 9);
    sViewsWithIds.put(R.id.colorButton, 10);
    sViewsWithIds.put(R.id.colorPanel, 11);
    sViewsWithIds.put(R.id.deleteButton, 12);
    sViewsWithIds.put(R.id.deleteIcon, 13);
    sViewsWithIds.put(R.id.deletePointButton, 14);
    sViewsWithIds.put(R.id.effect1, 15);
    sViewsWithIds.put(R.id.effect2, 16);
    sViewsWithIds.put(R.id.effect3, 17);
    sViewsWithIds.put(R.id.effect4, 18);
    sViewsWithIds.put(R.id.effect5, 19);
    sViewsWithIds.put(R.id.effectButton, 20);
    sViewsWithIds.put(R.id.effectPanel, 21);
    sViewsWithIds.put(R.id.extend1, 22);
    sViewsWithIds.put(R.id.extend2, 23);
    sViewsWithIds.put(R.id.extend3, 24);
    sViewsWithIds.put(R.id.extendButton, 25);
    sViewsWithIds.put(R.id.extendPanel, 26);
    sViewsWithIds.put(R.id.goldLine, 27);
    sViewsWithIds.put(R.id.goldRatioLayout, 28);
    sViewsWithIds.put(R.id.horizontalLine, 29);
    sViewsWithIds.put(R.id.key0, 30);
    sViewsWithIds.put(R.id.key1, 31);
    sViewsWithIds.put(R.id.key2, 32);
    sViewsWithIds.put(R.id.key3, 33);
    sViewsWithIds.put(R.id.key4, 34);
    sViewsWithIds.put(R.id.key5, 35);
    sViewsWithIds.put(R.id.key6, 36);
    sViewsWithIds.put(R.id.key7, 37);
    sViewsWithIds.put(R.id.key8, 38);
    sViewsWithIds.put(R.id.key9, 39);
    sViewsWithIds.put(R.id.keyBoard, 40);
    sViewsWithIds.put(R.id.keyDelete, 41);
    sViewsWithIds.put(R.id.keyDot, 42);
    sViewsWithIds.put(R.id.keyHide, 43);
    sViewsWithIds.put(R.id.keyMinus, 44);
    sViewsWithIds.put(R.id.keyPlus, 45);
    sViewsWithIds.put(R.id.lineTypeButton, 46);
    sViewsWithIds.put(R.id.lineTypePanel, 47);
    sViewsWithIds.put(R.id.lockButton, 48);
    sViewsWithIds.put(R.id.lockIcon, 49);
    sViewsWithIds.put(R.id.priceType1, 50);
    sViewsWithIds.put(R.id.priceType2, 51);
    sViewsWithIds.put(R.id.priceType3, 52);
    sViewsWithIds.put(R.id.priceTypeLayout, 53);
    sViewsWithIds.put(R.id.ratioCheck1, 54);
    sViewsWithIds.put(R.id.ratioCheck2, 55);
    sViewsWithIds.put(R.id.ratioCheck3, 56);
    sViewsWithIds.put(R.id.ratioCheck4, 57);
    sViewsWithIds.put(R.id.ratioCheck5, 58);
    sViewsWithIds.put(R.id.ratioValue1, 59);
    sViewsWithIds.put(R.id.ratioValue2, 60);
    sViewsWithIds.put(R.id.ratioValue3, 61);
    sViewsWithIds.put(R.id.ratioValue4, 62);
    sViewsWithIds.put(R.id.ratioValue5, 63);
    sViewsWithIds.put(R.id.routeLine, 64);
    sViewsWithIds.put(R.id.settingButton, 65);
    sViewsWithIds.put(R.id.settingPanel, 66);
    sViewsWithIds.put(R.id.trendLine, 67);
    sViewsWithIds.put(R.id.width1, 68);
    sViewsWithIds.put(R.id.width2, 69);
    sViewsWithIds.put(R.id.width3, 70);
    sViewsWithIds.put(R.id.width4, 71);
    sViewsWithIds.put(R.id.width5, 72);
    sViewsWithIds.put(R.id.widthButton, 73);
    sViewsWithIds.put(R.id.widthPanel, 74);
  }
  /**
   * The layout's root, taken from slot 0 of the bindings array.
   */
  @NonNull
  private final LinearLayout rootView;
  /**
   * Starts at -1L with every bit set, so a rebind reads as pending until the constructor's
   * invalidateAll narrows it to 0x1L.
   */
  private long dirtyFlags = -1L;

  public PopDrawAnalysisBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 75, sIncludes, sViewsWithIds));
  }

  private PopDrawAnalysisBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 as the local field count because nothing observable is tracked, then passes the 74
    // views in slot order. Each cast throws ClassCastException during construction if the layout
    // holds a different view kind under that id, for example a non-ImageView in deleteIcon's slot
    // 13.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (View) bindings[5]
        , (View) bindings[6]
        , (View) bindings[7]
        , (View) bindings[8]
        , (View) bindings[9]
        , (TextView) bindings[10]
        , (LinearLayout) bindings[11]
        , (TextView) bindings[12]
        , (ImageView) bindings[13]
        , (TextView) bindings[14]
        , (View) bindings[15]
        , (View) bindings[16]
        , (View) bindings[17]
        , (View) bindings[18]
        , (View) bindings[19]
        , (TextView) bindings[20]
        , (LinearLayout) bindings[21]
        , (View) bindings[22]
        , (View) bindings[23]
        , (View) bindings[24]
        , (TextView) bindings[25]
        , (LinearLayout) bindings[26]
        , (TextView) bindings[27]
        , (LinearLayout) bindings[28]
        , (TextView) bindings[29]
        , (TextView) bindings[30]
        , (TextView) bindings[31]
        , (TextView) bindings[32]
        , (TextView) bindings[33]
        , (TextView) bindings[34]
        , (TextView) bindings[35]
        , (TextView) bindings[36]
        , (TextView) bindings[37]
        , (TextView) bindings[38]
        , (TextView) bindings[39]
        , (LinearLayout) bindings[40]
        , (TextView) bindings[41]
        , (TextView) bindings[42]
        , (TextView) bindings[43]
        , (TextView) bindings[44]
        , (TextView) bindings[45]
        , (TextView) bindings[46]
        , (LinearLayout) bindings[47]
        , (TextView) bindings[48]
        , (ImageView) bindings[49]
        , (TextView) bindings[50]
        , (TextView) bindings[51]
        , (TextView) bindings[52]
        , (LinearLayout) bindings[53]
        , (TextView) bindings[54]
        , (TextView) bindings[55]
        , (TextView) bindings[56]
        , (TextView) bindings[57]
        , (TextView) bindings[58]
        , (TextView) bindings[59]
        , (TextView) bindings[60]
        , (TextView) bindings[61]
        , (TextView) bindings[62]
        , (TextView) bindings[63]
        , (TextView) bindings[64]
        , (TextView) bindings[65]
        , (LinearLayout) bindings[66]
        , (TextView) bindings[67]
        , (View) bindings[68]
        , (View) bindings[69]
        , (View) bindings[70]
        , (View) bindings[71]
        , (View) bindings[72]
        , (TextView) bindings[73]
        , (LinearLayout) bindings[74]);
    // Clearing the root's tag drops the layout marker that mapBindings matched. setRootTag then
    // stores this binding on root so it can be found again from the view.
    this.rootView = (LinearLayout) bindings[0];
    this.rootView.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first binding pass, which has nothing to write.
    invalidateAll();
  }

  /**
   * Sets only bit 0x1, the single flag this class uses, under the same lock that executeBindings
   * clears it with. It then asks the base class to schedule executeBindings.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Returns true from construction until executeBindings runs, because only invalidateAll sets the
   * flag and only executeBindings clears it.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  /**
   * This layout declares no variables, so the id and value are ignored and nothing is stored.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  /**
   * With a local field count of 0, no observable is ever registered, so there is never a change to
   * report.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Writes nothing to the views. The pass only resets dirtyFlags to 0, which makes
   * hasPendingBindings return false.
   */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }
}
