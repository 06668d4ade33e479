/*
 * Lets a screen's page header, optional tracking data, banner callback and loading state be set
 * and read.
 */
package com.tellaria.android.application;

import android.util.Pair;

import com.tellaria.android.widget.HeaderCallback;
import com.quaralia.core.model.page.Tracking;
import com.quaralia.core.model.page.header.PageHeader;

public interface HeaderView {
    void setHeader(PageHeader pageHeader);
    void setHeaderAndTracking(Pair<PageHeader, Tracking>  headerAndTracking);
    void setBanner(HeaderCallback headerCallback);
    /**
     * Boxed Boolean, so implementations may receive null as well as true or false.
     */
    void setLoading(Boolean value);
    Boolean isLoading();
}
