/*
 * Sections come from the local database and fill the first spinner. Choosing one requests the
 * teacher's subjects for that section from the server and fills the second spinner. Submit sends
 * the chosen section, its class, the subject and the typed fields to the homework service. A
 * successful reply goes to the host activity with the request type set through setData. The
 * section and subject lists run parallel to the spinner rows, so a spinner position indexes its
 * list directly.
 */
package com.belbevo.asiaschool.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.domains.EmployeeSubjects;
import com.belbevo.asiaschool.domains.tables.ClassesData;
import com.belbevo.asiaschool.services.HomeworkService;
import com.belbevo.asiaschool.utils.CustomSpinnerAdapter;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.asiaschool.utils.calender.MyCalendarNew;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** New homework for one of the teacher's sections and a subject they teach there, given and due on days picked in the calendar. */
public class HomeworkCreateNewFragment extends Fragment implements DatabaseOperations.LocalDatabase {

    private Spinner sp_section;
    private Spinner sp_subject;
    private EditText et_title;
    private EditText et_date;
    private EditText et_deadline;
    private EditText et_description;

    /**
     * Set by setData and sent in the create request next to the logged-in employee id, which is
     * read from preferences instead.
     */
    private String employeeId = "";
    /**
     * Passed back to the activity as the action key, together with the response body.
     */
    private String requestType = "";
    private final List<ClassesData> sections = new ArrayList<>();
    private final List<EmployeeSubjects.EmployeeSubjectsData> subjects = new ArrayList<>();
    /**
     * The latest subjects request. Callbacks from older requests fail the identity check against
     * it and are dropped, so a slow reply for an earlier section cannot replace the current list.
     */
    private Call<EmployeeSubjects> subjectsCall;

    public static HomeworkCreateNewFragment newInstance() {
        return new HomeworkCreateNewFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homework_create_new, container, false);
        sp_section = view.findViewById(R.id.sp_section);
        sp_subject = view.findViewById(R.id.sp_subject);
        et_title = view.findViewById(R.id.et_title);
        et_date = view.findViewById(R.id.et_date);
        et_deadline = view.findViewById(R.id.et_deadline);
        et_description = view.findViewById(R.id.et_description);
        // MyCalendarNew is given the field to fill; the other arguments are passed as they stand.
        et_date.setOnClickListener(v -> new MyCalendarNew(getActivity(), et_date, false, 1));
        et_deadline.setOnClickListener(v -> new MyCalendarNew(getActivity(), et_deadline, false, 1));
        sp_section.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // The position matches the sections list, because the spinner adapter is built
                // from that list in the same order.
                loadSubjects(String.valueOf(sections.get(position).getId()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        view.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createHomework();
            }
        });
        // Results arrive in onDataLoaded; the key "EMPLOYEE_SECTIONS" comes back there as
        // tableKey.
        DatabaseOperations.loadData(this, R.string.getEmployeeSections, "EMPLOYEE_SECTIONS");
        return view;
    }

    @Override
    public void onDataLoaded(List<?> list, Object tableKey) {
        // A null or empty result, or one arriving after the fragment detached, keeps the earlier
        // sections and spinner; tableKey is not checked.
        if (!isAdded() || list == null || list.isEmpty()) return;
        sections.clear();
        // Unchecked cast: the loaded list must hold ClassesData.
        sections.addAll((List<ClassesData>) list);
        List<String> names = new ArrayList<>();
        for (ClassesData section : sections) names.add(section.getFullName());
        sp_section.setAdapter(new CustomSpinnerAdapter(getActivity(), names));
    }

    /** The subjects the teacher teaches in the section. */
    private void loadSubjects(String sectionId) {
        Map<String, String> params = new HashMap<>();
        // The id is stored as an int in preferences and sent as text; for example, 42 becomes
        // "42".
        params.put("employeeid", String.valueOf(PreferenceService.getInstance().getInt("EmployeeId")));
        params.put("sectionid", sectionId);
        // Cleared before the request, so a submit while it is pending finds no subjects and stops
        // with an error rather than using the previous section's subject.
        subjects.clear();
        subjectsCall = HomeworkService.createHomeworkServiceApi().getEmployeeSubjects(params);
        subjectsCall.enqueue(new Callback<EmployeeSubjects>() {
            @Override
            public void onResponse(@NonNull Call<EmployeeSubjects> call, @NonNull Response<EmployeeSubjects> response) {
                if (!isAdded() || call != subjectsCall) return;
                subjects.clear();
                // A null body or subject list leaves an empty subject spinner, which makes submit
                // stop with an error.
                if (response.body() != null && response.body().getSubjects() != null) {
                    subjects.addAll(response.body().getSubjects());
                }
                List<String> names = new ArrayList<>();
                for (EmployeeSubjects.EmployeeSubjectsData subject : subjects) names.add(subject.getSubjectName());
                sp_subject.setAdapter(new CustomSpinnerAdapter(getActivity(), names));
            }

            @Override
            public void onFailure(@NonNull Call<EmployeeSubjects> call, @NonNull Throwable t) {
                // Failures from stale requests, or after the fragment detached, stay silent.
                if (isAdded() && call == subjectsCall) Toast.makeText(getActivity(), R.string.an_error_occurred, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Only the employee id and request type are kept. Call it before submit, or both are sent as
     * empty strings.
     */
    public void setData(String employeeId, int classId, String requestType) {
        this.employeeId = employeeId;
        this.requestType = requestType;
    }

    public void clearForm() {
        // The views exist only after onCreateView, so an earlier call does nothing. The spinners
        // are not reset.
        if (et_title == null) return;
        et_title.setText("");
        et_date.setText("");
        et_deadline.setText("");
        et_description.setText("");
    }

    private void createHomework() {
        // Guards the lookups below: with no items a spinner reports position -1, and get(-1) would
        // throw.
        if (sections.isEmpty() || subjects.isEmpty()) {
            Toast.makeText(getActivity(), R.string.an_error_occurred, Toast.LENGTH_SHORT).show();
            return;
        }
        // The spinner position indexes the parallel list built when its adapter was set.
        ClassesData section = sections.get(sp_section.getSelectedItemPosition());
        // Sends class id, section id and subject id first, then title, date, deadline and
        // description. Date and deadline go as the text the calendar put in the fields, with no
        // check here.
        HomeworkService.createHomeworkServiceApi().createHomework(section.getClassId(), String.valueOf(section.getId()),
                subjects.get(sp_subject.getSelectedItemPosition()).getSubjectId(), "",
                et_title.getText().toString(), et_date.getText().toString(), et_deadline.getText().toString(),
                et_description.getText().toString(), "", "", employeeId, String.valueOf(PreferenceService.getInstance().getInt("EmployeeId")), "", "")
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                        // The reply can arrive after the fragment has left its activity.
                        if (getActivity() == null) return;
                        // On success the activity must implement Listeners.CommonListener, or the
                        // cast throws. It receives requestType and the raw body.
                        if (response.isSuccessful()) {
                            ((Listeners.CommonListener) getActivity()).onCommonAction(requestType, response.body());
                        } else {
                            Toast.makeText(getActivity(), R.string.an_error_occurred, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                        if (getActivity() == null) return;
                        Toast.makeText(getActivity(), R.string.an_error_occurred, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
