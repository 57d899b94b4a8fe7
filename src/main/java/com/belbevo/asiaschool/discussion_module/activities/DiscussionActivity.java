package com.belbevo.asiaschool.discussion_module.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.BaseActivity;
import com.belbevo.asiaschool.discussion_module.domain.DiscussionModel;

import java.util.ArrayList;

public class DiscussionActivity extends BaseActivity {

    private ArrayList<DiscussionModel.DiscussionListData> discussions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_list);
        ButterKnife.bind(this);

        String screen = "";
        if (getIntent().hasExtra(getString(R.string.screen))) {
            screen = getIntent().getStringExtra(getString(R.string.screen));
        }
        setToolbarChildTitle(screen == null ? "Discussion" : screen);

        ListView listView = findViewById(R.id.listView);
        TextView tv_noData = findViewById(R.id.tv_noData);

        ArrayList<String> titles = new ArrayList<>();
        for (DiscussionModel.DiscussionListData data : discussions) {
            titles.add(data.getTitle() + " - " + data.getName() + " (" + data.getCreationDate() + ")");
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        tv_noData.setVisibility(titles.size() > 0 ? View.GONE : View.VISIBLE);
    }
}
