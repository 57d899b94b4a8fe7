/*
 * Gives a student a full-screen dialog for attaching up to ten photos or files to a consolidated
 * quiz, uploads each item as soon as it is chosen, and submits automatically when a countdown
 * ends. When its view is created, it fetches the quiz details from the server, rebuilds the
 * attachment list from the student's saved attachment JSON, and starts the countdown from the time
 * passed in its arguments. Each new attachment gets a free slot number from one to ten. It then
 * goes through the camera and cropper or through the file picker, is stored in the list and map
 * under that slot, and is posted as multipart. A successful upload or delete reloads the quiz
 * details, so the list follows the server's copy. One progress dialog field is shared by every
 * request.
 */
package com.belbevo.asiaschool.elearning_module.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.elearning_module.activites.ConsolidateStudentQuizActivity;
import com.belbevo.asiaschool.elearning_module.adapter.AttachmentQuizAdapter;
import com.belbevo.asiaschool.elearning_module.domain.AttachmentData;
import com.belbevo.asiaschool.elearning_module.domain.QuizDetailsModel;
import com.belbevo.asiaschool.elearning_module.services.QuizService;
import com.belbevo.asiaschool.imagecrop.CropImage;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.CameraUtils;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.asiaschool.utils.filepicker.FileModel;
import com.belbevo.asiaschool.utils.filepicker.FilePickActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment must be created with arguments holding studentid, quizid, REMAINING_TIME,
 * ALL_TYPE_ATTACHMENTS and MAX_FILE_SIZE_MB, because onCreate reads the bundle from getArguments()
 * directly.
 */
public class AttachmentFragment extends DialogFragment {

    /**
     * The URI given to the camera as EXTRA_OUTPUT. After a successful capture the same URI is
     * handed to the cropper.
     */
    Uri photoUri;
    /**
     * imagePath starts as the camera's output file and is replaced by the cropped path. filePath
     * holds the result of compressing imagePath, and that result is what gets uploaded.
     */
    String fileName, imagePath, filePath, studentId, quizId;

    @BindView(R.id.addMoreBtn)
    Button addMoreBtn;
    @BindView(R.id.btnDismiss)
    Button btnDismiss;

    @BindView(R.id.imageAttachRecycler)
    RecyclerView imageAttachRecycler;

    @BindView(R.id.tvTime)
    TextView tvTime;

    /**
     * This same list instance is passed to the adapter in onCreateView. It must therefore be
     * changed in place (clear, add, addAll) and followed by notifyDataSetChanged, never
     * reassigned.
     */
    private List<AttachmentData> attachments = new ArrayList<>();

    /**
     * Maps a slot number "1" to "10" to its attachment. Its size drives the ten-item limit, and
     * its keys drive the free-slot search in assignCounter. The first attachment stored for a slot
     * keeps the key.
     */
    private LinkedHashMap<String, AttachmentData> attachmentMap = new LinkedHashMap<>();

    AttachmentQuizAdapter adapter;

    /**
     * Upper bound of the image_N keys that mergeAttachments looks for.
     */
    int maxAttachments = 10;

