package app.di;

import module.DataModule;

public final class ApplicationComponentBuilder
{
    private x6.a_2 appModule;
    private DataModule dataModule;

    ApplicationComponentBuilder() {
    }

    public final void setAppModule(x6.a_2 module) {
        this.appModule = module;
    }

    /** The application-context module, as HiltCleverGuideApp hands it over. */
    public final void appModule(x6.a_2 module) {
        setAppModule(module);
    }

    /**
     * DataModule has no setter here. The first build creates one, and later builds reuse that same
     * instance.
     */
    public final ActivityComponentBaseImpl build() {
        I3.j_2.k(x6.a_2.class, this.appModule);
        if (dataModule == null) {
            this.dataModule = new DataModule();
        }

        return new AppComponent(this.appModule, dataModule);
    }
}
