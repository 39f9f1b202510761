/*
 * Holds typed references to twenty-six views of the R.layout.s1 layout, and offers static
 * factories that either bind an existing view tree or inflate that layout. The class is abstract,
 * so its protected constructor only stores the views it is handed. A concrete subclass, obtained
 * through bind or inflateInternal, is what finds and casts them. Each convenience factory fetches
 * DataBindingUtil.getDefaultComponent() and passes it to a deprecated counterpart, which takes the
 * component as a plain Object and calls bind or inflateInternal with the layout id.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

public abstract class ContentLayoutBinding extends ViewDataBinding {
    @NonNull
    public final Button button;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvCp;

    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final RelativeLayout rlHeader;

    @NonNull
    public final RelativeLayout rlBody;

    @NonNull
    public final FrameLayout flFooter;

    @NonNull
    public final RelativeLayout rlSide;

    @NonNull
    public final FrameLayout flSide;

    @NonNull
    public final RelativeLayout rlLeft;

    @NonNull
    public final RelativeLayout rlRight;

    @NonNull
    public final FrameLayout flBottom;

    @NonNull
    public final RelativeLayout rlBottom;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final FrameLayout flInput;

    @NonNull
    public final TextView tvActionFull;

    @NonNull
    public final FrameLayout flAction;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvFinish;

    @NonNull
    public final FrameLayout flWarning;

    @NonNull
    public final TextView tvExtra;

    @NonNull
    public final FrameLayout flPb;

    /**
     * The int i is forwarded to ViewDataBinding as the number of local observable fields. Each
     * view argument is stored in the field at the same position. Adding or removing a view means
     * changing this signature and the subclass call that supplies the arguments, in step.
     */
    protected ContentLayoutBinding(Object obj, View view, int i,
            Button button, TextView tv, TextView tvCp,
            FrameLayout flContent, ImageView ivIcon, TextView tvInfo, RelativeLayout rlHeader, RelativeLayout rlBody,
            FrameLayout flFooter, RelativeLayout rlSide, FrameLayout flSide, RelativeLayout rlLeft, RelativeLayout rlRight,
            FrameLayout flBottom, RelativeLayout rlBottom, TextView tvDesc, Button btnSubmit, EditText etInput,
            FrameLayout flInput, TextView tvActionFull, FrameLayout flAction, TextView tvStatus, TextView tvFinish,
            FrameLayout flWarning, TextView tvExtra, FrameLayout flPb) {
        super(obj, view, i);
        this.button = button;
        // This is the only parameter whose name differs from its field: tv fills tvText. Arguments
        // are matched only by position, so swapping two same-typed TextViews in the caller would
        // compile and attach the wrong view.
        this.tvText = tv;
        this.tvCp = tvCp;
        this.flContent = flContent;
        this.ivIcon = ivIcon;
        this.tvInfo = tvInfo;
        this.rlHeader = rlHeader;
        this.rlBody = rlBody;
        this.flFooter = flFooter;
        this.rlSide = rlSide;
        this.flSide = flSide;
        this.rlLeft = rlLeft;
        this.rlRight = rlRight;
        this.flBottom = flBottom;
        this.rlBottom = rlBottom;
        this.tvDesc = tvDesc;
        this.btnSubmit = btnSubmit;
        this.etInput = etInput;
        this.flInput = flInput;
        this.tvActionFull = tvActionFull;
        this.flAction = flAction;
        this.tvStatus = tvStatus;
        this.tvFinish = tvFinish;
        this.flWarning = flWarning;
        this.tvExtra = tvExtra;
        this.flPb = flPb;
    }

    /**
     * Binds a view tree already inflated from R.layout.s1, using the default component. The
     * returned binding's fields point into that existing tree rather than into a new copy.
     */
    public static ContentLayoutBinding bindView(@NonNull View view) {
        return bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * bind resolves the binding for R.layout.s1 from the given view, and the cast assumes the
     * result is of this type.
     */
    @Deprecated
    public static ContentLayoutBinding bindViewWith(@NonNull View view, @Nullable Object obj) {
        return (ContentLayoutBinding) bind(obj, view, R.layout.s1);
    }

    /**
     * Inflates a fresh copy of the layout with no parent, the same as calling inflateViewWith with
     * the default component.
     */
    @NonNull
    public static ContentLayoutBinding inflateView(@NonNull LayoutInflater layoutInflater) {
        return inflateViewWith(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When z is true, the inflated tree is added to viewGroup, as with LayoutInflater.inflate.
     * When z is false, a non-null viewGroup only supplies layout parameters.
     */
    @NonNull
    public static ContentLayoutBinding inflateViewAttached(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
            boolean z) {
        return inflateViewAttachedWith(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContentLayoutBinding inflateViewAttachedWith(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
            boolean z, @Nullable Object obj) {
        // The same layout id is used here as in bindViewWith, so bound and inflated instances
        // expose the same fields.
        return (ContentLayoutBinding) inflateInternal(layoutInflater, R.layout.s1, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ContentLayoutBinding inflateViewWith(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // With a null parent and false, nothing is attached, so the caller must add getRoot() to a
        // container itself.
        return (ContentLayoutBinding) inflateInternal(layoutInflater, R.layout.s1, null, false, obj);
    }
}
