package testing;

import com.yandex.metrica.YandexMetrica;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * AppMetrica's report calls for tests, which do not activate it (activation would reach its
 * servers): the events are kept in the order reported. Use with
 * {@code @Config(shadows = ShadowYandexMetrica.class, instrumentedPackages = "com.yandex.metrica.YandexMetrica")}.
 */
@Implements(YandexMetrica.class)
public class ShadowYandexMetrica {
    public static final List<String> events = new ArrayList<>();

    /** The library's own static set-up is for an activated AppMetrica: skipped. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    /**
     * CleverGuideApp activates it when the app starts: nothing to reach here. The config's class is
     * named, not loaded (a test that instruments "com.yandex.metrica.YandexMetrica" by package would
     * instrument it too, which fails).
     */
    @Implementation
    protected static void activate(android.content.Context context, @ClassName("com.yandex.metrica.YandexMetricaConfig") Object config) {
    }

    @Implementation
    protected static void reportEvent(String name) {
        events.add(name);
    }

    @Implementation
    protected static void reportEvent(String name, Map<String, Object> attributes) {
        events.add(name);
    }

    @Implementation
    protected static void reportError(String name, Throwable error) {
        events.add(name);
    }

    @Implementation
    protected static void setLocation(android.location.Location location) {
    }

    @Implementation
    protected static void setStatisticsSending(android.content.Context context, boolean enabled) {
    }
}
