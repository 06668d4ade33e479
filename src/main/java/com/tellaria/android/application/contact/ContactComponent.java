package com.tellaria.android.application.contact;

/**
 * Presenter-side contract of the contact screen (the P type of ContactActivity).
 */
public interface ContactComponent {
}
