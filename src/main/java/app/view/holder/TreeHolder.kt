package app.view.holder

/**
 * The owner object a view tree carries in its [com.quavimex.cleverguide.R.id.holder] tag: set on a
 * root with [setHolder], found from any descendant with [findHolder].
 */
interface TreeHolder
