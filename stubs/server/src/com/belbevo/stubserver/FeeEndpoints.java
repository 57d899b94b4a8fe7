/*
 * The fee endpoints: a student's fee summary (components, installments, fines), receipts, the
 * online-payment settings, the unpaid installments offered for payment and the coupons on them, and
 * for an admin the week's collection per payment mode, from data/fee.json (a receipt's day given or
 * counted back from today).
 */
package com.belbevo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

class FeeEndpoints implements Endpoints.Module {

    private final Store store;

    FeeEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params) throws IOException {
        switch (path) {
            case "/mobapps/studentfeedata":
                return feeData(params);
            case "/mobile/StudentFeeReceipts":
                return receipts(params);
            case "/mobile/fee_config":
                return feeConfig();
            case "/mobapps/MobileOnlineFeePayment":
                return onlinePayment(params);
            case "/mobapps/MobileFeeSummaryReport":
                return collectionSummary(params);
            case "/mobile/onlineCouponApply":
                return applyCoupon(JsonParser.parseString(params.getOrDefault("data", "{}")).getAsJsonObject());
            default:
                return null;
        }
    }

    private JsonObject fees() throws IOException {
        return store.data("fee").getAsJsonObject();
    }

    /** The student's fees for the year asked, or for the default fee year. */
    private JsonObject studentFees(String idName, String id, String academicYearId) throws IOException {
        String year = academicYearId;
        if (year == null || year.isEmpty()) {
            for (JsonElement element : fees().getAsJsonArray("academic_years")) {
                if (element.getAsJsonObject().get("is_default").getAsBoolean()) {
                    year = Store.text(element.getAsJsonObject(), "id");
                }
            }
        }
        for (JsonElement element : fees().getAsJsonArray("students")) {
            JsonObject student = element.getAsJsonObject();
            if (Store.text(student, idName).equals(id) && Store.text(student, "academicyearid").equals(year)) {
                return student;
            }
        }
        return null;
    }

    /** The fee summary StudentFeeActivity and the fee details read (FeeInfoDomain). */
    private JsonObject feeData(Map<String, String> params) throws IOException {
        JsonObject student = studentFees("studentid", params.get("studentid"), null);
        JsonArray feeData = new JsonArray();
        JsonArray installments = new JsonArray();
        JsonArray fines = new JsonArray();
        if (student != null) {
            Map<String, float[]> components = new LinkedHashMap<>();
            for (JsonElement element : student.getAsJsonArray("installments")) {
                JsonObject installment = element.getAsJsonObject();
                JsonArray parts = new JsonArray();
                float total = 0;
                float paid = 0;
                for (JsonElement part : installment.getAsJsonArray("components")) {
                    JsonObject component = part.getAsJsonObject();
                    float amount = component.get("amount").getAsFloat();
                    float amountPaid = component.get("paid").getAsFloat();
                    JsonObject row = amounts(amount, amountPaid);
                    row.addProperty("componentname", Store.text(component, "name"));
                    row.addProperty("period_name", Store.text(component, "period"));
                    parts.add(row);
                    total += amount;
                    paid += amountPaid;
                    float[] sum = components.computeIfAbsent(Store.text(component, "name"), name -> new float[2]);
                    sum[0] += amount;
                    sum[1] += amountPaid;
                }
                JsonObject row = amounts(total, paid);
                row.addProperty("installmentname", Store.text(installment, "name"));
                row.addProperty("installment_intimate_date", Store.text(installment, "due_date"));
                row.add("fee_installment_array", parts);
                installments.add(row);
            }
            for (Map.Entry<String, float[]> component : components.entrySet()) {
                JsonObject row = amounts(component.getValue()[0], component.getValue()[1]);
                row.addProperty("componentname", component.getKey());
                feeData.add(row);
            }
            for (JsonElement element : student.getAsJsonArray("fines")) {
                JsonObject fine = element.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("finename", Store.text(fine, "name"));
                row.addProperty("finapayable", fine.get("amount").getAsFloat());
                row.addProperty("finepaid", fine.get("paid").getAsFloat());
                row.addProperty("duedays", fine.get("due_days").getAsInt());
                fines.add(row);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("hide_feedetails", "false");
        answer.addProperty("fee_component_wise_detail_hide", false);
        answer.addProperty("date", new SimpleDateFormat("dd-MM-yyyy").format(new Date()));
        answer.add("feedata", feeData);
        answer.add("feeinstallmentarray", installments);
        answer.add("finearray", fines);
        return answer;
    }

    private static JsonObject amounts(float total, float paid) {
        JsonObject row = new JsonObject();
        row.addProperty("totalpayableamount", total);
        row.addProperty("totalpaidamount", paid);
        row.addProperty("payableamount", total - paid);
        return row;
    }

    /** The receipts of the student profile in the academic year asked. */
    private JsonObject receipts(Map<String, String> params) throws IOException {
        JsonObject student = studentFees("studentprofileid", params.get("studentprofileid"), params.get("academicyearid"));
        JsonArray receipts = new JsonArray();
        if (student != null) {
            for (JsonElement element : student.getAsJsonArray("receipts")) {
                JsonObject receipt = element.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.add("uniqueId", receipt.get("uniqueId"));
                row.add("receiptno", receipt.get("receiptno"));
                row.addProperty("date", receiptDate(receipt).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
                row.add("payable_amount", receipt.get("amount"));
                row.add("paymenttype", receipt.get("paymenttype"));
                receipts.add(row);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("fee_deposit_array", receipts);
        return answer;
    }

    /** The fee years and the school's online fee mode, read by the payment screen. */
    private JsonObject feeConfig() throws IOException {
        JsonObject answer = new JsonObject();
        answer.add("fee_academicyear_array", fees().getAsJsonArray("academic_years").deepCopy());
        answer.add("student_online_fee_mode", fees().get("online_fee_mode"));
        return answer;
    }

    /**
     * The installments still owed in the year asked, each with its unpaid components, and the
     * unpaid fines, in the shape the payment screen parses (PaymentSubData's field names).
     */
    private JsonObject onlinePayment(Map<String, String> params) throws IOException {
        JsonObject student = studentFees("studentid", params.get("studentid"), params.get("academicyearid"));
        JsonArray names = new JsonArray();
        JsonArray details = new JsonArray();
        JsonObject installmentData = new JsonObject();
        JsonArray fines = new JsonArray();
        if (student != null) {
            for (JsonElement element : student.getAsJsonArray("installments")) {
                JsonObject installment = element.getAsJsonObject();
                JsonArray feeCycle = new JsonArray();
                float due = 0;
                for (JsonElement part : installment.getAsJsonArray("components")) {
                    JsonObject component = part.getAsJsonObject();
                    float owed = component.get("amount").getAsFloat() - component.get("paid").getAsFloat();
                    if (owed > 0) {
                        JsonObject feeHead = new JsonObject();
                        feeHead.addProperty("feeHeadName", Store.text(component, "name"));
                        JsonObject period = new JsonObject();
                        period.addProperty("periodName", Store.text(component, "period"));
                        JsonObject row = new JsonObject();
                        row.addProperty("installmentId", Store.text(installment, "id"));
                        row.add("feeHead", feeHead);
                        row.add("feeCycle", period);
                        row.addProperty("amount", String.valueOf(owed));
                        row.addProperty("subAmount", String.valueOf(owed));
                        feeCycle.add(row);
                        due += owed;
                    }
                }
                if (due > 0) {
                    names.add(Store.text(installment, "name"));
                    JsonObject detail = new JsonObject();
                    detail.addProperty("id", Store.text(installment, "id"));
                    detail.addProperty("name", Store.text(installment, "name"));
                    details.add(detail);
                    JsonObject data = new JsonObject();
                    data.addProperty("paidamount", String.valueOf(due));
                    data.addProperty("installment_date", Store.text(installment, "due_date"));
                    data.add("feecycle", feeCycle);
                    installmentData.add(Store.text(installment, "name"), data);
                }
            }
            for (JsonElement element : student.getAsJsonArray("fines")) {
                JsonObject fine = element.getAsJsonObject();
                float owed = fine.get("amount").getAsFloat() - fine.get("paid").getAsFloat();
                if (owed > 0) {
                    JsonObject row = new JsonObject();
                    row.addProperty("installmentId", Store.text(fine, "installment_id"));
                    row.addProperty("fineName", Store.text(fine, "name"));
                    row.addProperty("fineAmount", String.valueOf(owed));
                    row.addProperty("amount", String.valueOf(owed));
                    row.addProperty("dueDays", Store.text(fine, "due_days"));
                    row.addProperty("paidFlag", "0");
                    fines.add(row);
                }
            }
        }
        JsonObject feeJson = new JsonObject();
        feeJson.add("feeSubData", fines);
        JsonObject answer = new JsonObject();
        answer.addProperty("studentid", params.get("studentid"));
        answer.addProperty("studentprofileid", params.get("studentprofileid"));
        answer.add("installment_array", names);
        answer.add("installment_detail_array", details);
        answer.add("installment_data", installmentData);
        answer.add("fee_json", feeJson);
        JsonArray coupons = new JsonArray();
        for (JsonElement element : fees().getAsJsonArray("coupons")) {
            JsonObject coupon = new JsonObject();
            coupon.add("name", element.getAsJsonObject().get("name"));
            coupon.add("description", element.getAsJsonObject().get("description"));
            coupons.add(coupon);
        }
        answer.add("discount_array", coupons);
        answer.addProperty("auto_select_fee", "false");
        answer.addProperty("component_selection", false);
        answer.addProperty("fee_detail_hide_in_online", false);
        answer.addProperty("advance_amount", "0");
        answer.addProperty("pending_imprest_amt", "0");
        answer.addProperty("previous_amt", "0");
        answer.addProperty("next_session_fee", false);
        return answer;
    }

    /** The days up to the day asked (category_array) and, per payment mode, the receipts' total of each day (category_array_new). */
    private JsonObject collectionSummary(Map<String, String> params) throws IOException {
        List<JsonObject> receipts = new ArrayList<>();
        Map<String, Function<LocalDate, String>> modes = new LinkedHashMap<>();
        for (JsonElement student : fees().getAsJsonArray("students")) {
            for (JsonElement receipt : student.getAsJsonObject().getAsJsonArray("receipts")) {
                receipts.add(receipt.getAsJsonObject());
                String mode = Store.text(receipt.getAsJsonObject(), "paymenttype");
                modes.put(mode, day -> String.format(Locale.ROOT, "%.2f", receipts.stream()
                        .filter(paid -> Store.text(paid, "paymenttype").equals(mode) && receiptDate(paid).equals(day))
                        .mapToDouble(paid -> Double.parseDouble(Store.text(paid, "amount"))).sum()));
            }
        }
        return AdmissionEndpoints.daySummary(params, "category_array_new", modes);
    }

    private static LocalDate receiptDate(JsonObject receipt) {
        return receipt.has("days_ago") ? LocalDate.now().minusDays(receipt.get("days_ago").getAsLong())
                : LocalDate.parse(Store.text(receipt, "date"), DateTimeFormatter.ofPattern("dd-MM-yyyy"));
    }

    /**
     * A coupon on the installments chosen for payment: refused when unknown, expired or for none of
     * them; else its waiver, a share of the chosen amounts of the installments it is for.
     */
    private JsonObject applyCoupon(JsonObject request) throws IOException {
        JsonObject coupon = null;
        for (JsonElement element : fees().getAsJsonArray("coupons")) {
            if (Store.text(element.getAsJsonObject(), "name").equalsIgnoreCase(Store.text(request, "couponCode"))) {
                coupon = element.getAsJsonObject();
            }
        }
        float waiver = 0;
        if (coupon != null && request.has("selectedInstallments")) {
            for (JsonElement element : request.getAsJsonArray("selectedInstallments")) {
                JsonObject chosen = element.getAsJsonObject();
                if (coupon.getAsJsonArray("installment_ids").contains(chosen.get("installmentId"))) {
                    waiver += Float.parseFloat(Store.text(chosen, "amount")) * coupon.get("percent").getAsFloat() / 100;
                }
            }
        }
        JsonObject answer = new JsonObject();
        if (coupon == null) {
            answer.addProperty("status", "Invalid coupon code");
        } else if (coupon.get("expired").getAsBoolean()) {
            answer.addProperty("status", "This coupon has expired");
        } else if (waiver <= 0) {
            answer.addProperty("status", "This coupon is not for the selected installments");
        } else {
            answer.addProperty("status", "Successfully");
            answer.addProperty("total_run_time_waiver_amt", String.valueOf(waiver));
        }
        return answer;
    }
}
