// Stand-in for BasePopup's razerdp.util.animation.BaseAnimationConfig (library not served by Maven Central).
package razerdp.util.animation;

import android.view.animation.Animation;

/** Duration and from/to directions shared by the animation configs. */
public abstract class BaseAnimationConfig<T extends BaseAnimationConfig<T>> {
    long duration = 300;
    Direction from = Direction.IDLE;
    Direction to = Direction.IDLE;

    @SuppressWarnings("unchecked")
    public T duration(long millis) {
        duration = millis;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T from(Direction... directions) {
        from = last(directions);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T to(Direction... directions) {
        to = last(directions);
        return (T) this;
    }

    private static Direction last(Direction[] directions) {
        // Only the last direction counts, so from(TOP, BOTTOM) acts as from(BOTTOM), whereas
        // BasePopup combines all the directions given.
        return directions.length == 0 ? Direction.IDLE : directions[directions.length - 1];
    }

    /** the animation for a popup being shown ({@code dismiss} false) or dismissed */
    abstract Animation build(boolean dismiss);
}
