/*
 * Holds a lenient Gson instance and an empty endpoint interface; nothing here builds a client.
 */
package com.belbevo.asiaschool.services;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class AllVodafoneSchoolsService {


    private static Gson gson = new GsonBuilder()
            .setLenient()
            .create();

    public interface VodafoneSchoolsApi {
    }

}
