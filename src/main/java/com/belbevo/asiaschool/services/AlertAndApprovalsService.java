/*
 * Declares inventory-approval endpoints: a list of requisitions, the items of one requisition, and
 * a form-encoded status update that returns a raw String. createLoggingClient suits the two typed
 * Gson results. getShortTimeoutApi, which uses the scalars converter, suits the String result.
 */
package com.belbevo.asiaschool.services;

import com.belbevo.asiaschool.domains.InventoryApprovalResponse;
import com.belbevo.asiaschool.domains.ItemDetailsInformationResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class AlertAndApprovalsService extends BaseService
{

    public static AlertAndApprovalsApi createLoggingClient()
    {
        return buildDefaultRetrofit().create(AlertAndApprovalsApi.class);
    }

    /**
     * The scalars converter here reads the update response as plain text.
     */
    public static AlertAndApprovalsApi getShortTimeoutApi()
    {
        return buildDefaultScalarsRetrofit().create(AlertAndApprovalsApi.class);
    }

    /**
     * The item list is sent as a single string in the item_array form field, so the caller must
     * serialize it first.
     */
    public interface AlertAndApprovalsApi
    {
        /**
         * @param profileId employee id
         */
        @GET("/mobile/Inventory_Approval_Requisitions")
        Call<InventoryApprovalResponse> getApprovalRequisitions(@Query("employeeid") String profileId);

        /**
         * @param itemId requistionId
         * @param type requisitiontype
         */
        @GET("/mobile/Requisition_Items")
        Call<ItemDetailsInformationResponse> getRequisitionItems(@Query("requistionid") String itemId, @Query("requisitiontype") String type);

        /**
         * @param sid employeeid
         * @param status approval status id
         * @param itemId id
         * @param remarks remarks from the approval
         * @param arrlist item array
         */
        @FormUrlEncoded
        @POST("/mobile/Update_Approval_Requisitions")
        Call<String> updateApprovalRequisitions(@Field("employeeid") String sid, @Field("statusid") String status, @Field("id") String itemId, @Field("remarks") String remarks, @Field("item_array") String arrlist);

    }
}
