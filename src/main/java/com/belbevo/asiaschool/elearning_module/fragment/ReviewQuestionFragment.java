/*
 * Shows one quiz question for review in a full-screen dialog, filled from a question model read
 * from the "DATA" argument. onCreateView binds the views, reads the argument, builds the option
 * and attachment adapters, sets fonts, fills the views and then starts watching the answer field;
 * the adapters must exist before populateQuestion notifies them. Question type "2" shows the
 * option list, and any other non-empty type shows a free-text answer plus an attachment list.
 * Answer text and attachment edits are written back into the same model, which is then marked
 * unsaved. Photos come from the camera (request 1) or the gallery (request 2) and are tagged with
 * the first free slot key of "1", "2" and "3".
 */
package com.belbevo.asiaschool.elearning_module.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.elearning_module.activites.ReviewActivity;
import com.belbevo.asiaschool.elearning_module.adapter.AttachmentQuizAdapter;
import com.belbevo.asiaschool.elearning_module.adapter.QuizOptionsAdapter;
import com.belbevo.asiaschool.elearning_module.domain.AttachmentData;
import com.belbevo.asiaschool.elearning_module.domain.QuizDetailsModel;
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

/**
 * The options adapter reports taps through Listeners.ItemClickListener, so onItemClick and
 * onItemLongClick receive them here.
 */
public class ReviewQuestionFragment extends DialogFragment implements Listeners.ItemClickListener {
  @BindView(R.id.tvTime)
  TextView tvTime;
  @BindView(R.id.markImage)
  ImageView markImage;
  @BindView(R.id.tvMarksText)
  TextView tvMarksText;
  @BindView(R.id.tvMarks)
  TextView tvMarks;
  @BindView(R.id.btnCancel)
  Button btnCancel;
  @BindView(R.id.btnSave)
  Button btnSave;
  @BindView(R.id.recyclerView_objective)
  RecyclerView recyclerView_objective;
  @BindView(R.id.llSubjective)
  LinearLayout llSubjective;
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
  /**
   * Set only from the "DATA" argument, so it stays null when that argument is absent, and
   * populateQuestion then leaves the views unfilled.
   */
  QuizDetailsModel.QuizQuestionData quizQuestion;
  private Context ctx;
  /**
   * Absolute path of the file the camera is told to write into. It is set before the capture
   * starts and read back in addCapturedPhoto.
   */
  private String cameraImagePath;
  private String filePath;
  private String fileName;
  private String mimeType;
  private QuizOptionsAdapter optionsAdapter;
  private AttachmentQuizAdapter attachmentAdapter;

  private List<QuizDetailsModel.OptionData> options = new ArrayList<>();
  /**
   * Kept at one more than the number of attachments: 1 for an empty list, and size + 1 after
   * populateQuestion. onAttach refuses once it exceeds 3. For example, 3 attachments give 4, which
   * shows the three-image toast.
   */
  private int attachmentCount = 1;
  public ReviewQuestionFragment() {
  }

