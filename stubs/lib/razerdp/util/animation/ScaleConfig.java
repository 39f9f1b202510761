// Stand-in for BasePopup's razerdp.util.animation.ScaleConfig (library not served by Maven Central).
package razerdp.util.animation;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * Scales the popup vertically: on show it grows out of its {@code from} edge, on dismiss it shrinks
 * into its {@code to} edge (IDLE: the centre).
 */
public class ScaleConfig extends BaseAnimationConfig<ScaleConfig> {
    @Override
    Animation build(boolean dismiss) {
        Direction edge = dismiss ? to : from;
        float pivotY = (edge.offset + 1f) / 2f; // TOP 0, IDLE 0.5, BOTTOM 1
        float start = dismiss ? 1f : 0f;
        ScaleAnimation animation = new ScaleAnimation(1f, 1f, start, 1f - start,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, pivotY);
        animation.setDuration(duration);
        return animation;
    }
}
