package app.di;

import android.app.Service;

import java.util.Objects;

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
    public final u6.c_2 build() {
        I3.j_2.k(Service.class, this.service);
        return new ServiceComponentImpl(this.appComponent);
    }
}
