/*
 * One e-learning screen serves two levels, chosen by the TYPE extra. "TOPIC" lists the topics of
 * the chapter whose id arrives in CHAPTER_OR_TOPIC_ID. Any other value lists the sub-topics of
 * that id. A tap on a topic row reopens this same activity with TYPE "SUB_TOPIC" and the topic's
 * id, so two levels can be stacked; taps on sub-topic rows do nothing.
 */
package com.belbevo.asiaschool.elearning_module.activites;

import android.content.Intent;
import android.os.Bundle;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.elearning_module.domain.ELearningTeacherModel;
import com.belbevo.asiaschool.elearning_module.services.ELearningService;

public class ELearningTeacherTopicSubTopicActivity extends BaseTeacherListActivity<ELearningTeacherModel.ChapterOrTopicData> {

    private String type = "";
    private String chapterOrTopicId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpList("E-learning");
        // TYPE and the id must be read before loadTopicsOrSubTopics runs, since the request lambda
        // reads both fields.
        if (getIntent().hasExtra("TYPE")) {
            type = getIntent().getStringExtra("TYPE");
        }
        if (getIntent().hasExtra("CHAPTER_OR_TOPIC_ID")) {
            chapterOrTopicId = getIntent().getStringExtra("CHAPTER_OR_TOPIC_ID");
        }
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Only topic rows with a non-null id lead further. On the sub-topic level the type is
            // "SUB_TOPIC", so the condition fails.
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

    @Override
    protected String getRowText(ELearningTeacherModel.ChapterOrTopicData data) {
        return data.getName();
    }

    private void loadTopicsOrSubTopics() {
        loadList(param -> {
            // "TOPIC" sends chapterid to the topic endpoint. Every other type, including the empty
            // default, sends topicid to the sub-topic endpoint.
            if ("TOPIC".equalsIgnoreCase(type)) {
                param.put("chapterid", chapterOrTopicId);
                return ELearningService.createLoggingClient().getChapterTopicDetails(param);
            }
            param.put("topicid", chapterOrTopicId);
            return ELearningService.createLoggingClient().getSubtopicDetails(param);
        }, body -> addItems("TOPIC".equalsIgnoreCase(type) ? body.getTopicArray() : body.getSubtopicArray()));
    }
}
