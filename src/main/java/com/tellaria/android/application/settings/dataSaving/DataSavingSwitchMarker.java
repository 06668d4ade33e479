/*
 * Empty marker interface with no members; DataSavingSwitchModel implements it.
 */
package com.tellaria.android.application.settings.dataSaving;

public interface DataSavingSwitchMarker {
}
