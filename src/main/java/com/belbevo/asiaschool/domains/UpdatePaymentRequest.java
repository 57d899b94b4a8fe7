/*
 * Request body for a payment update, filled only through setters: student, chosen installments,
 * fines, advance amount, next class and section, coupon and fee template. Nothing in the class
 * reads the fields back.
 */
package com.belbevo.asiaschool.domains;

import java.util.List;

public class UpdatePaymentRequest {

    private String studentId;

    /**
     * Installments and fines share the PaymentSubData row type, and each setter stores the list it
     * is given, so a null stays null.
     */
    private List<PaymentSubData> selectedInstallments;

    private List<PaymentSubData> fineArray;

    /**
     * Kept as a string, so no numeric check or rounding happens here.
     */
    private String advanceAmount;

    private String nextClassId;

    private String nextSectionId;

    private String couponCode;

    private String feeTemplateId;

    private String feeTemplateName;

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setSelectedInstallments(List<PaymentSubData> selectedInstallments) {
        this.selectedInstallments = selectedInstallments;
    }

    public void setFineArray(List<PaymentSubData> fineArray) {
        this.fineArray = fineArray;
    }

    public void setAdvanceAmount(String advanceAmount) {
        this.advanceAmount = advanceAmount;
    }

    public void setNextClassId(String nextClassId) {
        this.nextClassId = nextClassId;
    }

    public void setNextSectionId(String nextSectionId) {
        this.nextSectionId = nextSectionId;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setFeeTemplateId(String feeTemplateId) {
        this.feeTemplateId = feeTemplateId;
    }

    public void setFeeTemplateName(String feeTemplateName) {
        this.feeTemplateName = feeTemplateName;
    }
}
