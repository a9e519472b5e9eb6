/*
 * Builds two Typography sets, a headline set and a label set, once in the static initializer, and
 * serves the same instances from plain getters. Each Typography takes eight positional style slots
 * followed by an int. Each slot is either null or a TextStyle with a color, an sp size from
 * ComposeUtils.niceSp, a weight and the default font family. Colors come from ThemeColors and
 * AppColors and are read only at that single initialization.
 */
package app.theme.tokens;

import utils.ComposeUtils;
import graphics.ThemeColors;
import text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import design.Typography;

public final class TextStyles {
    /**
     * Assigned only in the static block below and never reassigned, so every caller gets the same
     * set.
     */
    private static final Typography headlineTypography;
    /**
     * Label set; unlike the headline set, only its seventh slot is null.
     */
    private static final Typography labelTypography;

    static {
        // Headline slots in order: 28 sp and 21 sp normal in the primary text color, four nulls,
        // then 14 sp medium in the primary text color and 14 sp medium in the AppColors shadow
        // color. Slots are positional, so moving an argument gives the style another role. Every
        // TextStyle here repeats the same trailing 0L, null and 262104 arguments, while the final
        // int differs between the two sets.
        Typography headline = new Typography(new TextStyle(
                ThemeColors.getTextPrimary(),
                ComposeUtils.niceSp(28),
                FontWeight.Companion.getNormal(),
                null,
                FontFamily.Companion.getDefault(),
                0L,
                null,
                null,
                0L,
                262104),
                new TextStyle(
                        ThemeColors.getTextPrimary(),
                        ComposeUtils.niceSp(21),
                        FontWeight.Companion.getNormal(),
                        null,
                        FontFamily.Companion.getDefault(),
                        0L,
                        null,
                        null,
                        0L,
                        262104),
                null,
                null,
                null,
                null,
                new TextStyle(
                        ThemeColors.getTextPrimary(),
                        ComposeUtils.niceSp(14),
                        FontWeight.Companion.getMedium(),
                        null,
                        FontFamily.Companion.getDefault(),
                        0L,
                        null,
                        null,
                        0L,
                        262104),
                new TextStyle(
                        AppColors.getShadowColor(),
                        ComposeUtils.niceSp(14),
                        FontWeight.Companion.getMedium(),
                        null,
                        FontFamily.Companion.getDefault(),
                        0L,
                        null,
                        null,
                        0L,
                        262104),
                14841);
        headlineTypography = headline;
        // Label slots in order: 28, 21, 15 and 13 sp normal in the on-surface color, 14 sp medium
        // in the surface color, 12 sp medium in the secondary text color, a null, then 14 sp
        // medium in the surface color again. The fifth and eighth slots hold equal values but are
        // separate TextStyle objects, so changing one leaves the other as is.
        Typography label = new Typography(
                new TextStyle(
                        AppColors.getOnSurfaceColor(),
                        ComposeUtils.niceSp(28),
                        FontWeight.Companion.getNormal(),
                        null,
                        FontFamily.Companion.getDefault(),
                        0L,
                        null,
                        null,
                        0L,
                        262104),
                new TextStyle(
                        AppColors.getOnSurfaceColor(),
                        ComposeUtils.niceSp(21),
                        FontWeight.Companion.getNormal(),
                        null,
                        FontFamily.Companion.getDefault(),
                        0L,
                        null,
                        null,
                        0L,
                        262104),
                new TextStyle(
                        AppColors.getOnSurfaceColor(),
                        ComposeUtils.niceSp(15),
                        FontWeight.Companion.getNormal(),
                        null,
                        FontFamily.Companion.getDefault(),
                        0L,
                        null,
                        null,
                        0L,
                        262104),
                new TextStyle(
                        AppColors.getOnSurfaceColor(),
                        ComposeUtils.niceSp(13),
                        FontWeight.Companion.getNormal(),
                        null,
                        FontFamily.Companion.getDefault(),
                        0L,
                        null,
                        null,
                        0L,
                        262104),
                new TextStyle(
                        AppColors.getSurfaceColor(),
                        ComposeUtils.niceSp(14),
                        FontWeight.Companion.getMedium(),
                        null,
                        FontFamily.Companion.getDefault(),
                        0L,
                        null,
                        null,
                        0L,
                        262104),
                new TextStyle(
                        ThemeColors.getTextSecondary(),
                        ComposeUtils.niceSp(12),
                        FontWeight.Companion.getMedium(),
                        null,
                        FontFamily.Companion.getDefault(),
                        0L,
                        null,
                        null,
                        0L,
                        262104),
                null,
                new TextStyle(
                        AppColors.getSurfaceColor(),
                        ComposeUtils.niceSp(14),
                        FontWeight.Companion.getMedium(),
                        null,
                        FontFamily.Companion.getDefault(),
                        0L,
                        null,
                        null,
                        0L,
                        262104),
                14873);
        labelTypography = label;
    }

    /**
     * Plain field read; both sets were built when TextStyles was first initialized.
     */
    public static final Typography getHeadlineTypography() {
        return headlineTypography;
    }

    public static final Typography getLabelTypography() {
        return labelTypography;
    }
}
