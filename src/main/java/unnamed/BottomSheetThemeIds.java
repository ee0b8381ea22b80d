/*
 * Holds two constant int identifiers named for bottom-sheet dialog themes.
 */
package unnamed;

final public class BottomSheetThemeIds {

    public final static int themeBottomSheetDialog =
            2132018701;

    public final static int themeBottomSheetDialogLight =
            2132018747;
}
