/*
 * Imprest account summary that is both a Room entity and parsed by Gson. It holds a balance, total
 * credit and total debit as strings, plus lists of income and expense entries. It implements
 * Serializable so it can go into a Bundle or Intent. Its entries are Serializable too, so the
 * whole object graph can be written.
 */
package com.belbevo.asiaschool.domains;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Entity
public class ImprestAccountModel implements Serializable {

    public int getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(int uniqueId) {
        this.uniqueId = uniqueId;
    }

    /**
     * Room primary key. It is an int that stays 0 if neither the JSON nor setUniqueId sets it, so
     * two such rows share the same key.
     */
    @SerializedName(value = "uniqueId")
    @PrimaryKey
    private int uniqueId;

    @SerializedName(value = "balance")
    private String balance;

    @SerializedName(value = "totalcredit")
    private String totalCredit;

    @SerializedName(value = "totaldebit")
    private String totalDebit;

    /**
     * The JSON key is spelled incomjosnarray. Changing the annotation to any other spelling would
     * stop Gson filling incomeArray from that reply.
     */
    @SerializedName(value = "incomjosnarray")
    private List<ImprestAccountData> incomeArray;

    @SerializedName(value = "expensejsonarray")
    private List<ImprestAccountData> expenseArray;

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setIncomeArray(List<ImprestAccountData> incomeArray) {
        this.incomeArray = incomeArray;
    }

    public List<ImprestAccountData> getIncomeArray() {
        return incomeArray;
    }

    public void setExpenseArray(List<ImprestAccountData> expenseArray) {
        this.expenseArray = expenseArray;
    }

    public void setTotalCredit(String totalCredit) {
        this.totalCredit = totalCredit;
    }

    public List<ImprestAccountData> getExpenseArray() {
        return expenseArray;
    }

    public void setTotalDebit(String totalDebit) {
        this.totalDebit = totalDebit;
    }

    public String getBalance() {
        return balance;
    }

    public String getTotalCredit() {
        return totalCredit;
    }

    public String getTotalDebit() {
        return totalDebit;
    }

    /**
     * Non-static inner class. Serializing an entry also serializes its hidden reference to the
     * outer ImprestAccountModel. Gson creates entries inside the outer object while parsing.
     */
    public class ImprestAccountData implements Serializable {

        @SerializedName(value = "balance")
        private String balance;

        /**
         * The fromDateInString key holds the date as text, not as a parsed date.
         */
        @SerializedName(value = "fromDateInString")
        private String fromDate;

        @SerializedName(value = "wd_amount")
        private String withdrawalAmount;

        @SerializedName(value = "narration")
        private String narration;


        @SerializedName(value = "remarks")
        private String remarks;

        public String getBalance() {
            return balance;
        }

        public String getNarration() {
            return narration;
        }

        public String getFromDate() {
            return fromDate;
        }

        public String getWithdrawalAmount() {
            return withdrawalAmount;
        }

        public String getRemarks() {
            return remarks;
        }

    }
}
