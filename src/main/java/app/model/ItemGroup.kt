/*
 * Holds an optional title and a list of points; id is not kept.
 */
package app.model

class ItemGroup(id: String, val title: String?, val items: List<LatLngPoint>) {
}
