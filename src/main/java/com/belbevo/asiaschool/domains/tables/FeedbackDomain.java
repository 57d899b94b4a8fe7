/*
 * Models a list of feedback forms parsed from the JSON "feedback_array". Each FeedbackDomains form
 * carries a question list, each FeedbackDomainData question carries a choice list, and each
 * ChoiceArray choice carries a selected flag. All three nested types are Parcelable. Forms and
 * questions write their child lists with writeTypedList, and the matching Parcel constructor reads
 * them back with the child's CREATOR, so a whole form with its questions and choices travels as
 * one Parcel. Only the answer and the choice selection have setters, so they are the parts that
 * can change after parsing.
 */
package com.belbevo.asiaschool.domains.tables;

import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * This outer wrapper is used for parsing only; it is neither Parcelable nor an entity.
 */
public class FeedbackDomain {
    @SerializedName(value = "feedback_array")
    private ArrayList<FeedbackDomains> feedbackArray;
    public ArrayList<FeedbackDomains> getFeedbackArray() { return feedbackArray; }

    public static class FeedbackDomains implements Parcelable {

        @SerializedName(value = "id")
        @PrimaryKey
        private int feedbackId;

        @SerializedName(value = "islocked")
        private boolean locked;

        @SerializedName(value = "name")
        private String feedbackName;

        @SerializedName(value = "questiontemplateid")
        private String questionTemplateId;

        @SerializedName(value = "created_on")
        private String createdOn;

        @SerializedName(value = "created_by")
        private String createdBy;

        /**
         * The JSON key "univeral_file_path" is matched literally by Gson, so it must stay as
         * written for this value to be filled.
         */
        @SerializedName(value = "univeral_file_path")
        private String universalFilePath;

        @SerializedName(value = "question_array")
        private ArrayList<FeedbackDomainData> questionArray;

        public int getFeedbackId() {
            return feedbackId;
        }

        public boolean isLocked() {
            return locked;
        }

        public String getFeedbackName() {
            return feedbackName;
        }

