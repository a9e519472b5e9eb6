/*
 * Process-wide static slots for a color scheme, a layout provider and a handle style, set and read
 * through static accessors; each stays null until its setter runs.
 */
package app.selection;

// Статическое хранилище значений
final class SelectionHolders {
    private static T.x_2 colorScheme;
    private static V.a_2 layoutProvider;
    private static T.F_2 handleStyle;

    public static T.x_2 getColorScheme() { return colorScheme; }
    public static void setColorScheme(T.d scheme) { colorScheme = scheme; }

    public static V.a_2 getLayoutProvider() { return layoutProvider; }
    public static void setLayoutProvider(V.a_2 provider) { layoutProvider = provider; }

    public static T.F_2 getHandleStyle() { return handleStyle; }
    public static void setHandleStyle(T.f_2 style) { handleStyle = style; }
}
