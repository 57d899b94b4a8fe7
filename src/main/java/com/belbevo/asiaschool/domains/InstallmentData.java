/*
 * One fee installment with an id, name, paid amount, date and fee-cycle rows. Gson reads these
 * from the keys shown, and setters allow editing. It has two flags. selected maps to isSelected
 * and travels with the JSON. localFlag has no SerializedName but is still mapped by its field name
 * when Gson serializes the object.
 */
package com.belbevo.asiaschool.domains;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InstallmentData {

    @SerializedName(value = "id")
    private String installmentId;

    @SerializedName(value = "name")
    private String name;

    @SerializedName(value = "paidamount")
    private String paidAmount;

    @SerializedName(value = "installment_date")
    private String installmentDate;


    /**
     * Rows are PaymentSubData. A missing feecycle key leaves the list null, not empty.
     */
    @SerializedName(value = "feecycle")
    private List<PaymentSubData> feeCycle;

    @SerializedName(value = "isSelected")
    private boolean selected;

    private boolean localFlag;

    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setFeeCycle(List<PaymentSubData> feeCycle) {
        this.feeCycle = feeCycle;
    }

    public void setLocalFlag(boolean localFlag) {
        this.localFlag = localFlag;
    }

    public boolean getLocalFlag() {
        return localFlag;
    }

    public String getInstallmentId() {
        return installmentId;
    }

    public void setInstallmentId(String installmentId) {
        this.installmentId = installmentId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public void setInstallmentDate(String installmentDate) {
        this.installmentDate = installmentDate;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getSelected() {
        return selected;
    }

    public String getInstallmentDate() {
        return installmentDate;
    }

    public List<PaymentSubData> getFeeCycle() {
        return feeCycle;
    }

    public class InstallmentFeeCycleData {
    }
}
