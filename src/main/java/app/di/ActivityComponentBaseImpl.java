package app.di;

/**
 * Application-level component type, returned by ApplicationComponentBuilder.build().
 */
public abstract class ActivityComponentBaseImpl implements AppInjector,
            dagger.hilt.android.internal.managers.c_2.a_2,
            dagger.hilt.android.internal.managers.f_2.a_2, z6.a_2
{
}
