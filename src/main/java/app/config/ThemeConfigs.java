/*
 * Seeds the theme table by building ThemeModel rows from compiled resource ids and handing each
 * one, in a fixed order, to DatabaseHelper.insertTheme. The one static method first adds a
 * placeholder row when its flag is set. It then adds eight rows whose second constructor argument
 * is 1, eight whose second argument is 2 and fourteen whose second argument is 3, matching the
 * pattern, PIN and background-only groups marked below. Nothing is read back or returned and no
 * state is kept between calls, so every row's content is fixed at compile time apart from whether
 * the placeholder is added. Each ThemeModel takes 33 positional arguments, so values are referred
 * to below by their position.
 */
package app.config;

import com.evtanix.applock.R;

import app.database.DatabaseHelper;

import app.model.ThemeModel;

import app.pinlock.PointSelection;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only the static seeding method and no fields, so the class carries nothing from one call
 * to the next.
 */
final public class ThemeConfigs {
    /**
     * Makes 30 insertTheme calls when lockThemes is false and 31 when it is true, one per row, in
     * source order. Nothing here checks which rows are already stored, so whether a repeat call
     * adds duplicates depends entirely on insertTheme. If insertTheme throws, the remaining calls
     * are skipped, and rows passed before the throw have already been handed over. The helper is
     * used as given and is never null-checked, so a null appLockHelper fails on the first
     * insertTheme call the method reaches.
     */
    public static final void applyLockThemes(DatabaseHelper appLockHelper, boolean lockThemes) {
        // With lockThemes false the placeholder is skipped and pattern theme 1 is the first row
        // inserted. With it true, this row comes first and every following row lands one insertion
        // later.
        if (lockThemes) {
            // The placeholder shares second argument 1 with the pattern rows but has no
            // PointSelection, every drawable and color id 0, both per-index lists null and -3 as
            // its final argument. No other row uses -3.
            appLockHelper.insertTheme(new ThemeModel(
                    0,
                    1,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0,
                    0,
                    null,
                    0,
                    0,
                    null,
                    null,
                    0,
                    0,
                    0,
                    0,
                    false,
                    false,
                    0,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    -3
            ));
        }
        // Pattern themes
        appLockHelper.insertTheme(new ThemeModel(
                0,
                1,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                new PointSelection(CollectionsKt.listOf(new Integer[]{1, 2, 4, 9})),
                R.drawable.background_1,
                R.drawable.type_pattern_1,
                null,
                R.drawable.ic_theme_1_selected,
                R.drawable.ic_theme_1_unselected,
                null,
                null,
                R.color.color_line_theme_1,
                0,
                0,
                0,
                false,
                false,
                0,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                -318467
        ));
        // Pattern themes 2, 4 and 5 follow theme 1's layout: fixed selected and unselected
        // drawables, null per-point lists, and -318467 last. Only theme 1 passes {1, 2, 4, 9} to
        // CollectionsKt.listOf. Every other pattern theme passes {1, 2, 6, 9}.
        appLockHelper.insertTheme(new ThemeModel(
                0,
                1,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                new PointSelection(CollectionsKt.listOf(new Integer[]{1, 2, 6, 9})),
                R.drawable.background_2,
                R.drawable.type_pattern_2,
                null,
                R.drawable.ic_theme_2_selected,
                R.drawable.ic_theme_2_unselected,
                null,
                null,
                R.color.color_line_theme_2,
                0,
                0,
                0,
                false,
                false,
                0,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                -318467
        ));
        // Theme 3 passes a separate drawable per index instead of one selected and one unselected
        // id, so it builds two nine-entry lists. Entries are added in suffix order _1 to _9, so
        // index i holds suffix i+1. For example, index 0 is ic_theme_3_selected_1 and index 8 is
        // ic_theme_3_selected_9.
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.ic_theme_3_selected_1);
        list.add(R.drawable.ic_theme_3_selected_2);
        list.add(R.drawable.ic_theme_3_selected_3);
        list.add(R.drawable.ic_theme_3_selected_4);
        list.add(R.drawable.ic_theme_3_selected_5);
        list.add(R.drawable.ic_theme_3_selected_6);
        list.add(R.drawable.ic_theme_3_selected_7);
        list.add(R.drawable.ic_theme_3_selected_8);
        list.add(R.drawable.ic_theme_3_selected_9);
        // The unselected list mirrors the selected one index for index, so position 4 in both
        // lists holds the _5 drawable. Reordering or dropping an entry in one list without the
        // other shifts every later pairing.
        List<Integer> list2 = new ArrayList<>();
        list2.add(R.drawable.ic_theme_3_unselected_1);
        list2.add(R.drawable.ic_theme_3_unselected_2);
        list2.add(R.drawable.ic_theme_3_unselected_3);
        list2.add(R.drawable.ic_theme_3_unselected_4);
        list2.add(R.drawable.ic_theme_3_unselected_5);
        list2.add(R.drawable.ic_theme_3_unselected_6);
        list2.add(R.drawable.ic_theme_3_unselected_7);
        list2.add(R.drawable.ic_theme_3_unselected_8);
        list2.add(R.drawable.ic_theme_3_unselected_9);
        // Passes 0 in arguments 15 and 16, where themes 1, 2, 4 and 5 put their single selected
        // and unselected drawables, and fills arguments 17 and 18 with list and list2 instead. Its
        // final argument is -465923, which every list-based pattern row uses (themes 3, 6, 7 and
        // 8), while the single-drawable pattern rows end in -318467.
        appLockHelper.insertTheme(new ThemeModel(
                0,
                1,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                new PointSelection(CollectionsKt.listOf(new Integer[]{1, 2, 6, 9})),
                R.drawable.background_3,
                R.drawable.type_pattern_3,
                null,
                0,
                0,
                list,
                list2,
                R.color.color_line_theme_3,
                0,
                0,
                0,
                false,
                false,
                0,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                -465923
        ));
        // Argument 19 carries this theme's own color_line resource, as in every pattern row.
        // Arguments 20 to 22 stay 0 for all pattern rows. The PIN rows fill argument 22 with a
        // checkbox selector each time, and argument 20 only in PIN theme 1.
        appLockHelper.insertTheme(new ThemeModel(
                0,
                1,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                new PointSelection(CollectionsKt.listOf(new Integer[]{1, 2, 6, 9})),
                R.drawable.background_4,
                R.drawable.type_pattern_4,
                null,
                R.drawable.ic_theme_4_selected,
                R.drawable.ic_theme_4_unselected,
                null,
                null,
                R.color.color_line_theme_4,
                0,
                0,
                0,
                false,
                false,
                0,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                -318467
        ));
        // Theme 5 is the last pattern row with a single selected and unselected drawable. In every
        // pattern row both booleans in arguments 23 and 24 are false and the integer in argument
        // 25 is 0. Several PIN rows set argument 23 to true and argument 25 to a nonzero value.
        appLockHelper.insertTheme(new ThemeModel(
                0,
                1,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                new PointSelection(CollectionsKt.listOf(new Integer[]{1, 2, 6, 9})),
                R.drawable.background_5,
                R.drawable.type_pattern_5,
                null,
                R.drawable.ic_theme_5_selected,
                R.drawable.ic_theme_5_unselected,
                null,
                null,
                R.color.color_line_theme_5,
                0,
                0,
                0,
                false,
                false,
                0,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                -318467
        ));
        // Theme 6 supplies nine selected drawables, added in order _1 through _9, so index i holds
        // suffix i+1 (index 2 is ic_theme_6_selected_3).
        List<Integer> list3 = new ArrayList<>();
        list3.add(R.drawable.ic_theme_6_selected_1);
        list3.add(R.drawable.ic_theme_6_selected_2);
        list3.add(R.drawable.ic_theme_6_selected_3);
        list3.add(R.drawable.ic_theme_6_selected_4);
        list3.add(R.drawable.ic_theme_6_selected_5);
        list3.add(R.drawable.ic_theme_6_selected_6);
        list3.add(R.drawable.ic_theme_6_selected_7);
        list3.add(R.drawable.ic_theme_6_selected_8);
        list3.add(R.drawable.ic_theme_6_selected_9);
        // The unselected list holds a single drawable, so unlike theme 3 the two lists differ in
        // length: nine selected entries against one unselected. Code reading argument 18 cannot
        // rely on it having as many entries as argument 17.
        List<Integer> list4 = new ArrayList<>();
        list4.add(R.drawable.ic_theme_6_unselected);
        // Same per-index layout as theme 3: zeros in arguments 15 and 16, list3 and list4 in
        // arguments 17 and 18, and -465923 as the final argument.
        appLockHelper.insertTheme(new ThemeModel(
                0,
                1,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                new PointSelection(CollectionsKt.listOf(new Integer[]{1, 2, 6, 9})),
                R.drawable.background_6,
                R.drawable.type_pattern_6,
                null,
                0,
                0,
                list3,
                list4,
                R.color.color_line_theme_6,
                0,
                0,
                0,
                false,
                false,
                0,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                -465923
        ));
        // Theme 7 builds a full per-index pair again, selected drawables _1 to _9 in ascending
        // order so index i maps to suffix i+1.
        List<Integer> list5 = new ArrayList<>();
        list5.add(R.drawable.ic_theme_7_selected_1);
        list5.add(R.drawable.ic_theme_7_selected_2);
        list5.add(R.drawable.ic_theme_7_selected_3);
        list5.add(R.drawable.ic_theme_7_selected_4);
        list5.add(R.drawable.ic_theme_7_selected_5);
        list5.add(R.drawable.ic_theme_7_selected_6);
        list5.add(R.drawable.ic_theme_7_selected_7);
        list5.add(R.drawable.ic_theme_7_selected_8);
        list5.add(R.drawable.ic_theme_7_selected_9);
        // Like theme 3 and unlike themes 6 and 8, this unselected list has nine entries, so the
        // selected and unselected lists are both of length 9 and line up by index.
        List<Integer> list6 = new ArrayList<>();
        list6.add(R.drawable.ic_theme_7_unselected_1);
        list6.add(R.drawable.ic_theme_7_unselected_2);
        list6.add(R.drawable.ic_theme_7_unselected_3);
        list6.add(R.drawable.ic_theme_7_unselected_4);
        list6.add(R.drawable.ic_theme_7_unselected_5);
        list6.add(R.drawable.ic_theme_7_unselected_6);
        list6.add(R.drawable.ic_theme_7_unselected_7);
        list6.add(R.drawable.ic_theme_7_unselected_8);
        list6.add(R.drawable.ic_theme_7_unselected_9);
        // Inserted with list5 and list6 in arguments 17 and 18, zeros in arguments 15 and 16, and
        // -465923 as the final argument, the shared value for the per-index pattern rows.
        appLockHelper.insertTheme(new ThemeModel(
                0,
                1,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                new PointSelection(CollectionsKt.listOf(new Integer[]{1, 2, 6, 9})),
                R.drawable.background_7,
                R.drawable.type_pattern_7,
                null,
                0,
                0,
                list5,
                list6,
                R.color.color_line_theme_7,
                0,
                0,
                0,
                false,
                false,
                0,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                -465923
        ));
        // Theme 8 takes theme 6's shape: nine selected drawables, added _1 to _9 so index i holds
        // suffix i+1.
        List<Integer> list7 = new ArrayList<>();
        list7.add(R.drawable.ic_theme_8_selected_1);
        list7.add(R.drawable.ic_theme_8_selected_2);
        list7.add(R.drawable.ic_theme_8_selected_3);
        list7.add(R.drawable.ic_theme_8_selected_4);
        list7.add(R.drawable.ic_theme_8_selected_5);
        list7.add(R.drawable.ic_theme_8_selected_6);
        list7.add(R.drawable.ic_theme_8_selected_7);
        list7.add(R.drawable.ic_theme_8_selected_8);
        list7.add(R.drawable.ic_theme_8_selected_9);
        // One unselected drawable against nine selected ones, the same 9-to-1 split as theme 6.
        List<Integer> list8 = new ArrayList<>();
        list8.add(R.drawable.ic_theme_8_unselected);
        // Last row with second argument 1. After it, every row switches to second argument 2 until
        // the background-only group starts.
        appLockHelper.insertTheme(new ThemeModel(
                0,
                1,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                new PointSelection(CollectionsKt.listOf(new Integer[]{1, 2, 6, 9})),
                R.drawable.background_8,
                R.drawable.type_pattern_8,
                null,
                0,
                0,
                list7,
                list8,
                R.color.color_line_theme_8,
                0,
                0,
                0,
                false,
                false,
                0,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                -465923
        ));
        // PIN themes
        List<Integer> list9 = new ArrayList<>();
        // Each PIN digit list is built in the order number0 to number9, followed by numberx. That
        // gives eleven entries, where index d (0 to 9) holds the drawable for digit d and index 10
        // holds numberx. For example, index 7 is ic_pin1_number7. Adding one out of order would
        // shift every later index.
        list9.add(R.drawable.ic_pin1_number0);
        list9.add(R.drawable.ic_pin1_number1);
        list9.add(R.drawable.ic_pin1_number2);
        list9.add(R.drawable.ic_pin1_number3);
        list9.add(R.drawable.ic_pin1_number4);
        list9.add(R.drawable.ic_pin1_number5);
        list9.add(R.drawable.ic_pin1_number6);
        list9.add(R.drawable.ic_pin1_number7);
        list9.add(R.drawable.ic_pin1_number8);
        list9.add(R.drawable.ic_pin1_number9);
        list9.add(R.drawable.ic_pin1_numberx);
        // Every PIN row puts its digit list in argument 14 and builds its PointSelection from 4,
        // true and a new empty list rather than a fixed sequence of values. Arguments 15 to 19
        // stay 0 or null. PIN theme 1 is the only row that sets argument 20
        // (R.color.color_message_theme_1), and one of only two PIN rows, with theme 8, that pass
        // false in argument 23.
        appLockHelper.insertTheme(new ThemeModel(
                0,
                2,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                new PointSelection(4, true, new ArrayList()),
                R.drawable.background2_1,
                R.drawable.type_pin_1,
                list9,
                0,
                0,
                null,
                null,
                0,
                R.color.color_message_theme_1,
                0,
                R.drawable.selector_checkbox_pin_1,
                false,
                false,
                0,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                -6831107
        ));
        // PIN theme 2 repeats the eleven-entry ordering: number0 to number9 at indices 0 to 9, and
        // numberx at index 10.
        List<Integer> list10 = new ArrayList<>();
        list10.add(R.drawable.ic_pin2_number0);
        list10.add(R.drawable.ic_pin2_number1);
        list10.add(R.drawable.ic_pin2_number2);
        list10.add(R.drawable.ic_pin2_number3);
        list10.add(R.drawable.ic_pin2_number4);
        list10.add(R.drawable.ic_pin2_number5);
        list10.add(R.drawable.ic_pin2_number6);
        list10.add(R.drawable.ic_pin2_number7);
        list10.add(R.drawable.ic_pin2_number8);
        list10.add(R.drawable.ic_pin2_number9);
        list10.add(R.drawable.ic_pin2_numberx);
        // PIN themes 2 to 7 pass true in argument 23, and themes 1 and 8 pass false. This row's
        // final value -31472643 is shared with PIN themes 5 and 8.
        appLockHelper.insertTheme(new ThemeModel(
                0,
                2,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                new PointSelection(4, true, new ArrayList()),
                R.drawable.background2_2,
                R.drawable.type_pin_2,
                list10,
                0,
                0,
                null,
                null,
                0,
                0,
                0,
                R.drawable.selector_checkbox_pin_2,
                true,
                false,
                0,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                -31472643
        ));
        // PIN theme 3 digit list, in the same number0 to number9 then numberx order, so index 10
        // is ic_pin3_numberx.
        List<Integer> list11 = new ArrayList<>();
        list11.add(R.drawable.ic_pin3_number0);
        list11.add(R.drawable.ic_pin3_number1);
        list11.add(R.drawable.ic_pin3_number2);
        list11.add(R.drawable.ic_pin3_number3);
        list11.add(R.drawable.ic_pin3_number4);
        list11.add(R.drawable.ic_pin3_number5);
        list11.add(R.drawable.ic_pin3_number6);
        list11.add(R.drawable.ic_pin3_number7);
        list11.add(R.drawable.ic_pin3_number8);
        list11.add(R.drawable.ic_pin3_number9);
        list11.add(R.drawable.ic_pin3_numberx);
        // Argument 25 is 14 here and in PIN theme 6, 22 in theme 7, 12 in theme 8 and 0 in themes
        // 1, 2, 4 and 5. These are the only nonzero values that position takes across all rows.
        appLockHelper.insertTheme(new ThemeModel(
                0,
                2,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                new PointSelection(4, true, new ArrayList()),
                R.drawable.background2_3,
                R.drawable.type_pin_3,
                list11,
                0,
                0,
                null,
                null,
                0,
                0,
                0,
                R.drawable.selector_checkbox_pin_3,
                true,
                false,
                14,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                -23084035
        ));
        // PIN theme 4 digit list, eleven entries in the same index order.
        List<Integer> list12 = new ArrayList<>();
        list12.add(R.drawable.ic_pin4_number0);
        list12.add(R.drawable.ic_pin4_number1);
        list12.add(R.drawable.ic_pin4_number2);
        list12.add(R.drawable.ic_pin4_number3);
        list12.add(R.drawable.ic_pin4_number4);
        list12.add(R.drawable.ic_pin4_number5);
        list12.add(R.drawable.ic_pin4_number6);
        list12.add(R.drawable.ic_pin4_number7);
        list12.add(R.drawable.ic_pin4_number8);
        list12.add(R.drawable.ic_pin4_number9);
        list12.add(R.drawable.ic_pin4_numberx);
        // Final value -14695427 appears in no other row, and PIN theme 1's -6831107 is likewise
        // used once. By contrast, -23084035 recurs in PIN themes 3, 6 and 7.
        appLockHelper.insertTheme(new ThemeModel(
                0,
                2,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                new PointSelection(4, true, new ArrayList()),
                R.drawable.background2_4,
                R.drawable.type_pin_4,
                list12,
                0,
                0,
                null,
                null,
                0,
                0,
                0,
                R.drawable.selector_checkbox_pin_4,
                true,
                false,
                0,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                -14695427
        ));
        // PIN theme 5 digit list, in the same order: digits first, numberx last at index 10.
        List<Integer> list13 = new ArrayList<>();
        list13.add(R.drawable.ic_pin5_number0);
        list13.add(R.drawable.ic_pin5_number1);
        list13.add(R.drawable.ic_pin5_number2);
        list13.add(R.drawable.ic_pin5_number3);
        list13.add(R.drawable.ic_pin5_number4);
        list13.add(R.drawable.ic_pin5_number5);
        list13.add(R.drawable.ic_pin5_number6);
        list13.add(R.drawable.ic_pin5_number7);
        list13.add(R.drawable.ic_pin5_number8);
        list13.add(R.drawable.ic_pin5_number9);
        list13.add(R.drawable.ic_pin5_numberx);
        // Matches PIN theme 2 in every non-resource argument: true in argument 23, 0 in argument
        // 25 and -31472643 as the final argument.
        appLockHelper.insertTheme(new ThemeModel(
                0,
                2,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                new PointSelection(4, true, new ArrayList()),
                R.drawable.background2_5,
                R.drawable.type_pin_5,
                list13,
                0,
                0,
                null,
                null,
                0,
                0,
                0,
                R.drawable.selector_checkbox_pin_5,
                true,
                false,
                0,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                -31472643
        ));
        // PIN theme 6 digit list, eleven entries ordered as for theme 1.
        List<Integer> list14 = new ArrayList<>();
        list14.add(R.drawable.ic_pin6_number0);
        list14.add(R.drawable.ic_pin6_number1);
        list14.add(R.drawable.ic_pin6_number2);
        list14.add(R.drawable.ic_pin6_number3);
        list14.add(R.drawable.ic_pin6_number4);
        list14.add(R.drawable.ic_pin6_number5);
        list14.add(R.drawable.ic_pin6_number6);
        list14.add(R.drawable.ic_pin6_number7);
        list14.add(R.drawable.ic_pin6_number8);
        list14.add(R.drawable.ic_pin6_number9);
        list14.add(R.drawable.ic_pin6_numberx);
        // Matches PIN theme 3 in every non-resource argument: true in argument 23, 14 in argument
        // 25 and -23084035 as the final argument.
        appLockHelper.insertTheme(new ThemeModel(
                0,
                2,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                new PointSelection(4, true, new ArrayList()),
                R.drawable.background2_6,
                R.drawable.type_pin_6,
                list14,
                0,
                0,
                null,
                null,
                0,
                0,
                0,
                R.drawable.selector_checkbox_pin_6,
                true,
                false,
                14,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                -23084035
        ));
        // PIN theme 7 digit list; index 0 is ic_pin7_number0 and index 10 is ic_pin7_numberx.
        List<Integer> list15 = new ArrayList<>();
        list15.add(R.drawable.ic_pin7_number0);
        list15.add(R.drawable.ic_pin7_number1);
        list15.add(R.drawable.ic_pin7_number2);
        list15.add(R.drawable.ic_pin7_number3);
        list15.add(R.drawable.ic_pin7_number4);
        list15.add(R.drawable.ic_pin7_number5);
        list15.add(R.drawable.ic_pin7_number6);
        list15.add(R.drawable.ic_pin7_number7);
        list15.add(R.drawable.ic_pin7_number8);
        list15.add(R.drawable.ic_pin7_number9);
        list15.add(R.drawable.ic_pin7_numberx);
        // Passes 22 in argument 25, the largest value used there, together with true in argument
        // 23 and -23084035 as the final argument.
        appLockHelper.insertTheme(new ThemeModel(
                0,
                2,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                new PointSelection(4, true, new ArrayList()),
                R.drawable.background2_7,
                R.drawable.type_pin_7,
                list15,
                0,
                0,
                null,
                null,
                0,
                0,
                0,
                R.drawable.selector_checkbox_pin_7,
                true,
                false,
                22,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                -23084035
        ));
        // PIN theme 8 digit list, the last of the eleven-entry lists.
        List<Integer> list16 = new ArrayList<>();
        list16.add(R.drawable.ic_pin8_number0);
        list16.add(R.drawable.ic_pin8_number1);
        list16.add(R.drawable.ic_pin8_number2);
        list16.add(R.drawable.ic_pin8_number3);
        list16.add(R.drawable.ic_pin8_number4);
        list16.add(R.drawable.ic_pin8_number5);
        list16.add(R.drawable.ic_pin8_number6);
        list16.add(R.drawable.ic_pin8_number7);
        list16.add(R.drawable.ic_pin8_number8);
        list16.add(R.drawable.ic_pin8_number9);
        list16.add(R.drawable.ic_pin8_numberx);
        // Returns to false in argument 23, like PIN theme 1, but keeps a nonzero 12 in argument 25
        // and ends in -31472643.
        appLockHelper.insertTheme(new ThemeModel(
                0,
                2,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                new PointSelection(4, true, new ArrayList()),
                R.drawable.background2_8,
                R.drawable.type_pin_8,
                list16,
                0,
                0,
                null,
                null,
                0,
                0,
                0,
                R.drawable.selector_checkbox_pin_8,
                false,
                false,
                12,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                -31472643
        ));
        // Background-only themes
        appLockHelper.insertTheme(new ThemeModel(
                0,
                3,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                R.drawable.background_1,
                R.drawable.background_1,
                null,
                0,
                0,
                null,
                null,
                0,
                0,
                0,
                0,
                false,
                false,
                0,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                -6147
        ));
        // Every background-only row passes the same drawable id in both arguments 12 and 13, where
        // pattern and PIN rows pass a background and a separate type_ drawable. These rows pass
        // null for the PointSelection, the digit list and both per-index lists.
        appLockHelper.insertTheme(new ThemeModel(
                0,
                3,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                R.drawable.background_2,
                R.drawable.background_2,
                null,
                0,
                0,
                null,
                null,
                0,
                0,
                0,
                0,
                false,
                false,
                0,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                -6147
        ));
        // All fourteen background-only rows end in -6147 and differ only in the drawable id passed
        // twice.
        appLockHelper.insertTheme(new ThemeModel(
                0,
                3,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                R.drawable.background_3,
                R.drawable.background_3,
                null,
                0,
                0,
                null,
                null,
                0,
                0,
                0,
                0,
                false,
                false,
                0,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                -6147
        ));
        // These rows reuse the background ids already attached to pattern themes 1 to 5, so the
        // same drawable is referenced by a pattern row and a background-only row.
        appLockHelper.insertTheme(new ThemeModel(
                0,
                3,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                R.drawable.background_4,
                R.drawable.background_4,
                null,
                0,
                0,
                null,
                null,
                0,
                0,
                0,
                0,
                false,
                false,
                0,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                -6147
        ));
        // Background_5 row; all other arguments are identical to those of the rows before it.
        appLockHelper.insertTheme(new ThemeModel(
                0,
                3,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                R.drawable.background_5,
                R.drawable.background_5,
                null,
                0,
                0,
                null,
                null,
                0,
                0,
                0,
                0,
                false,
                false,
                0,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                -6147
        ));
        // After background_5 this row uses background_7, so background_6 is referenced only by
        // pattern theme 6.
        appLockHelper.insertTheme(new ThemeModel(
                0,
                3,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                R.drawable.background_7,
                R.drawable.background_7,
                null,
                0,
                0,
                null,
                null,
                0,
                0,
                0,
                0,
                false,
                false,
                0,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                -6147
        ));
        // Last row taken from the pattern backgrounds. The rows after it use the background2_ set
        // that the PIN rows reference.
        appLockHelper.insertTheme(new ThemeModel(
                0,
                3,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                R.drawable.background_8,
                R.drawable.background_8,
                null,
                0,
                0,
                null,
                null,
                0,
                0,
                0,
                0,
                false,
                false,
                0,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                -6147
        ));
        // Starts at background2_2, so background2_1 is referenced only by PIN theme 1.
        appLockHelper.insertTheme(new ThemeModel(
                0,
                3,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                R.drawable.background2_2,
                R.drawable.background2_2,
                null,
                0,
                0,
                null,
                null,
                0,
                0,
                0,
                0,
                false,
                false,
                0,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                -6147
        ));
        // Background2_3 is also PIN theme 3's background in argument 12 there.
        appLockHelper.insertTheme(new ThemeModel(
                0,
                3,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                R.drawable.background2_3,
                R.drawable.background2_3,
                null,
                0,
                0,
                null,
                null,
                0,
                0,
                0,
                0,
                false,
                false,
                0,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                -6147
        ));
        // Background2_4 row, sharing its drawable with PIN theme 4.
        appLockHelper.insertTheme(new ThemeModel(
                0,
                3,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                R.drawable.background2_4,
                R.drawable.background2_4,
                null,
                0,
                0,
                null,
                null,
                0,
                0,
                0,
                0,
                false,
                false,
                0,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                -6147
        ));
        // Background2_5 row, sharing its drawable with PIN theme 5.
        appLockHelper.insertTheme(new ThemeModel(
                0,
                3,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                R.drawable.background2_5,
                R.drawable.background2_5,
                null,
                0,
                0,
                null,
                null,
                0,
                0,
                0,
                0,
                false,
                false,
                0,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                -6147
        ));
        // Background2_6 row, sharing its drawable with PIN theme 6.
        appLockHelper.insertTheme(new ThemeModel(
                0,
                3,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                R.drawable.background2_6,
                R.drawable.background2_6,
                null,
                0,
                0,
                null,
                null,
                0,
                0,
                0,
                0,
                false,
                false,
                0,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                -6147
        ));
        // Background2_7 row, sharing its drawable with PIN theme 7.
        appLockHelper.insertTheme(new ThemeModel(
                0,
                3,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                R.drawable.background2_7,
                R.drawable.background2_7,
                null,
                0,
                0,
                null,
                null,
                0,
                0,
                0,
                0,
                false,
                false,
                0,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                -6147
        ));
        // Final insert. Once it returns, the method ends with nothing returned or stored, so
        // callers learn of the outcome only through what insertTheme itself does.
        appLockHelper.insertTheme(new ThemeModel(
                0,
                3,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                R.drawable.background2_8,
                R.drawable.background2_8,
                null,
                0,
                0,
                null,
                null,
                0,
                0,
                0,
                0,
                false,
                false,
                0,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                -6147
        ));
    }
}
