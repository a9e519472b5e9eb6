package adbridge;

/**
 * Links an ad view to the ad that it shows.
 */
public interface AdBridge {
}
