/*
 * Shared Retrofit and OkHttp setup that the service classes build on. Most factories go through
 * createBaseRetrofitBuilder. It uses a given non-empty URL or the ServerData base URL, and it
 * attaches a new BASIC-logging client with 40-second timeouts on each call. The Gson and scalars
 * wrappers then add their converter. buildDefaultScalarsRetrofit swaps in the shared
 * defaultClient, so its calls are not logged. getSchoolCode supplies the stored school code to
 * interceptors in subclasses.
 */
package com.belbevo.asiaschool.services;

import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.asiaschool.utils.ServerData;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class BaseService
{
    private static Gson gson = new GsonBuilder()
            .setLenient()
            .create();

    /**
     * Shared across every Retrofit that selects it, so they share one connection pool.
     */
    protected static OkHttpClient defaultClient = new OkHttpClient.Builder()
            .connectTimeout(40L, TimeUnit.SECONDS)
            .writeTimeout(40L, TimeUnit.SECONDS)
            .readTimeout(40L, TimeUnit.SECONDS)
            .build();
    protected static OkHttpClient shortTimeoutClient = new OkHttpClient.Builder()
            .connectTimeout(15L, TimeUnit.SECONDS)
            .writeTimeout(15L, TimeUnit.SECONDS)
            .readTimeout(15L, TimeUnit.SECONDS)
            .build();

    /**
     * BASIC logs each request and response line with status, size and duration, without headers or
     * bodies. The builder leaves OkHttp's default timeouts, which createBaseRetrofitBuilder raises
     * to 40 seconds.
     */
    private static OkHttpClient createLoggingClient()
    {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .build();
    }

    /**
     * Only tokens[0] is used, and it needs at least one argument; with none, the interceptor
     * throws ArrayIndexOutOfBoundsException at request time. A non-null token replaces any
     * Authorization header as its String.valueOf form; a null token sends the request unchanged.
     */
    public static OkHttpClient createAuthClient(final Object... tokens)
    {
        return new OkHttpClient.Builder()
                .addInterceptor(new Interceptor()
                {
                    @Override
                    public Response intercept(Chain chain)
                            throws IOException {
                        Request request = chain.request();
                        Request.Builder builder = request.newBuilder();
                        if (tokens[0] != null)
                        {
                            builder.header("Authorization", String.valueOf(tokens[0]));
                        }
                        builder.build();
                        Request modifiedRequest = builder.build();
                        return chain.proceed(modifiedRequest);
                    }
                })
                .connectTimeout(40L, TimeUnit.SECONDS)
                .writeTimeout(40L, TimeUnit.SECONDS)
                .readTimeout(40L, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Only null selects the ServerData URL with defaultClient. Any other value, empty included, is
     * used as given with a fresh logging client at OkHttp's default timeouts, unlike
     * createBaseRetrofitBuilder. No converter is added, so the caller must add one.
     */
    public static Retrofit.Builder createRetrofitBuilder(String url)
    {
        Retrofit.Builder builder;
        OkHttpClient client;
        if (url != null)
        {
            builder = new Retrofit.Builder().baseUrl(url);
            client = createLoggingClient();
        }
        else
        {
            builder = new Retrofit.Builder().baseUrl(ServerData.getInstance().getBaseUrl());
            client = defaultClient;
        }

        return builder.client(client);
    }

    /**
     * path is used as the full base URL, not as a path; null or empty falls back to the server
     * base URL.
     */
    public static Retrofit buildRetrofit(String path)
    {
        return createGsonRetrofitBuilder(path)
                .build();
    }

    /**
     * The empty string makes createBaseRetrofitBuilder fall back to ServerData's base URL.
     */
    public static Retrofit buildDefaultRetrofit()
    {
        return createGsonRetrofitBuilder("")
                .build();
    }

    public static Retrofit buildScalarsRetrofit(String path)
    {
        return createScalarsRetrofitBuilder(path)
                .build();
    }

    public static Retrofit.Builder createScalarsRetrofitBuilder(String path)
    {
        return createBaseRetrofitBuilder(path)
                .addConverterFactory(ScalarsConverterFactory.create());
    }

    /**
     * The client set by createBaseRetrofitBuilder is replaced here by defaultClient. The timeouts
     * are the same, but calls are not logged.
     */
    public static Retrofit buildDefaultScalarsRetrofit()
    {
        return createBaseRetrofitBuilder("")
                .client(defaultClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
    }

    /**
     * Returns SchoolCodeOrGroupId if it is non-null and TemporarySchoolCodeOrGroupId otherwise.
     * The first key is read a second time to produce the result.
     */
    protected static String getSchoolCode()
    {
        String schoolCodeInPref = PreferenceService.getInstance()
                .getString("SchoolCodeOrGroupId");
        return schoolCodeInPref != null ? PreferenceService.getInstance()
                .getString("SchoolCodeOrGroupId") : PreferenceService.getInstance()
                .getString("TemporarySchoolCodeOrGroupId");
    }

    public static Retrofit.Builder createGsonRetrofitBuilder(String path)
    {
        return createBaseRetrofitBuilder(path)
                .addConverterFactory(GsonConverterFactory.create(gson));
    }

    /**
     * A non-empty url must be a full base URL ending in a slash, or Retrofit rejects it. Each call
     * also builds a new OkHttp client.
     */
    public static Retrofit.Builder createBaseRetrofitBuilder(String url)
    {
        Retrofit.Builder builder =
                (url != null && url.length() > 0) ? new Retrofit.Builder().baseUrl(url)
                        : new Retrofit.Builder().baseUrl(ServerData.getInstance().getBaseUrl());
        return builder.client(createLoggingClient().newBuilder()
                .connectTimeout(40L, TimeUnit.SECONDS)
                .writeTimeout(40L, TimeUnit.SECONDS)
                .readTimeout(40L, TimeUnit.SECONDS)
                .build());
    }

}
