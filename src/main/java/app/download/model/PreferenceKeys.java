package app.download.model;

/**
 * Each getter returns the same final static instance on every call, and no setters exist. The name
 * strings mix lower snake case and upper case, so match them exactly when referring to a key
 * elsewhere. Two keys sharing one string would refer to the same name.
 */
public final class PreferenceKeys {

    private static final a1.e_2.a_2<Boolean> isDataLoaded = new a1.e_2.a_2<>("is_data_loaded");
    private static final a1.e_2.a_2<Boolean> showAllPlacesOnRouteMap = new a1.e_2.a_2<>("show_all_places_on_route_map");
    private static final a1.e_2.a_2<Boolean> stopShowingAudioSwitchConfirmation = new a1.e_2.a_2<>("stop_showing_audio_switch_confirmation");
    /**
     * The type is Integer, not Boolean, despite the show prefix.
     */
    private static final a1.e_2.a_2<Integer> showReverseOrderExplanationDialog = new a1.e_2.a_2<>("show_reverse_order_explanation_dialog");
    private static final a1.e_2.a_2<Boolean> isMapDownloaded = new a1.e_2.a_2<>("is_map_downloaded");
    private static final a1.e_2.a_2<Boolean> personalAdsAllowed = new a1.e_2.a_2<>("PERSONAL_ADS_ALLOWED");
    private static final a1.e_2.a_2<Boolean> isBackgroundProblemsAccepted = new a1.e_2.a_2<>("IS_BACKGROUND_PROBLEMS_ACCEPTED");
    private static final a1.e_2.a_2<Boolean> isFirstRouteRun = new a1.e_2.a_2<>("IS_FIRST_ROUTE_RUN");
    private static final a1.e_2.a_2<Boolean> migrationFromOldAppFinished = new a1.e_2.a_2<>("MIGRATION_FROM_OLD_APP_FINISHED");
    /**
     * A date held as Long; the unit is not fixed here.
     */
    private static final a1.e_2.a_2<Long> personalAdsRequestedDate = new a1.e_2.a_2<>("PERSONAL_ADS_REQUESTED_DATE");
    /**
     * Long rather than Integer, so the length may exceed the int range.
     */
    private static final a1.e_2.a_2<Long> guideTotalLength = new a1.e_2.a_2<>("guide_total_length");
    private static final a1.e_2.a_2<Integer> migrationNumber = new a1.e_2.a_2<>("MIGRATION_NUMBER");
    /**
     * Routes and guides are each held in a single String, not a collection type.
     */
    private static final a1.e_2.a_2<String> downloadedRoutes = new a1.e_2.a_2<>("downloaded_routes");
    private static final a1.e_2.a_2<String> downloadedGuides = new a1.e_2.a_2<>("downloaded_guides");
    private static final a1.e_2.a_2<String> currentLang = new a1.e_2.a_2<>("current_lang");
    /**
     * The voice is identified by an Integer, while the language is a String.
     */
    private static final a1.e_2.a_2<Integer> currentVoiceId = new a1.e_2.a_2<>("current_voice_id");
    private static final a1.e_2.a_2<String> selectedMapFilterCategories = new a1.e_2.a_2<>("selected_map_filter_categories");

    public static a1.e_2.a_2<String> getCurrentLang() {
        return currentLang;
    }

    public static a1.e_2.a_2<Integer> getCurrentVoiceId() {
        return currentVoiceId;
    }

    public static a1.e_2.a_2<String> getDownloadedGuides() {
        return downloadedGuides;
    }

    public static a1.e_2.a_2<String> getDownloadedRoutes() {
        return downloadedRoutes;
    }

    public static a1.e_2.a_2<Long> getGuideTotalLength() {
        return guideTotalLength;
    }

    public static a1.e_2.a_2<Boolean> getIsBackgroundProblemsAccepted() {
        return isBackgroundProblemsAccepted;
    }

    public static a1.e_2.a_2<Boolean> getIsDataLoaded() {
        return isDataLoaded;
    }

    public static a1.e_2.a_2<Boolean> getIsFirstRouteRun() {
        return isFirstRouteRun;
    }

    public static a1.e_2.a_2<Boolean> getIsMapDownloaded() {
        return isMapDownloaded;
    }

    public static a1.e_2.a_2<Boolean> getMigrationFromOldAppFinished() {
        return migrationFromOldAppFinished;
    }

    public static a1.e_2.a_2<Integer> getMigrationNumber() {
        return migrationNumber;
    }

    public static a1.e_2.a_2<Boolean> getPersonalAdsAllowed() {
        return personalAdsAllowed;
    }

    public static a1.e_2.a_2<Long> getPersonalAdsRequestedDate() {
        return personalAdsRequestedDate;
    }

    public static a1.e_2.a_2<String> getSelectedMapFilterCategories() {
        return selectedMapFilterCategories;
    }

    public static a1.e_2.a_2<Boolean> getShowAllPlacesOnRouteMap() {
        return showAllPlacesOnRouteMap;
    }

    public static a1.e_2.a_2<Integer> getShowReverseOrderExplanationDialog() {
        return showReverseOrderExplanationDialog;
    }

    public static a1.e_2.a_2<Boolean> getStopShowingAudioSwitchConfirmation() {
        return stopShowingAudioSwitchConfirmation;
    }

}
