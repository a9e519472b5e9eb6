package app.download.model;

import androidx.datastore.preferences.core.Preferences;

/**
 * Each getter returns the same final static instance on every call, and no setters exist. The name
 * strings mix lower snake case and upper case, so match them exactly when referring to a key
 * elsewhere. Two keys sharing one string would refer to the same name.
 */
public final class PreferenceKeys {

    private static final Preferences.Key<Boolean> isDataLoaded = new Preferences.Key<>("is_data_loaded");
    private static final Preferences.Key<Boolean> showAllPlacesOnRouteMap = new Preferences.Key<>("show_all_places_on_route_map");
    private static final Preferences.Key<Boolean> stopShowingAudioSwitchConfirmation = new Preferences.Key<>("stop_showing_audio_switch_confirmation");
    /**
     * The type is Integer, not Boolean, despite the show prefix.
     */
    private static final Preferences.Key<Integer> showReverseOrderExplanationDialog = new Preferences.Key<>("show_reverse_order_explanation_dialog");
    private static final Preferences.Key<Boolean> isMapDownloaded = new Preferences.Key<>("is_map_downloaded");
    private static final Preferences.Key<Boolean> personalAdsAllowed = new Preferences.Key<>("PERSONAL_ADS_ALLOWED");
    private static final Preferences.Key<Boolean> isBackgroundProblemsAccepted = new Preferences.Key<>("IS_BACKGROUND_PROBLEMS_ACCEPTED");
    private static final Preferences.Key<Boolean> isFirstRouteRun = new Preferences.Key<>("IS_FIRST_ROUTE_RUN");
    private static final Preferences.Key<Boolean> migrationFromOldAppFinished = new Preferences.Key<>("MIGRATION_FROM_OLD_APP_FINISHED");
    /**
     * A date held as Long; the unit is not fixed here.
     */
    private static final Preferences.Key<Long> personalAdsRequestedDate = new Preferences.Key<>("PERSONAL_ADS_REQUESTED_DATE");
    /**
     * Long rather than Integer, so the length may exceed the int range.
     */
    private static final Preferences.Key<Long> guideTotalLength = new Preferences.Key<>("guide_total_length");
    private static final Preferences.Key<Integer> migrationNumber = new Preferences.Key<>("MIGRATION_NUMBER");
    /**
     * Routes and guides are each held in a single String, not a collection type.
     */
    private static final Preferences.Key<String> downloadedRoutes = new Preferences.Key<>("downloaded_routes");
    private static final Preferences.Key<String> downloadedGuides = new Preferences.Key<>("downloaded_guides");
    private static final Preferences.Key<String> currentLang = new Preferences.Key<>("current_lang");
    /**
     * The voice is identified by an Integer, while the language is a String.
     */
    private static final Preferences.Key<Integer> currentVoiceId = new Preferences.Key<>("current_voice_id");
    private static final Preferences.Key<String> selectedMapFilterCategories = new Preferences.Key<>("selected_map_filter_categories");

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
