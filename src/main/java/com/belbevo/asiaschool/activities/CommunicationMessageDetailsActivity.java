/*
 * Shows one communication message passed in as JSON, and lets the user read it, open its
 * attachments, forward it, or reply with an optional photo or file. onCreate calls
 * readIntentExtras, which loads user ids and the user type from preferences and the message and
 * action type from the intent; then setupViews chooses which controls are visible and renders the
 * message; then setTitleForActionType sets the toolbar title. A reply attachment starts in the
 * upload-options dialog, whose callbacks launch the camera, gallery or file picker.
 * onActivityResult sends camera and gallery images through the cropper and stores the chosen
 * attachment in fileInfo, which sendMessage reads when posting the reply. cameraImagePath and
 * imageUri are written by the launch callbacks and read back in onActivityResult, so a result only
 * makes sense after its matching launch.
 */
package com.belbevo.asiaschool.activities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.MessageDetailOtherMessagesAdapter;
import com.belbevo.asiaschool.adapters.MultiAttachmentAdapter;
import com.belbevo.asiaschool.domains.AttachmentArray;
import com.belbevo.asiaschool.domains.tables.MessageData;
import com.belbevo.asiaschool.domains.tables.MessageResponseModel;
import com.belbevo.asiaschool.imagecrop.CropImage;
import com.belbevo.asiaschool.services.CommunicationService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.CameraUtils;
import com.belbevo.asiaschool.utils.CustomTypefaceSpan;
import com.belbevo.asiaschool.utils.DownloadFileTask;
import com.belbevo.asiaschool.utils.FileInfo;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.asiaschool.utils.ServerData;
import com.belbevo.asiaschool.utils.filepicker.FileModel;
import com.belbevo.asiaschool.utils.filepicker.FilePickActivity;
import com.google.gson.Gson;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommunicationMessageDetailsActivity extends BaseActivity implements Listeners.UploadFilesOrMediaListener{


    /**
     * Creates the capture file through CameraUtils and keeps its absolute path and content URI for
     * onActivityResult's request code 1 branch, which scans that path into the media store and
     * crops that URI. If no file can be created, cameraImagePath keeps whatever value it held
     * before.
     */
    @Override
    public void onCameraChosen(DialogInterface dialogInterface) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        File file = CameraUtils.createMediaFile(1, CommunicationMessageDetailsActivity.this);

        if (file != null)
            cameraImagePath = file.getAbsolutePath();

        // This name is provisional; the crop branch of onActivityResult overwrites it with the
        // path of the chosen file.
        cameraImageName = CameraUtils.folderName + ".jpg";
        imageUri = CameraUtils.getFileUri(CommunicationMessageDetailsActivity.this, file);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, 1);
        dialogInterface.dismiss();
    }

    /**
     * Request code 2 hands the picked image URI to the cropper in onActivityResult.
     */
    @Override
    public void onGalleryChosen(DialogInterface dialogInterface) {
        Intent pickIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pickIntent, 2);

        dialogInterface.dismiss();
    }

    /**
     * The allowed document extensions go under the "Suffix" extra, and request code 0 reads the
     * chosen file back from the "selectedFile" extra.
     */
    @Override
    public void onFileChosen(DialogInterface dialogInterface) {
        Intent intent = new Intent(this, FilePickActivity.class);
        intent.putExtra("Suffix", CameraUtils.documentExtensions);
        startActivityForResult(intent, 0);
        dialogInterface.dismiss();
    }

    @Override
    public void onDialogDismissed(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }

    @BindView(R.id.tv_attachment)
    TextView tv_attachment;

    /**
     * Single-attachment fields copied from the message in setupViews; whether the URL starts with
     * "http" decides between opening it in a browser and asking before a download.
     */
    private String attachmentName, attachmentUrl;

    @BindView(R.id.tv_messageHead)
    TextView tv_messageHead;

    @BindView(R.id.tv_sender)
    TextView tv_sender;

    @BindView(R.id.tv_date)
    TextView tv_date;

    @BindView(R.id.tv_forward)
    TextView tv_forward;

    @BindView(R.id.tv_subject)
    TextView tv_subject;

    @BindView(R.id.tv_message)
    TextView tv_message;

    /**
     * The linkified description, kept before setupViews swaps an HTML body for a placeholder;
     * onMessageClick and the clickable span send it to DialogYoutubeActivity or search it for a
     * YouTube link.
     */
    private String messageBody;

    /**
     * Set by setupViews when the description contains "<html>", which switches tv_message to
     * placeholder text that opens the full body on tap.
     */
    private boolean isHtmlMessage;

    /**
     * Read from the "UserType" preference; it chooses which reply-disabled flag applies and
     * whether sender, date and receiver come from the alumni fields.
     */
    private String userType;

    @BindView(R.id.et_messageBox)
    EditText et_messageBox;

    @BindView(R.id.rl_senderMessage)
    RelativeLayout rl_senderMessage;

    @BindView(R.id.btn_send)
    Button btn_send;

    @BindView(R.id.tvHeaderText)
    TextView tvHeaderText;

    @BindView(R.id.llInBox)
    LinearLayout llInBox;

    @BindView(R.id.llOutBox)
    LinearLayout llOutBox;

    @BindView(R.id.tvOutBox_Date)
    TextView tvOutBox_Date;

    @BindView(R.id.tvOutBox_Name)
    TextView tvOutBox_Name;

    @BindView(R.id.rvOtherMessages)
    RecyclerView rvOtherMessages;

    @BindView(R.id.iv_userImage)
    ImageView iv_userImage;

    @BindView(R.id.iv_attachImg)
    ImageView iv_attachImg;

    @BindView(R.id.iv_headerImg)
    ImageView iv_headerImg;

    @BindView(R.id.llOptions)
    LinearLayout llOptions;

    @BindView(R.id.tvFile)
    TextView tvFile;

    @BindView(R.id.wv_desc)
    WebView wv_desc;


    /**
     * From the "ACTION_TYPE" extra and always compared case-insensitively; it selects both the
     * visible controls and the inbox or outbox layout.
     */
    private String actionType;

    /**
     * Stays null when the "MESSAGE_DATA" extra is missing or empty.
     */
    private MessageResponseModel.Message   message;

    private String userImageUrl, recipientName;

    /**
     * Ids read from preferences; sendMessage sends a zero id as an empty string.
     */
    private int messageId, studentProfileId, studentId, employeeId;

    /**
     * Created once in setupViews and refilled by each showAttachmentDialog call, so the dialog's
     * adapter always shows the current message's attachments.
     */
    private List<AttachmentArray> attachmentList;

    public static String linkifyUrls(String data){
        Log.e("Message is==== ", data);

        List<String> foundUrls = new ArrayList();
        Matcher matcher = Pattern.compile(
                "\\b((?:(?:https?|ftp|file)://)[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|])",
                Pattern.CASE_INSENSITIVE).matcher(data);

        while (matcher.find())
            foundUrls.add(data.substring(matcher.start(0), matcher.end(0)));

        // Text with no URL comes back unchanged.
        if (foundUrls.size() == 0) {
            System.out.println("-1");
            return data;
        }
        else {
            // Wrap every found URL in an anchor tag
            for (String foundString : foundUrls) {
                System.out.println("Url is:============ " + foundString);
                data = data.replace(foundString, "<a href="+foundString+">"+foundString+"</a>");
            }
        }
        return  data;
    }

    /**
     * Shows the message's attachment list in a dialog backed by MultiAttachmentAdapter. The dialog
     * is not cancelable, so only the tv_cancel button closes it, and its window background is
     * transparent so that only the inflated layout is drawn.
     */
    private void showAttachmentDialog(MessageResponseModel.Message msg){


        View view = LayoutInflater.from(CommunicationMessageDetailsActivity.this).inflate(R.layout.dialog_attachment_array, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        final Dialog mBottomSheetDialog = new Dialog(CommunicationMessageDetailsActivity.this);
        mBottomSheetDialog.setContentView(view, params);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvHeading = view.findViewById(R.id.tv_heading);
        tvHeading.setText(getString(R.string.attachment));
        // Clearing first stops repeated openings from adding the same attachments again.
        attachmentList.clear();
        attachmentList.addAll(msg.getAttachments());

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);

        // With no attachments the list is hidden and the dialog shows only its heading and cancel
        // button.
        if(msg.getAttachments().size() > 0)
            recyclerView.setVisibility(View.VISIBLE);
        else
            recyclerView.setVisibility(View.GONE);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        MultiAttachmentAdapter adapter = new MultiAttachmentAdapter(this, attachmentList, getString(R.string.app_name_communicate));
        recyclerView.setAdapter(adapter);

        tvCancel.setOnClickListener(v -> dismissDialog(mBottomSheetDialog, v));
        mBottomSheetDialog.setCancelable(false);
        mBottomSheetDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        mBottomSheetDialog.show();

    }

    /**
     * Used as the cancel click handler; the clicked view is passed in but not read.
     */
    private static void dismissDialog(Dialog mBottomSheetDialog, View view) {
        mBottomSheetDialog.dismiss();
    }

    /**
     * A non-empty attachment list takes priority and opens the list dialog; otherwise the single
     * attachmentUrl is used, but only once storage permission is held. A URL that does not start
     * with "http" (which also covers "https") is relative, so the user confirms first; an absolute
     * URL opens straight in the browser. The permission-result handler for request code 120
     * repeats this choice after a grant.
     */
    private void onAttachmentClick(View view){

        if(message.getAttachments() != null && message.getAttachments().size() > 0){
            showAttachmentDialog(message);
        }else {
            if (AppUtil.checkStoragePermission(this)) {

                if (!(attachmentUrl.startsWith("http") || attachmentUrl.startsWith("https"))) {
                    AppUtil.showConfirmDialog(CommunicationMessageDetailsActivity.this,
                            new Listeners.DialogListener() {
                                @Override
                                public void onPositiveClick(DialogInterface dialog) {
                                    // For app id 186 the relative URL is expanded and handed to an
                                    // external viewer; every other app downloads the file to cache
                                    // and opens it.
                                    if(ServerData.getAppId() == 186){
                                        String urlToOpen = AppUtil.buildUrl(attachmentUrl);
                                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(urlToOpen));
                                        startActivity(i);
                                    }else {
                                        downloadAttachment();
                                    }
                                }

                                @Override
                                public void onNegativeClick(DialogInterface dialog) {
                                    dialog.dismiss();
                                }
                            }, getString(R.string.download_alert_message),
                            true);
                } else {

                    AppUtil.openUrlInBrowser(this, attachmentUrl);

                }
            }
        }
    }



    /**
     * readIntentExtras must run before setupViews and setTitleForActionType, because both read
     * actionType, userType and message. context is assigned before setupViews because the
     * SchoolOutbox branch reads colours through it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_communication_message_details);
        ButterKnife.bind(this);

        context = this;

        readIntentExtras();
        setupViews();
        setTitleForActionType();

    }


    /**
     * Works in two passes: it sets the reply and forward controls for the action type, then, when
     * a message is present, fills the header, subject, body, WebView, attachment link and thread
     * list.
     */
    private void setupViews() {
        Typeface Muli_Bold = AppUtil.getPoppinsBoldTypeface(CommunicationMessageDetailsActivity.this);
        Typeface Muli_Regular = AppUtil.loadPoppinsRegularTypeface(CommunicationMessageDetailsActivity.this);

        tv_date.setTypeface(Muli_Regular);
        tvFile.setTypeface(Muli_Regular);
        tvOutBox_Date.setTypeface(Muli_Regular);
        tvOutBox_Name.setTypeface(Muli_Regular);
        et_messageBox.setTypeface(Muli_Regular);
        btn_send.setTypeface(Muli_Bold);
        tv_forward.setTypeface(Muli_Regular);
        tv_messageHead.setTypeface(Muli_Bold);
        tv_sender.setTypeface(Muli_Bold);
        tvHeaderText.setTypeface(Muli_Bold);

        attachmentList = new ArrayList<>();

        // In the inbox the user's own sent-message box is hidden; reply controls are hidden when
        // the "hide_reply_in_comm_to_parent" preference is set or when the applicable per-message
        // flag equals "true".
        if(actionType.equalsIgnoreCase("Inbox")){

            rl_senderMessage.setVisibility(View.GONE);

            if(PreferenceService.getInstance().getBoolean("hide_reply_in_comm_to_parent")){
                tv_forward.setVisibility(View.INVISIBLE);
                et_messageBox.setVisibility(View.GONE);
                llOptions.setVisibility(View.GONE);
            }

            // Users who are neither teacher nor admin are governed by the parent flag; teachers
            // and admins by the teacher flag.
            if(!userType.equalsIgnoreCase("teacher") && !userType.equalsIgnoreCase("admin"))
                replyDisabled = message.getParentReplyDisabled();
            else
                replyDisabled = message.getTeacherReplyDisabled();

            if(message != null && replyDisabled != null && replyDisabled.equalsIgnoreCase("true")){
                tv_forward.setVisibility(View.INVISIBLE);
                et_messageBox.setVisibility(View.GONE);
                llOptions.setVisibility(View.GONE);
            }
        }
        else if(actionType.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")){
            et_messageBox.setVisibility(View.GONE);
            llOptions.setVisibility(View.GONE);
        }
        else if(actionType.equalsIgnoreCase("StudentInBox_Admin")){
            et_messageBox.setVisibility(View.VISIBLE);
            llOptions.setVisibility(View.VISIBLE);
            tv_forward.setVisibility(View.INVISIBLE);
        }
        else if(actionType.equalsIgnoreCase("SchoolInbox")){
            llOptions.setVisibility(View.VISIBLE);
            tv_forward.setVisibility(View.VISIBLE);
            et_messageBox.setVisibility(View.VISIBLE);
        }
        else {
            rl_senderMessage.setVisibility(View.VISIBLE);
            llOptions.setVisibility(View.GONE);
            tv_forward.setVisibility(View.INVISIBLE);
            et_messageBox.setVisibility(View.GONE);
        }

        if (message != null) {

            String senderType, date, receiver;

            // Alumni see the school name from preferences as the sender, the alumni date, and
            // their own username as the receiver.
            if (userType.equalsIgnoreCase("alumni")) {
                senderType = PreferenceService.getInstance().getString("SchoolName");
                date = message.getAlumniDate();
                receiver = PreferenceService.getInstance().getString("username");
            } else {
                senderType = message.getSender();
                date = message.getDate();
                receiver = message.getReceiver();
            }

            String subject = message.getSubject();
            // A missing description becomes an empty string before its URLs are linkified.
            String desc = message.getDescription() == null ? "" : message.getDescription();
            desc = linkifyUrls(desc);

            Log.e("Message is After==== ", desc);

            attachmentUrl = message.getAttachmentUrl();
            attachmentName = message.getAttachmentName();
            recipientName = message.getRecipientName();
            userImageUrl = message.getUserImage();
            messageId = Integer.parseInt(message.getMessageId());

            String senderUserType = message.getSendTo();
            message.getSenderName();

            // Holds the sender's image URL, loaded as the avatar in the Inbox branch.
            String senderSchool = message.getSenderImage();
            ArrayList<MessageData> otherMsgList = message.getOtherMessages();


            // JavaScript and zoom are enabled, and CustomWebViewClient hands every link tap to
            // another app instead of loading it in place.
            wv_desc.setScrollbarFadingEnabled(false);
            wv_desc.getSettings().setBuiltInZoomControls(true);
            wv_desc.getSettings().setSupportZoom(true);
            wv_desc.getSettings().setJavaScriptEnabled(true);
            wv_desc.setWebViewClient(new CustomWebViewClient());

            try {
                // loadData needs encoded content, so the body is URL-encoded; URLEncoder writes
                // spaces as '+', and the replaceAll turns them back into spaces, while a literal
                // plus was already encoded as %2B. For example "a+b c" becomes "a%2Bb+c" and then
                // "a%2Bb c". UTF-8 is a standard charset, so the catch is not reached in practice.
                wv_desc.loadData(URLEncoder.encode(desc, "utf-8").replaceAll("\\+", " "), "text/html", "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            messageBody = desc;

            // In effect any description containing "<html>" counts, since the first test implies
            // the second.
            if((desc.startsWith("<html> ") && desc.endsWith("</html>")) ||
                    (desc.contains("<html>"))){
                isHtmlMessage = true;
                // tv_message shows this placeholder in blue, and tapping it opens the full HTML
                // kept in messageBody.
                desc = "Click to view full message.";

                tv_message.setTextColor(getResources().getColor(R.color.blue));
                tv_message.setClickable(true);
            }

            // The listener is set in every case; for a plain body with no "youtube" text,
            // onMessageClick does nothing.
            tv_message.setOnClickListener(v -> onMessageClick(v));

            // The prefix "Subject: " is nine characters, which is what the span offsets below rely
            // on: for subject "Exam" the text is "Subject: Exam", so 0–8 covers "Subject:" in bold
            // blue and 9–13 covers "Exam" in regular.
            String tempSubject = subject == null || TextUtils.isEmpty(subject) ? "N/A" : subject;
            tempSubject = "Subject: " + tempSubject;

            // After the checks above desc is never null here; an empty body shows as "N/A".
            desc = desc == null || TextUtils.isEmpty(desc) ? "N/A" : desc;

            SpannableString ss1 = new SpannableString(tempSubject);
            SpannableString ss2 = new SpannableString(desc);


            if (actionType.equalsIgnoreCase("Inbox")) {
                llOutBox.setVisibility(View.GONE);
                llInBox.setVisibility(View.VISIBLE);
                tv_messageHead.setTextColor(getResources().getColor(R.color.primary_blue));
                tvHeaderText.setText(getString(R.string.inbox_mail_details_reply_nmail_and_forward));

                //Subject
                ss1.setSpan(new CustomTypefaceSpan("", Muli_Bold), 0, 8, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                ss1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.primary_blue)), 0, 8, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                ss1.setSpan(new CustomTypefaceSpan("", Muli_Regular), 9, tempSubject.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                String fromTo;

                // Alumni see "From: school to username"; everyone else sees only the sender, with
                // "N/A" for a blank sender.
                if (userType.equalsIgnoreCase("alumni")) {
                    senderType = senderType == null || TextUtils.isEmpty(senderType) ? "N/A" : senderType;
                    receiver = receiver == null || TextUtils.isEmpty(receiver) ? "N/A" : receiver;
                    fromTo = "From: " + senderType + " to " + receiver;
                } else {
                    senderType = senderType == null || TextUtils.isEmpty(senderType) ? "N/A" : senderType;
                    fromTo = "From: " + senderType;
                }

                // The list's "dd-MM-yyyy" date is reshown as weekday, day, short month and year; a
                // null or empty result leaves the date blank.
                date = AppUtil.reformatDate(date, "dd-MM-yyyy", "EEE, dd MMM yyyy");
                date = date == null || TextUtils.isEmpty(date) ? "" : date;
                tv_date.setText(date);
                tv_sender.setText(fromTo);

                    // Loads the sender image when a URL is present and the blank_user drawable
                    // otherwise, with blank_user also shown as the placeholder while loading.
                    if(senderSchool != null && senderSchool.length() > 0)
                        Glide.with(this)
                                .setDefaultRequestOptions(new RequestOptions().placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.blank_user, null)))
                                .load(senderSchool).into(iv_userImage);
                    else
                        Glide.with(this)
                                .setDefaultRequestOptions(new RequestOptions().placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.blank_user, null)))
                                .load(ResourcesCompat.getDrawable(getResources(), R.drawable.blank_user, null))
                                .into(iv_userImage);
            }
            else if(actionType.equalsIgnoreCase("SchoolInbox")){
                // Uses the same subject styling as Inbox, but shows "Sender: X to Y" and the date
                // exactly as delivered, without reformatting.
                llOutBox.setVisibility(View.GONE);
                llInBox.setVisibility(View.VISIBLE);

                tv_messageHead.setTextColor(getResources().getColor(R.color.primary_blue));
                ss1.setSpan(new CustomTypefaceSpan("", Muli_Bold), 0, 8, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                ss1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.primary_blue)), 0, 8, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                ss1.setSpan(new CustomTypefaceSpan("", Muli_Regular), 9, tempSubject.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                senderType = senderType == null || TextUtils.isEmpty(senderType) ? "N/A" : senderType;
                receiver = receiver == null || TextUtils.isEmpty(receiver) ? "N/A" : receiver;
                String fromTo = "Sender: "+senderType+" to "+receiver;

                date = date == null || TextUtils.isEmpty(date) ? "" : date;
                tv_date.setText(date);
                tv_sender.setText(fromTo);
            }
            else if(actionType.equalsIgnoreCase("SchoolOutbox")){
                // The outbox panel is shown, the whole subject is grey, and the panel background
                // is tinted primary_blue.
                llOutBox.setVisibility(View.VISIBLE);
                llInBox.setVisibility(View.GONE);

                tvHeaderText.setText(getString(R.string.my_conversation_mail_deatils));
                tv_messageHead.setTextColor(getResources().getColor(R.color.text_gray));
                ss1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_gray)), 0, tempSubject.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                // The cast requires llOutBox's background to be a GradientDrawable; from API 23
                // the theme-aware getColor overload is used.
                GradientDrawable background = (GradientDrawable)llOutBox.getBackground();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    background.setColor(context.getResources().getColor(R.color.primary_blue, null));
                else
                    background.setColor(context.getResources().getColor(R.color.primary_blue));

                // The recipient comes from the message's send-to value, with "N/A" when blank.
                String sendTo = "";
                sendTo += "Send To: "+ (senderUserType == null || TextUtils.isEmpty(senderUserType) ? "N/A" : senderUserType);
                tvOutBox_Name.setText(sendTo);

                date = date == null || TextUtils.isEmpty(date) ? "" : date;
                tvOutBox_Date.setText(date);
            }
            else {
                llOutBox.setVisibility(View.VISIBLE);
                llInBox.setVisibility(View.GONE);

                tvHeaderText.setText(getString(R.string.my_conversation_mail_deatils));
                tv_messageHead.setTextColor(getResources().getColor(R.color.text_gray));
                ss1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_gray)), 0, tempSubject.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);


                // Non-alumni show the send-to value; alumni keep the school name chosen earlier.
                if(!userType.equalsIgnoreCase("alumni")){
                    senderType = senderUserType;
                }

                String sendTo = "";
                sendTo += "Send To: "+ (senderType == null || TextUtils.isEmpty(senderType) ? "N/A" : senderType);
                tvOutBox_Name.setText(sendTo);

                date = date == null || TextUtils.isEmpty(date) ? "" : date;
                tvOutBox_Date.setText(date);
            }

            // The attachment link is made visible when there is either a single attachment URL or
            // a non-empty attachment list.
            if((attachmentUrl != null && !TextUtils.isEmpty(attachmentUrl)) || (message.getAttachments() != null && message.getAttachments().size() > 0)){
                tv_attachment.setVisibility(View.VISIBLE);
            }

            tv_attachment.setOnClickListener(v -> onAttachmentClick(v));

            // Opens the full HTML body in DialogYoutubeActivity, and only when the body was
            // detected as HTML.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    if (isHtmlMessage) {
                        startActivity(new Intent(CommunicationMessageDetailsActivity.this, DialogYoutubeActivity.class).putExtra(getString(R.string.msg), messageBody));
                    }
                }
            };

            ss2.setSpan(new CustomTypefaceSpan("", Muli_Regular), 0, desc.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            if(isHtmlMessage) ss2.setSpan(clickableSpan, 9, desc.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            // The thread of other messages is only given an adapter when it has entries.
            if (otherMsgList != null && otherMsgList.size()>0) {
                MessageDetailOtherMessagesAdapter tmp = new MessageDetailOtherMessagesAdapter(CommunicationMessageDetailsActivity.this, otherMsgList);
                rvOtherMessages.setAdapter(tmp);
                rvOtherMessages.setLayoutManager(new LinearLayoutManager(CommunicationMessageDetailsActivity.this));
            }

            tv_subject.setText(ss1);
            // The text goes through Html.fromHtml, so the anchors added by linkifyUrls become link
            // spans, and LinkMovementMethod makes them respond to taps.
            tv_message.setText(Html.fromHtml(ss2.toString()));

            tv_message.setMovementMethod(LinkMovementMethod.getInstance());
        }

    }

    /**
     * Intercepts every navigation in the description WebView and returns true, so the WebView
     * never loads the target itself. "tel:" links open the dialer, and every other URL goes to an
     * ACTION_VIEW intent, where a missing handler is only logged.
     */
    private class CustomWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } else {
                try {
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
            return true;
        }
    }

    /**
     * An HTML body opens DialogYoutubeActivity with the full body under the R.string.msg key.
     * Otherwise, if the body mentions "youtube", it scans the body with Patterns.WEB_URL and opens
     * the first URL containing "youtube", stopping there because of the break.
     */
    private void onMessageClick(View view) {
        if(isHtmlMessage){
            startActivity(new Intent(CommunicationMessageDetailsActivity.this, DialogYoutubeActivity.class).putExtra(getString(R.string.msg), messageBody));
        }else if (messageBody.contains("youtube")) {
            Matcher urlMatcher = Patterns.WEB_URL.matcher(messageBody);
            while (urlMatcher.find()) {
                if (urlMatcher.group().contains("youtube")) {
                    Uri url = Uri.parse(urlMatcher.group());
                    Intent i = new Intent(Intent.ACTION_VIEW, url);
                    try {
                        startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
    }

    /**
     * Only one download runs at a time: downloadAttachment cancels any earlier task before it
     * starts a new one.
     */
    private DownloadFileTask donwloadTask;

    /**
     * Expands the relative attachment URL, builds a cache path from the attachment name, and
     * downloads to that path; an empty cache path shows an error instead.
     */
    private void downloadAttachment() {
        String url = AppUtil.buildUrl(attachmentUrl);
        String file = AppUtil.buildCacheFilePath(this, attachmentName, false);

        if (file.length() > 0) {
            if (donwloadTask != null) {
                donwloadTask.cancel(true);
                donwloadTask = null;
            }
            donwloadTask = new DownloadFileTask(CommunicationMessageDetailsActivity.this, url, file,
                    new DownloadFileTask.DownloadStatusListener() {

                        @Override
                        public void onSuccess(Object response) {

                            // The success response is the saved file's path; the name after the
                            // last '/' is used for opening, so "/cache/docs/report.pdf" gives
                            // "report.pdf".
                            String fileName = response.toString();

                            String filePath = fileName;
                            fileName = fileName.substring(fileName.lastIndexOf("/") + 1);

                            // The file's existence is checked again before opening, and a missing
                            // file gets a toast instead.
                            if (new File(filePath).exists()) {
                                showCustomToast(getString(R.string.files_downloded_successfully));
                                AppUtil.openFile(CommunicationMessageDetailsActivity.this, fileName, filePath);
                            } else {
                                Toast.makeText(CommunicationMessageDetailsActivity.this, R.string.file_not_exist_alert, Toast.LENGTH_SHORT).show();
                            }

                        }

                        @Override
                        public void onError(Object data) {

                            Toast.makeText(CommunicationMessageDetailsActivity.this, getString(R.string.an_error_occurred), Toast.LENGTH_SHORT).show();
                        }
                    });
            donwloadTask.execute();
        } else {
            Toast.makeText(this, getString(R.string.an_error_occurred), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The three inbox action types get the inbox-details title and "OutBox" gets the conversation
     * title; any other value returns early and keeps the toolbar's existing title.
     */
    private void setTitleForActionType() {
        String title;

        if (actionType.equalsIgnoreCase("Inbox") || actionType.equalsIgnoreCase("StudentInBox_Admin") || actionType.equalsIgnoreCase("SchoolInbox")) {
            title = getString(R.string.inbox_details);
        }
        else if (!actionType.equalsIgnoreCase("OutBox"))
            return;
        else
            title = getString(R.string.my_conversation);

        setToolbarChildTitle(title);
    }

    /**
     * Missing extras leave message and actionType null. The ids come from preferences rather than
     * from the intent.
     */
    private void readIntentExtras() {

        PreferenceService prefService = PreferenceService.getInstance();
        userType = prefService.getString("UserType");
        studentProfileId = prefService.getInt("StudentProfileId");
        studentId = prefService.getInt("StudentId");
        employeeId = prefService.getInt("EmployeeId");


        Intent intent = getIntent();
        if (intent.hasExtra("MESSAGE_DATA")) {
            String msgJson = intent.getStringExtra("MESSAGE_DATA");
            if (!TextUtils.isEmpty(msgJson))
                message = new Gson().fromJson(msgJson, MessageResponseModel.Message.class);
        }

        if (intent.hasExtra("ACTION_TYPE"))
            actionType = intent.getStringExtra("ACTION_TYPE");

    }
    /**
     * The attachment for the reply; the crop result, the gallery pick or the file picker sets it,
     * and sendMessage reads it. Null means the reply goes without a file.
     */
    private FileInfo fileInfo;
    private String cameraImageName, cameraImagePath;
    private String replyDisabled = "";
    private Context context;

    /**
     * Returns without showing anything unless camera and storage permission are held; the dialog
     * offers camera, gallery and file, with this activity receiving the choice.
     */
    @OnClick(R.id.ll_options)
    public void onImageClick() {
        if (!AppUtil.hasCameraStoragePermission(this))
            return;
        AppUtil.showUploadOptionsDialog(CommunicationMessageDetailsActivity.this, true, true, true, this);
    }

    /**
     * Set by the camera or gallery launch and handed to the cropper when the matching result
     * arrives.
     */
    Uri imageUri;

    /**
     * Dispatches on request code: the cropper's code stores the cropped image, 1 is the camera, 2
     * is the gallery and 0 is the file picker. Camera and gallery results go on to the cropper, so
     * their final attachment is set in the crop branch. Any exception is caught and logged, which
     * leaves the earlier attachment in place.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Result of the image cropper
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        CropImage.ActivityResult result = CropImage.getActivityResult(data);
                        if (null == result.getError() && null != result.getUri()) {

                            // A successful crop replaces cameraImagePath with the cropped file's
                            // path.
                            cameraImagePath = result.getUri().getPath();
                            Log.e(">>>CROPPED<<<", "" + cameraImagePath);
                        }
                    }
                }

                // This runs whatever the crop result code is, so after a cancelled crop it uses
                // whatever cameraImagePath held before, such as the camera capture file.
                if (!TextUtils.isEmpty(cameraImagePath)) {

                    File file = new File(cameraImagePath);
                    if (file.exists()) {
                        // A path with no '.' makes substring(-1) throw, which the outer catch
                        // logs, so no attachment is set.
                        String extension = cameraImagePath.substring(cameraImagePath.lastIndexOf("."));

                        // The image's cache path is loaded into FileInfo, and the thumbnail is
                        // drawn with memory and disk caching off, so a new crop saved at the same
                        // path is redrawn rather than served from cache.
                        String cachedPath = AppUtil.buildCacheFilePath(CommunicationMessageDetailsActivity.this, cameraImagePath, false);
                        fileInfo = AppUtil.loadFileInfo(CommunicationMessageDetailsActivity.this, cachedPath);

                        if(fileInfo.getThumbnailPath() != null && !fileInfo.getThumbnailPath().equals(""))
                            Glide.with(CommunicationMessageDetailsActivity.this).load(fileInfo.getThumbnailPath())
                                    .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                                    .into(iv_attachImg);

                        cameraImageName = fileInfo.getFilePath();
                        tvFile.setText(cameraImageName == null || cameraImageName.length() <= 0 ? "" : cameraImageName);
                    }
                }

            }
            else if (requestCode == 1) {
                // The capture is scanned into the media store and then opened in the cropper;
                // without a URI nothing more happens.
                if (resultCode == RESULT_OK) {

                    iv_attachImg.setVisibility(View.VISIBLE);
                    CameraUtils.scanMediaFile(CommunicationMessageDetailsActivity.this, cameraImagePath);

                    if (imageUri == null)
                        return;

                    CropImage.ActivityBuilder builder = CropImage.newBuilder(imageUri);
                    builder.start(CommunicationMessageDetailsActivity.this);


                } else if (resultCode == RESULT_CANCELED) {
                    // user cancelled Image capture
                    Toast.makeText(this,
                            "User cancelled image capture", Toast.LENGTH_SHORT)
                            .show();
                }
            }
            else if (requestCode == 2) {
                // fileInfo is built from the picked URI straight away, so the image is attached
                // even if the crop never completes; a successful crop then replaces it in the crop
                // branch.
                if (resultCode == RESULT_OK && data != null) {

                    iv_attachImg.setVisibility(View.VISIBLE);

                    imageUri = data.getData();
                    fileInfo = AppUtil.buildFileInfo(CommunicationMessageDetailsActivity.this, imageUri, "");

                    if (imageUri == null)
                        return;

                    CropImage.ActivityBuilder builder = CropImage.newBuilder(imageUri);
                    builder.start(CommunicationMessageDetailsActivity.this);

                }
            }
            else if (requestCode == 0) {
                // Accepts a picked document only when its size in MB is from 0 to 5; for example 3
                // passes, while 6 or a negative size shows the limit toast and returns with
                // fileInfo unchanged.
                if (resultCode == RESULT_OK && data != null && data.hasExtra("selectedFile")) {
                    try {

                        FileModel fileModel = data.getParcelableExtra("selectedFile");
                        iv_attachImg.setVisibility(View.GONE);

                        if (fileModel == null)
                            return;

                        String file_name = AppUtil.getFileNameFromPath(fileModel.getPath());

                        String fileMedia = AppUtil.getMimeType(String.valueOf(fileModel.getPath()));

                        String path = fileModel.getPath();
                        long mb = AppUtil.getFileSizeInMb(path);
                        if (mb > -1 && mb <= 5) {

                            File file = new File(path);

                            fileInfo = AppUtil.loadFileInfoByPath(CommunicationMessageDetailsActivity.this, path);

                            // The byte count is only logged: 2,621,440 bytes is 2560 KB, which
                            // logs as 2.5 MB.
                            long actualFileSizeBytes = file.length();
                            double   sizeInKilobytes = ((double)actualFileSizeBytes)/1024.0;
                            double sizeInMegabytes = sizeInKilobytes/1024.0;
                            System.out.println( "File Size ==" + sizeInMegabytes +"MB");
                        }
                        else {
                            showCustomToast("Selected file exceeds the maximum limit of 5 MB.");
                            return;
                        }

                        // tvFile shows the picked document's file name.
                        tvFile.setText(file_name == null || file_name.length() <= 0 ? "" : file_name);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A reply is only sent when the message's inactive flag is "false" (any case); a null or other
     * value shows the teacher-inactive notice. The connection is checked before the text, and an
     * empty reply gets a prompt instead.
     */
    @OnClick(R.id.btn_send)
    public void onSendClick(){
        if (message.getIsInactive() != null && message.getIsInactive().equalsIgnoreCase("false")) {
            String replytext = et_messageBox.getText().toString();

            if (!isConnectionUsable())
                return;
            if (!TextUtils.isEmpty(replytext)) {
                sendMessage(replytext);
            } else {
                showCustomToast("Please enter message.");
            }
        } else {
            AppUtil.showConfirmDialog(CommunicationMessageDetailsActivity.this,
                    new Listeners.DialogListener() {

                        @Override
                        public void onPositiveClick(DialogInterface dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onNegativeClick(DialogInterface dialog) {

                        }
                    }, getString(R.string.teacher_inactive), false,
                    "OK", "NO");

        }
    }

    /**
     * Posts the reply through the secondary communication API. Null strings and zero ids are sent
     * as empty strings, and a reply without fileInfo sends empty file fields.
     */
    private void sendMessage(String reply) {
        showLoading(this);
        String uploadFilename = null, fileType = null, filePath = null;

        if(fileInfo != null){
             uploadFilename = fileInfo.getUploadFileName();
             fileType = fileInfo.getFileType();
             filePath = fileInfo.getFilePath();
        }

        CommunicationService.CommunicationApi apiInterface = CommunicationService.createCommunicationApiSecondary();

        apiInterface.replyToCommunication(String.valueOf(messageId), userImageUrl == null ? "" : userImageUrl,
                reply,
                employeeId != 0 ? String.valueOf(employeeId) : "",
                recipientName == null ? "" : recipientName,
                studentId != 0 ? String.valueOf(studentId) : "",
                studentProfileId != 0 ? String.valueOf(studentProfileId) : "",
                filePath == null ? "" : filePath,
                uploadFilename == null ? "" : uploadFilename,
                fileType == null ? "" : fileType)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // Success means the response body equals the data_saved string, ignoring
                        // case; any other body, including null, counts as an error.
                        String msgStatus = response.body();

                        hideLoading();
                        if (msgStatus != null && msgStatus.equalsIgnoreCase(getString(R.string.data_saved))) {
                            showCustomToast(getString(R.string.message_send_successfully));
                            // Sets the inbox activity's static needsRefresh flag before closing
                            // this screen.
                            CommunicationInboxActivity.needsRefresh = true;
                            finish();
                        } else {
                            showCustomToast(getString(R.string.an_error_occurred));
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        hideLoading();

                        // A failure whose message is exactly "timeout" gets the time-out text;
                        // every other failure gets the generic error.
                        showCustomToast(getString(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")
                                ? R.string.time_out
                                : R.string.an_error_occurred));
                    }
                });
    }

    /**
     * Opens the compose screen with the current message under the "data" extra.
     */
    @OnClick(R.id.tv_forward)
    public void onForwardClick() {
        Intent intent = new Intent(CommunicationMessageDetailsActivity.this, CommunicationComposeActivityNew.class);
        intent.putExtra("data", message);
        startActivity(intent);
    }

    /**
     * After request code 120 is granted, this repeats the single-attachment choice from
     * onAttachmentClick, but the confirm button always opens the expanded URL in an external
     * viewer, for every app id. The attachment list is not checked here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Storage permission granted: open the attachment
        if (requestCode == 120 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            if (!(attachmentUrl.startsWith("http") || attachmentUrl.startsWith("https"))) {
                AppUtil.showConfirmDialog(CommunicationMessageDetailsActivity.this,
                        new Listeners.DialogListener() {
                            @Override
                            public void onPositiveClick(DialogInterface dialog) {
                                String urlToOpen = AppUtil.buildUrl(attachmentUrl);
                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(urlToOpen));
                                startActivity(i);
                            }

                            @Override
                            public void onNegativeClick(DialogInterface dialog) {
                                dialog.dismiss();
                            }
                        }, getString(R.string.download_alert_message),
                        true);
            } else {
                AppUtil.openUrlInBrowser(CommunicationMessageDetailsActivity.this, attachmentUrl);
            }
        }
    }



}
