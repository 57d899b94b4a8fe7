/*
 * Runs the consent signing screen: the user supplies a signature image, types a one-time code
 * split across four text fields, and submits the consent. A signature can be drawn in
 * SignatureActivity, taken with the camera, or picked from the gallery. Each source ends by
 * setting signaturePath, imageName and the Base64 copy in signatureEncoded, which submit sends
 * through the presenter. On create the screen reads the form from the intent, builds the
 * presenter, requests a code and starts a one-second countdown that holds the resend link disabled
 * for 30 seconds. The presenter answers through onCommonAction: a code response stores the
 * expected code, and an approval message closes the screen.
 */
package com.belbevo.asiaschool.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.ConsentFormResponse;
import com.belbevo.asiaschool.model.ConsentModel;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.CameraUtils;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.PreferenceService;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class ConsentFormDetailNewActivity extends BaseActivity implements View.OnClickListener, Listeners.CommonListener {
    private static final String TAG = "ConsentFormDetailNewActivity";
    @BindView(R.id.ivSign)
    ImageView ivSign;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.tvResend)
    TextView tvResend;
    @BindView(R.id.tvHeading)
    TextView tvHeading;
    @BindView(R.id.tvSign)
    TextView tvSign;
    @BindView(R.id.et1)
    EditText et1;
    @BindView(R.id.et2)
    EditText et2;
    @BindView(R.id.et3)
    EditText et3;
    @BindView(R.id.et4)
    EditText et4;
    @BindView(R.id.tvSignTitle)
    TextView tvSignTitle;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.signImgView)
    ImageView signImgView;
    @BindView(R.id.drawSignTv)
    TextView drawSignTv;
    @BindView(R.id.uploadImgView)
    ImageView uploadImgView;
    @BindView(R.id.addSignTv)
    TextView addSignTv;
    /**
     * An empty or null signaturePath means no signature yet, and validateInput refuses to submit.
     * otp holds the code parsed from the presenter's response and stays null until one arrives, so
     * entry before then fails as a wrong code.
     */
    private String consentFormId, mobileNo, signaturePath, imageName = "", signatureEncoded = "", otp, consentRequestId = "", studentId = "";
    private ConsentModel presenter;
    private ConsentFormResponse.ConsentFormData consentFormData;
    Typeface buttonTypeface, textTypeface;
    ConsentFormDetailNewActivity activity;
    /**
     * The countdown lasts 30 000 ms. elapsedMs grows by 1000 per tick and goes back to 0 once it
     * reaches the timeout, so the next countdown starts fresh.
     */
    int resendTimeoutMs = 30 * 1000;
    int elapsedMs = 0;
    /**
     * Every countdown tick is posted through this handler. onDestroy clears its queue and nulls
     * it.
     */
    Handler handler = new Handler();
    /**
     * Set just before the camera starts, so the result for request code 1 can find the file the
     * camera wrote.
     */
    String capturedImagePath = null;

    /**
     * Offers camera, gallery or cancel. Branches match the label text, so renaming a label means
     * changing the matching equals check as well.
     */
    private void showImagePickerDialog() {
        final CharSequence[] items = {"Take Photo", "Choose from Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(ConsentFormDetailNewActivity.this.activity);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals("Take Photo")) {
                    boolean result = CameraUtils.isPermissionGranted(ConsentFormDetailNewActivity.this.activity);
                    // Without permission this only calls initCamera and does not start the camera;
                    // the user has to choose the option again.
                    if (!result) {
                        CameraUtils.initCamera(ConsentFormDetailNewActivity.this.activity);
                    } else {
                        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        File file = CameraUtils.createMediaFile(1, ConsentFormDetailNewActivity.this.activity);
                        if (file != null)
                            capturedImagePath = file.getAbsolutePath();
                        // A provisional name only; loadCapturedImage replaces it with the real
                        // file name once the capture returns.
                        imageName = CameraUtils.folderName + ".jpg";
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, CameraUtils.getFileUri(ConsentFormDetailNewActivity.this.activity, file));
                        // Request codes 1 (camera) and 2 (gallery) are matched in
                        // onActivityResult.
                        startActivityForResult(takePictureIntent, 1);
                    }
                } else if (items[item].equals("Choose from Gallery")) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 2);
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Loads the photo the camera wrote to capturedImagePath. The name is the text after the last
     * slash, so "/a/b/IMG_7.jpg" gives "IMG_7.jpg". The image is then encoded to Base64 and shown
     * in ivSign, and the "sign" prompt is hidden. A missing file only shows a toast.
     */
    private void loadCapturedImage() {
        File f = capturedImagePath != null ? new File(capturedImagePath) : null;
        if (f != null && f.exists()) {
            signaturePath = capturedImagePath;
            if (signaturePath != null && signaturePath.length() > 0) {
                imageName = signaturePath.substring(signaturePath.lastIndexOf("/") + 1);
                signatureEncoded = AppUtil.encodeImageToBase64(signaturePath, null);
                Glide.with(this).load(signaturePath).into(ivSign);
                tvSign.setVisibility(View.GONE);
            }
        } else {
            showCustomToast("Unable to fetch file.");
        }
    }

    /**
     * One countdown tick. Starting from 0, the first tick sets elapsedMs to 1000 and shows 29
     * seconds, and the thirtieth reaches 30000 and shows 0. The thirty-first takes the first
     * branch: it enables the link, resets the counter, and does not reschedule, which ends the
     * chain.
     */
    private void updateResendTimer() {
        if (elapsedMs >= resendTimeoutMs) {
            tvResend.setText("Resend OTP");
            enableResend();
            elapsedMs = 0;
        } else {
            elapsedMs += 1000;
            tvResend.setText("Resend OTP in " + ((resendTimeoutMs - elapsedMs) / 1000) + " Secs");
            if (tvResend.isEnabled())
                disableResend();
            // Each unfinished tick schedules the next one, so the chain runs until the timeout
            // branch or until onDestroy clears the handler.
            startResendTimer();
        }
    }

    /**
     * Linear, case-insensitive search of ConsentFormNewActivity's static list by name; returns the
     * first match's id. It returns null when the list is null, empty or has no match, and submit
     * then passes that null as the consent flag.
     */
    public static String findConsentFormValue(String key) {
        if (ConsentFormNewActivity.consentFormList != null && ConsentFormNewActivity.consentFormList.size() > 0) {
            for (ConsentFormResponse.ConsentFormData data : ConsentFormNewActivity.consentFormList) {
                if (data.getName().equalsIgnoreCase(key)) {
                    return data.getId();
                }
            }
        }
        return null;
    }

    /**
     * Handles a gallery pick. The Uri is turned into a file path by AppUtil; with a null Uri the
     * path is built from the current imageName, so "sig.jpg" gives "/sig.jpg". A non-empty path is
     * then named, encoded and shown the same way as a camera photo.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void loadSignatureFromUri(Uri imageUri) {
        signaturePath = imageUri != null ? AppUtil.getRealPathFromUri(this, imageUri) : "/" + imageName;
        if (signaturePath != null && signaturePath.length() > 0) {
            imageName = signaturePath.substring(signaturePath.lastIndexOf("/") + 1);
            signatureEncoded = AppUtil.encodeImageToBase64(signaturePath, null);
            Glide.with(this).load(signaturePath).into(ivSign);
            tvSign.setVisibility(View.GONE);
        } else
            showCustomToast("Unable to fetch file.");
    }

    /**
     * Gives one code field its auto-advance behaviour. onCreate chains the fields as et1 to et2 to
     * et3 to et4 to btnSubmit. Text in the field turns its background blue and moves focus to the
     * next view; clearing it turns the background grey and keeps focus on this field. Each focus
     * change is posted 50 ms later rather than made inside the callback.
     */
    private void watchOtpField(EditText editText, View nextView) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    editText.setBackgroundResource(R.drawable.circle_gray);
                    editText.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            editText.requestFocus();
                        }
                    }, 50);
                } else {
                    editText.setBackgroundResource(R.drawable.circle_primary_blue);
                    nextView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            nextView.requestFocus();
                        }
                    }, 50);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {

                }
            }
        });
    }

    /**
     * Joins the four fields in order, so "1", "2", "", "4" gives "124", which fails against a
     * stored "1234". Checks run in a fixed order (signature, then non-empty code, then a
     * case-insensitive match), and only the first failure's message is shown.
     */
    private boolean validateInput() {
        String message = "";
        boolean isOtpVerify = false;
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(et1.getText());
        stringBuffer.append(et2.getText());
        stringBuffer.append(et3.getText());
        stringBuffer.append(et4.getText());
        if (signaturePath == null || signaturePath.length() == 0)
            message = "Please upload signature";
        else if (stringBuffer.toString().length() == 0)
            message = "Please enter OTP";
        else if (otp == null || !stringBuffer.toString().equalsIgnoreCase(otp))
            message = "Wrong OTP";
        else
            isOtpVerify = true;

        if (!isOtpVerify) {
            showCustomToast(message);
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.uploadImgView:
            case R.id.addSignTv:
                showImagePickerDialog();
                break;
            case R.id.btnCancel:
                finish();
                break;
            // Content type is "image/jpeg" only when an encoded image exists. The flag is the id
            // of the form list entry named "Accept".
            case R.id.btnSubmit: {
                if (validateInput()) {
                    String imageContentType = "";
                    if (signatureEncoded != null && signatureEncoded.length() > 0) {
                        imageContentType = "image/jpeg";
                    }
                    String consentFlag = findConsentFormValue("Accept");
                    presenter.updateConsent(imageName, imageContentType, "0", signatureEncoded, consentFormId, consentFlag, "");
                }
            }
            break;

            case R.id.drawSignTv:
            case R.id.signImgView: {
                // Without storage permission nothing is started here, and the user must tap again.
                boolean isGranted = AppUtil.checkStoragePermission(this);
                if (isGranted) {
                    Intent intent = new Intent(this, SignatureActivity.class);
                    startActivityForResult(intent, 212);
                }
                break;
            }

            // Asks for a fresh code and restarts the countdown. The link stays enabled until the
            // first tick disables it a second later.
            case R.id.tvResend:
                presenter.sendOtp(studentId, consentRequestId);
                startResendTimer();
                break;
        }
    }

    /**
     * Order matters here. Views must be bound before typefaces and listeners are applied, and
     * readIntentData must run before initPresenter, which reads consentFormData. initPresenter
     * must run before sendOtp, which needs the presenter and the ids it sets.
     */
    @Override
    protected void onCreate(Bundle bMap) {
        super.onCreate(bMap);
        setContentView(R.layout.consent_declaration_layout);
        ButterKnife.bind(this);
        activity = this;
        setToolbarChildTitle("Signature");
        buttonTypeface = AppUtil.loadPoppinsMediumTypeface(this.activity);
        textTypeface = AppUtil.getPoppinsBoldTypeface(this.activity);
        applyTypefaces();
        readIntentData();
        initPresenter();
        setClickListeners();
        presenter.sendOtp(studentId, consentRequestId);
        et1.requestFocus();
        watchOtpField(et1, et2);
        watchOtpField(et2, et3);
        watchOtpField(et3, et4);
        watchOtpField(et4, btnSubmit);
        startResendTimer();
    }

    /**
     * Without a "DATA" extra, consentFormData stays null, so consentRequestId stays "" and
     * consentFormId stays null.
     */
    private void readIntentData() {
        Intent intent = getIntent();
        if (intent.hasExtra("DATA")) {
            consentFormData = intent.getParcelableExtra("DATA");
        }
    }

    private void applyTypefaces() {
        et1.setTypeface(textTypeface);
        et2.setTypeface(textTypeface);
        et3.setTypeface(textTypeface);
        et4.setTypeface(textTypeface);
        tvHeading.setTypeface(textTypeface);
        btnSubmit.setTypeface(buttonTypeface);
        tvSign.setTypeface(textTypeface);
        tvResend.setTypeface(buttonTypeface);
        tvSignTitle.setTypeface(textTypeface);
        btnCancel.setTypeface(buttonTypeface);
    }

    private void setClickListeners() {
        signImgView.setOnClickListener(this);
        drawSignTv.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        tvResend.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        uploadImgView.setOnClickListener(this);
        addSignTv.setOnClickListener(this);
    }

    private void initPresenter() {
        // The student id is read from preferences as an int and sent to the presenter as its
        // decimal string.
        studentId = String.valueOf(PreferenceService.getInstance().getInt("StudentProfileId"));
        presenter = new ConsentModel(this);
        presenter.setListener(this);
        if (consentFormData != null) {
            consentRequestId = consentFormData.getRequestId();
            consentFormId = consentFormData.getId();
        }
    }

    @Override
    public void onCommonEvent(Object event) {

    }

    /**
     * The presenter passes the response text as the first argument and the event name as the
     * second; both are cast to String. A "FOR_OTP" event parses JSON, keeps whichever of mobile_no
     * and otp are present, and shows the notice dialog. A JSON error is only logged, which leaves
     * the previous otp in place. Any other event closes the screen only when the response matches
     * the approval text, ignoring case; other responses are ignored.
     */
    @Override
    public void onCommonAction(Object object1, Object object2) {
        String response = (String) object1;
        String eventName = (String) object2;
        if (eventName != null) {
            if (eventName.equalsIgnoreCase("FOR_OTP")) {
                if (response != null && response.length() > 0) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.has("mobile_no"))
                            mobileNo = jsonObject.getString("mobile_no");
                        if (jsonObject.has("otp"))
                            otp = jsonObject.getString("otp");
                        showOtpDialog();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                if (response != null && response.equalsIgnoreCase("Consent Approved Successfully")) {
                    showCustomToast("Consent Approved Successfully");
                    finish();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The signature screen's path arrives in the "ImageUrl" extra. Only a missing intent is
        // checked, not the result code.
        if (requestCode == 212) {
            if (data != null) {
                signaturePath = data.getStringExtra("ImageUrl");
                if (signaturePath != null && signaturePath.length() > 0) {
                    imageName = signaturePath.substring(signaturePath.lastIndexOf("/") + 1);
                    signatureEncoded = AppUtil.encodeImageToBase64(signaturePath, null);
                    Glide.with(this).load(signaturePath).into(ivSign);
                    tvSign.setVisibility(View.GONE);
                }
            }
        } else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                loadSignatureFromUri(data.getData());
            }
        } else if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // The new file is scanned into the media store before it is loaded into the
                // preview.
                CameraUtils.scanMediaFile(activity, capturedImagePath);
                loadCapturedImage();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // user cancelled Image capture
                Toast.makeText(activity, "User cancelled image capture", Toast.LENGTH_SHORT).show();
            }
        }
    }

    // Schedules the next one-second tick of the resend countdown.
    void startResendTimer() {
        // Runs on the looper of the thread that created the handler, here the one that built the
        // activity.
        handler.postDelayed(() -> updateResendTimer(), 1000);
    }

    /**
     * Tells the user the code was sent, naming the number from the response when it has one. Only
     * the positive button dismisses; the negative handler does nothing.
     */
    private void showOtpDialog() {
        String message = "An OTP has sent to " + (mobileNo != null && mobileNo.length() > 0 ? mobileNo : " your registered mobile no?");
        AppUtil.showConfirmDialog(this, new Listeners.DialogListener() {
            @Override
            public void onPositiveClick(DialogInterface dialog) {
                dialog.dismiss();
            }

            @Override
            public void onNegativeClick(DialogInterface dialog) {

            }
        }, message, false);
    }

    /**
     * Grey text marks the link as inactive during the countdown; enableResend switches back to the
     * primary colour.
     */
    void disableResend() {
        tvResend.setEnabled(false);
        tvResend.setTextColor(getResources().getColor(R.color.grey_500));
    }

    public void enableResend() {
        tvResend.setEnabled(true);
        tvResend.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != handler) {
            // Drops any pending tick so updateResendTimer cannot touch views after the activity is
            // destroyed.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
