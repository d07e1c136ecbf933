/*
 * Exposes one constant int array with a single element for other classes to read.
 */
package galreno.icallme;

public final class AttrIds {
    public static final int[] styleableAttrs = { 2130771968 };
}
