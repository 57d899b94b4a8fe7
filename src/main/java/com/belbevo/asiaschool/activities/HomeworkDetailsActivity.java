/*
 * Shows one student's homework submission to a teacher and lets the teacher review it. onCreate
 * reads the homework and student ids from the intent and fetches the submission, which fills two
 * horizontal lists: the student's attachments, and the teacher's correction attachments parsed
 * from a JSON string. Tapping a student image downloads it and opens the image editor.
 * onActivityResult uploads the edited file, tagged with the attachment's 1-based position, and
 * puts it into the correction list. The save card sends the typed remark with ischeck set to 1 and
 * closes the screen once the server replies with a message.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.TeacherHomeworkAttachmentAdapter;
import com.belbevo.asiaschool.domains.StudentHomeworkDetailModel;
import com.belbevo.asiaschool.domains.StudentHomeworkDetailModel.StudentHomeworkDetailData;
import com.belbevo.asiaschool.elearning_module.domain.AttachmentData;
import com.belbevo.asiaschool.photoeditor.EditImageActivity;
import com.belbevo.asiaschool.services.HomeworkService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeworkDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_Name)
    TextView tv_Name;
    @BindView(R.id.tv_TeacherReview)
    TextView tv_TeacherReview;
    @BindView(R.id.tv_Remark)
    TextView tv_Remark;
    @BindView(R.id.tv_Answer)
    TextView tv_Answer;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.tvStudentAnswer)
    TextView tvStudentAnswer;

    @BindView(R.id.rvAttachment)
    RecyclerView rvAttachment;

    @BindView(R.id.rvRemarkAttachment)
    RecyclerView rvRemarkAttachment;

    @BindView(R.id.cardViewSave)
    CardView cardViewSave;

    @BindView(R.id.edtRemark)
    EditText edtRemark;

    @BindView(R.id.llMAinLayout)
    LinearLayout llMAinLayout;

    /**
     * Set from the launching intent and sent as-is in every request; both stay empty strings when
     * the homeworkId extra is missing.
     */
    String homeworkId = "", studentId = "";

    /**
     * Student attachments, refilled on each successful load. Each entry's preview path is its
     * 1-based position, later used as the image id for editing, uploading and matching correction
     * attachments.
     */
    List<AttachmentData> attachments = new ArrayList<>();
    /**
     * Teacher correction attachments, parsed from the server JSON and then updated in place as
     * edited images come back from the editor.
     */
    List<AttachmentData> remarkAttachments = new ArrayList<>();

    TeacherHomeworkAttachmentAdapter attachmentAdapter,remarkAttachmentAdapter;
    MultipartBody.Part pendingImagePart;
    String downloadUrl = "";


    /**
     * Rebuilds remarkAttachments from the JSON object returned by getStaffCorrectionAttachment,
     * one AttachmentData per key, then refreshes the correction list.
     */
    private void parseRemarkAttachments(StudentHomeworkDetailData model){
        // Cleared first so that a reload replaces the entries instead of appending to them.
        remarkAttachments.clear();

        // Each key carries the attachment id after its first underscore
        try {
            String attachmentJson = model.getStaffCorrectionAttachment();

            JSONObject rootJobj = new JSONObject(attachmentJson);
            Iterator<String> keys = rootJobj.keys();

            while (keys.hasNext()) {
                JSONArray jsonArray = new JSONArray();

                String key = keys.next();
                // Only the second piece of the split is used: a key of image_3 gives preview path
                // 3, and a_b_c gives b.
                String key_parts[] = key.split("_");
                Object value = rootJobj.get(key);
                jsonArray.put(value);

                // The value is wrapped in a one-element array and read back as an object. This
                // throws JSONException when the value is not an object or lacks a field read
                // below, and the catch then ends parsing, keeping the entries already added.
                JSONObject jAttachData = jsonArray.getJSONObject(0);

                AttachmentData attachment = new AttachmentData();
                attachment.setPreviewPath(key_parts[1]);
                attachment.setFilename(jAttachData.getString("filename"));
                attachment.setContentType(jAttachData.getString("content_type"));
                attachment.setCreatedOn(jAttachData.getString("created_on"));
                attachment.setDownloadFilePath(jAttachData.getString("download_file_path"));
                attachment.setSaveFileName(jAttachData.getString("savefilename"));
                attachment.setServingUrl(jAttachData.getString("servingUrl"));
                attachment.setCloudFrontServingUrl(jAttachData.getString("cloud_front_serving_url"));

                remarkAttachments.add(attachment);
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after the catch as well, so the list shows whatever entries were added before a
        // failure.
        remarkAttachmentAdapter.notifyDataSetChanged();
    }

    /**
     * Downloads an attachment and opens it: images go to the image editor, anything else to
     * AppUtil.openFile. The server key is a JSON object rebuilt from the attachment's fields,
     * using the same names the correction JSON uses, and is placed in a /file query with
     * download=false.
     */
    private void openAttachment(AttachmentData model){
        JSONObject jSee = new JSONObject();

        try {
            jSee.put("filename",model.getFilename());
            jSee.put("content_type",model.getContentType());
            jSee.put("created_on",model.getCreatedOn());
            jSee.put("savefilename",model.getSaveFileName());
            jSee.put("download_file_path",model.getDownloadFilePath());
            jSee.put("servingUrl",model.getServingUrl());
            jSee.put("cloud_front_serving_url",model.getCloudFrontServingUrl());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        downloadUrl = "/file?key="+jSee.toString()+"&download=false";


        String fileName = model.getFilename();

        // Failure arrives through onCommonEvent. Success arrives through onCommonAction, whose
        // first argument is cast to the local file path.
        AppUtil.fetchFile(this, downloadUrl, false, false, new Listeners.CommonListener() {
            @Override
            public void onCommonEvent(Object o) {
                showCustomToast("Please try again");
            }

            @Override
            public void onCommonAction(Object o, Object o2) {
                String path = (String) o;

                // The test is a case-sensitive substring match on the name, so photo.JPG goes to
                // openFile, while a.png.pdf goes to the editor.
                if (fileName.contains(".jpg") || fileName.contains(".jpeg") || fileName.contains(".png")) {
                    Intent imageeditonIntent = new Intent(HomeworkDetailsActivity.this, EditImageActivity.class);
                    imageeditonIntent.putExtra("IMAGE_PATH_TO_EDIT", path);
                    // The preview path must parse as an integer. loadHomeworkDetails numbers
                    // attachments from 1, so the third attachment is passed as 3.
                    imageeditonIntent.putExtra("IMAGE_ID_TO_EDIT", Integer.valueOf(model.getPreviewPath()));

                    startActivityForResult(imageeditonIntent, 121);
                } else {
                    AppUtil.openFile(HomeworkDetailsActivity.this, fileName, path);
                }
            }
        });

    }

    /**
     * Posts to checkStudentHomework in one of two modes. With isImage set, it sends the ids, the
     * counter and imagePart. Otherwise it sends the trimmed remark with ischeck set to 1 and drops
     * any image part. The reply must be JSON with a msg field, which is shown as a toast; a
     * missing body or a missing msg shows the generic error instead.
     */
    private void submitHomework(boolean isImage, String counter, MultipartBody.Part imagePart){
        if(isNetworkConnected()){
            showLoadingMessage(this,getString(R.string.upload_your_file));

            HashMap<String, RequestBody> map = new HashMap<>();

            HomeworkService.HomeworkServiceApi service ;

            if(isImage){
                map.put("homeworkid", RequestBody.create(MediaType.parse("text/plain"), homeworkId));
                map.put("studentid", RequestBody.create(MediaType.parse("text/plain"), studentId));
                map.put("counter", RequestBody.create(MediaType.parse("text/plain"), counter));

                service = HomeworkService.createHomeworkServiceApiSecondary();
            }else{
                map.put("homeworkid", RequestBody.create(MediaType.parse("text/plain"), homeworkId));
                map.put("studentid", RequestBody.create(MediaType.parse("text/plain"), studentId));
                map.put("remarks", RequestBody.create(MediaType.parse("text/plain"), edtRemark.getText().toString().trim()));
                map.put("ischeck", RequestBody.create(MediaType.parse("text/plain"), "1"));

                service = HomeworkService.createHomeworkServiceApiSecondary();
                imagePart = null;
            }


            service.checkStudentHomework(map,imagePart).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    hideLoading();
                    if(response.body() != null){
                        try{
                            JSONObject jRes = new JSONObject(response.body());

                            String msg = jRes.getString("msg");

                            showCustomToast(msg);

                            // Only the remark save closes the screen; an image upload leaves it
                            // open.
                            if(!isImage){
                                finish();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            showCustomToast(getString(R.string.an_error_occurred));
                        }
                    }else{
                        showCustomToast(getString(R.string.an_error_occurred));
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    hideLoading();

                    showCustomToast(t.getMessage());
                }
            });
        }else{
            showNoInternetToast(getString(R.string.no__internet_available));
        }
    }

    /**
     * Fills the answer, title and remark from the model; a null field leaves the view's current
     * text. A null model shows the no-data message and hides the main layout.
     */
    private void showHomeworkDetails(StudentHomeworkDetailData model){

        if(model != null){
            tv_no_data.setVisibility(View.GONE);
            llMAinLayout.setVisibility(View.VISIBLE);

            if(model.getDescription()!=null){
                tvStudentAnswer.setText(model.getDescription());
            }
            if(model.getAssignmentName()!=null){
                tv_Name.setText(model.getAssignmentName());
            }

            if(model.getRemarks()!=null){
                // Pre-filling the editable remark means that saving without edits resends the
                // existing remark.
                edtRemark.setText(model.getRemarks());
            }

        }else{
            tv_no_data.setVisibility(View.VISIBLE);
            tv_no_data.setText(getString(R.string.no_data_available));

            llMAinLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the two horizontal lists. Tapping a student attachment goes through openAttachment.
     * Tapping a correction attachment shows its serving URL full screen; after an edit, that URL
     * is the local edited path set in onActivityResult.
     */
    private void setupAttachmentLists(){

        attachmentAdapter = new TeacherHomeworkAttachmentAdapter(this, attachments, new Listeners.ItemClickListener() {
            @Override
            public void onItemClick(Object o, Object o2) {
                if (o != null) {
                    AttachmentData model = (AttachmentData) o;

                    openAttachment(model);
                }
            }

            @Override
            public void onItemLongClick(Object o, Object o2) {
            }
        });
        rvAttachment.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        rvAttachment.setAdapter(attachmentAdapter);


        remarkAttachmentAdapter = new TeacherHomeworkAttachmentAdapter(this, remarkAttachments, new Listeners.ItemClickListener() {
            @Override
            public void onItemClick(Object o, Object o2) {
                if (o != null) {
                    AttachmentData model = (AttachmentData) o;

                    AppUtil.showFullImageDialog(model.getServingUrl(),HomeworkDetailsActivity.this);
                }
            }

            @Override
            public void onItemLongClick(Object o, Object o2) {
            }
        });
        rvRemarkAttachment.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        rvRemarkAttachment.setAdapter(remarkAttachmentAdapter);
    }


    private void readIntentExtras(){
        Intent intent = getIntent();
        // studentid is read only when homeworkId is present. Both names match the extras that
        // HomeworkStudentList puts.
        if(intent != null && intent.hasExtra("homeworkId")){

            studentId = intent.getStringExtra("studentid");
            homeworkId = intent.getStringExtra("homeworkId");
        }
    }

    private void applyTypefaces(){
        tv_Name.setTypeface(AppUtil.getPoppinsBoldTypeface(this));
        tv_no_data.setTypeface(AppUtil.getPoppinsBoldTypeface(this));
        tv_Answer.setTypeface(AppUtil.getPoppinsBoldTypeface(this));
        tv_TeacherReview.setTypeface(AppUtil.getPoppinsBoldTypeface(this));
        tv_Remark.setTypeface(AppUtil.getPoppinsBoldTypeface(this));

        // LinkMovementMethod lets links in the answer and remark text respond to taps.
        tvStudentAnswer.setMovementMethod(LinkMovementMethod.getInstance());
        edtRemark.setMovementMethod(LinkMovementMethod.getInstance());
    }
    /**
     * Fetches the submission with isteacher set to 1 and fills both lists and the text views. The
     * success handler notifies both adapters, which setupAttachmentLists creates later in
     * onCreate. With Retrofit's default main-thread callbacks, the handler cannot run before
     * onCreate returns.
     */
    private void loadHomeworkDetails(){
        if(isConnectionFast()){
            showLoadingMessage(this,"Getting Homework data");

            HashMap<String,String> query = new HashMap<>();
            query.put("homeworkid",homeworkId);
            query.put("studentid",studentId);
            query.put("isteacher","1");
            HomeworkService.createHomeworkServiceApi().getSubmitHomeworkDetails(query).enqueue(new Callback<StudentHomeworkDetailModel>() {
                @Override
                public void onResponse(Call<StudentHomeworkDetailModel> call, Response<StudentHomeworkDetailModel> response) {
                    hideLoading();
                    if(response.isSuccessful()){
                        if(response.body() != null){
                            if(response.body().getStudentHomeworkDetails() != null){
                                StudentHomeworkDetailData model = response.body().getStudentHomeworkDetails();
                                attachments.clear();

                                for (int iIndex = 0; iIndex < model.getAttachments().size(); iIndex++) {
                                    AttachmentData model2 = model.getAttachments().get(iIndex);

                                    // Numbering is 1-based: the attachment at index 0 gets preview
                                    // path 1.
                                    model2.setPreviewPath(iIndex + 1 + "");

                                    attachments.add(model2);
                                }

                                parseRemarkAttachments(model);

                                attachmentAdapter.notifyDataSetChanged();


                                showHomeworkDetails(model);
                            }else{
                                showCustomToast(getString(R.string.no_data_available));
                            }
                        }else{
                            showCustomToast(getString(R.string.no_data_available));
                        }
                    }else{
                        showCustomToast(getString(R.string.an_error_occurred));
                    }
                }

                @Override
                public void onFailure(Call<StudentHomeworkDetailModel> call, Throwable t) {
                    hideLoading();
                    String message = getString(R.string.an_error_occurred);

                    // Only a failure whose message equals timeout, ignoring case, gets the
                    // time-out text.
                    if (t.getMessage() != null && t != null && t.getMessage().equalsIgnoreCase("timeout")) {
                        message = getString(R.string.time_out);
                    }
                    showCustomToast(message);
                }
            });
        }else{
            // When isConnectionFast returns false, no request is made and the no-data view shows
            // the no-internet text.
            showNoInternetToast(getString(R.string.noInternet));
            tv_no_data.setVisibility(View.VISIBLE);
            tv_no_data.setText(getString(R.string.noInternet));

            llMAinLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Handles the editor's result for request 121. The edited path becomes the serving URL of the
     * student attachment whose preview path equals the returned id. That same object replaces the
     * correction entry with that preview path, or is appended, and the file is uploaded. For id 2
     * with correction preview paths 1 and 2, index 1 is replaced and the part is named image_2
     * with counter 2. An id no attachment has, such as the default -1, changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 121) {
            if (resultCode == RESULT_OK && data != null) {
                String path = data.getStringExtra("edited_image_path");
                data.getStringExtra("edited_file_name");
                int imageId = data.getIntExtra("previous_image_id", -1);

                if (attachments.size() > 0) {
                    // Stays true when no remark attachment has this id, so the edited image is appended
                    boolean changeIsNotPossible = true;
                    for (int i = 0; i < attachments.size(); i++) {
                        if (attachments.get(i).getPreviewPath().equalsIgnoreCase(String.valueOf(imageId))) {
                            AttachmentData model = attachments.get(i);
                            // The object is shared, so after this the student entry and the
                            // correction entry both hold the local edited path.
                            model.setServingUrl(path);

                            for (int k = 0; k < remarkAttachments.size(); k++) {
                                if (remarkAttachments.get(k).getPreviewPath().equalsIgnoreCase(String.valueOf(imageId))) {
                                    remarkAttachments.remove(k);
                                    remarkAttachments.add(k, model);
                                    changeIsNotPossible = false;
                                    break;
                                }else{
                                    changeIsNotPossible = true;
                                }
                            }


                            File file = new File(model.getServingUrl());

                            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

                            // MultipartBody.Part is used to send also the actual file name
                            pendingImagePart = MultipartBody.Part.createFormData("image_"+imageId, model.getFilename(), requestFile);

                            // The upload's reply only shows a toast and does not touch either
                            // list.
                            submitHomework(true,String.valueOf(imageId),pendingImagePart);

                            if(changeIsNotPossible){
                                remarkAttachments.add(model);
                            }

                            remarkAttachmentAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Views are bound before any is touched, and the ids are read before loadHomeworkDetails sends
     * them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_details);
        ButterKnife.bind(this);
        readIntentExtras();
        applyTypefaces();
        setToolbarChildTitle("Homework Details");
        loadHomeworkDetails();
        setupAttachmentLists();

        cardViewSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty counter with no part makes this the remark-only submission.
                submitHomework(false,"",null);
            }
        });
    }
}
