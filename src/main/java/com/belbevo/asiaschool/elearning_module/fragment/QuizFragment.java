/*
 * Shows one quiz question from its Parcelable argument and records the student's answer back into
 * that same question object. Type "2" questions show a list of options. Any other type shows a
 * free-text answer box and up to three image attachments, taken from the camera (request 1) or the
 * gallery (request 2). Each attachment is put both in the attachments list and in a map keyed by
 * slot "1" to "3", and the list is written back into questionData. Typed text goes through a
 * PublishSubject, is debounced for one second, and only then updates the remarks. Almost every
 * change also clears the question's mandatory flag.
 */
package com.belbevo.asiaschool.elearning_module.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.CameraUtils;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.MathJaxView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class QuizFragment extends BaseFragment implements Listeners.ItemClickListener {
    private static final String TAG = "QuizFragment";
    /**
     * Set in onAttach and later cast to Activity and to QuizDetailNewActivity, so the fragment
     * must be hosted by that activity.
     */
    private Context context;
    /**
     * Stays null when the arguments lack "DATA"; populateViews checks for that, but the answer,
     * click and attachment handlers dereference it directly.
     */
    private QuizDetailsModel.QuizQuestionData questionData;

    @BindView(R.id.recyclerView_objective)
    RecyclerView recyclerView_objective;

    @BindView(R.id.llSubjective)
    LinearLayout llSubjective;

    @BindView(R.id.tv_question)
    TextView tv_question;

    @BindView(R.id.tvAnswer)
    TextView tvAnswer;

    @BindView(R.id.tv_answer)
    TextView tv_answer;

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

    /**
     * Backs optionsAdapter and is refilled in place, so the adapter keeps the same list reference.
     */
    private List<QuizDetailsModel.OptionData> options = new ArrayList<>();

    private QuizOptionsAdapter optionsAdapter;
    private AttachmentQuizAdapter attachmentAdapter;
    /**
     * Always one more than the number of attachments, so it starts at 1 when there are none. For
     * example, three attachments give 4, and onAttach then refuses to add more.
     */
    private int attachmentCount = 1;

    private ArrayList<AttachmentData> attachments = new ArrayList<>();
    /**
     * Maps a slot key to the first attachment stored under it. pickNextSlot uses it to find which
     * of the three slots are free.
     */
    private LinkedHashMap<String, AttachmentData> attachmentsByKey = new LinkedHashMap<>();
    private AttachmentData currentAttachment;
    private String[] attachmentSlots = {"1", "2", "3"};
    /**
     * Set by pickNextSlot before the picker dialog opens, then stamped onto the next attachment as
     * its parameter.
     */
    private String currentSlot = "1";
    private String cameraImagePath;
    private String fileMimeType;
    private String fileName;
    private String filePath;


    /**
     * Stores the question under "DATA", the key readArguments looks for.
     */
    public static QuizFragment newInstance(QuizDetailsModel.QuizQuestionData data) {
        QuizFragment fragment = new QuizFragment();
        Bundle args = new Bundle();
        args.putParcelable("DATA", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Order matters: views must be bound before the adapters attach to them. populateViews
        // needs both questionData and the adapters. The text watcher is added last, so the
        // et_answer.setText in populateViews is not fed back as an edit.
        View view = LayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_quiz, container, false);
        ButterKnife.bind(this, view);
        readArguments();
        setupAdapters();
        setupTypefaces();
        populateViews();
        observeAnswerChanges();
        return view;
    }

    /**
     * Request codes match those sent from onPhotoOptionSelected: 1 is the camera and 2 is the
     * gallery. Any exception is printed and swallowed, so a failed pick leaves the attachments
     * unchanged.
     */
    @Override
    @RequiresApi(api = 19)
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            if (requestCode == 2) {
                if (resultCode == Activity.RESULT_OK) {
                    if (null != data) {
                        try {
                            Uri uri = data.getData();
                            // rootDirPath is used only when the returned Uri is null; attachFile
                            // then builds the path "/" plus the stored fileName.
                            String rootDirPath = "";
                            attachFile(uri, rootDirPath);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            } else if (requestCode == 1) {
                if (resultCode == Activity.RESULT_OK) {
                    // successfully captured the image
                    CameraUtils.scanMediaFile(context, cameraImagePath);
                    attachCapturedImage();

                } else if (resultCode == Activity.RESULT_CANCELED) {
                    // user cancelled Image capture
                    Toast.makeText(context,
                            "User cancelled image capture", Toast.LENGTH_SHORT)
                            .show();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setupAdapters() {
        optionsAdapter = new QuizOptionsAdapter(context, options);
        optionsAdapter.setItemClickListener(this);
        recyclerView_objective.setAdapter(optionsAdapter);
        recyclerView_objective.setLayoutManager(new LinearLayoutManager(context));

        attachmentAdapter = new AttachmentQuizAdapter(context, attachments);
        // The adapter reports the tapped row's position as an Object, which removeAttachment casts
        // back to int.
        attachmentAdapter.setListener(o -> {
            removeAttachment(o);
        });
        rv_Attach.setAdapter(attachmentAdapter);
        rv_Attach.setLayoutManager(new LinearLayoutManager(context));
    }

    private void observeAnswerChanges() {
        // debounce passes on only the latest text after one second without changes. For example,
        // typing "abc" quickly reaches handleAnswerText once, as "abc", on the main thread. Errors
        // and the subscription handle are ignored.
        createAnswerObservable()
                .debounce(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        handleAnswerText(s);
                    }


                    @Override
                    public void onError(Throwable e) {

                    }


                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Does nothing once the host activity is destroyed, and changes only subjective (type "1")
     * questions. Remarks are overwritten only when the trimmed text differs ignoring case. For
     * example, stored "Paris" and typed "paris " leave the remarks and the mandatory flag as they
     * are.
     */
    protected void handleAnswerText(String s) {
        if (!((QuizDetailNewActivity) context).isDestroyed()) {
            String type = questionData.getQuestionTypeId();
            if (type.equalsIgnoreCase("1")) {
                if(questionData.getRemarks()==null || !questionData.getRemarks().trim().equalsIgnoreCase(s.trim())) {
                    questionData.setRemarks(s);
                    questionData.setMandatory(false);
                }
                if(s.length()==0){
                    questionData.getAttachments();
                }
            }
        }
    }


    private Observable<String> createAnswerObservable() {
        final PublishSubject<String> subject = PublishSubject.create();
        et_answer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text typed for other question types is never emitted, so it never reaches
                // questionData.
                if (questionData.getQuestionTypeId().equalsIgnoreCase("1")) {
                    System.out.println(":::: " + s.toString() + " : For question: "+questionData.getQuestionContent());
                    subject.onNext(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return subject;
    }


    /**
     * The model is the option's checked state as a Boolean; here only the mandatory flag of the
     * question is cleared.
     */
    @Override
    public void onItemClick(Object model, Object view) {
        boolean isChecked = (boolean) model;
        questionData.setMandatory(false);
    }

    @Override
    public void onItemLongClick(Object model, Object view) {

    }

    /**
     * A downloadable attachment, or any attachment while the question is mandatory, stays in the
     * list and is only made viewable and unsecured. Otherwise it is removed, the count drops by
     * one and the shortened list is written back. In both cases its slot key is freed from the
     * map, so pickNextSlot can hand that slot out again.
     */
    private void removeAttachment(Object o) {
        int pos = (int) o;
        AttachmentData data = attachments.get(pos);
        if (data.isDownloadable() || questionData.getMandatory()) {
            data.setViewable(true);
            data.setSecured(false);
            questionData.setMandatory(false);
        } else {
            attachments.remove(data);
            attachmentCount--;
            questionData.setMandatory(false);
            questionData.setAttachments(attachments);
        }
        if (data.getParameter() != null && attachmentsByKey.containsKey(data.getParameter())) {
            attachmentsByKey.remove(data.getParameter());
        }
        attachmentAdapter.notifyDataSetChanged();
    }


    /**
     * tv_question is hidden because the question is shown in the WebView or the MathJaxView
     * instead.
     */
    public void setupTypefaces() {
        Typeface typeface = AppUtil.loadOpenSansTypeface((Activity) context);
        tv_question.setTypeface(typeface);
        tv_answer.setTypeface(typeface);
        et_answer.setTypeface(typeface);
        tv_attach.setTypeface(typeface);
        tvAnswer.setTypeface(typeface);

        tv_question.setVisibility(View.GONE);
    }

    /**
     * This no-argument overload is the click handler bound to iv_attachAlumni, not the lifecycle
     * onAttach(Context). A count above 3 means three attachments already exist. The dialog opens
     * only when hasCameraStoragePermission returns true.
     */
    @OnClick
    public void onAttach() {
        if (attachmentCount > 3) {
            showToastMessage(getString(R.string.three_image_only));
        } else {
            if (AppUtil.hasCameraStoragePermission(context)) {
                showAttachDialog();
            }
        }
    }

    private void showAttachDialog() {
        pickNextSlot();
        final CharSequence[] items = {"Take Photo", "Choose from Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Add Photo!");
        builder.setItems(items, (dialog, item) -> {
            onPhotoOptionSelected(items, dialog, item);
        });
        builder.show();
    }

    /**
     * Picks the first of "1", "2", "3" that is not in the map. For example, with {"1","3"} taken
     * it picks "2". When the map is empty, or every slot is taken, currentSlot keeps its previous
     * value.
     */
    private void pickNextSlot() {
        if (attachmentsByKey.size() > 0) {
            for (String slot : attachmentSlots) {
                if (!attachmentsByKey.containsKey(slot)) {
                    currentSlot = slot;
                    break;
                }
            }
        }
    }

    /**
     * Matches the chosen label by string equality against items, so these labels must stay the
     * same as those built in showAttachDialog. cameraImagePath is read again in
     * attachCapturedImage when request 1 returns.
     */
    private void onPhotoOptionSelected(CharSequence[] items, DialogInterface dialog, int selection) {
        if (items[selection].equals("Take Photo")) {
            if (CameraUtils.hasCamera(context)) {
                // capture picture
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File file = CameraUtils.createMediaFile(1, context);
                if (file != null) {
                    cameraImagePath = file.getAbsolutePath();
                }
                // This name is used only if a gallery result arrives without a Uri, in which case
                // attachFile builds its path from it.
                fileName = CameraUtils.folderName + ".jpg";
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        CameraUtils.getFileUri(context, file));

                // start the image capture Intent
                startActivityForResult(intent, 1);
            }
        } else if (items[selection].equals("Choose from Gallery")) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, 2);
        } else if (items[selection].equals("Cancel")) {
            dialog.dismiss();
        }
    }

    /**
     * Resolves the Uri to a file path and checks that the file exists. It then builds an
     * AttachmentData with the MIME type, the name after the last "/" (for example
     * "/sdcard/DCIM/a.jpg" gives "a.jpg"), the path from compressImageIfNeeded, and the current
     * slot. The local filePath shadows the field; the field receives the compressed path.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void attachFile(Uri uri, String rootDirPath) {
        String filePath;
        if (uri != null) {
            filePath = AppUtil.getRealPathFromUri((Activity) context, uri);
        } else {
            filePath = rootDirPath + "/" + fileName;
        }

        File imgFile = new File(filePath);

        if (imgFile.exists()) {
            fileMimeType = AppUtil.getMimeType(filePath);
            fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
            this.filePath = AppUtil.compressImageIfNeeded(context, filePath, false);
            currentAttachment = new AttachmentData();
            currentAttachment.setContentType(fileMimeType);
            currentAttachment.setFilename(fileName);
            currentAttachment.setImageStoragePath(this.filePath);
            currentAttachment.setParameter(currentSlot);
            currentAttachment.setSecured(false);
            attachments.add(currentAttachment);
            attachmentCount++;
            attachmentAdapter.notifyDataSetChanged();
            // Writes the whole list back so questionData reflects the new attachment, in the same
            // call that clears the mandatory flag.
            questionData.setAttachments(attachments);
            questionData.setMandatory(false);

            // If the slot is already taken, the map keeps its earlier entry, though the new
            // attachment is still added to the list.
            if (!attachmentsByKey.containsKey(currentSlot)) {
                attachmentsByKey.put(currentSlot, currentAttachment);
            }
        } else {
            showToastMessage("Unable to fetch file.");
        }
    }

    /**
     * Does the same as attachFile, but takes its source from cameraImagePath, which
     * onPhotoOptionSelected set before launching the camera.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void attachCapturedImage() {
        fileMimeType = AppUtil.getMimeType(cameraImagePath);
        File imgFile = new File(cameraImagePath);
        if (imgFile.exists()) {
            fileName = cameraImagePath.substring(cameraImagePath.lastIndexOf("/") + 1);
            filePath = AppUtil.compressImageIfNeeded(context, cameraImagePath, false);
            currentAttachment = new AttachmentData();
            currentAttachment.setContentType(fileMimeType);
            currentAttachment.setFilename(fileName);
            currentAttachment.setImageStoragePath(filePath);
            currentAttachment.setParameter(currentSlot);
            currentAttachment.setSecured(false);
            attachments.add(currentAttachment);
            attachmentCount++;
            attachmentAdapter.notifyDataSetChanged();
            questionData.setAttachments(attachments);
            questionData.setMandatory(false);
            if (!attachmentsByKey.containsKey(currentSlot)) {
                attachmentsByKey.put(currentSlot, currentAttachment);
            }
        } else {
            showToastMessage("Unable to fetch file.");
        }
    }

    /**
     * Wraps the question HTML in a page with a device-width viewport and a div that breaks long
     * words, then loads it with no base URL. A background of 0 makes the WebView transparent.
     */
    private void loadQuestionHtml(String data) {
        String myHTMLString = "<html><meta name='viewport' content='width=device-width,initial-scale=1.0'><body><div " +
                "style='overflow-wrap: break-word !important; width:100% !important;'>" + data
                + "</div></body></html>";

        wv_question.loadDataWithBaseURL(null, myHTMLString,
                "text/html", "UTF-8", null);

        wv_question.getSettings().setJavaScriptEnabled(true);
        wv_question.getSettings().setLoadWithOverviewMode(true);
        wv_question.getSettings().setUseWideViewPort(true);
        wv_question.getSettings().setDisplayZoomControls(true);
        wv_question.getSettings().setBuiltInZoomControls(true);
        wv_question.setBackgroundColor(0);
        wv_question.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After each page finishes, injected script sets the body text colour to black;
                // this relies on JavaScript being enabled above.
                wv_question.loadUrl("javascript:document.body.style.setProperty(\"color\", \"black\");");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loadUrl keeps tapped links inside this WebView.
                view.loadUrl(url);
                return true;
            }
        });
    }


    private void readArguments() {
        Bundle args = getArguments();
        if (args != null && args.containsKey("DATA")) {
            questionData = args.getParcelable("DATA");
        }

    }

    /**
     * The attachment row's visibility comes from a static flag on QuizDetailNewActivity. Question
     * type "2" shows the options; any other non-empty type shows the text answer and attachments;
     * a null or empty type shows an error toast.
     */
    private void populateViews() {
        rlAttachment.setVisibility(QuizDetailNewActivity.isAttachmentRequired ? View.VISIBLE : View.GONE);
        if (questionData != null) {
            String question = questionData.getQuestionContent();
            String answer = questionData.getRemarks();
            questionData.getOptionContent();
            questionData.getStudentAttachment();
            questionData.getOptionId();
            ArrayList<QuizDetailsModel.OptionData> _options = questionData.getOptionArray();
            String type = questionData.getQuestionTypeId();
            if (type != null && type.length() > 0) {
                if (type.equalsIgnoreCase("2")) {
                    recyclerView_objective.setVisibility(View.VISIBLE);
                    llSubjective.setVisibility(View.GONE);
                    tvAnswer.setVisibility(View.VISIBLE);
                    if (_options != null && _options.size() > 0) {
                        options.clear();
                        options.addAll(_options);
                        optionsAdapter.notifyDataSetChanged();
                    }
                } else {
                    recyclerView_objective.setVisibility(View.GONE);
                    llSubjective.setVisibility(View.VISIBLE);
                    tvAnswer.setVisibility(View.GONE);
                    et_answer.setText(answer == null ? "" : answer);
                    if (questionData.getAttachments() != null) {
                        // Rebuilds the list and the slot map from the saved attachments, keeping
                        // the first attachment per slot. Setting attachmentCount to size + 1 keeps
                        // the limit rule, so two saved attachments allow one more.
                        attachments.clear();
                        attachmentsByKey.clear();
                        attachments.addAll(questionData.getAttachments());
                        for (AttachmentData data : attachments) {
                            if (data.getParameter() != null && !attachmentsByKey.containsKey(data.getParameter())) {
                                attachmentsByKey.put(data.getParameter(), data);
                            }
                        }
                        attachmentCount = attachments.size() + 1;
                    }
                    attachmentAdapter.notifyDataSetChanged();
                }
            } else {
                showToastMessage(getString(R.string.an_error_occurred));
            }

            if (question != null && question.length() > 0) {
                // MathML goes to the MathJaxView inside its scroll view; anything else goes to the
                // WebView. Both paths prefix the text with "Q".
                if (question.contains("<math xmlns=")) {
                    mjv_question.setText("Q" + question);
                    wv_question.setVisibility(View.GONE);
                    nsv_question.setVisibility(View.VISIBLE);
                    mjv_question.setVisibility(View.VISIBLE);
                } else {
                    question = "Q" + question;
                    loadQuestionHtml(question);
                    wv_question.setVisibility(View.VISIBLE);
                    nsv_question.setVisibility(View.GONE);
                    mjv_question.setVisibility(View.GONE);
                }
            }
        }
    }
}
