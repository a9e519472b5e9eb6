package app.state

/** Whether a service's notification channel has been created (it is created once, on first use). */
class ChannelState {
    var isCreated: Boolean = false
}
