/*
 * Defines the complaint-register HTTP contract and two factories that build proxies for it from
 * inherited Retrofit builders. The register and the master data are read as Complaint, while the
 * category lookup by complainttypeid, the building information and the form-encoded update all
 * come back as raw String. The update posts 21 positional String fields that cover the complaint
 * itself, its attachment (filename, attach_data, contenttype, isbyte), its resolution and its
 * room, block and floor location. Callers must therefore use the factory whose converters match
 * the method they invoke.
 */
package com.belbevo.asiaschool.services;

import com.belbevo.asiaschool.domains.tables.Complaint;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service for complaint management, building information,
 * and complaint category/type retrieval.
 */
public class ComplaintService extends BaseService {

    /**
     * Retrofit API interface for complaint endpoints.
     */
    public interface ComplaintApi {

        /** Retrieves complaint register data. */
        @GET("/mobile/complaintRegister")
        Call<Complaint> getComplaintRegister();

        /** Retrieves complaint category information. */
        @GET("/mobile/getComplaintCategory")
        Call<String> getComplaintCategory(@Query("complainttypeid") String complaintTypeId);

        /** Updates a complaint register entry. */
        @FormUrlEncoded
        @POST("/mobile/updateComplaintRegister")
        Call<String> updateComplaintRegister(@Field("description") String description,
                                              @Field("complaintgivenbyid") String complaintGivenById,
                                              @Field("studentid") String studentId,
                                              @Field("sectionid") String sectionId,
                                              @Field("classid") String classId,
                                              @Field("severityid") String severityId,
                                              @Field("staffid") String staffId,
                                              @Field("complainttypecategoryid") String complaintTypeCategoryId,
                                              @Field("filename") String fileName,
                                              @Field("attach_data") String attachData,
                                              @Field("contenttype") String contentType,
                                              @Field("createdby") String createdBy,
                                              @Field("complainttypeid") String complaintTypeId,
                                              @Field("amount") String amount,
                                              @Field("dateofresolution") String dateOfResolution,
                                              @Field("resolvedbyid") String resolvedById,
                                              @Field("remarks") String remarks,
                                              @Field("isbyte") String isByte,
                                              @Field("school_roomid") String schoolRoomId,
                                              @Field("school_blockid") String schoolBlockId,
                                              @Field("school_floorid") String schoolFloorId);

        /** Retrieves master data needed for complaints. */
        @GET("/mobile/complaintmasterdata")
        Call<Complaint> getComplaintMasterData();

        /** Retrieves building information. */
        @GET("/mobile/BuildingInformation")
        Call<String> getBuildingInformation();
    }

    /**
     * Creates a client for the ComplaintApi.
     *
     * @return ComplaintApi instance.
     */
    public static ComplaintApi createComplaintApi() {
        // The default builder's converters decide which methods this proxy can run. A method whose
        // return type they cannot produce fails with IllegalArgumentException the first time it is
        // invoked, not at create. Because updateComplaintRegister takes 21 arguments of the same
        // type, swapping two of them still compiles and silently sends the wrong fields. A null
        // argument simply drops that field from the form.
        return buildDefaultRetrofit().create(ComplaintApi.class);
    }

    /**
     * Creates a client for the ComplaintApi using the scalars Retrofit instance.
     *
     * @return ComplaintApi instance.
     */
    public static ComplaintApi createComplaintApiSecondary() {
        // Built on the scalars builder and otherwise identical. Each caller chooses between this
        // factory and createComplaintApi per method, according to which builder converts that
        // method's return type, Complaint or String.
        return buildDefaultScalarsRetrofit().create(ComplaintApi.class);
    }
}
