/*
 * Declares the Retrofit endpoints the e-learning screens use for several jobs: reading student
 * subjects, resources, and teacher class, chapter, topic and subtopic listings; adding chapters,
 * topics and subtopics; marking content as seen; and loading discussions. Every call but one
 * passes its parameters as a query string on a GET, while markEResourceSeen sends them as a
 * form-encoded POST body. Two static factories wrap the interface with either of two Retrofit
 * setups from BaseService.
 */
package com.belbevo.asiaschool.elearning_module.services;

import com.belbevo.asiaschool.discussion_module.domain.DiscussionModel;
import com.belbevo.asiaschool.elearning_module.domain.ELearningChaptersModel;
import com.belbevo.asiaschool.elearning_module.domain.ELearningTeacherModel;
import com.belbevo.asiaschool.elearning_module.domain.tables.ELearningSubjectModel;
import com.belbevo.asiaschool.services.BaseService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public class ELearningService extends BaseService {

    public interface ELearningServiceApi {
        @GET("/mobile/LMSStudentSubjectDetails")
        Call<ELearningSubjectModel> getStudentSubjectDetails(@QueryMap Map<String, String> data);

        @GET("/mobile/LMSResourcesDetails")
        Call<ELearningChaptersModel> getResourcesDetails(@QueryMap Map<String, String> data);

        @GET("/mobile/StudentSeenELearning")
        Call<String> markStudentSeen(@QueryMap Map<String, String> data);

        /**
         * These four lookups all decode into ELearningTeacherModel, so a change to that model
         * affects each of them.
         */
        @GET("/mobile/teacherClassSubjectDetails")
        Call<ELearningTeacherModel> getClassSubjectDetails(@QueryMap Map<String, String> data);

        @GET("/mobile/LMSSubejctChapterDetails")
        Call<ELearningTeacherModel> getSubjectChapterDetails(@QueryMap Map<String, String> data);

        @GET("/mobile/LMSChapterTopicDetails")
        Call<ELearningTeacherModel> getChapterTopicDetails(@QueryMap Map<String, String> data);

        @GET("/mobile/LMSSubtopicDetails")
        Call<ELearningTeacherModel> getSubtopicDetails(@QueryMap Map<String, String> data);

        /**
         * Adding records is done with GET requests, so every value ends up URL-encoded in the
         * query string.
         */
        @GET("/mobile/LMSAddChapter")
        Call<String> addChapter(@QueryMap Map<String, String> data);

        @GET("/mobile/LMSAddTopic")
        Call<String> addTopic(@QueryMap Map<String, String> data);

        @GET("/mobile/LMSAddSubtopic")
        Call<String> addSubtopic(@QueryMap Map<String, String> data);

        /**
         * Unlike markStudentSeen, this posts a form body; Retrofit throws when the request is
         * built if the map holds a null key or value.
         */
        @FormUrlEncoded
        @POST("/mobile/StudentSeenEResources")
        Call<String> markEResourceSeen(@FieldMap Map<String, String> data);

        @GET("/mobile/LMSDiscussionDetails")
        Call<DiscussionModel> getDiscussions(@QueryMap Map<String, String> data);

        @GET("/mobile/LMSDiscussionCommentDetails")
        Call<DiscussionModel> getDiscussionComments(@QueryMap Map<String, String> data);

    }

    public static ELearningServiceApi createLoggingClient() {

        return buildDefaultRetrofit().create(ELearningServiceApi.class);
    }
    public static ELearningServiceApi getAltApi() {

        return buildDefaultScalarsRetrofit().create(ELearningServiceApi.class);
    }
}
