// Stand-in for a server-driven UI library (not served by any registry): its expression resolver.
package g6

/** Resolves a layout's expressions; constant expressions need nothing from it. */
open class d
