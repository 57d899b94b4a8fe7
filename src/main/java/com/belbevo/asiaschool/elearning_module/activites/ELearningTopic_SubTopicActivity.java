/*
 * Shows topic or sub-topic names from lists put into static fields before the activity starts,
 * without any network call. TYPE picks the list: "TOPIC" uses topicList, "SUB_TOPIC" uses
 * subTopicList, and any other value shows an empty list with the no-data text. A tap stores the
 * chosen item in a static field of ELearningDetailsActivity and starts it with the same TYPE and
 * screen title, so that the details screen reads its data from that field.
 */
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
import com.belbevo.asiaschool.elearning_module.domain.ELearningSubTopicData;
import com.belbevo.asiaschool.elearning_module.domain.ELearningTopicData;

import java.util.ArrayList;

public class ELearningTopic_SubTopicActivity extends BaseActivity {

    /**
     * Set by the caller before starting this screen. Being static, the list outlives the activity
     * and holds whatever was last assigned.
     */
    public static ArrayList<ELearningTopicData> topicList;
    public static ArrayList<ELearningSubTopicData> subTopicList;

    private String type = "";
    private String screen = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_list);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent.hasExtra("TYPE")) {
            type = intent.getStringExtra("TYPE");
        }
        if (intent.hasExtra(getString(R.string.screen))) {
            screen = intent.getStringExtra(getString(R.string.screen));
        }
        // An absent screen extra leaves the empty default, so the title is blank in either case.
        setToolbarChildTitle(screen == null ? "" : screen);

        ListView listView = findViewById(R.id.listView);
        TextView tv_noData = findViewById(R.id.tv_noData);

        ArrayList<String> names = new ArrayList<>();
        // A null list leaves names empty, which shows the no-data view.
        if ("TOPIC".equalsIgnoreCase(type) && topicList != null) {
            for (ELearningTopicData topic : topicList) {
                names.add(topic.getName());
            }
        } else if ("SUB_TOPIC".equalsIgnoreCase(type) && subTopicList != null) {
            for (ELearningSubTopicData subTopic : subTopicList) {
                names.add(subTopic.getName());
            }
        }
        tv_noData.setVisibility(names.size() > 0 ? View.GONE : View.VISIBLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent detailsIntent = new Intent(this, ELearningDetailsActivity.class);
            // Any type other than "TOPIC" reads subTopicList, matching the list the rows were
            // built from for "SUB_TOPIC".
            if ("TOPIC".equalsIgnoreCase(type)) {
                // The selection goes through a static field rather than the intent, so it has to
                // be set before startActivity.
                ELearningDetailsActivity.currentTopic = topicList.get(position);
            } else {
                ELearningDetailsActivity.currentSubTopic = subTopicList.get(position);
            }
            detailsIntent.putExtra("TYPE", type);
            detailsIntent.putExtra(getString(R.string.screen), screen);
            startActivity(detailsIntent);
        });
    }
}
