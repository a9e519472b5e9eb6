package w6;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;

import java.util.Map;

/**
 * Hilt's HiltViewModelFactory.ActivityCreatorEntryPoint (what hiltViewModel() asks the activity
 * component): b() is the set of Hilt view models, d() the view model component's builder.
 */
public interface f_2 extends HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
    z4.s_2 b();

    v6.d d();

    @Override
    default Map<Class<?>, Boolean> getViewModelKeys() {
        return b().asKeyMap();
    }

    @Override
    default ViewModelComponentBuilder getViewModelComponentBuilder() {
        return d();
    }
}
