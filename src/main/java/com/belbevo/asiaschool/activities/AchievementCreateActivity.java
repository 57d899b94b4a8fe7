/*
 * Form for recording a student achievement, either for one student ("Individual") or for a student
 * group ("Group"). onCreate starts the loads on AchievementModel. The model answers through
 * onCommonAction, which tells result lists apart by the type of their first element and fills the
 * matching spinner, or through onCommonEvent on failure. Choosing a class in a dialog loads that
 * class's students, and a second dialog picks one of them. A picked file is read whole and
 * Base64-encoded. onDoneClick validates the form, maps each spinner position back to its list to
 * get the ids, and posts everything through AchievementService, closing with RESULT_OK on success.
 */
package com.belbevo.asiaschool.activities;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.StudentDataResponse;
import com.belbevo.asiaschool.domains.tables.Academic;
import com.belbevo.asiaschool.domains.tables.ClassesData;
import com.belbevo.asiaschool.domains.tables.DefaultModel;
import com.belbevo.asiaschool.domains.tables.GroupData;
import com.belbevo.asiaschool.model.AchievementModel;
import com.belbevo.asiaschool.services.AchievementService;
import com.belbevo.asiaschool.utils.CustomSpinnerAdapter;
import com.belbevo.asiaschool.utils.Listeners;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AchievementCreateActivity extends BaseActivity implements Listeners.CommonListener {
    /**
     * Created in onCreate before any load, with this activity passed in so results return through
     * the CommonListener callbacks.
     */
    private AchievementModel model;
    /**
     * Spinner positions index straight into these lists in onDoneClick, so each list must keep the
     * order of the names handed to its spinner adapter.
     */
    private List<Academic> academicList = new ArrayList<>();
    private List<DefaultModel> activityGroupList = new ArrayList<>();
    private List<DefaultModel> activityList = new ArrayList<>();
    private List<DefaultModel> activityLevelList = new ArrayList<>();
    private List<GroupData> groupDataList = new ArrayList<>();
    private List<ClassesData> classesDataList = new ArrayList<>();
    private List<StudentDataResponse.StudentData> studentList = new ArrayList<>();
    /**
     * Set only from the class dialog; its class id and id are passed to loadStudentList.
     */
    private ClassesData selectedClass;
    /**
     * Reset to null whenever the class changes; onDoneClick refuses an Individual save while it is
     * null.
     */
    private StudentDataResponse.StudentData selectedStudent;
    /**
     * The three attachment fields stay empty until a file is read; onDoneClick sends
     * attachData.length() > 0 as the flag that an attachment is present.
     */
    private String attachFileName = "";
    private String attachContentType = "";
    private String attachData = "";
    @BindView(R.id.tv_type) TextView tv_type;
    @BindView(R.id.tv_calender) TextView tv_calender;
    @BindView(R.id.tv_academic_year) TextView tv_academic_year;
    @BindView(R.id.tv_class) TextView tv_class;
    @BindView(R.id.tv_student_name) TextView tv_student_name;
    @BindView(R.id.tvSpinnerStudentName) TextView tvSpinnerStudentName;
    @BindView(R.id.tvSpinnerClassSection) TextView tvSpinnerClassSection;
    @BindView(R.id.tv_activity_group) TextView tv_activity_group;
    @BindView(R.id.tv_activity) TextView tv_activity;
    @BindView(R.id.tv_level) TextView tv_level;
    @BindView(R.id.tv_rank) TextView tv_rank;
    @BindView(R.id.tv_remark) TextView tv_remark;
    @BindView(R.id.tv_date) TextView tv_date;
    @BindView(R.id.tv_select_date) TextView tv_select_date;
    @BindView(R.id.tv_attachAlumni) TextView tv_attach;
    @BindView(R.id.tv_student_group) TextView tv_student_group;
    @BindView(R.id.tv_attachFileName) TextView tv_attachFileName;
    @BindView(R.id.sp_Type) Spinner sp_Type;
    @BindView(R.id.sp_academic_year) Spinner sp_academic_year;
    @BindView(R.id.sp_activity_group) Spinner sp_activity_group;
    @BindView(R.id.sp_activity) Spinner sp_activity;
    @BindView(R.id.sp_level) Spinner sp_level;
    @BindView(R.id.sp_student_group) Spinner sp_student_group;
    @BindView(R.id.et_rank) EditText et_rank;
    @BindView(R.id.et_remark) EditText et_remark;
    @BindView(R.id.iv_attachAlumni) ImageView iv_attach;
    @BindView(R.id.btn_save) Button btn_save;
    @BindView(R.id.ll_class) LinearLayout ll_class;
    @BindView(R.id.ll_student_group) LinearLayout ll_student_group;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achievement_create);
        ButterKnife.bind(this);
        styleToolbarEmpty();
        // Position 0 is Individual and 1 is Group; onDoneClick and the visibility toggle below
        // both rely on position 0 meaning Individual.
        sp_Type.setAdapter(new CustomSpinnerAdapter(this, new String[]{"Individual", "Group"}));
        sp_Type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Individual shows the class and student pickers and hides the group spinner;
                // Group does the reverse.
                ll_class.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                ll_student_group.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        model = new AchievementModel(this);
        model.loadUser(this);
        model.loadAcademicYear(this);
        model.loadClassesSections(this, "");
        model.loadGroupData(this, "");
        // onCommonAction expects these same three keys back as extraInfo to know which spinner a
        // DefaultModel list belongs to.
        model.loadDefaultModelData(this, "ACTIVITY_GROUP_ARRAY", "ACTIVITY_ARRAY", "ACTIVITY_LEVEL_ARRAY");
    }

    @Override
    public void onCommonEvent(Object extraInfo) {
        // A null extraInfo falls back to the generic error string.
        showCustomToast(extraInfo != null ? extraInfo.toString() : getString(R.string.an_error_occurred));
    }

    @Override
    public void onCommonAction(Object object, Object extraInfo) {
        // Non-list and empty results are ignored, so an empty answer leaves the earlier list and
        // spinner untouched; an empty list has no first element to classify anyway.
        if (!(object instanceof List) || ((List<?>) object).size() == 0) {
            return;
        }
        List<?> list = (List<?>) object;
        List<String> names = new ArrayList<>();
        // Only the first element's type picks the branch; the unchecked casts below take the whole
        // list to be of that type.
        if (list.get(0) instanceof Academic) {
            academicList = (List<Academic>) list;
            for (Academic academic : academicList) {
                names.add(academic.getAcademicYearName());
            }
            sp_academic_year.setAdapter(new CustomSpinnerAdapter(this, names));
        } else if (list.get(0) instanceof ClassesData) {
            // Classes get no spinner; they are offered in the dialog built by onClassSectionClick.
            classesDataList = (List<ClassesData>) list;
        } else if (list.get(0) instanceof GroupData) {
            groupDataList = (List<GroupData>) list;
            for (GroupData groupData : groupDataList) {
                names.add(groupData.getGroupName());
            }
            sp_student_group.setAdapter(new CustomSpinnerAdapter(this, names));
        } else if (list.get(0) instanceof StudentDataResponse.StudentData) {
            // Consumed by the student dialog in onStudentClick.
            studentList = (List<StudentDataResponse.StudentData>) list;
        } else if (list.get(0) instanceof DefaultModel) {
            List<DefaultModel> defaultModels = (List<DefaultModel>) list;
            for (DefaultModel defaultModel : defaultModels) {
                names.add(defaultModel.getName());
            }
            // String.valueOf turns a null extraInfo into "null", which matches no key, so that
            // list fills no spinner. Matching ignores case.
            if ("ACTIVITY_GROUP_ARRAY".equalsIgnoreCase(String.valueOf(extraInfo))) {
                activityGroupList = defaultModels;
                sp_activity_group.setAdapter(new CustomSpinnerAdapter(this, names));
            } else if ("ACTIVITY_ARRAY".equalsIgnoreCase(String.valueOf(extraInfo))) {
                activityList = defaultModels;
                sp_activity.setAdapter(new CustomSpinnerAdapter(this, names));
            } else if ("ACTIVITY_LEVEL_ARRAY".equalsIgnoreCase(String.valueOf(extraInfo))) {
                activityLevelList = defaultModels;
                sp_level.setAdapter(new CustomSpinnerAdapter(this, names));
            }
        }
    }

    public void selectDateCal() {
        // Writes the picked date into tv_calender, in the same format as selectDate.
        pickDate(tv_calender);
    }

    public void selectDate() {
        // onDoneClick sends the text of tv_select_date as the achievement date, so this is the
        // picker that feeds the upload.
        pickDate(tv_select_date);
    }

    /**
     * Opens on today's date and writes the choice as dd-MM-yyyy. DatePicker months are 0-based, so
     * month index 0 is written as "01".
     */
    private void pickDate(final TextView textView) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                textView.setText(String.format(Locale.ENGLISH, "%02d-%02d-%04d", dayOfMonth, month + 1, year));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    public void onClassSectionClick() {
        // Built from whatever classesDataList holds, so the dialog is empty until the classes load
        // has answered.
        final String[] items = new String[classesDataList.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = classesDataList.get(i).getFullName();
        }
        new AlertDialog.Builder(this).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The student, the student list and the student label are cleared first, so a
                // student of the previous class can't be saved. If the new class returns no
                // students, onCommonAction ignores the empty list and the list stays empty.
                selectedClass = classesDataList.get(which);
                selectedStudent = null;
                studentList = new ArrayList<>();
                tvSpinnerClassSection.setText(items[which]);
                tvSpinnerStudentName.setText("");
                // The students arrive later through the StudentData branch of onCommonAction.
                model.loadStudentList(AchievementCreateActivity.this, selectedClass.getClassId(), String.valueOf(selectedClass.getId()), "");
            }
        }).show();
    }

    public void onStudentClick() {
        // Empty until a class has been chosen and its students have loaded.
        final String[] items = new String[studentList.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = studentList.get(i).getName();
        }
        new AlertDialog.Builder(this).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectedStudent = studentList.get(which);
                tvSpinnerStudentName.setText(items[which]);
            }
        }).show();
    }

    public void onAttachClick() {
        // Any MIME type may be picked. Request code 1 is the one onActivityResult checks.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled picker, and a result without a URI are all ignored.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            // try-with-resources closes the stream. If openInputStream returns null, the loop
            // doesn't run and the encoded data is the Base64 of zero bytes, an empty string.
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // Copies in 8192-byte chunks. The whole file is held in memory and then grows by
                // about 4/3 when encoded.
                byte[] buffer = new byte[8192];
                int read;
                while (in != null && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                // NO_WRAP keeps line breaks out of the encoded payload.
                attachData = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
                // A null MIME type or path segment becomes "", so the fields sent to the server
                // are never null.
                attachContentType = getContentResolver().getType(uri) != null ? getContentResolver().getType(uri) : "";
                attachFileName = uri.getLastPathSegment() != null ? uri.getLastPathSegment() : "";
                tv_attachFileName.setText(attachFileName);
            } catch (Exception e) {
                showCustomToast(getString(R.string.an_error_occurred));
            }
        }
    }

    public void onDoneClick() {
        boolean isIndividual = sp_Type.getSelectedItemPosition() == 0;
        String date = tv_select_date.getText().toString();
        // && binds tighter than ||, so the missing-student check applies only to Individual while
        // the other checks always apply. getSelectedItemPosition returns -1 when a spinner has no
        // items, for example when its list never loaded.
        if (isIndividual && selectedStudent == null || date.length() == 0
                || sp_academic_year.getSelectedItemPosition() < 0 || sp_activity.getSelectedItemPosition() < 0
                || sp_level.getSelectedItemPosition() < 0) {
            showCustomToast(getString(R.string.an_error_occurred));
            return;
        }
        // Each selected position indexes the list whose names built that spinner's adapter.
        String academicYearId = String.valueOf(academicList.get(sp_academic_year.getSelectedItemPosition()).getAcademicYearId());
        String levelId = String.valueOf(activityLevelList.get(sp_level.getSelectedItemPosition()).getId());
        String activityId = String.valueOf(activityList.get(sp_activity.getSelectedItemPosition()).getId());
        // A group id is sent only in Group mode with a selected group; otherwise "".
        String groupId = !isIndividual && sp_student_group.getSelectedItemPosition() >= 0
                ? String.valueOf(groupDataList.get(sp_student_group.getSelectedItemPosition()).getGroupId()) : "";
        // Cannot be null here in Individual mode, because of the check above.
        String studentId = isIndividual ? selectedStudent.getStudentId() : "";
        // An empty employee id is sent if the model has no user loaded.
        String employeeId = model.getUser() != null ? String.valueOf(model.getUser().getEmployeeid()) : "";
        showLoading(this);
        Call<String> call = AchievementService.getShortTimeoutApi().uploadAchievement(attachFileName, attachContentType, attachData.length() > 0,
                et_remark.getText().toString(), et_rank.getText().toString(), academicYearId, levelId, groupId, "", activityId,
                studentId, employeeId, date, attachData);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                hideLoading();
                // Only a successful HTTP response closes the form; the body is not inspected.
                if (response.isSuccessful()) {
                    // Hands RESULT_OK to whichever activity started this one for a result.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showCustomToast(getString(R.string.an_error_occurred));
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                handleError(t, AchievementCreateActivity.this);
            }
        });
    }
}
