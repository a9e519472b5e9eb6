package app.internal

/** The end-of-chain link: the same marker that [app.persistent.DualSlot] tests for. */
typealias EmptyNode = app.state.Unset
