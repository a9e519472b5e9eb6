package j0

/** Compose UI's ComposeUiNode: a_2.a() is its factory (ComposeUiNode.Constructor). */
object f_2 {
    object a_2 {
        @JvmStatic
        fun a(): () -> Any = UiNodes.constructor()
    }
}
