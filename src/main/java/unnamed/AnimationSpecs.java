package unnamed;

/**
 * Builds animation specs.
 */
public final class AnimationSpecs {
    // Bits 1, 2 and 4 of defaults replace their argument with its default: 1, 1500 and null.
    public static SpringAnimation spring(float dampingRatio, float stiffness, Object visibilityThreshold, int defaults) {
        SpringAnimation spring = new SpringAnimation();
        spring.dampingRatio = (defaults & 1) != 0 ? 1.0F : dampingRatio;
        spring.stiffness = (defaults & 2) != 0 ? 1500.0F : stiffness;
        spring.visibilityThreshold = (defaults & 4) != 0 ? null : visibilityThreshold;
        return spring;
    }
}
