package app.service;

import java.util.LinkedHashMap;

/**
 * Fills IconModuleService's glyph map, four names at a time (LayerUtils2.putCharEntries).
 */
public final class GlyphRegistry {
    private GlyphRegistry() {
    }

    public static void putCharEntries(char a, LinkedHashMap<String, Character> dest, String k1,
            char b, String k2,
            char c, String k3,
            char d, String k4) {
        LayerUtils2.putCharEntries(a, dest, k1, b, k2, c, k3, d, k4);
    }
}
