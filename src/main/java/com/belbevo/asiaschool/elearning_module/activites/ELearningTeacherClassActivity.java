/*
 * Teacher e-learning class list. It loads the employee's classes through loadList and shows their
 * names. A tap opens the chapters screen for that class, passing the class id and the current
 * screen title on.
 */
package com.belbevo.asiaschool.elearning_module.activites;

import android.content.Intent;
import android.os.Bundle;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.elearning_module.domain.ELearningTeacherModel;
import com.belbevo.asiaschool.elearning_module.services.ELearningService;

public class ELearningTeacherClassActivity extends BaseTeacherListActivity<ELearningTeacherModel.ClassOrSubjectData> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpList("E-learning");
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, ELearningTeacherChaptersActivity.class);
            // Position is used directly on items. This depends on addItems having filled items and
            // names in the same order.
            intent.putExtra("CLASS_ID", items.get(position).getClassId());
            // The screen title is forwarded so the next screen shows the same toolbar title.
            intent.putExtra(getString(R.string.screen), screen);
            startActivity(intent);
        });

        loadClasses();
    }

    @Override
    protected String getRowText(ELearningTeacherModel.ClassOrSubjectData data) {
        return data.getClassName();
    }

    private void loadClasses() {
        loadList(param -> ELearningService.createLoggingClient().getClassSubjectDetails(param), body -> addItems(body.getClassArray()));
    }
}
