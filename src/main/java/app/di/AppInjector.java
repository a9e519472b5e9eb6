/*
 * Field-injection hook for CleverGuideApp, implemented through ActivityComponentBaseImpl.
 */
package app.di;

import com.quavimex.cleverguide.CleverGuideApp;

public interface AppInjector
{
	void inject(CleverGuideApp app);
}
