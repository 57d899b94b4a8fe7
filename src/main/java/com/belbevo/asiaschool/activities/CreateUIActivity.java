/*
 * Screen for creating or updating a teacher's diary entry for a section and subject. onCreate
 * reads the intent extras and fills the spinners in one of two ways: with the single chapter,
 * topic and sub-topic of a saved entry, with the spinners locked, or with the chapters passed in.
 * setupSpinners binds each name list to an adapter. setupListeners then wires a cascade in which
 * choosing a chapter fetches its topics and choosing a topic fetches its sub-topics. The chosen
 * ids, the status code and the text values live in fields shared by the listeners and submitDiary,
 * which sends them and returns the result to the caller.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.SubTopicDetailDomain;
import com.belbevo.asiaschool.domains.SubTopicDetailDomain.SubTopicDetailModel;
import com.belbevo.asiaschool.domains.TopicDetailDomain;
import com.belbevo.asiaschool.domains.TopicDetailDomain.TopicDetailModel;
import com.belbevo.asiaschool.model.TeacherDiaryModel;
import com.belbevo.asiaschool.services.LessonTeacherDiaryService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.CustomSpinnerAdapter;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.asiaschool.utils.calender.MyCalendarNew;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class CreateUIActivity extends BaseActivity {
    /**
     * In create mode this list and chapterNames are filled in the same loop, so a chapter spinner
     * position indexes both.
     */
    ArrayList<TeacherDiaryModel.ChapterArrayParms> chapterArray=new ArrayList<>();
    /**
     * Rebuilt on each topic response with a placeholder at index 0 whose id is empty. When the
     * response carries a list, topicNames is rebuilt from these models in the same order, so
     * spinner positions match; subTopicModels follows the same pattern.
     */
    ArrayList<TopicDetailModel> topicModels=new ArrayList<>();
    ArrayList<SubTopicDetailModel> subTopicModels=new ArrayList<>();
    private List<String> chapterNames;
    private List<String> topicNames;
    private List<String> subTopicNames;
    private List<String> statusNames;
    private SpinnerAdapter chapterAdapter;
    private SpinnerAdapter topicAdapter;
    private SpinnerAdapter subTopicAdapter;
    private SpinnerAdapter statusAdapter;
    /**
     * status and statusCode change together: "1" means In Process and "2" Completed, and
     * statusCode minus one is the status spinner position.
     */
    String status = "In Process";
    /**
     * chapterId, topicId and subTopicId stay empty in edit mode because the listeners skip it, and
     * diaryId stays empty in create mode, so both cases send the same call with only these values
     * differing.
     */
    String chapterId = "", topicId = "", subTopicId = "", statusCode = "1", remark, coveragePercentage = "0", diaryId = "";
    String employeeId, sectionId, subjectId, date;
    boolean editMode = false;
    Spinner chapterSpinner;
    Spinner topicSpinner;
    Spinner subTopicSpinner;
    Spinner statusSpinner;
    EditText coverageEdit;
    EditText remarkEdit;
    TextView startDateView;
    Button submitButton;
    LinearLayout startDateLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_u_i);
        ButterKnife.bind(this);
       setToolbarTitle("Teacher's Diary");
        topicSpinner = (Spinner) this.findViewById(R.id.spinner_topic);
        startDateLayout = (LinearLayout) this.findViewById(R.id.llStartDate);
        startDateView = (TextView) this.findViewById(R.id.tvStartDate);
        coverageEdit = (EditText) this.findViewById(R.id.editCoveragePercentage);
        remarkEdit = (EditText) this.findViewById(R.id.editRemark);
        chapterSpinner = (Spinner) this.findViewById(R.id.spinner_chapter);
        subTopicSpinner = (Spinner) this.findViewById(R.id.spinner_sub_topic);
        statusSpinner = (Spinner) this.findViewById(R.id.spinner_status);
        submitButton = (Button) this.findViewById(R.id.btn_submit);
        chapterNames = new ArrayList<>();
        topicNames = new ArrayList<>();
        subTopicNames = new ArrayList<>();
        statusNames = new ArrayList<>();
        statusNames.add("In Process");
        statusNames.add("Completed");
        // The employee id is stored as an int in preferences and sent to the server as its decimal
        // string.
        employeeId = String.valueOf(PreferenceService.getInstance().getInt("EmployeeId"));
        if (getIntent() != null) {
            sectionId=getIntent().getStringExtra("sectionid");
            subjectId=getIntent().getStringExtra("subjectid");
            editMode = getIntent().getBooleanExtra("isEdit", false);
            // Both the flag and the serialized entry are needed for this branch. With the flag but
            // no entry, the create setup below runs, while editMode keeps its true value.
            if (editMode && getIntent().hasExtra("Object")) {
                // The spinners are locked because each holds only the saved entry's name and no
                // ids are loaded for them.
                chapterSpinner.setEnabled(false);
                chapterSpinner.setClickable(false);
                topicSpinner.setEnabled(false);
                topicSpinner.setClickable(false);
                subTopicSpinner.setEnabled(false);
                subTopicSpinner.setClickable(false);
                TeacherDiaryModel.TeacherDiaryModelParms model = (TeacherDiaryModel.TeacherDiaryModelParms) getIntent().getSerializableExtra("Object");
                chapterNames.add(model.getChapterName());
                // An empty topic name shows a hint instead; null or any other value is added as
                // given. Sub-topic names below follow the same rule.
                if (model.getTopicName() != null && model.getTopicName().equalsIgnoreCase("")) {
                    topicNames.add("Topics are not available");
                } else {
                    topicNames.add(model.getTopicName());
                }
                 if (model.getSubTopicName() != null && model.getSubTopicName().equalsIgnoreCase("")) {
                    subTopicNames.add("Sub topics are not available");
                } else {
                    subTopicNames.add(model.getSubTopicName());
                }
                 coverageEdit.setText(model.getCoveragePercent());
                 remarkEdit.setText(model.getRemark());
                 diaryId = model.getDiaryId();
                 status = model.getCoverageStatus();
                 // The saved code later picks the status spinner position in setupListeners and
                 // keeps the loaded coverage from being overwritten.
                 statusCode = model.getCoverageStatusId();
                 startDateView.setText(getIntent().getStringExtra("date"));
                 submitButton.setText("Update");
            } else {
                chapterSpinner.setEnabled(true);
                chapterSpinner.setClickable(true);
                topicSpinner.setEnabled(true);
                topicSpinner.setClickable(true);
                subTopicSpinner.setEnabled(true);
                subTopicSpinner.setClickable(true);
                submitButton.setText("Submit");
                // New entries default to today's date in dd-MM-yyyy form, and this text is what
                // submit later sends as the date.
                startDateView.setText(AppUtil.getCurrentDate("dd-MM-yyyy"));
                chapterArray = (ArrayList<TeacherDiaryModel.ChapterArrayParms>) getIntent().getSerializableExtra("Chapter_array");
                for (int i = 0; i < chapterArray.size(); i++) {
                    TeacherDiaryModel.ChapterArrayParms model = chapterArray.get(i);
                    chapterNames.add(model.getChapterName());
                }
            }
        }
        // Adapters must exist before the listeners run, since the loaders reattach topicAdapter
        // and subTopicAdapter.
        setupSpinners();
        setupListeners();
    }

    /**
     * Fetches the topics of one chapter when the network is available and otherwise does nothing.
     * A response rebuilds both topic lists; a failure only hides the loader and leaves the lists
     * as they were.
     */
    private void loadTopics(String chapterId) {
        if (AppUtil.isNetworkAvailable(this)) {
            showLoadingMessage(CreateUIActivity.this, "Loading...");
            LessonTeacherDiaryService.createLoggingClient().getTopicDetails(chapterId).enqueue(new retrofit2.Callback<TopicDetailDomain>() {
                @Override
                public void onFailure(Call<TopicDetailDomain> call, Throwable t) {
                    hideLoading();
                }

                @Override
                public void onResponse(Call<TopicDetailDomain> call, Response<TopicDetailDomain> response) {
                    hideLoading();
                    topicNames.clear();
                    topicModels.clear();
                    TopicDetailModel topicServerModel=new TopicDetailModel("Select Topic", "");
                    topicModels.add(0, topicServerModel);
                    if (response != null && response.body() != null ) {
                        TopicDetailDomain topic = response.body();
                        // The size check always passes here because of the placeholder added just
                        // above.
                        if (topic.getTopics() != null &&  topicModels.size() > 0) {
                            // The placeholder entry doubles as the empty-list hint
                            if(topic.getTopics().size() <= 0 ){
                                topicServerModel.setName("Topics are not available");
                            }
                            topicModels.addAll(topic.getTopics());
                            for (int i = 0; i < topicModels.size(); i++) {
                                TopicDetailModel topicServerModel1 = topicModels.get(i);
                                topicNames.add(topicServerModel1.getName());
                            }
                        }
                    }
                    // Reattaching the adapter built over topicNames makes the spinner reload the
                    // rebuilt list.
                    topicSpinner.setAdapter(topicAdapter);
                }
            });
        }
    }

    /**
     * Same flow as loadTopics, for the sub-topics of one topic, with a placeholder at index 0 of
     * both sub-topic lists.
     */
    private void loadSubTopics(String topicId) {
        if (AppUtil.isNetworkAvailable(this)) {
            showLoadingMessage(CreateUIActivity.this, "Loading...");
            LessonTeacherDiaryService.createLoggingClient().getSubTopicDetails(topicId).enqueue(new retrofit2.Callback<SubTopicDetailDomain>() {
                @Override
                public void onFailure(Call<SubTopicDetailDomain> call, Throwable t) {
                    hideLoading();
                }

                @Override
                public void onResponse(Call<SubTopicDetailDomain> call, Response<SubTopicDetailDomain> response) {
                    hideLoading();
                    subTopicNames.clear();
                    subTopicModels.clear();
                    SubTopicDetailModel subTopicServerModel=new SubTopicDetailModel("Select SubTopic", "");
                    subTopicModels.add(0, subTopicServerModel);
                    if (response != null && response.body() != null ) {
                        SubTopicDetailDomain subTopic = response.body();
                        if (subTopic.getSubtopics() != null && subTopicModels.size()>0) {
                            // An empty list turns the placeholder into the hint, which is then the
                            // only entry shown.
                            if(subTopic.getSubtopics().size() <= 0){
                                subTopicServerModel.setName("Sub topics are not available");
                            }
                            subTopicModels.addAll(subTopic.getSubtopics());
                            for (int i = 0; i < subTopicModels.size(); i++) {
                                SubTopicDetailModel subTopicServerModel1 = subTopicModels.get(i);
                                subTopicNames.add(subTopicServerModel1.getName());
                            }
                        }
                    }
                    subTopicSpinner.setAdapter(subTopicAdapter);
                }
            });
        }
    }

    /**
     * Attaches the selection handlers that drive the cascade and the status logic, plus the submit
     * and date click handlers.
     */
    private void setupListeners() {
        chapterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                // In edit mode chapterArray is empty, so the lookup is skipped; in create mode the
                // position maps straight into chapterArray.
                if (!editMode) {
                    TeacherDiaryModel.ChapterArrayParms model = chapterArray.get(position);
                    chapterId = model.getChapterId();
                    loadTopics(chapterId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        topicSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                if (!editMode) {
                    // Position 0 is the placeholder, so choosing it sets topicId to empty and
                    // still requests sub-topics for that empty id.
                    TopicDetailModel model = topicModels.get(position);
                    topicId = model.getTopicId();
                    loadSubTopics(topicId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        subTopicSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                if (!editMode) {
                    SubTopicDetailModel model = subTopicModels.get(position);
                    subTopicId = model.getTopicId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Example: a saved entry with code "2" opens at position 1, Completed, while a new entry
        // uses the default "1" and position 0.
        statusSpinner.setSelection(Integer.parseInt(statusCode)-1);
        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                status = statusNames.get(position);
                // keepCoverage is true only in edit mode when the chosen position matches the
                // current statusCode, as on the first selection of a saved entry, so the loaded
                // percentage survives. Because statusCode is overwritten below, later switches
                // compare against the last choice, not the saved one.
                boolean keepCoverage = editMode && String.valueOf(position + 1).equals(statusCode);
                // In Process resets coverage to 0 unless it is kept, and leaves the field
                // editable.
                if (status.equalsIgnoreCase("In Process")) {
                    statusCode = "1";
                    status = "In Process";
                    if (!keepCoverage) {
                        coverageEdit.setText("0");
                    }
                    coverageEdit.setEnabled(true);
                } else {
                    // Completed locks the field and sets it to 100 unless the saved value is kept.
                    coverageEdit.setEnabled(false);
                    statusCode = "2";
                    status = "Completed";
                    if (!keepCoverage) {
                        coverageEdit.setText("100");
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are read at click time, so the latest edits and the picked date are what
                // get sent.
                remark = remarkEdit.getText().toString().trim();
                coveragePercentage = coverageEdit.getText().toString().trim();
                date=startDateView.getText().toString();
                submitDiary();
            }
        });
        startDateLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showDatePicker(startDateView);
            }
        });
    }

    /**
     * Sends every diary field through the same update call for new and existing entries. Without
     * network it does nothing and shows no message.
     */
    private void submitDiary() {
        if (AppUtil.isNetworkAvailable(this)) {
            showLoadingMessage(CreateUIActivity.this, "Loading...");

            LessonTeacherDiaryService.lessonTeacherDiaryApiAlt().updateTeacherDiary(sectionId,subjectId,employeeId,chapterId,topicId,subTopicId,statusCode,date,coveragePercentage,remark, diaryId).enqueue(new retrofit2.Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    hideLoading();
                    showCustomToast("Unable to submit diary, please try again");
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    hideLoading();
                    // A null body only hides the loader, with no message shown.
                    if (response != null && response.body() != null ) {
                        String  result = response.body();
                        try {

                            // The body is parsed as JSON. Only a msg equal to "Update
                            // Successfully", ignoring case, counts as success; it returns remark,
                            // status and coverage to the caller with RESULT_OK and closes the
                            // screen. Any other msg is shown as it is, and a body that is not JSON
                            // or lacks msg gives the generic retry toast.
                            String message = new JSONObject(result).getString("msg");
                            if (message.equalsIgnoreCase("Update Successfully")) {
                                showCustomToast(message);
                                Intent returnIntent = new Intent();
                                returnIntent.putExtra("remark", remark);
                                returnIntent.putExtra("status", status);
                                returnIntent.putExtra("coveragePer", coveragePercentage);
                                setResult(RESULT_OK, returnIntent);
                                finish();
                            } else {
                                showCustomToast(message);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            showCustomToast("Unable to submit diary, please try again");
                        }
                    }
                }
            });
        }
    }


    /**
     * Each adapter is built over one of the name lists. The loaders refill those same list objects
     * and then reattach these adapters.
     */
    private void setupSpinners() {
        chapterAdapter = new CustomSpinnerAdapter(this, chapterNames);
        chapterSpinner.setAdapter(chapterAdapter);
        topicAdapter = new CustomSpinnerAdapter(this, topicNames);
        topicSpinner.setAdapter(topicAdapter);
        subTopicAdapter = new CustomSpinnerAdapter(this, subTopicNames);
        subTopicSpinner.setAdapter(subTopicAdapter);
        statusAdapter = new CustomSpinnerAdapter(this, statusNames);
        statusSpinner.setAdapter(statusAdapter);
    }

    /**
     * Opens MyCalendarNew on the given TextView. Its event callback shows a date error toast, and
     * its action callback does nothing.
     */
    public void showDatePicker(final TextView dateattend) {
        int px = 1;
        new MyCalendarNew(this, dateattend, true, px).setListener(new Listeners.CommonListener() {
            @Override
            public void onCommonEvent(Object o) {
                showCustomToast("date error");
            }

            @Override
            public void onCommonAction(Object o, Object o1) {

            }
        });
    }

}
