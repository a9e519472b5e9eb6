/*
 * Implements a MediaPlayer completion listener that takes no action when playback ends.
 */
package app.service;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
    }
}
