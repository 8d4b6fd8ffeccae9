/*
 * Names four navigation tabs, and declaration order fixes each constant's ordinal.
 */
package app.ui.menu;

public enum NavTab {
    HOME,
    DELETE_UNLOCK,
    DELETE_UNLOCK_DETAIL,
    DELETE_SAVE_SHARE
}
