/*
 * Holds each column of a theme row as a public field that callers may change. The constructor
 * follows a default-argument mask: it keeps an argument only when that argument's bit in the last
 * parameter is clear, and otherwise stores a fixed default. The list getters and the
 * point-selection getters flatten their values into comma-joined strings, and the other getters
 * return their fields unchanged.
 */
package app.model;

import android.text.TextUtils;

import app.pinlock.PointSelection;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * One lock-screen theme, a row of the theme table. Type 1 is a pattern theme, 2 a PIN theme and 3
 * a background. A theme is bundled (resource ids) or downloaded (urls, and local paths of the
 * downloaded files). It travels as the "EXTRA_DATA" intent extra, hence Serializable.
 */
public final class ThemeModel implements Serializable {
    public int id;
    public int type;
    public String backgroundUrl;
    public String thumbnailUrl;
    /**
     * getButtonList(false) joins these with commas; left at its default, the list is empty.
     */
    public List<String> buttonUrlList;
    public String selectedUrl;
    public String unselectedUrl;
    public String lineColor;
    public String textMessageColor;
    public String checkboxColor;
    /**
     * Null unless it is passed in; getConfigString then gives "" and getShowDelete false.
     */
    public PointSelection pointIndexSelection;
    public int backgroundResId;
    public int thumbnailResId;
    /**
     * getButtonList(true) joins these with commas.
     */
    public List<Integer> buttonResList;
    public int selectedResId;
    public int unselectedResId;
    /**
     * getSelectedResIdList joins these with commas, and getUnselectedResIdList joins the next list
     * the same way.
     */
    public List<Integer> selectedResIdList;
    public List<Integer> unselectedResIdList;
    public int lineColorResId;
    public int textMessageColorResId;
    public int buttonColorResId;
    public int checkboxColorResId;
    public boolean isDeletePadding;
    public boolean isNumberPadding;
    public int deletePadding;
    public String backgroundDownload;
    public String thumbnailDownload;
    /**
     * A single string, unlike buttonUrlList.
     */
    public String buttonDownloadList;
    public String selectedDownload;
    public String unselectedDownload;
    public String lastUpdate;
    /**
     * Read as a field; there is no getter for it.
     */
    public boolean duplicate;

    /**
     * The last argument is a mask of the arguments left at their defaults (bit n for argument n):
     * empty text and lists, 0, false and no point selection.
     */
    public ThemeModel(int id, int type, String backgroundUrl, String thumbnailUrl, List<String> buttonUrlList,
                      String selectedUrl, String unselectedUrl, String lineColor, String textMessageColor,
                      String checkboxColor, PointSelection pointIndexSelection, int backgroundResId,
                      int thumbnailResId, List<Integer> buttonResList, int selectedResId, int unselectedResId,
                      List<Integer> selectedResIdList, List<Integer> unselectedResIdList, int lineColorResId,
                      int textMessageColorResId, int buttonColorResId, int checkboxColorResId,
                      boolean isDeletePadding, boolean isNumberPadding, int deletePadding,
                      String backgroundDownload, String thumbnailDownload, String buttonDownloadList,
                      String selectedDownload, String unselectedDownload, String lastUpdate, boolean duplicate,
                      int defaults) {
        // Worked case: a mask of 5 (bits 0 and 2 set) stores 0 for id and "" for backgroundUrl and
        // keeps the type that was passed in. A mask of 0 keeps every argument.
        this.id = isSet(defaults, 0) ? id : 0;
        this.type = isSet(defaults, 1) ? type : 0;
        this.backgroundUrl = isSet(defaults, 2) ? backgroundUrl : "";
        this.thumbnailUrl = isSet(defaults, 3) ? thumbnailUrl : "";
        this.buttonUrlList = isSet(defaults, 4) ? buttonUrlList : Collections.emptyList();
        this.selectedUrl = isSet(defaults, 5) ? selectedUrl : "";
        this.unselectedUrl = isSet(defaults, 6) ? unselectedUrl : "";
        this.lineColor = isSet(defaults, 7) ? lineColor : "";
        this.textMessageColor = isSet(defaults, 8) ? textMessageColor : "";
        this.checkboxColor = isSet(defaults, 9) ? checkboxColor : "";
        this.pointIndexSelection = isSet(defaults, 10) ? pointIndexSelection : null;
        this.backgroundResId = isSet(defaults, 11) ? backgroundResId : 0;
        this.thumbnailResId = isSet(defaults, 12) ? thumbnailResId : 0;
        this.buttonResList = isSet(defaults, 13) ? buttonResList : Collections.emptyList();
        this.selectedResId = isSet(defaults, 14) ? selectedResId : 0;
        this.unselectedResId = isSet(defaults, 15) ? unselectedResId : 0;
        this.selectedResIdList = isSet(defaults, 16) ? selectedResIdList : Collections.emptyList();
        this.unselectedResIdList = isSet(defaults, 17) ? unselectedResIdList : Collections.emptyList();
        this.lineColorResId = isSet(defaults, 18) ? lineColorResId : 0;
        this.textMessageColorResId = isSet(defaults, 19) ? textMessageColorResId : 0;
        this.buttonColorResId = isSet(defaults, 20) ? buttonColorResId : 0;
        this.checkboxColorResId = isSet(defaults, 21) ? checkboxColorResId : 0;
        // The booleans use && instead, so a masked flag is always false whatever was passed.
        this.isDeletePadding = isSet(defaults, 22) && isDeletePadding;
        this.isNumberPadding = isSet(defaults, 23) && isNumberPadding;
        this.deletePadding = isSet(defaults, 24) ? deletePadding : 0;
        this.backgroundDownload = isSet(defaults, 25) ? backgroundDownload : "";
        this.thumbnailDownload = isSet(defaults, 26) ? thumbnailDownload : "";
        this.buttonDownloadList = isSet(defaults, 27) ? buttonDownloadList : "";
        this.selectedDownload = isSet(defaults, 28) ? selectedDownload : "";
        this.unselectedDownload = isSet(defaults, 29) ? unselectedDownload : "";
        this.lastUpdate = isSet(defaults, 30) ? lastUpdate : "";
        // Bit 31 is the int's sign bit, so any negative mask forces duplicate to false.
        this.duplicate = isSet(defaults, 31) && duplicate;
    }

