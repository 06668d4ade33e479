/*
 * Contract shared by OnlinePageClient, which reads the network, and OfflinePageClient, which reads
 * saved pages.
 */
package com.quaralia.core.network.client;

import com.quaralia.core.model.LiveStream;
import com.quaralia.core.model.page.Page;

import io.reactivex.Single;

public interface PageService {

    Single<Page> fetchPage(String path);
    Single<LiveStream> fetchLiveStream(String path);

}
