package com.belbevo.asiaschool.domains.tables;

import java.util.List;

public class AchievementListStaff {

    private List<AchievementListStaffData> data;

    public List<AchievementListStaffData> getData() {
        return data;
    }

    public static class AchievementListStaffData {
    }
}
