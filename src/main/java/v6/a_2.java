/*
 * build is narrowed to the u6.a_2 component, so callers can reach its c() hook without a cast.
 */
package v6;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/** Hilt's ActivityComponentBuilder: a(activity) is activity(activity). */
public interface a_2 extends ActivityComponentBuilder {
    a_2 a(Activity activity);

    @Override
    u6.a_2 build();

    @Override
    default ActivityComponentBuilder activity(Activity activity) {
        return a(activity);
    }
}
