/*
 * Abstract type that ApplicationComponentBuilder.build() returns, joining the CleverGuideApp
 * injector with Hilt's service-component builder entry point and GeneratedComponent.
 */
package app.di;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityComponentBaseImpl implements AppInjector,
            dagger.hilt.android.internal.managers.c_2.a_2,
            ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent
{
}
