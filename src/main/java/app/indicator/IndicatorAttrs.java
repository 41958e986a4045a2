/*
 * A constant table of six integer ids under the name attrIds; the class is final and holds nothing
 * else.
 */
package app.indicator;

public final class IndicatorAttrs {
    public static final int[] attrIds = {2130969061,
            2130969065,
            2130969256,
            2130969260,
            2130969304,
            2130969308};
}
