/*
 * Holds hostel lookup lists parsed by Gson: floors, frequencies, hostels and attendance statuses.
 * All four share HostelManagementData items keyed by id and name. The item class is static so it
 * can be created on its own, and its setters let callers build or relabel an entry by hand.
 */
package com.belbevo.asiaschool.domains;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HostelManagementBean {

    @SerializedName(value = "hostel_floor_array")
    private List<HostelManagementData> hostelFloorArray;

    @SerializedName(value = "hostel_frequency_array")
    private List<HostelManagementData> hostelFrequencyArray;

    @SerializedName(value = "hostel_array")
    private List<HostelManagementData> hostelArray;

    @SerializedName(value = "hostel_att_status_array")
    private List<HostelManagementData> hostelAttStatusArray;

    public List<HostelManagementData> getHostelFloorArray() {
        return hostelFloorArray;
    }

    public List<HostelManagementData> getHostelFrequencyArray() {
        return hostelFrequencyArray;
    }

    public List<HostelManagementData> getHostelArray() {
        return hostelArray;
    }

    public List<HostelManagementData> getHostelAttStatusArray() {
        return hostelAttStatusArray;
    }

    public static class HostelManagementData {

        @SerializedName(value = "id")
        private String dataId;

        @SerializedName(value = "name")
        private String dataName;

        /**
         * Set only when the JSON item has a hostelid key, otherwise null. No setter exists for it.
         */
        @SerializedName(value = "hostelid")
        private String hostelId;

        public String getDataId() {
            return dataId;
        }

        public void setDataId(String dataId) {
            this.dataId = dataId;
        }

        public String getHostelId() {
            return hostelId;
        }

        public void setDataName(String dataName) {
            this.dataName = dataName;
        }

        public String getDataName() {
            return dataName;
        }
    }
}
