package app.common.core.data.api;

import com.quaralia.core.model.AppLanguages;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;

/**
 * The language list; the stored ETag goes in If-None-Match, so an unchanged list comes back as 304.
 */
public interface LanguagesApi {

    @GET("languages")
    Single<Response<AppLanguages>> getLanguages(@Header("If-None-Match") String etag);
}
