/*
 * Holds two fixed int arrays of attribute resource ids for lookup.
 */
package app.pinlock;

// Attribute resource id arrays
public final class PinAttrIds {
    public static final int[] pinStyleIds = {2130903871, 2130903873};

    public static final int[] pinColorIds = {2130903870, 2130903872, 2130903874};


}
