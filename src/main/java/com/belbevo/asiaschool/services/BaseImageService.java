/*
 * Builds Retrofit instances for image transfers, with 300-second timeouts. When ServerData reports
 * the alternate server, requests go to the vodafoneUrl string resource through a client that
 * appends __school_code__ to every URL. Otherwise they go to the regular base URL through a plain
 * client. The two factories differ only in converter: lenient Gson or scalars.
 */
package com.belbevo.asiaschool.services;

import com.belbevo.asiaschool.MainApplication;
import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.utils.ServerData;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class BaseImageService extends BaseService {

    /**
     * Lenient parsing accepts JSON that strict Gson rejects, such as unquoted names.
     */
    private static Gson gson2 = new GsonBuilder()
            .setLenient()
            .create();

    /**
     * The school code is read on every request, so a changed stored code takes effect without
     * rebuilding the client. Example: /img?id=3 becomes /img?id=3&__school_code__=<code>, with the
     * value URL-encoded.
     */
    protected static OkHttpClient imageClient = new OkHttpClient.Builder()
            .addInterceptor(new Interceptor() {
                // Adds the school code as a query parameter to every request
                @Override
                public Response intercept(Chain chain)
                        throws IOException
                {
                    Request request = chain.request();
                    HttpUrl url = request.url()
                            .newBuilder()
                            .addQueryParameter("__school_code__",
                                    getSchoolCode())
                            .build();
                    request = request.newBuilder()
                            .url(url)
                            .build();
                    return chain.proceed(request);
                }
            })
            .connectTimeout(300, TimeUnit.SECONDS)
            .readTimeout(300, TimeUnit.SECONDS)
            .writeTimeout(300, TimeUnit.SECONDS)
            .build();

    /**
     * Same timeouts as imageClient but without the interceptor, so URLs go out unchanged.
     */
    protected static OkHttpClient plainImageClient = new OkHttpClient.Builder()
            .connectTimeout(300, TimeUnit.SECONDS)
            .readTimeout(300, TimeUnit.SECONDS)
            .writeTimeout(300, TimeUnit.SECONDS)
            .build();

    /**
     * The server choice is made on every call, so switching servers affects only Retrofit
     * instances built afterwards.
     */
    public static Retrofit createGsonRetrofit()
    {
        Retrofit.Builder builder;
        OkHttpClient client;
        if (!ServerData.isVodafoneServer())
        {
            builder = new Retrofit.Builder().baseUrl(ServerData.getInstance().getBaseUrl());
            client = plainImageClient;
        }
        else
        {
            builder = new Retrofit.Builder().baseUrl(MainApplication.getInstance().getString(R.string.vodafoneUrl));
            client = imageClient;
        }

        return builder.client(client)
                .addConverterFactory(GsonConverterFactory.create(gson2))
                .build();
    }

    /**
     * This public method is separate from BaseService's private createLoggingClient, which
     * subclasses cannot see. Despite its name, it adds no logging.
     */
    public static Retrofit createLoggingClient() {
        Retrofit.Builder builder;
        OkHttpClient client;
        if (!ServerData.isVodafoneServer())
        {
            builder = new Retrofit.Builder().baseUrl(ServerData.getInstance().getBaseUrl());
            client = plainImageClient;
        }
        else
        {
            builder = new Retrofit.Builder().baseUrl(MainApplication.getInstance().getString(R.string.vodafoneUrl));
            client = imageClient;
        }

        return builder.client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
    }
}
