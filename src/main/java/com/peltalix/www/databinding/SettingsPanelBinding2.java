/*
 * Holds typed references to nine views of the R.layout.m layout: a BackView, six SettingTextViews,
 * a RelativeLayout and a TextView. It also provides static factories that bind an existing tree or
 * inflate the layout. The protected constructor only stores what a concrete subclass passes in.
 * The non-deprecated factories obtain DataBindingUtil.getDefaultComponent() and delegate to
 * deprecated variants, which take the component as an Object and call bind or inflateInternal.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;
import com.peltalix.www.view.BackView;
import com.peltalix.www.view.SettingTextView;

public abstract class SettingsPanelBinding2 extends ViewDataBinding {
    @NonNull
    public final BackView backView;

    @NonNull
    public final SettingTextView nameText;

    @NonNull
    public final SettingTextView phoneText;

    @NonNull
    public final SettingTextView emailText;

    @NonNull
    public final SettingTextView addressText;

    @NonNull
    public final RelativeLayout rlPanel;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final SettingTextView cacheText;

    @NonNull
    public final SettingTextView logoutText;

    /**
     * The parameter back fills backView and logout fills logoutText; every other parameter shares
     * its field's name. Arguments are matched by position, and six of them are SettingTextViews,
     * so a reordered call still compiles while pointing rows at the wrong views.
     */
    protected SettingsPanelBinding2(Object obj, View view, int i,
            BackView back, SettingTextView nameText, SettingTextView phoneText,
            SettingTextView emailText, SettingTextView addressText, RelativeLayout rlPanel, TextView tvVersion,
            SettingTextView cacheText, SettingTextView logout) {
        super(obj, view, i);
        this.backView = back;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.emailText = emailText;
        this.addressText = addressText;
        this.rlPanel = rlPanel;
        this.tvVersion = tvVersion;
        this.cacheText = cacheText;
        this.logoutText = logout;
    }

    /**
     * Binds a tree already inflated from R.layout.m, using the default component.
     */
    public static SettingsPanelBinding2 bindView(@NonNull View view) {
        return bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes that the binding resolved for R.layout.m is of this type.
     */
    @Deprecated
    public static SettingsPanelBinding2 bindViewWith(@NonNull View view, @Nullable Object obj) {
        return (SettingsPanelBinding2) bind(obj, view, R.layout.m);
    }

    @NonNull
    public static SettingsPanelBinding2 inflateView(@NonNull LayoutInflater layoutInflater) {
        return inflateViewWith(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * z selects whether the new tree is attached to viewGroup right away, as in
     * LayoutInflater.inflate.
     */
    @NonNull
    public static SettingsPanelBinding2 inflateViewAttached(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
            boolean z) {
        return inflateViewAttachedWith(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SettingsPanelBinding2 inflateViewAttachedWith(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
            boolean z, @Nullable Object obj) {
        return (SettingsPanelBinding2) inflateInternal(layoutInflater, R.layout.m, viewGroup, z, obj);
    }

    /**
     * Inflates with no parent and no attachment, leaving placement to the caller.
     */
    @Deprecated
    @NonNull
    public static SettingsPanelBinding2 inflateViewWith(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (SettingsPanelBinding2) inflateInternal(layoutInflater, R.layout.m, null, false, obj);
    }
}
