/*
 * The outer class has no members and only groups AdminFeePaymentDetailsInfo, a Room table row
 * pairing a fee name with an amount under a generated id.
 */
package com.belbevo.asiaschool.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

public class AdminFeePaymentDetails {

    @Entity
    public static class AdminFeePaymentDetailsInfo {

        @PrimaryKey(autoGenerate = true)
        private int id;

        /**
         * The amount is kept as the received string, so sums or comparisons need parsing first.
         */
        @SerializedName("amount")
        private String amount;

        @SerializedName("name")
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
