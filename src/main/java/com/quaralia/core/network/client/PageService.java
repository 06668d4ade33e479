package com.quaralia.core.network.client;

import com.quaralia.core.model.LiveStream;
import com.quaralia.core.model.page.Page;

import i.b.y;

/**
 * Source of pages and live streams; implemented by the online and offline clients.
 */
public interface PageService {

    y<Page> fetchPage(String path);
    y<LiveStream> fetchLiveStream(String path);

}