    /**
     * Slot number, as text, that the next picked or captured attachment will take. It stays "1"
     * until assignCounter finds another free slot.
     */
    String counter = "1";
    private String[] counterOptions = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};

    /**
     * Static, so every instance shares the value from the most recent onCreate. It is 0 when the
     * argument is missing, which lets only empty files pass the size check.
     */
    static int maxFileSizeMb;

    /**
     * When false, showUploadOptions limits the chooser to the camera.
     */
    boolean allTypeAttachments = false;

    /**
     * A new Handler is created for each delayed auto-submit. onDestroy removes only the latest
     * delayedRunnable from the latest handler.
     */
    Handler delayHandler;

    Activity activity;

    /**
     * Parses studentAttachment from quizDetailsModel as a JSON object whose keys image_1 to
     * image_10 each hold a nested JSON string with filename, servingUrl and content_type. Each key
     * found becomes an entry marked submitted and uploaded, with its number as the parameter, so
     * uploadAttachment never resends it. The result is a side effect on attachments and
     * attachmentMap; quizModel is returned unchanged. Example:
     * {"image_3":"{\"filename\":\"a.jpg\"}"} gives one entry with parameter "3" and filename
     * a.jpg.
     */
    private QuizDetailsModel mergeAttachments(QuizDetailsModel quizDetailsModel, QuizDetailsModel quizModel) {
        if (quizDetailsModel != null) {
            String studentAttachment = quizDetailsModel.getStudentAttachment();
            if (studentAttachment != null && studentAttachment.length() > 0) {

                List<AttachmentData> savedAttachments = new ArrayList<>();

                try {
                    // If the outer object or any nested string fails to parse, the catch swallows
                    // it. Since savedAttachments is added only after the loop, a single bad entry
                    // drops every entry parsed from this payload.
                    JSONObject attachmentJson = new JSONObject(studentAttachment);

                    // Keys are probed by number rather than iterated. Only image_1 to image_10 are
                    // read, and the list follows slot order, not JSON order.
                    for (int i = 1; i <= maxAttachments; i++) {
                        if (attachmentJson.has("image_" + i)) {
                            String attachStr = attachmentJson.getString("image_" + i);
                            AttachmentData attachment = new AttachmentData();
                            attachment.setParameter("" + i);
                            attachment.setSubmitted(true);
                            attachment.setUploaded(true);
                            JSONObject fileJson = new JSONObject(attachStr);
                            if (fileJson.has("filename")) {
                                attachment.setFilename(fileJson.getString("filename"));
                            }
                            if (fileJson.has("servingUrl")) {
                                attachment.setImageStoragePath(fileJson.getString("servingUrl"));
                            }
                            if (fileJson.has("content_type")) {
                                attachment.setContentType(fileJson.getString("content_type"));
                            }
                            savedAttachments.add(attachment);
                        }
                    }
                    attachments.addAll(savedAttachments);
                    // Walks the whole list, not just the new entries. It skips keys already
                    // present, so an earlier entry for a slot keeps its place in the map.
                    for (AttachmentData attachment : attachments) {
                        if (null != attachment.getParameter() && !attachmentMap.containsKey(attachment.getParameter())) {
                            attachmentMap.put(attachment.getParameter(), attachment);
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }
        return quizModel;
    }

    /**
     * handleUploadOption compares the tapped item's text with these labels, so the wording here
     * and there must match.
     */
    CharSequence[] photoOnlyOptions = {"Take Photo", "Cancel"};
    /**
     * showUploadOptions replaces this array with photoOnlyOptions when only photos are allowed.
     * Nothing restores the three-item array afterwards.
     */
    CharSequence[] uploadOptions = {"Take Photo", "Files", "Cancel"};

    /**
     * Dispatches on the text of the tapped item rather than its index, which lets the same code
     * serve both option arrays. The camera path uses request code 1 and needs camera permission;
     * without it the tap does nothing. The file picker uses request code 0 and receives the
     * allowed extensions under the "Suffix" extra.
     */
    private void handleUploadOption(DialogInterface dialogInterface, int which) {
        if (uploadOptions[which].equals("Take Photo")) {
            if (CameraUtils.isPermissionGranted(activity)) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File file = CameraUtils.createMediaFile(1, activity);
                if (file != null) {
                    // The capture result carries no data when EXTRA_OUTPUT is set, so the path is
                    // kept here for onActivityResult. If createMediaFile returns null, imagePath
                    // keeps its previous value.
                    imagePath = file.getAbsolutePath();
                }
                // This name is temporary; handleCapturedImage replaces it with the last segment of
                // the final image path.
                fileName = CameraUtils.folderName + ".jpg";
                photoUri = CameraUtils.getFileUri(activity, file);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, 1);
            }

        } else if (uploadOptions[which].equals("Files")) {
            Intent intent = new Intent(activity, FilePickActivity.class);
            intent.putExtra("Suffix", CameraUtils.documentExtensions);
            startActivityForResult(intent, 0);
        } else if (uploadOptions[which].equals("Cancel")) {
            dialogInterface.dismiss();
        }
    }

    /**
     * Opens the chooser first, then asks the host activity to restart its total-time updater.
     */
    @OnClick
    void addMoreImages() {
        showUploadOptions();
        clearActivityState();
    }

    /**
     * Posts one file as a multipart part named after its slot, together with studentid, quizid,
     * counter (the same slot) and is_auto_submit "false", through saveConsolidateQuizDetails. If
     * the reply's msg equals "success" (ignoring case), it reloads the quiz details. The reload
     * clears the list and rebuilds it from the server, replacing this local entry.
     */
    private void uploadAttachment(AttachmentData attachmentData) {

        String path = attachmentData.getImageStoragePath();
        if (!new File(path).exists()) {
            showToast("Unable to fetch file.");
            return;
        }
        File file = new File(path);

        // Entries rebuilt by mergeAttachments are flagged submitted and uploaded, so only locally
        // added entries get past this guard.
        if (!file.exists() || counter == null || attachmentData.isSubmitted() || attachmentData.isUploaded()) return;

        // A slot of "4" names the part "4" and also sends counter "4". A null parameter becomes
        // the text "null".
        String attachmentName = "" + attachmentData.getParameter();

        List<MultipartBody.Part> attachments = new ArrayList<>();
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData(attachmentName, attachmentData.getFilename(), requestBody);
        attachments.add(part);

        // A null or empty quizId is sent as an empty quizid field.
        String qId = quizId != null && quizId.length() > 0 ? quizId : "";
        Map<String, RequestBody> fields = new HashMap<>();
        RequestBody smsnumber = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(studentId));
        RequestBody qid = RequestBody.create(MediaType.parse("text/plain"), qId);
        RequestBody counterBody = RequestBody.create(MediaType.parse("text/plain"), attachmentName);
        RequestBody autoSubmit = RequestBody.create(MediaType.parse("text/plain"), "false");
        fields.put("studentid", smsnumber);
        fields.put("quizid", qid);
        fields.put("counter", counterBody);
        fields.put("is_auto_submit", autoSubmit);

        Call<String> call = QuizService.getAltQuizApi().saveConsolidateQuizDetails(fields, attachments);

        // The progress dialog opens before the network check, so the offline branch has to hide it
        // again.
        showProgress(activity, "Uploading Your Attachment...");

        if (call != null) {
            if (!AppUtil.isNetworkAvailable(activity)) {
                hideProgress();
                showToast("Internet Unavailable!");
                return;
            }
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    System.out.println("::: Request: " + call.request().body());
                    hideProgress();
                    // A null body, a body without msg, or unparsable JSON only hides the progress
                    // dialog; no message is shown to the user.
                    if (response.body() != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.has("msg")) {
                                String message = jsonObject.getString("msg");
                                if (message.equalsIgnoreCase("success")) {
                                    showToast(message);
                                    // loadQuizDetails opens its own progress dialog. hideProgress
                                    // above has already cleared the field, so a new dialog with
                                    // the loading text is built.
                                    loadQuizDetails();
                                } else {
                                    showToast("File Uploading Failed!");
                                }
                                hideProgress();
                            }
                        } catch (Exception e) {
                            hideProgress();
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    hideProgress();
                    showToast("An error occurred. ");
                }
            });
        } else {
            hideProgress();
            showToast("An error occurred. ");
        }
    }

    /**
     * Empties the list and map and notifies the adapter first, so stale rows disappear before the
     * merge. Both ends of the Rx chain run on the main thread, so mergeAttachments changes the
     * adapter's list on the UI thread. The map step passes the same model as both arguments.
     * onNext triggers the final refresh, and an error leaves the list as emptied above.
     */
    private void loadAttachments(QuizDetailsModel quizModel) {
        attachments.clear();
        attachmentMap.clear();
        adapter.notifyDataSetChanged();
        Observable.just(quizModel)
                .map(model -> mergeAttachments(quizModel, model))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object model) {
                        refreshList((QuizDetailsModel) model);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    private void refreshList(QuizDetailsModel quizModel) {
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * REMAINING_TIME is in milliseconds: the timer compares it with 1000 and divides it by 1000 to
     * get seconds. Missing boolean and int arguments read as false and 0.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        studentId = bundle.getString("studentid");
        quizId = bundle.getString("quizid");
        remainingTime = bundle.getLong("REMAINING_TIME");
        allTypeAttachments = bundle.getBoolean("ALL_TYPE_ATTACHMENTS");
        maxFileSizeMb = bundle.getInt("MAX_FILE_SIZE_MB");
        Log.e("REMAINING_TIME", "" + remainingTime);
    }

    /**
     * A single dialog is shared by every request. hideProgress sets it to null so the next
     * showProgress builds a new one with its own message.
     */
    ProgressDialog progressDialog;

    protected void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * The message is applied only when a new dialog is built. If a dialog still exists, this call
     * just shows it again with its old text. A null context does nothing.
     */
    protected void showProgress(Context context, String message) {
        if (context != null) {

            if (null == progressDialog) {
                progressDialog = new ProgressDialog(context);
                progressDialog.setCancelable(false);
                progressDialog.setMessage(message);

            }

            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }

    /**
     * Binds the views, attaches the adapter to the shared list, wires row deletion, then loads the
     * quiz details and starts the timer. The adapter reports the row position as an Object, which
     * is cast to Integer for deleteAttachment.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.attachment_dialog_layout, container, false);
        ButterKnife.bind(this, v);
        // activity is set in onAttach, which runs before onCreateView, so it is available here.
        imageAttachRecycler.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new AttachmentQuizAdapter(activity, attachments);
        adapter.setListener(new AttachmentQuizAdapter.AttachmentListner() {
            @Override
            public void onSelect(Object position) {
                int pos = (Integer) position;
                deleteAttachment(pos);
                Log.e("Delete Position ", pos + "");
            }
        });
        imageAttachRecycler.setAdapter(adapter);
        loadQuizDetails();
        refreshTimer();
        return v;
    }

    /**
     * Submits at once; refreshTimer calls this when less than one second remained.
     */
    private void startTimer() {
        Log.e("<<<AUTO SUBMIT>>", ": Attachment Fragment startTimer() : " + remainingTime);
        submitAutoAnswer();
    }

    /**
     * Acts only when the host is ConsolidateStudentQuizActivity, where it restarts the host's
     * total-time updater.
     */
    private void clearActivityState() {
        if (activity != null) {
            if (activity instanceof ConsolidateStudentQuizActivity) {
                ((ConsolidateStudentQuizActivity) activity).startTotalTimeUpdater();
            }
        }
    }

    /**
     * A map size above 9 means all ten slots are taken. assignCounter runs before the dialog
     * opens, so counter is already set when the picker or camera result arrives.
     */
    private void showUploadOptions() {
        if (attachmentMap != null && attachmentMap.size() > 9) {
            showToast("You can't upload more than 10 attachments");
            return;
        }
        assignCounter();
        if (!allTypeAttachments) {
            uploadOptions = photoOnlyOptions;
        }
        AlertDialog.Builder uploadDialog = new AlertDialog.Builder(getActivity());
        uploadDialog.setTitle("Upload File/Photo!");
        uploadDialog.setItems(uploadOptions, (dialogInterface, which) -> handleUploadOption(dialogInterface, which));
        uploadDialog.show();
    }

    /**
     * Sets counter to the first of "1" to "10" that is not a key in attachmentMap. Example: keys
     * "1", "2" and "4" give counter "3". When the list or map is empty, counter keeps its previous
     * value, "1" at first. The outer loop repeats the same inner search on each pass, so the
     * result equals a single pass.
     */
    private void assignCounter() {
        if (attachments.size() > 0) {
            for (int i = 0; i < counterOptions.length; i++) {
                if (attachmentMap.size() > 0) {
                    for (String counter : counterOptions) {
                        if (!attachmentMap.containsKey(counter)) {
                            this.counter = counter;
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs after the crop step with the final imagePath. It derives the file name from the path's
     * last segment and compresses the image if needed into filePath. It then adds an entry under
     * the current counter, storing the MIME type taken from the uncompressed path, and uploads it.
     */
    private void handleCapturedImage() {
        String contentType = AppUtil.getMimeType(imagePath);
        File file = new File(imagePath);

        if (file.exists()) {
            fileName = imagePath.substring(imagePath.lastIndexOf("/") + 1);
            filePath = AppUtil.compressImageIfNeeded(activity, imagePath, false);
        } else {
            showToast("Unable to fetch file.");
            return;
        }
        AttachmentData attachment = new AttachmentData();
        attachment.setContentType(contentType);
        attachment.setFilename(fileName);
        attachment.setImageStoragePath(filePath);
        attachment.setParameter(counter);
        attachment.setUploaded(false);
        attachments.add(attachment);

        adapter.notifyDataSetChanged();

        // If the slot is already a key, the new entry is still added to the list but not to the
        // map.
        if (!attachmentMap.containsKey(counter)) {
            attachmentMap.put(counter, attachment);
        }
        // a missing processed image is skipped without a message
        if (!new File(filePath).exists()) {
            return;
        }
        uploadAttachment(attachment);
    }

    /**
     * Calls the same endpoint as an upload but with no file parts, an empty counter and
     * is_auto_submit "true". A reply whose msg equals "success" (ignoring case) only hides the
     * progress dialog. Unlike an upload, a null body here shows an error toast.
     */
    private void submitAutoAnswer() {
        // Progress opens before the network check; the offline branch hides it again.
        showProgress(activity, "Submitting your answer...");
        List<MultipartBody.Part> attachments = new ArrayList<>();
        String qId = quizId != null && quizId.length() > 0 ? quizId : "";
        Map<String, RequestBody> fields = new HashMap<>();
        RequestBody smsnumber = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(studentId));
        RequestBody qid = RequestBody.create(MediaType.parse("text/plain"), qId);
        RequestBody counterBody = RequestBody.create(MediaType.parse("text/plain"), "");
        RequestBody autoSubmit = RequestBody.create(MediaType.parse("text/plain"), "true");
        fields.put("studentid", smsnumber);
        fields.put("quizid", qid);
        fields.put("counter", counterBody);
        fields.put("is_auto_submit", autoSubmit);

        Call<String> call = QuizService.getAltQuizApi().saveConsolidateQuizDetails(fields, attachments);

        if (call != null) {
            if (!AppUtil.isNetworkAvailable(activity)) {
                hideProgress();
                showToast("Internet Unavailable!");
                return;
            }
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    System.out.println("::: Request: " + call.request().body());
                    hideProgress();
                    if (response.body() == null) {
                        showToast("An error occurred. ");
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.has("msg")) {
                                if (!jsonObject.getString("msg").equalsIgnoreCase("success")) {
                                    showToast("File Uploading Failed!");
                                }
                                hideProgress();
                            }
                        } catch (Exception e) {
                            hideProgress();
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    hideProgress();
                    showToast("An error occurred. ");
                }
            });
        } else {
            hideProgress();
            showToast("An error occurred. ");
        }
    }

    /**
     * Handles three results: the cropper's request code first, then the camera (1), then the file
     * picker (0). Any exception thrown in these branches is printed and dropped.
     */
    @RequiresApi
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {

            // Crop results are checked first. handleCapturedImage runs even when the crop is
            // cancelled or fails; imagePath then still points at the uncropped camera file.
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    if (result.getError() == null && result.getUri() != null) {
                        imagePath = result.getUri().getPath();
                        Log.e(">>>CROPPED<<<", "" + imagePath);
                    }
                }
                handleCapturedImage();
                return;
            }

            if (requestCode == 1) {
                if (resultCode == Activity.RESULT_OK) {
                    // Registers the photo with the media scanner, then starts the cropper with
                    // this fragment as the target, so the crop result returns to this method.
                    CameraUtils.scanMediaFile(activity, imagePath);
                    if (photoUri != null) {
                        CropImage.activity(photoUri).start(getContext(), this);
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    Toast.makeText(activity, "User cancelled image capture", Toast.LENGTH_SHORT).show();
                }
                return;
            }

            // A cancelled picker, or a result without selectedFile, does nothing.
            if (requestCode == 0 && resultCode == Activity.RESULT_OK
                    && data != null && data.hasExtra("selectedFile")) {
                FileModel fileModel = data.getParcelableExtra("selectedFile");
                if (fileModel == null) return;
                String fileName = AppUtil.getFileNameFromPath(fileModel.getPath());
                // These locals shadow the fields of the same names. The one called filePath holds
                // the MIME type and is stored as the content type.
                String filePath = AppUtil.getMimeType(String.valueOf(fileModel.getPath()));
                File file = new File(fileModel.getPath());
                // Bytes divided by 1024 twice gives MB as a double. Example: 3,145,728 bytes is
                // exactly 3.0 MB and passes a 3 MB limit; one byte more does not.
                double fileSize = file.length();
                fileSize = fileSize / 1024;
                fileSize = fileSize / 1024;

                System.out.println("File Size ==" + fileSize + "MB");
                if (fileSize <= maxFileSizeMb) {
                    AttachmentData attachment = new AttachmentData();
                    attachment.setContentType(filePath);
                    attachment.setFilename(fileName);
                    attachment.setImageStoragePath(fileModel.getPath());
                    attachment.setParameter(counter);
                    attachment.setUploaded(false);
                    attachments.add(attachment);

                    adapter.notifyDataSetChanged();

                    if (!attachmentMap.containsKey(counter)) {
                        attachmentMap.put(counter, attachment);
                    }

                    uploadAttachment(attachment);

                } else {
                    showToast("Can't upload this file ! Max size is " + maxFileSizeMb + " MB !");
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Milliseconds left, counted down by timerRunnable and replaced by updateRemainingTime.
     */
    long remainingTime;

    /**
     * Public hook that lets the host reload the list from the server.
     */
    public void refreshAttachments() {
        loadQuizDetails();
    }

    /**
     * True once the fragment is attached and tvTime has been bound in onCreateView.
     */
    public boolean isReady() {
        return isAdded() && tvTime != null;
    }

    public String getFragmentTag() {
        return AttachmentFragment.class.getSimpleName();
    }

    /**
     * Drops the progress dialog reference without dismissing it, so the next showProgress builds a
     * new one.
     */
    void onDialogDismissed() {
        progressDialog = null;
    }

    /**
     * Because scheduleTick clears pending ticks first, repeated calls do not stack countdown
     * chains. Each call below one second does, however, post its own auto-submit.
     */
    public void updateRemainingTime(long time) {
        this.remainingTime = time;
        refreshTimer();
    }

    /**
     * Under one second left means an auto-submit after 500 ms; otherwise the first tick runs after
     * one second.
     */
    public void refreshTimer() {
        if (remainingTime < 1000L) {
            delayHandler = new Handler();
            delayedRunnable = () -> {
                startTimer();
            };
            delayHandler.postDelayed(delayedRunnable, 500);
        } else {
            scheduleTick();
        }
    }

    private Runnable delayedRunnable;

    Handler tickHandler = new Handler();
    Handler submitHandler = new Handler();

    void scheduleTick() {
        // Clearing pending messages first keeps exactly one tick chain alive.
        tickHandler.removeCallbacksAndMessages(null);
        tickHandler.postDelayed(timerRunnable, 1000L);
    }

    /**
     * Each tick takes one second off, shows the remainder as HH:MM:SS and schedules the next tick.
     * Once the remainder is 1000 ms or less, it stops ticking and auto-submits after two seconds.
     * Example: 3,725,000 ms becomes 3,724,000 ms, which is 3724 s and shows 01:02:04. Hours are
     * taken mod 86400 s, so 90,000 s shows 01:00:00. With whole seconds the last value shown is
     * 00:00:02.
     */
    Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            if (remainingTime > 1000L) {
                remainingTime -= 1000L;
            }
            if (remainingTime > 1000L) {
                long remaining = remainingTime / 1000;
                tvTime.setText(String.format(Locale.getDefault(), "%02d", ((remaining % 86400) / 3600)) + ":"
                        + String.format(Locale.getDefault(), "%02d", (((remaining % 86400) % 3600) / 60)) + ":"
                        + String.format(Locale.getDefault(), "%02d", (((remaining % 86400) % 3600) % 60)));
                scheduleTick();
            } else {
                delayHandler = new Handler();
                delayedRunnable = () -> {
                    onTimerTick();
                };
                delayHandler.postDelayed(delayedRunnable, 2000);
            }
        }
    };

    /**
     * Called when the countdown ends; sends the auto-submit request.
     */
    private void onTimerTick() {
        Log.e("<<<AUTO SUBMIT>>", ": Attachment Fragment timeRunnable : " + remainingTime);
        submitAutoAnswer();
    }

    /**
     * Sends studentid, quizid and the token stored under "FirebaseToken" (empty if absent) to
     * getConsolidateQuizDetails. A non-empty question array leads to loadAttachments. An empty or
     * missing array, a null body, or a failure opens an info dialog whose positive button leaves
     * the host activity.
     */
    private void loadQuizDetails() {
        // Offline, an info dialog opens instead and no request or progress dialog starts.
        if (!AppUtil.isNetworkAvailable(activity)) {
            showInfoDialog(getString(R.string.noInternet));
            return;
        }

        showProgress(activity, "Loading please wait...");
        String fcmToken = PreferenceService.getInstance().getString("FirebaseToken");
        HashMap<String, String> params = new HashMap<>();
        params.put("studentid", String.valueOf(studentId));
        params.put("quizid", quizId);
        params.put("regid", fcmToken == null ? "" : fcmToken);
        Call<QuizDetailsModel> call = QuizService.createLoggingClient().getConsolidateQuizDetails(params);
        if (call != null) {
            call.enqueue(new Callback<QuizDetailsModel>() {
                @Override
                public void onResponse(Call<QuizDetailsModel> call, Response<QuizDetailsModel> response) {
                    System.out.println("::: Request: " + call.request().body());
                    hideProgress();
                    if (response.body() != null) {
                        QuizDetailsModel quizModel = response.body();
                        if (quizModel.getQuestionArray() != null) {
                            if (quizModel.getQuestionArray().size() > 0) {
                                loadAttachments(quizModel);
                            } else {
                                showInfoDialog(getString(R.string.no_questions_available));
                            }
                        } else {
                            String msg = quizModel.getMessage();
                            showInfoDialog(msg != null && msg.length() > 0 ? msg : getString(R.string.no_questions_available));
                        }
                    } else {
                        showInfoDialog(getString(R.string.no_data_available));
                    }
                }

                @Override
                public void onFailure(Call<QuizDetailsModel> call, Throwable t) {
                    hideProgress();
                    // Only a failure message equal to "timeout" (ignoring case) selects the
                    // time_out text; every other failure shows the generic error.
                    String message = t.getMessage() != null && t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ?
                            getString(R.string.time_out) : getString(R.string.an_error_occurred);
                    showInfoDialog(message);
                }
            });
        }
    }

    /**
     * A null or empty message falls back to no_data_available. The positive button dismisses the
     * dialog and backs out of the host activity; the negative button only dismisses it.
     */
    private void showInfoDialog(String message) {
        if (message == null || message.length() == 0) {
            message = getString(R.string.no_data_available);
        }
        String finalMessage = message;
        AppUtil.showConfirmDialog(activity, new Listeners.DialogListener() {
            @Override
            public void onPositiveClick(DialogInterface dialog) {
                dialog.dismiss();
                activity.onBackPressed();
            }

            @Override
            public void onNegativeClick(DialogInterface dialog) {
                dialog.dismiss();
            }
        }, finalMessage, false);
    }

    /**
     * pos must be a valid index into attachments, because its slot parameter is read before any
     * request is made. A reply whose msg contains "success" reloads the list from the server
     * instead of removing the row locally.
     */
    private void deleteAttachment(int pos) {
        showProgress(activity, "Processing your request");
        String counter = attachments.get(pos).getParameter();
        HashMap<String, String> params = new HashMap<>();
        params.put("studentid", studentId);
        params.put("quizid", quizId);
        params.put("counter", counter);
        Call<String> call = QuizService.getAltQuizApi().deleteConsolidateImage(params);
        if (call != null) {
            if (!AppUtil.isNetworkAvailable(activity)) {
                hideProgress();
                showToast("Internet Unavailable!");
                return;
            }
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    hideProgress();
                    if (response.body() != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.has("msg")) {
                                String message = jsonObject.getString("msg");
                                // Uses a case-sensitive contains rather than equals, so any msg
                                // that includes "success" counts as a deletion.
                                if (message.contains("success")) {
                                    showToast("File deletion successful");
                                    loadQuizDetails();
                                } else {
                                    // The server's text is shown only when it equals this fixed
                                    // sentence (ignoring case). Any other failure shows the fixed
                                    // sentence itself.
                                    if (message.equalsIgnoreCase("Something went wrong while submitting your attachment.")) {
                                        showToast(message);
                                    } else {
                                        showToast("Something went wrong while submitting your attachment.");
                                    }
                                    hideProgress();
                                }
                            }
                        } catch (Exception e) {
                            System.out.println("::::: Exception: " + e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    hideProgress();
                    showToast("An error occurred. ");
                }
            });
        } else {
            showToast("File Deletion failed!");
            hideProgress();
        }
    }

    /**
     * Caches the host activity used for dialogs, toasts, intents and network checks. Every later
     * method relies on it being set here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    /**
     * Builds a toast with the app's custom layout and typeface. If no LayoutInflater is returned,
     * no toast is shown.
     */
    protected void showToast(String message) {
        Toast toast = new Toast(activity);
        toast.setDuration(Toast.LENGTH_SHORT);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            View view = inflater.inflate(R.layout.layout_toast, null);
            TextView tv = (TextView) view.findViewById(R.id.tvMessage);
            tv.setTypeface(AppUtil.loadPoppinsRegularTypeface(activity));
            tv.setText(message);
            toast.setView(view);
            toast.show();
        }
    }

    /**
     * Restarts the host's total-time updater before closing the dialog.
     */
    @OnClick
    void btnDismissClick() {
        clearActivityState();
        dismiss();
    }

    /**
     * The dialog's window exists only once super.onStart has run, so the full-screen size is
     * applied afterwards.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    /**
     * Stops the countdown ticks and cancels the most recently posted delayed auto-submit, so
     * neither runs after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tickHandler != null) {
            tickHandler.removeCallbacksAndMessages(null);
            tickHandler = null;
        }
        if (delayHandler != null) {
            delayHandler.removeCallbacks(delayedRunnable);
        }
    }
}