        public String getQuestionTemplateId() {
            return questionTemplateId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getCreatedOn() {
            return createdOn;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public String getUniversalFilePath() {
            return universalFilePath;
        }

        public ArrayList<FeedbackDomainData> getQuestionArray() {
            return questionArray;
        }

        /**
         * Parcel layout: the int id, the locked flag as one byte, five strings, then the typed
         * question list. The Parcel constructor reads them back in this same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.feedbackId);
            // locked goes in as a byte, 1 for true and 0 for false. The reader turns any nonzero
            // byte into true.
            dest.writeByte(this.locked ? (byte) 1 : (byte) 0);
            dest.writeString(this.feedbackName);
            dest.writeString(this.questionTemplateId);
            dest.writeString(this.createdOn);
            dest.writeString(this.createdBy);
            dest.writeString(this.universalFilePath);
            // Each question writes itself through its own writeToParcel, and the reader rebuilds
            // the list with FeedbackDomainData.CREATOR.
            dest.writeTypedList(this.questionArray);
        }

        /**
         * This is the only constructor, so outside this package and its subclasses new forms come
         * from CREATOR or from Gson rather than from plain new calls.
         */
        protected FeedbackDomains(Parcel in) {
            this.feedbackId = in.readInt();
            this.locked = in.readByte() != 0;
            this.feedbackName = in.readString();
            this.questionTemplateId = in.readString();
            this.createdOn = in.readString();
            this.createdBy = in.readString();
            this.universalFilePath = in.readString();
            this.questionArray = in.createTypedArrayList(FeedbackDomainData.CREATOR);
        }

        public static final Parcelable.Creator<FeedbackDomains> CREATOR = new Parcelable.Creator<FeedbackDomains>() {
            @Override
            public FeedbackDomains createFromParcel(Parcel source) {
                return new FeedbackDomains(source);
            }

            @Override
            public FeedbackDomains[] newArray(int size) {
                return new FeedbackDomains[size];
            }
        };

        /**
         * One question of a form. The answer is the one value set after parsing, through
         * setAnswer.
         */
        public static class FeedbackDomainData implements Parcelable {
            @SerializedName(value = "id")
            private int questionId;

            @SerializedName(value = "question_type")
            private String questionType;

            @SerializedName(value = "question_name")
            private String questionName;

            @SerializedName(value = "choice_group_id")
            private String choiceGroupId;

            @SerializedName(value = "choice_group_name")
            private String choiceGroupName;

            @SerializedName(value = "answer")
            private String answer;

            @SerializedName(value = "choice_array")
            private ArrayList<ChoiceArray> choiceArray;

            public int getQuestionId() {
                return questionId;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public String getAnswer() {
                return answer;
            }

            public String getQuestionName() {
                return questionName;
            }

            public ArrayList<ChoiceArray> getChoiceArray() {
                return choiceArray;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * This layout writes answer second, before choiceGroupId and questionName, which
             * differs from the field declaration order. The Parcel constructor follows this write
             * order, and that match is what matters, not the order of declaration.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.questionId);
                dest.writeString(this.answer);
                dest.writeString(this.choiceGroupId);
                dest.writeString(this.questionName);
                dest.writeString(this.questionType);
                dest.writeString(this.choiceGroupName);
                dest.writeTypedList(this.choiceArray);
            }

            /**
             * Empty constructor, which Gson can also call before filling the fields by key.
             */
            public FeedbackDomainData() {
            }

            protected FeedbackDomainData(Parcel in) {
                this.questionId = in.readInt();
                this.answer = in.readString();
                this.choiceGroupId = in.readString();
                this.questionName = in.readString();
                this.questionType = in.readString();
                this.choiceGroupName = in.readString();
                this.choiceArray = in.createTypedArrayList(ChoiceArray.CREATOR);
            }

            public static final Parcelable.Creator<FeedbackDomainData> CREATOR = new Parcelable.Creator<FeedbackDomainData>() {
                @Override
                public FeedbackDomainData createFromParcel(Parcel source) {
                    return new FeedbackDomainData(source);
                }

                @Override
                public FeedbackDomainData[] newArray(int size) {
                    return new FeedbackDomainData[size];
                }
            };

            /**
             * One answer choice. choiceId comes from JSON "id" as an int, while choiceCode comes
             * from "choiceid" as a string, so the two are separate values despite the similar
             * keys.
             */
            public static class ChoiceArray implements Parcelable {

                @SerializedName(value = "id")
                private int choiceId;

                public int getChoiceId() {
                    return choiceId;
                }

                @SerializedName(value = "choiceid")
                private String choiceCode;

                @SerializedName(value = "name")
                private String choiceName;

                public void setSelected(Boolean selected) {
                    this.selected = selected;
                }

                /**
                 * A boxed Boolean with three states: null when JSON omits the key, otherwise true
                 * or false. setSelected also accepts null.
                 */
                @SerializedName(value = "is_selected")
                private Boolean selected;

                public String getChoiceName() {
                    return choiceName;
                }

                public Boolean getSelected() {
                    return selected;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(this.choiceId);
                    dest.writeString(this.choiceCode);
                    dest.writeString(this.choiceName);
                    // 0 = null, 1 = true, 2 = false
                    Boolean selected = this.selected;
                    // The nested conditional tests for null before calling booleanValue, so a null
                    // flag writes 0 instead of throwing on unboxing.
                    dest.writeByte((byte) (selected == null ? 0 : selected.booleanValue() ? 1 : 2));
                }

                protected ChoiceArray(Parcel in) {
                    this.choiceId = in.readInt();
                    this.choiceCode = in.readString();
                    this.choiceName = in.readString();
                    byte selectedByte = in.readByte();
                    // Byte 0 gives null. Any other byte gives true only when it is 1, so 2 becomes
                    // Boolean.FALSE, and any unexpected byte also reads as false.
                    this.selected = selectedByte == 0 ? null : Boolean.valueOf(selectedByte == 1);
                }

                public static final Parcelable.Creator<ChoiceArray> CREATOR = new Parcelable.Creator<ChoiceArray>() {
                    @Override
                    public ChoiceArray createFromParcel(Parcel source) {
                        return new ChoiceArray(source);
                    }

                    @Override
                    public ChoiceArray[] newArray(int size) {
                        return new ChoiceArray[size];
                    }
                };
            }
        }
    }
}
