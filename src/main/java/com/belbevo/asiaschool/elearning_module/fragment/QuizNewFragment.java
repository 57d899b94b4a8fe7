/*
 * Shows one quiz question and collects the student's answer for it. An objective question (type
 * "2") lists its options in a RecyclerView; any other type shows a free-text box and an attachment
 * list. Question content goes to a MathJaxView when it holds MathML, otherwise to a WebView
 * wrapped in a styled HTML page. A new attachment comes from a camera shot that is then cropped,
 * or from a file picker, and takes the first free key from "1" to "5"; it is tracked in both
 * attachments and attachmentsByKey and written back into questionData. savedAttachmentCount plus
 * newAttachmentCount is checked against maxAttachments before the picker opens. newInstance stores
 * the quiz code, user code, file permission and size limit in static fields, and the host then
 * feeds questions in through setQuestionData, loadQuestion, initQuestion or resetQuestion and
 * calls saveAnswer to copy typed text back.
 */
package com.belbevo.asiaschool.elearning_module.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.elearning_module.activites.QuizDetailNewActivity;
import com.belbevo.asiaschool.elearning_module.adapter.AttachmentQuizAdapter;
import com.belbevo.asiaschool.elearning_module.adapter.QuizOptionsAdapter;
import com.belbevo.asiaschool.elearning_module.domain.AttachmentData;
import com.belbevo.asiaschool.elearning_module.domain.QuizDetailsModel;
import com.belbevo.asiaschool.fragments.BaseFragment;
import com.belbevo.asiaschool.imagecrop.CropImage;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.CameraUtils;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.MathJaxView;
import com.belbevo.asiaschool.utils.filepicker.FileModel;
import com.belbevo.asiaschool.utils.filepicker.FilePickActivity;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Quiz fragment 新版
 */
public class QuizNewFragment extends BaseFragment implements Listeners.ItemClickListener {

    private static final String TAG = QuizNewFragment.class.getSimpleName();

    @BindView(R.id.recyclerView_objective)
    RecyclerView recyclerView_objective;
    @BindView(R.id.llSubjective)
    LinearLayout llSubjective;
    @BindView(R.id.tv_question)
    TextView tv_question;
    @BindView(R.id.et_answer)
    EditText et_answer;
    @BindView(R.id.wv_question)
    WebView wv_question;
    @BindView(R.id.mjv_question)
    MathJaxView mjv_question;
    @BindView(R.id.nsv_question)
    NestedScrollView nsv_question;
    @BindView(R.id.tv_attach)
    TextView tv_attach;
    @BindView(R.id.iv_attachAlumni)
    ImageView iv_attachAlumni;
    @BindView(R.id.rv_Attach)
    RecyclerView rv_Attach;
    @BindView(R.id.rlAttachment)
    RelativeLayout rlAttachment;
    @BindView(R.id.tvAnswer)
    TextView tvAnswer;
    @BindView(R.id.layoutQuestion)
    LinearLayout layoutQuestion;
    /**
     * Set in onAttach(Context); adapters, the clipboard, typefaces and file checks all read it, so
     * none of them can run before the fragment is attached.
     */
    Context context;
    /**
     * The question being shown and edited; removal, saving, resetting and attachment results
     * dereference it without a null check, so it must be set before any of those run.
     */
    QuizDetailsModel.QuizQuestionData questionData;
    /**
     * Uri handed to the camera as EXTRA_OUTPUT and later passed to the crop screen as its source
     * image.
     */
    Uri captureUri;
    private QuizOptionsAdapter optionsAdapter;
    /**
     * filePath holds the camera file path, then the cropped file path when cropping succeeds;
     * fileName actually receives the MIME type returned by AppUtil.getMimeType.
     */
    private String filePath, fileName, attachmentUrl;
    /**
     * Static, so every instance shares these values and each newInstance call overwrites them for
     * all of them.
     */
    static String quizCode = "", userCode = "";
    static boolean filesAllowed;
    private String uploadFileName;
    final int maxAttachments = 5;
    int questionNumber;
    private List<QuizDetailsModel.OptionData> options = new ArrayList<>();
    private AttachmentQuizAdapter attachmentAdapter;
    private AttachmentData attachment;
    /**
     * saved counts attachments already on the question, new counts ones added here; onAttach
     * compares their sum with maxAttachments.
     */
    private int newAttachmentCount = 0, savedAttachmentCount = 0;
    private ArrayList<AttachmentData> attachments = new ArrayList<>();
    /**
     * Maps an attachment's parameter key to the first attachment carrying it; a key absent from
     * this map is free for pickNextKey to hand out.
     */
    private LinkedHashMap<String, AttachmentData> attachmentsByKey = new LinkedHashMap<>();
    /**
     * Five keys, one for each of the maxAttachments slots.
     */
    private String[] answerKeys = new String[]{"1", "2", "3", "4", "5"};
    /**
     * Chosen by pickNextKey before the picker opens; when the map is empty, or all five keys are
     * taken, it keeps whatever value it last had.
     */
    private String currentKey = "1";
    static int maxFileSizeMb;
    private ClipboardManager clipboard;
    /**
     * Set by loadQuestion to the same object it assigns to questionData, so edits made through
     * questionData show through this reference too.
     */
    private QuizDetailsModel.QuizQuestionData originalQuestion;

