/*
 * Empty implementation of AboutPresenter, adding no state or behavior.
 */
package com.tellaria.android.application.about;

public class AboutPresenterImpl implements AboutPresenter {
}
