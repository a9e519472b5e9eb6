package app.service;

/**
 * Base of a fixed set of navigation targets, each a single shared instance.
 */
public abstract class Destination {
    private final String title;

    /**
     * The title is the only state a destination carries.
     */
    public Destination(String title) {
        this.title = title;
    }

    public final String getTitle() {
        return this.title;
    }

    public static final class BackDestination extends Destination {
        /**
         * Private constructors allow one instance per subclass, so destinations can be compared by
         * identity.
         */
        public static final BackDestination INSTANCE = new BackDestination();

        private BackDestination() {
            // Each title is its class name without the Destination suffix. Keep titles distinct
            // when adding a destination.
            super("Back");
        }
    }

    public static final class HomeDestination extends Destination {
        public static final HomeDestination INSTANCE = new HomeDestination();

        private HomeDestination() {
            super("Home");
        }
    }

    public static final class HomeMapFilterDestination extends Destination {
        public static final HomeMapFilterDestination INSTANCE = new HomeMapFilterDestination();

        private HomeMapFilterDestination() {
            super("HomeMapFilter");
        }
    }

    public static final class PlaceDetailsDestination extends Destination {
        public static final PlaceDetailsDestination INSTANCE = new PlaceDetailsDestination();

        private PlaceDetailsDestination() {
            super("PlaceDetails");
        }
    }

    public static final class RouteDetailsDestination extends Destination {
        public static final RouteDetailsDestination INSTANCE = new RouteDetailsDestination();

        private RouteDetailsDestination() {
            super("RouteDetails");
        }
    }

    public static final class RouteMapFilterDestination extends Destination {
        public static final RouteMapFilterDestination INSTANCE = new RouteMapFilterDestination();

        private RouteMapFilterDestination() {
            super("RouteMapFilter");
        }
    }

    public static final class SettingsDestination extends Destination {
        public static final SettingsDestination INSTANCE = new SettingsDestination();

        private SettingsDestination() {
            super("Settings");
        }
    }

    public static final class SubGuideDestination extends Destination {
        public static final SubGuideDestination INSTANCE = new SubGuideDestination();

        private SubGuideDestination() {
            super("SubGuide");
        }
    }
}
