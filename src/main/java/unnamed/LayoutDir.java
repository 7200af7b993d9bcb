package unnamed;

/**
 * The layout's direction.
 */
public enum LayoutDir {
    Ltr, Rtl
}
