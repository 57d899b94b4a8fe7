/*
 * Parses the "itemlist" JSON array into sale item rows with item name, receipt number, sale date,
 * quantity and amounts. Room can store each row. Unlike the other row types in this package, the
 * server's "uniqueId" value is itself the Room primary key, so no local key has to be assigned.
 */
package com.belbevo.asiaschool.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SalesItemModel {

    @SerializedName("itemlist")
    private ArrayList<SalesItemData> items;

    public ArrayList<SalesItemData> getItems() {
        return items;
    }

    @Entity
    public static class SalesItemData {

        /**
         * Two items with the same "uniqueId" map to the same key, so inserting both collides. A
         * missing "uniqueId" leaves the key at 0.
         */
        @SerializedName("uniqueId")
        @PrimaryKey
        private int uniqueId;

        @SerializedName("itemName")
        private String itemName;

        /**
         * Quantity and both amounts are Strings. Any arithmetic on them requires the caller to
         * parse each one and handle blank or malformed text.
         */
        @SerializedName("totalamount")
        private String totalAmount;

        @SerializedName("receiptno")
        private String receiptNo;

        @SerializedName("saleDate")
        private String saleDate;

        @SerializedName("quantity")
        private String quantity;

        @SerializedName("itemamount")
        private String itemAmount;




        public int getUniqueId() {
            return uniqueId;
        }

        public void setUniqueId(int uniqueId) {
            this.uniqueId = uniqueId;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemName() {
            return itemName;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setReceiptNo(String receiptNo) {
            this.receiptNo = receiptNo;
        }

        public String getReceiptNo() {
            return receiptNo;
        }

        public void setSaleDate(String saleDate) {
            this.saleDate = saleDate;
        }

        public String getSaleDate() {
            return saleDate;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setItemAmount(String itemAmount) {
            this.itemAmount = itemAmount;
        }

        public String getItemAmount() {
            return itemAmount;
        }
    }
}
