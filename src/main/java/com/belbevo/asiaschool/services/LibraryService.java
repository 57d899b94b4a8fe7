/*
 * Declares four library reads as a Retrofit interface, with one factory that binds it to the
 * Retrofit from buildDefaultRetrofit. The management call takes no arguments, the teacher and
 * student calls each filter by a single id, and searchBooks passes whatever filters the caller
 * puts in its map as query parameters.
 */
package com.belbevo.asiaschool.services;

import com.belbevo.asiaschool.domains.SearchBook;
import com.belbevo.asiaschool.domains.tables.Library;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public class LibraryService extends BaseService {

    public interface LibraryApi {
        @GET("/mobapps/management/LibraryService")
        Call<Library> getLibrary();

        @GET("/mobapps/teacher/teacherlibrary")
        Call<Library> getTeacherLibrary(@Query("employeeid") String empId);

        @GET("/mobapps/searchbook")
        Call<SearchBook> searchBooks(@QueryMap Map<String, Object> options);

        @GET("/mobapps/studentlibrary")
        Call<Library> getStudentLibrary(@Query("studentid") String studentId);
    }



    public static LibraryApi createLoggingClient() {
        return buildDefaultRetrofit().create(LibraryApi.class);
    }
}
