package j1

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType

/** A NavHost destination's back-stack entry. */
typealias h_2 = NavBackStackEntry

/** Navigation's NavType values the destinations' arguments use: b is IntType, c is StringType. */
object E_2 {
    val b: NavType<Int> = NavType.IntType
    val c: NavType<String?> = NavType.StringType
}
