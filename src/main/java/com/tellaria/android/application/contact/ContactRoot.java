/*
 * Empty implementation of ContactComponent, adding no state or behavior.
 */
package com.tellaria.android.application.contact;

public class ContactRoot implements ContactComponent {
}