    /**
     * This is the same list instance the attachment adapter displays, and it is also set on the
     * model after each addition or plain removal.
     */
    private ArrayList<AttachmentData> attachments = new ArrayList<>();
    private AttachmentData attachment;
    /**
     * Maps each slot key to the first attachment that took it, in insertion order. chooseFreeSlot
     * reads its keys to find an unused slot.
     */
    private LinkedHashMap<String,AttachmentData> attachmentsByKey = new LinkedHashMap<>();
    /**
     * These are the only slot keys chooseFreeSlot can hand out.
     */
    private String[] slotKeys = new String[]{"1","2","3"};
    /**
     * Slot given to the next added attachment. It is changed only by chooseFreeSlot, so it keeps
     * its last value when every key is taken.
     */
    private String currentSlot = "1";
    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }

  @Nullable
  @Override
  public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.quiz_review_sepcific_qa_dialog, container);
    ButterKnife.bind(this, view);
    final Window window = getDialog().getWindow();
    // Asks for the soft keyboard to be shown when the dialog window gets focus.
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    // The order matters. The argument must be loaded and the adapters created before
    // populateQuestion uses them. The text watcher is added last, so the saved remarks placed in
    // et_answer by populateQuestion are not sent back through saveAnswer.
    loadArguments();
    setupAdapters();
        applyTypeface();
    populateQuestion();
    observeAnswerChanges();
    return view;
  }

  /**
   * The picker opens only when fewer than three attachments exist and
   * AppUtil.hasCameraStoragePermission returns true; otherwise nothing happens here.
   */
  @OnClick(R.id.iv_attachAlumni)
    public void onAttach() {
        if (attachmentCount > 3) {
            showToast(ctx, getString(R.string.three_image_only));
        } else {
            if (AppUtil.hasCameraStoragePermission(ctx)) {
                showPhotoPicker();
            }
        }
    }

    /**
     * Request code 2 is the gallery pick and 1 is the camera capture, matching
     * onPhotoOptionSelected. Any exception raised while adding the file is caught and printed, so
     * the dialog stays open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        try {
            if (requestCode == 2) {
                if (resultCode == Activity.RESULT_OK) {
                    if (intent != null) {
                        Uri uri = intent.getData();
                        // With a non-null uri, addAttachment resolves the path from the uri and
                        // ignores the empty string.
                        addAttachment(uri, "");
                    }
                }
            } else if (requestCode == 1) {
                if (resultCode == Activity.RESULT_OK) {
                    // The captured file is scanned into the media store before it is read from
                    // cameraImagePath, because EXTRA_OUTPUT makes the camera write there rather
                    // than return data in the intent.
                    CameraUtils.scanMediaFile(ctx, cameraImagePath);
                    addCapturedPhoto();
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    Toast.makeText(ctx,
                            "User cancelled image capture", Toast.LENGTH_SHORT)
                            .show();
                }
            }
        } catch (Exception e ){
            e.printStackTrace();
        }
    }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.ctx = context;
  }

  /**
   * Any tap on an option marks the question unsaved. The first argument is cast to boolean, so the
   * adapter must pass a Boolean.
   */
  @Override
  public void onItemClick(Object selectedAnswer, Object questionObj) {
    Boolean isRemoving = (boolean)selectedAnswer;
    quizQuestion.setSaved(false);
  }

  public void applyTypeface(){
        // The cast requires the host context to be an Activity.
        Typeface regular = AppUtil.loadPoppinsRegularTypeface((Activity) ctx);

        et_answer.setTypeface(regular);
        tv_attach.setTypeface(regular);
        tvAnswer.setTypeface(regular);
    }

  private void loadArguments() {
    Bundle arguments = getArguments();
    if(arguments != null && arguments.containsKey("DATA")) {
      quizQuestion = arguments.getParcelable("DATA") ;
      Log.e("","");
    }
  }

  private void populateQuestion() {
    // Whether the attachment area shows depends on a static flag in ReviewActivity, not on the
    // question itself.
    rlAttachment.setVisibility(ReviewActivity.attachmentRequired ? View.VISIBLE : View.GONE);

    if (this.quizQuestion != null) {
      String question = quizQuestion.getQuestionContent();
      String answer = quizQuestion.getRemarks();
      quizQuestion.getMarks();
      quizQuestion.getCorrectAnswerId();
      quizQuestion.getOptionTime();
      ArrayList<QuizDetailsModel.OptionData> options = quizQuestion.getOptionArray();
      String questionTypeId = quizQuestion.getQuestionTypeId();

      // A null or empty type shows an error toast, but the question text below is still rendered.
      if (questionTypeId != null && questionTypeId.length() > 0) {
        if (questionTypeId.equalsIgnoreCase("2")) {
          recyclerView_objective.setVisibility(View.VISIBLE);
          llSubjective.setVisibility(View.GONE);
          tvAnswer.setVisibility(View.VISIBLE);
          // Null or empty options leave the previous list untouched. Otherwise the shared list is
          // refilled in place, so the adapter sees the new items.
          if (options != null && options.size() > 0) {
            this.options.clear();
            this.options.addAll(options);
            optionsAdapter.notifyDataSetChanged();
          }
        } else {
          recyclerView_objective.setVisibility(View.GONE);
          llSubjective.setVisibility(View.VISIBLE);
          tvAnswer.setVisibility(View.GONE);
          et_answer.setText((answer == null) ? "" : answer);
            // Both collections are rebuilt from the model. When several attachments share a slot
            // key, only the first is mapped. The count becomes size + 1, so 2 stored attachments
            // give 3 and still allow one more.
            if (quizQuestion.getAttachments() != null) {
                attachments.clear();
                attachmentsByKey.clear();
              attachments.addAll(quizQuestion.getAttachments());
              for (AttachmentData attachment : attachments) {
                  if (attachment.getParameter() != null && !attachmentsByKey.containsKey(attachment.getParameter())) {
                      attachmentsByKey.put(attachment.getParameter(), attachment);
                  }
              }
              attachmentCount = attachments.size() + 1;
          }
          // The adapter is notified even when the model has no attachments, which keeps the view
          // in step with the list.
          attachmentAdapter.notifyDataSetChanged();
        }
      } else {
        showToast(ctx, getString(R.string.an_error_occurred));
      }
      if (question != null && question.length() > 0) {
        // Content containing MathML goes to the MathJaxView inside the scroll view. Everything
        // else is wrapped and loaded into the WebView.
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
   * Both adapters hold the same list instances as the fields, so in-place changes appear after
   * notifyDataSetChanged. Attachment removals come back as a position.
   */
  private void setupAdapters() {
    optionsAdapter = new QuizOptionsAdapter(ctx, options);
    optionsAdapter.setItemClickListener(this);
    recyclerView_objective.setAdapter(optionsAdapter);
    recyclerView_objective.setLayoutManager(new LinearLayoutManager(ctx));

      attachmentAdapter = new AttachmentQuizAdapter(ctx, attachments);
      attachmentAdapter.setListener(o -> removeAttachment(o));
      rv_Attach.setAdapter(attachmentAdapter);
      rv_Attach.setLayoutManager(new LinearLayoutManager(ctx));
  }

  /**
   * This relies on cameraImagePath having been set in onPhotoOptionSelected. The new attachment
   * takes currentSlot, is flagged unsynced, and is mapped only if that slot is still free.
   */
  private void addCapturedPhoto() {
      mimeType = AppUtil.getMimeType(cameraImagePath);
      if (new File(cameraImagePath).exists()) {
          // The name is the part after the last "/". For "/a/b/IMG.jpg" this gives "IMG.jpg".
          fileName = cameraImagePath.substring(cameraImagePath.lastIndexOf("/") + 1);
          filePath = AppUtil.buildCacheFilePath(ctx, cameraImagePath, false);
          attachment = new AttachmentData();
          attachment.setContentType(mimeType);
          attachment.setFilename(fileName);
          attachment.setImageStoragePath(filePath);
          attachment.setParameter(currentSlot);
          attachment.setSynced(false);
          attachments.add(attachment);
          attachmentCount++;
          attachmentAdapter.notifyDataSetChanged();
          this.quizQuestion.setAttachments(attachments);
          quizQuestion.setSaved(false);
          if (!attachmentsByKey.containsKey(currentSlot)) {
              attachmentsByKey.put(currentSlot, attachment);
          }
      } else {
          showToast(ctx, "Unable to fetch file.");
      }
  }

    /**
     * Debouncing by one second means only the text present after a one-second pause reaches
     * saveAnswer. Typing "abc" quickly therefore produces a single save of "abc". Results are
     * delivered on the main thread, where the model is updated.
     */
    private void observeAnswerChanges() {
        createAnswerObservable()
                .debounce(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object value) {
                        saveAnswer((String)value);
                    }

                    private void saveAnswer(String answer) {
                        // Only type "1" answers are stored, and nothing happens once the host
                        // activity is destroyed. The cast requires the host to be a
                        // ReviewActivity.
                        if (!((ReviewActivity)ctx).isDestroyed()&& quizQuestion.getQuestionTypeId().equalsIgnoreCase("1")) {
                            // The comparison trims both values and ignores case. With stored
                            // remarks "yes" and typed "Yes ", nothing changes and the question
                            // stays saved.
                            if (quizQuestion.getRemarks() == null || !quizQuestion.getRemarks().trim().equalsIgnoreCase(answer.trim())) {
                                quizQuestion.setRemarks(answer);
                                quizQuestion.setSaved(false);
                            }
                            if (answer.length() == 0) {
                                quizQuestion.getAttachments();
                            }
                        }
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
     * The subject emits only while the question type is "1", and each emission is the full current
     * text. It has no replay, so only changes made after observeAnswerChanges subscribes are seen.
     */
    private Observable<String> createAnswerObservable() {
        PublishSubject<String> subject = PublishSubject.create();
        et_answer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Using a Subject, push new events to the stream each time
                // a change to the editable text is made
                if (quizQuestion.getQuestionTypeId().equalsIgnoreCase("1")) {
                    System.out.println(":::: " + s.toString() + " : For question: " + quizQuestion.getQuestionContent());
                    subject.onNext(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return subject;
    }

  private void showPhotoPicker() {

      // The slot is picked before the chooser opens, so whichever result comes back uses it.
      chooseFreeSlot();
      final CharSequence[] items = {"Take Photo", "Choose from Gallery", "Cancel"};
      AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
      builder.setTitle("Add Photo!");
      builder.setItems(items, (dialog, item) -> {
          onPhotoOptionSelected(items, dialog, item);
      });
      builder.show();
  }

    /**
     * Options are matched by their label text, so the labels here must equal those built in
     * showPhotoPicker.
     */
    private void onPhotoOptionSelected(CharSequence[] items, DialogInterface dialog, int item) {
      if (items[item].equals("Take Photo")) {
          if (CameraUtils.hasCamera(ctx)) {
              Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
              File photoFile = CameraUtils.createMediaFile(1, ctx);
              if (photoFile != null) {
                  cameraImagePath = photoFile.getAbsolutePath();
              }
              // This name is replaced by addCapturedPhoto, which takes the name from
              // cameraImagePath.
              fileName = CameraUtils.folderName + ".jpg";
              Uri fileUri = CameraUtils.getFileUri(ctx, photoFile);
              // EXTRA_OUTPUT tells the camera to write the full image to this uri. This is why the
              // result intent carries no image, and the capture is read back from cameraImagePath.
              captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
              startActivityForResult(captureIntent, 1);
          }
      } else if (items[item].equals("Choose from Gallery")) {
          Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
          startActivityForResult(pickIntent, 2);
      } else if (items[item].equals("Cancel")) {
          dialog.dismiss();
      }
    }

    /**
     * The first key of "1", "2", "3" missing from the map is chosen. With "1" and "3" taken, the
     * slot becomes "2". If the map is empty or full, currentSlot is left as it was.
     */
    private void chooseFreeSlot() {
      if (attachmentsByKey.size() > 0) {
          for (String slot : slotKeys) {
              if (!attachmentsByKey.containsKey(slot)) {
                  currentSlot = slot;
                  return;
              }
          }
      }
    }

    /**
     * With no uri, the path is the given folder joined to this.fileName. For example, "/dir" and
     * "a.jpg" give "/dir/a.jpg". Only an existing file is added; otherwise a toast is shown.
     */
    private void addAttachment(Uri uri, String fileName) {
        String selectedPath = fileName;
        if (uri != null) {
            selectedPath = AppUtil.getRealPathFromUri((Activity) ctx, uri);
        } else {
            selectedPath += "/" + this.fileName;
        }
        if (selectedPath != null && new File(selectedPath).exists()) {
            mimeType = AppUtil.getMimeType(selectedPath);
            this.fileName = selectedPath.substring(selectedPath.lastIndexOf("/") + 1);
            filePath = AppUtil.buildCacheFilePath(ctx, selectedPath, false);
            attachment = new AttachmentData();
            attachment.setContentType(mimeType);
            attachment.setFilename(this.fileName);
            attachment.setImageStoragePath(filePath);
            attachment.setParameter(currentSlot);
            attachment.setSynced(false);
            attachments.add(attachment);
            attachmentCount++;
            attachmentAdapter.notifyDataSetChanged();
            this.quizQuestion.setAttachments(attachments);
            quizQuestion.setSaved(false);
            if (!attachmentsByKey.containsKey(currentSlot)) {
                attachmentsByKey.put(currentSlot, attachment);
            }
        } else {
            showToast(ctx, "Unable to fetch file.");
        }
    }

    /**
     * The tag is the adapter position. An uploaded attachment, or one on a submitted question,
     * stays in the list flagged deleted and unsynced, so attachmentCount does not drop and it
     * still counts toward the limit. Otherwise it is removed outright. Either way its slot key is
     * freed for chooseFreeSlot.
     */
    private void removeAttachment(Object tag) {
        int position = (int) tag;
        AttachmentData attachment = attachments.get(position);
        if (attachment.isUploaded() || quizQuestion.isSubmitted()) {
            attachment.setDeleted(true);
            attachment.setSynced(false);
            quizQuestion.setSaved(false);
        } else {
            attachments.remove(attachment);
            attachmentCount--;
            quizQuestion.setSaved(false);
            this.quizQuestion.setAttachments(attachments);
        }
        if (attachment.getParameter() != null) {
            if (attachmentsByKey.containsKey(attachment.getParameter())) {
                attachmentsByKey.remove(attachment.getParameter());
            }
        }
        attachmentAdapter.notifyDataSetChanged();
    }

    protected void showToast(Context ctx, String message) {
    Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onItemLongClick(Object index, Object value) {
  }
  /**
   * The full-screen size is applied again once the dialog is shown.
   */
  @Override
  public void onStart() {
    super.onStart();
    // Keeps the dialog full screen
    Dialog dialog = getDialog();
    if (dialog != null) {
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setLayout(width, height);
    }
  }

  private void loadQuestionHtml(String questionHtml) {
    // The fragment is wrapped in a viewport meta tag and a full-width div with forced word wrap
    // and white text, which is readable on the transparent background set below.
    String text="<html><meta name='viewport' content='width=device-width,initial-scale=1.0'>" +
            "<body><div style='overflow-wrap: break-word !important; width:100% !important;" +
            "color:white !important;" +
            "'>" + questionHtml + "</div></body></html>";

    wv_question.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null);
    wv_question.getSettings().setJavaScriptEnabled(true);
    wv_question.getSettings().setLoadWithOverviewMode(true);
    wv_question.getSettings().setUseWideViewPort(true);
    wv_question.getSettings().setDisplayZoomControls(true);
    wv_question.getSettings().setBuiltInZoomControls(true);
    wv_question.setBackgroundColor(Color.TRANSPARENT);
    wv_question.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageCommitVisible(WebView view, String url) {
        super.onPageCommitVisible(view, url);
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
      }
    });
  }
}
