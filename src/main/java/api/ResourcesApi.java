/*
 * Declares suspending Retrofit calls, each ending in a Continuation as a Kotlin suspend function
 * does, with metaHeaders sent as headers and a CategoryRequest as the request body.
 */
package api;

import com.dravavel.data.entity.network.CategoryCountNet;
import com.dravavel.data.entity.network.CategoryRequest;
import com.dravavel.data.entity.network.ResourcesNet;
import com.dravavel.data.entity.network.RootCategoryNet;

import java.util.HashMap;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface ResourcesApi {

    /**
     * Both methods POST the same body to /resources and differ only in the declared result type,
     * so the method the caller picks decides how the response is parsed.
     */
    @POST("/resources")
    Object fetchRootCategories(@HeaderMap HashMap<String, String> metaHeaders, @Body CategoryRequest request, Continuation<? super RootCategoryNet> continuation);

    @POST("/resources")
    Object fetchResources(
            @HeaderMap HashMap<String,String> metaHeaders,
            @Body CategoryRequest request,
            Continuation<? super ResourcesNet> continuation
    );

    @POST("/resources_count")
    Object fetchResourcesCount(
            @HeaderMap HashMap<String, String> metaHeaders,
            @Body CategoryRequest request,
            Continuation<? super CategoryCountNet> continuation
    );
}
