package app.routes.ui;

import android.content.Context;
import android.location.Location;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;
import java.lang.reflect.Proxy;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's fused location for tests (Robolectric has no Google Play services): the client's
 * last location is {@link #lastLocation}; its other calls complete at once with no result. Use with
 * {@code @Config(shadows = ShadowLocationServices.class, instrumentedPackages = "com.google.android.gms.location.LocationServices")}.
 */
@Implements(LocationServices.class)
public class ShadowLocationServices {
    public static Location lastLocation;

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return (FusedLocationProviderClient) Proxy.newProxyInstance(
                FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[] {FusedLocationProviderClient.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("getLastLocation")) return Tasks.forResult(lastLocation);
                    if (method.getReturnType().isAssignableFrom(com.google.android.gms.tasks.Task.class)) return Tasks.forResult(null);
                    return null;
                });
    }
}
