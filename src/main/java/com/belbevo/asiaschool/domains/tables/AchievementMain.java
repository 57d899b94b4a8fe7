package com.belbevo.asiaschool.domains.tables;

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
        }
    }
}
