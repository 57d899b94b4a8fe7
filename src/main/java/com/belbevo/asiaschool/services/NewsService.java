/*
 * Declares two news reads, both decoding into NewsModel: alumni news takes no parameters, and
 * school news takes a caller-built query map. A factory binds them to the Retrofit from
 * buildDefaultRetrofit.
 */
package com.belbevo.asiaschool.services;

import com.belbevo.asiaschool.domains.NewsModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public class NewsService extends BaseService {
    public interface NewsServiceApi {
        @GET("/mobile/AlumniNews")
        Call<NewsModel> getAlumniNews();

        @GET("/mobapps/schoolnews")
        Call<NewsModel> getSchoolNews(@QueryMap Map<String, Object> options);


    }


    public static NewsServiceApi createLoggingClient() {
        return buildDefaultRetrofit().create(NewsServiceApi.class);
    }
}
