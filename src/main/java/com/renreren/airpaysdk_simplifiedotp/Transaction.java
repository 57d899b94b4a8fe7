/*
 * Serializable record of eleven string fields for one parsed transaction. ParseTransAction's
 * endElement fills it through the setters, one field per matching element. Fields stay null when
 * their element is absent.
 */
package com.renreren.airpaysdk_simplifiedotp;

import java.io.Serializable;

/**
 * Every field is a String, so instances can be serialized without extra handling.
 */
public class Transaction implements Serializable
{
    /**
     * These package-private fields are the only way to read transactionId and transactionStatus,
     * because those two have setters and no getters.
     */
    String status,statusMsg,txnMode,transactionId,transactionAmt,transactionStatus,merchantTransactionId,merchantPostType,merchantKey,secureHash,customVar;

    public String getCustomVar() {
        return customVar;
    }

    public void setCustomVar(String customVar) {
        this.customVar = customVar;
    }


    public String getSecureHash() {
        return secureHash;
    }

    public void setSecureHash(String secureHash) {
        this.secureHash = secureHash;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    public String getTxnMode() {
        return txnMode;
    }

    public void setTxnMode(String txnMode) {
        this.txnMode = txnMode;
    }

    /**
     * Returns the amount as the raw element text; it is never converted to a number.
     */
    public String getTransactionAmt() {
        return transactionAmt;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getMerchantTransactionId() {
        return merchantTransactionId;
    }

    public void setTransactionAmt(String transactionAmt) {
        this.transactionAmt = transactionAmt;
    }

    public String getMerchantPostType() {
        return merchantPostType;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public String getMerchantKey() {
        return merchantKey;
    }

    public void setMerchantTransactionId(String merchantTransactionId) {
        this.merchantTransactionId = merchantTransactionId;
    }

    public void setMerchantPostType(String merchantPostType) {

        this.merchantPostType = merchantPostType;
    }

    public void setMerchantKey(String merchantKey) {
        this.merchantKey = merchantKey;
    }
}
