package view.host

/** Per-view-tree state that [view.tree.getTreeOf] finds on a view or keeps in its tag. */
interface TreeHost
