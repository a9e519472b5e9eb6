/*
 * Connects the context-available event to MainActivityBase: each callback asks the activity to
 * inject, and the activity does so only the first time.
 */
package com.quavimex.cleverguide.ui.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

final class MainActivityCallback implements OnContextAvailableListener {
    final MainActivityBase activity;

    MainActivityCallback(MainActivityBase mainActivityBase) {
        this.activity = mainActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.injectIfNeeded();
    }
}
