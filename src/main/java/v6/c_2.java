package v6;

import android.app.Service;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/** Hilt's ServiceComponentBuilder: a(service) is service(service). */
public interface c_2 extends ServiceComponentBuilder {
    c_2 a(Service service);

    @Override
    u6.c_2 build();

    @Override
    default ServiceComponentBuilder service(Service service) {
        return a(service);
    }
}
