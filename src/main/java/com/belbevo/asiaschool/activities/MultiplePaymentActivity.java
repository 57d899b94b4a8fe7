/*
 * Turns the payment details passed in the launching Intent into a request for one of several
 * payment gateways, and shows that request in the bound WebView or hands it to another app.
 * onCreate copies the Intent extras into fields, sets the toolbar title, configures the WebView,
 * and then startPaymentFlow picks one loader from the payment type. Each loader gathers its values
 * from paymentResponse and paymentData (student launches) or from merchantJson, user,
 * transactionNo and amount (alumni-event launches). It then hashes or encrypts them, reports the
 * request through AppUtil.sendPaymentStatus, and loads an auto-submitting form, a POST body or a
 * URL. Every loader reads fields that readIntentExtras fills, so that call must come first.
 */
package com.belbevo.asiaschool.activities;

import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ccavenue.security.AesCryptUtil;
import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.PaymentInitializeResponse;
import com.belbevo.asiaschool.domains.StudentInfoForPaymentModel;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.LogUtils;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.google.gson.GsonBuilder;
import com.sbi.payagg.util.AES256Bit;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.ResponseBody;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class MultiplePaymentActivity extends BaseActivity {

    /**
     * Injected by ButterKnife.bind in onCreate, so it is null until that call; every loader and
     * configureWebView dereference it.
     */
    @BindView(R.id.web_view)
    WebView webView;

    private String paymentType;
    /**
     * Written by buildPaymentRequest as the lower-case hex SHA-512 of the PayU hash string, and
     * read back by PayUJavaScriptInterface.success to pass on as the "hash" extra. It stays empty
     * until a PayU request has been built.
     */
    private String paymentHash = "";

    /**
     * Set only when the studentInfoKey extra is present, together with paymentData taken from it.
     * Alumni launches leave both null, so the non-alumni branches of every loader assume a student
     * launch.
     */
    private PaymentInitializeResponse paymentResponse;
    private PaymentInitializeResponse.PaymentInitializeData paymentData;

    // Extras
    public static String studentInfoKey = "STUDENT_INFO";
    /**
     * Read only inside the studentInfoKey block, so a launch that sends payment info without
     * student info leaves paymentResponse null.
     */
    public static String studentPaymentInfoKey = "STUDENT_PAYMENT_INFO";
    /**
     * Names a String extra holding JSON whose "amount", "marchantjson" and "transactionno" keys
     * fill amount, merchantJson and transactionNo. It is read only when alumniInfoKey is also
     * present.
     */
    public static String alumniPaymentInfoKey = "ALUMNI_PAYMENT_INFO";
    public static String alumniInfoKey = "ALUMNI_INFO";
    /**
     * The value is matched case-insensitively in startPaymentFlow, configureWebView and
     * clearUserManagementList, so "payu" and "PAYU" select the same gateway.
     */
    public static String paymentTypeKey = "TYPE_OF_PAYMENT";

    private static final String logTag = MultiplePaymentActivity.class.getSimpleName();
    private String phone;
    private String alternatePhone;
    private String email;
    private String middleName;
    private String studentName;
    private String branch;
    private String admissionYear;
    private String enrollmentNo;
    private String fatherName;
    private String className;
    private String classSection;
    private String rollNumber;
    private String sectionName;
    /**
     * Filled only from the alumni JSON "transactionno"; it serves as the order id for the alumni
     * PayU and AXIS_2 variants.
     */
    private String transactionNo;
    /**
     * Set from the alumni JSON "amount", and overwritten with paymentResponse.getAmount() by the
     * student branch of loadAxisForm.
     */
    private String amount;
    private User user;
    /**
     * Copied from the student info's getUrl() and loaded as-is by loadJusPayUrl; it stays null
     * when no student info was passed.
     */
    private String paymentUrl;
    /**
     * Set from the "test_data" extra. When present, startPaymentFlow calls loadSydavikForm after
     * any gateway loader, which replaces that loader's page and WebViewClient.
     */
    private String testData;
    /**
     * Stays null unless the alumni JSON carries a "marchantjson" object. The alumni branches read
     * each key behind a has() check, so a missing key leaves its value empty rather than throwing.
     */
    private JSONObject merchantJson = null;

    /**
     * Flipped on every onPageCommitVisible in loadSydavikForm, so the loading message and its hide
     * alternate from one committed page to the next.
     */
    boolean progressShown = true;
    private static final String cipherKey = "YOUR_CIPHER_KEY";


    /**
     * Exposed to page JavaScript under the name "PayUMoney" by configureWebView, and only when the
     * payment type is "PAYU". Both methods are called from page script and post their work to the
     * UI thread.
     */
    private final class PayUJavaScriptInterface {

        PayUJavaScriptInterface() {
        }

        /**
         * Forwards the order id and amount from paymentResponse, a fixed "success" code, today's
         * date and paymentHash to PaymentConfirmationActivity. It then finishes, so Back does not
         * return to the gateway page. It relies on paymentResponse, which the "PAYU" registration
         * implies is a student launch.
         */
        @JavascriptInterface
        public void success(long id, final String paymentId) {
            // JavaScript-interface methods run on a WebView background thread, and Toast,
            // startActivity and finish belong on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    Toast.makeText(MultiplePaymentActivity.this, "Status is txn is success. Payment id is " + paymentId, Toast.LENGTH_LONG).show();
                    LogUtils.logInfo("", "Payment id is " + paymentId);
                    LogUtils.logInfo("", "Hash: " + paymentHash);

                    Intent intent = new Intent(MultiplePaymentActivity.this, PaymentConfirmationActivity.class);
                    intent.putExtra("ORDERID", paymentResponse.getOrderId());
                    intent.putExtra("TXNAMOUNT", paymentResponse.getAmount());
                    intent.putExtra("RESPCODE", "success");
                    intent.putExtra("TXNDATE", AppUtil.getCurrentSlashDate());
                    intent.putExtra("hash", paymentHash);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, 0);
                    finish();
                }
            });
        }

        /**
         * Only shows and prints the payment id; the activity stays open on the gateway page so the
         * user can go on from there.
         */
        @JavascriptInterface
        public void failure(long id, final String paymentId) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MultiplePaymentActivity.this, "Status is txn is failed  payment id is " + paymentId, Toast.LENGTH_LONG).show();
                    System.out.println(" payment id is failed" + paymentId);
                }
            });
        }
    }

    /**
     * Retrofit description of a form-encoded POST that sends access_code and order_id. The path is
     * relative to the base URL that PaymentAsync gives its Retrofit builder.
     */
    public interface ServiceApi {

        @FormUrlEncoded
        @POST("transaction/jsp/GetRSA.jsp")
        Call<ResponseBody> getRsa(@Field("access_code") String accessCode,
                                  @Field("order_id") String order_id);
    }

    /**
     * Builds the form body for a PayU POST as "name=value&" pairs, with values concatenated as
     * they are, and stores the computed hash in paymentHash as a side effect. The alumni branch
     * draws on merchantJson, user, transactionNo and amount; the other branch draws on
     * paymentData, paymentResponse and the student fields. Both append the same field names in the
     * same order.
     */
    private String buildPaymentRequest() {
        StringBuilder postData = new StringBuilder();

        // The alumni branch expects merchantJson to be non-null; a missing "marchantjson" key
        // would throw a NullPointerException here, which the JSONException handler does not catch.
        if (paymentType.equalsIgnoreCase("PAY_U_FOR_ALUMNI_EVENT")) {
            String alumniProfileId = PreferenceService.getInstance().getString("ALUMNI_PROFILEID");
            try {

                // Empty defaults mean an absent JSON key still produces its field, for example
                // "key=&", and contributes an empty segment to the hash string.
                String key = "", salt = "", gatewayName = "";
                String surl = "", furl = "";
                if (merchantJson.has("key")) {
                    key = merchantJson.getString("key");
                }
                if (merchantJson.has("salt")) {
                    salt = merchantJson.getString("salt");
                }
                if (merchantJson.has("surl")) {
                    surl = merchantJson.getString("surl");
                }
                if (merchantJson.has("furl")) {
                    furl = merchantJson.getString("furl");
                }
                if (merchantJson.has("marchantcompany")) {
                    gatewayName = merchantJson.getString("marchantcompany");
                }

                postData.append("key=" + key + "&");

                postData.append("txnid=" + transactionNo + "&");
                String productInfo = "Event Fee";
                postData.append("amount=" + amount + "&");
                postData.append("productinfo=" + productInfo + "&");

                String name = user.getFirstName();
                postData.append("firstname=" + name + "&");

                String email = user.getEmail();
                postData.append("email=" + email + "&");

                postData.append("udf1=" + alumniProfileId + "&");

                String phone = user.getMobile();
                postData.append("phone=" + phone + "&");

                postData.append("surl=" + surl + "&");
                postData.append("furl=" + furl + "&");
                // Sent as a fixed literal in both branches, and it is not part of the hash input.
                postData.append("device_type=" + "2" + "&");


                //SHA-2

                try {
                    MessageDigest md;

                    md = MessageDigest.getInstance("SHA-512");
                    // merchant key..|transaction no|product price|product info|firstname|email|alumni profile id(udf1)||||||||||marchant salt
                    final String str = key + "|" + transactionNo + "|" + amount + "|" + productInfo + "|" + name + "|" + email + "|" + alumniProfileId + "||||||||||" + salt;
                    // String.getBytes() uses the platform default charset, which is UTF-8 on
                    // Android, so non-ASCII names are hashed as UTF-8 bytes.
                    md.update(str.getBytes());
                    paymentHash = "";
                    paymentHash = bytesToHex(md.digest());
                    // Appended after the hash is computed, so the body ends "hash=...&" unless the
                    // service_provider pair below is added as the last pair.
                    postData.append("hash=" + paymentHash + "&");
                    Log.i(logTag, "SHA result is " + paymentHash);

                } catch (NoSuchAlgorithmException e1) {
                    e1.printStackTrace();
                }

                // an alumni event's gateway is the merchant company the payment answer names
                if (gatewayName.equalsIgnoreCase("payu")) {
                    postData.append("service_provider=" + "payu_paisa");
                }

                Log.i(logTag, "Complete request for payment: " + postData.toString());


            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            // Student branch: every value comes from paymentData, paymentResponse and the student
            // fields that readIntentExtras copied.
            final String key = paymentData.getMerchantKey();
            final String salt = paymentData.getSalt();
            postData.append("key=" + key + "&");
            postData.append("txnid=" + paymentResponse.getOrderId() + "&");
            // The amount goes through Float.parseFloat and Float.toString, so "500" is posted as
            // "500.0" and "1500.50" as "1500.5". The hash below uses the same conversion, so the
            // two agree. A non-numeric amount throws NumberFormatException, which nothing here
            // catches.
            postData.append("amount=" + (Float.parseFloat(paymentResponse.getAmount())) + "&");

            String product_info = "Student Fee";
            postData.append("productinfo=" + product_info + "&");

            postData.append("firstname=" + studentName + "&");
            postData.append("email=" + email + "&");

            postData.append("udf1=" + enrollmentNo + "&");
            postData.append("phone=" + phone + "&");

            postData.append("surl=" + paymentData.getSuccessUrl() + "&");


            postData.append("furl=" + paymentData.getFailureUrl() + "&");


            postData.append("device_type=" + "2" + "&");


            //SHA-2

            try {
                MessageDigest md;

                md = MessageDigest.getInstance("SHA-512");
                final String str = key + "|" + paymentResponse.getOrderId() + "|" + (Float.parseFloat(paymentResponse.getAmount())) + "|" + product_info + "|" + studentName + "|" + email + "|" + enrollmentNo + "||||||||||" + salt;
                md.update(str.getBytes());
                paymentHash = "";
                paymentHash = bytesToHex(md.digest());
                postData.append("hash=" + paymentHash + "&");
                Log.i(logTag, "SHA result is " + paymentHash);

            } catch (NoSuchAlgorithmException e1) {
                e1.printStackTrace();
            }
            // Unlike the alumni branch, the gateway name comes from paymentData and is
            // dereferenced directly, so it must be non-null here.
            if (paymentData.getGatewayName().equalsIgnoreCase("payu")) {
                postData.append("service_provider=" + "payu_paisa");
            }
            Log.i(logTag, "Complete request for payment: " + postData.toString());
        }

        return postData.toString();
    }

    /**
     * Renders each byte as two lower-case hex digits, so a 64-byte SHA-512 digest becomes 128
     * characters. Masking with 0xff makes the byte unsigned: byte -1 gives "ff", and byte 10 gives
     * "a", which is padded to "0a".
     */
    private static String bytesToHex(byte[] bytes) {
        StringBuilder buffer = new StringBuilder();
        for (int j = 0; j < bytes.length; j++) {
            String hex = Integer.toHexString(0xff & bytes[j]);
            if (hex.length() == 1) {
                buffer.append('0');
            }
            buffer.append(hex);
        }
        return buffer.toString();
    }

    /**
     * Dispatches case-insensitively on paymentType to at most one loader; an unmatched or empty
     * type loads nothing. The testData check is independent of the type, so it can run alone or
     * after a gateway loader.
     */
    private void startPaymentFlow() {

        // TextUtils.isEmpty already returns true for null, so the explicit null check only repeats
        // that guard.
        if (paymentType != null && !TextUtils.isEmpty(paymentType)) {

            if (paymentType.equalsIgnoreCase("CCAVENUE")) {

                loadCcAvenueForm();

            } else if (paymentType.equalsIgnoreCase("ICICI")) {

                loadIciciForm();

            } else if (paymentType.equalsIgnoreCase("PAYU")
                    || paymentType.equalsIgnoreCase("PAY_U_FOR_ALUMNI_EVENT")) {

                loadPayuWebView();

            } else if (paymentType.equalsIgnoreCase("AXIS_2")
                    || paymentType.equalsIgnoreCase("AXIS_2_FOR_ALUMNI_EVENT")) {

                loadAxisForm();

            }else if (paymentType.equalsIgnoreCase("JUS_PAY")) {

                loadJusPayUrl();

            } else if (paymentType.equalsIgnoreCase("sbiepay")) {

                loadSbiEpayForm();

            }
        }
        if(testData!=null){
            loadSydavikForm(testData);
        }
    }

    /**
     * Builds a pipe-delimited transaction string, encrypts it with AES256Bit using paymentData's
     * AES key, and reports both forms through sendPaymentStatus. It then loads an HTML form whose
     * onLoad posts EncryptTrans and merchIdVal to paymentData's post URL. Any exception, such as a
     * null paymentData, is only printed and the WebView stays empty.
     */
    private void loadSbiEpayForm() {
        try {


            String transactionno = paymentResponse.getOrderId();
            String sbiepay_url = paymentData.getPostUrl();
            String amount = paymentResponse.getAmount();
            String encryptedData = "";
            String ppi_code = paymentData.getPpiCode();
            String agent_id = paymentData.getAgentId();
            String merchIdVal = paymentData.getMerchantIdVal();
            String mrecrypted = paymentData.getAesKey();

            // Field order is merchant id, the fixed DOM|IN|INR segment, amount, then
            // name^enrollment^email as one caret-joined field. After that come the ppi code, agent
            // id, the SBIEPAY marker, the order id twice and the fixed trailing segments; the
            // encrypted form preserves this order.
            String txndata = merchIdVal + "|DOM|IN|INR|" + amount + "|" + studentName + "^" + enrollmentNo + "^" + email + "|" + ppi_code + "|" + agent_id + "|SBIEPAY|" + transactionno + "|" + transactionno + "|NB|ONLINE|ONLINE";
            String encrypted1 = AES256Bit.encrypt(txndata, AES256Bit.readKeyBytes(mrecrypted));
            encryptedData = encrypted1;
            System.out.println("EncryptTrans>>>> " + encryptedData);
            System.out.println("pipeData>>>> " + txndata);
            // onLoad='document.order.submit()' posts the form as soon as the page loads, so the
            // user sees the gateway's page rather than this one.
            String sendResult =
                    "<html><head> <title>Payment Confirmation</title></head><body onLoad='document.order.submit()'><form method='post' action='"
                            + sbiepay_url + "' id='order' name='order'><table width='100%' border='0' cellpadding='2px;'><tr><td><input type='hidden' name='EncryptTrans' value='" + encryptedData + "'/>" +
                            "<input type='hidden' name='merchIdVal' value='" + merchIdVal + "'/></td></tr></table></form></body></html>";

            // The reported status carries both the encrypted value and the plain text under
            // "decrypturl", along with the target URL and merchant id.
            final JSONObject statusResult = new JSONObject();
            try {
                statusResult.put("url", sbiepay_url);
                statusResult.put("EncryptTrans", encryptedData);
                statusResult.put("decrypturl", txndata);
                statusResult.put("merchIdVal", merchIdVal);
                statusResult.put("payment_gateway_type", "web-based");

            } catch (JSONException e) {
                e.printStackTrace();
            }
            System.out.println("statusResult== "+statusResult);
            AppUtil.sendPaymentStatus(this, transactionno, statusResult.toString());
            // The Referer header is attached only to navigations that shouldOverrideUrlLoading
            // reloads; the initial loadData page is sent without it.
            final Map<String, String> headers = new HashMap<>();
            headers.put("Referer", "https://school.example");
            showLoading(this);
            // JavaScript is already enabled by configureWebView, so the onLoad submit works even
            // though these settings are applied after loadData is called.
            webView.loadData(sendResult, "text/html", "UTF-8");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageCommitVisible(WebView view, String url) {
                    super.onPageCommitVisible(view, url);
                    showLoading(MultiplePaymentActivity.this);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    hideLoading();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Reloads every link in this same WebView with the Referer header; returning
                    // true stops the WebView from also loading the URL itself.
                    view.loadUrl(url, headers);
                    return true; // then it is not handled by default action
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies settings shared by all loaders. The JavaScript bridge is added only for "PAYU", so
     * the "PAY_U_FOR_ALUMNI_EVENT" pages have no success or failure callback into the app.
     */
    private void configureWebView() {

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);


        if (paymentType != null && !TextUtils.isEmpty(paymentType)) {
            if(paymentType.equalsIgnoreCase("PAYU")) {
                webView.addJavascriptInterface(new PayUJavaScriptInterface(), "PayUMoney");
            }

        }

    }

    /**
     * Resolves the PayU post URL and reports it through sendPaymentStatus. If a URL was found, it
     * POSTs the body from buildPaymentRequest to it. Student launches pick the test or live URL
     * from paymentData's mode; alumni launches take mode and URLs from merchantJson. An empty URL
     * still reports status but loads nothing.
     */
    private void loadPayuWebView() {

        StringBuilder content = new StringBuilder();


        // paymentData is null on alumni launches, so this check sends them to the merchantJson
        // branch below.
        if (paymentData != null && paymentData.getMode()!=null && !TextUtils.isEmpty(paymentData.getMode())) {
            String postUrl = "";
            // Only "TEST", ignoring case, selects the test URL; any other non-empty mode posts to
            // the live URL.
            if (paymentData.getMode().equalsIgnoreCase("TEST")) {
                postUrl = paymentData.getTestUrl();
            } else {
                postUrl = paymentData.getLiveUrl();
            }
            content.append(postUrl);
        } else {
            if (paymentType.equalsIgnoreCase("PAY_U_FOR_ALUMNI_EVENT")) {
                try {
                    String mode = "",live_post_url="",test_post_url="";
                    if(merchantJson.has("mode")) {
                        mode = merchantJson.getString("mode");
                    }

                    // An empty or missing "mode" leaves content empty, which skips the load below.
                    if(mode.length()>0){
                        if(merchantJson.has("live_post_url")) {
                            live_post_url = merchantJson.getString("live_post_url");
                        }
                        if(merchantJson.has("test_post_url")) {
                            test_post_url = merchantJson.getString("test_post_url");
                        }
                        String postUrl = "";
                        if (mode.equalsIgnoreCase("TEST")) {
                            postUrl = test_post_url;
                        } else {
                            postUrl = live_post_url;
                        }
                        content.append(postUrl);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }


        // Both "url" and "decrypturl" hold the post URL; the form body itself is not part of this
        // report.
        final JSONObject statusResult = new JSONObject();
        try {
            statusResult.put("url", content.toString());
            statusResult.put("decrypturl", content.toString());
            statusResult.put("payment_gateway_type", "web-based");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("statusResult== "+statusResult);
        // an alumni event's order is the transaction number of the payment answer (as in the request built for it)
        AppUtil.sendPaymentStatus(this, paymentType.equalsIgnoreCase("PAY_U_FOR_ALUMNI_EVENT") ? transactionNo : paymentResponse.getOrderId(), statusResult.toString());

        // Only a resolved, non-empty URL gets a POST; buildPaymentRequest is called only here, so
        // paymentHash is set only when a request is actually sent.
        if (content.length() > 0) {
            webView.getSettings().setJavaScriptEnabled(true);

            webView.getSettings().setLoadWithOverviewMode(true);

            webView.getSettings().setUseWideViewPort(true);
            String postData = buildPaymentRequest();

            // postUrl sends the body bytes as a form POST, encoded as UTF-8 to match the charset
            // named here.
            webView.postUrl(content.toString(), postData.getBytes(Charset.forName("UTF-8")));

            webView.setWebViewClient(new WebViewClient() {
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);


                }

                public boolean shouldOverrideUrlLoading(WebView view, String url) {

                    System.out.println(" >>> URL: " + url);

                    view.loadUrl(url);
                    // then it is not handled by default action
                    return true;
                }

            });

            // Any download the gateway page starts is queued with DownloadManager into the public
            // Downloads folder under the fixed name "download". It then opens MainActivity with a
            // refresh request; this activity is not finished.
            webView.setDownloadListener(new DownloadListener() {

                public void onDownloadStart(String url, String userAgent,
                                            String contentDisposition, String mimetype,
                                            long contentLength) {
                    System.out.println(" >>> URL Download: " + url);
                    DownloadManager.Request request = new DownloadManager.Request(
                            Uri.parse(url));

                    request.allowScanningByMediaScanner();
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS
                            , "download");
                    DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                    dm.enqueue(request);
                    Toast.makeText(getApplicationContext(), "Downloading Receipt..",
                            Toast.LENGTH_LONG).show();
                    Intent i = new Intent(MultiplePaymentActivity.this, MainActivity.class);
                    i.putExtra("type", "REFRESH");
                    i.putExtra("SHOW_BANNER", false);
                    startActivity(i);

                }
            });


        }

    }

    /**
     * Gathers the request fields from merchantJson and user (alumni) or from paymentData and the
     * student fields. It pads the CRN to six characters, fills the "etpl:" placeholders of the PPI
     * template and joins everything into a query string. A SHA-256 checksum is appended, the
     * string is AES-encrypted with the merchant key and the CID with the corporate key, and both
     * are posted from an auto-submitting form.
     */
    private void loadAxisForm() {

        String pymtRequest = "";
        // Stays null on the alumni path, and string concatenation then writes it into the request
        // as "RE3=null".
        String enrollmentNumber = null;

        String orderNumber = "";
        String totalAmount = "";
        String cid = "";
        String cny = "";
        String re1 = "";
        String returnUrl = "";
        String type = "";
        String ver = "";
        String checksum = "";
        String cd = "";
        String mk = "";
        String h = "";
        String generatedCrn = "";

        // re2 is set only on the student path, so on the alumni path RE2 falls back to
        // student_name.
        String livePostUrl = "", testPostUrl = "", student_name = "",re2="";

        // The alumni path takes the order number and amount from the alumni JSON and expects
        // merchantJson and user to be non-null.
        if (paymentType.equalsIgnoreCase("AXIS_2_FOR_ALUMNI_EVENT")) {
            String alumniProfileId = PreferenceService.getInstance().getString("ALUMNI_PROFILEID");
            orderNumber = transactionNo;
            totalAmount = amount;

            try {
                if (merchantJson.has("CID")) {
                    cid = merchantJson.getString("CID");
                }
                if (merchantJson.has("CNY")) {
                    cny = merchantJson.getString("CNY");
                }
                if (merchantJson.has("RE1")) {
                    re1 = merchantJson.getString("RE1");
                }
                if (merchantJson.has("RETURN_URL")) {
                    returnUrl = merchantJson.getString("RETURN_URL");
                }
                if (merchantJson.has("TYPE")) {
                    type = merchantJson.getString("TYPE");
                }
                if (merchantJson.has("VER")) {
                    ver = merchantJson.getString("VER");
                }
                if (merchantJson.has("check_sum_key")) {
                    checksum = merchantJson.getString("check_sum_key");
                }
                if (merchantJson.has("corp_key")) {
                    cd = merchantJson.getString("corp_key");
                }
                if (merchantJson.has("key")) {
                    mk = merchantJson.getString("key");
                }
                if (merchantJson.has("live_post_url")) {
                    livePostUrl = merchantJson.getString("live_post_url");
                }
                if (merchantJson.has("mode")) {
                    merchantJson.getString("mode");
                }
                if (merchantJson.has("ppi_parameter")) {
                    h = merchantJson.getString("ppi_parameter");
                }
                if (merchantJson.has("status_api_link")) {
                    merchantJson.getString("status_api_link");
                }
                if (merchantJson.has("test_post_url")) {
                    testPostUrl = merchantJson.getString("test_post_url");
                }

                // On the alumni path this value becomes RE2, because re2 stays empty there.
                student_name = user.getRemarks();

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Left-pads the profile id with zeros to six characters, so "42" becomes "000042". A
            // value of six or more characters, such as "1234567", is used unchanged, and an empty
            // value leaves generatedCrn empty.
            StringBuilder crn = new StringBuilder();
            if (alumniProfileId.length() >= 6) {
                crn = new StringBuilder(alumniProfileId);
                generatedCrn = crn.toString();
            } else if (alumniProfileId.length() > 0) {
                crn = new StringBuilder(alumniProfileId);
                for (int k = alumniProfileId.length(); k < 6; k++) {
                    crn.insert(0, "0");
                }
                generatedCrn = crn.toString();
            }

            System.out.println(":::: CRN: " + crn + ", alumniProfileId: " + alumniProfileId);

            // String.replace swaps every occurrence of a placeholder. The contains checks only
            // skip the work when the placeholder is absent.
            if (h != null && h.length() > 0) {
                if (h.contains("etpl:enrollmentno")) {
                    h = h.replace("etpl:enrollmentno", alumniProfileId);
                }

                if (h.contains("etpl:name")) {
                    h = h.replace("etpl:name", user.getFirstName());
                }

                // Falls back to the alumni's first name when no father's name is stored.
                if (h.contains("etpl:fathername")) {
                    String fatherName = "";

                    if(user.getFatherName()!=null){
                        fatherName = user.getFatherName();
                    }else{
                        fatherName = user.getFirstName();
                    }

                    h = h.replace("etpl:fathername", fatherName);
                }

                // Null class or section becomes empty, so a class "X" with no section gives "X-".
                if (h.contains("etpl:class_section")) {
                    String className = "";
                    String section = "";
                    if(user.getClassName()!=null){
                        className = user.getClassName();
                    }
                    if(user.getSectionName()!=null){
                        section = user.getSectionName();
                    }
                    String classSection = className+"-"+section;
                    System.out.println("::: Class Section: "+classSection);
                    h = h.replace("etpl:class_section", classSection);
                }

                if (h.contains("etpl:referenceno")) {
                    h = h.replace("etpl:referenceno", orderNumber);
                }

                if (h.contains("etpl:today")) {
                    String today = AppUtil.formatCurrentTime("dd-MM-yyyy hh:mm");
                    h = h.replace("etpl:today", today);
                }

                if (h.contains("etpl:mobileno")) {
                    h = h.replace("etpl:mobileno", user.getMobile());
                }

                if (h.contains("etpl:amt")) {
                    h = h.replace("etpl:amt", totalAmount);
                }

                if (h.contains("etpl:emailid")) {
                    h = h.replace("etpl:emailid", user.getEmail());
                }
            }
        }
        else {
            // Student path: the amount field is overwritten here, so later reads of amount in this
            // activity see paymentResponse's value.
            orderNumber = paymentResponse.getOrderId();
            amount = paymentResponse.getAmount();
            totalAmount = amount;
            cid = paymentData.getCid();
            cny = paymentData.getCny();
            re1 = paymentData.getRe1();
            returnUrl = paymentData.getReturnUrl();
            type = paymentData.getType();
            ver = paymentData.getVer();
            checksum = paymentData.getCheckSumKey();
            cd = paymentData.getCorpKey();
            mk = paymentData.getMerchantKey();
            livePostUrl = paymentData.getLiveUrl();
            paymentData.getMode();
            h = paymentData.getPpiParameter();
            paymentData.getStatusApiLink();
            testPostUrl = paymentData.getTestUrl();
            re2 = paymentData.getRe2();
            enrollmentNumber = enrollmentNo;
            student_name = studentName;


            StringBuilder crn = new StringBuilder();
            // Same zero-padding as the alumni branch, applied to the enrollment number; it expects
            // enrollmentNo to be non-null.
            if (enrollmentNo.length() >= 6) {
                crn = new StringBuilder(enrollmentNo);
                generatedCrn = crn.toString();
            } else if (enrollmentNo.length() > 0) {
                crn = new StringBuilder(enrollmentNo);
                for (int k = enrollmentNo.length(); k < 6; k++) {
                    crn.insert(0, "0");
                }
                generatedCrn = crn.toString();
            }

            System.out.println(":::: CRN: " + crn + ", enrollmentNo: " + enrollmentNo);

            // Expects getPpiParameter to be non-null on this path, since length() is called
            // without a null check.
            if (h.length() > 0) {
                if (h.contains("etpl:enrollmentno")) {
                    h = h.replace("etpl:enrollmentno", enrollmentNo);
                }

                if (h.contains("etpl:name")) {
                    h = h.replace("etpl:name", studentName);
                }

                if (h.contains("etpl:fathername")) {
                    h = h.replace("etpl:fathername", fatherName);
                }

                if (h.contains("etpl:class_section")) {
                    h = h.replace("etpl:class_section", classSection);
                }

                if (h.contains("etpl:referenceno")) {
                    h = h.replace("etpl:referenceno", orderNumber);
                }

                if (h.contains("etpl:today")) {
                    String today = AppUtil.formatCurrentTime("dd-MM-yyyy hh:mm");
                    h = h.replace("etpl:today", today);
                }

                if (h.contains("etpl:mobileno")) {
                    h = h.replace("etpl:mobileno", phone);
                }

                if (h.contains("etpl:amt")) {
                    h = h.replace("etpl:amt", totalAmount);
                }

                if (h.contains("etpl:emailid")) {
                    h = h.replace("etpl:emailid", email);
                }
            }
        }


        // CKS is left empty here because the checksum is computed afterwards and appended to the
        // end of this string. RE2 takes re2 when it is non-empty, otherwise the student name; RE4
        // and RE5 are always sent empty.
        pymtRequest = "CID=" + cid + "&" +
                "RID=" + orderNumber + "&" +
                "CRN=" + generatedCrn + "&" +
                "AMT=" + totalAmount + "&" +
                "VER=" + ver + "&" +
                "TYP=" + type + "&" +
                "CNY=" + cny + "&" +
                "RTU=" + returnUrl + "&" +
                "PPI=" + h + "&" +
                "RE1=" + re1 + "&" +
                "RE2=" +(re2!=null && re2.length()>0?re2:student_name)+ "&" +
                "RE3=" + enrollmentNumber + "&" +
                "RE4=" + "&" +
                "RE5=" + "&" +
                "CKS=";

        System.out.println(":::: Data 1: " + pymtRequest);

        // The parts are joined without separators: CID "C1", order "R9", CRN "000042", amount
        // "100" and key "K" give "C1R9000042100K".
        String checknum = cid + orderNumber + generatedCrn + totalAmount + checksum;
        //this checkun should be sha256 of checknum
        String checknum256 = "";

        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = digest.digest(checknum.getBytes(StandardCharsets.UTF_8));
            StringBuffer s = new StringBuffer();
            for (byte aByte : bytes) {
                // Adding 0x100 makes every value three hex digits, 256 to 511, and substring(1)
                // drops the leading 1. Byte 0x0a gives 266, "10a", then "0a", which is the same
                // output bytesToHex produces.
                s.append(Integer.toString((aByte & 0xff) + 0x100, 16).substring(1));
            }
            checknum256 = s.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        pymtRequest = pymtRequest + checknum256;

        System.out.println(":::: Data 2: " + pymtRequest);


        String encPymtRequest = "";
        String encCid = "";

        try {
            // If either encryption throws, encryptAes wraps the failure in a RuntimeException
            // caught here, and the affected value stays empty in the posted form.
            encPymtRequest = encryptAes(mk, pymtRequest);
            encCid = encryptAes(cd, cid);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String send_result = "";
        String axisUrl = "";

        // The test or live URL is chosen by the TYP value rather than by any "mode" setting; only
        // "test", ignoring case, selects the test URL.
        if (type!=null && type.equalsIgnoreCase("test")) {
            String testAxisUrl = testPostUrl;

            axisUrl = testAxisUrl;
        } else {
            String liveAxisUrl = livePostUrl;
            axisUrl = liveAxisUrl;
        }

        // The form carries the encrypted request as field "i" and the encrypted CID as "coop", and
        // onLoad submits it to the chosen URL.
        send_result = "<html><head><title>Payment Confirmation</title></head><body onLoad='document.order.submit()'><form method='post' action='"
                + axisUrl + "' id='order' name='order'><table width='100%' border='0' cellpadding='2px;'><tr><td><input paymentType='hidden' id='i' name='i' value='"
                + encPymtRequest + "'/><input paymentType='hidden' id='coop' name='coop' value='"
                + encCid + "'/></td></tr></table></form></body></html>";

        send_result = send_result + "";

        showLoading(this);
        webView.loadData(send_result, "text/html", "UTF-8");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        // The report includes the plain request under "decrypturl", alongside the two encrypted
        // values and the target URL.
        final JSONObject statusResult = new JSONObject();
        try {
            statusResult.put("url", axisUrl);
            statusResult.put("encryptData", encPymtRequest);
            statusResult.put("encryptCorp", encCid);
            statusResult.put("decrypturl", pymtRequest);
            statusResult.put("payment_gateway_type", "web-based");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("statusResult== "+statusResult);
        AppUtil.sendPaymentStatus(this, orderNumber, statusResult.toString());

        // Same page handling as the SBI form: loading is shown per committed page and hidden on
        // finish, and links reload here without extra headers.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                showLoading(MultiplePaymentActivity.this);
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                hideLoading();
            }

            public boolean shouldOverrideUrlLoading(WebView view, String url) {


                view.loadUrl(url);
                // then it is not handled by default action
                return true;
            }

        });
    }

    /**
     * Loads the student-supplied URL directly; no request is built and nothing is reported through
     * sendPaymentStatus for this type.
     */
    private void loadJusPayUrl() {

        webView.getSettings().setJavaScriptEnabled(true);

        webView.getSettings().setLoadWithOverviewMode(true);

        webView.getSettings().setUseWideViewPort(true);


        webView.loadUrl(paymentUrl);

        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);


            }

            public boolean shouldOverrideUrlLoading(WebView view, String url) {


                view.loadUrl(url);
                // then it is not handled by default action
                return true;
            }

        });

    }


    /**
     * Encrypts a sorted parameter string with AesCryptUtil and paymentData's working key. It then
     * loads a form that posts encRequest and access_code to the live or test URL and reports the
     * request through sendPaymentStatus.
     */
    private void loadCcAvenueForm() {
        // TreeMap keeps keys in alphabetical order, so the string always starts
        // "amount=...&billing_email=...&billing_name=...". It ends
        // "...&order_id=...&redirect_url=...", whatever order the puts are in.
        TreeMap<String, String> paramMap = new TreeMap<String, String>();
        paramMap.put("merchant_id", paymentData.getMerchantId());
        paramMap.put("order_id", paymentResponse.getOrderId());
        paramMap.put("currency", paymentData.getCurrency());
        paramMap.put("amount", paymentResponse.getAmount());
        paramMap.put("redirect_url", paymentData.getRedirectUrl());
        paramMap.put("cancel_url", paymentData.getCancelUrl());
        paramMap.put("language", "EN");
        paramMap.put("billing_name", studentName);
        paramMap.put("billing_email", email);

        System.out.println("paramMap=="+paramMap);

        String vEncVal = "";
        String html = "";
        String url = "";

        String mode = paymentData.getMode();

        // Only a mode of "Live", ignoring case, selects the live URL; any other value, or null,
        // selects the test URL.
        if (mode != null) {
            if (mode.equalsIgnoreCase("Live")) {
                url = paymentData.getLiveUrl();
            } else {
                url = paymentData.getTestUrl();
            }
        } else {
            url = paymentData.getTestUrl();
        }

        StringBuilder accountNoRequest = new StringBuilder();
        for (String name : paramMap.keySet()) {
            String value = paramMap.get(name);
            System.err.println("pname[" + name + "]pvalue[" + value + "]");
            accountNoRequest.append(name).append("=").append(value).append("&");

        }

        // Drops the trailing "&" left by the loop. The map always holds nine entries, so the
        // builder is never empty here.
        String decryptUrl = accountNoRequest.toString().substring(0, accountNoRequest.toString().length() - 1);

        LogUtils.logInfo("CC_AVENUE", "CC_AVENUE Request: " + decryptUrl.toString());


        AesCryptUtil aesUtil = new AesCryptUtil(paymentData.getWorkingKey());
        vEncVal = aesUtil.encrypt(decryptUrl);


        // The closing script calls document.redirect.submit(), so the form posts as soon as the
        // page parses.
        html = "<html><head>" +
                "    <title>Sub-merchant checkout page</title>" +
                "</head>" +
                "<body><form id=\"nonseamless\" method=\"post\" name=\"redirect\" action='"
                + url + "'/>" +
                "<input paymentType=\"hidden\" id=\"encRequest\" name=\"encRequest\" value='" + vEncVal + "'>"
                +
                "<input paymentType=\"hidden\" name=\"access_code\" id=\"access_code\" value='" + paymentData.getAccessCode() + "'>" +
                "<script language='javascript'>document.redirect.submit();</script></form></body></html>";

        StringBuilder outputHtml = new StringBuilder();
        outputHtml.append(html);
        Log.e(logTag, "call url " + outputHtml);


        webView.getSettings().setJavaScriptEnabled(true);

        webView.getSettings().setLoadWithOverviewMode(true);

        webView.getSettings().setUseWideViewPort(true);
        webView.loadData(outputHtml.toString(), "text/html", "UTF-8");

        JSONObject statusResult = new JSONObject();
        try {
            statusResult.put("url", url);
            statusResult.put("access_code", paymentData.getAccessCode());
            statusResult.put("encRequest", vEncVal);
            statusResult.put("decrypturl", decryptUrl);
            statusResult.put("payment_gateway_type", "web-based");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("statusResult== "+statusResult);
        AppUtil.sendPaymentStatus(this, paymentResponse.getOrderId(), statusResult.toString());


        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                view.loadUrl(url);
                // then it is not handled by default action
                return true;
            }

        });
    }

    /**
     * Builds a gateway URL whose query values are AES-encrypted with paymentData's key, reports it
     * through sendPaymentStatus, and opens it with ACTION_VIEW in another app, then finishes. The
     * WebView is not used for this type, and any exception is only printed.
     */
    private void loadIciciForm() {
        try {
            String optionalFields = "";
            String merchantId = paymentData.getIciciMerchantId();
            String aesKey = paymentData.getIciciAesKey();
            String returnUrl = paymentData.getIciciReturnUrl();
            String enrollmentNumber = enrollmentNo;
            String referenceNo = paymentResponse.getOrderId();
            String mandatoryFields = paymentData.getMandatoryFields();
            String optionalFieldsData = paymentData.getOptionalFields();
            // Leaves optionalFields empty when no optional data is given; encryptAes then returns
            // an empty string for it.
            if (optionalFieldsData != null && optionalFieldsData.length() > 0) {
                System.err.println("optional_fields_data[" + optionalFieldsData + "]");
                optionalFields = optionalFieldsData.replaceAll("etpl:enrollmentno", enrollmentNumber);
            }

            // Expects getMandatoryFields to be non-null, since length() is called on it directly.
            if (mandatoryFields.length() > 0) {
                if (mandatoryFields.contains("etpl:enrollmentno")) {
                    mandatoryFields = mandatoryFields.replace("etpl:enrollmentno", enrollmentNo);
                }

                if (mandatoryFields.contains("etpl:student_name")) {
                    mandatoryFields = mandatoryFields.replace("etpl:student_name", studentName);
                }

                if (mandatoryFields.contains("etpl:father_name")) {
                    mandatoryFields = mandatoryFields.replace("etpl:father_name", fatherName);
                }

                if (mandatoryFields.contains("etpl:class_name")) {
                    mandatoryFields = mandatoryFields.replace("etpl:class_name", enrollmentNo);
                }

                if (mandatoryFields.contains("etpl:section_name")) {
                    mandatoryFields = mandatoryFields.replace("etpl:section_name", sectionName);
                }
            }

            System.err.println("marchant_id[" + merchantId + "]");
            System.err.println("submerchantid[" + "1234" + "]");
            System.err.println("mandatory_fields[" + mandatoryFields + "]");
            System.err.println("return_url[" + returnUrl + "]");
            System.err.println("amount[" + paymentResponse.getAmount() + "]");
            System.err.println("optional_fields[" + optionalFields + "]");
            System.err.println("orderid_fields[" + paymentResponse.getOrderId() + "]");

            // This plain-text form is only logged; the URL actually opened is the encrypted one
            // built below.
            String plainUrl = "https://eazypay.icicibank.com/EazyPG?merchantid=" + merchantId + "&mandatory fields=" + mandatoryFields
                    + "&optional fields=" + optionalFields + "&returnurl=" + returnUrl + "&Reference No=" + referenceNo
                    + "&submerchantid=1234&transaction amount=" + paymentResponse.getAmount() + "&paymode=9";
            Log.e(logTag, "call simple url " + plainUrl);

            // every query value is AES encrypted with the ICICI key
            String encPaymode = encryptAes(aesKey, "9");
            String encAmount = encryptAes(aesKey, "" + paymentResponse.getAmount());
            String encReferenceNo = encryptAes(aesKey, referenceNo);
            String encSubMerchantId = encryptAes(aesKey, "1234");
            String encMandatoryFields = encryptAes(aesKey, mandatoryFields);
            // A pre-encrypted return URL from paymentData is used when present; only an empty or
            // null one is encrypted here.
            String encReturnUrl = paymentData.getEncryptedReturnUrl();
            if (encReturnUrl == null || encReturnUrl.length() == 0) {
                encReturnUrl = encryptAes(aesKey, returnUrl);
            }
            String encOptionalFields = encryptAes(aesKey, optionalFields);

            System.err.println("************paymode[" + encPaymode + "]");
            System.err.println("************transaction_amount[" + encAmount + "]");
            System.err.println("************transactionno[" + encReferenceNo + "]");
            System.err.println("************mandatory_fields[" + encMandatoryFields + "]");
            System.err.println("************return_url[" + encReturnUrl + "]");
            System.err.println("************submerchantid[" + encSubMerchantId + "]");
            System.err.println("************marchant_id[" + merchantId + "]");
            System.err.println("************optional_fields[" + encOptionalFields + "]");

            // The merchant id stays in plain text while the other values are the encrypted forms.
            String url = "https://eazypay.icicibank.com/EazyPG?merchantid=" + merchantId + "&mandatory fields=" + encMandatoryFields
                    + "&optional fields=" + encOptionalFields + "&returnurl=" + encReturnUrl + "&Reference No=" + encReferenceNo
                    + "&submerchantid=" + encSubMerchantId + "&transaction amount=" + encAmount + "&paymode=" + encPaymode;
            Log.e(logTag, "call url " + url);

            JSONObject statusResult = new JSONObject();
            try {
                statusResult.put("decrypturl", url);
                statusResult.put("payment_gateway_type", "web-based");

            } catch (JSONException e) {
                e.printStackTrace();
            }
            System.out.println("statusResult== "+statusResult);
            AppUtil.sendPaymentStatus(this, referenceNo, statusResult.toString());

            // The URL is handed to whatever app handles ACTION_VIEW. Finishing right after means
            // the result of this payment is not returned to this activity.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
            finish();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Raw AsyncTask that issues the getRsa request. doInBackground casts its parameters to
     * String[] and passes them to fetchRsa, which expects at least two: the access code and the
     * order id.
     */
    public class PaymentAsync extends AsyncTask {

        private String result;

        /**
         * enqueue runs the request on Retrofit's own thread and returns at once, so the callbacks
         * fire after this method has returned; they only log the response or failure.
         */
        @RequiresApi
        protected String fetchRsa(final String... Params) {

            // Builds a fresh Retrofit instance on every call, with a lenient Gson converter,
            // against a fixed base URL that the ServiceApi path is resolved against.
            Call<ResponseBody> call = new Retrofit.Builder()
                    .baseUrl("https://secure.ccavenue.com/")
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                    .build()
                    .create(ServiceApi.class)
                    .getRsa(Params[0], Params[1]);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    LogUtils.logInfo("", "::::Response: Failure- " + t.toString());
                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // String.valueOf on the ResponseBody logs the object's toString, not the body
                    // text.
                    String responseStr = String.valueOf(response.body());
                    LogUtils.logInfo("", "::::Response: " + responseStr);
                }
            });
            return result;
        }

        /**
         * Routes the typed result to AsyncTask's own onPostExecute.
         */
        protected void postResult(final String result) {
            super.onPostExecute(result);
        }

        @RequiresApi
        protected Object doInBackground(final Object[] Params) {
            return fetchRsa((String[]) Params);
        }

        protected void onPostExecute(final Object result) {
            postResult((String) result);
        }

        protected void onPreExecute() {
            super.onPreExecute();
        }
    }


    /**
     * Sets the toolbar child title from the payment type. Types without a title here, such as
     * "AXIS_2", "JUS_PAY" and the alumni variants, return without changing it.
     */
    private void clearUserManagementList() {
        if(!TextUtils.isEmpty(paymentType)){
            String title;
            if(paymentType.equalsIgnoreCase("CCAVENUE")){
                title = "CCAvenue";
            }else if(paymentType.equalsIgnoreCase("ICICI")){
                title = "ICICI EasyPay";
            } else if (paymentType.equalsIgnoreCase("sbiepay")) {
                title = "SBI E-Pay";
            }else if(paymentType.equalsIgnoreCase("PAYU")){
                // For "PAYU" the title depends on paymentData's gateway name: "payu_biz" gets one
                // title, any other name a second, and a missing paymentData or gateway name a
                // generic one.
                if(paymentData!=null && paymentData.getGatewayName()!=null){
                    if(paymentData.getGatewayName().equalsIgnoreCase("payu_biz")){
                        title = "PayU biz";
                    }else{
                        title = "PayU Money";
                    }

                }else {
                    title = "PayU";
                }
            }else{
                return;
            }

            setToolbarChildTitle(title);
        }
    }

    /**
     * Reads three independent groups of extras: the payment type, the student info with its
     * payment response, and the alumni User with its JSON payment info. Absent groups leave their
     * fields null. The test data is read last, and it does not depend on the payment type.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra(paymentTypeKey)) {
            paymentType = intent.getStringExtra(paymentTypeKey);
        }

        if (intent != null && intent.hasExtra(studentInfoKey)) {
            // The student group also needs studentPaymentInfoKey, because paymentResponse is
            // dereferenced right after being read.
            StudentInfoForPaymentModel studentInfo = intent.getParcelableExtra(studentInfoKey);
            paymentResponse = intent.getParcelableExtra(studentPaymentInfoKey);
            paymentData = paymentResponse.getPaymentData();

            // Each field takes the value of the model getter on the right; the pairings are fixed
            // here, and the loaders read the fields, not the model.
            phone = studentInfo.getMobileNo();
            alternatePhone = studentInfo.getAddress();
            email = studentInfo.getEmailId();
            middleName = studentInfo.getPinCode();
            studentName = studentInfo.getStudentName();
            branch = studentInfo.getCity();
            admissionYear = studentInfo.getState();
            enrollmentNo = studentInfo.getEnrollmentNo();
            fatherName = studentInfo.getFatherName();
            className = studentInfo.getCountry();
            classSection = studentInfo.getClassSection();
            rollNumber = studentInfo.getClassName();
            sectionName = studentInfo.getSectionName();

            paymentUrl = studentInfo.getUrl();
        }

        if (intent != null && intent.hasExtra(alumniInfoKey)) {

            user = (User) intent.getSerializableExtra(alumniInfoKey);

            String alumniPaymentInfo = intent.getStringExtra(alumniPaymentInfoKey);
            try {
                // A missing JSON key leaves its field unset; malformed JSON is printed, leaving
                // amount, merchantJson and transactionNo null.
                JSONObject payUResponse = new JSONObject(alumniPaymentInfo);
                if (payUResponse.has("amount")) {
                    amount = payUResponse.getString("amount");
                }
                if (payUResponse.has("marchantjson")) {
                    merchantJson = payUResponse.getJSONObject("marchantjson");
                }
                if (payUResponse.has("transactionno")) {
                    transactionNo = payUResponse.getString("transactionno");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }





        }
        if (intent != null && intent.hasExtra("test_data")) {
            testData = intent.getStringExtra("test_data");
        }

    }


    /**
     * Posts the given text unchanged as the hidden "msg" field to a fixed endpoint from an
     * auto-submitting form. This replaces whatever page and WebViewClient an earlier loader set.
     */
    public void loadSydavikForm(String sydavikText) {

        Log.i(logTag, ":::: Data: " + sydavikText);

        String send_result =
                "<html><head><title>Payment Confirmation</title></head><body onLoad='document.order.submit()'><form method='post' action='"
                        + "https://jkbankpg.sydavik.com/pgidsk/PGIMerchantPayment"
                        + "' name='order'><table width='100%' border='0' cellpadding='2px;'><tr><td><input type='hidden'  name='msg' value='"
                        + sydavikText + "'/></td></tr></table></form></body></html>";

        send_result = send_result + "";

        StringBuilder htmlBuilder = new StringBuilder();
        htmlBuilder.append(send_result);

        showLoading(this);
        webView.loadData(send_result, "text/html", "UTF-8");
        webView.getSettings().setJavaScriptEnabled(true);

        webView.getSettings().setLoadWithOverviewMode(true);

        webView.getSettings().setUseWideViewPort(true);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                // On alternate committed pages this shows a loading message or hides the
                // indicator, flipping progressShown each time. showLoading is then called after
                // super in either case, and onPageFinished hides it.
                if(progressShown) {
                    progressShown = false;
                showLoadingMessage(MultiplePaymentActivity.this, getString(R.string.loading));
                }else{
                progressShown = true;
                    hideLoading();
                }
                super.onPageCommitVisible(view, url);
                showLoading(MultiplePaymentActivity.this);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                hideLoading();


            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Links reload inside this WebView; returning true stops the default handling from
                // loading them a second time.
                view.loadUrl(url);
                // then it is not handled by default action
                return true;
            }

        });
    }

    /**
     * AES-encrypts jsonData in ECB mode with PKCS5 padding and returns the ciphertext
     * Base64-encoded. The password's default-charset bytes are the key, so it must be 16, 24 or 32
     * bytes long. Any other length makes init throw, and that error is rethrown as a
     * RuntimeException. An empty input returns an empty string without touching the cipher.
     */
    public String encryptAes(String password, String jsonData) {
        String secret = "";
        if (jsonData.length() > 0) {
            try {
                byte[] key = (password).getBytes();
                SecretKeySpec secretKey = new SecretKeySpec(key, AES);
                Cipher cipher = Cipher.getInstance(AES_CIPHER_ALGORITHM);
                cipher.init(Cipher.ENCRYPT_MODE, secretKey);
                // Padding rounds the output up to a multiple of 16 bytes, so a 10-byte input gives
                // 16 bytes and then 24 Base64 characters.
                byte[] engineOutBytes = cipher.doFinal(jsonData.getBytes());
                {
                    // The default commons-codec Base64 instance encodes without line breaks, so
                    // the result fits on one line in a form field or URL.
                    Base64 base64 = new Base64();
                    engineOutBytes = base64.encode(engineOutBytes);
                    secret = new String(engineOutBytes);
                }
                return secret;
            } catch (Throwable t) {
                throw new RuntimeException(t);
            }
        } else {
            return secret;
        }
    }

    private static final String AES = "AES";
    /**
     * ECB with PKCS5 padding needs no IV, so equal inputs under the same key always produce the
     * same ciphertext.
     */
    private static final String AES_CIPHER_ALGORITHM = "AES/ECB/PKCS5Padding";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiple_payment);

        // Must run before configureWebView and startPaymentFlow, which both use the injected
        // webView.
        ButterKnife.bind(this);

        // Fields must be filled before the title, WebView bridge and loader choices, since all
        // three read paymentType and the payment data.
        readIntentExtras();
        clearUserManagementList();
        configureWebView();
        startPaymentFlow();

    }

}
