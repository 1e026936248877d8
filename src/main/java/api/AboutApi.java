package api;

import com.dravavel.data.entity.network.AboutNet;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Query;

/**
 * Retrofit endpoint for the about page.
 */
public interface AboutApi {

    /**
     * GET /about; afterTimestamp is sent as the "after" query value, and Retrofit leaves it out when it
     * is null.
     */
    @GET("/about")
    Call<AboutNet> fetchAbout(
            @HeaderMap HashMap<String, String> metaHeaders,
            @Query("after") Long afterTimestamp
    );
}
