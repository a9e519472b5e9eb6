/*
 * Implements a suspend lambda that takes a location. invoke creates a fresh instance holding that
 * location through create, then runs its body once. The body logs the formatted location under the
 * LocationService tag and then passes the location to the service's geofence delegate. The body
 * never suspends and returns Unit directly.
 */
package app.service;

import android.location.Location;
import android.util.Log;

import app.location.LocationFormatter;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.example.common.service.LocationService$startListening$1",
        f = "LocationService.kt",
        l = {},
        m = "invokeSuspend"
)
final class LocationLoggingContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    Object location;
    final LocationService service;

    LocationLoggingContinuation(LocationService service, Continuation completion) {
        super(2, completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the failure if the lambda was resumed with one, so the logging below runs only
        // on a normal start.
        ResultKt.throwOnFailure(result);
        Location location = (Location) this.location;
        String msg = "LogServiceLocation: " + LocationFormatter.format(location);
        Log.d("LocationService", msg);
        // This runs after the log call, so every location that reaches the delegate has already
        // been logged.
        this.service.getGeofenceDelegate().onLocation(location);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        LocationLoggingContinuation created = new LocationLoggingContinuation(this.service, continuation);
        // The argument is stored in a field because invokeSuspend receives only the resume result,
        // not the lambda's parameter.
        created.location = value;
        return (Continuation) created;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        Location location = (Location) value;
        Continuation continuation = (Continuation) completion;
        // Unit is passed as the resume value because the body reads its input from the field, not
        // from this argument.
        return ((LocationLoggingContinuation) create(location, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
