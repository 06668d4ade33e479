/*
 * Empty marker interface with no members; DarkThemeSwitchModel implements it.
 */
package com.tellaria.android.application.settings.darkTheme;

public interface DarkThemeSwitchMarker {
}
