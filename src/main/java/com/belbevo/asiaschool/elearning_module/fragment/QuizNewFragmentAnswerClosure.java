/*
 * Observer of typed answer strings that copies each one into the fragment's current question. It
 * does this only while the hosting quiz activity is not destroyed and the question type id is "1".
 * Subscription, errors and completion are ignored.
 */
package com.belbevo.asiaschool.elearning_module.fragment;

import com.belbevo.asiaschool.elearning_module.activites.QuizDetailNewActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class QuizNewFragmentAnswerClosure implements Observer<String> {

    QuizNewFragment fragment;

    @Override
    public void onSubscribe(Disposable d) {
    }

    public void saveAnswer(String answer) {
        if (!((QuizDetailNewActivity) fragment.context).isDestroyed()) {
            if (fragment.questionData.getQuestionTypeId().equalsIgnoreCase("1")) {
                String ans = answer;
                // The remark is replaced, and the mandatory flag cleared, only when the stored
                // remark is null or differs after trimming and ignoring case. For example, "Paris
                // " against a stored "paris" changes nothing.
                if (fragment.questionData.getRemarks() == null || ! fragment.questionData.getRemarks().trim().equalsIgnoreCase(ans.trim())) {
                    fragment.questionData.setRemarks(ans);
                    fragment.questionData.setMandatory(false);
                }
                if (ans.length() == 0) {
                    fragment.questionData.getAttachments();
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(String s) {
        saveAnswer(s);
    }

    @Override
    public void onComplete() {

    }
}
