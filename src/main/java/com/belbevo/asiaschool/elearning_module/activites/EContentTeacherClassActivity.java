/*
 * Teacher e-content screen. It first lists the employee's classes, then, on a tap, reloads the
 * same list view with that class's e-resource chapter names. Both loads go through loadList,
 * sharing its employee-id parameter and clear-then-fill handling.
 */
package com.belbevo.asiaschool.elearning_module.activites;

import android.os.Bundle;

import com.belbevo.asiaschool.elearning_module.domain.EContentModel;
import com.belbevo.asiaschool.elearning_module.domain.ELearningTeacherModel;
import com.belbevo.asiaschool.elearning_module.services.EContentService;
import com.belbevo.asiaschool.elearning_module.services.ELearningService;

public class EContentTeacherClassActivity extends BaseTeacherListActivity<ELearningTeacherModel.ClassOrSubjectData> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpList("E-content");
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // After a resource load, items is empty because only names is filled, so a tap on a
            // chapter row fails this check and does nothing.
            if (items.size() > position) {
                loadResources(items.get(position).getClassId());
            }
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

    private void loadResources(String classId) {
        loadList(param -> {
            // Added on top of the employeeid entry that loadList puts in the map.
            param.put("classid", classId);
            return EContentService.createLoggingClient().getEmployeeResourceDetails(param);
        }, body -> {
            // Chapter names go straight into names without addItems, so items stays cleared and
            // chapter rows carry no model objects.
            if (body.getEResources() != null) {
                for (EContentModel.ChaptersData data : body.getEResources()) {
                    names.add(data.getChapterName());
                }
            }
        });
    }
}
