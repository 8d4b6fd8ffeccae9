/*
 * Holds one public static array of 23 fixed int values. The field is final, but callers can still
 * change the array's elements.
 */
package app.ui;

public final class ThemeAttrs {
  public static final int[] attrs =
      new int[] {
        2130903122,
        2130903533,
        2130903534,
        2130903540,
        2130903541,
        2130903542,
        2130903543,
        2130903544,
        2130903574,
        2130903960,
        2130903961,
        2130903962,
        2130903964,
        2130903965,
        2130903968,
        2130903969,
        2130903970,
        2130904125,
        2130904126,
        2130904152,
        2130904198,
        2130904199,
        2130904200,
      };
}
