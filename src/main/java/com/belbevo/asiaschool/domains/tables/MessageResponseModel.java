/*
 * Parses message responses and stores each message as a Room row that can also be passed between
 * Android components. The three wrapper lists have no SerializedName, so Gson matches them by
 * field name and leaves any list the response lacks null. Each Message is at once a JSON element,
 * an entity in the Message table and a Parcelable. writeToParcel and the Parcel constructor walk
 * the same 31 fields in the same order. Many alias getters return the same fields under other
 * names, some of them turning int ids into strings.
 */
package com.belbevo.asiaschool.domains.tables;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;

import com.belbevo.asiaschool.domains.AttachmentArray;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MessageResponseModel {

    /**
     * Matched to JSON key "messages" by Gson's default field naming, so renaming the field changes
     * which key is read.
     */
    private List<Message> messages;

    private List<Message> alumniMessages;

    private List<Message> messageList;

    public List<Message> getMessages() {
        return messages;
    }

    public List<Message> getAlumniMessages() {
        return alumniMessages;
    }

    public List<Message> getMessageList() {
        return messageList;
    }

    @Entity
    public static class Message implements Parcelable {

        /**
         * Local key that Gson never sets; Room assigns it on insert while it is 0. It is the first
         * value written to and read from the Parcel, so it survives being passed between
         * components.
         */
        @PrimaryKey(autoGenerate = true)
        private int id;

        @SerializedName("message")
        private String message;

        @ColumnInfo(name = "filepath")
        @SerializedName("filepath")
        private String filePath;

        @SerializedName("subject")
        private String subject;

        @ColumnInfo(name = "filename")
        @SerializedName("filename")
        private String fileName;

        /**
         * Int from JSON "statusid". getStatusId, getInboxType and getUnreadFlag all return it,
         * getMessageTypeId returns it as a String, and setMessageTypeId also writes it.
         */
        @ColumnInfo(name = "statusid")
        @SerializedName("statusid")
        private int statusId;

        /**
         * Stays 0 when the JSON lacks "communicationid", and getMessageId then returns "0".
         */
        @ColumnInfo(name = "communicationid")
        @SerializedName("communicationid")
        private int communicationId;

        @SerializedName("from")
        private String from;

        @SerializedName("date")
        private String date;

        @ColumnInfo(name = "from_img_path")
        @SerializedName("from_img_path")
        private String fromImgPath;

        @ColumnInfo(name = "creationdatetime")
        @SerializedName("creationdatetime")
        private String creationDateTime;

        @ColumnInfo(name = "communicationstudentid")
        @SerializedName("communicationstudentid")
        private String communicationStudentId;

        @ColumnInfo(name = "communicationteacherid")
        @SerializedName("communicationteacherid")
        private String communicationTeacherId;

        @ColumnInfo(name = "employeename")
        @SerializedName("employeename")
        private String employeeName;

        @ColumnInfo(name = "message_date")
        @SerializedName("message_date")
        private String messageDate;

        /**
         * Stored in column "mobileno". getTo returns this field, not messageTo.
         */
        @ColumnInfo(name = "mobileno")
        @SerializedName("mobileno")
        private String mobileNo;

        @ColumnInfo(name = "from_name")
        @SerializedName("from_name")
        private String fromName;

        @ColumnInfo(name = "from_code")
        @SerializedName("from_code")
        private String fromCode;

        @ColumnInfo(name = "message_to")
        @SerializedName("message_to")
        private String messageTo;

        /**
         * List read from JSON "old_communications". Room can store it only through a TypeConverter
         * for ArrayList<MessageData>, and it is parcelled with writeTypedList and rebuilt through
         * MessageData.CREATOR.
         */
        @ColumnInfo(name = "old_communications")
        @SerializedName("old_communications")
        private ArrayList<MessageData> otherMessages;

        /**
         * Stored in column "type" but has no SerializedName, so under Gson's default naming it is
         * filled only from a JSON key spelled "messageType".
         */
        @ColumnInfo(name = "type")
        private String messageType;

        /**
         * There are two reply flags from different keys: "no_reply" lands here and "noReply" lands
         * in teacherReplyDisabled. Both are kept as strings, so callers compare text, not a
         * boolean.
         */
        @ColumnInfo(name = "no_reply")
        @SerializedName("no_reply")
        private String parentReplyDisabled;

        @ColumnInfo(name = "alumnibatchid")
        @SerializedName("alumnibatchid")
        private String alumniBatchId;

        @ColumnInfo(name = "createdby")
        @SerializedName("createdby")
        private String createdBy;

        @ColumnInfo(name = "from_alumni_id")
        @SerializedName("from_alumni_id")
        private String fromAlumniId;

        @ColumnInfo(name = "messagedate")
        @SerializedName("messagedate")
        private String alumniDate;

        @ColumnInfo(name = "status")
        @SerializedName("status")
        private String messageStatus;

        @ColumnInfo(name = "to_alumni_id")
        @SerializedName("to_alumni_id")
        private String toAlumniId;

        /**
         * Holds the raw string from JSON "isteacher_active" in the column of that name; nothing
         * here turns it into a boolean.
         */
        @ColumnInfo(name = "isteacher_active")
        @SerializedName("isteacher_active")
        private String isInactive;

        /**
         * Attachment list from "image_array". Like otherMessages, Room needs a TypeConverter to
         * store it, and it is parcelled through AttachmentArray.CREATOR.
         */
        @ColumnInfo(name = "image_array")
        @SerializedName("image_array")
        private ArrayList<AttachmentArray> attachments;

        @ColumnInfo(name = "noReply")
        @SerializedName("noReply")
        private String teacherReplyDisabled;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public int getStatusId() {
            return statusId;
        }

        public void setStatusId(int statusId) {
            this.statusId = statusId;
        }

        public int getCommunicationId() {
            return communicationId;
        }

        public void setCommunicationId(int communicationId) {
            this.communicationId = communicationId;
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getFromImgPath() {
            return fromImgPath;
        }

        public void setFromImgPath(String fromImgPath) {
            this.fromImgPath = fromImgPath;
        }

        public String getCreationDateTime() {
            return creationDateTime;
        }

        public void setCreationDateTime(String creationDateTime) {
            this.creationDateTime = creationDateTime;
        }

        public String getCommunicationStudentId() {
            return communicationStudentId;
        }

        public void setCommunicationStudentId(String communicationStudentId) {
            this.communicationStudentId = communicationStudentId;
        }

        public String getCommunicationTeacherId() {
            return communicationTeacherId;
        }

        public void setCommunicationTeacherId(String communicationTeacherId) {
            this.communicationTeacherId = communicationTeacherId;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public String getMessageDate() {
            return messageDate;
        }

        public void setMessageDate(String messageDate) {
            this.messageDate = messageDate;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        public String getFromName() {
            return fromName;
        }

        public void setFromName(String fromName) {
            this.fromName = fromName;
        }

        public String getFromCode() {
            return fromCode;
        }

        public void setFromCode(String fromCode) {
            this.fromCode = fromCode;
        }

        public String getMessageTo() {
            return messageTo;
        }

        public void setMessageTo(String messageTo) {
            this.messageTo = messageTo;
        }

        public ArrayList<MessageData> getOtherMessages() {
            return otherMessages;
        }

        public void setOtherMessages(ArrayList<MessageData> otherMessages) {
            this.otherMessages = otherMessages;
        }

        public String getMessageType() {
            return messageType;
        }

        public void setMessageType(String messageType) {
            this.messageType = messageType;
        }

        public String getParentReplyDisabled() {
            return parentReplyDisabled;
        }

        public void setParentReplyDisabled(String parentReplyDisabled) {
            this.parentReplyDisabled = parentReplyDisabled;
        }

        public String getAlumniBatchId() {
            return alumniBatchId;
        }

        public void setAlumniBatchId(String alumniBatchId) {
            this.alumniBatchId = alumniBatchId;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public String getFromAlumniId() {
            return fromAlumniId;
        }

        public void setFromAlumniId(String fromAlumniId) {
            this.fromAlumniId = fromAlumniId;
        }

        public String getAlumniDate() {
            return alumniDate;
        }

        public void setAlumniDate(String alumniDate) {
            this.alumniDate = alumniDate;
        }

        public String getMessageStatus() {
            return messageStatus;
        }

        public void setMessageStatus(String messageStatus) {
            this.messageStatus = messageStatus;
        }

        public String getToAlumniId() {
            return toAlumniId;
        }

        public void setToAlumniId(String toAlumniId) {
            this.toAlumniId = toAlumniId;
        }

        public String getIsInactive() {
            return isInactive;
        }

        public void setIsInactive(String isInactive) {
            this.isInactive = isInactive;
        }

        public ArrayList<AttachmentArray> getAttachments() {
            return attachments;
        }

        public void setAttachments(ArrayList<AttachmentArray> attachments) {
            this.attachments = attachments;
        }

        public String getTeacherReplyDisabled() {
            return teacherReplyDisabled;
        }

        public void setTeacherReplyDisabled(String teacherReplyDisabled) {
            this.teacherReplyDisabled = teacherReplyDisabled;
        }

        /**
         * From here to getAlumniSentLatest the getters are aliases that return existing fields, so
         * two names can read one value; for example, getDescription and getMessageBody both return
         * message.
         */
        public String getDescription() {
            return message;
        }

        public String getMessageBody() {
            return message;
        }

        public String getAttachmentUrl() {
            return filePath;
        }

        public String getAttachment() {
            return filePath;
        }

        public String getAttachmentName() {
            return fileName;
        }

        public int getInboxType() {
            return statusId;
        }

        public int getUnreadFlag() {
            return statusId;
        }

        /**
         * Turns statusId into text, so a statusId of 2 returns "2" and the default 0 returns "0";
         * the result is never null.
         */
        public String getMessageTypeId() {
            return String.valueOf(statusId);
        }

        public String getMessageId() {
            return String.valueOf(communicationId);
        }

        public String getSender() {
            return from;
        }

        public String getUser() {
            return from;
        }

        public String getSentLatest() {
            return date;
        }

        public String getSentOn() {
            return date;
        }

        public String getUserImage() {
            return fromImgPath;
        }

        public String getSenderImage() {
            return fromImgPath;
        }

        public String getRecipientName() {
            return employeeName;
        }

        public String getName() {
            return employeeName;
        }

        public String getLatestDate() {
            return messageDate;
        }

        /**
         * Returns mobileNo, not messageTo; getReceiver and getSendTo are the ones that return
         * messageTo.
         */
        public String getTo() {
            return mobileNo;
        }

        public String getSenderName() {
            return fromName;
        }

        public String getReceiver() {
            return messageTo;
        }

        public String getSendTo() {
            return messageTo;
        }

        public String getAlumniSentLatest() {
            return alumniDate;
        }

        /**
         * Writes statusId. After setMessageTypeId(4), getStatusId, getInboxType and getUnreadFlag
         * all return 4, and getMessageTypeId returns "4".
         */
        public void setMessageTypeId(int messageTypeId) {
            this.statusId = messageTypeId;
        }

        /**
         * No-argument constructor that gives Room and Gson a way to build an empty Message, since
         * the other constructor needs a Parcel.
         */
        public Message() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order here is the wire format. Message(Parcel) must read each value back in the same
         * position, so a new field has to be added at the same point in both methods or every
         * later field shifts.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.message);
            dest.writeString(this.filePath);
            dest.writeString(this.subject);
            dest.writeString(this.fileName);
            dest.writeInt(this.statusId);
            dest.writeInt(this.communicationId);
            dest.writeString(this.from);
            dest.writeString(this.date);
            dest.writeString(this.fromImgPath);
            dest.writeString(this.creationDateTime);
            dest.writeString(this.communicationStudentId);
            dest.writeString(this.communicationTeacherId);
            dest.writeString(this.employeeName);
            dest.writeString(this.messageDate);
            dest.writeString(this.mobileNo);
            dest.writeString(this.fromName);
            dest.writeString(this.fromCode);
            dest.writeString(this.messageTo);
            // writeTypedList writes a marker for a null list that createTypedArrayList turns back
            // into null, so a null list stays null after the round trip rather than becoming
            // empty.
            dest.writeTypedList(this.otherMessages);
            dest.writeString(this.messageType);
            dest.writeString(this.parentReplyDisabled);
            dest.writeString(this.alumniBatchId);
            dest.writeString(this.createdBy);
            dest.writeString(this.fromAlumniId);
            dest.writeString(this.alumniDate);
            dest.writeString(this.messageStatus);
            dest.writeString(this.toAlumniId);
            dest.writeString(this.isInactive);
            dest.writeTypedList(this.attachments);
            dest.writeString(this.teacherReplyDisabled);
        }

        /**
         * Reads the 31 values in exactly the order writeToParcel wrote them. Each int must pair
         * with readInt and each string with readString, or the Parcel is misread from that point
         * on.
         */
        protected Message(Parcel in) {
            this.id = in.readInt();
            this.message = in.readString();
            this.filePath = in.readString();
            this.subject = in.readString();
            this.fileName = in.readString();
            this.statusId = in.readInt();
            this.communicationId = in.readInt();
            this.from = in.readString();
            this.date = in.readString();
            this.fromImgPath = in.readString();
            this.creationDateTime = in.readString();
            this.communicationStudentId = in.readString();
            this.communicationTeacherId = in.readString();
            this.employeeName = in.readString();
            this.messageDate = in.readString();
            this.mobileNo = in.readString();
            this.fromName = in.readString();
            this.fromCode = in.readString();
            this.messageTo = in.readString();
            this.otherMessages = in.createTypedArrayList(MessageData.CREATOR);
            this.messageType = in.readString();
            this.parentReplyDisabled = in.readString();
            this.alumniBatchId = in.readString();
            this.createdBy = in.readString();
            this.fromAlumniId = in.readString();
            this.alumniDate = in.readString();
            this.messageStatus = in.readString();
            this.toAlumniId = in.readString();
            this.isInactive = in.readString();
            // Rebuilds attachments with AttachmentArray.CREATOR, which must read exactly what
            // AttachmentArray's own writeToParcel wrote.
            this.attachments = in.createTypedArrayList(AttachmentArray.CREATOR);
            this.teacherReplyDisabled = in.readString();
        }

        /**
         * Required by Parcelable: Android uses it to rebuild a Message, or an array of them, from
         * a Parcel.
         */
        public static final Creator<Message> CREATOR = new Creator<Message>() {
            @Override
            public Message createFromParcel(Parcel source) {
                return new Message(source);
            }

            @Override
            public Message[] newArray(int size) {
                return new Message[size];
            }
        };
    }
}
