package app.service;

import java.io.IOException;

public interface MediaPlayerControl {

    kotlinx.coroutines.flow.Flow<AudioPlayResult> play();

    void pause();

    void stop();

    /**
     * seekTo is the only control declared to throw IOException.
     */
    void seekTo(int position) throws IOException;

    int getCurrentPosition();

    int getDuration();

    boolean isPlaying2();

    void setVolume(float volume);

}
