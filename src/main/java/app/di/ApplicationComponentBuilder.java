/*
 * Builds the application component. The context module must be set through setAppModule or
 * appModule before build(); DataModule is not supplied from outside and is created fresh with its
 * no-argument constructor.
 */
package app.di;

import module.DataModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.Preconditions;

public final class ApplicationComponentBuilder
{
    private ApplicationContextModule appModule;
    private DataModule dataModule;

    ApplicationComponentBuilder() {
    }

    public final void setAppModule(ApplicationContextModule module) {
        this.appModule = module;
    }

    /** The application-context module, as HiltCleverGuideApp hands it over. */
    public final void appModule(ApplicationContextModule module) {
        setAppModule(module);
    }

    public final ActivityComponentBaseImpl build() {
        // Throws IllegalStateException if neither setter ran or a null module was passed, since
        // the setters store their argument without checking it.
        Preconditions.checkBuilderRequirement(this.appModule, ApplicationContextModule.class);
        if (dataModule == null) {
            this.dataModule = new DataModule();
        }

        return new AppComponent(this.appModule, dataModule);
    }
}
