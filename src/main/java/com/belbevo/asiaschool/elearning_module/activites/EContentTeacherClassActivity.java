package com.belbevo.asiaschool.elearning_module.activites;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.BaseActivity;
import com.belbevo.asiaschool.elearning_module.domain.EContentModel;
import com.belbevo.asiaschool.elearning_module.domain.ELearningTeacherModel;
import com.belbevo.asiaschool.elearning_module.services.EContentService;
import com.belbevo.asiaschool.elearning_module.services.ELearningService;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EContentTeacherClassActivity extends BaseActivity {

    private ListView listView;
    private TextView tv_noData;

    private ArrayList<ELearningTeacherModel.ClassOrSubjectData> classes = new ArrayList<>();
    private ArrayList<String> classNames = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private String screen = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_list);
        ButterKnife.bind(this);

        if (getIntent().hasExtra(getString(R.string.screen))) {
            screen = getIntent().getStringExtra(getString(R.string.screen));
        }
        setToolbarChildTitle(screen == null ? "E-content" : screen);

        listView = findViewById(R.id.listView);
        tv_noData = findViewById(R.id.tv_noData);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, classNames);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (classes.size() > position) {
                loadResources(classes.get(position).getClassId());
            }
        });

        loadClasses();
    }

    private void loadClasses() {
        if (AppUtil.isNetworkAvailable(this)) {
            showLoading(this);
            HashMap<String, String> param = new HashMap<>();
            param.put("employeeid", String.valueOf(PreferenceService.getInstance().getInt("EmployeeId")));

            Call<ELearningTeacherModel> call = ELearningService.createLoggingClient().getClassSubjectDetails(param);
            call.enqueue(new Callback<ELearningTeacherModel>() {
                @Override
                public void onResponse(Call<ELearningTeacherModel> call, Response<ELearningTeacherModel> response) {
                    hideLoading();
                    classes.clear();
                    classNames.clear();
                    if (response.body() != null && response.body().getClassArray() != null) {
                        classes.addAll(response.body().getClassArray());
                    }
                    for (ELearningTeacherModel.ClassOrSubjectData data : classes) {
                        classNames.add(data.getClassName());
                    }
                    adapter.notifyDataSetChanged();
                    tv_noData.setVisibility(classes.size() > 0 ? View.GONE : View.VISIBLE);
                }

                @Override
                public void onFailure(Call<ELearningTeacherModel> call, Throwable t) {
                    hideLoading();
                    showCustomToast(getString(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")
                            ? R.string.time_out : R.string.an_error_occurred));
                }
            });
        } else {
            showNoInternetToast(getString(R.string.noInternet));
        }
    }

    private void loadResources(String classId) {
        if (AppUtil.isNetworkAvailable(this)) {
            showLoading(this);
            HashMap<String, String> param = new HashMap<>();
            param.put("employeeid", String.valueOf(PreferenceService.getInstance().getInt("EmployeeId")));
            param.put("classid", classId);

            Call<EContentModel> call = EContentService.createLoggingClient().getEmployeeResourceDetails(param);
            call.enqueue(new Callback<EContentModel>() {
                @Override
                public void onResponse(Call<EContentModel> call, Response<EContentModel> response) {
                    hideLoading();
                    classes.clear();
                    classNames.clear();
                    if (response.body() != null && response.body().getEResources() != null) {
                        for (EContentModel.ChaptersData data : response.body().getEResources()) {
                            classNames.add(data.getChapterName());
                        }
                    }
                    adapter.notifyDataSetChanged();
                    tv_noData.setVisibility(classNames.size() > 0 ? View.GONE : View.VISIBLE);
                }

                @Override
                public void onFailure(Call<EContentModel> call, Throwable t) {
                    hideLoading();
                    showCustomToast(getString(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")
                            ? R.string.time_out : R.string.an_error_occurred));
                }
            });
        } else {
            showNoInternetToast(getString(R.string.noInternet));
        }
    }
}
