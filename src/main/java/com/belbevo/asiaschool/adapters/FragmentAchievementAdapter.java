/*
 * Pager adapter that creates one AchievementDetailsFragment per achievement, passing it both the
 * item and its position. The page count is the size of the list given to the constructor, which is
 * kept by reference, so changes to that list change the count.
 */
package com.belbevo.asiaschool.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.belbevo.asiaschool.domains.tables.AchievementStudent;
import com.belbevo.asiaschool.fragments.AchievementDetailsFragment;

import java.util.List;

public class FragmentAchievementAdapter extends FragmentStatePagerAdapter {

    private List<AchievementStudent.AchievementStudentData> achievements;

    public FragmentAchievementAdapter(FragmentManager fm, List<AchievementStudent.AchievementStudentData> achievements) {
        super(fm);
        this.achievements = achievements;
    }

    @Override
    public Fragment getItem(int position) {
        return AchievementDetailsFragment.newInstance(achievements.get(position), position);
    }


    @Override
    public int getCount() {
        return achievements.size();
    }

}
