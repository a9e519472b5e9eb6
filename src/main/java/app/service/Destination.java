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
        /**
         * The title, which is also the navigation route.
         */
        public static final String title = "Back";
        public static final String route = title;

        private BackDestination() {
            // Each title is its class name without the Destination suffix. Keep titles distinct
            // when adding a destination.
            super("Back");
        }
    }

    public static final class HomeDestination extends Destination {
        public static final HomeDestination INSTANCE = new HomeDestination();
        /**
         * The title, which is also the navigation route.
         */
        public static final String title = "Home";
        public static final String route = title;

        private HomeDestination() {
            super("Home");
        }
    }

    public static final class HomeMapFilterDestination extends Destination {
        public static final HomeMapFilterDestination INSTANCE = new HomeMapFilterDestination();
        /**
         * The title, which is also the navigation route.
         */
        public static final String title = "HomeMapFilter";
        public static final String route = title;

        private HomeMapFilterDestination() {
            super("HomeMapFilter");
        }
    }

    public static final class PlaceDetailsDestination extends Destination {
        public static final PlaceDetailsDestination INSTANCE = new PlaceDetailsDestination();
        /**
         * The title, which is also the navigation route.
         */
        public static final String title = "PlaceDetails";
        public static final String route = title;

        private PlaceDetailsDestination() {
            super("PlaceDetails");
        }
    }

    public static final class RouteDetailsDestination extends Destination {
        public static final RouteDetailsDestination INSTANCE = new RouteDetailsDestination();
        /**
         * The title, which is also the navigation route.
         */
        public static final String title = "RouteDetails";
        public static final String route = title;

        private RouteDetailsDestination() {
            super("RouteDetails");
        }
    }

    public static final class RouteMapFilterDestination extends Destination {
        public static final RouteMapFilterDestination INSTANCE = new RouteMapFilterDestination();
        /**
         * The title, which is also the navigation route.
         */
        public static final String title = "RouteMapFilter";
        public static final String route = title;

        private RouteMapFilterDestination() {
            super("RouteMapFilter");
        }
    }

    public static final class SettingsDestination extends Destination {
        public static final SettingsDestination INSTANCE = new SettingsDestination();
        /**
         * The title, which is also the navigation route.
         */
        public static final String title = "Settings";
        public static final String route = title;

        private SettingsDestination() {
            super("Settings");
        }
    }

    public static final class SubGuideDestination extends Destination {
        public static final SubGuideDestination INSTANCE = new SubGuideDestination();
        /**
         * The title, which is also the navigation route.
         */
        public static final String title = "SubGuide";
        public static final String route = title;

        private SubGuideDestination() {
            super("SubGuide");
        }
    }

    /**
     * The place page's route under the name the route map uses.
     */
    public static final class PlaceDetails {
        public static final String route = PlaceDetailsDestination.route;

        private PlaceDetails() {
        }
    }
}
