// Stand-in for skin-support's skin.support.widget.SkinCompatTextView (library not served by Maven Central).
package skin.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

/** A text view of the skinned layouts; the app keeps one skin, so it is a plain AppCompatTextView. */
public class SkinCompatTextView extends AppCompatTextView {
    public SkinCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
