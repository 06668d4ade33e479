package com.tellaria.android.application.about;

/**
 * Presenter contract of the about screen (the P type of AboutActivity).
 */
public interface AboutPresenter {
}
