package app.rules;

import java.util.ArrayList;
import java.util.List;

import ads.tracking.RouteSourceFactory;

/**
 * Picks tracks: for a renderer and a group of tracks, it lists one entry per track of the group.
 */
public final class RuleSelector {
    private RuleSelector() {
    }

    /**
     * The settings the entries are made under.
     */
    public static final class Settings {
    }

    /**
     * One track of a group, as a renderer can play it.
     */
    public static final class Entry {
        public final int rendererIndex;
        public final RouteSourceFactory group;
        public final int trackIndex;
        public final Settings settings;
        public final int support;
        /** What the kind of entry adds: a flag, a name or an array of support values. */
        public final Object extra;

        public Entry(int rendererIndex, RouteSourceFactory group, int trackIndex, Settings settings, int support, Object extra) {
            this.rendererIndex = rendererIndex;
            this.group = group;
            this.trackIndex = trackIndex;
            this.settings = settings;
            this.support = support;
            this.extra = extra;
        }

        /**
         * Lists the entries of a group, from the support of each of its tracks.
         */
        public interface Factory {
            List<Entry> create(int rendererIndex, RouteSourceFactory group, int[] support);
        }
    }

    public static List<Entry> entriesWithFlag(int rendererIndex, RouteSourceFactory group, Settings settings, boolean flag, int[] support) {
        return entries(rendererIndex, group, settings, support, flag);
    }

    public static List<Entry> entriesWithName(int rendererIndex, RouteSourceFactory group, Settings settings, String name, int[] support) {
        return entries(rendererIndex, group, settings, support, name);
    }

    public static List<Entry> entriesWithArray(Settings settings, int[] values, int rendererIndex, RouteSourceFactory group, int[] support) {
        return entries(rendererIndex, group, settings, support, values);
    }

    private static List<Entry> entries(int rendererIndex, RouteSourceFactory group, Settings settings, int[] support, Object extra) {
        List<Entry> entries = new ArrayList<>(support.length);
        for (int i = 0; i < support.length; i++) {
            entries.add(new Entry(rendererIndex, group, i, settings, support[i], extra));
        }
        return entries;
    }
}
