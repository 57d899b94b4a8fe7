/*
 * Lists achievements for the stored user. onCreate asks the local database for the user.
 * onDataLoaded passes that user's academic year and employee id to AchievementModel. The model
 * then answers through onCommonAction, which fills rows with one line per achievement, or through
 * onCommonEvent, which empties the list.
 */
package com.belbevo.asiaschool.activities;

import android.os.Bundle;
import android.text.TextUtils;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.domains.tables.AchievementListStaff;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.model.AchievementModel;
import com.belbevo.asiaschool.utils.Listeners;

import java.util.List;

public class AchievementStaffActivity extends BaseAdminListActivity implements Listeners.CommonListener, DatabaseOperations.LocalDatabase {
    private AchievementModel achievementModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        achievementModel = new AchievementModel(this);
        DatabaseOperations.loadData(this, R.string.getUser, "");
    }

    @Override
    public void onDataLoaded(List<?> list, Object tableKey) {
        if (tableKey == User.class && list.size() > 0) {
            User user = (User) list.get(0);
            String academicYearId = user.getAcademicYearId();
            // An academic year id that is empty or not all digits becomes 0, so "12" gives 12 and
            // "2a" gives 0. The isEmpty check comes first because isDigitsOnly returns true for
            // "".
            achievementModel.loadAchievements(this, !TextUtils.isEmpty(academicYearId) && TextUtils.isDigitsOnly(academicYearId) ? Integer.parseInt(academicYearId) : 0, String.valueOf(user.getEmployeeId()));
        } else {
            // Any other table, or no stored user, shows the current rows, which are empty at this
            // point.
            showRows();
        }
    }

    @Override
    public void onCommonEvent(Object extraInfo) {
        rows.clear();
        showRows();
    }

    @Override
    public void onCommonAction(Object object, Object extraInfo) {
        rows.clear();
        // The result is taken to be a list of AchievementListStaffData. Each row reads "student -
        // activity (date)", with the remarks on a second line only when present.
        for (AchievementListStaff.AchievementListStaffData achievement : (List<AchievementListStaff.AchievementListStaffData>) object) {
            rows.add(achievement.getStudentName() + " - " + achievement.getActivityName() + " (" + achievement.getActivityDate() + ")"
                    + (TextUtils.isEmpty(achievement.getRemarks()) ? "" : "\n" + achievement.getRemarks()));
        }
        showRows();
    }
}
