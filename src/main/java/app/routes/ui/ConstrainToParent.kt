/*
 * Constraint block that pins a composable's start and top to its parent's, putting it in the
 * top-start corner.
 */
package app.routes.ui

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainToParent : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(scope.parent.top)
    }
}
