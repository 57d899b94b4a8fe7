/*
 * Only the nested PaymentData has content: a list of PaymentSubData fee rows.
 */
package com.belbevo.asiaschool.domains;

import java.util.List;

public class PaymentResponse {

    public static class PaymentData {

        private List<PaymentSubData> feeSubData;

        public List<PaymentSubData> getFeeSubData() {
            return feeSubData;
        }
    }
}
