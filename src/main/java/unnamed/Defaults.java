/*
 * A shared instance plus a default spring and indicator, built once when the class loads.
 */
package unnamed;

public final class Defaults {
    public static final Defaults instance = new Defaults();
    public static final SpringAnimation defaultSpring = AnimationSpecs.spring(0.0F, 0.0F, null, 7);
    public static final Indicator defaultIndicator = new Indicator();
}
