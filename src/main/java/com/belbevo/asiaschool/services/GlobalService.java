package com.belbevo.asiaschool.services;

import com.belbevo.asiaschool.MainApplication;
import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.MultipleDomain;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit service for global school configuration: resolving the school
 * service configuration by school code.
 *
 * <p>Uses its own Retrofit builder with the global base URL.</p>
 */
public class GlobalService extends BaseService {

    /**
     * Static Gson instance for JSON parsing.
     */
    private static Gson gson = new GsonBuilder().setLenient().create();

    /**
     * Retrofit API interface for the global school service.
     */
    public interface GlobalApi {

        /**
         * Returns the backend service configuration for a given school code.
         *
         * @param schoolCode The school code.
         * @param schoolGroupId The school group ID.
         * @param allServerUrl The all_server parameter.
         * @return MultipleDomain response.
         */
        @GET("/mobapps/common/schoolservice")
        Call<MultipleDomain> getSchoolService(@Query("school_code") String schoolCode,
                                               @Query("school_group_id") String schoolGroupId,
                                               @Query("all_server") String allServerUrl);

        /**
         * Returns the backend service configuration with an explicit type.
         *
         * @param schoolCode The school code.
         * @param schoolGroupId The school group ID.
         * @param allServerUrl The all_server parameter.
         * @param connectionType The type parameter.
         * @return MultipleDomain response.
         */
        @GET("/mobapps/common/schoolservice")
        Call<MultipleDomain> getSchoolServiceByType(@Query("school_code") String schoolCode,
                                                     @Query("school_group_id") String schoolGroupId,
                                                     @Query("all_server") String allServerUrl,
                                                     @Query("type") String connectionType);
    }

    /**
     * Creates a client for the GlobalApi that points to the global base URL.
     *
     * @return GlobalApi instance.
     */
    public static GlobalApi createGlobalApi() {
        return new Retrofit.Builder()
                .baseUrl(MainApplication.getInstance().getString(R.string.globalUrl))
                .client(defaultClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(GlobalApi.class);
    }
}
