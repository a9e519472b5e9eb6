package app.service;

import java.io.IOException;

public interface MediaPlayerControl {

    kotlinx.coroutines.flow.Flow<AudioPlayResult> play();

    void pause();

    void stop();

    /**
     * loadAudio is the only control declared to throw IOException.
     */
    void loadAudio(int audioFileId) throws IOException;

    int getCurrentPosition();

    int getDuration();

    boolean isPlaying();

    void seekToFraction(float fraction);

}
