/*
 * Posts a StatisticListNet body to /statistics with metaHeaders; the reply is an unparsed
 * ResponseBody, which the caller must close.
 */
package api;

import com.dravavel.data.entity.network.StatisticListNet;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * Retrofit endpoint for uploading statistics.
 */
public interface StatisticsApi {

    @POST("/statistics")
    Call<ResponseBody> postStatistics(
            @HeaderMap HashMap<String, String> metaHeaders,
            @Body StatisticListNet statistics
    );
}
