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
import com.belbevo.asiaschool.services.RemarkService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.PreferenceService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RemarkCreateFragment extends Fragment {

    private EditText et_sectionId;
    private EditText et_studentProfileId;
    private EditText et_date;
    private EditText et_remarks;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_remark_create, container, false);
        et_sectionId = view.findViewById(R.id.et_sectionId);
        et_studentProfileId = view.findViewById(R.id.et_studentProfileId);
        et_date = view.findViewById(R.id.et_date);
        et_remarks = view.findViewById(R.id.et_remarks);
        view.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createRemark();
            }
        });
        return view;
    }

    private void createRemark() {
        RemarkService.createLoggingClient().createDailyRemark("", "", et_remarks.getText().toString(),
                et_date.getText().toString(), String.valueOf(AppUtil.academicYear), et_sectionId.getText().toString(),
                et_studentProfileId.getText().toString(),
                String.valueOf(PreferenceService.getInstance().getInt("EmployeeId")), "0")
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                        if (getActivity() == null) return;
                        Toast.makeText(getActivity(), response.isSuccessful() ? R.string.submitted : R.string.an_error_occurred,
                                Toast.LENGTH_SHORT).show();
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
