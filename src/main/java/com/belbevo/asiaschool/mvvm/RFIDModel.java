package com.belbevo.asiaschool.mvvm;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RFIDModel {

    @SerializedName(value = "data")
    private List<RFIDAttendanceData> data;

    public List<RFIDAttendanceData> getData() {
        return data;
    }

    public static class RFIDAttendanceData {
    }
}
