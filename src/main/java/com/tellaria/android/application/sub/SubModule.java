/*
 * Binds SubActivityComponent to its implementation by returning the given instance unchanged.
 */
package com.tellaria.android.application.sub;

public abstract class SubModule {

    static SubActivityComponent provideComponent(SubActivityComponentImpl component) {
        return component;
    }

}
