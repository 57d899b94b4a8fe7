/*
 * Loads and caches the data an achievement screen needs, and submits new achievements. Staff
 * achievements and student lists come from Retrofit services, while academic years, classes,
 * groups, activity lookups and the user come from the local database through DatabaseOperations.
 * Local results come back through onDataLoaded, which routes each list by the runtime class of its
 * first element. Every outcome goes to the hosting Context, which must implement
 * Listeners.CommonListener: onCommonAction carries data or a success message, and onCommonEvent
 * carries an error text or an event code. Each network call opens a progress dialog, and both of
 * its callbacks dismiss it.
 */
package com.belbevo.asiaschool.model;

import android.content.Context;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.domains.StudentDataResponse;
import com.belbevo.asiaschool.domains.tables.Academic;
import com.belbevo.asiaschool.domains.tables.AchievementListStaff;
import com.belbevo.asiaschool.domains.tables.ClassesData;
import com.belbevo.asiaschool.domains.tables.DefaultModel;
import com.belbevo.asiaschool.domains.tables.GroupData;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.services.AchievementService;
import com.belbevo.asiaschool.services.OtherService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AchievementModel implements DatabaseOperations.LocalDatabase {

    /**
     * Assigned only in onDataLoaded when a User row arrives, so getUser returns null until the
     * result of loadUser has been delivered.
     */
    private User user;
    private List<Academic> academicList;
    private List<ClassesData> classesDataList;
    private List<GroupData> groupDataList;
    private List<StudentDataResponse.StudentData> studentList;
    /**
     * Only ever appended to; loadAchievements never clears it, so repeated loads accumulate
     * entries from every response.
     */
    private List<AchievementListStaff.AchievementListStaffData> achievementList;
    /**
     * Package-private and taken from the constructor's Context, so the same object serves as both
     * the Android context and the result receiver.
     */
    Listeners.CommonListener listener;
    private Context context;
    /**
     * Separate caches for the three DefaultModel lookup kinds; onDataLoaded picks one from the
     * type string of the first element.
     */
    private List<DefaultModel> activityGroupList, activityList, activityLevelList;

    public AchievementModel(Context context) {
        this.context = context;
        // Throws ClassCastException at construction if the Context does not implement
        // Listeners.CommonListener.
        listener = (Listeners.CommonListener) context;
        // Runs in the constructor so no list is null when a callback or onDataLoaded writes to it.
        initLists();
    }

    private void loadAchievements(int achievementType, String empId) {
        AppUtil.showProgressDialog(context, context.getString(R.string.getting_data));
        AchievementService.AchievementServiceApi achievementService = AchievementService.createLoggingClient();

        // admins see the achievements of all employees
        if (AppUtil.getUserType().equalsIgnoreCase("admin")) {
            // Replaces whatever id the caller passed, so an admin's request always carries an
            // empty employee id.
            empId = "";
        }

        Call<AchievementListStaff> call = achievementService.getStaffAchievements(achievementType, empId);
        call.enqueue(new Callback<AchievementListStaff>() {
            @Override
            public void onResponse(Call<AchievementListStaff> call, Response<AchievementListStaff> response) {
                AppUtil.dismissProgressDialog();
                AchievementListStaff achievementListStaff = response.body();
                // A null body or null data list reaches neither listener method; the only effect
                // is the dismissed dialog.
                if (achievementListStaff != null && achievementListStaff.getData() != null) {
                    List<AchievementListStaff.AchievementListStaffData> achievements = achievementListStaff.getData();
                    achievementList.addAll(achievementListStaff.getData());
                    // A non-empty list goes to onCommonAction with a null tag. An empty list sends
                    // the code NO_DATA_FOUND instead, so the screen can tell "nothing found" apart
                    // from a failure message.
                    if (achievements.size() > 0) {
                        listener.onCommonAction(achievementListStaff.getData(), null);
                    } else {
                        listener.onCommonEvent("NO_DATA_FOUND");
                    }
                }
            }

            @Override
            public void onFailure(Call<AchievementListStaff> call, Throwable t) {
                AppUtil.dismissProgressDialog();
                // The Throwable's message is passed as is and can be null.
                listener.onCommonEvent(t.getMessage());
            }
        });
    }

    private void loadStudentList(String classId, String sectionId, String subjectId) {
        AppUtil.showProgressDialog(context, context.getString(R.string.getting_Student_List));
        OtherService.OtherServiceApi otherService = OtherService.createLoggingClient();

        // A null sectionId is sent as an empty string, and the third query argument is always
        // empty.
        Call<StudentDataResponse> call = otherService.getStudentData(classId, sectionId == null ? "" : sectionId, "");
        call.enqueue(new Callback<StudentDataResponse>() {
            @Override
            public void onResponse(Call<StudentDataResponse> call, Response<StudentDataResponse> response) {
                AppUtil.dismissProgressDialog();
                StudentDataResponse studentListResponse = response.body();
                if (studentListResponse != null) {
                    List<StudentDataResponse.StudentData> studentsList = studentListResponse.getStudentArray();
                    // The cache is cleared before the new array is checked. A null or empty array
                    // therefore leaves it empty, and the listener still receives that possibly
                    // null array.
                    studentList.clear();
                    if(studentsList!=null && studentsList.size() >0) {
                        studentList.addAll(studentsList);
                    }
                    listener.onCommonAction(studentsList, null);
                }
            }

            @Override
            public void onFailure(Call<StudentDataResponse> call, Throwable t) {
                AppUtil.dismissProgressDialog();
                listener.onCommonEvent(t.getMessage());
            }
        });
    }

    private void initLists() {
        achievementList = new ArrayList<>();
        activityGroupList = new ArrayList<>();
        activityList = new ArrayList<>();
        activityLevelList = new ArrayList<>();
        groupDataList = new ArrayList<>();
        academicList = new ArrayList<>();
        classesDataList = new ArrayList<>();
        studentList = new ArrayList<>();
    }

    private void uploadAchievement(String classId, String sectionId, boolean isGroup, String activityGroupId, String activityId, String activityLevelId, String achievementName, String achievementDescription
            , String achievementPlace, String achievementWhere, String isIntercollege, String iswinner, String achievementDate, String empId) {
        AppUtil.showProgressDialog(context, context.getString(R.string.creating_achievement));
        // Uses the short-timeout client, whereas both loads use the logging client.
        AchievementService.AchievementServiceApi achievementService = AchievementService.getShortTimeoutApi();

        Call<String> call = achievementService.uploadAchievement(classId, sectionId, isGroup, activityGroupId, activityId, activityLevelId, achievementName, achievementDescription
                , achievementPlace, achievementWhere, isIntercollege, iswinner, AppUtil.reformatDate(achievementDate, "dd/MM/yyyy", "dd-MM-yyyy"), empId);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                AppUtil.dismissProgressDialog();
                String result = response.body();
                // Success is recognised only by this exact reply text, compared without case. Any
                // other body, including null, produces no listener call at all.
                if (result != null && result.equalsIgnoreCase("Sucessfully Saved")) {
                    AppUtil.printDebug(result);
                    // Data is null here and the message travels as the second argument, which the
                    // other callbacks use as a tag.
                    listener.onCommonAction(null, "Achievement Student Created Successfully.");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                AppUtil.dismissProgressDialog();
                listener.onCommonEvent(t.getMessage());
            }
        });
    }

    public User getUser() {
        return user;
    }

    public void loadUser(Context context) {
        // The result is handled in the User branch of onDataLoaded, which stores it without
        // notifying the listener.
        DatabaseOperations.loadData(this, R.string.getUser, "");
    }

    public void loadAchievements(Context context, int achievementType, String empId) {
        loadAchievements(achievementType, empId);
    }

    public void loadClassesSections(Context context, String classId) {
        DatabaseOperations.loadData(this, R.string.getClassesSections, classId);
    }

    public void loadStudentList(Context context, String classId, String sectionId, String subjectId) {
        loadStudentList(classId, sectionId, subjectId);
    }

    public void loadDefaultModelData(Context context, String... models) {
        // Each requested model name is forwarded as a vararg. Every list that comes back is filed
        // by its DefaultModel type in onDataLoaded.
        DatabaseOperations.loadDataWithVarargs(this, R.string.getDefaultModelData, models);
    }

    public void createAchievement(String classId, String sectionId, boolean isGroup, String activityGroupId, String activityId, String activityLevelId, String achievementName, String achievementDescription
            , String achievementPlace, String achievementWhere, String isIntercollege, String iswinner, String achievementDate, String empId) {
        uploadAchievement(classId, sectionId, isGroup, activityGroupId, activityId, activityLevelId, achievementName, achievementDescription
                , achievementPlace, achievementWhere, isIntercollege, iswinner, achievementDate, empId);
    }

    @Override
    public void onDataLoaded(List<?> list, Object tableKey) {
        // An empty list is dropped silently, so the listener is not told about empty lookups; the
        // list itself must be non-null.
        if (list.size() > 0) {
            // The comparison uses exact class equality rather than instanceof, so a subclass
            // instance matches no branch and is ignored.
            if (list.get(0).getClass() == Academic.class) {
                academicList.clear();
                academicList.addAll((List<Academic>) list);
                listener.onCommonAction(list, null);
            } else if (list.get(0).getClass() == ClassesData.class) {
                classesDataList.clear();
                classesDataList.addAll((List<ClassesData>) list);
                listener.onCommonAction(list, null);
            } else if (list.get(0).getClass() == GroupData.class) {
                groupDataList.clear();
                groupDataList.addAll((List<GroupData>) list);
                listener.onCommonAction(list, null);
            } else if (list.get(0).getClass() == DefaultModel.class) {
                // The type of the first element decides the cache for the whole list, and it must
                // be non-null for equalsIgnoreCase.
                String defaultModelType = ((DefaultModel) list.get(0)).getType();
                if (defaultModelType.equalsIgnoreCase("ACTIVITY_GROUP_ARRAY")) {
                    activityGroupList.clear();
                    activityGroupList.addAll((List<DefaultModel>) list);
                } else if (defaultModelType.equalsIgnoreCase("ACTIVITY_ARRAY")) {
                    activityList.clear();
                    activityList.addAll((List<DefaultModel>) list);
                } else if (defaultModelType.equalsIgnoreCase("ACTIVITY_LEVEL_ARRAY")) {
                    activityLevelList.clear();
                    activityLevelList.addAll((List<DefaultModel>) list);
                }
                // The list is forwarded with its type as the tag even when the type matches none
                // of the three cache kinds.
                listener.onCommonAction(list, defaultModelType);
            } else if (list.get(0).getClass() == User.class) {

                // The cast requires the delivered list to be an ArrayList, and only the first User
                // is kept.
                user = ((ArrayList<User>) list).get(0);
            }
        }
    }


    public void loadAcademicYear(Context context) {
        DatabaseOperations.loadData(this, R.string.getAcademicYear, "");
    }

    public void loadGroupData(Context context, String classId) {
        DatabaseOperations.loadData(this, R.string.getGroupData, classId);
    }
}
