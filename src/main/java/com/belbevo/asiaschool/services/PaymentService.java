/*
 * Declares the payment HTTP endpoints on one Retrofit interface, with two factories that turn it
 * into a callable client. A caller picks a factory, fills a query map or form fields, and then
 * executes or enqueues the returned Call. Most endpoints hand back the raw reply as a String, and
 * only the custom fee lookup is converted into CustomFeeInfoDomain.
 */
package com.belbevo.asiaschool.services;

import com.belbevo.asiaschool.domains.CustomFeeInfoDomain;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public class PaymentService extends BaseService {

    /**
     * Retrofit.create returns a new proxy on each call, so a caller can keep one client and reuse
     * it for many requests.
     */
    public static PaymentServiceApi createLoggingClient() {
        return buildDefaultRetrofit().create(PaymentServiceApi.class);
    }

    /**
     * Exposes the same endpoints, but builds the client on buildDefaultScalarsRetrofit rather than
     * buildDefaultRetrofit.
     */
    public static PaymentServiceApi getPaymentApiFromAlternateHost() {
        return buildDefaultScalarsRetrofit().create(PaymentServiceApi.class);
    }

    public interface PaymentServiceApi {

        /**
         * Each map entry becomes one query parameter. Retrofit throws IllegalArgumentException
         * when the request is built if the map holds a null key or value.
         */
        @GET("/mobapps/MobileOnlineFeePayment")
        Call<String> getOnlineFeePayment(@QueryMap Map<String, Object> data);

        @GET("/mobile/MobileOnlineFeePaymentTemplateWise")
        Call<String> getTemplateWiseOnlineFeePayment(@QueryMap Map<String, Object> data);

        @GET("/mobile/student_custom_fee")
        Call<CustomFeeInfoDomain> getStudentCustomFee(@QueryMap Map<String, Object> data);

        @GET("/mobile/SydavikHashKey")
        Call<String> getSydavikHashKey(@QueryMap Map<String, Object> data);

        @FormUrlEncoded
        @POST("/mobile/onlineCouponApply")
        Call<String> applyOnlineCoupon(@Field("data") String feeData, @Field("is_imprest_handle") String is_imprest_handle, @Field("isAndroidNewCall") String isAndroidNewCall);

        /**
         * Each argument goes into the form body under the key shown. Retrofit leaves out an
         * argument that is null instead of sending it empty.
         */
        @FormUrlEncoded
        @POST("/mobapps/UpdateMobileOnlineFeePayment")
        Call<String> updateOnlineFeePayment(
                @Field("TXNAMOUNT") String amount,
                @Field("RESPCODE") String responseCode,
                @Field("ORDERID") String orderId,
                @Field("ResponseMessage") String responseMessage,
                @Field("__os__") String clientOs,
                @Field("payment_verify") String payment_verify,
                @Field("school_bank_id") String school_bank_id,
                @Field("hash") String hash
        );

        /**
         * This path has no leading slash, so Retrofit resolves it against the base URL's path
         * rather than the host root.
         */
        @FormUrlEncoded
        @POST("mobile/updateOnlinePaymentRequest")
        Call<String> updatePaymentRequest(
                @Field("transactionno") String transactionNo,
                @Field("data") String paymentData
        );

        /**
         * Posts to the same path as updateOnlineFeePayment, but the caller supplies the field
         * names through the map, which must hold no null keys or values.
         */
        @FormUrlEncoded
        @POST("/mobapps/UpdateMobileOnlineFeePayment")
        Call<String> updateOnlineFeePaymentFields(
                @FieldMap Map<String, Object> updateOnlineFeePaymentFields
        );


        @FormUrlEncoded
        @POST("/mobapps/EncryptAndroidOnlineFeeInitiate")
        Call<String> initiateOnlineFeePayment(@Field("data") String jsonData, @Field("is_imprest_handle") String is_imprest_handle, @Field("isAndroidNewCall") String isAndroidNewCall);


        @FormUrlEncoded
        @POST("/mobile/EncryptAndroidOnlineCustomFeeInitiate")
        Call<String> initiateCustomFeePayment(@Field("feedata") String jsonData);

    }
}
