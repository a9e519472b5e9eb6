/*
 * injectIfNeeded casts generatedComponent() to this type and calls inject with no argument.
 */
package com.quavimex.cleverguide.ui.main;

public interface MainActivityInjector {
    void inject();
}
