/*
 * Wraps the JSON "fee_deposit_array" list of payment receipts. Only the nested FeeReceiptData is a
 * Room entity, so each receipt can be stored as its own row while the outer wrapper is used only
 * for parsing.
 */
package com.belbevo.asiaschool.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FeeReceiptModel {
    @SerializedName(value = "fee_deposit_array")
    private ArrayList<FeeReceiptData> feeDepositArray;

    public ArrayList<FeeReceiptData> getFeeDepositArray() {
        return feeDepositArray;
    }

    @Entity
    public static class FeeReceiptData {

        /**
         * The primary key is taken from the JSON "uniqueId" value, so the server's value decides
         * row identity. Two receipts with the same value share one key.
         */
        @SerializedName(value = "uniqueId")
        @PrimaryKey
        private int uniqueId;

        @SerializedName(value = "receiptno")
        private String receiptNo;

        @SerializedName(value = "date")
        private String date;

        /**
         * The amount is kept as a string as sent in JSON, so any arithmetic on it needs parsing
         * first.
         */
        @SerializedName(value = "payable_amount")
        private String payableAmount;

        @SerializedName(value = "paymenttype")
        private String paymentType;

        /**
         * Holds the value from "receipt_print_path" unchanged; nothing here resolves or checks it.
         */
        @SerializedName(value = "receipt_print_path")
        private String receiptPrintPath;

        public int getUniqueId() {
            return uniqueId;
        }

        public void setUniqueId(int uniqueId) {
            this.uniqueId = uniqueId;
        }

        public void setReceiptNo(String receiptNo) {
            this.receiptNo = receiptNo;
        }

        public String getReceiptNo() {
            return receiptNo;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDate() {
            return date;
        }

        public void setPayableAmount(String payableAmount) {
            this.payableAmount = payableAmount;
        }

        public String getPayableAmount() {
            return payableAmount;
        }

        public void setPaymentType(String paymentType) {
            this.paymentType = paymentType;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public void setReceiptPrintPath(String receiptPrintPath) {
            this.receiptPrintPath = receiptPrintPath;
        }

        public String getReceiptPrintPath() {
            return receiptPrintPath;
        }
    }
}
