/*
 * Declares the login endpoints as a Retrofit interface, with two factories that bind it to the
 * base class's two Retrofit instances. Every method is a GET whose parameters come from a
 * caller-built query map, so the credentials travel in the URL query string. A null key or value
 * in that map makes Retrofit throw when the call is built.
 */
package com.belbevo.asiaschool.services;

import com.belbevo.asiaschool.domains.AdminLogin;
import com.belbevo.asiaschool.domains.StudentLogin;
import com.belbevo.asiaschool.domains.TeacherLogin;
import com.belbevo.asiaschool.domains.UserType;
import com.belbevo.asiaschool.domains.tables.User;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public class LoginService extends BaseService{

    public interface LoginApi {
        @GET("/mobapps/loginservice")
        Call<UserType> loginUser(@QueryMap Map<String, Object> options);
        /**
         * loginTeacher, loginAdmin and loginTeacherStatus all call the same path. They differ only
         * in how the reply is decoded: as TeacherLogin, as AdminLogin or as a raw String.
         */
        @GET("/mobapps/teacher/teacherloginservice")
        Call<TeacherLogin> loginTeacher(@QueryMap Map<String, Object> options);
        @GET("/mobapps/teacher/teacherloginservice")
        Call<AdminLogin> loginAdmin(@QueryMap Map<String, Object> options);
        @GET("/mobile/AlumniLoginService")
        Call<User> loginAlumni(@QueryMap Map<String, Object> options);
        @GET("/mobapps/teacher/teacherloginservice")
        Call<String> loginTeacherStatus(@QueryMap Map<String, Object> options);
        /**
         * The student login path likewise has a typed variant here and a String variant below it.
         */
        @GET("/mobile/BelbevoStudentLoginService")
        Call<StudentLogin> loginStudent(@QueryMap Map<String, Object> options);
        @GET("/mobile/BelbevoStudentLoginService")
        Call<String> loginStudentStatus(@QueryMap Map<String, Object> options);
        @GET("/mobile/class_teacher_detail")
        Call<String> getClassTeacherDetail(@QueryMap Map<String, Object> options);
    }


    public static LoginApi createLoggingClient() {
        return buildDefaultRetrofit().create(LoginApi.class);
    }

    public static LoginApi loginApiAlt() {
        return buildDefaultScalarsRetrofit().create(LoginApi.class);
    }

}
