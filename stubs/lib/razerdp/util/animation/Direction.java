// Stand-in for BasePopup's razerdp.util.animation.Direction (library not served by Maven Central).
package razerdp.util.animation;

/** Where an animated popup starts or ends, relative to its resting place. */
public enum Direction {
    /** the resting place itself */
    IDLE(0f),
    /** one own height above */
    TOP(-1f),
    /** one own height below */
    BOTTOM(1f);

    /** vertical offset in multiples of the view's own height (translation), or pivot edge (scale) */
    final float offset;

    Direction(float offset) {
        this.offset = offset;
    }
}