    /**
     * Nothing goes into an arguments Bundle; the values live only in the static fields, so the
     * last call decides them for every fragment of this class.
     */
    public static QuizNewFragment newInstance(String quizCode, String userCode, boolean filesAllowed, int maxFileSizeMb) {
        QuizNewFragment.quizCode = quizCode;
        QuizNewFragment.userCode = userCode;
        QuizNewFragment.filesAllowed = filesAllowed;
        QuizNewFragment.maxFileSizeMb = maxFileSizeMb;
        return new QuizNewFragment();
    }

    /**
     * handlePickerChoice matches these labels by their text, so a renamed label stops its action
     * from firing.
     */
    CharSequence[] pickerItems = new CharSequence[]{"Take Photo", "Files", "Cancel"};
    CharSequence[] cameraOnlyItems = new CharSequence[]{"Take Photo", "Cancel"};

    /**
     * Dispatches on the tapped label: the camera uses request code 1 and the file picker uses 0,
     * and onActivityResult branches on those same codes.
     */
    private void handlePickerChoice(DialogInterface dialog, int which) {
        if (pickerItems[which].equals("Take Photo")) {
            // Without a camera nothing happens; the list dialog has already closed itself on the
            // tap.
            if (CameraUtils.hasCamera(context)) {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File photoFile = CameraUtils.createMediaFile(1, context);
                // filePath is updated only when a file was created; otherwise it keeps any earlier
                // value.
                if (photoFile != null) {
                    filePath = photoFile.getAbsolutePath();
                    // Provisional name; addCapturedAttachment replaces it with the
                    // userCode_quizCode_questionId_time form.
                    uploadFileName = CameraUtils.folderName + ".jpg";
                }
                captureUri = CameraUtils.getFileUri(context, photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
                startActivityForResult(takePictureIntent, 1);
            }
        } else if (pickerItems[which].equals("Files")) {
            Intent intent = new Intent(context, FilePickActivity.class);
            intent.putExtra("Suffix", CameraUtils.documentExtensions);
            startActivityForResult(intent, 0);
        } else if (pickerItems[which].equals("Cancel")) {
            dialog.dismiss();
        }
    }
    /**
     * object is the row position from the attachment adapter. An attachment already on the server
     * (downloadable, or any attachment while the question is flagged mandatory) stays in the list
     * and is only flagged viewable and unsecured. A newly added one is dropped from the list.
     * Either way its key is freed so pickNextKey can reuse it.
     */
    private void removeAttachment(Object object) {

        int position = (int) object;
        if (position < attachments.size()) {
            try {
                AttachmentData _attachment = attachments.get(position);

                // This branch clears the mandatory flag, which the removal check below then sees.
                // For example, a non-downloadable item on a mandatory question enters here,
                // mandatory becomes false, and the check below then removes it.
                if (_attachment.isDownloadable() || questionData.getMandatory()) { // remove old attachment
                    _attachment.setViewable(true);
                    _attachment.setSecured(false);
                    questionData.setMandatory(false);
                    if (savedAttachmentCount > 0) savedAttachmentCount--;
                } else { // remove new uploaded
                    if (newAttachmentCount > 0) newAttachmentCount--;
                }

                // remove attachment from array with key as well
                if (_attachment.getParameter() != null && attachmentsByKey.containsKey(_attachment.getParameter()))
                    attachmentsByKey.remove(_attachment.getParameter());

                // Only new attachments leave the list, which keeps saved ones visible to the
                // adapter.
                if (! _attachment.isDownloadable() && ! questionData.getMandatory()) {
                    AttachmentData removed = attachments.get(position);
                    attachments.remove(removed);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs even when an exception was caught above, so the list always redraws.
            attachmentAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Long clicks on both question views are consumed so no text-selection menu appears. Tapping
     * or long-pressing the answer box puts an empty clip on the clipboard, so anything copied
     * beforehand pastes as nothing; that long-click handler returns false so the field's normal
     * long-press still runs.
     */
    private void setupClipboardGuards() {
        wv_question.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        wv_question.setLongClickable(false);
        mjv_question.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        mjv_question.setLongClickable(false);
        clipboard = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);

        et_answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipData clip = ClipData.newPlainText("text", "");
                clipboard.setPrimaryClip(clip);
            }
        });
        et_answer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipData clip = ClipData.newPlainText("text", "");
                clipboard.setPrimaryClip(clip);
                return false;
            }
        });

    }
    /**
     * Replaces any filters already on et_answer with the single emoji filter.
     */
    private void setupEmojiFilter() {
        InputFilter[] FILTERS = new InputFilter[] {new EmojiExcludeFilter()};
        et_answer.setFilters(FILTERS);
    }
    /**
     * Both adapters wrap this fragment's own options and attachments lists, so changes to those
     * lists appear through notifyDataSetChanged. The method runs from onCreateView and again from
     * initQuestion, which swaps in fresh adapters over the same lists. A row's remove action
     * arrives in removeAttachment as its position.
     */
    private void setupAdapters() {
        // Objective options adapter
        optionsAdapter = new QuizOptionsAdapter(context, options);
        optionsAdapter.setItemClickListener(this);
        recyclerView_objective.setAdapter(optionsAdapter);
        recyclerView_objective.setLayoutManager(new LinearLayoutManager(context));

        // Attachments adapter
        attachmentAdapter = new AttachmentQuizAdapter(context, attachments);
        attachmentAdapter.setListener(object -> {
            removeAttachment(object);
        });
        rv_Attach.setAdapter(attachmentAdapter);
        rv_Attach.setLayoutManager(new LinearLayoutManager(context));
    }

    private void showAttachDialog() {
        // The key is fixed before the dialog opens, and both result paths later stamp it onto the
        // new attachment.
        pickNextKey();
        if (!filesAllowed) {
            // Once swapped, pickerItems stays camera-only for this instance; handlePickerChoice
            // indexes this same array, so labels and indices stay aligned.
            pickerItems = cameraOnlyItems;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Add Photo!");
        builder.setItems(pickerItems, (dialog, which) -> {
            // The 'which' argument contains the index position
            // of the selected item
            handlePickerChoice(dialog, which);
        });
        builder.show();

    }

    /**
     * Returns the first key in answerKeys with no entry in the map. For example, with keys "1",
     * "2" and "4" taken, currentKey becomes "3".
     */
    private void pickNextKey() {
        if (attachmentsByKey.size() > 0) {
            // check which key is missing and assign the first missing key
            for (String key : answerKeys) {
                if (! attachmentsByKey.containsKey(key)) {
                    currentKey = key;
                    return;
                }
            }
        }
    }

    /**
     * Runs after the crop screen returns. filePath is then the cropped path when cropping
     * succeeded, or the original camera file otherwise. The upload name follows
     * userCode_quizCode_questionId_millis plus the extension, so "IMG.jpg" gives a name ending in
     * "_<millis>.jpg".
     */
    @RequiresApi
    private void addCapturedAttachment() {
        fileName = AppUtil.getMimeType(filePath);

        File file = new File(filePath);

        if (file.exists()) {
            String extension = filePath.substring(filePath.lastIndexOf("."));
            uploadFileName = userCode + "_" + quizCode + "_" + questionData.getQuestionId() + "_" + System.currentTimeMillis() + extension;
            // The path returned by the compression helper becomes the stored image path, not
            // filePath itself.
            attachmentUrl = AppUtil.compressImageIfNeeded(context, filePath, false);
            attachment = new AttachmentData();
            attachment.setContentType(fileName);
            attachment.setFilename(uploadFileName);
            attachment.setImageStoragePath(attachmentUrl);
            attachment.setParameter(currentKey);
            attachment.setSecured(false);
            attachments.add(attachment);
            newAttachmentCount++;
            attachmentAdapter.notifyDataSetChanged();
            questionData.setAttachments(attachments);

            questionData.setMandatory(false);

            // The map keeps the first attachment per key; a duplicate key still adds to the list
            // but not to the map.
            if (! attachmentsByKey.containsKey(currentKey)) {
                attachmentsByKey.put(currentKey, attachment);
            }
        } else {
            showToastMessage("Unable to fetch file.");
        }
    }

    /**
     * Wraps the fragment in a page with a device-width viewport and a full-width div with forced
     * white text. It then swaps out the first inline background-color declaration found. For
     * example, "background-color: #fff;" yields "background-color: #fff", and every occurrence of
     * that exact text becomes "background-color: rgb(0, 0, 0, 0)".
     */
    private void loadQuestionHtml(String htmlText) {
        htmlText = "<html>" +
                "<meta name='viewport' content='width=device-width,initial-scale=1.0'>" +
                "<body>" +
                "<div style='overflow-wrap: break-word !important; width:100% !important;color:white !important;'>" +
                htmlText +
                "</div>" +
                "</body></html>";

        //try to remove background color
        if (!TextUtils.isEmpty(htmlText)) {
            try {
                if (htmlText.contains("background-color:")) {
                    String htmlTextFirstSection = new String(htmlText);
                    // If no ";" follows the declaration, indexOf returns -1 and substring throws;
                    // the catch then leaves the HTML unchanged.
                    String htmlTextSecondSection = htmlTextFirstSection.substring(htmlTextFirstSection.indexOf("background-color:"), htmlTextFirstSection.length());
                    String htmlTextBgColour = htmlTextSecondSection.substring(0, htmlTextSecondSection.indexOf(";"));
                    String htmlTextReplace = "background-color: rgb(0, 0, 0, 0)";
                    htmlText = htmlText.replace(htmlTextBgColour, htmlTextReplace);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A null base URL means relative links in the content have no base to resolve against.
        wv_question.loadDataWithBaseURL(null, htmlText, "text/html", "UTF-8", null);

        WebSettings webSettings = wv_question.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDisplayZoomControls(true);
        webSettings.setBuiltInZoomControls(true);

        // Transparent, so the white text is drawn over the layout's own background.
        wv_question.setBackgroundColor(0x00000000);

        wv_question.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            // Any link the user taps opens in an external viewer; returning true stops the WebView
            // from navigating itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(browserIntent);
                return true;
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife must bind before any helper touches a view. Adapters are set up before
        // refreshQuestionView because that method notifies them.
        LayoutInflater lflater = LayoutInflater.from(inflater.getContext());
        View view = lflater.inflate(R.layout.fragment_quiz, container, false);
        ButterKnife.bind(this, view);

        setupAdapters();

        applyTypefaces();

        refreshQuestionView();

        setupEmojiFilter();

        setupClipboardGuards();

        return view;
    }

    /**
     * Rejects the whole inserted chunk if any char in it is a surrogate (half of a character
     * beyond the basic plane, as most emoji are) or of type OTHER_SYMBOL. Returning "" drops the
     * chunk, and null accepts it unchanged, so pasting "hi😀" inserts nothing.
     */
    class EmojiExcludeFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                int type = Character.getType(source.charAt(i));
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    return "";
                }
            }
            return null;
        }
    }

    /**
     * Camera result (1) starts the crop screen, and the crop result then adds the attachment; a
     * file picker result (0) is size-checked and added directly. Exceptions are only printed, so a
     * failed step leaves the lists as they were.
     */
    @RequiresApi
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        CropImage.ActivityResult result = CropImage.getActivityResult(data);

                        if (result.getError() == null && result.getUri() != null) {
                            Uri resultUri = result.getUri();
                                filePath = resultUri.getPath();
                                    Log.e(">>>CROPPED<<<",""+filePath);

                        }
                    }
                }
                // Runs whatever the crop result code is, so a cancelled crop still adds the
                // uncropped camera file if it exists.
                addCapturedAttachment();
            } else if (requestCode == 1) { // if the result is capturing image
                if (resultCode == Activity.RESULT_OK) {
                    // Refreshing gallery
                    CameraUtils.scanMediaFile(context, filePath);
                    if (captureUri != null) {
                        CropImage.activity(captureUri).start(getContext(), this);
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    Toast.makeText(context, "User cancelled image capture", Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == 0 && resultCode == Activity.RESULT_OK && data != null && data.hasExtra("selectedFile")) {
                FileModel selectedFile = (FileModel) data.getParcelableExtra("selectedFile");
                if (selectedFile != null) {
                    String compareName = AppUtil.getFileNameFromPath(selectedFile.getPath());
                    String contentType = AppUtil.getMimeType(String.valueOf(selectedFile.getPath()));
                    String selectedPath = selectedFile.getPath();
                    File file = new File(selectedPath);
                    double bytes = (double) file.length();
                    // Bytes to megabytes: 3,145,728 bytes gives 3.0, which passes when
                    // maxFileSizeMb is 3 because the limit is inclusive.
                    double size = (bytes / 1) / 1024 / 1024;
                    System.out.println("File Size ==" + size + "MB");
                    if (size <= maxFileSizeMb) {

                        AttachmentData _attachment = new AttachmentData();

                        // A missing file has length 0, so it passes the size test and is rejected
                        // only here.
                        if (file.exists()) {

                            _attachment.setContentType(contentType);
                            _attachment.setImageStoragePath(selectedPath);
                            _attachment.setParameter(currentKey);
                            _attachment.setSecured(false);

                            // Everything from the last dot onward, so "notes.v2.pdf" keeps ".pdf".
                            String extension = selectedPath.substring(selectedPath.lastIndexOf("."));
                            _attachment.setFilename(userCode + "_" + quizCode + "_" + questionData.getQuestionId() + "_" + System.currentTimeMillis() + extension);
                            attachments.add(_attachment);
                            attachmentAdapter.notifyDataSetChanged();

                            if (! attachmentsByKey.containsKey(currentKey)) {
                                attachmentsByKey.put(currentKey, _attachment);
                            }

                            // Unlike the camera path, the list is redrawn before the counter and
                            // the question data are updated.
                            newAttachmentCount++;
                            questionData.setAttachments(attachments);
                            questionData.setMandatory(false);
                        } else {
                            showToastMessage("Unable to fetch file.");
                        }
                    } else {
                        showToastMessage("Can't upload this file ! Max size is " + maxFileSizeMb + " MB !");
                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Distinct from the no-argument onAttach below, which is the attach-icon click handler.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

    }

    /**
     * refreshQuestionView writes to bound views, so this needs onCreateView to have run.
     */
    public void setQuestionData(QuizDetailsModel.QuizQuestionData data) {
        this.questionData = data;
        refreshQuestionView();
    }

    @Override
    public void onItemClick(Object object, Object tag) {
        ((Boolean) object).booleanValue();
        // Any option tap clears the question's mandatory flag.
        questionData.setMandatory(false);
    }

    @Override
    public void onItemLongClick(Object object, Object tag) {
    }

    /**
     * Attachment area visibility follows the activity's static isAttachmentRequired flag. Type id
     * "2" is objective and any other non-empty id is treated as subjective, while a null or empty
     * id shows an error toast. MathML is detected by the "<math xmlns=" marker.
     */
    public void refreshQuestionView() {
        rlAttachment.setVisibility(QuizDetailNewActivity.isAttachmentRequired ? View.VISIBLE : View.GONE);

        if (questionData != null) {

            if (questionData.getLocked()) {
                layoutQuestion.setBackgroundResource(R.drawable.quiz_attempted_bg);
            } else {
                layoutQuestion.setBackgroundResource(R.drawable.quiz_unattempted_bg);
            }
            String question = questionData.getQuestionContent();
            String remarks = questionData.getRemarks();
            String opstionContent = questionData.getOptionContent();
            String studentAttachment = questionData.getStudentAttachment();
            String optionId = questionData.getOptionId();
            ArrayList<QuizDetailsModel.OptionData> optionDataArrayList = questionData.getOptionArray();
            String questionTypeId = questionData.getQuestionTypeId();
            if (questionTypeId != null && questionTypeId.length() > 0) {
                if (questionTypeId.equalsIgnoreCase("2")) { // objective type
                    recyclerView_objective.setVisibility(View.VISIBLE);
                    llSubjective.setVisibility(View.GONE);
                    tvAnswer.setVisibility(View.VISIBLE);
                    // An empty or null option array leaves the previous options on screen.
                    if (optionDataArrayList != null && optionDataArrayList.size() > 0) {
                        options.clear();
                        options.addAll(optionDataArrayList);
                        optionsAdapter.notifyDataSetChanged();
                    }
                } else { // Subjective type
                    recyclerView_objective.setVisibility(View.GONE);
                    llSubjective.setVisibility(View.VISIBLE);
                    tvAnswer.setVisibility(View.GONE);
                    et_answer.setText(remarks == null ? "" : remarks);

                    if (questionData.getAttachments() != null) {
                        // Copied before clearing, so clearing attachments cannot also empty the
                        // source when both are the same list instance.
                        ArrayList<AttachmentData> questionAttachments = new ArrayList<>(questionData.getAttachments());
                        attachments.clear();
                        attachmentsByKey.clear();

                        attachments.addAll(questionAttachments);

                        for (AttachmentData attachment : attachments) {
                            // Rebuilds the key map; only the first attachment per parameter is
                            // kept.
                            if (attachment.getParameter() != null && ! attachmentsByKey.containsKey(attachment.getParameter())) {
                                attachmentsByKey.put(attachment.getParameter(), attachment);
                            }
                        }
                    }
                    attachmentAdapter.notifyDataSetChanged();
                }
            } else {
                showToastMessage(getString(R.string.an_error_occurred));
            }
            // questionNumber stays 0 until setQuestionNumber runs, giving "Q 0.".
            tv_question.setText("Q " + questionNumber + ".");
            if (question != null && question.length() > 0) {
                if (question.contains("<math xmlns=")) {
                    mjv_question.setText(question);
                    wv_question.setVisibility(View.GONE);
                    nsv_question.setVisibility(View.VISIBLE);
                    mjv_question.setVisibility(View.VISIBLE);
                } else {
                    loadQuestionHtml(question);
                    wv_question.setVisibility(View.VISIBLE);
                    nsv_question.setVisibility(View.GONE);
                    mjv_question.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Applies only to type "1". Remarks change only when the trimmed text differs ignoring case,
     * so a saved "Yes" is kept when "yes " is typed. context is cast to QuizDetailNewActivity, so
     * the host must be that activity. Returns a PublishSubject created in this call.
     */
    public Observable<String> saveAnswer() {
        PublishSubject<String> publishSubject = PublishSubject.create();
        if (!((QuizDetailNewActivity) context).isDestroyed()) {
            if (questionData.getQuestionTypeId().equalsIgnoreCase("1")) {
                String ans = et_answer.getText().toString();
                if (questionData.getRemarks() == null || ! questionData.getRemarks().trim().equalsIgnoreCase(ans.trim())) {
                    questionData.setRemarks(ans);
                    questionData.setMandatory(false);
                }
                if (ans.length() == 0) {
                    questionData.getAttachments();
                }
            }
        }
        return publishSubject;
    }

    /**
     * The first pass adjusts flags and counters and frees every key, much as removeAttachment does
     * per row. The second pass rebuilds the list, keeping downloadable items (or all of them while
     * mandatory is still true). The first branch clears mandatory as soon as it runs, so mandatory
     * is still true in the second pass only when the list was empty.
     */
    public void resetQuestion(QuizDetailsModel.QuizQuestionData questionData) {

        this.questionData = questionData;

        if (attachments != null) {

            for (int i = 0; i < attachments.size(); i ++) {
                AttachmentData _attachment = attachments.get(i);

                if (_attachment.isDownloadable() || questionData.getMandatory()) { // remove old attachment
                    _attachment.setViewable(true);
                    _attachment.setSecured(false);
                    questionData.setMandatory(false);
                    if (savedAttachmentCount > 0) savedAttachmentCount--;
                } else { // remove new uploaded
                    if (newAttachmentCount > 0) newAttachmentCount--;
                }

                if (_attachment.getParameter() != null && attachmentsByKey.containsKey(_attachment.getParameter()))
                    attachmentsByKey.remove(_attachment.getParameter());
            }

            ArrayList<AttachmentData> newAttachmentsArray = new ArrayList<>();

            for (int i = 0; i < attachments.size(); i ++) {
                if (! attachments.get(i).isDownloadable() && ! questionData.getMandatory()) {
                } else {
                    newAttachmentsArray.add(attachments.get(i));
                }
            }
            attachments.clear();
            attachments.addAll(newAttachmentsArray);
        }

        // Then the answer text and option selections are wiped, and both adapters redraw.
        et_answer.setText("");
        optionsAdapter.clearSelections();
        optionsAdapter.notifyDataSetChanged();
        attachmentAdapter.notifyDataSetChanged();

        updateBackground();
    }

    public QuizDetailsModel.QuizQuestionData getOriginalQuestion() {
        return originalQuestion;
    }

    /**
     * Refreshes no views. savedAttachmentCount becomes the raw attachment count, while
     * newAttachmentCount is left as it was.
     */
    public void loadQuestion(QuizDetailsModel.QuizQuestionData questionData) {
        this.questionData = questionData;

        originalQuestion = questionData;

        if (questionData.getAttachments() != null) {
            savedAttachmentCount = questionData.getAttachments().size();
        }
    }

    /**
     * Same background choice refreshQuestionView makes, without touching the rest of the view.
     */
    public void updateBackground() {
        if (questionData != null) {

            if (questionData.getLocked()) {
                layoutQuestion.setBackgroundResource(R.drawable.quiz_attempted_bg);
            } else {
                layoutQuestion.setBackgroundResource(R.drawable.quiz_unattempted_bg);
            }
        }
    }

    /**
     * Converts a zero-based position to the shown number: position 0 shows "Q 1.".
     */
    public void setQuestionNumber(int position) {
        this.questionNumber = position + 1;
    }

    /**
     * Recounts from scratch: downloadable or secured attachments count as saved, all others as
     * new. The attachments list itself is refilled later by refreshQuestionView, not here.
     * setupAdapters needs bound views, so the view must already exist.
     */
    public void initQuestion(QuizDetailsModel.QuizQuestionData questionData) {

        this.questionData = questionData;
        savedAttachmentCount = 0;
        newAttachmentCount = 0;

        if (this.questionData.getAttachments() != null) {
            for (AttachmentData attachment : this.questionData.getAttachments()) {
                if (attachment.isDownloadable() || attachment.isSecured()) {
                    savedAttachmentCount++;
                } else {
                    newAttachmentCount++;
                }
            }
        }

        setupAdapters();
    }

    public void applyTypefaces() {
        // Casts context to Activity, so the fragment must be hosted by one.
        Typeface mainTypeface = AppUtil.getAppTypeface((Activity) context);
        Typeface boldTypeface = AppUtil.getPoppinsBoldTypeface((Activity) context);
        tv_question.setTypeface(mainTypeface);
        et_answer.setTypeface(mainTypeface);
        tv_attach.setTypeface(mainTypeface);
        tvAnswer.setTypeface(boldTypeface);
    }

    /**
     * Bound to the attach icon by the view binding. For example, 3 saved plus 2 new reaches the
     * limit of 5 and shows a toast. Without camera and storage permission nothing opens here.
     */
    @OnClick
    public void onAttach() {
        if (savedAttachmentCount + newAttachmentCount >= maxAttachments) {
            showToastMessage(getString(R.string.five_image_only));
        } else if (AppUtil.hasCameraStoragePermission(context)) {
            showAttachDialog();
        }
    }
}
