/*
 * Models quiz responses parsed by Gson: a teacher's quiz list, a student list with marks, question
 * types, questions to answer, and a student's answers with their marks. QuizQuestionData and
 * StudentQuestionAnswerData add local state, such as attempted, reviewed and order, that no
 * annotation binds, and both can be passed between Android components as Parcelables. Each Parcel
 * constructor reads fields in exactly the order its writeToParcel writes them, and the same holds
 * for OptionData, which both types nest. Any added field must therefore go in at the same position
 * in both methods. Many numeric values, such as marks and times, arrive as Strings and must be
 * parsed by callers.
 */
package com.belbevo.asiaschool.elearning_module.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuizDetailsModel {
    @SerializedName(value = "msg")
    private String message;
    @SerializedName(value = "quiztitle")
    private String quizTitle;
    /**
     * Kept as text, so callers parse it before any arithmetic; examTimeSeconds and remainingTime
     * work the same way.
     */
    @SerializedName(value = "totalmarks")
    private String totalMarks;
    @SerializedName(value = "student_array")
    private ArrayList<StudentQuizData> studentArray;
    @SerializedName(value = "quiz_array")
    private ArrayList<QuizDataForTeacher> quizArray;
    @SerializedName(value = "quiz_id")
    private String quizId;
    /**
     * Unlike totalMarks this is an int, so a missing key yields 0 rather than null.
     */
    @SerializedName(value = "totaltime")
    private int totalTime;
    /**
     * Declared as List while the other lists are ArrayList, and the getter returns it with that
     * wider type.
     */
    @SerializedName(value = "question_type_array")
    private List<QuestionTypeData> questionTypeArray;
    @SerializedName(value = "question_array")
    private ArrayList<QuizQuestionData> questionArray;
    /**
     * Holds id and name pairs, using the same QuestionTypeData type as questionTypeArray.
     */
    @SerializedName(value = "correcttypearray")
    private ArrayList<QuestionTypeData> correctTypeArray;
    /**
     * Each entry can be parcelled on its own because StudentQuestionAnswerData is Parcelable; this
     * outer model is not.
     */
    @SerializedName(value = "student_question_answer_array")
    private ArrayList<StudentQuestionAnswerData> studentQuestionAnswerArray;
    /**
     * A String-valued flag, so callers compare its text rather than testing a boolean;
     * attachmentRequired works the same way.
     */
    @SerializedName(value = "is_hide_marks")
    private String hideMarks;
    @SerializedName(value = "is_attachment_reqired")
    private String attachmentRequired;
    @SerializedName(value = "student_attachment")
    private String studentAttachment;
    /**
     * A real boolean, unlike hideMarks and attachmentRequired, so a missing key reads as false.
     */
    @SerializedName(value = "question_pdf_required")
    private boolean questionPdfRequired;
    /**
     * Bound from the key spelled as in the annotation. It is a long that defaults to 0 when
     * absent, while examTimeSeconds carries its time as a String.
     */
    @SerializedName(value = "timmertime")
    private long timerTime;
    @SerializedName(value = "examtime_seconds")
    private String examTimeSeconds;
    @SerializedName(value = "maximum_allowed_attachment_size")
    private int maxAttachmentSize;
    @SerializedName(value = "all_type_attachment_in_mobile")
    private boolean allTypeAttachmentInMobile;
    @SerializedName(value = "remaining_time")
    private String remainingTime;
    /**
     * Has no annotation and no setter, so its value comes only from a JSON key matching the field
     * name; otherwise isReviewEnabled returns false.
     */
    private boolean reviewEnabled;

    public String getRemainingTime() {
        return remainingTime;
    }

    public boolean isReviewEnabled() {
        return reviewEnabled;
    }

    public boolean getAllTypeAttachmentInMobile() {
        return allTypeAttachmentInMobile;
    }

    public int getMaxAttachmentSize() {
        return maxAttachmentSize;
    }

    public long getTimerTime() {
        return timerTime;
    }

    public String getExamTimeSeconds() {
        return examTimeSeconds;
    }

    public boolean getQuestionPdfRequired() {
        return questionPdfRequired;
    }

    public String getStudentAttachment() {
        return studentAttachment;
    }

    public String getAttachmentRequired() {
        return attachmentRequired;
    }

    public String getHideMarks() {
        return hideMarks;
    }

    public ArrayList<QuestionTypeData> getCorrectTypeArray() {
        return correctTypeArray;
    }

    public ArrayList<StudentQuestionAnswerData> getStudentQuestionAnswerArray() {
        return studentQuestionAnswerArray;
    }

    public String getQuizTitle() {
        return quizTitle;
    }

    public String getTotalMarks() {
        return totalMarks;
    }

    public ArrayList<StudentQuizData> getStudentArray() {
        return studentArray;
    }

    public ArrayList<QuizDataForTeacher> getQuizArray() {
        return quizArray;
    }

    public String getQuizId() {
        return quizId;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public String getMessage() {
        return message;
    }

    public List<QuestionTypeData> getQuestionTypeArray() {
        return questionTypeArray;
    }

    public ArrayList<QuizQuestionData> getQuestionArray() {
        return questionArray;
    }

    /**
     * One row of a teacher's quiz list. The appeared, checked and hold student counts are Strings,
     * so parse them before comparing or summing.
     */
    public static class QuizDataForTeacher {
        @SerializedName(value = "quizid")
        private String quizId;
        @SerializedName(value = "quiztitle")
        private String quizTitle;
        @SerializedName(value = "examdate")
        private String examDate;
        @SerializedName(value = "classsection")
        private String classSection;
        @SerializedName(value = "subjectname")
        private String subjectName;
        @SerializedName(value = "appearedstudent")
        private String appearedStudents;
        @SerializedName(value = "academicyear")
        private String academicYear;
        @SerializedName(value = "chekedstudent")
        private String checkedStudents;
        @SerializedName(value = "holdstudent")
        private String holdStudents;

        public String getQuizId() {
            return quizId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getAcademicYear() {
            return academicYear;
        }

        public String getAppearedStudents() {
            return appearedStudents;
        }

        public String getCheckedStudents() {
            return checkedStudents;
        }

        public String getHoldStudents() {
            return holdStudents;
        }

        public String getQuizTitle() {
            return quizTitle;
        }

        public String getExamDate() {
            return examDate;
        }

        public String getClassSection() {
            return classSection;
        }
    }

    /**
     * One student's row for a quiz, with obtained marks and status both kept as raw text.
     */
    public static class StudentQuizData {

        @SerializedName(value = "studentid")
        private String studentId;
        @SerializedName(value = "studentname")
        private String studentName;
        @SerializedName(value = "imagepath")
        private String imagePath;
        @SerializedName(value = "obtainmarks")
        private String obtainMarks;
        @SerializedName(value = "status")
        private String status;

        public String getStudentId() {
            return studentId;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getObtainMarks() {
            return obtainMarks;
        }

        public String getStatus() {
            return status;
        }
    }

    /**
     * An id and name pair used both for the question type list and for correctTypeArray.
     */
    public static class QuestionTypeData {
        @SerializedName(value = "id")
        private String typeId;
        @SerializedName(value = "name")
        private String typeName;

        public String getTypeId() {
            return typeId;
        }

        public String getTypeName() {
            return typeName;
        }
    }

    /**
     * A question as handled on the device. Gson fills the annotated fields, while attachments,
     * order, mandatory, remarks and the reviewed, locked, attempted, saved and submitted flags are
     * local state. Implementing Cloneable lets duplicate call Object.clone without a
     * CloneNotSupportedException.
     */
    public static class QuizQuestionData implements Parcelable, Cloneable {
        @SerializedName(value = "question_content")
        private String questionContent;
        @SerializedName(value = "marks")
        private String marks;
        @SerializedName(value = "time")
        private String time;
        @SerializedName(value = "question_id")
        private String questionId;
        @SerializedName(value = "question_type_id")
        private String questionTypeId;
        @SerializedName(value = "option_array")
        private ArrayList<OptionData> optionArray;
        /**
         * optionId and optionContent are single values, separate from optionArray, and are
         * replaced through their setters.
         */
        @SerializedName(value = "optionid")
        private String optionId;
        @SerializedName(value = "option_content")
        private String optionContent;
        @SerializedName(value = "to_time")
        private String toTime;
        @SerializedName(value = "exam_date")
        private String examDate;
        @SerializedName(value = "student_attachment")
        private String studentAttachment;
        @SerializedName(value = "question_pdf")
        private String questionPdf;

        /**
         * Starts as an empty list, but the Parcel constructor and setAttachments replace it
         * wholesale, so it is null after unparcelling an object whose list was null.
         */
        private ArrayList<AttachmentData> attachments = new ArrayList<>();
        private int order;
        private boolean mandatory;
        private String remarks;
        private boolean reviewed;
        private boolean locked;
        private boolean attempted;
        private boolean saved;
        /**
         * submitted has no setter; its value comes from the parcel and is carried over by
         * duplicate.
         */
        private boolean submitted;

        /**
         * Reads 21 values in the same order writeToParcel writes them. Parcel stores no field
         * names, so moving or skipping one read shifts every later value into the wrong field.
         * Booleans come back from single bytes, and any nonzero byte means true.
         */
        protected QuizQuestionData(Parcel in) {
            questionContent = in.readString();
            marks = in.readString();
            time = in.readString();
            questionId = in.readString();
            questionTypeId = in.readString();
            toTime = in.readString();
            examDate = in.readString();
            optionContent = in.readString();
            optionId = in.readString();
            studentAttachment = in.readString();
            order = in.readInt();
            mandatory = in.readByte() != 0;
            remarks = in.readString();
            reviewed = in.readByte() != 0;
            locked = in.readByte() != 0;
            // Relies on OptionData.CREATOR. A null list written with writeTypedList comes back
            // here as null rather than as an empty list.
            optionArray = in.createTypedArrayList(OptionData.CREATOR);
            questionPdf = in.readString();
            attachments = in.createTypedArrayList(AttachmentData.CREATOR);
            attempted = in.readByte() != 0;
            saved = in.readByte() != 0;
            submitted = in.readByte() != 0;
        }

        public boolean isAttempted() {
            return attempted;
        }

        /**
         * Sets only this flag; saved and submitted are independent, and none of the three is
         * derived from the others.
         */
        public void setAttempted(boolean attempted) {
            this.attempted = attempted;
        }

        public boolean isSaved() {
            return saved;
        }

        public void setSaved(boolean saved) {
            this.saved = saved;
        }

        public boolean isSubmitted() {
            return submitted;
        }

        public String getOptionTime() {
            return time;
        }

        /**
         * Scans optionArray in order and returns the id of the first option whose correct flag is
         * set. With options A false, B true and C true it returns B's id. It returns null when the
         * list is null, empty, or has no correct option.
         */
        public String getCorrectAnswerId() {
            if (optionArray != null) {
                for (OptionData option : optionArray) {
                    if (option.correct) {
                        return option.getOptionId();
                    }
                }
            }
            return null;
        }

        public String getQuestionPdf() {
            return questionPdf;
        }

        public void setOptionContent(String optionContent) {
            this.optionContent = optionContent;
        }

        /**
         * Stores the given list itself, not a copy, so later changes to the caller's list are seen
         * here and are parcelled.
         */
        public void setAttachments(ArrayList<AttachmentData> attachments) {
            this.attachments = attachments;
        }

        public void setLocked(boolean locked) {
            this.locked = locked;
        }

        /**
         * Rebuilds instances through the protected Parcel constructor; newArray only allocates an
         * array of nulls.
         */
        public static final Creator<QuizQuestionData> CREATOR = new Creator<QuizQuestionData>() {
            @Override
            public QuizQuestionData createFromParcel(Parcel in) {
                return new QuizQuestionData(in);
            }

            @Override
            public QuizQuestionData[] newArray(int size) {
                return new QuizQuestionData[size];
            }
        };

        /**
         * Makes a shallow copy via Object.clone: strings, flags and order are copied, but
         * optionArray and attachments are the same list objects. Editing an option or attachment
         * list in the copy therefore also changes the original.
         */
        public QuizQuestionData duplicate() throws CloneNotSupportedException {
            return (QuizQuestionData) super.clone();
        }

        public void setOptionId(String optionId) {
            this.optionId = optionId;
        }

        public void setMandatory(boolean mandatory) {
            this.mandatory = mandatory;
        }

        public String getOptionContent() {
            return optionContent;
        }

        public void setStudentAttachment(String studentAttachment) {
            this.studentAttachment = studentAttachment;
        }

        public void setReviewed(boolean reviewed) {
            this.reviewed = reviewed;
        }

        /**
         * Widens clone to public by delegating to duplicate, so both calls give the same shallow
         * copy.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return duplicate();
        }

        public String getOptionId() {
            return optionId;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }


        /**
         * Returns 0 because no file descriptors are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        public String getStudentAttachment() {
            return studentAttachment;
        }

        public String getQuestionContent() {
            return questionContent;
        }

        /**
         * Returns the flag set by setLocked or restored from a parcel; it is false on a newly
         * parsed question.
         */
        public boolean getLocked() {
            return locked;
        }

        public String getMarks() {
            return marks;
        }

        public String getQuestionId() {
            return questionId;
        }

        public String getQuestionTypeId() {
            return questionTypeId;
        }

        public ArrayList<OptionData> getOptionArray() {
            return optionArray;
        }

        public ArrayList<AttachmentData> getAttachments() {
            return attachments;
        }

        public boolean getMandatory() {
            return mandatory;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean getReviewed() {
            return reviewed;
        }

        /**
         * Writes the 21 values in the order the Parcel constructor reads them, so a new field must
         * be added at the matching position in both. Each boolean is written as one byte, 1 or 0.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(questionContent);
            dest.writeString(marks);
            dest.writeString(time);
            dest.writeString(questionId);
            dest.writeString(questionTypeId);
            dest.writeString(toTime);
            dest.writeString(examDate);
            dest.writeString(optionContent);
            dest.writeString(optionId);
            dest.writeString(studentAttachment);
            dest.writeInt(order);
            dest.writeByte((byte) (mandatory ? 1 : 0));
            dest.writeString(remarks);
            dest.writeByte((byte) (reviewed ? 1 : 0));
            dest.writeByte((byte) (locked ? 1 : 0));
            dest.writeTypedList(optionArray);
            dest.writeString(questionPdf);
            dest.writeTypedList(attachments);
            dest.writeByte((byte) (attempted ? 1 : 0));
            dest.writeByte((byte) (saved ? 1 : 0));
            dest.writeByte((byte) (submitted ? 1 : 0));
        }
    }

    /**
     * A student's answer to one question, with marks, remarks and attachments from the response.
     * images, attempted, reviewed and order are local state that only setters and parcelling
     * change.
     */
    public static class StudentQuestionAnswerData implements Parcelable {
        @SerializedName(value = "question_content")
        private String questionContent;
        @SerializedName(value = "question_marks")
        private String questionMarks;
        @SerializedName(value = "marks_obtain")
        private String marksObtained;
        @SerializedName(value = "question_type_id")
        private String questionTypeId;
        @SerializedName(value = "option_array")
        private ArrayList<OptionData> optionArray;
        @SerializedName(value = "optionid")
        private String optionId;
        @SerializedName(value = "option_content")
        private String optionContent;
        @SerializedName(value = "time")
        private String time;
        @SerializedName(value = "correct_type")
        private String correctType;
        @SerializedName(value = "remarks")
        private String remarks;
        @SerializedName(value = "question_id")
        private String questionId;
        @SerializedName(value = "student_attachment")
        private String studentAttachment;
        @SerializedName(value = "staff_attachment")
        private String staffAttachment;
        /**
         * Initialised before the Parcel constructor body runs. This matters because readList
         * appends into this existing list rather than creating one.
         */
        private ArrayList<ImageArrayData> images = new ArrayList<>();
        private boolean attempted, reviewed;
        private int order;

        /**
         * Reads 17 values in the same order writeToParcel writes them, so changing only one side
         * misassigns every later value.
         */
        protected StudentQuestionAnswerData(Parcel in) {
            questionMarks = in.readString();
            correctType = in.readString();
            marksObtained = in.readString();
            questionContent = in.readString();
            optionId = in.readString();
            time = in.readString();
            questionId = in.readString();
            questionTypeId = in.readString();
            remarks = in.readString();
            optionContent = in.readString();
            order = in.readInt();
            attempted = in.readByte() != 0;
            reviewed = in.readByte() != 0;
            studentAttachment = in.readString();
            staffAttachment = in.readString();
            optionArray = in.createTypedArrayList(OptionData.CREATOR);
            // ImageArrayData is Serializable, so each element is restored by Java serialisation
            // using that class's loader.
            in.readList(images, ImageArrayData.class.getClassLoader());
        }

        public ArrayList<ImageArrayData> getImages() {
            return images;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        /**
         * Overwrites the value bound from correct_type.
         */
        public void setCorrectType(String correctType) {
            this.correctType = correctType;
        }

        /**
         * Replaces the list reference, so later changes to the caller's list show up here and are
         * parcelled.
         */
        public void setImages(ArrayList<ImageArrayData> images) {
            this.images = images;
        }

        public void setReviewed(boolean reviewed) {
            this.reviewed = reviewed;
        }

        public String getStudentAttachment() {
            return studentAttachment;
        }

        public static final Creator<StudentQuestionAnswerData> CREATOR = new Creator<StudentQuestionAnswerData>() {
            @Override
            public StudentQuestionAnswerData createFromParcel(Parcel in) {
                return new StudentQuestionAnswerData(in);
            }

            @Override
            public StudentQuestionAnswerData[] newArray(int size) {
                return new StudentQuestionAnswerData[size];
            }
        };

        /**
         * Stores marks as text, matching how marks_obtain is bound; no numeric check is made.
         */
        public void setMarksObtained(String marksObtained) {
            this.marksObtained = marksObtained;
        }

        public void setAttempted(boolean attempted) {
            this.attempted = attempted;
        }

        public String getStaffAttachment() {
            return staffAttachment;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public boolean getReviewed() {
            return reviewed;
        }

        public boolean getAttempted() {
            return attempted;
        }

        public ArrayList<OptionData> getOptionArray() {
            return optionArray;
        }

        public String getQuestionMarks() {
            return questionMarks;
        }

        public String getCorrectType() {
            return correctType;
        }

        public String getMarksObtained() {
            return marksObtained;
        }

        public String getQuestionContent() {
            return questionContent;
        }

        public String getOptionId() {
            return optionId;
        }

        public String getQuestionId() {
            return questionId;
        }

        public String getQuestionTypeId() {
            return questionTypeId;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getOptionContent() {
            return optionContent;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the 17 values in the order the Parcel constructor reads them, ending with
         * optionArray as a typed list and images as a generic list.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(questionMarks);
            dest.writeString(correctType);
            dest.writeString(marksObtained);
            dest.writeString(questionContent);
            dest.writeString(optionId);
            dest.writeString(time);
            dest.writeString(questionId);
            dest.writeString(questionTypeId);
            dest.writeString(remarks);
            dest.writeString(optionContent);
            dest.writeInt(order);
            dest.writeByte((byte) (attempted ? 1 : 0));
            dest.writeByte((byte) (reviewed ? 1 : 0));
            dest.writeString(studentAttachment);
            dest.writeString(staffAttachment);
            dest.writeTypedList(optionArray);
            dest.writeList(images);
        }
    }

    /**
     * One answer option. optionId, optionText and correct come from JSON, while selected, flagged
     * and answered track interaction on the device.
     */
    public static class OptionData implements Parcelable {
        @SerializedName(value = "option_id")
        private String optionId;
        @SerializedName(value = "option")
        private String optionText;
        @SerializedName(value = "iscorrect")
        private boolean correct;
        private boolean selected;
        private boolean flagged;
        /**
         * answered is neither written to nor read from a Parcel, so it is false on any copy
         * rebuilt from one; selected and flagged do survive.
         */
        private boolean answered;

        public void setFlagged(boolean flagged) {
            this.flagged = flagged;
        }

        public void setAnswered(boolean answered) {
            this.answered = answered;
        }

        /**
         * Reads correct, optionId, optionText, selected and flagged in that order, matching
         * writeToParcel.
         */
        protected OptionData(Parcel in) {
            correct = in.readByte() != 0;
            optionId = in.readString();
            optionText = in.readString();
            selected = in.readByte() != 0;
            flagged = in.readByte() != 0;
        }

        public static final Creator<OptionData> CREATOR = new Creator<OptionData>() {
            @Override
            public OptionData createFromParcel(Parcel in) {
                return new OptionData(in);
            }

            @Override
            public OptionData[] newArray(int size) {
                return new OptionData[size];
            }
        };

        public boolean getSelected() {
            return selected;
        }

        public String getOptionId() {
            return optionId;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getOptionText() {
            return optionText;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (correct ? 1 : 0));
            dest.writeString(optionId);
            dest.writeString(optionText);
            dest.writeByte((byte) (selected ? 1 : 0));
            dest.writeByte((byte) (flagged ? 1 : 0));
        }
    }

    /**
     * A file entry for an answer's images. It is Serializable rather than Parcelable, which is how
     * StudentQuestionAnswerData can parcel it with writeList. The unannotated localPath, uploaded,
     * selected and ready fields hold device-side state next to the JSON-bound paths and URLs.
     */
    public static class ImageArrayData implements Serializable {
        @SerializedName(value = "filename")
        private String fileName;
        @SerializedName(value = "savefilename")
        private String saveFileName;
        @SerializedName(value = "created_on")
        private String createdOn;
        @SerializedName(value = "content_type")
        private String contentType;
        @SerializedName(value = "download_file_path")
        private String downloadFilePath;
        @SerializedName(value = "servingUrl")
        private String servingUrl;
        @SerializedName(value = "cloud_front_serving_url")
        private String cloudFrontServingUrl;

        private boolean selected, ready; // To hold the select or deselect option
        private String localPath;
        private boolean uploaded;

        /**
         * localPath and uploaded carry no annotation, so on a parsed entry they are set only
         * through their setters, unless the JSON has keys matching those field names.
         */
        public void setLocalPath(String localPath) {
            this.localPath = localPath;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean getReady() {
            return ready;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setReady(boolean ready) {
            this.ready = ready;
        }

        public boolean getSelected() {
            return selected;
        }

        public String getFileName() {
            return fileName;
        }

        /**
         * Along with setFileName, one of the only setters for a JSON-bound field in this type, so
         * these values can be overwritten locally.
         */
        public void setServingUrl(String servingUrl) {
            this.servingUrl = servingUrl;
        }

        public void setUploaded(boolean uploaded) {
            this.uploaded = uploaded;
        }

        public boolean getUploaded() {
            return uploaded;
        }

        public String getLocalPath() {
            return localPath;
        }

        public String getSaveFileName() {
            return saveFileName;
        }

        public String getCreatedOn() {
            return createdOn;
        }

        public String getContentType() {
            return contentType;
        }

        public String getDownloadFilePath() {
            return downloadFilePath;
        }

        public String getServingUrl() {
            return servingUrl;
        }

        public String getCloudFrontServingUrl() {
            return cloudFrontServingUrl;
        }
    }
}
