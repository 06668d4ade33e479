/*
 * Dagger AndroidInjector for ContactActivity, plus the factory interface Dagger uses to create
 * one.
 */
package com.tellaria.android;

import com.tellaria.android.application.contact.ContactActivity;

import dagger.android.AndroidInjector;

public interface ContactActivitySubcomponent extends AndroidInjector<ContactActivity> {

    public interface ContactActivityBuilder extends AndroidInjector.Factory<ContactActivity> {
    }
}
