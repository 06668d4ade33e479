/*
 * Dagger AndroidInjector for LanguageSelectionFragment, plus the factory interface Dagger uses to
 * create an injector per fragment.
 */
package com.tellaria.android;

import com.tellaria.android.application.settings.language.LanguageSelectionFragment;

import dagger.android.AndroidInjector;

public interface LanguageSelectionSubcomponent extends AndroidInjector<LanguageSelectionFragment> {

    public interface LanguageSelectionBuilder extends AndroidInjector.Factory<LanguageSelectionFragment> {
    }
}
