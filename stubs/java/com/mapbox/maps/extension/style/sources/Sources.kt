// Stand-in for the Mapbox Maps SDK v10.10 style sources (com.mapbox.maps.extension.style.sources),
// which no registry serves: the source base type and the style extensions that add and find sources in
// the Style stand-in.
package com.mapbox.maps.extension.style.sources

import com.mapbox.maps.Style

abstract class Source(val sourceId: String)

/** Adds the source; throws if the style already has a source with its id. */
fun Style.addSource(source: Source) = addStyleSource(source)

fun Style.getSource(sourceId: String): Source? = getStyleSource(sourceId)
