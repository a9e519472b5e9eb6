/*
 * Abstract base joining Hilt's ViewModelComponent with w6.e_2.b_2 and GeneratedComponent.
 */
package app.di;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentComponentBase implements ViewModelComponent, w6.e_2.b_2, GeneratedComponent
{
}
