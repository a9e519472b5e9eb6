/*
 * Adapts Hilt's service component builder to the short method name a: Hilt's service(service)
 * forwards to a and returns its result, so either call hands the builder its Service before
 * build().
 */
package v6;

import android.app.Service;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.components.ServiceComponent;

/** Hilt's ServiceComponentBuilder: a(service) is service(service). */
public interface c_2 extends ServiceComponentBuilder {
    c_2 a(Service service);

    @Override
    ServiceComponent build();

    @Override
    default ServiceComponentBuilder service(Service service) {
        return a(service);
    }
}
