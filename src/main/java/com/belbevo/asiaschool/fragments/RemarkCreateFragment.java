/*
 * Collects and posts a daily remark about one student. At creation it fills in today's date and
 * asks the local database three times: once for the teacher's sections and once for each of two
 * kinds of remark data. Each answer lands in onDataLoaded, which sorts it by element type into the
 * matching list and spinner. Choosing a section fetches that section's students over Retrofit.
 * createRemark maps each spinner position back through these parallel lists to ids, so every list
 * must keep its spinner's order.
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
import com.belbevo.asiaschool.domains.StudentDataResponse;
import com.belbevo.asiaschool.domains.tables.ClassesData;
import com.belbevo.asiaschool.domains.tables.Remark;
import com.belbevo.asiaschool.services.OtherService;
import com.belbevo.asiaschool.services.RemarkService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.CustomSpinnerAdapter;
import com.belbevo.asiaschool.utils.PreferenceService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** A daily remark on a student of one of the teacher's sections: category, positive or negative, date and text. */
public class RemarkCreateFragment extends Fragment implements DatabaseOperations.LocalDatabase {

    private Spinner sp_section;
    private Spinner sp_student;
    private Spinner sp_category;
    private Spinner sp_remarkType;
    private EditText et_date;
    private EditText et_remarks;

    /**
     * Each list runs parallel to its spinner, and createRemark indexes it with that spinner's
     * selected position.
     */
    private final List<ClassesData> sections = new ArrayList<>();
    private final List<StudentDataResponse.StudentData> students = new ArrayList<>();
    /**
     * Categories and remark types share the RemarkData type and are told apart only by the
     * getRemarkKind of a result's first element.
     */
    private final List<Remark.RemarkData> categories = new ArrayList<>();
    private final List<Remark.RemarkData> remarkTypes = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_remark_create, container, false);
        sp_section = view.findViewById(R.id.sp_section);
        sp_student = view.findViewById(R.id.sp_student);
        sp_category = view.findViewById(R.id.sp_category);
        sp_remarkType = view.findViewById(R.id.sp_remarkType);
        et_date = view.findViewById(R.id.et_date);
        et_remarks = view.findViewById(R.id.et_remarks);
        // Defaults the date to today as day-month-year; createRemark later sends whatever text the
        // field holds.
        et_date.setText(AppUtil.formatCurrentTime("dd-MM-yyyy"));
        sp_section.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // A Spinner also reports its initial selection once an adapter is set, so the
                // first section's students load as soon as sections arrive. A new request is sent
                // on each change of section.
                loadStudents(String.valueOf(sections.get(position).getId()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        view.findViewById(R.id.btn_submit).setOnClickListener(v -> createRemark());
        // Three separate loads, each answered by its own onDataLoaded call in whatever order they
        // finish.
        DatabaseOperations.loadData(this, R.string.getEmployeeSections, "EMPLOYEE_SECTIONS");
        DatabaseOperations.loadData(this, R.string.getRemarkData, "DAILY_CATEGORY");
        DatabaseOperations.loadData(this, R.string.getRemarkData, "DAILY_REMARK_TYPES");
        return view;
    }

    @Override
    public void onDataLoaded(List<?> list, Object tableKey) {
        // isAdded guards against late callbacks. An empty result leaves the previous spinner
        // contents in place.
        if (!isAdded() || list == null || list.isEmpty()) return;
        List<String> names = new ArrayList<>();
        if (list.get(0) instanceof ClassesData) {
            sections.clear();
            sections.addAll((List<ClassesData>) list);
            for (ClassesData section : sections) names.add(section.getFullName());
            sp_section.setAdapter(new CustomSpinnerAdapter(getActivity(), names));
        } else if (list.get(0) instanceof Remark.RemarkData) {
            // A RemarkData list is routed by its first element's kind. DAILY_CATEGORY fills
            // categories and the category spinner; any other kind fills remarkTypes. For example,
            // a list whose first item has kind DAILY_REMARK_TYPES goes to the remark-type spinner.
            boolean isCategory = "DAILY_CATEGORY".equals(((Remark.RemarkData) list.get(0)).getRemarkKind());
            List<Remark.RemarkData> kept = isCategory ? categories : remarkTypes;
            kept.clear();
            kept.addAll((List<Remark.RemarkData>) list);
            for (Remark.RemarkData data : kept) names.add(data.getName());
            (isCategory ? sp_category : sp_remarkType).setAdapter(new CustomSpinnerAdapter(getActivity(), names));
        }
    }

    /**
     * Asks for the section's students in the academic year stored in preferences, then replaces
     * the student list and spinner with the answer.
     */
    private void loadStudents(String sectionId) {
        OtherService.createLoggingClient().getStudentData(sectionId, PreferenceService.getInstance().getString("currentacademicyearid"), "")
                .enqueue(new Callback<StudentDataResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<StudentDataResponse> call, @NonNull Response<StudentDataResponse> response) {
                        if (!isAdded()) return;
                        // Clearing before adding means a missing body leaves an empty spinner
                        // rather than the previous section's students.
                        students.clear();
                        List<String> names = new ArrayList<>();
                        if (response.body() != null && response.body().getStudentArray() != null) {
                            students.addAll(response.body().getStudentArray());
                        }
                        for (StudentDataResponse.StudentData student : students) names.add(student.getName());
                        sp_student.setAdapter(new CustomSpinnerAdapter(getActivity(), names));
                    }

                    @Override
                    public void onFailure(@NonNull Call<StudentDataResponse> call, @NonNull Throwable t) {
                        if (!isAdded()) return;
                        // Failure also empties the list, so createRemark refuses to submit rather
                        // than pick a student of another section.
                        students.clear();
                        sp_student.setAdapter(new CustomSpinnerAdapter(getActivity(), new ArrayList<String>()));
                        Toast.makeText(getActivity(), R.string.an_error_occurred, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void createRemark() {
        String text = et_remarks.getText().toString().trim();
        // sections is not checked here; students can only have been loaded after a section was
        // chosen.
        if (students.isEmpty() || categories.isEmpty() || remarkTypes.isEmpty() || text.isEmpty()) {
            et_remarks.setError(getString(R.string.an_error_occurred));
            return;
        }
        // The arguments are, in order: the category id, the remark type id, the text, the date,
        // the academic year, the section id, the student profile id and the employee id, each
        // taken from the selected spinner positions or from preferences, plus a fixed last
        // argument.
        RemarkService.createLoggingClient().createDailyRemark(
                String.valueOf(categories.get(sp_category.getSelectedItemPosition()).getRemarkId()),
                String.valueOf(remarkTypes.get(sp_remarkType.getSelectedItemPosition()).getRemarkId()), text,
                et_date.getText().toString(), PreferenceService.getInstance().getString("currentacademicyearid"),
                String.valueOf(sections.get(sp_section.getSelectedItemPosition()).getId()),
                students.get(sp_student.getSelectedItemPosition()).getStudentProfileId(),
                String.valueOf(PreferenceService.getInstance().getInt("EmployeeId")), "0")
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                        if (getActivity() == null) return;
                        Toast.makeText(getActivity(), response.isSuccessful() ? R.string.submitted : R.string.an_error_occurred,
                                Toast.LENGTH_SHORT).show();
                        // Only success clears the text, so the selections stay ready for the next
                        // remark.
                        if (response.isSuccessful()) et_remarks.setText("");
                    }

                    @Override
                    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                        if (getActivity() == null) return;
                        Toast.makeText(getActivity(), R.string.an_error_occurred, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
