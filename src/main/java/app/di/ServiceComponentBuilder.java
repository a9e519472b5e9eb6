/*
 * Builder for the service component: a(Service) must run before build(), which then creates a
 * ServiceComponentImpl over the shared AppComponent.
 */
package app.di;

import android.app.Service;

import java.util.Objects;
import dagger.hilt.android.components.ServiceComponent;
import dagger.internal.Preconditions;

final class ServiceComponentBuilder implements v6.c_2
{
    private Service service;
    private final AppComponent appComponent;

    @Override
    public final v6.c_2 a(Service service) {
        this.service = Objects.requireNonNull(service);
        return this;
    }

    ServiceComponentBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final ServiceComponent build() {
        // Throws IllegalStateException if a() never ran; a() itself throws NullPointerException on
        // a null service.
        Preconditions.checkBuilderRequirement(this.service, Service.class);
        return new ServiceComponentImpl(this.appComponent);
    }
}
