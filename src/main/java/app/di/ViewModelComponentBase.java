/*
 * Abstract base that ViewModelComponentImpl extends, adding MainActivity injection to the u6 and
 * w6 interfaces.
 */
package app.di;

import com.quavimex.cleverguide.ui.main.MainActivityInjector;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewModelComponentBase implements MainActivityInjector,
        u6.a_2, w6.a_2.a_3, w6.f_2, GeneratedComponent
{

}
