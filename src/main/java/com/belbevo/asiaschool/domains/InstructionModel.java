/*
 * Quiz instructions that Gson parses from instruction_details: total marks, question count,
 * duration and instruction text, all kept as strings. Both classes implement Serializable, so the
 * whole object can be placed in a Bundle or Intent extra.
 */
package com.belbevo.asiaschool.domains;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InstructionModel implements Serializable {

    @SerializedName(value = "instruction_details")
    private InstructionData instructionDetails;

    public InstructionData getInstructionDetails() {
        return instructionDetails;
    }

    /**
     * Static nested, so serializing it carries no reference to an outer instance.
     */
    public static class InstructionData implements Serializable{

        @SerializedName(value = "totalmarks")
        private String totalMarks;

        @SerializedName(value = "totalquestion")
        private String totalQuestion;

        @SerializedName(value = "quiz_duration")
        private String quizDuration;

        @SerializedName(value = "instruction")
        private String instruction;

        public String getQuizDuration() {
            return quizDuration;
        }

        public String getInstruction() {
            return instruction;
        }

        public String getTotalMarks() {
            return totalMarks;
        }

        public String getTotalQuestion() {
            return totalQuestion;
        }
    }
}
