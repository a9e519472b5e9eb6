/*
 * Constraint block for constrainAs that puts a composable at the parent's start and its top at the
 * reference's bottom, placing it just below that reference.
 */
package app.routes.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainBottomToAnchor(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(reference.bottom)
    }

}
