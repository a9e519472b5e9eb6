/*
 * Serves the fused location client from Robolectric's LocationManager, through a dynamic proxy
 * that dispatches on method name. A location simulated on the GPS provider becomes both the
 * client's last location and an update to every callback registered on that client. Only
 * getLastLocation, the three-argument requestLocationUpdates and removeLocationUpdates are
 * answered. Any other call throws.
 */
package testing;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Play services' fused location for tests: Robolectric has no Google Play services, so the fused
 * client reads Android's LocationManager (Robolectric's: {@code shadowOf(locationManager)
 * .simulateLocation(location)} sets the last location and sends it to the listeners). Its last
 * location and updates come from the GPS provider. Use with
 * {@code @Config(shadows = ShadowFusedLocation.class, instrumentedPackages = "com.google.android.gms.location.LocationServices")}.
 */
@Implements(LocationServices.class)
public class ShadowFusedLocation {

    /**
     * Each call returns a new proxy with its own listener map, so a callback can only be removed
     * through the client it was registered on.
     */
    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        LocationManager manager = context.getSystemService(LocationManager.class);
        // Maps each LocationCallback to the LocationListener that wraps it, so
        // removeLocationUpdates can unregister that same listener object.
        Map<Object, LocationListener> listeners = new HashMap<>();
        return (FusedLocationProviderClient) Proxy.newProxyInstance(
                FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[] {FusedLocationProviderClient.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getLastLocation":
                            // The task is already complete. Its result is null when the GPS
                            // provider has no last known location.
                            return Tasks.forResult(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
                        case "requestLocationUpdates":
                            // Only the (request, callback, looper) form is handled. The request
                            // itself is ignored: a minimum time of 0 and a distance of 0 deliver
                            // every simulated location.
                            if (args.length == 3 && args[1] instanceof LocationCallback && args[2] instanceof Looper) {
                                LocationCallback callback = (LocationCallback) args[1];
                                // Each location reaches the callback as a one-element
                                // LocationResult.
                                LocationListener listener = (Location location) ->
                                        callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                                listeners.put(callback, listener);
                                manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener, (Looper) args[2]);
                                return Tasks.forResult(null);
                            }
                            break;
                        case "removeLocationUpdates":
                            // args[0] is the callback. An unknown callback finds no listener, but
                            // the call still returns a completed task.
                            LocationListener listener = listeners.remove(args[0]);
                            if (listener != null) manager.removeUpdates(listener);
                            return Tasks.forResult(null);
                        default:
                            break;
                    }
                    // Proxy also routes equals, hashCode and toString here, so those throw too.
                    throw new UnsupportedOperationException(method.toString());
                });
    }
}
