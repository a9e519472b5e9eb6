package app.di;

/**
 * Dagger Hilt retained-scope component contracts gathered in one base.
 */
public abstract class ActivityComponentBase implements u6.b_2,
        dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3, z6.a_2
{
}
