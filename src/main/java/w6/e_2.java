package w6;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.internal.LazyClassKeyMap;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/** Hilt's HiltViewModelFactory entry points, as the view model component serves them. */
public final class e_2 {
    private e_2() {
    }

    /**
     * HiltViewModelFactory.ViewModelFactoriesEntryPoint: viewModelProviders() maps each view model's
     * class name to its provider. No view model here is built with assisted injection.
     */
    public interface b_2 extends HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        Map<String, dagger.internal.Provider<ViewModel>> viewModelProviders();

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        default Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
            return LazyClassKeyMap.of((Map) viewModelProviders());
        }

        @Override
        default Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            return Collections.emptyMap();
        }
    }
}
