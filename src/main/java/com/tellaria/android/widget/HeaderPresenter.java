/*
 * Holds one page header and, on dispatch, passes it with the given offline flag to the callback.
 * setCallback must run first, because dispatch dereferences the callback.
 */
package com.tellaria.android.widget;

import com.quaralia.core.model.page.header.PageHeader;

public class HeaderPresenter {
    private HeaderCallback callback;

    private final PageHeader header;

    public HeaderPresenter(PageHeader header) {
        this.header = header;
    }

    public void dispatch(Boolean isOfflineModeEnabled) {
        callback.onHeaderChanged(isOfflineModeEnabled, header);
    }

    public void setCallback(HeaderCallback callback) {
        this.callback = callback;
    }
}
