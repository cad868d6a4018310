/*
 * Ad placement kinds; lowerName lowercases with Locale.ROOT, giving locale-independent names.
 */
package app.model;

public enum AdUnionType {
    NO_VALUE,
    AD_UNION_EXCITATION,
    AD_UNION_INSERT,
    AD_UNION_FEED,
    AD_UNION_DRAW;

    public final String lowerName() {
        return name().toLowerCase(java.util.Locale.ROOT);
    }
}
