package app.common.core.data.api;

import com.quaralia.core.model.LiveStream;
import com.quaralia.core.model.page.Page;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Pages, live streams and images. Page and live stream paths are relative to the base URL
 * ("languages/en/pages/home"); image URLs are absolute.
 */
public interface PagesApi {

    @GET
    Single<Page> getPage(@Url String path);

    @GET
    Single<LiveStream> getLiveStream(@Url String path);

    @GET
    Single<ResponseBody> getImage(@Url String url);
}
