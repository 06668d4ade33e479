package app.common.core.data.api;

import com.quaralia.core.model.structure.AppStructure;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

/**
 * The app structure of one language; the stored ETag goes in If-None-Match, so an unchanged
 * structure comes back as 304.
 */
public interface StructureApi {

    @GET("languages/{language}/structure")
    Single<Response<AppStructure>> getStructure(@Path("language") String language, @Header("If-None-Match") String etag);
}
