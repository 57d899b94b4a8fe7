/*
 * Declares the HTTP contract for mailbox, inbox, outbox, SMS history, reply and bulk-message
 * calls, and hands out proxies of it built from three inherited Retrofit builders. Reads are GETs
 * keyed by one id per role (teacherid, studentid, alumni_profileid, studentprofileid), or by none
 * for the school-wide mailbox and outbox. Writes come in two shapes: form-encoded posts that carry
 * an attachment inline as filename, attach_data and contenttype strings, and multipart posts that
 * send text as named RequestBody parts plus a list of file parts. Every read answers with
 * MessageResponseModel and every write with a raw String, so the chosen factory's converters must
 * handle the method being called.
 */
package com.belbevo.asiaschool.services;

import com.belbevo.asiaschool.domains.tables.MessageResponseModel;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit service for communication: inbox, outbox, reply, and multi-user messaging.
 */
public class CommunicationService extends BaseImageService {

    /**
     * Retrofit API interface for communication endpoints.
     */
    public interface CommunicationApi {

        /** Returns the school mailbox. */
        @GET("/mobapps/management/schoolmailbox")
        Call<MessageResponseModel> getSchoolMailbox();

        /** Returns the school outbox. */
        @GET("/mobapps/management/schooloutbox")
        Call<MessageResponseModel> getSchoolOutbox();

        /** Returns communications received by the teacher. */
        @GET("/mobapps/teacher/inboxservice")
        Call<MessageResponseModel> getTeacherInbox(@Query("teacherid") String teacherId);

        /** Returns communications received by the student. */
        @GET("/mobapps/studentinbox")
        Call<MessageResponseModel> getStudentInbox(@Query("studentid") String studentId);

        /** Returns communications sent by the teacher. */
        @GET("/mobapps/teacher/outboxservice")
        Call<MessageResponseModel> getTeacherOutbox(@Query("teacherid") String teacherId);

        /** Returns communications sent by the student. */
        @GET("/mobapps/studentoutbox")
        Call<MessageResponseModel> getStudentOutbox(@Query("studentid") String studentId);

        /** Returns all messages for an alumni. */
        @GET("/mobile/AlumniMyMessage")
        Call<MessageResponseModel> getAlumniMessages(@Query("alumni_profileid") String alumniId);

        /** Returns an alumni's outbox. */
        @GET("/mobile/AlumniOutBox")
        Call<MessageResponseModel> getAlumniOutbox(@Query("alumni_profileid") String alumniId);

        /** Returns a student's SMS history. */
        @GET("/mobile/StudentSMSHistory")
        Call<MessageResponseModel> getStudentSmsHistory(@Query("studentprofileid") String profileId);

        /** Posts an alumni message. */
        @FormUrlEncoded
        @POST("/mobile/AddAlumniMessage")
        Call<String> addAlumniMessage(@Field("alumni_profileid") String alumniId,
                                      @Field("batchid") String batchId,
                                      @Field("subject") String subject,
                                      @Field("message") String message,
                                      @Field("filename") String fileName,
                                      @Field("attach_data") String attachData,
                                      @Field("contenttype") String contentType,
                                      @Field("isbyte") String isByte);

        /** Updates the status of a communication. */
        @FormUrlEncoded
        @POST("/mobapps/teacher/updatecommunicationstatus")
        Call<String> updateCommunicationStatus(@Field("communicationstudentid") String studentCommunicationId,
                                               @Field("communicationteacherid") String teacherCommunicationId);

        /** Sends a reply to a communication. */
        @FormUrlEncoded
        @POST("/mobapps/teacher/replycommunication")
        Call<String> replyToCommunication(@Field("id") String messageId,
                                          @Field("communicationteacherid") String teacherCommunicationId,
                                          @Field("reply") String reply,
                                          @Field("teacherid") String teacherId,
                                          @Field("communicationstudentid") String studentCommunicationId,
                                          @Field("studentid") String studentId,
                                          @Field("studentprofileid") String profileId,
                                          @Field("filename") String fileName,
                                          @Field("attach_data") String attachData,
                                          @Field("contenttype") String contentType);

        /** Sends a message to multiple students. */
        @Multipart
        @POST("/mobile/multiplestudentcreatecomunicationdata")
        Call<String> createMultipleStudentCommunications(@Part("studentid") RequestBody studentIds,
                                                          @Part("teachertype") RequestBody teacherType,
                                                          @Part("message") RequestBody message,
                                                          @Part("subject") RequestBody subject,
                                                          @Part("sectionid") RequestBody sectionId,
                                                          @Part("filename") RequestBody fileName,
                                                          @Part("contenttype") RequestBody contentType,
                                                          @Part List<MultipartBody.Part> attachments);

        /** Creates a communication message to multiple recipients. */
        @Multipart
        @POST("/mobile/createmessageservicemultiple")
        Call<String> createMessageServiceMultiple(@Part("mul_studentid") RequestBody studentIds,
                                                   @Part("communicationtypeid") RequestBody communicationTypeId,
                                                   @Part("message") RequestBody message,
                                                   @Part("subject") RequestBody subject,
                                                   @Part("totypeid") RequestBody toTypeId,
                                                   @Part("mul_teacherid") RequestBody teacherIds,
                                                   @Part("employeeid") RequestBody employeeId,
                                                   @Part("filename") RequestBody fileName,
                                                   @Part("contenttype") RequestBody contentType,
                                                   @Part List<MultipartBody.Part> attachments);
    }

    /**
     * Creates a client for the CommunicationApi.
     *
     * @return CommunicationApi instance.
     */
    public static CommunicationApi createCommunicationApi() {
        // Retrofit.create returns a new dynamic proxy on each call, and a method's converters are
        // looked up when that method is first invoked, not here. If this builder cannot turn a
        // body into MessageResponseModel or String, the failure shows up as an
        // IllegalArgumentException at call time. Within a call, a null argument bound to @Query,
        // @Field or a named @Part is left out of the request rather than sent. The unnamed
        // attachment list must hold MultipartBody.Part items whose own headers carry their form
        // names.
        return buildDefaultRetrofit().create(CommunicationApi.class);
    }

    /**
     * Creates a client for the CommunicationApi using the scalars Retrofit instance.
     *
     * @return CommunicationApi instance.
     */
    public static CommunicationApi createCommunicationApiSecondary() {
        // Same interface and the same request encoding, but the proxy comes from the inherited
        // buildDefaultScalarsRetrofit builder instead of the default one. Callers pick this
        // factory or the default one per method, according to which builder can convert that
        // method's return type. Proxies from different factories can be mixed, so a screen may
        // read an inbox through one and post a reply through another.
        return buildDefaultScalarsRetrofit().create(CommunicationApi.class);
    }

    /**
     * Creates a third variant of the CommunicationApi.
     *
     * @return CommunicationApi instance.
     */
    public static CommunicationApi createCommunicationApiTertiary() {
        // Here the proxy is built on whatever createLoggingClient returns, which must be a
        // Retrofit instance because create is called on it. The interface and its request shapes
        // match the other two factories. A Call from any of the three proxies runs only once:
        // executing or enqueuing it a second time throws IllegalStateException, so a retry must
        // clone() the Call first.
        return createLoggingClient().create(CommunicationApi.class);
    }
}
