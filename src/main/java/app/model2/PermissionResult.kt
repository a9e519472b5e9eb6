/*
 * Carries requested permission names alongside their grant result codes, matched by position.
 */
package app.model2

class PermissionResult(
    val permissions: Array<String>,
    val grantResults: IntArray
)
