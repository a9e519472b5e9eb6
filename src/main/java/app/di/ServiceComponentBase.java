package app.di;

import com.quavimex.cleverguide.android.services.BackgroundServiceInjector;
import com.quavimex.cleverguide.android.services.DownloadServiceInjector;

/**
 * Base for the component that injects the two background services.
 */
public abstract class ServiceComponentBase implements DownloadServiceInjector, BackgroundServiceInjector, u6.c_2, z6.a_2
{
}
