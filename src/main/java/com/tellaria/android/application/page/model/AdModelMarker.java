/*
 * Declares no members, so implementing it only adds this type.
 */
package com.tellaria.android.application.page.model;

public interface AdModelMarker {
}
