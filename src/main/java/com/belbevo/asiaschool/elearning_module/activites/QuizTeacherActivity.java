package com.belbevo.asiaschool.elearning_module.activites;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.BaseActivity;
import com.belbevo.asiaschool.elearning_module.domain.QuizDetailsModel;
import com.belbevo.asiaschool.elearning_module.services.QuizService;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuizTeacherActivity extends BaseActivity {

    private ListView listView;
    private TextView tv_noData;

    private ArrayList<QuizDetailsModel.QuizDataForTeacher> quizzes = new ArrayList<>();
    private ArrayList<String> quizTitles = new ArrayList<>();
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
        setToolbarChildTitle(screen == null ? "Quiz" : screen);

        listView = findViewById(R.id.listView);
        tv_noData = findViewById(R.id.tv_noData);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, quizTitles);
        listView.setAdapter(adapter);

        loadQuizzes();
    }

    private void loadQuizzes() {
        if (AppUtil.isNetworkAvailable(this)) {
            showLoading(this);
            HashMap<String, String> param = new HashMap<>();
            param.put("employeeid", String.valueOf(PreferenceService.getInstance().getInt("EmployeeId")));

            Call<QuizDetailsModel> call = QuizService.createLoggingClient().getQuizzes(param);
            call.enqueue(new Callback<QuizDetailsModel>() {
                @Override
                public void onResponse(Call<QuizDetailsModel> call, Response<QuizDetailsModel> response) {
                    hideLoading();
                    quizzes.clear();
                    quizTitles.clear();
                    if (response.body() != null && response.body().getQuizArray() != null) {
                        quizzes.addAll(response.body().getQuizArray());
                    }
                    for (QuizDetailsModel.QuizDataForTeacher data : quizzes) {
                        quizTitles.add(data.getQuizTitle() + " - " + data.getSubjectName() + " (" + data.getExamDate() + ")");
                    }
                    adapter.notifyDataSetChanged();
                    tv_noData.setVisibility(quizzes.size() > 0 ? View.GONE : View.VISIBLE);
                }

                @Override
                public void onFailure(Call<QuizDetailsModel> call, Throwable t) {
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
