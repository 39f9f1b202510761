// Stand-in for BasePopup's razerdp.util.animation.TranslationConfig (library not served by Maven Central).
package razerdp.util.animation;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/** Slides the popup from the {@code from} place to the {@code to} place, in multiples of its own height. */
public class TranslationConfig extends BaseAnimationConfig<TranslationConfig> {
    @Override
    Animation build(boolean dismiss) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, from.offset, Animation.RELATIVE_TO_SELF, to.offset);
        animation.setDuration(duration);
        return animation;
    }
}
