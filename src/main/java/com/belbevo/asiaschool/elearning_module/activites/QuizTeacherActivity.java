/*
 * Shows the teacher's quizzes in the list screen from the base class, where each row gives the
 * quiz title, subject and exam date.
 */
package com.belbevo.asiaschool.elearning_module.activites;

import android.os.Bundle;

import com.belbevo.asiaschool.elearning_module.domain.QuizDetailsModel;
import com.belbevo.asiaschool.elearning_module.services.QuizService;

public class QuizTeacherActivity extends BaseTeacherListActivity<QuizDetailsModel.QuizDataForTeacher> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpList("Quiz");

        loadQuizzes();
    }

    @Override
    protected String getRowText(QuizDetailsModel.QuizDataForTeacher data) {
        // Each part is joined by plain string concatenation, so a missing part shows as "null" in
        // the row.
        return data.getQuizTitle() + " - " + data.getSubjectName() + " (" + data.getExamDate() + ")";
    }

    private void loadQuizzes() {
        // The base class passes in the request parameter, and the quiz array from each response
        // body is handed to addItems.
        loadList(param -> QuizService.createLoggingClient().getQuizzes(param), body -> addItems(body.getQuizArray()));
    }
}
