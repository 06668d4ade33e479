/*
 * Callback that receives a page header along with the current offline mode flag.
 */
package com.tellaria.android.widget;

import com.quaralia.core.model.page.header.PageHeader;

public interface HeaderCallback {
    void onHeaderChanged(Boolean offlineModeEnabled, PageHeader header);
}
