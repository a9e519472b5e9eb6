// Stand-in for the Mapbox Maps SDK v10.10 layer property values (com.mapbox.maps.extension.style
// .layers.properties.generated), which no registry serves: the values the app sets, with their
// style-spec names.
package com.mapbox.maps.extension.style.layers.properties.generated

enum class Visibility(val value: String) { VISIBLE("visible"), NONE("none") }

enum class IconAnchor(val value: String) { BOTTOM("bottom") }

enum class LineCap(val value: String) { ROUND("round") }

enum class LineJoin(val value: String) { ROUND("round") }