    /**
     * True when the bit is clear, that is, when the argument was passed in. For example isSet(4,
     * 2) is false because 4 & 4 is not 0, while isSet(4, 1) is true.
     */
    private static boolean isSet(int defaults, int argument) {
        return (defaults & (1 << argument)) == 0;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getSelectedUrl() {
        return selectedUrl;
    }

    public String getUnselectedUrl() {
        return unselectedUrl;
    }

    public String getLineColor() {
        return lineColor;
    }

    public String getTextMessageColor() {
        return textMessageColor;
    }

    public String getCheckboxColor() {
        return checkboxColor;
    }

    public PointSelection getPointIndexSelection() {
        return pointIndexSelection;
    }

    public int getBackgroundResId() {
        return backgroundResId;
    }

    public int getThumbnailResId() {
        return thumbnailResId;
    }

    /** The button images joined by commas: resource ids when fromRes, else urls. */
    public String getButtonList(boolean fromRes) {
        // Example: buttonResList [7, 9] gives "7,9", and an empty list gives "".
        return fromRes ? TextUtils.join(",", buttonResList) : TextUtils.join(",", buttonUrlList);
    }

    public int getSelectedResId() {
        return selectedResId;
    }

    public int getUnselectedResId() {
        return unselectedResId;
    }

    /**
     * An empty list gives "".
     */
    public String getSelectedResIdList() {
        return TextUtils.join(",", selectedResIdList);
    }

    public String getUnselectedResIdList() {
        return TextUtils.join(",", unselectedResIdList);
    }

    public int getLineColorResId() {
        return lineColorResId;
    }

    public int getTextMessageColorResId() {
        return textMessageColorResId;
    }

    public int getButtonColorResId() {
        return buttonColorResId;
    }

    public int getCheckboxColorResId() {
        return checkboxColorResId;
    }

    public boolean isDeletePadding() {
        return isDeletePadding;
    }

    public boolean isNumberPadding() {
        return isNumberPadding;
    }

    public int getDeletePadding() {
        return deletePadding;
    }

    /** The selected points of the pattern preview joined by commas, as the theme_config column keeps them. */
    public String getConfigString() {
        // With no selection this gives an empty string rather than null.
        return pointIndexSelection == null ? "" : TextUtils.join(",", pointIndexSelection.selectedPoints);
    }

    public boolean getShowDelete() {
        // True only when a selection exists and its connected flag is set.
        return pointIndexSelection != null && pointIndexSelection.connected;
    }

    public String getBackgroundDownload() {
        return backgroundDownload;
    }

    public String getThumbnailDownload() {
        return thumbnailDownload;
    }

    public String getButtonDownloadList() {
        return buttonDownloadList;
    }

    public String getSelectedDownload() {
        return selectedDownload;
    }

    public String getUnselectedDownload() {
        return unselectedDownload;
    }
}
