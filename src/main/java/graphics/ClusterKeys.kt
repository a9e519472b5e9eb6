package graphics

/** The glyph clusters a painter's spec draws, in drawing order. */
class ClusterKeys(val keys: List<String>)
