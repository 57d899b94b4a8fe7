/*
 * Declares two task reads that both take the same empid and decode into MyAssignTask, one on the
 * MyTaskService path and one on the AssignTaskService path, plus a factory that binds them to the
 * Retrofit from buildDefaultRetrofit.
 */
package com.belbevo.asiaschool.services;

import com.belbevo.asiaschool.domains.tables.MyAssignTask;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class MyAssignedTaskService extends BaseService {

    public interface MyAssignedTaskApi {
        @GET("/mobile/MyTaskService")
        Call<MyAssignTask> getMyTasks(@Query("empid") String empId);

        @GET("/mobile/AssignTaskService")
        Call<MyAssignTask> getAssignedTasks(@Query("empid") String empId);
    }


    public static MyAssignedTaskApi createLoggingClient() {
        return buildDefaultRetrofit().create(MyAssignedTaskApi.class);
    }

}
