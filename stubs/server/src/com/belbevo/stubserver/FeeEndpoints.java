/*
 * The fee endpoints: a student's fee summary (components, installments, fines), receipts, the
 * online-payment settings of the school's fee year (its online fee mode: 1 installments, 2 fee
 * templates, 3 a custom amount), the unpaid installments offered for payment (all, or per fee
 * template) and the coupons on them, the fee tables and the least custom amount, the payment
 * orders opened for a choice of them or for a custom amount (paid through the school's gateway,
 * here the PayU stand-in on this server, which as a billing stand-in completes no payment: an
 * order ends as a failure and the dues stay), and for an admin the week's collection per payment mode, from data/fee.json (a receipt's
 * day given or counted back from today).
 */
package com.belbevo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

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

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");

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
                return feeConfig(params.get("academciyearid"));
            case "/mobapps/MobileOnlineFeePayment":
                return onlinePayment(params, null);
            case "/mobile/MobileOnlineFeePaymentTemplateWise":
                return templatePayment(params);
            case "/mobile/student_custom_fee":
                return customFee(params);
            case "/mobapps/MobileFeeSummaryReport":
                return collectionSummary(params);
            case "/mobile/onlineCouponApply":
                return applyCoupon(JsonParser.parseString(params.getOrDefault("data", "{}")).getAsJsonObject());
            case "/mobapps/EncryptAndroidOnlineFeeInitiate":
                return initiatePayment(JsonParser.parseString(params.getOrDefault("data", "{}")).getAsJsonObject());
            case "/mobile/EncryptAndroidOnlineCustomFeeInitiate":
                return initiateCustomPayment(JsonParser.parseString(params.getOrDefault("feedata", "{}")).getAsJsonObject());
            case "/mobile/updateOnlinePaymentRequest":
                return paymentRequest(params);
            case "/mobapps/UpdateMobileOnlineFeePayment":
                return updatePayment(params);
            case "/payu/_payment":
                return gatewayPayment(params.get("txnid"));
            default:
                return null;
        }
    }

    private JsonObject fees() throws IOException {
        return store.data("fee").getAsJsonObject();
    }

    /** The student's fees for the year asked, or for the default fee year of the student's school. */
    private JsonObject studentFees(String idName, String id, String academicYearId) throws IOException {
        for (JsonElement element : fees().getAsJsonArray("students")) {
            JsonObject student = element.getAsJsonObject();
            String year = Store.text(student, "academicyearid");
            if (Store.text(student, idName).equals(id) && (academicYearId == null || academicYearId.isEmpty()
                    ? feeYear(year).get("is_default").getAsBoolean() : year.equals(academicYearId))) {
                return student;
            }
        }
        return null;
    }

    /** The fee year with this id, or (for an id of none) the first. */
    private JsonObject feeYear(String academicYearId) throws IOException {
        JsonObject year = Rows.find(fees().getAsJsonArray("academic_years"), "id", academicYearId);
        return year != null ? year : fees().getAsJsonArray("academic_years").get(0).getAsJsonObject();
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
                row.addProperty("date", receiptDate(receipt).format(DAY));
                row.add("payable_amount", receipt.get("amount"));
                row.add("paymenttype", receipt.get("paymenttype"));
                receipts.add(row);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("fee_deposit_array", receipts);
        return answer;
    }

    /** The fee years of the school whose year is asked, and that year's online fee mode, read by the payment screen. */
    private JsonObject feeConfig(String academicYearId) throws IOException {
        JsonObject year = feeYear(academicYearId);
        JsonObject answer = new JsonObject();
        answer.add("fee_academicyear_array", Rows.matching(fees().getAsJsonArray("academic_years"), "school_code",
                Store.text(year, "school_code"), "school_code", "online_fee_mode", "min_amt_in_custom_fee"));
        answer.add("student_online_fee_mode", year.get("online_fee_mode"));
        return answer;
    }

    /**
     * The installments still owed in the year asked (of the fee template given, or all), each with
     * its unpaid components, and their unpaid fines, in the shape the payment screen parses
     * (PaymentSubData's field names).
     */
    private JsonObject onlinePayment(Map<String, String> params, String templateId) throws IOException {
        JsonObject student = studentFees("studentid", params.get("studentid"), params.get("academicyearid"));
        List<String> offered = new ArrayList<>();
        JsonArray names = new JsonArray();
        JsonArray details = new JsonArray();
        JsonObject installmentData = new JsonObject();
        JsonArray fines = new JsonArray();
        if (student != null) {
            for (JsonElement element : student.getAsJsonArray("installments")) {
                JsonObject installment = element.getAsJsonObject();
                if (templateId != null && !templateId.equals(Store.text(installment, "template_id"))) {
                    continue;
                }
                offered.add(Store.text(installment, "id"));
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
                if (owed > 0 && offered.contains(Store.text(fine, "installment_id"))) {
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
            boolean onOffered = false;
            for (JsonElement id : element.getAsJsonObject().getAsJsonArray("installment_ids")) {
                onOffered |= offered.contains(id.getAsString());
            }
            if (!onOffered) {
                continue;
            }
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

    /** The student's fee templates, each with its installments owed as the installment-wise answer gives them. */
    private JsonObject templatePayment(Map<String, String> params) throws IOException {
        JsonObject student = studentFees("studentid", params.get("studentid"), params.get("academicyearid"));
        JsonObject answer = new JsonObject();
        answer.addProperty("studentid", params.get("studentid"));
        answer.addProperty("studentprofileid", params.get("studentprofileid"));
        JsonArray templates = new JsonArray();
        for (JsonElement element : student != null && student.has("templates") ? student.getAsJsonArray("templates") : new JsonArray()) {
            JsonObject template = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("templateId", template.get("id"));
            row.add("templateName", template.get("name"));
            templates.add(row);
            answer.add("template_fee_json_" + Store.text(template, "id"), onlinePayment(params, Store.text(template, "id")));
        }
        answer.add("templateList", templates);
        return answer;
    }

    /**
     * For a custom amount: the fee tables (every component of the year, and what is owed of those
     * due by today), their totals, the fines owed and the least amount the school takes.
     */
    private JsonObject customFee(Map<String, String> params) throws IOException {
        JsonObject student = studentFees("studentid", params.get("studentid"), params.get("academicyearid"));
        JsonArray current = new JsonArray();
        JsonArray total = new JsonArray();
        float totalFee = 0;
        float due = 0;
        float fine = 0;
        if (student != null) {
            for (JsonElement element : student.getAsJsonArray("installments")) {
                JsonObject installment = element.getAsJsonObject();
                boolean isDue = !LocalDate.parse(Store.text(installment, "due_date"), DAY).isAfter(LocalDate.now());
                for (JsonElement part : installment.getAsJsonArray("components")) {
                    JsonObject component = part.getAsJsonObject();
                    float amount = component.get("amount").getAsFloat();
                    float owed = amount - component.get("paid").getAsFloat();
                    total.add(customFeeRow(component, amount));
                    totalFee += amount;
                    if (isDue && owed > 0) {
                        current.add(customFeeRow(component, owed));
                        due += owed;
                    }
                }
            }
            for (JsonElement element : student.getAsJsonArray("fines")) {
                fine += element.getAsJsonObject().get("amount").getAsFloat() - element.getAsJsonObject().get("paid").getAsFloat();
            }
        }
        JsonObject feeData = new JsonObject();
        feeData.addProperty("min_amt_in_custom_fee", Store.text(feeYear(student == null ? null : Store.text(student, "academicyearid")), "min_amt_in_custom_fee"));
        feeData.addProperty("advance_fee", "0");
        feeData.addProperty("total_fee", String.valueOf(totalFee));
        feeData.addProperty("total_fine", String.valueOf(fine));
        feeData.addProperty("total_paid_amt_as_on_date", String.valueOf(due));
        feeData.addProperty("last_year_amount", "0");
        feeData.add("current_fee_array", current);
        feeData.add("total_fee_array", total);
        JsonObject answer = new JsonObject();
        answer.add("fee_data", feeData);
        return answer;
    }

    private static JsonObject customFeeRow(JsonObject component, float amount) {
        JsonObject feeHead = new JsonObject();
        feeHead.addProperty("name", Store.text(component, "name"));
        JsonObject feePeriod = new JsonObject();
        feePeriod.addProperty("name", Store.text(component, "period"));
        JsonObject row = new JsonObject();
        row.add("feeHead", feeHead);
        row.add("feePeriod", feePeriod);
        row.addProperty("amount", String.valueOf(amount));
        return row;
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
                : LocalDate.parse(Store.text(receipt, "date"), DAY);
    }

    /**
     * A coupon on the installments chosen for payment: refused when unknown, expired or for none of
     * them; else its waiver, a share of the chosen amounts of the installments it is for.
     */
    private JsonObject applyCoupon(JsonObject request) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", couponRefusal(request));
        if (Store.text(answer, "status").isEmpty()) {
            answer.addProperty("status", "Successfully");
            answer.addProperty("total_run_time_waiver_amt", String.valueOf(waiver(request)));
        }
        return answer;
    }

    /** Why the request's coupon can't be applied, or "" when it can. */
    private String couponRefusal(JsonObject request) throws IOException {
        JsonObject coupon = coupon(request);
        if (coupon == null) {
            return "Invalid coupon code";
        } else if (coupon.get("expired").getAsBoolean()) {
            return "This coupon has expired";
        } else if (waiver(request) <= 0) {
            return "This coupon is not for the selected installments";
        }
        return "";
    }

    private JsonObject coupon(JsonObject request) throws IOException {
        return Rows.find(fees().getAsJsonArray("coupons"), "name", Store.text(request, "couponCode").toUpperCase(Locale.ROOT));
    }

    private float waiver(JsonObject request) throws IOException {
        JsonObject coupon = coupon(request);
        float waiver = 0;
        if (coupon != null && request.has("selectedInstallments")) {
            for (JsonElement element : request.getAsJsonArray("selectedInstallments")) {
                JsonObject chosen = element.getAsJsonObject();
                if (coupon.getAsJsonArray("installment_ids").contains(chosen.get("installmentId"))) {
                    waiver += Float.parseFloat(Store.text(chosen, "amount")) * coupon.get("percent").getAsFloat() / 100;
                }
            }
        }
        return waiver;
    }

    /**
     * Opens a payment order for the fees chosen: what the student still owes of each chosen component
     * (of the fee template sent, if one is) and fine, less the advance and the waiver of a coupon sent.
     */
    private JsonObject initiatePayment(JsonObject request) throws IOException {
        JsonObject answer = new JsonObject();
        JsonObject student = studentFees("studentid", Store.text(request, "studentId"), null);
        String refusal = Store.text(request, "couponCode").isEmpty() ? "" : couponRefusal(request);
        float amount = 0;
        if (student != null && refusal.isEmpty()) {
            for (JsonElement element : request.getAsJsonArray("selectedInstallments")) {
                JsonObject chosen = element.getAsJsonObject();
                JsonObject installment = Rows.find(student.getAsJsonArray("installments"), "id", Store.text(chosen, "installmentId"));
                if (installment != null && request.has("feeTemplateId") && !Store.text(request, "feeTemplateId").equals(Store.text(installment, "template_id"))) {
                    installment = null;
                }
                JsonObject component = installment == null ? null : Rows.find(installment.getAsJsonArray("components"), "name",
                        Store.text(chosen.getAsJsonObject("feeHead"), "feeHeadName"));
                amount += component == null ? 0 : component.get("amount").getAsFloat() - component.get("paid").getAsFloat();
            }
            for (JsonElement element : request.getAsJsonArray("fineArray")) {
                JsonObject fine = Rows.find(student.getAsJsonArray("fines"), "name", Store.text(element.getAsJsonObject(), "fineName"));
                amount += fine == null ? 0 : fine.get("amount").getAsFloat() - fine.get("paid").getAsFloat();
            }
            amount -= amount(request, "advanceAmount") + waiver(request);
        }
        if (!refusal.isEmpty() || amount <= 0) {
            answer.addProperty("status", refusal.isEmpty() ? "Nothing to pay for the fees chosen" : refusal);
            return answer;
        }
        JsonObject order = new JsonObject();
        order.addProperty("couponCode", Store.text(request, "couponCode"));
        if (request.has("feeTemplateId")) {
            order.add("feeTemplateId", request.get("feeTemplateId"));
            order.add("feeTemplateName", request.get("feeTemplateName"));
        }
        return openOrder(student, amount, order);
    }

    /** The amount in the request's field, 0 when none is sent. */
    private static float amount(JsonObject request, String field) {
        return Store.text(request, field).isEmpty() ? 0 : Float.parseFloat(Store.text(request, field));
    }

    /** Opens a payment order for the amount the student chose to pay, refused below the school's least amount. */
    private JsonObject initiateCustomPayment(JsonObject request) throws IOException {
        JsonObject student = studentFees("studentid", Store.text(request, "studentId"), null);
        String minimum = student == null ? "" : Store.text(feeYear(Store.text(student, "academicyearid")), "min_amt_in_custom_fee");
        float amount = amount(request, "paidAmount");
        if (student == null || amount <= 0 || !minimum.isEmpty() && amount < Float.parseFloat(minimum)) {
            JsonObject answer = new JsonObject();
            answer.addProperty("status", student == null ? "No fees for this student" : "Amount to Pay should be greater than or equal to Rs." + minimum);
            return answer;
        }
        return openOrder(student, amount, new JsonObject());
    }

    /**
     * Records the order (the fields given and the amount) and answers it with the school's gateway
     * and the student's details that the gateway's form carries.
     */
    private JsonObject openOrder(JsonObject student, float amount, JsonObject order) throws IOException {
        order.addProperty("orderId", "FEE" + Store.text(student, "studentid") + "T" + (orders().size() + 1));
        order.addProperty("amount", String.valueOf(amount));
        order.addProperty("studentid", Store.text(student, "studentid"));
        order.addProperty("status", "initiated");
        orders().add(order);
        JsonObject gateway = fees().getAsJsonObject("gateway").deepCopy();
        for (String page : new String[]{"testUrl", "liveUrl"}) {
            gateway.addProperty(page, store.baseUrl + "/payu/_payment");
        }
        for (String page : new String[]{"successUrl", "failureUrl"}) {
            gateway.addProperty(page, store.baseUrl + "/mobapps/UpdateMobileOnlineFeePayment");
        }
        JsonObject record = store.recordBy("studentid", Store.text(student, "studentid"));
        JsonObject studentInfo = new JsonObject();
        studentInfo.addProperty("studentName", Store.text(record, "studentname"));
        studentInfo.addProperty("enrollmentNo", Store.text(record, "enrollmentno"));
        studentInfo.addProperty("fathername", Store.text(record, "fathername"));
        studentInfo.addProperty("mobileNo", Store.text(record, "mobileno"));
        studentInfo.addProperty("emailId", Store.text(record, "email"));
        studentInfo.addProperty("city", Store.text(record, "city"));
        studentInfo.addProperty("className", Store.text(record, "classname"));
        studentInfo.addProperty("sectionName", Store.text(record, "sectionname"));
        studentInfo.addProperty("class_section", Store.text(record, "classname") + "-" + Store.text(record, "sectionname"));
        JsonObject answer = order.deepCopy();
        answer.addProperty("status", "Successfully");
        answer.addProperty("paymentType", Store.text(gateway, "paymentType"));
        answer.add("paymentData", gateway);
        answer.add("studentInfo", studentInfo);
        return answer;
    }

    /** Keeps what the app sends the gateway for a transaction (a fee order's or an alumni event's). */
    private JsonPrimitive paymentRequest(Map<String, String> params) throws IOException {
        if (!fees().has("payment_requests")) {
            fees().add("payment_requests", new JsonArray());
        }
        JsonObject request = new JsonObject();
        request.addProperty("transactionno", params.get("transactionno"));
        request.addProperty("data", params.get("data"));
        fees().getAsJsonArray("payment_requests").add(request);
        return new JsonPrimitive(Endpoints.SUCCESS);
    }

    /**
     * The result of a fee order that the app reports: kept on the order. No gateway here completes a
     * payment, so whatever the report, the order stands as a failure and the dues stay.
     */
    private JsonPrimitive updatePayment(Map<String, String> params) throws IOException {
        JsonObject order = Rows.find(orders(), "orderId", params.get("ORDERID"));
        if (order == null) {
            return new JsonPrimitive("Unknown order");
        }
        order.addProperty("status", "failure");
        order.addProperty("respcode", params.get("RESPCODE"));
        return new JsonPrimitive("Payment not completed: order " + params.get("ORDERID") + " of "
                + Store.text(order, "amount") + " was not paid. No amount was charged.");
    }

    /** The PayU gateway stand-in for a fee order (null for another transaction): it completes no payment. */
    private JsonPrimitive gatewayPayment(String orderId) throws IOException {
        JsonObject order = Rows.find(orders(), "orderId", orderId);
        if (order == null) {
            return null;
        }
        // The order is marked as failed on every request and only text is returned, unlike the
        // real PayU gateway, which charges the payer and then sends them on to the order's success
        // or failure page.
        order.addProperty("status", "failure");
        return new JsonPrimitive("Payment not completed: transaction " + orderId + " failed. No amount was charged.");
    }

    /** The fee payment orders opened while the server runs. */
    private JsonArray orders() throws IOException {
        if (!fees().has("orders")) {
            fees().add("orders", new JsonArray());
        }
        return fees().getAsJsonArray("orders");
    }
}
