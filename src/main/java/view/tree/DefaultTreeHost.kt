package view.tree

import view.host.TreeHost

/** The host [getTreeOf] keeps for a view that is not itself a [TreeHost]. */
class DefaultTreeHost : TreeHost
