// Stand-in for BasePopup's razerdp.basepopup.BasePopupWindow (library not served by Maven Central).
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A popup shown in an {@link PopupWindow}: a full-screen window whose mask (the background colour)
 * dims what lies behind and whose content sits at the popup gravity, or beside the anchor it is shown
 * at. With setOutSideTouchable(true) the window covers only the content and touches around it reach
 * the screen below. Subclasses give the content and may build show/dismiss animations.
 */
public class BasePopupWindow {

    /** How the gravity is read when the popup is shown at an anchor. */
    public enum GravityMode {
        /** the gravity names the anchor's side the popup sits on (BOTTOM: below it, centred) */
        RELATIVE_TO_ANCHOR
    }

    /** Told when the popup has closed. */
    public abstract static class OnDismissListener implements PopupWindow.OnDismissListener {
    }

    private final Context context;
    private final int width;
    private final int height;
    private final Decor decor;
    private final PlatformWindow window;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View contentView;
    private View linkedAnchor;
    private View anchor;
    private int gravity = Gravity.CENTER;
    private int maskColor = 0x88000000;
    private boolean outSideDismiss = true;
    private boolean outSideTouchable;
    private boolean backPressEnable = true;
    private boolean overlayMask;
    private boolean overlayStatusbar = true;
    private boolean overlayNavigationBar = true;
    private EditText autoShowKeyboardView;
    private boolean dismissing;
    private OnDismissListener onDismissListener;

