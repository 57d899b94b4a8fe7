package com.belbevo.asiaschool.elearning_module.activites;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.BaseActivity;
import com.belbevo.asiaschool.elearning_module.domain.ELearningTeacherModel;
import com.belbevo.asiaschool.elearning_module.services.ELearningService;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ELearningTeacherTopicSubTopicActivity extends BaseActivity {

    private ListView listView;
    private TextView tv_noData;

    private ArrayList<ELearningTeacherModel.ChapterOrTopicData> items = new ArrayList<>();
    private ArrayList<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private String screen = "";
    private String type = "";
    private String chapterOrTopicId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_list);
        ButterKnife.bind(this);

        if (getIntent().hasExtra(getString(R.string.screen))) {
            screen = getIntent().getStringExtra(getString(R.string.screen));
        }
        if (getIntent().hasExtra("TYPE")) {
            type = getIntent().getStringExtra("TYPE");
        }
        if (getIntent().hasExtra("CHAPTER_OR_TOPIC_ID")) {
            chapterOrTopicId = getIntent().getStringExtra("CHAPTER_OR_TOPIC_ID");
        }
        setToolbarChildTitle(screen == null ? "E-learning" : screen);

        listView = findViewById(R.id.listView);
        tv_noData = findViewById(R.id.tv_noData);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if ("TOPIC".equalsIgnoreCase(type) && items.get(position).getId() != null) {
                Intent intent = new Intent(this, ELearningTeacherTopicSubTopicActivity.class);
                intent.putExtra("TYPE", "SUB_TOPIC");
                intent.putExtra("CHAPTER_OR_TOPIC_ID", items.get(position).getId());
                intent.putExtra(getString(R.string.screen), screen);
                startActivity(intent);
            }
        });

        loadTopicsOrSubTopics();
    }

    private void loadTopicsOrSubTopics() {
        if (AppUtil.isNetworkAvailable(this)) {
            showLoading(this);
            HashMap<String, String> param = new HashMap<>();
            param.put("employeeid", String.valueOf(PreferenceService.getInstance().getInt("EmployeeId")));

            Call<ELearningTeacherModel> call;
            if ("TOPIC".equalsIgnoreCase(type)) {
                param.put("chapterid", chapterOrTopicId);
                call = ELearningService.createLoggingClient().getChapterTopicDetails(param);
            } else {
                param.put("topicid", chapterOrTopicId);
                call = ELearningService.createLoggingClient().getSubtopicDetails(param);
            }
            call.enqueue(new Callback<ELearningTeacherModel>() {
                @Override
                public void onResponse(Call<ELearningTeacherModel> call, Response<ELearningTeacherModel> response) {
                    hideLoading();
                    items.clear();
                    names.clear();
                    if (response.body() != null) {
                        ArrayList<ELearningTeacherModel.ChapterOrTopicData> list = "TOPIC".equalsIgnoreCase(type)
                                ? response.body().getTopicArray() : response.body().getSubtopicArray();
                        if (list != null) {
                            items.addAll(list);
                        }
                    }
                    for (ELearningTeacherModel.ChapterOrTopicData data : items) {
                        names.add(data.getName());
                    }
                    adapter.notifyDataSetChanged();
                    tv_noData.setVisibility(items.size() > 0 ? View.GONE : View.VISIBLE);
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
}
