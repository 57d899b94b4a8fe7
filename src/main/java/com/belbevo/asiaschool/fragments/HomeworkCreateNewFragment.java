package com.belbevo.asiaschool.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.services.HomeworkService;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.PreferenceService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeworkCreateNewFragment extends Fragment {

    private EditText et_sectionId;
    private EditText et_subjectId;
    private EditText et_title;
    private EditText et_date;
    private EditText et_deadline;
    private EditText et_description;

    private String employeeId = "";
    private int classId;
    private String requestType = "";

    public static HomeworkCreateNewFragment newInstance() {
        return new HomeworkCreateNewFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homework_create_new, container, false);
        et_sectionId = view.findViewById(R.id.et_sectionId);
        et_subjectId = view.findViewById(R.id.et_subjectId);
        et_title = view.findViewById(R.id.et_title);
        et_date = view.findViewById(R.id.et_date);
        et_deadline = view.findViewById(R.id.et_deadline);
        et_description = view.findViewById(R.id.et_description);
        view.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createHomework();
            }
        });
        return view;
    }

    public void setData(String employeeId, int classId, String requestType) {
        this.employeeId = employeeId;
        this.classId = classId;
        this.requestType = requestType;
    }

    public void clearForm() {
        if (et_title == null) return;
        et_sectionId.setText("");
        et_subjectId.setText("");
        et_title.setText("");
        et_date.setText("");
        et_deadline.setText("");
        et_description.setText("");
    }

    private void createHomework() {
        HomeworkService.createHomeworkServiceApi().createHomework(String.valueOf(classId),
                et_sectionId.getText().toString(), et_subjectId.getText().toString(), "",
                et_title.getText().toString(), et_date.getText().toString(), et_deadline.getText().toString(),
                et_description.getText().toString(), "", "", employeeId, String.valueOf(PreferenceService.getInstance().getInt("EmployeeId")), "", "")
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                        if (getActivity() == null) return;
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
