package com.tellaria.android.application;

import android.util.Pair;

import com.tellaria.android.application.analytics.AnalyticsTracker;
import com.tellaria.android.application.base.ViewHolderContract;
import com.tellaria.android.widget.HeaderCallback;
import com.quaralia.core.model.page.Tracking;
import com.quaralia.core.model.page.header.PageHeader;
import com.quaralia.core.model.structure.AppStructure;

/**
 * Activity that hosts page fragments and shows the header of the page in front: its title in the
 * action bar. It keeps the last header, its tracking and the page's header callback.
 */
public abstract class HeaderActivity<P extends ViewHolderContract> extends BaseActivity<P> implements HeaderView {

    AppStructure appStructure;

    AnalyticsTracker pageBinder;

    private PageHeader pageHeader;

    private Tracking pageTracking;

    private HeaderCallback headerCallback;

    /**
     * While true, the next page view is only used to clear this flag and is not tracked.
     */
    private Boolean loading = false;

    @Override
    public void setHeader(PageHeader pageHeader) {
        this.pageHeader = pageHeader;
        setTitle(pageHeader.title);
    }

    @Override
    public void setHeaderAndTracking(Pair<PageHeader, Tracking> headerAndTracking) {
        this.pageHeader = headerAndTracking.first;
        this.pageTracking = headerAndTracking.second;
    }

    @Override
    public void setBanner(HeaderCallback headerCallback) {
        this.headerCallback = headerCallback;
    }

    @Override
    public void setLoading(Boolean value) {
        loading = value;
    }

    @Override
    public Boolean isLoading() {
        return loading;
    }
}
