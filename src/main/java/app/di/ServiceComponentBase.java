/*
 * Abstract base for the service component; ServiceComponentImpl extends it to supply inject
 * methods for the download service and the background service.
 */
package app.di;

import com.quavimex.cleverguide.android.services.BackgroundServiceInjector;
import com.quavimex.cleverguide.android.services.DownloadServiceInjector;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ServiceComponentBase implements DownloadServiceInjector, BackgroundServiceInjector, ServiceComponent, GeneratedComponent
{
}