    public BasePopupWindow(Context context) {
        this(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public BasePopupWindow(Context context, int width, int height) {
        this.context = context;
        this.width = width;
        this.height = height;
        decor = new Decor(context);
        window = new PlatformWindow(decor);
        window.setTouchInterceptor(this::onWindowTouch);
        window.setOnDismissListener(() -> {
            dismissing = false;
            if (contentView != null) contentView.clearAnimation();
            onDismiss();
            if (onDismissListener != null) onDismissListener.onDismiss();
        });
    }

    public Context getContext() {
        return context;
    }

    public void setContentView(View view) {
        contentView = view;
        decor.removeAllViews();
        decor.addView(view, new FrameLayout.LayoutParams(width, height, gravity));
    }

    public View getContentView() {
        return contentView;
    }

    public PopupWindow getPopupWindow() {
        return window;
    }

    /** The mask colour drawn behind the content. */
    public BasePopupWindow setBackgroundColor(int color) {
        maskColor = color;
        decor.invalidate();
        return this;
    }

    public void setPopupGravity(int gravity) {
        this.gravity = gravity;
    }

    public int getPopupGravity() {
        return gravity;
    }

    public BasePopupWindow setPopupGravity(GravityMode mode, int gravity) {
        // The mode is ignored and the gravity is always read as a side of the anchor, while
        // BasePopup also honours its other gravity modes.
        this.gravity = gravity;
        return this;
    }

    /** The anchor {@link #showPopupWindow()} shows the popup at. */
    public BasePopupWindow linkTo(View anchor) {
        linkedAnchor = anchor;
        return this;
    }

    /** Whether a touch outside the content closes the popup. */
    public void setOutSideDismiss(boolean outSideDismiss) {
        this.outSideDismiss = outSideDismiss;
    }

    public boolean isOutSideDismiss() {
        return outSideDismiss;
    }

    /** Whether touches outside the content reach the screen below (the window then covers only the content). */
    public void setOutSideTouchable(boolean outSideTouchable) {
        this.outSideTouchable = outSideTouchable;
    }

    public boolean isOutSideTouchable() {
        return outSideTouchable;
    }

    /** Whether the back key closes the popup. */
    public void setBackPressEnable(boolean backPressEnable) {
        this.backPressEnable = backPressEnable;
    }

    /** Whether the mask also covers the status and navigation bars the content keeps clear of. */
    public void setOverlayMask(boolean overlayMask) {
        this.overlayMask = overlayMask;
    }

    /** Whether the content may lie under the status bar. */
    public void setOverlayStatusbar(boolean overlayStatusbar) {
        this.overlayStatusbar = overlayStatusbar;
    }

    /** Whether the content may lie under the navigation bar. */
    public void setOverlayNavigationBar(boolean overlayNavigationBar) {
        this.overlayNavigationBar = overlayNavigationBar;
    }

    /** Whether the window shrinks above the soft keyboard while it is up. */
    public void setKeyboardAdaptive(boolean adaptive) {
        window.setInputMethodMode(adaptive ? PopupWindow.INPUT_METHOD_NEEDED : PopupWindow.INPUT_METHOD_FROM_FOCUSABLE);
        window.setSoftInputMode(adaptive ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                : WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
    }

    /** Focuses the field and brings up the soft keyboard each time the popup shows. */
    public void setAutoShowKeyboard(EditText editText, boolean autoShow) {
        autoShowKeyboardView = autoShow ? editText : null;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    /** Shows the popup at the anchor given to {@link #linkTo}, or at its gravity on the screen. */
    public void showPopupWindow() {
        showPopupWindow(linkedAnchor);
    }

    public void showPopupWindow(View anchor) {
        if (contentView == null || window.isShowing()) return;
        View parent = anchor != null ? anchor : activityOf(context).getWindow().getDecorView();
        if (parent.getWindowToken() == null) {
            // not attached yet (e.g. shown from onCreate): show once it is
            parent.post(() -> showPopupWindow(anchor));
            return;
        }
        this.anchor = anchor;
        ((FrameLayout.LayoutParams) contentView.getLayoutParams()).gravity = gravity;
        if (outSideTouchable) {
            window.setWidth(width);
            window.setHeight(height);
            window.setFocusable(false);
            window.setOutsideTouchable(true);
            decor.setPadding(0, 0, 0, 0);
        } else {
            window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            window.setFocusable(true);
            window.setOutsideTouchable(false);
            if (Build.VERSION.SDK_INT >= 29) window.setIsLaidOutInScreen(true);
            WindowInsets insets = Build.VERSION.SDK_INT >= 23 ? parent.getRootWindowInsets() : null;
            decor.setPadding(0, overlayStatusbar || insets == null ? 0 : insets.getSystemWindowInsetTop(),
                    0, overlayNavigationBar || insets == null ? 0 : insets.getSystemWindowInsetBottom());
        }
        if (outSideTouchable && anchor != null) {
            // With outside touches passed through, the popup drops down below the anchor and its
            // gravity is not applied, whereas BasePopup places it by its popup gravity in both
            // cases.
            window.showAsDropDown(anchor);
        } else {
            window.showAtLocation(parent, outSideTouchable ? gravity : Gravity.NO_GRAVITY, 0, 0);
        }
        Animation animation = onCreateShowAnimation();
        if (animation != null) contentView.startAnimation(animation);
        if (autoShowKeyboardView != null) {
            EditText field = autoShowKeyboardView;
            field.requestFocus();
            field.post(() -> ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .showSoftInput(field, InputMethodManager.SHOW_IMPLICIT));
        }
    }

    /** Closes the popup, after its dismiss animation if it has one. */
    public void dismiss() {
        if (!window.isShowing() || dismissing) return;
        Animation animation = onCreateDismissAnimation();
        if (animation == null) {
            window.close();
            return;
        }
        dismissing = true;
        contentView.startAnimation(animation);
        handler.postDelayed(window::close, animation.computeDurationHint());
    }

    /** Called once the popup has closed. */
    public void onDismiss() {
    }

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    private boolean onWindowTouch(View v, MotionEvent event) {
        boolean outside = event.getAction() == MotionEvent.ACTION_OUTSIDE
                || (event.getAction() == MotionEvent.ACTION_DOWN && !contentHit(event));
        if (outside && outSideDismiss) dismiss();
        return outside;
    }

    private boolean contentHit(MotionEvent event) {
        int[] at = new int[2];
        contentView.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + contentView.getWidth(), at[1] + contentView.getHeight())
                .contains((int) event.getX(), (int) event.getY());
    }

    private static Activity activityOf(Context context) {
        while (!(context instanceof Activity)) {
            if (!(context instanceof ContextWrapper)) {
                throw new IllegalStateException("BasePopupWindow needs an Activity context");
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    /** The platform window. Its own dismiss requests (the back key) go through the popup's dismiss. */
    private final class PlatformWindow extends PopupWindow {
        private boolean closing;

        PlatformWindow(View view) {
            super(view);
        }

        @Override
        public void dismiss() {
            if (closing) {
                super.dismiss();
            } else if (backPressEnable) {
                BasePopupWindow.this.dismiss();
            }
        }

        void close() {
            if (!isShowing()) return;
            closing = true;
            try {
                super.dismiss();
            } finally {
                closing = false;
            }
        }
    }

    /** The window's root: draws the mask and lays the content out at the anchor when there is one. */
    private final class Decor extends FrameLayout {
        Decor(Context context) {
            super(context);
            setWillNotDraw(false);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            if (!outSideTouchable && maskColor != 0) {
                canvas.save();
                if (!overlayMask) {
                    canvas.clipRect(0, getPaddingTop(), getWidth(), getHeight() - getPaddingBottom());
                }
                canvas.drawColor(maskColor);
                canvas.restore();
            }
            super.dispatchDraw(canvas);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            if (anchor == null || outSideTouchable || contentView == null) return;
            int[] a = new int[2];
            int[] d = new int[2];
            anchor.getLocationOnScreen(a);
            getLocationOnScreen(d);
            int ax = a[0] - d[0];
            int ay = a[1] - d[1];
            int w = contentView.getMeasuredWidth();
            int h = contentView.getMeasuredHeight();
            int x;
            int y;
            switch (Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) {
                case Gravity.LEFT: x = ax - w; break;
                case Gravity.RIGHT: x = ax + anchor.getWidth(); break;
                default: x = ax + (anchor.getWidth() - w) / 2;
            }
            switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
                case Gravity.TOP: y = ay - h; break;
                case Gravity.BOTTOM: y = ay + anchor.getHeight(); break;
                default: y = ay + (anchor.getHeight() - h) / 2;
            }
            x = Math.max(0, Math.min(x, getWidth() - w));
            y = Math.max(getPaddingTop(), Math.min(y, getHeight() - getPaddingBottom() - h));
            contentView.layout(x, y, x + w, y + h);
        }
    }
}
