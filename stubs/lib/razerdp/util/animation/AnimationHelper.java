// Stand-in for BasePopup's razerdp.util.animation.AnimationHelper (library not served by Maven Central).
package razerdp.util.animation;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import java.util.ArrayList;
import java.util.List;

/** Builds a popup's show or dismiss animation out of animation configs. */
public final class AnimationHelper {
    private AnimationHelper() {
    }

    public static AnimationBuilder asAnimation() {
        return new AnimationBuilder();
    }

    public static final class AnimationBuilder {
        private final List<BaseAnimationConfig<?>> configs = new ArrayList<>();

        AnimationBuilder() {
        }

        public AnimationBuilder withTranslation(TranslationConfig config) {
            configs.add(config);
            return this;
        }

        public AnimationBuilder withScale(ScaleConfig config) {
            configs.add(config);
            return this;
        }

        public Animation toShow() {
            return build(false);
        }

        public Animation toDismiss() {
            return build(true);
        }

        private Animation build(boolean dismiss) {
            AnimationSet set = new AnimationSet(false);
            for (BaseAnimationConfig<?> config : configs) {
                set.addAnimation(config.build(dismiss));
            }
            // a dismissed popup stays where the animation left it until its window closes
            set.setFillAfter(dismiss);
            return set;
        }
    }
}
