/*
 * Dagger AndroidInjector for WidgetService, plus the factory interface Dagger uses to create one.
 */
package com.tellaria.android;

import com.tellaria.android.widgets.WidgetService;

import dagger.android.AndroidInjector;

public interface WidgetServiceSubcomponent extends AndroidInjector<WidgetService> {

    public interface WidgetServiceSubcomponentBuilder extends AndroidInjector.Factory<WidgetService> {
    }
}
