/*
 * Declares GET /filters returning category filters; metaHeaders become request headers, and a null
 * afterTimestamp leaves the "after" query out.
 */
package api;

import com.dravavel.data.entity.network.CategoryFilterNet;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Query;

/**
 * Retrofit endpoint for category filters.
 */
public interface FiltersApi {

    @GET("/filters")
    Call<List<CategoryFilterNet>> fetchFilters(
            @HeaderMap HashMap<String, String> metaHeaders,
            @Query("after") Long afterTimestamp
    );
}
