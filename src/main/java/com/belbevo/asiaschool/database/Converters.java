/*
 * Lets Room keep list-valued fields, and a Typeface field, in single text columns. Each ArrayList
 * or List of model objects is written as a JSON array with Gson and parsed back into the same
 * element type, while a Typeface is reduced to its style number. Methods come in inverse pairs,
 * one writing text and one reading it, and Room picks a pair by the Java type of the field.
 */
package com.belbevo.asiaschool.database;

import android.arch.persistence.room.TypeConverter;
import android.graphics.Typeface;

import com.belbevo.asiaschool.domains.AttachmentArray;
import com.belbevo.asiaschool.domains.ImageGalleryGridDomain;
import com.belbevo.asiaschool.domains.ImprestAccountModel;
import com.belbevo.asiaschool.domains.tables.AdminFeeAdmissionArray;
import com.belbevo.asiaschool.domains.tables.CircularModel;
import com.belbevo.asiaschool.domains.tables.FeeInfoDomain;
import com.belbevo.asiaschool.domains.tables.MessageData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * These are instance methods, so Room creates a Converters object to call them. Each call builds a
 * new default Gson, so no state is shared between calls.
 */
public class Converters {

    /**
     * Gson writes each element as a JSON object, so a two-attachment list becomes a two-object
     * array; a null list becomes the text null, which the reader turns back into null.
     */
    @TypeConverter
    public String attachmentsToString(ArrayList<AttachmentArray> attachments) {
        return new Gson().toJson(attachments);
    }

    @TypeConverter
    public ArrayList<AttachmentArray> stringToAttachments(String value) {
        // The anonymous TypeToken subclass keeps the generic element type that erasure would drop,
        // so Gson builds AttachmentArray objects rather than untyped maps. Malformed text makes
        // Gson throw instead of returning.
        return new Gson().fromJson(value, new TypeToken<ArrayList<AttachmentArray>>() {}.getType());
    }

    /**
     * Circular attachments are the nested CircularModel.Circular.AttachmentArray type, distinct
     * from the top-level AttachmentArray, so they need their own pair.
     */
    @TypeConverter
    public String circularAttachmentsToString(ArrayList<CircularModel.Circular.AttachmentArray> attachments) {
        return new Gson().toJson(attachments);
    }

    @TypeConverter
    public ArrayList<CircularModel.Circular.AttachmentArray> stringToCircularAttachments(String value) {
        return new Gson().fromJson(value, new TypeToken<ArrayList<CircularModel.Circular.AttachmentArray>>() {}.getType());
    }

    @TypeConverter
    public String fromFeeDataList(ArrayList<FeeInfoDomain.FeeDataInfo> feeDataList) {
        return new Gson().toJson(feeDataList);
    }

    @TypeConverter
    public ArrayList<FeeInfoDomain.FeeDataInfo> toFeeDataList(String value) {
        return new Gson().fromJson(value, new TypeToken<ArrayList<FeeInfoDomain.FeeDataInfo>>() {}.getType());
    }

    @TypeConverter
    public String messageDataToString(ArrayList<MessageData> messageDataList) {
        return new Gson().toJson(messageDataList);
    }

    @TypeConverter
    public ArrayList<MessageData> stringToMessageData(String value) {
        return new Gson().fromJson(value, new TypeToken<ArrayList<MessageData>>() {}.getType());
    }

    @TypeConverter
    public String stringListToString(ArrayList<String> list) {
        return new Gson().toJson(list);
    }

    @TypeConverter
    public ArrayList<String> stringToStringList(String value) {
        return new Gson().fromJson(value, new TypeToken<ArrayList<String>>() {}.getType());
    }

    @TypeConverter
    public String feeAdmissionInfoToString(ArrayList<AdminFeeAdmissionArray.AdminFeeAdmissionArrayInfo> feeAdmissionInfo) {
        return new Gson().toJson(feeAdmissionInfo);
    }

    @TypeConverter
    public ArrayList<AdminFeeAdmissionArray.AdminFeeAdmissionArrayInfo> stringToFeeAdmissionInfo(String value) {
        return new Gson().fromJson(value, new TypeToken<ArrayList<AdminFeeAdmissionArray.AdminFeeAdmissionArrayInfo>>() {}.getType());
    }

    @TypeConverter
    public String summaryDetailsToString(ArrayList<AdminFeeAdmissionArray.AdmissionSummaryDetailData> summaryDetails) {
        return new Gson().toJson(summaryDetails);
    }

    @TypeConverter
    public ArrayList<AdminFeeAdmissionArray.AdmissionSummaryDetailData> stringToSummaryDetails(String value) {
        return new Gson().fromJson(value, new TypeToken<ArrayList<AdminFeeAdmissionArray.AdmissionSummaryDetailData>>() {}.getType());
    }

    @TypeConverter
    public String galleryImagesToString(ArrayList<ImageGalleryGridDomain> images) {
        return new Gson().toJson(images);
    }

    @TypeConverter
    public ArrayList<ImageGalleryGridDomain> stringToGalleryImages(String value) {
        return new Gson().fromJson(value, new TypeToken<ArrayList<ImageGalleryGridDomain>>() {}.getType());
    }

    /**
     * Unlike the other pairs, this one takes and returns List rather than ArrayList, and its
     * reader's TypeToken names List to match.
     */
    @TypeConverter
    public String imprestAccountDataToString(List<ImprestAccountModel.ImprestAccountData> imprestAccountData) {
        return new Gson().toJson(imprestAccountData);
    }

    @TypeConverter
    public List<ImprestAccountModel.ImprestAccountData> stringToImprestAccountData(String value) {
        return new Gson().fromJson(value, new TypeToken<List<ImprestAccountModel.ImprestAccountData>>() {}.getType());
    }

    @TypeConverter
    public String typefaceToString(Typeface typeface) {
        // Only the style number is kept and the font family is lost: a bold default face has
        // getStyle() 1 and is stored as "1".
        return typeface == null ? null : String.valueOf(typeface.getStyle());
    }

    @TypeConverter
    public Typeface stringToTypeface(String value) {
        // Reading rebuilds the system default face for that style, so "1" gives the default bold
        // face. Text that is not an integer makes parseInt throw NumberFormatException.
        return value == null ? null : Typeface.defaultFromStyle(Integer.parseInt(value));
    }
}
