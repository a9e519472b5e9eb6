/*
 * Holds the typed DataStore preference keys the app reads and writes. Each is a static final
 * Preferences.Key whose string name identifies the stored entry and whose type parameter fixes the
 * value type. The getters return those same shared instances, so code using either the field or
 * the getter addresses the same entry. The class keeps no state beyond these constants.
 */
package app.download.model;

import androidx.datastore.preferences.core.Preferences;

/**
 * Only static members. The name strings are the persisted identity, so changing one leaves values
 * stored under the old name unreachable through the key.
 */
public final class PreferenceKeys {

    /**
     * Names come in two styles, lower snake case and upper snake case. The exact string, case
     * included, is what matches stored data, so copy it verbatim when adding a key.
     */
    public static final Preferences.Key<Boolean> isDataLoaded = new Preferences.Key<>("is_data_loaded");
    public static final Preferences.Key<Boolean> showAllPlacesOnRouteMap = new Preferences.Key<>("show_all_places_on_route_map");
    public static final Preferences.Key<Boolean> stopShowingAudioSwitchConfirmation = new Preferences.Key<>("stop_showing_audio_switch_confirmation");
    /**
     * Typed as Integer, so writes and reads of this entry must use int values, not booleans.
     */
    public static final Preferences.Key<Integer> showReverseOrderExplanationDialog = new Preferences.Key<>("show_reverse_order_explanation_dialog");
    public static final Preferences.Key<Boolean> isMapDownloaded = new Preferences.Key<>("is_map_downloaded");
    public static final Preferences.Key<Boolean> personalAdsAllowed = new Preferences.Key<>("PERSONAL_ADS_ALLOWED");
    public static final Preferences.Key<Boolean> isBackgroundProblemsAccepted = new Preferences.Key<>("IS_BACKGROUND_PROBLEMS_ACCEPTED");
    public static final Preferences.Key<Boolean> isFirstRouteRun = new Preferences.Key<>("IS_FIRST_ROUTE_RUN");
    public static final Preferences.Key<Boolean> migrationFromOldAppFinished = new Preferences.Key<>("MIGRATION_FROM_OLD_APP_FINISHED");
    /**
     * The class fixes only the Long type; writers and readers must agree on what the number means.
     */
    public static final Preferences.Key<Long> personalAdsRequestedDate = new Preferences.Key<>("PERSONAL_ADS_REQUESTED_DATE");
    public static final Preferences.Key<Long> guideTotalLength = new Preferences.Key<>("guide_total_length");
    public static final Preferences.Key<Integer> migrationNumber = new Preferences.Key<>("MIGRATION_NUMBER");
    /**
     * Stored as one String; any structure inside it is up to the code that writes and parses it.
     */
    public static final Preferences.Key<String> downloadedRoutes = new Preferences.Key<>("downloaded_routes");
    public static final Preferences.Key<String> downloadedGuides = new Preferences.Key<>("downloaded_guides");
    public static final Preferences.Key<String> currentLang = new Preferences.Key<>("current_lang");
    public static final Preferences.Key<Integer> currentVoiceId = new Preferences.Key<>("current_voice_id");
    public static final Preferences.Key<String> selectedMapFilterCategories = new Preferences.Key<>("selected_map_filter_categories");

    /**
     * Whether the map filter is applied.
     */
    public static final Preferences.Key<Boolean> mapFilterEnabled = new Preferences.Key<>("map_filter_enabled");
    /**
     * Whether the user allowed notifications.
     */
    public static final Preferences.Key<Boolean> notificationsFlag = new Preferences.Key<>("notifications_flag");

    /**
     * Each getter returns the static field itself, so keys from getters and from fields are the
     * same object.
     */
    public static Preferences.Key<Boolean> getMapFilterEnabled() {
        return mapFilterEnabled;
    }

    public static Preferences.Key<Boolean> getNotificationsFlag() {
        return notificationsFlag;
    }

    public static Preferences.Key<String> getCurrentLang() {
        return currentLang;
    }

    public static Preferences.Key<Integer> getCurrentVoiceId() {
        return currentVoiceId;
    }

    public static Preferences.Key<String> getDownloadedGuides() {
        return downloadedGuides;
    }

    public static Preferences.Key<String> getDownloadedRoutes() {
        return downloadedRoutes;
    }

    public static Preferences.Key<Long> getGuideTotalLength() {
        return guideTotalLength;
    }

    public static Preferences.Key<Boolean> getIsBackgroundProblemsAccepted() {
        return isBackgroundProblemsAccepted;
    }

    public static Preferences.Key<Boolean> getIsDataLoaded() {
        return isDataLoaded;
    }

    public static Preferences.Key<Boolean> getIsFirstRouteRun() {
        return isFirstRouteRun;
    }

    public static Preferences.Key<Boolean> getIsMapDownloaded() {
        return isMapDownloaded;
    }

    public static Preferences.Key<Boolean> getMigrationFromOldAppFinished() {
        return migrationFromOldAppFinished;
    }

    public static Preferences.Key<Integer> getMigrationNumber() {
        return migrationNumber;
    }

    public static Preferences.Key<Boolean> getPersonalAdsAllowed() {
        return personalAdsAllowed;
    }

    public static Preferences.Key<Long> getPersonalAdsRequestedDate() {
        return personalAdsRequestedDate;
    }

    public static Preferences.Key<String> getSelectedMapFilterCategories() {
        return selectedMapFilterCategories;
    }

    public static Preferences.Key<Boolean> getShowAllPlacesOnRouteMap() {
        return showAllPlacesOnRouteMap;
    }

    public static Preferences.Key<Integer> getShowReverseOrderExplanationDialog() {
        return showReverseOrderExplanationDialog;
    }

    public static Preferences.Key<Boolean> getStopShowingAudioSwitchConfirmation() {
        return stopShowingAudioSwitchConfirmation;
    }

}
