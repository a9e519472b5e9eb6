package text

import graphics.ClusterKeys

/** A painter of glyph clusters: what to draw ([info]), at what size, and who draws it. */
interface GlyphRegistry {
    /** Whether drawing needs a saved layer with a shadow. */
    fun needsLayer(): Boolean

    val info: Info

    /** The layer size, packed as OffsetFactory packs it: width's float bits in the high half, height's in the low half. */
    val offset: Long

    val repository: PreferenceRepository

    interface Info {
        /** 3: drawn flat, never on its own layer. */
        val type: Int
        val spec: Spec
    }

    interface Spec {
        val clusterKeys: ClusterKeys?
        val alpha: Float
        val scaleMode: Int
        val layout: Any?
        val fallback: Any?
    }
}
