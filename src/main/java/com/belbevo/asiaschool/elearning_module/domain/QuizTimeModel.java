/*
 * Holds a list of extension entries, each with a count and an extra time, bound by field name
 * because nothing is annotated.
 */
package com.belbevo.asiaschool.elearning_module.domain;

import java.util.ArrayList;

public class QuizTimeModel {
    ArrayList<Quiz_Extend_Array> quizExtendArrays;

    public ArrayList<Quiz_Extend_Array> getQuizExtendArrays() {
        return quizExtendArrays;
    }

    /**
     * A non-static inner class, so creating one with new needs an enclosing QuizTimeModel
     * instance.
     */
    public class Quiz_Extend_Array{
        int extendCount;
        long extraTime;

        public long getExtraTime() {
            return extraTime;
        }

        public int getExtendCount() {
            return extendCount;
        }
    }
}
