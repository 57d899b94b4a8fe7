/*
 * Shows one event received through the launching intent, lets the user register or pay for it, and
 * shows a QR code of the user's alumni id once the event is settled. onCreate binds the views,
 * reads the event from the intent extra "DATA" and fills the screen. It also asks the local
 * database for the user; those rows arrive in onDataLoaded, which stores the user and draws the QR
 * code. The payment button's label, set while the screen is filled, decides on click whether
 * registerForEvent or startPayment runs. Both methods read the profile id from preferences and
 * call the server.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidmads.library.qrgenearator.QRGEncoder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.domains.EventData;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.services.AlumniService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.CustomTypefaceSpan;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventDetailsActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {
    private static final String TAG = "EventDetailsActivity";
    /**
     * Event taken from the intent extra "DATA"; it stays null when that extra is absent, and
     * showEventDetails then leaves the screen as laid out.
     */
    private EventData event;
    /**
     * First User row from the local database, set in onDataLoaded; startPayment does nothing while
     * it is null, and generateQrCode reads its alumni id.
     */
    private User user;
    /**
     * Read again from preferences under "ALUMNI_PROFILEID" on every register or pay attempt rather
     * than being cached once.
     */
    private String profileId;
    @BindView(R.id.tvCompanyName) TextView tvCompanyName;
    @BindView(R.id.tvStartDate) TextView tvStartDate;
    @BindView(R.id.tvEndDate) TextView tvEndDate;
    @BindView(R.id.tvTicketPrice) TextView tvTicketPrice;
    @BindView(R.id.tvPaymentStatus) TextView tvPaymentStatus;
    @BindView(R.id.tvEventDetails) TextView tvEventDetails;
    @BindView(R.id.ivQrCode) ImageView ivQrCode;
    @BindView(R.id.ivLogo) ImageView ivLogo;
    @BindView(R.id.btnPayment) Button btnPayment;
    /**
     * Copies the event's fields into the views and decides which of price, status, button and QR
     * code are shown; a null event leaves every view untouched. In each "Label: value" line the
     * part before the colon gets the app typeface and the rest gets the PT Sans typeface.
     */
    private void showEventDetails() {
        if (event!=null) {
            String companyName      =   event.getCompanyName();
            String startDate         =   event.getStartDate();
            String enddate            =   event.getEndDate();
            String ticketPrice        =   event.getTicketPrice();
            String paymentStatus      =   event.getPaymentStatus();
            String logo                     =   event.getLogo();

            // The company name may hold HTML markup, which Html.fromHtml renders; a null name
            // shows the n_a string instead.
            tvCompanyName.setText(companyName!=null ? Html.fromHtml(companyName) : getString(R.string.n_a));
            //Font Family
            Typeface appTypeface = AppUtil.getAppTypeface(this);
            Typeface customTypeface = AppUtil.loadPtSansTypeface(this);
            // A null date leaves tvStartDate as laid out, while an empty date shows "Start Date: "
            // followed by the n_a string.
            if (startDate!=null) {
                String orderStartDate    =   "Start Date: " + (startDate.length() > 0 ? startDate : getString(R.string.n_a));
                SpannableString spannableStartDate = new SpannableString(orderStartDate);
                // The colon in "Start Date: " is at index 10, so characters 0 to 9 ("Start Date")
                // get the app typeface and the colon through the end get the custom typeface.
                spannableStartDate.setSpan(new CustomTypefaceSpan("", appTypeface), 0, (orderStartDate.indexOf(":")), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                spannableStartDate.setSpan(new CustomTypefaceSpan("", customTypeface), (orderStartDate.indexOf(":")), orderStartDate.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                tvStartDate.setText(spannableStartDate);
            }
            if (enddate!=null) {
                String orderEndDate    =   "End Date: " + (enddate.length() > 0 ? enddate : getString(R.string.n_a));
                SpannableString spannableEndDate = new SpannableString(orderEndDate);
                // Here the colon is at index 8, so "End Date" (0 to 7) gets the app typeface.
                spannableEndDate.setSpan(new CustomTypefaceSpan("", appTypeface), 0, (orderEndDate.indexOf(":")), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                spannableEndDate.setSpan(new CustomTypefaceSpan("", customTypeface), (orderEndDate.indexOf(":")), orderEndDate.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                tvEndDate.setText(spannableEndDate);
            }

            // Visibility is changed only when both price and status are non-empty; otherwise the
            // layout's default visibility stays as it is.
            if (ticketPrice!=null && ticketPrice.length()>0) {
                if (paymentStatus!=null && paymentStatus.length()>0) {
                    // An event counts as free only when the price text is exactly "0" or "0.0"; a
                    // value such as "0.00" does not match and takes the paid branch below.
                    if (ticketPrice.equalsIgnoreCase("0") || ticketPrice.equalsIgnoreCase("0.0")) {
                        tvPaymentStatus.setVisibility(View.GONE);
                        tvTicketPrice.setVisibility(View.GONE);
                        // Any status other than "UnPaid" (case ignored) counts as settled: the
                        // button hides, the QR code shows, and the status line, hidden just above,
                        // is shown again as "Status: Registered".
                        if (!paymentStatus.equalsIgnoreCase("UnPaid")) {
                            btnPayment.setVisibility(View.GONE);
                            ivQrCode.setVisibility(View.VISIBLE);
                            tvPaymentStatus.setVisibility(View.VISIBLE);
                            String paymentStatusText = "Status: " + "Registered";
                            SpannableString spannablePaymentStatus = new SpannableString(paymentStatusText);
                            spannablePaymentStatus.setSpan(new CustomTypefaceSpan("", appTypeface), 0, (paymentStatusText.indexOf(":")), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                            // The literal's length equals paymentStatusText.length(), which is 18,
                            // and the colon sits at index 6.
                            spannablePaymentStatus.setSpan(new CustomTypefaceSpan("", customTypeface), (paymentStatusText.indexOf(":")), "Status: Registered".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                            tvPaymentStatus.setText(spannablePaymentStatus);
                        } else {
                            // onPaymentButtonClick compares the button text with this same string
                            // resource to choose registerForEvent, so the label and that check
                            // must keep using the same resource.
                            btnPayment.setText(getString(R.string.register_for_event));
                            btnPayment.setVisibility(View.VISIBLE);
                            ivQrCode.setVisibility(View.GONE);
                        }
                    } else {
                        tvPaymentStatus.setVisibility(View.VISIBLE);
                        tvTicketPrice.setVisibility(View.VISIBLE);
                        // The colon in "Ticket Price: " is at index 12; the spannable set below
                        // replaces this plain text.
                        String orderTicketPrice = "Ticket Price: " + ticketPrice;
                        tvTicketPrice.setText(orderTicketPrice);
                        SpannableString spannableTicketPrice = new SpannableString(orderTicketPrice);
                        spannableTicketPrice.setSpan(new CustomTypefaceSpan("", appTypeface), 0, (orderTicketPrice.indexOf(":")), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        spannableTicketPrice.setSpan(new CustomTypefaceSpan("", customTypeface), (orderTicketPrice.indexOf(":")), orderTicketPrice.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        tvTicketPrice.setText(spannableTicketPrice);
                        // The colon in "Payment Status: " is at index 14, so "Payment Status" gets
                        // the app typeface.
                        String paymentStatusText = "Payment Status: " + paymentStatus;
                        SpannableString spannablePaymentStatus = new SpannableString(paymentStatusText);
                        spannablePaymentStatus.setSpan(new CustomTypefaceSpan("", appTypeface), 0, (paymentStatusText.indexOf(":")), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        spannablePaymentStatus.setSpan(new CustomTypefaceSpan("", customTypeface), (paymentStatusText.indexOf(":")), paymentStatusText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        tvPaymentStatus.setText(spannablePaymentStatus);

                        // The settled rule matches the free branch, but an unpaid event gets the
                        // pay_enrollment_fees label, which sends a click to startPayment.
                        if (!paymentStatus.equalsIgnoreCase("UnPaid")) {
                            btnPayment.setVisibility(View.GONE);
                            ivQrCode.setVisibility(View.VISIBLE);
                        } else {
                            btnPayment.setText(getString(R.string.pay_enrollment_fees));
                            btnPayment.setVisibility(View.VISIBLE);
                            ivQrCode.setVisibility(View.GONE);
                        }
                    }
                }
            }

            // Glide shows the placeholder drawable until the logo loads; a null or empty logo
            // leaves ivLogo as laid out.
            if (logo!=null && logo.length()>0) {
                Glide.with(this)
                        .setDefaultRequestOptions(new RequestOptions()
                                .placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.placeholder, null)))
                        .load(logo)
                        .into(ivLogo);
            }
        }
    }




    /**
     * Requests the user rows and reads the event; only the event is available when this method
     * returns, and the user comes in later through onDataLoaded.
     */
    private void loadEventFromIntent() {
        // Asks for the user table; the result comes back through onDataLoaded, which this class
        // implements as DatabaseOperations.LocalDatabase.
        DatabaseOperations.loadData(this,R.string.getUser,"");
        //load content from intent
        final Intent intent = getIntent();
        // A missing intent or a missing "DATA" extra leaves event null.
        if (intent != null && intent.hasExtra("DATA")) {
            event = intent.getParcelableExtra("DATA");

        }
    }


    /**
     * Despite its name, this only applies the app typeface to the button and company name; it sets
     * no listeners.
     */
    private void setClickListeners() {
        AppUtil.applyAppTypeface(btnPayment, this);
        AppUtil.applyAppTypeface(tvCompanyName, this);
    }

    /**
     * The order matters: ButterKnife.bind must run before setClickListeners and showEventDetails
     * because both touch bound views, and loadEventFromIntent must run before showEventDetails so
     * that event is set.
     */
    @RequiresApi
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_details);
        ButterKnife.bind(this);
        styleToolbarEmpty();
        setClickListeners();
        loadEventFromIntent();
        showEventDetails();
    }

    /**
     * Sends profile id, event id and ticket price to the server and, when the JSON reply names a
     * merchant company, opens MultiplePaymentActivity with the user and the raw reply. Nothing
     * happens at all while user is still null.
     */
    private void startPayment() {
        if (user!=null) {
            showLoading(this);
            profileId = PreferenceService.getInstance().getString("ALUMNI_PROFILEID");
            String ticketPrice = event.getTicketPrice();
            String eventId = event.getEventId();
            if (profileId != null) {
                if (AppUtil.isNetworkAvailable(EventDetailsActivity.this)) {
                    showLoading(EventDetailsActivity.this);

                    // All three values go to the server as strings; the price is the event's text
                    // value, not a parsed number.
                    Call<String> eventRegistration = AlumniService.getShortTimeoutApi().makeAlumniPayment(profileId,eventId,ticketPrice);
                    eventRegistration.enqueue(new Callback<String>() {
                        @Override
                        public void onFailure(final Call<String> call, final Throwable t) {
                            hideLoading();
                            showCustomToast(getString(R.string.an_error_occurred));
                        }

                        @Override
                        public void onResponse(final Call<String> call, final Response<String> response) {
                            hideLoading();
                            // Retrofit gives a null body for a non-successful HTTP status, so such
                            // replies end in the error toast below.
                            String responseString = response.body();
                            if (responseString!=null && !responseString.isEmpty()) {
                                try {
                                    final JSONObject jsonObject = new JSONObject(responseString);
                                    JSONObject jsonMarchantObject = null;
                                    // The reply must hold a "marchantjson" object with a
                                    // "marchantcompany" key; if either key is missing, the loading
                                    // view is hidden but no screen opens and no message is shown.
                                    if (jsonObject.has("marchantjson"))
                                        jsonMarchantObject = jsonObject.getJSONObject("marchantjson");
                                    if (jsonMarchantObject!=null) {
                                        if (jsonMarchantObject.has("marchantcompany")) {
                                            String marchantCompany = jsonMarchantObject.getString("marchantcompany");
                                            Intent payEnrollment = new Intent(EventDetailsActivity.this,MultiplePaymentActivity.class);
                                            payEnrollment.putExtra(MultiplePaymentActivity.alumniInfoKey,user);
                                            // The whole raw reply string is passed on, not just
                                            // the merchant object.
                                            payEnrollment.putExtra(MultiplePaymentActivity.alumniPaymentInfoKey,responseString);
                                            // "axis_2" (case ignored) selects the AXIS_2 event
                                            // payment type, and any other company falls back to
                                            // PAY_U.
                                            if (marchantCompany.equalsIgnoreCase("axis_2"))
                                                payEnrollment.putExtra(MultiplePaymentActivity.paymentTypeKey, "AXIS_2_FOR_ALUMNI_EVENT");
                                            else
                                                payEnrollment.putExtra(MultiplePaymentActivity.paymentTypeKey,"PAY_U_FOR_ALUMNI_EVENT");
                                            EventDetailsActivity.this.startActivity(payEnrollment);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    showCustomToast(getString(R.string.an_error_occurred));
                                }
                            } else
                                showCustomToast(getString(R.string.an_error_occurred));

                        }
                    });
                } else {
                    hideLoading();
                    showCustomToast(getString(R.string.internet_unreachable));
                }
            } else {
                hideLoading();
                showCustomToast(getString(R.string.an_error_occurred));
            }
        }
    }

    /**
     * Registers the stored profile for the event without payment. Unlike startPayment, it does not
     * wait for the user row.
     */
    private void registerForEvent() {
        showLoading(this);
        profileId = PreferenceService.getInstance().getString("ALUMNI_PROFILEID");
        String eventId = event.getEventId();
        if (profileId != null) {
            if (AppUtil.isNetworkAvailable(this)) {
                showLoading(this);

                Call<String> eventRegistration = AlumniService.getShortTimeoutApi().registerEvent(profileId,eventId);
                eventRegistration.enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(final Call<String> call, final Throwable t) {
                        hideLoading();
                        showCustomToast(getString(R.string.an_error_occurred));
                    }

                    @Override
                    public void onResponse(final Call<String> call, final Response<String> response) {
                        hideLoading();
                        String message = response.body();
                        if (message!=null) {
                            // Success is only this exact reply text (case ignored); the screen
                            // then closes with result code 122 for the caller. Any other non-null
                            // reply is shown to the user as-is.
                            if (message.equalsIgnoreCase("Registration Successfull")) {
                                setResult(122);
                                finish();
                            } else
                                showCustomToast(message);
                        } else
                            showCustomToast(getString(R.string.an_error_occurred));

                    }
                });
            } else {
                hideLoading();
                showCustomToast(getString(R.string.internet_unreachable));
            }
        } else {
            hideLoading();
            showCustomToast(getString(R.string.an_error_occurred));
        }
    }

    /**
     * Public and taking a View, so it can serve as a layout click handler; it routes by the
     * current button label, as set in showEventDetails.
     */
    public void onPaymentButtonClick(final View view) {
        if (btnPayment.getText().toString().trim().equalsIgnoreCase(getString(R.string.register_for_event)))
            registerForEvent();
        else
            startPayment();
    }

    /**
     * Draws the user's alumni id as a QR bitmap into ivQrCode, sized to three quarters of the
     * display's smaller side; a null alumni id leaves the image unchanged.
     */
    private void generateQrCode() {
        String alumniId = user.getAlumniId();
        if (alumniId!=null) {
            MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
            try {
                multiFormatWriter.encode(alumniId, BarcodeFormat.QR_CODE,200,200);
                WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE);
                Display display = manager.getDefaultDisplay();

                Point point = new Point();
                display.getSize(point);
                int width = point.x;
                int height = point.y;
                int smallerDimension = width < height ? width : height;
                // Multiplication runs before integer division; for example, a 1080 by 1920 display
                // gives 1080 * 3 = 3240, and 3240 / 4 = 810 pixels.
                smallerDimension = smallerDimension * 3 / 4;

                // Uses plain text content with no extra bundle, and the size from above as the
                // bitmap dimension.
                QRGEncoder qrgEncoder = new QRGEncoder(alumniId, null, "TEXT_TYPE", smallerDimension);
                try {
                    Bitmap bitmap = qrgEncoder.encodeAsBitmap();
                    ivQrCode.setImageBitmap(bitmap);
                } catch (WriterException e) {
                }
            } catch (Exception e) {
                // Any other failure in the QR step is only logged, and the image view keeps its
                // previous content.
                e.printStackTrace();
            }
        }
    }
    /**
     * Only results keyed by User.class are handled, and only the first row is used; an empty list
     * leaves user null, so no QR code is drawn and startPayment stays inert.
     */
    @Override
    public void onDataLoaded(List<?> data, Object tableKey) {
        if (tableKey==User.class) {
            ArrayList<User> users = (ArrayList<User>)data;
            if (users.size()>0) {
                user = users.get(0);
                generateQrCode();
            }
        }
    }
}
