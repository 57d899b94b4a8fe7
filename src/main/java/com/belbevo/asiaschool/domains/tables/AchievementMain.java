/*
 * Models a "data" object that holds a note and a list of achievement groups, each with a group id,
 * a group name and an integer total.
 */
package com.belbevo.asiaschool.domains.tables;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AchievementMain {

    private AchievementData data;

    public AchievementData getData() {
        return data;
    }

    public static class AchievementData {

        private String note;

        private List<AchievementMainData> achievements;

        public String getNote() {
            return note;
        }

        public List<AchievementMainData> getAchievements() {
            return achievements;
        }

        public static class AchievementMainData {

            @SerializedName("activitygroupid")
            private String groupId;

            @SerializedName("activitygroupname")
            private String groupName;

            /**
             * Read as an int, so a non-numeric or fractional value makes parsing fail instead of
             * being kept, and a missing key leaves 0.
             */
            @SerializedName("total")
            private int total;

            public String getGroupId() {
                return groupId;
            }

            public String getGroupName() {
                return groupName;
            }

            public int getTotal() {
                return total;
            }
        }
    }
}
