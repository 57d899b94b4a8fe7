/*
 * Carries a payment start-up result as Strings: an order id, an amount, and a
 * PaymentInitializeData block of 36 gateway settings. The whole tree is Parcelable. writeToParcel
 * writes orderId, then amount, then the nested block through writeParcelable, which hands the same
 * flags down to PaymentInitializeData.writeToParcel. The Parcel constructors mirror that order,
 * and because Parcel data is positional, each constructor's reads must match the writes field for
 * field. No value is computed, checked or parsed; the classes only move strings in and out of a
 * Parcel.
 */
package com.belbevo.asiaschool.domains;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentInitializeResponse implements Parcelable {

    private String orderId;

    /**
     * amount stays a String, so a value like "1500.00" survives a parcel round trip exactly as
     * stored, with no rounding.
     */
    private String amount;

    private PaymentInitializeData paymentData;

    public PaymentInitializeResponse() {
    }

    /**
     * Reads in the same order writeToParcel writes. The class loader of PaymentInitializeData lets
     * readParcelable rebuild the nested object from the class name written before it.
     */
    protected PaymentInitializeResponse(Parcel in) {
        orderId = in.readString();
        amount = in.readString();
        paymentData = in.readParcelable(PaymentInitializeData.class.getClassLoader());
    }

    /**
     * Rebuilds instances from a Parcel and creates typed arrays. Android looks it up by the exact
     * name CREATOR, so it must stay public and static under that name.
     */
    public static final Creator<PaymentInitializeResponse> CREATOR = new Creator<PaymentInitializeResponse>() {
        @Override
        public PaymentInitializeResponse createFromParcel(Parcel in) {
            return new PaymentInitializeResponse(in);
        }

        @Override
        public PaymentInitializeResponse[] newArray(int size) {
            return new PaymentInitializeResponse[size];
        }
    };

    public String getOrderId() {
        return orderId;
    }

    public String getAmount() {
        return amount;
    }

    public PaymentInitializeData getPaymentData() {
        return paymentData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flags pass straight through to the nested block, so both levels follow the same writing
     * options.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeString(amount);
        dest.writeParcelable(paymentData, flags);
    }

    /**
     * Gateway settings as 36 independent Strings; none is derived from another, and the class
     * chooses nothing among them.
     */
    public static class PaymentInitializeData implements Parcelable {

        private String accessCode;

        private String aesKey;

        private String agentId;

        /**
         * cancelUrl and the other fields ending in Url or Link are held as plain Strings; nothing
         * here checks that they are well formed.
         */
        private String cancelUrl;

        private String checkSumKey;

        private String cid;

        private String cny;

        private String corpKey;

        private String currency;

        private String encryptedReturnUrl;

        private String failureUrl;

        private String gatewayName;

        /**
         * The three icici-prefixed fields sit beside the general aesKey, merchantId and returnUrl.
         * Both sets are parceled, and neither replaces the other.
         */
        private String iciciAesKey;

        private String iciciMerchantId;

        private String iciciReturnUrl;

        /**
         * liveUrl and testUrl are both kept; this class does no selection between them, whatever
         * mode holds.
         */
        private String liveUrl;

        /**
         * mandatoryFields and optionalFields are single Strings; any inner structure is left for
         * the caller to read.
         */
        private String mandatoryFields;

        private String merchantId;

        /**
         * merchantIdVal is a separate field from merchantId, with its own slot in the parcel.
         */
        private String merchantIdVal;

        private String merchantKey;

        private String mode;

        private String optionalFields;

        private String postUrl;

        private String ppiCode;

        private String ppiParameter;

        private String re1;

        private String re2;

        private String redirectUrl;

        private String returnUrl;

        private String salt;

        private String statusApiLink;

        private String successUrl;

        private String testUrl;

        private String type;

        private String ver;

        private String workingKey;

        public PaymentInitializeData() {
        }

        /**
         * Reads all 36 fields in the order writeToParcel writes them. If a new field were written
         * after cid but read nowhere, cny would receive that new value and every later field would
         * shift by one. workingKey would then get the old ver value, and the real workingKey would
         * be left unread.
         */
        protected PaymentInitializeData(Parcel in) {
            accessCode = in.readString();
            aesKey = in.readString();
            agentId = in.readString();
            cancelUrl = in.readString();
            checkSumKey = in.readString();
            cid = in.readString();
            cny = in.readString();
            corpKey = in.readString();
            currency = in.readString();
            encryptedReturnUrl = in.readString();
            failureUrl = in.readString();
            gatewayName = in.readString();
            iciciAesKey = in.readString();
            iciciMerchantId = in.readString();
            iciciReturnUrl = in.readString();
            liveUrl = in.readString();
            mandatoryFields = in.readString();
            merchantId = in.readString();
            merchantIdVal = in.readString();
            merchantKey = in.readString();
            mode = in.readString();
            optionalFields = in.readString();
            postUrl = in.readString();
            ppiCode = in.readString();
            ppiParameter = in.readString();
            re1 = in.readString();
            re2 = in.readString();
            redirectUrl = in.readString();
            returnUrl = in.readString();
            salt = in.readString();
            statusApiLink = in.readString();
            successUrl = in.readString();
            testUrl = in.readString();
            type = in.readString();
            ver = in.readString();
            workingKey = in.readString();
        }

        /**
         * Same contract as the outer CREATOR, used when readParcelable rebuilds this block.
         */
        public static final Creator<PaymentInitializeData> CREATOR = new Creator<PaymentInitializeData>() {
            @Override
            public PaymentInitializeData createFromParcel(Parcel in) {
                return new PaymentInitializeData(in);
            }

            @Override
            public PaymentInitializeData[] newArray(int size) {
                return new PaymentInitializeData[size];
            }
        };

        /**
         * Getters return the stored String references unchanged. There are no setters, so values
         * come only from the parcel constructor or from outside this class by reflection.
         */
        public String getAccessCode() {
            return accessCode;
        }

        public String getAesKey() {
            return aesKey;
        }

        public String getAgentId() {
            return agentId;
        }

        public String getCancelUrl() {
            return cancelUrl;
        }

        public String getCheckSumKey() {
            return checkSumKey;
        }

        public String getCid() {
            return cid;
        }

        public String getCny() {
            return cny;
        }

        public String getCorpKey() {
            return corpKey;
        }

        public String getCurrency() {
            return currency;
        }

        public String getEncryptedReturnUrl() {
            return encryptedReturnUrl;
        }

        public String getFailureUrl() {
            return failureUrl;
        }

        public String getGatewayName() {
            return gatewayName;
        }

        public String getIciciAesKey() {
            return iciciAesKey;
        }

        public String getIciciMerchantId() {
            return iciciMerchantId;
        }

        public String getIciciReturnUrl() {
            return iciciReturnUrl;
        }

        public String getLiveUrl() {
            return liveUrl;
        }

        public String getMandatoryFields() {
            return mandatoryFields;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getMerchantIdVal() {
            return merchantIdVal;
        }

        public String getMerchantKey() {
            return merchantKey;
        }

        public String getMode() {
            return mode;
        }

        public String getOptionalFields() {
            return optionalFields;
        }

        public String getPostUrl() {
            return postUrl;
        }

        public String getPpiCode() {
            return ppiCode;
        }

        public String getPpiParameter() {
            return ppiParameter;
        }

        public String getRe1() {
            return re1;
        }

        public String getRe2() {
            return re2;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public String getReturnUrl() {
            return returnUrl;
        }

        public String getSalt() {
            return salt;
        }

        public String getStatusApiLink() {
            return statusApiLink;
        }

        public String getSuccessUrl() {
            return successUrl;
        }

        public String getTestUrl() {
            return testUrl;
        }

        public String getType() {
            return type;
        }

        public String getVer() {
            return ver;
        }

        public String getWorkingKey() {
            return workingKey;
        }

        /**
         * 0 means the flattened form holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the 36 Strings in declaration order, which is also the read order above; keep
         * both lists in step when adding or removing a field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(accessCode);
            dest.writeString(aesKey);
            dest.writeString(agentId);
            dest.writeString(cancelUrl);
            dest.writeString(checkSumKey);
            dest.writeString(cid);
            dest.writeString(cny);
            dest.writeString(corpKey);
            dest.writeString(currency);
            dest.writeString(encryptedReturnUrl);
            dest.writeString(failureUrl);
            dest.writeString(gatewayName);
            dest.writeString(iciciAesKey);
            dest.writeString(iciciMerchantId);
            dest.writeString(iciciReturnUrl);
            dest.writeString(liveUrl);
            dest.writeString(mandatoryFields);
            dest.writeString(merchantId);
            dest.writeString(merchantIdVal);
            dest.writeString(merchantKey);
            dest.writeString(mode);
            dest.writeString(optionalFields);
            dest.writeString(postUrl);
            dest.writeString(ppiCode);
            dest.writeString(ppiParameter);
            dest.writeString(re1);
            dest.writeString(re2);
            dest.writeString(redirectUrl);
            dest.writeString(returnUrl);
            dest.writeString(salt);
            dest.writeString(statusApiLink);
            dest.writeString(successUrl);
            dest.writeString(testUrl);
            dest.writeString(type);
            dest.writeString(ver);
            dest.writeString(workingKey);
        }
    }
}
