package channel

/** The notification-channel flag (app.state.ChannelState). */
typealias ChannelState = app.state.ChannelState
