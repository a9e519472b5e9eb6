package app.download;

import app.service2.AudioBackgroundServiceState;
import app.service2.AudioBackgroundServiceStateWithExtra;
import app.service2.AudioServiceState;
import kotlinx.coroutines.flow.StateFlow;

/**
 * The state of the audio and tour service (BackgroundService), shared by the service, the
 * BackgroundManager and the screens. A plain audio state is an AudioBackgroundServiceState; while a
 * tour runs it is an AudioBackgroundServiceStateWithExtra (priority = the route id); null when the
 * service holds nothing.
 * <p>
 * The default methods are the other names the callers use for the same state.
 */
public interface AudioBackgroundServiceContext {
    /** Whether a tour state is held. */
    boolean hasExtraState();

    StateFlow<AudioServiceState> getState();

    /** The tour state, or null when none is held. */
    AudioBackgroundServiceStateWithExtra getExtraState();

    StateFlow<AudioBackgroundServiceState> getAudioStateFlow();

    /** Replaces the state; null clears it. */
    void setAudioState(AudioBackgroundServiceState audioState);

    StateFlow<AudioServiceState> getStateFlow();

    default void setState(AudioBackgroundServiceState audioState) {
        setAudioState(audioState);
    }

    default void commitState(AudioBackgroundServiceState audioState) {
        setAudioState(audioState);
    }

    default void updateState(AudioBackgroundServiceState audioState) {
        setAudioState(audioState);
    }

    default StateFlow<AudioServiceState> stateFlow() {
        return getStateFlow();
    }

    default StateFlow<AudioBackgroundServiceState> getAudioState() {
        return getAudioStateFlow();
    }

    default StateFlow<AudioBackgroundServiceState> audioState() {
        return getAudioStateFlow();
    }

    default StateFlow<AudioBackgroundServiceState> getAudioServiceState() {
        return getAudioStateFlow();
    }

    default StateFlow<AudioBackgroundServiceState> serviceState() {
        return getAudioStateFlow();
    }

    default AudioBackgroundServiceStateWithExtra currentState() {
        return getExtraState();
    }

    default AudioBackgroundServiceStateWithExtra getTourState() {
        return getExtraState();
    }

    /** The running tour's state; its priority is the route id. */
    default AudioBackgroundServiceStateWithExtra selectedRoute() {
        return getExtraState();
    }

    /** Whether a tour runs. */
    default boolean isActive() {
        return hasExtraState();
    }

    default boolean isTourActive() {
        return hasExtraState();
    }

    default boolean isRunning() {
        return hasExtraState();
    }

    default boolean isServiceRunning() {
        return hasExtraState();
    }

    /** Whether a tour runs, so its audio zones are shown. */
    default boolean isAudioEnabled() {
        return hasExtraState();
    }

    /** Whether a tour runs, so audio is started through the tour (BackgroundManager.startAudio). */
    default boolean isForeground() {
        return hasExtraState();
    }

    /** Whether the service holds an audio or tour state. */
    default boolean isPlaying() {
        return getState().getValue() != null;
    }
}
