package unnamed;

/**
 * A spring's damping ratio, stiffness and visibility threshold.
 */
public final class SpringAnimation {
    public float dampingRatio;
    public float stiffness;
    public Object visibilityThreshold;
}
