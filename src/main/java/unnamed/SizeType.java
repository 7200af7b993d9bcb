package unnamed;

/**
 * What a packed text size is measured in.
 */
public enum SizeType {
    Unspecified, Sp, Em
}
