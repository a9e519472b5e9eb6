/*
 * Groups unrelated static helpers with an empty listener event: a linear remap, a message builder
 * for a raster layer failure, and a four-entry map filler.
 */
package app.service;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.mapbox.maps.extension.style.layers.generated.RasterLayer;

import java.util.LinkedHashMap;

public final class LayerUtils2 implements ListenerSet.Event<Object> {

    /**
     * Does nothing with the event.
     */
    @Override
    public void invoke(Object event) {
    }

    /**
     * Shifts, scales, then offsets the value. For example, value 5, offset 2, scale 3 and base 1
     * give (5-2)*3+1 = 10.
     */
    public static float lerp(float value, float offset, float scale, float base) {
        return (value - offset) * scale + base;
    }

    /**
     * Appends the layer id, the delimiter, the exception message and the suffix, then returns the
     * id. A null message is appended as the text "null".
     */
    public static String appendLayerInfo(RasterLayer layer, StringBuilder sb, String delim, RuntimeException e, String suffix) {
        sb.append(layer.getLayerId());
        sb.append(delim);
        sb.append((Object) e.getMessage());
        sb.append(suffix);
        return layer.getLayerId();
    }

    /**
     * Puts the entries in argument order, so if two keys are equal the later character wins.
     */
    public static void putCharEntries(char a, LinkedHashMap<String, Character> dest, String k1,
            char b, String k2,
            char c, String k3,
            char d, String k4) {
        dest.put(k1, a);
        dest.put(k2, b);
        dest.put(k3, c);
        dest.put(k4, d);
    }

    /**
     * Ignores all of its arguments.
     */
    public LayerUtils2(int id, AnalyticsListener.EventTime eventTime, boolean enabled) {
    }
}
