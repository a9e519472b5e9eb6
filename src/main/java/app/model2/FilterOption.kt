/*
 * Holds one filter option, with its selection kept in observable Compose state.
 */
package app.model2

import androidx.compose.runtime.mutableStateOf

class FilterOption(
    val index: Int, val text: String, val symbol: Char?, selected: Boolean)
{
    val selectedState = mutableStateOf(selected)
}
