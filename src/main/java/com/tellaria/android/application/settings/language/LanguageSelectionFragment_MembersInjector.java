/*
 * Lets dependency injection fill the fragment's controller field. The static injectController does
 * the assignment, and injectMembers does nothing on its own.
 */
package com.tellaria.android.application.settings.language;

import dagger.MembersInjector;

public final class LanguageSelectionFragment_MembersInjector implements MembersInjector<LanguageSelectionFragment> {

    public static void injectController(LanguageSelectionFragment instance, LanguagesController controller) {
        instance.controller = controller;
    }

    // Members are set through the static inject method.
    @Override
    public void injectMembers(LanguageSelectionFragment instance) {
    }
}
