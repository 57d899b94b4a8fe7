package com.belbevo.asiaschool.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.tables.Leaves;
import com.belbevo.asiaschool.services.LeavesService;
import com.belbevo.asiaschool.utils.PreferenceService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyLeavesTeacherFragment extends Fragment {

    private ListView listView;
    private TextView tv_noData;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_plain_list, container, false);
        listView = view.findViewById(R.id.listView);
        tv_noData = view.findViewById(R.id.tv_noData);
        loadLeaves();
        return view;
    }

    private void loadLeaves() {
        Map<String, Object> params = new HashMap<>();
        params.put("employeeid", String.valueOf(PreferenceService.getInstance().getInt("EmployeeId")));
        LeavesService.createLoggingClient().getEmployeeLeaves(params).enqueue(new Callback<Leaves>() {
            @Override
            public void onResponse(@NonNull Call<Leaves> call, @NonNull Response<Leaves> response) {
                List<String> items = new ArrayList<>();
                if (response.body() != null && response.body().getLeavesData() != null) {
                    for (Leaves.LeavesData leave : response.body().getLeavesData()) {
                        items.add(leave.getFromdate() + " - " + leave.getTodate() + "\n" + leave.getReason() + "\n" + leave.getStatus());
                    }
                }
                showItems(items);
            }

            @Override
            public void onFailure(@NonNull Call<Leaves> call, @NonNull Throwable t) {
                showItems(new ArrayList<String>());
            }
        });
    }

    private void showItems(List<String> items) {
        if (getActivity() == null) return;
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, items));
        tv_noData.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
