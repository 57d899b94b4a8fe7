/*
 * Declares lead-travel endpoints as a Retrofit interface, with two factories that bind it to the
 * base class's two Retrofit instances. Callers list an employee's travels, search leads by text,
 * add a travel, log points against a travel id, and update a travel with remarks, next action and
 * expense. Coordinates, datetimes and amounts all travel as strings, so their format is whatever
 * the caller passes.
 */
package com.belbevo.asiaschool.services;

import com.belbevo.asiaschool.domains.LeadNameMyday;
import com.belbevo.asiaschool.domains.tables.MyDay;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class MyDayService extends BaseService {
    public interface MyDayApi {
        @GET("/mobile/LeadTravels")
        Call<MyDay> getLeadTravels(@Query("employeeid") String empId);

        /**
         * The search text goes out as fts, next to employeeid, in the query string, where it is
         * URL-encoded.
         */
        @GET("/mobile/LeadSearch")
        Call<LeadNameMyday> searchLeads(@Query("fts") String query, @Query("employeeid") String empId);

        /**
         * travel_id ties each logged point to one travel. Latitude and longitude are sent as
         * given, for example "12.97" stays 12.97.
         */
        @POST("/mobile/TravelLogs")
        @FormUrlEncoded
        Call<String> saveTravelLog(@Field("travel_id") String travelId, @Field("datetime") String datetime, @Field("latitude") String latitude, @Field("longitude") String longitude);

        /**
         * addLeadTravel also sends fts along with the lead, contact, purpose, destination and
         * position fields; any null argument drops its field.
         */
        @POST("/mobile/AddLeadTravel")
        @FormUrlEncoded
        Call<String> addLeadTravel(@Field("fts") String searchText, @Field("employeeid") String employeeId, @Field("leadid") String leadId, @Field("travel_type_id") String travelTypeId,
                                   @Field("contact_mobile_no") String contactMobileNo, @Field("contact_person_name") String contactPerson, @Field("purpose") String purpose,
                                   @Field("destination") String destination, @Field("latitude") String latitude, @Field("longitude") String longitude);


        /**
         * The attachment here is a single attachment_data field, with no filename or contenttype.
         * user_id and employeeid are sent as separate fields, and the id goes as id while the lead
         * id goes as lead_id.
         */
        @POST("/mobile/UpdateLeadTravel")
        @FormUrlEncoded
        Call<String> updateLeadTravel(@Field("employeeid") String employeeId, @Field("meeting_remarks") String remarks, @Field("next_action") String nextAction,
                                      @Field("next_action_date") String nextActionDate, @Field("datetime") String datetime, @Field("expense_amt") String amount,
                                      @Field("user_id") String userId, @Field("id") String id, @Field("lead_id") String lead_id, @Field("travel_type_id") String travelTypeId,
                                      @Field("attachment_data") String attachData, @Field("latitude") String latitude, @Field("longitude") String longitude);


    }


    public static MyDayApi createLoggingClient() {
        return buildDefaultRetrofit().create(MyDayApi.class);
    }

    public static MyDayApi myDayApiAlt() {
        return buildDefaultScalarsRetrofit().create(MyDayApi.class);
    }

}
