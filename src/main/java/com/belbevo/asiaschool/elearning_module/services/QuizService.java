/*
 * Declares the Retrofit endpoints for student quizzes: listing quizzes and results, fetching
 * question details, saving answers and remarks, handling consolidated submissions and images, and
 * extending quiz time. Some server actions have more than one method. SaveSingleQuizQuestion, for
 * example, can be reached with named parts, with a part map, or with a form body, so callers
 * choose by whether files travel with the data. Two static factories build the interface from
 * either of two Retrofit setups in BaseService, and TotalTimeUpdater uses the first for
 * extendQuizTime.
 */
package com.belbevo.asiaschool.elearning_module.services;

import com.belbevo.asiaschool.domains.QuizTestResult;
import com.belbevo.asiaschool.domains.tables.QuizResult;
import com.belbevo.asiaschool.elearning_module.activites.QuizDetailNewActivity;
import com.belbevo.asiaschool.elearning_module.domain.QuizDetailsModel;
import com.belbevo.asiaschool.elearning_module.domain.QuizModel;
import com.belbevo.asiaschool.elearning_module.domain.QuizTimeModel;
import com.belbevo.asiaschool.services.BaseService;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public class QuizService extends BaseService {
    public interface QuizApi {
        /**
         * studentid is an int here while other calls send it as a String; Retrofit turns either
         * into the same text with toString.
         */
        @GET("/mobile/StudentResultReport")
        Call<QuizTestResult> getStudentResultReport(@Query("studentid") int studentid, @Query("quizid") String quizid);

        @GET("/mobile/StudentQuizesResult")
        Call<QuizResult> getQuizResults(@Query("studentid") String studentid);

        @GET("/mobile/StudentQuizeDetails")
        Call<QuizModel> getQuizDetails(@QueryMap Map<String, String> data);

        /**
         * Each map entry becomes a part named by its key, and each list element is added as its
         * own part. If both are empty, OkHttp refuses to build a multipart body with no parts and
         * the call fails.
         */
        @Multipart
        @POST("/mobile/updatestudentquizremarks")
        Call<String> updateStudentQuizRemarks(@PartMap Map<String, RequestBody> data, @Part List<MultipartBody.Part> part);

        /**
         * Sends each answer field as a named part, skipping any null RequestBody, followed by the
         * attached file parts from the list.
         */
        @Multipart
        @POST("/mobile/SaveSingleQuizQuestion")
        Call<String> saveSingleQuizQuestion(@Part("studentid") RequestBody studentId,
                                            @Part("quizid") RequestBody quizId,
                                            @Part("questiontypeid") RequestBody questiontypeId,
                                            @Part("questionid") RequestBody questionId,
                                            @Part("marks") RequestBody marks,
                                            @Part("option_contents") RequestBody option_contents,
                                            @Part("optioncorrectids") RequestBody optionCorrectIds,
                                            @Part("issubmit") RequestBody issubmit,
                                            @Part List<MultipartBody.Part> part);
        @GET("/mobile/StudentQuizQuestionDetails")
        Call<QuizDetailsModel> getQuizQuestionDetails(@QueryMap Map<String, String> data);

        @Multipart
        @POST("/mobile/SaveSingleQuizQuestion")
        Call<String> saveSingleQuizQuestionMultipart(@PartMap Map<String, RequestBody> data, @Part List<MultipartBody.Part> part);

        @GET("/mobile/quizzes")
        Call<QuizDetailsModel> getQuizzes(@QueryMap Map<String, String> data);

        @Multipart
        @POST("/mobile/SaveConsolidateStudentQuizDetails")
        Call<String> saveConsolidateQuizDetails(@PartMap Map<String, RequestBody> data, @Part List<MultipartBody.Part> part);

        @GET("/mobile/studentquizesdetails")
        Call<QuizDetailsModel> getStudentQuizzes(@QueryMap Map<String, String> data);

        @GET("/mobile/studentquizesdetailsquestion")
        Call<QuizDetailsModel> getStudentQuizQuestions(@QueryMap Map<String, String> data);

        /**
         * Form-encoded variant of the save call for answers with no files; a null key or value in
         * the map makes Retrofit throw.
         */
        @FormUrlEncoded
        @POST("/mobile/SaveSingleQuizQuestion")
        Call<String> saveSingleQuizQuestionForm(@FieldMap Map<String, String> data);

        @FormUrlEncoded
        @POST("/mobile/updatestudentquizremarks")
        Call<String> updateStudentQuizRemarksForm(@FieldMap Map<String, String> data);

        @GET("/mobile/ConsolidateStudentQuizDetails")
        Call<QuizDetailsModel> getConsolidateQuizDetails(@QueryMap Map<String, String> data);

        @FormUrlEncoded
        @POST("/mobile/UpdateStudentQuizSubmitStatus")
        Call<String> updateQuizSubmitStatus(@FieldMap Map<String, String> data);

        @FormUrlEncoded
        @POST("/mobile/DeleteConsolidateImage")
        Call<String> deleteConsolidateImage(@FieldMap Map<String, String> data);

        /**
         * Decodes into a model type nested inside an activity class, so this interface depends on
         * that activity.
         */
        @GET("/mobile/getsinglequestiondata")
        Call<QuizDetailNewActivity.QuizIndexModel> getSingleQuestionData(@QueryMap Map<String, String> data);

        /**
         * Returns the time extensions granted for a quiz; TotalTimeUpdater sends studentid and
         * quizid and compares extend counts across repeated calls.
         */
        @GET("/mobile/QuizExtendTime")
        Call<QuizTimeModel> extendQuizTime(@QueryMap Map<String, String> data);

        @GET("/mobile/StudentQuizCompletedDetails")
        Call<QuizModel> getCompletedQuizDetails(@QueryMap Map<String, String> data);
    }

    public static QuizApi createLoggingClient() {

        return buildDefaultRetrofit().create(QuizApi.class);
    }

    public static QuizApi getAltQuizApi() {
        return buildDefaultScalarsRetrofit().create(QuizApi.class);
    }

}
