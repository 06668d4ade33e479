package com.tellaria.android.application;

import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;

import com.tellaria.android.R;
import com.tellaria.android.application.analytics.AnalyticsTracker;
import com.tellaria.android.application.base.ViewHolderContract;
import com.tellaria.android.widget.HeaderCallback;
import com.tellaria.android.widget.HeaderPresenter;
import com.tellaria.android.widget.ShareController;
import com.quaralia.core.model.page.Tracking;
import com.quaralia.core.model.page.header.PageHeader;
import com.quaralia.core.model.structure.AppStructure;
import com.quaralia.core.model.structure.wording.WordingKey;

import java.util.HashMap;
import java.util.Map;

/**
 * Activity that hosts page fragments and acts for the page in front: its header title in the
 * action bar, and the live and share actions its header offers.
 */
public abstract class HeaderActivity<P extends ViewHolderContract> extends BaseActivity<P> implements HeaderView {

    public static final int SHARE_REQUEST_CODE = 1;

    AppStructure appStructure;

    AnalyticsTracker analyticsTracker;

    private PageHeader pageHeader;

    private Tracking pageTracking;

    /**
     * Every page a pager or the explore tabs render hands over its header, then its callback.
     */
    private PageHeader renderedHeader;

    private final Map<PageHeader, HeaderCallback> headerCallbacks = new HashMap<>();

    /**
     * While true, the next page view is only used to clear this flag and is not tracked.
     */
    private Boolean loading = false;

    @Override
    public void setHeader(PageHeader pageHeader) {
        renderedHeader = pageHeader;
    }

    /**
     * Only the page in front calls this.
     */
    @Override
    public void setHeaderAndTracking(Pair<PageHeader, Tracking> headerAndTracking) {
        this.pageHeader = headerAndTracking.first;
        this.pageTracking = headerAndTracking.second;
        setTitle(pageHeader.title);
        invalidateOptionsMenu();
    }

    @Override
    public void setBanner(HeaderCallback headerCallback) {
        headerCallbacks.put(renderedHeader, headerCallback);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.header, menu);
        menu.findItem(R.id.action_live).setTitle(appStructure.wordings.get(WordingKey.LIVE_ONAIR))
            .setVisible(pageHeader != null && pageHeader.tv != null);
        menu.findItem(R.id.action_share).setTitle(appStructure.wordings.get(WordingKey.SHARE_TITLE))
            .setVisible(pageHeader != null && pageHeader.share != null && pageHeader.share.data != null);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_live) {
            HeaderPresenter headerPresenter = new HeaderPresenter(pageHeader);
            headerPresenter.setCallback(headerCallbacks.get(pageHeader));
            // The page starts the stream only for true; it checks offline mode itself.
            headerPresenter.dispatch(true);
            return true;
        }
        if (item.getItemId() == R.id.action_share) {
            new ShareController(appStructure, pageHeader.share.data, analyticsTracker, pageTracking, SHARE_REQUEST_CODE).share(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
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
