/*
 * Abstract base that ActivityRetainedComponentImpl extends, joining Hilt's
 * ActivityRetainedComponent with two interfaces from Hilt's managers package and
 * GeneratedComponent.
 */
package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityComponentBase implements ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3, GeneratedComponent
{
}
