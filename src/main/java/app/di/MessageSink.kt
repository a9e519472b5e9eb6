/*
 * Logger2.LogTree whose write discards every message it receives.
 */
package app.di

import logging.Logger2

class MessageSink : Logger2.LogTree() {
    override fun write(message: String) {
        // Do nothing
    }
}
