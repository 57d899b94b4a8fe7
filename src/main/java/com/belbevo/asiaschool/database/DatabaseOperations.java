/*
 * Stores and reads the app's local data through AppDatabase, and copies login responses into that
 * database and into PreferenceService. Reads go through a one-shot AsyncTask whose R.string
 * request id picks a DAO query. The list comes back on the main thread through
 * LocalDatabase.onDataLoaded, together with a key that tells which table it came from. Writes go
 * through saveList and saveObject on RxJava schedulers; each picks a DAO from the record's class
 * and a string that decides which old rows are deleted first. saveLoginData uses applyStringToList
 * to stamp a kind on each row so later loads can filter by it.
 */
package com.belbevo.asiaschool.database;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.belbevo.asiaschool.MainApplication;
import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.AdminLogin;
import com.belbevo.asiaschool.domains.Birthday;
import com.belbevo.asiaschool.domains.Employee;
import com.belbevo.asiaschool.domains.ImprestAccountModel;
import com.belbevo.asiaschool.domains.Login;
import com.belbevo.asiaschool.domains.NewsModel;
import com.belbevo.asiaschool.domains.SavedMessages;
import com.belbevo.asiaschool.domains.Student;
import com.belbevo.asiaschool.domains.StudentLogin;
import com.belbevo.asiaschool.domains.TeacherLogin;
import com.belbevo.asiaschool.domains.tables.Academic;
import com.belbevo.asiaschool.domains.tables.AchievementStudent;
import com.belbevo.asiaschool.domains.tables.AdminAttendance;
import com.belbevo.asiaschool.domains.tables.AdminFeeAdmissionArray;
import com.belbevo.asiaschool.domains.tables.AdminFeePaymentDetails;
import com.belbevo.asiaschool.domains.tables.AttendanceStatusData;
import com.belbevo.asiaschool.domains.tables.BannerInfo;
import com.belbevo.asiaschool.domains.tables.BookType;
import com.belbevo.asiaschool.domains.tables.CircularModel;
import com.belbevo.asiaschool.domains.tables.ClassesData;
import com.belbevo.asiaschool.domains.tables.CommunicationType;
import com.belbevo.asiaschool.domains.tables.Complaint;
import com.belbevo.asiaschool.domains.tables.DashboardItem;
import com.belbevo.asiaschool.domains.tables.DefaultModel;
import com.belbevo.asiaschool.domains.tables.Domain;
import com.belbevo.asiaschool.domains.tables.Downloads;
import com.belbevo.asiaschool.domains.tables.EConnectModel;
import com.belbevo.asiaschool.domains.tables.FamilyList;
import com.belbevo.asiaschool.domains.tables.FeeAcademic;
import com.belbevo.asiaschool.domains.tables.FeeInfoDomain;
import com.belbevo.asiaschool.domains.tables.FeeReceiptModel;
import com.belbevo.asiaschool.domains.tables.GroupData;
import com.belbevo.asiaschool.domains.tables.GuestMenu;
import com.belbevo.asiaschool.domains.tables.GuestUser;
import com.belbevo.asiaschool.domains.tables.Homework;
import com.belbevo.asiaschool.domains.tables.ImageGalleryGroup;
import com.belbevo.asiaschool.domains.tables.InfirmaryVisitModel;
import com.belbevo.asiaschool.domains.tables.Inspection;
import com.belbevo.asiaschool.domains.tables.LeaveType;
import com.belbevo.asiaschool.domains.tables.Leaves;
import com.belbevo.asiaschool.domains.tables.Library;
import com.belbevo.asiaschool.domains.tables.MeetingRemark;
import com.belbevo.asiaschool.domains.tables.MessageResponseModel;
import com.belbevo.asiaschool.domains.tables.MyAssignTask;
import com.belbevo.asiaschool.domains.tables.MyCalendar;
import com.belbevo.asiaschool.domains.tables.MyDay;
import com.belbevo.asiaschool.domains.tables.MyStudent;
import com.belbevo.asiaschool.domains.tables.OtherInfoResponse;
import com.belbevo.asiaschool.domains.tables.Remark;
import com.belbevo.asiaschool.domains.tables.SalesItemModel;
import com.belbevo.asiaschool.domains.tables.StudentAttender;
import com.belbevo.asiaschool.domains.tables.SubjectArray;
import com.belbevo.asiaschool.domains.tables.Syllabus;
import com.belbevo.asiaschool.domains.tables.TeacherList;
import com.belbevo.asiaschool.domains.tables.Transport;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.domains.tables.VodafoneSchoolsItem;
import com.belbevo.asiaschool.elearning_module.domain.tables.ELearningSubjectModel;
import com.belbevo.asiaschool.multipleuser.domains.tables.UserManagement;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DatabaseOperations {
    /**
     * Writes the same kind string into every element, in place, so rows that share one table can
     * be told apart later by the getByType-style queries in queryData. Only the first element's
     * class is checked, so the list is taken to hold one type. Returns the same list when a branch
     * matches, and null for a null or empty list or an unlisted class. saveList treats null as
     * nothing to save, so an empty login list leaves stored rows untouched instead of clearing
     * them.
     */
    public static List<?>  applyStringToList(List<?> list, String type) {
        if(list !=null && list.size() > 0) {
            if (list.get(0) instanceof ClassesData) {
                for (ClassesData data : (List<ClassesData>) list) {
                    data.setType(type);
                }
                return list;
            } else if (list.get(0) instanceof Homework) {
                for (Homework data : (List<Homework>) list) {
                    data.setHomeworkType(type);
                }
                return list;
            } else if (list.get(0) instanceof Remark.RemarkData) {
                for (Remark.RemarkData data : (List<Remark.RemarkData>) list) {
                    data.setRemarkKind(type);
                }
                return list;
            } else if (list.get(0) instanceof MessageResponseModel.Message) {
                for (MessageResponseModel.Message data : (List<MessageResponseModel.Message>) list) {
                    data.setMessageType(type);
                }
                return list;
            } else if (list.get(0) instanceof CommunicationType) {
                for (CommunicationType data : (List<CommunicationType>) list) {
                    data.setType(type);
                }
                return list;
            } else if (list.get(0) instanceof Leaves.LeavesData) {
                for (Leaves.LeavesData data : (List<Leaves.LeavesData>) list) {
                    data.setLeaveType(type);
                }
                return list;
            } else if (list.get(0) instanceof MyCalendar.CalendarData) {
                for (MyCalendar.CalendarData data : (List<MyCalendar.CalendarData>) list) {
                    data.setEventKind(type);
                }
                return list;
            } else if (list.get(0) instanceof MyAssignTask.MyAssignTaskData) {
                for (MyAssignTask.MyAssignTaskData data : (List<MyAssignTask.MyAssignTaskData>) list) {
                    data.setType(type);
                }
                return list;
            } else if (list.get(0) instanceof Birthday) {
                for (Birthday data : (List<Birthday>) list) {
                    data.setBirthdayType(type);
                }
                return list;
            } else if (list.get(0) instanceof DashboardItem) {
                for (DashboardItem data : (List<DashboardItem>) list) {
                    data.setType(type);
                }
                return list;
            } else if (list.get(0) instanceof DefaultModel) {
                for (DefaultModel data : (List<DefaultModel>) list) {
                    data.setType(type);
                }
                return list;
            }
        }
        return null;
    }

    /**
     * Starts one read for a single key. The key is wrapped in a String[] because execute receives
     * that array itself as its varargs, which lets doInBackground cast it back to String[]. A null
     * key becomes a one-element array holding null; the filtering cases treat that as no key and
     * run their unfiltered query. A fresh task is built for each call because an AsyncTask
     * instance can run only once.
     */
    public static void loadData(LocalDatabase localDatabase, final Integer requestCode, String key) {
        MyAsyncTask myAsyncTask = new MyAsyncTask(requestCode);
        myAsyncTask.listener = localDatabase;
        myAsyncTask.execute(new String[]{key});
    }

    /**
     * Works like loadData but passes several keys. Cases that accept a second key, such as
     * getDefaultModelData, getHomeworkByStatus and getLeaves, narrow the query with it. Cases that
     * read key[0] need the array to hold at least one element.
     */
    public static void loadDataWithVarargs(LocalDatabase localDatabase, final Integer requestCode, String...key) {
        MyAsyncTask myAsyncTask = new MyAsyncTask(requestCode);
        myAsyncTask.listener = localDatabase;
        myAsyncTask.execute(key);
    }

    /**
     * Passes paramKey as the task's extraArg, which only the wing, status and default-model cases
     * read. In those cases a non-empty paramKey replaces DEFAULT_MODEL as the table key the
     * listener receives, so one listener can tell several DefaultModel loads apart. The query is
     * still driven by key.
     */
    public static void loadDataWithArgs(LocalDatabase localDatabase, final Integer requestCode, String paramKey, String... key) {
        MyAsyncTask myAsyncTask = new MyAsyncTask(requestCode, paramKey);
        myAsyncTask.listener = localDatabase;
        myAsyncTask.execute(key);
    }

    /**
     * Raw, untyped AsyncTask. doInBackground runs queryData on a background thread, and
     * onPostExecute forwards the list to the listener on the main thread. Tasks started with
     * execute run one at a time on AsyncTask's serial executor, so a slow query holds up every
     * later load.
     */
    private static class MyAsyncTask extends AsyncTask {
        /**
         * Set by each load method right after construction and before execute. deliverResult calls
         * it without a null check.
         */
        LocalDatabase listener = null;
        /**
         * Written by queryData on the background thread and read in deliverResult on the main
         * thread; AsyncTask makes writes done in doInBackground visible in onPostExecute. Holds a
         * DatabaseUtils constant, or extraArg in the default-model cases, and stays null when the
         * request id matches no case.
         */
        private Object tableKey = null;
        /**
         * An R.string resource id used only to pick a switch case. The switch unboxes this
         * Integer, so it must not be null.
         */
        private Integer requestCode;
        /**
         * Null unless the two-argument constructor was used.
         */
        private String extraArg;

        MyAsyncTask(Integer requestCode){
            this.requestCode = requestCode;
        }

        MyAsyncTask(Integer requestCode, String extraArg) {
            this.requestCode = requestCode;
            this.extraArg = extraArg;
        }

        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Maps the request id to one DAO read and records in tableKey which table the result came
         * from. Cases that filter treat a null or empty string[0] as no filter. An unknown id
         * returns null, and the listener receives that null. Several groups of labels share one
         * body, and four cases fall through when given no key, so the reported tableKey is the one
         * set by the case that finally returns.
         */
        protected List<?> queryData(String... string) {
            switch (requestCode) {
                case R.string.getDomains:
                    tableKey = DatabaseUtils.DOMAIN;
                    return AppDatabase.getInstance(MainApplication.getInstance()).getDomainDao().getAll();

                case R.string.getCirculars:
                    tableKey = DatabaseUtils.CIRCULAR;
                    return AppDatabase.getInstance(MainApplication.getInstance()).getCircularDao().getAll();

                case R.string.getBookTypeData:
                    tableKey = DatabaseUtils.BOOK_TYPE;
                    return AppDatabase.getInstance(MainApplication.getInstance()).getBookTypeDao().getAll();

                case R.string.getGuestMenu:
                    tableKey = DatabaseUtils.GUEST_MENU;
                    return AppDatabase.getInstance(MainApplication.getInstance()).getGuestMenuDao().getAll();

                case R.string.getGuestUser:
                    tableKey = DatabaseUtils.GUEST_USER;
                    return AppDatabase.getInstance(MainApplication.getInstance()).getGuestUserDao().getAll();

                case R.string.getLibraryData:
                    tableKey = DatabaseUtils.LIBRARY;
                    return AppDatabase.getInstance(MainApplication.getInstance()).getLibraryInfoDao().getAll();

                // Three ids read the one DefaultModel table. Login stamps its rows with kinds such
                // as WING_ARRAY, STAFF_STATUS_ARRAY or LIBRARY_LIST, and string[0] selects one of
                // them. A non-empty extraArg changes only the reported table key, not the query.
                case R.string.getWingArray:
                case R.string.getStatusArray:
                case R.string.getDefaultModelData:
                    tableKey = DatabaseUtils.DEFAULT_MODEL;
                    if (extraArg != null && extraArg.length() > 0) {
                        tableKey = extraArg;
                    }
                    // With two non-empty keys the query narrows by type and group, with one key by
                    // type, and with none it returns every DefaultModel row. For example,
                    // {"WING_ARRAY"} returns the wings saved by saveLoginData, and {"WING_ARRAY",
                    // ""} gives the same result because an empty second key is ignored.
                    if(string !=null && !TextUtils.isEmpty(string[0])) {
                        if (string.length > 1 && string[1] != null && string[1].length() > 0) {
                            return AppDatabase.getInstance(MainApplication.getInstance()).defaultModelDao().getByTypeAndGroup(string[0], string[1]);
                        } else {
                            return AppDatabase.getInstance(MainApplication.getInstance()).defaultModelDao().getByType(string[0]);
                        }
                    }
                    return AppDatabase.getInstance(MainApplication.getInstance()).defaultModelDao().getAll();

                case R.string.getTransport:
                    tableKey = DatabaseUtils.TRANSPORT;
                    return AppDatabase.getInstance(MainApplication.getInstance()).transportDao().getAll();

                case R.string.getAttenderData:
                    tableKey = DatabaseUtils.STUDENT_ATTENDER;
                    return AppDatabase.getInstance(MainApplication.getInstance()).getAttenderDao().getAll();

                case R.string.getFeesData:
                    tableKey = DatabaseUtils.FEE_INFO;
                    return AppDatabase.getInstance(MainApplication.getInstance()).getFeesDao().getAll();

                case R.string.getAdminTodayFeeInfo:
                    tableKey = DatabaseUtils.ADMIN_FEE_PAYMENT_DETAILS;
                    return AppDatabase.getInstance(MainApplication.getInstance()).getAdminFeeTodayPaymentDetailsDao().getAll();

                case R.string.getAdminFeeData:
                    tableKey = DatabaseUtils.ADMIN_FEE_ADMISSION;
                    return AppDatabase.getInstance(MainApplication.getInstance()).getAdminFeeDetailsDao().getAll();

                case R.string.getUploadImagesData:
                    tableKey = DatabaseUtils.IMAGE_GALLERY_GROUP;
                    return AppDatabase.getInstance(MainApplication.getInstance()).getImageGalleryDao().getAllGalleryGroups();

                case R.string.getAllVodafoneSchools:
                    tableKey = DatabaseUtils.VODAFONE_SCHOOLS;
                    return AppDatabase.getInstance(MainApplication.getInstance()).getVodafoneSchoolsDao().getAll();

                case R.string.getRemarkData:
                    tableKey = DatabaseUtils.REMARK;
                    if(string !=null && !TextUtils.isEmpty(string[0])) {
                        // The three listed kinds are matched without regard to case and sent to
                        // getRemarksByType. Any other non-empty key goes to getRemarksByRemarkType
                        // instead, so the same key string is looked up through a different query.
                        if (string[0].equalsIgnoreCase("REMARK") || string[0].equalsIgnoreCase("DAILY_CATEGORY") || string[0].equalsIgnoreCase("DAILY_REMARK_TYPES")) {
                            return AppDatabase.getInstance(MainApplication.getInstance()).remarkDao().getRemarksByType(string[0]);
                        } else {
                            return AppDatabase.getInstance(MainApplication.getInstance()).remarkDao().getRemarksByRemarkType(string[0]);
                        }
                    }
                    // without a key, falls through to the next case

                case R.string.getAllRemarkData:
                    // Also reached from getRemarkData when it has no key; it returns every remark
                    // under the REMARK table key.
                    tableKey = DatabaseUtils.REMARK;
                    return AppDatabase.getInstance(MainApplication.getInstance()).remarkDao().getAllRemarks();

                case R.string.getAssignment:
                case R.string.getAssignmentTypes:
                    tableKey = DatabaseUtils.HOMEWORK;
                    // With an empty key this case does not return. Control runs on through
                    // getHomeworkByStatus and getMessages into getCommunicationType, and each case
                    // reassigns tableKey. The listener therefore receives every communication
                    // type, tagged COMMUNICATION_TYPE.
                    if(string !=null && !TextUtils.isEmpty(string[0])) {
                        return AppDatabase.getInstance(MainApplication.getInstance()).getHomeworkDao().getHomeworkByType(string[0]);
                    }
                    // without a key, falls through to the next case

                case R.string.getHomeworkByStatus:
                    tableKey = DatabaseUtils.HOMEWORK;
                    // The keys are a status and then an optional subject. With no key this case
                    // also falls through getMessages and ends in getCommunicationType's unfiltered
                    // read.
                    if(string !=null && !TextUtils.isEmpty(string[0])) {
                        if (string.length > 1 && string[1] != null && string[1].length() > 0) {
                            return AppDatabase.getInstance(MainApplication.getInstance()).getHomeworkDao().getHomeworkByStatusAndSubject(string[0], string[1]);
                        } else {
                            return AppDatabase.getInstance(MainApplication.getInstance()).getHomeworkDao().getHomeworkByStatus(string[0]);
                        }
                    }
                    // without a key, falls through to the next case

                case R.string.getMessages:
                    tableKey = DatabaseUtils.MESSAGE;
                    // A message kind such as MESSAGE_INBOX, one of the kinds saveList deletes by,
                    // selects rows. With no key, control reaches getCommunicationType.
                    if(string !=null && !TextUtils.isEmpty(string[0])) {
                        return AppDatabase.getInstance(MainApplication.getInstance()).messageDao().getByType(string[0]);
                    }
                    // without a key, falls through to the next case

                case R.string.getCommunicationType:
                    // The end of the fall-through chain. Every path in this case returns, so
                    // control never runs on into getHomework.
                    tableKey = DatabaseUtils.COMMUNICATION_TYPE;
                    if(string !=null && !TextUtils.isEmpty(string[0])) {
                        return AppDatabase.getInstance(MainApplication.getInstance()).communicationTypeDao().getByType(string[0]);
                    }
                    return AppDatabase.getInstance(MainApplication.getInstance()).communicationTypeDao().getAll();

                case R.string.getHomework:
                    tableKey = DatabaseUtils.HOMEWORK;
                    return AppDatabase.getInstance(MainApplication.getInstance()).getHomeworkDao().getAllHomework();

                case R.string.getAcademicYear:
                    tableKey = DatabaseUtils.ACADEMIC;
                    return AppDatabase.getInstance(MainApplication.getInstance()).academicDao().getAcademicYears();

                case R.string.getFeeAcademicYear:
                    tableKey = DatabaseUtils.FEE_ACADEMIC;
                    return AppDatabase.getInstance(MainApplication.getInstance()).academicDao().getFeeAcademicYears();

                case R.string.getSubjectArray:
                    tableKey = DatabaseUtils.SUBJECT_ARRAY;
                    return AppDatabase.getInstance(MainApplication.getInstance()).subjectArrayDao().getAllSubjectArrays();

                case R.string.getTeacherList:
                    tableKey = DatabaseUtils.TEACHER_LIST;
                    return AppDatabase.getInstance(MainApplication.getInstance()).teacherListDao().getAll();

                // Month-wise and year-wise views share one query. The key is the calendar type,
                // the same string saveList passes to deleteByType when a calendar list is saved
                // with a key other than DELETE_ALL.
                case R.string.getCalendarMonthWise:
                case R.string.getCalendarYearWise:
                    tableKey = DatabaseUtils.CALENDAR;
                    if(string !=null && !TextUtils.isEmpty(string[0])) {
                        return AppDatabase.getInstance(MainApplication.getInstance()).calendarDao().getByType(string[0]);
                    }
                    return AppDatabase.getInstance(MainApplication.getInstance()).calendarDao().getAll();

                case R.string.getMyStudent:
                    tableKey = DatabaseUtils.MY_STUDENT;
                    return AppDatabase.getInstance(MainApplication.getInstance()).myStudentDao().getAll();

                case R.string.getSubImagesData:
                    tableKey = DatabaseUtils.IMAGE_GALLERY_GROUP;
                    // Reads string[0] without checks, so this id needs a non-null key array with a
                    // first element.
                    return AppDatabase.getInstance(MainApplication.getInstance()).getImageGalleryDao().getGalleryGroupsByName(string[0]);

                case R.string.getAttendanceStatus:
                    tableKey = DatabaseUtils.ATTENDANCE_STATUS;
                    return AppDatabase.getInstance(MainApplication.getInstance()).attendanceStatusDao().getAll();

                // Six ids share the one ClassesData table. string[0] picks a kind stamped by
                // saveLoginData, for example CLASSES_SECTIONS, DEPARTMENT_ARRAY or
                // EMPLOYEE_ATT_SECTIONS.
                case R.string.getAdminDepartmentArray:
                case R.string.getClasses:
                case R.string.getClassesSections:
                case R.string.getEmployeeSections:
                case R.string.getEmployeeAttSections:
                case R.string.getEmployeeClasses:
                    tableKey = DatabaseUtils.CLASSES_DATA;
                    if(string !=null && !TextUtils.isEmpty(string[0])) {
                        return AppDatabase.getInstance(MainApplication.getInstance()).getClassesDataDao().getByType(string[0]);
                    }
                    return AppDatabase.getInstance(MainApplication.getInstance()).getClassesDataDao().getAll();

                case R.string.getEmployeeClassesOrSections:
                    tableKey = DatabaseUtils.CLASSES_DATA;
                    if(string !=null && !TextUtils.isEmpty(string[0])) {
                        // When string[0] is non-empty, string[1] is read without a length check.
                        // This id therefore needs two keys: a kind and a filter value.
                        return AppDatabase.getInstance(MainApplication.getInstance()).getClassesDataDao().getByTypeAndFilter(string[0], string[1]);
                    }
                    return AppDatabase.getInstance(MainApplication.getInstance()).getClassesDataDao().getAll();

                case R.string.getEmployeeDataByType:
                    tableKey = DatabaseUtils.CLASSES_DATA;
                    if(string !=null && !TextUtils.isEmpty(string[0])) {
                        return AppDatabase.getInstance(MainApplication.getInstance()).getClassesDataDao().getByType(string[0]);
                    }
                    return AppDatabase.getInstance(MainApplication.getInstance()).getClassesDataDao().getAll();

                case R.string.getFeeReceiptData:
                    tableKey = DatabaseUtils.FEE_RECEIPT;
                    return AppDatabase.getInstance(MainApplication.getInstance()).feeReceiptDao().getAll();

                case R.string.getBirthDayData:
                    tableKey = DatabaseUtils.BIRTHDAY;
                    if(string !=null && !TextUtils.isEmpty(string[0])) {
                        // Only the two kinds saved at login filter the rows. Any other non-empty
                        // key, like no key at all, returns all birthdays.
                        if (string[0].equalsIgnoreCase("BIRTHDAY") || string[0].equalsIgnoreCase("STAFF_BIRTHDAY")) {
                            return AppDatabase.getInstance(MainApplication.getInstance()).birthDayDao().getByType(string[0]);
                        }
                    }
                    return AppDatabase.getInstance(MainApplication.getInstance()).birthDayDao().getAll();

                case R.string.getInspection:
                    tableKey = DatabaseUtils.INSPECTION;
                    return AppDatabase.getInstance(MainApplication.getInstance()).inspectionDao().getAll();

                case R.string.getAdminAttendanceData:
                    tableKey = DatabaseUtils.ADMIN_ATTENDANCE;
                    // The key is the attendance kind. saveList stores AdminAttendance rows under
                    // the same string and deletes rows of that kind before inserting new ones.
                    if(string !=null && !TextUtils.isEmpty(string[0])) {
                        return AppDatabase.getInstance(MainApplication.getInstance()).adminAttendanceDao().getByType(string[0]);
                    }
                    return AppDatabase.getInstance(MainApplication.getInstance()).adminAttendanceDao().getAll();

                case R.string.getLeaves:
                    tableKey = DatabaseUtils.LEAVES;
                    if(string !=null && !TextUtils.isEmpty(string[0])) {
                        // Two keys select by status name and type. With one key, the three teacher
                        // leave kinds select by kind and any other value is treated as an id. For
                        // example, {"TEACHER_LEAVE"} lists that kind, while {"15"} looks up the
                        // leave by id.
                        if (string.length > 1 && string[1] != null && string[1].length() > 0) {
                            return AppDatabase.getInstance(MainApplication.getInstance()).leavesDao().getLeavesByStatusNameAndType(string[0], string[1]);
                        } else {
                            if (string[0].equalsIgnoreCase("TEACHER_LEAVE") || string[0].equalsIgnoreCase("TEACHER_TEAM_LEAVE") || string[0].equalsIgnoreCase("TEACHER_STUDENT_LEAVE")) {
                                return AppDatabase.getInstance(MainApplication.getInstance()).leavesDao().getLeavesByType(string[0]);
                            } else {
                                return AppDatabase.getInstance(MainApplication.getInstance()).leavesDao().getLeavesById(string[0]);
                            }
                        }
                    }
                    return AppDatabase.getInstance(MainApplication.getInstance()).leavesDao().getAllLeaves();

                // Takes the same key shape as getLeaves, but the first key is a status: two keys
                // filter by status and type, one key by status alone, and no key returns all
                // leaves.
                case R.string.getLeavesByStatus:
                    tableKey = DatabaseUtils.LEAVES;
                    if(string !=null && !TextUtils.isEmpty(string[0])) {
                        if (string.length > 1 && string[1] != null && string[1].length() > 0) {
                            return AppDatabase.getInstance(MainApplication.getInstance()).leavesDao().getLeavesByStatusAndType(string[0], string[1]);
                        } else {
                            return AppDatabase.getInstance(MainApplication.getInstance()).leavesDao().getLeavesByStatus(string[0]);
                        }
                    }
                    return AppDatabase.getInstance(MainApplication.getInstance()).leavesDao().getAllLeaves();

                case R.string.getNews:
                    tableKey = DatabaseUtils.NEWS;
                    return AppDatabase.getInstance(MainApplication.getInstance()).newsDao().getAll();

                case R.string.getAchivement:
                    tableKey = DatabaseUtils.ACHIEVEMENT;
                    return AppDatabase.getInstance(MainApplication.getInstance()).achievementDao().getAll();

                case R.string.getTimeTable:
                    tableKey = DatabaseUtils.OTHER_INFO;
                    // Timetable rows live in the shared OTHER_INFO table, where saveObject can
                    // replace them one kind at a time; string[0] is that kind.
                    if(string !=null && !TextUtils.isEmpty(string[0])) {
                        return AppDatabase.getInstance(MainApplication.getInstance()).otherInfoDao().getByType(string[0]);
                    }
                    return AppDatabase.getInstance(MainApplication.getInstance()).otherInfoDao().getAll();

                case R.string.getMeetingRemark:
                    tableKey = DatabaseUtils.MEETING_REMARK;
                    return AppDatabase.getInstance(MainApplication.getInstance()).meetingRemarkDao().getAll();

                case R.string.getMyAssignedTask:
                    tableKey = DatabaseUtils.MY_ASSIGN_TASK;
                    if(string !=null && !TextUtils.isEmpty(string[0])) {
                        // As with birthdays, only MY_TASK and ASSIGN_TASK filter the rows; any
                        // other key falls back to all tasks.
                        if (string[0].equalsIgnoreCase("MY_TASK") || string[0].equalsIgnoreCase("ASSIGN_TASK")) {
                            return AppDatabase.getInstance(MainApplication.getInstance()).myAssignedDao().getByType(string[0]);
                        }
                    }
                    return AppDatabase.getInstance(MainApplication.getInstance()).myAssignedDao().getAll();

                case R.string.getMyDayData:
                    tableKey = DatabaseUtils.MY_DAY;
                    return AppDatabase.getInstance(MainApplication.getInstance()).myDayDao().getAll();

                case R.string.getSyllabus:
                    tableKey = DatabaseUtils.SYLLABUS;
                    return AppDatabase.getInstance(MainApplication.getInstance()).syllabusDao().getAll();

                case R.string.getDownloads:
                    tableKey = DatabaseUtils.DOWNLOADS;
                    return AppDatabase.getInstance(MainApplication.getInstance()).downloadsDao().getAll();

                case R.string.getSavedMessages:
                    tableKey = DatabaseUtils.SAVED_MESSAGES;
                    return AppDatabase.getInstance(MainApplication.getInstance()).savedMessageDao().getAllSavedMessages();

                case R.string.getFamilyList:
                    tableKey = DatabaseUtils.FAMILY_LIST;
                    return AppDatabase.getInstance(MainApplication.getInstance()).familyListDao().getAll();

                case R.string.getLeaveTypeData:
                    tableKey = DatabaseUtils.LEAVE_TYPE;
                    return AppDatabase.getInstance(MainApplication.getInstance()).leaveTypeDao().getAll();

                case R.string.getSalesItem:
                    tableKey = DatabaseUtils.SALES_ITEM;
                    return AppDatabase.getInstance(MainApplication.getInstance()).salesItemDao().getAllSalesItems();

                case R.string.getInfirmaryVisit:
                    tableKey = DatabaseUtils.INFIRMARY_VISIT;
                    return AppDatabase.getInstance(MainApplication.getInstance()).infirmaryVisitDao().getAll();

                case R.string.getAddedUser:
                    tableKey = DatabaseUtils.USER_MANAGEMENT;
                    return AppDatabase.getInstance(MainApplication.getInstance()).userManagementDao().getAll();

                case R.string.getBannerData:
                    tableKey = DatabaseUtils.BANNER_INFO;
                    return AppDatabase.getInstance(MainApplication.getInstance()).bannerDao().getAll();

                case R.string.getGroupData:
                    tableKey = DatabaseUtils.GROUP_DATA;
                    return AppDatabase.getInstance(MainApplication.getInstance()).groupDataDao().getAll();

                case R.string.getImprestAccountData:
                    tableKey = DatabaseUtils.IMPREST_ACCOUNT;
                    return AppDatabase.getInstance(MainApplication.getInstance()).imprestAccountDao().getAll();

                case R.string.getComplaintData:
                    tableKey = DatabaseUtils.COMPLAINT;
                    return AppDatabase.getInstance(MainApplication.getInstance()).complaintDao().getAll();

                case R.string.getDashboardItems:
                    tableKey = DatabaseUtils.DASHBOARD_ITEM;
                    if(string !=null && !TextUtils.isEmpty(string[0])) {
                        // Only the two kinds stamped by saveLoginData filter. DASHBOARD rows and
                        // SWITCHED_TEACHER_DASHBOARD rows share this table, and these keys keep
                        // them apart.
                        if (string[0].equalsIgnoreCase("SWITCHED_TEACHER_DASHBOARD") || string[0].equalsIgnoreCase("DASHBOARD")) {
                            return AppDatabase.getInstance(MainApplication.getInstance()).getDashboardItemDao().getByType(string[0]);
                        }
                    }
                    return AppDatabase.getInstance(MainApplication.getInstance()).getDashboardItemDao().getAll();

                case R.string.getEConnectData:
                    tableKey = DatabaseUtils.ECONNECT;
                    return AppDatabase.getInstance(MainApplication.getInstance()).eConnectDao().getAll();

                case R.string.getUser:
                    tableKey = DatabaseUtils.USER;
                    return AppDatabase.getInstance(MainApplication.getInstance()).getUserDao().getAll();

                case R.string.getSubjectDataDao:
                    tableKey = DatabaseUtils.ELEARNING_SUBJECT;
                    return AppDatabase.getInstance(MainApplication.getInstance()).eLearningSubjectDataDao().getAll();

                case R.string.getResult:
                    tableKey = DatabaseUtils.RESULT;
                    return AppDatabase.getInstance(MainApplication.getInstance()).resultDao().getAllResults();
            }
            // Unknown request ids end here with tableKey still null, so the listener receives null
            // for both arguments.
            return null;
        }

        /**
         * Runs on the main thread, called from onPostExecute, and hands the list and the table key
         * to the listener. listener must already be set, as each load method does.
         */
        protected void deliverResult(List<?> result) {
            super.onPostExecute(result);
            listener.onDataLoaded(result, tableKey);
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            // The cast holds because every load method passes a String[] to execute, and execute
            // receives that array as is instead of wrapping it.
            return queryData((String[]) objects);
        }

        @Override
        protected void onPostExecute(Object o) {
            deliverResult((List<?>) o);
        }
    }
    /**
     * Callback for load results, invoked on the main thread. result is null for an unknown request
     * id. tableKey is a DatabaseUtils constant or, for default-model loads started with
     * loadDataWithArgs, the caller's own string, so one implementation can route several loads.
     */
    public interface LocalDatabase {
        void onDataLoaded(List<?> result, Object tableKey);
    }

    /**
     * Unpacks a login response. Shared flags go to PreferenceService first, then the concrete
     * login class (student, teacher or admin) decides which preferences and tables are filled; any
     * other subclass saves only the shared part. Lists are stamped by applyStringToList and
     * written through saveList, and the user record goes through saveObject. The teacher and admin
     * paths create Handlers with new Handler(), so this method must run on a thread that has a
     * Looper.
     */
    public static void saveLoginData(final Login home) {
        // Stored as a string; a missing value becomes "0".
        PreferenceService.getInstance().putString("isAppUpdateOptional", home.getAppUpdateOptional() != null ? home.getAppUpdateOptional() : "0");
        // save switched teacher dashboard items
        if(home.getSwitchedTeacherDashboard() !=null) {
            // Both dashboard lists go into one table with an empty dbTableKey, so the
            // DashboardItem branch deletes nothing and only inserts. The kinds
            // SWITCHED_TEACHER_DASHBOARD and DASHBOARD keep the two sets apart for
            // getDashboardItems.
            saveList(applyStringToList(home.getSwitchedTeacherDashboard(), "SWITCHED_TEACHER_DASHBOARD"), "", DatabaseUtils.DASHBOARD_ITEM);
        }
        // save user dashboard items
        saveList(applyStringToList(home.getDashboardItems(), "DASHBOARD"), "", DatabaseUtils.DASHBOARD_ITEM);

        if(home instanceof StudentLogin) {
            final StudentLogin studentLogin = (StudentLogin) home;
            // The banner values fall back to empty strings, so a previous login's banner is
            // overwritten rather than left in place.
            PreferenceService.getInstance().putString("Banner", studentLogin.getBanner() != null && !TextUtils.isEmpty(studentLogin.getBanner()) ? studentLogin.getBanner() : "");
            PreferenceService.getInstance().putString("BannerId", studentLogin.getBannerId() != null && !TextUtils.isEmpty(studentLogin.getBannerId()) ? studentLogin.getBannerId() : "");
            PreferenceService.getInstance().putString("LOT", studentLogin.isLotPopup() != null && !TextUtils.isEmpty(studentLogin.isLotPopup()) ? studentLogin.isLotPopup() : "");
            // Zero means no family user; in that case the familyuserid already stored is left
            // unchanged.
            if(studentLogin.getFamilyUserId() !=0) {
                PreferenceService.getInstance().putString("familyuserid", String.valueOf(studentLogin.getFamilyUserId()));
            }
            if(studentLogin.getStudent()!=null) {
                final Student student = studentLogin.getStudent();
                PreferenceService.getInstance().putString("UserId", String.valueOf(student.getUserId()));
                PreferenceService.getInstance().putInt("StudentId", student.getStudentId());
                PreferenceService.getInstance().putInt("StudentProfileId", student.getStudentProfileId());
                PreferenceService.getInstance().putInt("SectionId", student.getSectionId());
                PreferenceService.getInstance().putString("Name", student.getStudentName());
                PreferenceService.getInstance().putString("profile_image", student.getStudentProfileImage());
                PreferenceService.getInstance().putBoolean("hide_reply_in_comm_to_parent", studentLogin.isHideReplyInCommToParent());
                PreferenceService.getInstance().putString("showOnlinePaymentOption", student.getOnlinePaymentAndroid());
                PreferenceService.getInstance().putString("admisnNo", student.getAdmissionNo());
                PreferenceService.getInstance().putString("imageChangeAttendar", student.getImageChangeInAttendance());
                PreferenceService.getInstance().putString("LATITUDE", student.getLatitude());
                PreferenceService.getInstance().putString("LONGITUDE", student.getLongitude());
                PreferenceService.getInstance().putBoolean("SHOW_ADDRESS_UPDATE_POPUP", student.isMapAddressUpdate());
                PreferenceService.getInstance().putString("ADMISSION_ACADEMICYEARID", student.getAcademicYearId());
                // The student's academic year id is written both as the admission year and as the
                // current year. The teacher and admin paths take the current year from
                // getAcademicYearInfo instead.
                PreferenceService.getInstance().putString("currentacademicyearid", student.getAcademicYearId());
                PreferenceService.getInstance().putString("FEE_URL", !TextUtils.isEmpty(student.getFeeUrl()) ? student.getFeeUrl() : "");
                PreferenceService.getInstance().putString("Religion", studentLogin.getReligion());
                // A non-empty pending fee stores both the fee and its message. An empty one stores
                // "false" and leaves pendingFeeMsg as it was.
                if (!TextUtils.isEmpty(student.getPendingFee())) {
                    PreferenceService.getInstance().putString("pendingFee", student.getPendingFee());
                    PreferenceService.getInstance().putString("pendingFeeMsg", student.getPendingFeeMsg());
                }
                else {
                    PreferenceService.getInstance().putString("pendingFee", "false");
                }
                // The empty appendList means the user table is not cleared; the student row is
                // only inserted. This write runs on saveObject's io scheduler, not on the single
                // thread that saveList uses.
                saveObject(student, "");
            }
            PreferenceService.getInstance().putBoolean("IS_PASSWORD_POLICY_APPLICABLE", studentLogin.isPasswordPolicyApplicable());
            PreferenceService.getInstance().putBoolean("IS_PASSWORD_CHANGE", studentLogin.isPasswordChanged());
            // The Academic branch of saveList always deletes before it inserts, so the stored
            // years are replaced even with an empty dbTableKey.
            saveList(studentLogin.getAcademicYears(), "", DatabaseUtils.ACADEMIC);
            // The early return skips only the family-list save, which is the last step of this
            // branch.
            if (studentLogin.getFamilyList() == null) return;
            saveList(studentLogin.getFamilyList(), "DELETE_ALL", DatabaseUtils.FAMILY_LIST);

        } else if(home instanceof TeacherLogin) {
            final TeacherLogin teacherLogin = (TeacherLogin)home;
            teacherLogin.getGroupData();
            // hideLeaveFor and the banner strings fall back to empty. The two attendance flags are
            // true only for the text "true" in any letter case, so null or any other text stores
            // false.
            PreferenceService.getInstance().putString("hideLeaveFor", teacherLogin.getHideLeaveFor() != null && !TextUtils.isEmpty(teacherLogin.getHideLeaveFor()) ? teacherLogin.getHideLeaveFor() : "");
            PreferenceService.getInstance().putString("Banner", teacherLogin.getBanner() !=null && !TextUtils.isEmpty(teacherLogin.getBanner()) ? teacherLogin.getBanner() : "");
            PreferenceService.getInstance().putString("BannerId", teacherLogin.getBannerId() != null && !TextUtils.isEmpty(teacherLogin.getBannerId()) ? teacherLogin.getBannerId() : "");
            PreferenceService.getInstance().putBoolean("un_check_absentee_checkbox", teacherLogin.getUnCheckAbsenteeCheckbox() != null && teacherLogin.getUnCheckAbsenteeCheckbox().equalsIgnoreCase("true"));
            PreferenceService.getInstance().putBoolean("is_incharge_mark_attendance", teacherLogin.getIsInchargeMarkAttendance() != null && teacherLogin.getIsInchargeMarkAttendance().equalsIgnoreCase("true"));
            if(teacherLogin.getEmployee() !=null) {
                PreferenceService.getInstance().putString("UserId", String.valueOf(teacherLogin.getEmployee().getUserId()));
                PreferenceService.getInstance().putInt("EmployeeId", teacherLogin.getEmployee().getEmployeeId());
                PreferenceService.getInstance().putString("Name", teacherLogin.getEmployee().getEmployeeName());
                PreferenceService.getInstance().putString("profile_image", teacherLogin.getEmployee().getEmployeeProfileImage());
                PreferenceService.getInstance().putString("ADMISSION_ACADEMICYEARID", teacherLogin.getEmployee().getAdmissionAcademicYearId());
                PreferenceService.getInstance().putString("IS_SELF_ATTENDANCE_FROM_MOBILE", teacherLogin.getEmployee().getSelfAttendanceFromMobileApp());
                PreferenceService.getInstance().putString("EmployeeCode", teacherLogin.getEmployee().getCode());
                Employee employee = teacherLogin.getEmployee();
                if(employee !=null) {
                    // Requires getAcademicYearInfo to be non-null. Its year and current year id
                    // are copied onto the employee before the employee is stored, so the saved
                    // user row carries them.
                    employee.setAcademicYear(teacherLogin.getAcademicYearInfo().getAcademicYear());
                    employee.setCurrentAcademicYearId(teacherLogin.getAcademicYearInfo().getCurrentAcademicYearId());
                }
                // currentacademicyearid comes from the academic-year info, not from the employee
                // payload.
                PreferenceService.getInstance().putString("currentacademicyearid", employee.getCurrentAcademicYearId());
                saveObject(employee, "");
            }

            // The weekly info is kept as JSON text in preferences; Gson writes a null value as the
            // text "null".
            String weekInfo = new Gson().toJson(teacherLogin.getWeeklyInfo());
            PreferenceService.getInstance().putString("WeeklyJson", weekInfo);
            PreferenceService.getInstance().putBoolean("IS_PASSWORD_POLICY_APPLICABLE", teacherLogin.isPasswordPolicyApplicable());
            PreferenceService.getInstance().putBoolean("IS_PASSWORD_CHANGE", teacherLogin.isPasswordChanged());

            // The additional info goes through saveObject, so it is stored only if its exact class
            // is one that saveObject handles.
            if(teacherLogin.getAdditionalInfo() !=null)  saveObject(teacherLogin.getAdditionalInfo(), "");
            if(teacherLogin.getGroupData() !=null) saveList(teacherLogin.getGroupData(), "", DatabaseUtils.GROUP_DATA);
            // The AttendanceStatusData branch deletes before every insert, so this call replaces
            // the table even with an empty dbTableKey.
            saveList(teacherLogin.getAttendanceStatus(), "", DatabaseUtils.ATTENDANCE_STATUS);
            saveList(teacherLogin.getCirculars(), "DELETE_ALL", DatabaseUtils.CIRCULAR);
            // The BookType branch never deletes, so book types are only added.
            saveList(teacherLogin.getBookTypes(), "", DatabaseUtils.BOOK_TYPE);
            saveList(teacherLogin.getAcademicYears(), "", DatabaseUtils.ACADEMIC);
            // Assignment types are stamped ASSIGNMENT_TYPES. In the Homework branch, any non-empty
            // key other than ASSIGNMENTS deletes all homework, so this call empties the table
            // before inserting.
            saveList(applyStringToList(teacherLogin.getAssignmentTypes(), "ASSIGNMENT_TYPES"), "DELETE_ALL", DatabaseUtils.HOMEWORK);
            saveList(teacherLogin.getTeacherList(), "DELETE_ALL", DatabaseUtils.TEACHER_LIST);
            saveList(applyStringToList(teacherLogin.getCommunicationTypes(), "COMMUNICATION_TYPE"), "DELETE_ALL", DatabaseUtils.COMMUNICATION_TYPE);
            // For DefaultModel, a key other than DELETE_ALL deletes only rows of that kind.
            // LIBRARY_LIST and SHELF_RECK_LIST therefore each replace their own rows and leave
            // other kinds, such as WING_ARRAY, in place.
            saveList(applyStringToList(teacherLogin.getLibraryList(), "LIBRARY_LIST"), "LIBRARY_LIST", DatabaseUtils.DEFAULT_MODEL);
            saveList(applyStringToList(teacherLogin.getShelfRackList(), "SHELF_RECK_LIST"), "SHELF_RECK_LIST", DatabaseUtils.DEFAULT_MODEL);
            // The only ClassesData save with DELETE_ALL in this path. It must reach the database
            // before the other class and section kinds, which use an empty key and only insert.
            // saveList queues work on one RxJava thread in call order, and the delayed runnables
            // below run on this thread's looper after this method returns, so the clear is queued
            // first.
            saveList(applyStringToList(teacherLogin.getClasses(), "CLASSES"), "DELETE_ALL", DatabaseUtils.CLASSES_DATA);
            // The LeaveType branch always deletes before it inserts, and saveList skips only null.
            // Without the size check, an empty list would wipe the stored leave types.
            if (teacherLogin.getLeaveTypes() !=null && teacherLogin.getLeaveTypes().size() > 0) {
                saveList(teacherLogin.getLeaveTypes(), "", DatabaseUtils.LEAVE_TYPE);
            }

            // Each runnable calls saveList when it fires, and the single RxJava thread runs the
            // writes in that order. The delays set the order: departments at 200 ms, classes
            // sections at 300, employee classes at 400, employee sections at 500, attendance
            // sections at 600 and main classes at 700.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    saveList(applyStringToList(teacherLogin.getClassesSections(), "CLASSES_SECTIONS"), "", DatabaseUtils.CLASSES_DATA);
                }
            }, 300);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    saveList(applyStringToList(teacherLogin.getEmployeeClasses(), "EMPLOYEE_CLASSES"), "", DatabaseUtils.CLASSES_DATA);
                }
            }, 400);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    saveList(applyStringToList(teacherLogin.getEmployeeSections(), "EMPLOYEE_SECTIONS"), "", DatabaseUtils.CLASSES_DATA);
                }
            }, 500);

            // Posted before the 600 ms runnable below but fires after it, because firing order
            // follows the delay, not the order of the code.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    saveList(applyStringToList(teacherLogin.getMainClasses(), "MAIN_CLASSES"), "", DatabaseUtils.CLASSES_DATA);
                }
            }, 700);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    saveList(applyStringToList(teacherLogin.getEmployeeAttSections(), "EMPLOYEE_ATT_SECTIONS"), "", DatabaseUtils.CLASSES_DATA);
                }
            }, 600);

            // DAILY_CATEGORY is not REMARK, so the Remark branch deletes every remark before
            // inserting these. The daily remark types posted 200 ms later use an empty key and are
            // only added.
            saveList(applyStringToList(teacherLogin.getDailyCategories(), "DAILY_CATEGORY"), "DELETE_ALL", DatabaseUtils.REMARK);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    saveList(applyStringToList(teacherLogin.getDailyRemarkTypes(), "DAILY_REMARK_TYPES"), "", DatabaseUtils.REMARK);
                }
            }, 200);

            // Departments join the ClassesData table under the kind DEPARTMENT_ARRAY, which
            // getAdminDepartmentArray can read back by passing that kind as its key.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    saveList(applyStringToList(teacherLogin.getDepartments(), "DEPARTMENT_ARRAY"), "", DatabaseUtils.CLASSES_DATA);
                }
            }, 200);

            // Each birthday kind deletes only its own rows, so student and staff birthdays are
            // refreshed independently. An empty or missing list writes nothing, so the stored
            // birthdays stay.
            if(teacherLogin.getBirthdays() !=null && teacherLogin.getBirthdays().size() > 0) {
                saveList(applyStringToList(teacherLogin.getBirthdays(), "BIRTHDAY"), "BIRTHDAY", DatabaseUtils.BIRTHDAY);
            }

            if(teacherLogin.getStaffBirthdays() !=null && teacherLogin.getStaffBirthdays().size() > 0) {
                saveList(applyStringToList(teacherLogin.getStaffBirthdays(), "STAFF_BIRTHDAY"), "STAFF_BIRTHDAY", DatabaseUtils.BIRTHDAY);
            }

            if(teacherLogin.getAttendanceStatus() !=null && teacherLogin.getAttendanceStatus().size() > 0) {
                saveList(teacherLogin.getAttendanceStatus(), "", DatabaseUtils.ATTENDANCE_STATUS);
            }

            // The activity group, activity, level, staff status and wing lists each replace only
            // rows of their own kind in DefaultModel, and only when the login brings a non-empty
            // list.
            if(teacherLogin.getActivityGroups() !=null && teacherLogin.getActivityGroups().size() > 0) {
                saveList(applyStringToList(teacherLogin.getActivityGroups(), "ACTIVITY_GROUP_ARRAY"), "ACTIVITY_GROUP_ARRAY", DatabaseUtils.DEFAULT_MODEL);
            }

            if(teacherLogin.getActivities() !=null && teacherLogin.getActivities().size() > 0) {
                saveList(applyStringToList(teacherLogin.getActivities(), "ACTIVITY_ARRAY"), "ACTIVITY_ARRAY", DatabaseUtils.DEFAULT_MODEL);
            }

            if(teacherLogin.getActivityLevels() !=null && teacherLogin.getActivityLevels().size() > 0) {
                saveList(applyStringToList(teacherLogin.getActivityLevels(), "ACTIVITY_LEVEL_ARRAY"), "ACTIVITY_LEVEL_ARRAY", DatabaseUtils.DEFAULT_MODEL);
            }

            if(teacherLogin.getStaffStatuses() !=null && teacherLogin.getStaffStatuses().size() > 0) {
                saveList(applyStringToList(teacherLogin.getStaffStatuses(), "STAFF_STATUS_ARRAY"), "STAFF_STATUS_ARRAY", DatabaseUtils.DEFAULT_MODEL);
            }

            if(teacherLogin.getWings() !=null && teacherLogin.getWings().size() > 0) {
                saveList(applyStringToList(teacherLogin.getWings(), "WING_ARRAY"), "WING_ARRAY", DatabaseUtils.DEFAULT_MODEL);
            }

        } else if(home instanceof AdminLogin) {
            // Follows the teacher path with fewer lists. The employee setup, the preferences and
            // the clear-then-add order for ClassesData work the same way.
            final AdminLogin adminLogin = (AdminLogin) home;
            PreferenceService.getInstance().putString("Banner", adminLogin.getBanner() !=null && !TextUtils.isEmpty(adminLogin.getBanner()) ? adminLogin.getBanner() : "");
            PreferenceService.getInstance().putString("BannerId", adminLogin.getBannerId() != null && !TextUtils.isEmpty(adminLogin.getBannerId()) ? adminLogin.getBannerId() : "");
            if(adminLogin.getEmployee() !=null) {
                PreferenceService.getInstance().putString("UserId", String.valueOf(adminLogin.getEmployee().getUserId()));
                PreferenceService.getInstance().putInt("EmployeeId", adminLogin.getEmployee().getEmployeeId());
                PreferenceService.getInstance().putString("Name", adminLogin.getEmployee().getEmployeeName());
                PreferenceService.getInstance().putString("profile_image", adminLogin.getEmployee().getEmployeeProfileImage());
                PreferenceService.getInstance().putString("ADMISSION_ACADEMICYEARID", adminLogin.getEmployee().getAdmissionAcademicYearId());
                PreferenceService.getInstance().putString("IS_SELF_ATTENDANCE_FROM_MOBILE", adminLogin.getEmployee().getSelfAttendanceFromMobileApp());
                Employee employee = adminLogin.getEmployee();
                if(employee !=null) {
                    // Requires getAcademicYearInfo to be non-null; its values are copied onto the
                    // employee before it is saved.
                    employee.setAcademicYear(adminLogin.getAcademicYearInfo().getAcademicYear());
                    employee.setCurrentAcademicYearId(adminLogin.getAcademicYearInfo().getCurrentAcademicYearId());
                }

                PreferenceService.getInstance().putString("currentacademicyearid", employee.getCurrentAcademicYearId());
                saveObject(employee, "");
            }

            if(adminLogin.getGroupData() !=null)  saveList(adminLogin.getGroupData(), "", DatabaseUtils.GROUP_DATA);

            String weekInfo = new Gson().toJson(adminLogin.getWeeklyInfo());
            PreferenceService.getInstance().putString("WeeklyJson", weekInfo);
            PreferenceService.getInstance().putBoolean("IS_PASSWORD_POLICY_APPLICABLE", adminLogin.isPasswordPolicyApplicable());
            PreferenceService.getInstance().putBoolean("IS_PASSWORD_CHANGE", adminLogin.isPasswordChanged());
            saveList(adminLogin.getAcademicYears(), "", DatabaseUtils.ACADEMIC);
            saveList(adminLogin.getCirculars(), "DELETE_ALL", DatabaseUtils.CIRCULAR);
            saveList(adminLogin.getTeacherList(), "DELETE_ALL", DatabaseUtils.TEACHER_LIST);
            saveList(applyStringToList(adminLogin.getCommunicationTypes(), "COMMUNICATION_TYPE"), "DELETE_ALL", DatabaseUtils.COMMUNICATION_TYPE);
            saveList(applyStringToList(adminLogin.getClasses(), "CLASSES"), "DELETE_ALL", DatabaseUtils.CLASSES_DATA);

            // Posted first with the same 300 ms delay as the classes-sections runnable, so it
            // fires and submits its save first.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    saveList(applyStringToList(adminLogin.getDepartments(), "DEPARTMENT_ARRAY"), "", DatabaseUtils.CLASSES_DATA);
                }
            }, 300);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    saveList(applyStringToList(adminLogin.getClassesSections(), "CLASSES_SECTIONS"), "", DatabaseUtils.CLASSES_DATA);
                }
            }, 300);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    saveList(applyStringToList(adminLogin.getEmployeeClasses(), "EMPLOYEE_CLASSES"), "", DatabaseUtils.CLASSES_DATA);
                }
            }, 400);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    saveList(applyStringToList(adminLogin.getEmployeeSections(), "EMPLOYEE_SECTIONS"), "", DatabaseUtils.CLASSES_DATA);
                }
            }, 500);

            if (adminLogin.getLeaveTypes() !=null && adminLogin.getLeaveTypes().size() > 0) {
                saveList(adminLogin.getLeaveTypes(), "", DatabaseUtils.LEAVE_TYPE);
            }

            // As in the teacher path: DAILY_CATEGORY clears every remark, and the daily remark
            // types, queued later by the delay, are only added.
            saveList(applyStringToList(adminLogin.getDailyCategories(), "DAILY_CATEGORY"), "DELETE_ALL", DatabaseUtils.REMARK);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    saveList(applyStringToList(adminLogin.getDailyRemarkTypes(), "DAILY_REMARK_TYPES"), "", DatabaseUtils.REMARK);
                }
            }, 200);

            // Passes DELETE_ALL, but the AttendanceStatusData branch clears the table whatever the
            // key is.
            saveList(adminLogin.getAttendanceStatus(), "DELETE_ALL", DatabaseUtils.ATTENDANCE_STATUS);

            if(adminLogin.getBirthdays() !=null && adminLogin.getBirthdays().size() > 0) {
                saveList(applyStringToList(adminLogin.getBirthdays(), "BIRTHDAY"), "BIRTHDAY", DatabaseUtils.BIRTHDAY);
            }
            if(adminLogin.getStaffBirthdays() !=null && adminLogin.getStaffBirthdays().size() > 0) {
                saveList(applyStringToList(adminLogin.getStaffBirthdays(), "STAFF_BIRTHDAY"), "STAFF_BIRTHDAY", DatabaseUtils.BIRTHDAY);
            }
            // Each key deletes only its own kind in DefaultModel before the new rows go in.
            saveList(applyStringToList(adminLogin.getLibraryList(), "LIBRARY_LIST"), "LIBRARY_LIST", DatabaseUtils.DEFAULT_MODEL);
            saveList(applyStringToList(adminLogin.getShelfRackList(), "SHELF_RECK_LIST"), "SHELF_RECK_LIST", DatabaseUtils.DEFAULT_MODEL);

            if(adminLogin.getActivityGroups() !=null && adminLogin.getActivityGroups().size() > 0) {
                saveList(applyStringToList(adminLogin.getActivityGroups(), "ACTIVITY_GROUP_ARRAY"), "ACTIVITY_GROUP_ARRAY", DatabaseUtils.DEFAULT_MODEL);
            }
            if(adminLogin.getActivities() !=null && adminLogin.getActivities().size() > 0) {
                saveList(applyStringToList(adminLogin.getActivities(), "ACTIVITY_ARRAY"), "ACTIVITY_ARRAY", DatabaseUtils.DEFAULT_MODEL);
            }
            if(adminLogin.getActivityLevels() !=null && adminLogin.getActivityLevels().size() > 0) {
                saveList(applyStringToList(adminLogin.getActivityLevels(), "ACTIVITY_LEVEL_ARRAY"), "ACTIVITY_LEVEL_ARRAY", DatabaseUtils.DEFAULT_MODEL);
            }
            if(adminLogin.getStaffStatuses() !=null && adminLogin.getStaffStatuses().size() > 0) {
                saveList(applyStringToList(adminLogin.getStaffStatuses(), "STAFF_STATUS_ARRAY"), "STAFF_STATUS_ARRAY", DatabaseUtils.DEFAULT_MODEL);
            }
            if(adminLogin.getWings() !=null && adminLogin.getWings().size() > 0) {
                saveList(applyStringToList(adminLogin.getWings(), "WING_ARRAY"), "WING_ARRAY", DatabaseUtils.DEFAULT_MODEL);
            }
        }
    }

    /**
     * Writes a list into the table chosen by tableKey, a class literal compared by identity; a key
     * that matches no branch writes nothing. dbTableKey decides what is deleted first, and the
     * rule differs by table: some always replace, some clear only on DELETE_ALL, some clear on any
     * non-empty key, and some delete only a named kind. The work runs on Schedulers.single(), one
     * thread, so calls run in the order they were made.
     */
    public static void saveList(final List<?> records, final String dbTableKey, final Object tableKey) {
        // Null means nothing to save and leaves the table as it is. An empty list still goes
        // through, and a table that always deletes first then ends up empty.
        if (records == null) return;
        // AppDatabase.getInstance runs here on the calling thread; only accept runs on the
        // scheduler.
        Observable.just(AppDatabase.getInstance(MainApplication.getInstance()))
                .subscribeOn(Schedulers.single())
                .subscribe(new Consumer<AppDatabase>() {
                    @Override
                    public void accept(AppDatabase appDatabase) throws Exception {
                        if(tableKey == null) return;

                        if(tableKey == CircularModel.Circular.class) {
                            if(!TextUtils.isEmpty(dbTableKey) && dbTableKey.equalsIgnoreCase("DELETE_ALL")) { appDatabase.getCircularDao().deleteAll(); }
                            appDatabase.getCircularDao().insertAll((List<CircularModel.Circular>) records);

                        } else if(tableKey == DashboardItem.class) {
                            // Any non-empty key clears all dashboard items, not only DELETE_ALL.
                            if(!TextUtils.isEmpty(dbTableKey)) { appDatabase.getDashboardItemDao().deleteAll(); }
                            appDatabase.getDashboardItemDao().insertAll((List<DashboardItem>) records);

                        } else if(tableKey == GuestMenu.class) {
                            // Guest menus, book types and saved messages are only inserted; no
                            // branch here removes their old rows.
                            appDatabase.getGuestMenuDao().insert((List<GuestMenu>) records);

                        } else if(tableKey == Library.LibraryData.class) {
                            // The library, gallery, school list, attendance status, academic, fee
                            // academic, subject, fee receipt, leave type, sales and infirmary
                            // branches delete before every insert, whatever dbTableKey says.
                            appDatabase.getLibraryInfoDao().deleteAll(); appDatabase.getLibraryInfoDao().insertAll((List<Library.LibraryData>) records);

                        } else if(tableKey == BookType.class) {
                            appDatabase.getBookTypeDao().insertAll((List<BookType>) records);

                        } else if(tableKey == ImageGalleryGroup.ImageGalleryGroupData.class) {
                            appDatabase.getImageGalleryDao().deleteAllGalleryGroups(); appDatabase.getImageGalleryDao().insertGalleryGroups((List<ImageGalleryGroup.ImageGalleryGroupData>) records);

                        } else if(tableKey == VodafoneSchoolsItem.class) {
                            appDatabase.getVodafoneSchoolsDao().deleteAll(); appDatabase.getVodafoneSchoolsDao().insert((List<VodafoneSchoolsItem>) records);

                        } else if(tableKey == Homework.class) {
                            // ASSIGNMENTS deletes only rows of that kind. Any other non-empty key
                            // clears all homework, as the ASSIGNMENT_TYPES save at login does, and
                            // an empty key only inserts.
                            if(!TextUtils.isEmpty(dbTableKey)) {
                                if (dbTableKey.equalsIgnoreCase("ASSIGNMENTS")) {
                                    appDatabase.getHomeworkDao().deleteHomeworkByType("ASSIGNMENTS");
                                } else {
                                    appDatabase.getHomeworkDao().deleteAllHomework();
                                }
                            }
                            appDatabase.getHomeworkDao().insertHomework((List<Homework>) records);

                        } else if(tableKey == ClassesData.class) {
                            // Only DELETE_ALL clears this table; any other key, a kind name
                            // included, just inserts. The other branches written this way follow
                            // the same rule.
                            if(!TextUtils.isEmpty(dbTableKey) && dbTableKey.equalsIgnoreCase("DELETE_ALL")) { appDatabase.getClassesDataDao().deleteAll(); }
                            appDatabase.getClassesDataDao().insertAll((List<ClassesData>) records);

                        } else if(tableKey == Remark.RemarkData.class) {
                            // REMARK deletes only remarks of that kind. Any other non-empty key,
                            // such as DAILY_CATEGORY, clears every remark.
                            if(!TextUtils.isEmpty(dbTableKey)) {
                                if (dbTableKey.equalsIgnoreCase("REMARK")) {
                                    appDatabase.remarkDao().deleteRemarksByType("REMARK");
                                } else {
                                    appDatabase.remarkDao().deleteAllRemarks();
                                }
                            }
                            appDatabase.remarkDao().insertRemarks((List<Remark.RemarkData>) records);

                        } else if(tableKey == StudentAttender.StudentAttenderData.class) {
                            if(!TextUtils.isEmpty(dbTableKey) && dbTableKey.equalsIgnoreCase("DELETE_ALL")) { appDatabase.getAttenderDao().deleteAll(); }
                            appDatabase.getAttenderDao().insertAll((List<StudentAttender.StudentAttenderData>) records);

                        } else if(tableKey == AdminFeePaymentDetails.AdminFeePaymentDetailsInfo.class) {
                            if(!TextUtils.isEmpty(dbTableKey) && dbTableKey.equalsIgnoreCase("DELETE_ALL")) { appDatabase.getAdminFeeTodayPaymentDetailsDao().deleteAll(); }
                            appDatabase.getAdminFeeTodayPaymentDetailsDao().insertAll((List<AdminFeePaymentDetails.AdminFeePaymentDetailsInfo>) records);

                        } else if(tableKey == AttendanceStatusData.class) {
                            appDatabase.attendanceStatusDao().deleteAll(); appDatabase.attendanceStatusDao().insertAll((List<AttendanceStatusData>) records);

                        } else if(tableKey == Academic.class) {
                            appDatabase.academicDao().deleteAcademicYears(); appDatabase.academicDao().insertAcademicYears((List<Academic>) records);

                        } else if(tableKey == FeeAcademic.class) {
                            appDatabase.academicDao().deleteFeeAcademicYears(); appDatabase.academicDao().insertFeeAcademicYears((List<FeeAcademic>) records);

                        } else if(tableKey == MyStudent.MyStudentData.class) {
                            if(!TextUtils.isEmpty(dbTableKey) && dbTableKey.equalsIgnoreCase("DELETE_ALL")) { appDatabase.myStudentDao().deleteAll(); }
                            appDatabase.myStudentDao().insertAll((List<MyStudent.MyStudentData>) records);

                        } else if(tableKey == MessageResponseModel.Message.class) {
                            // The five message kinds each delete only their own rows. An unlisted
                            // non-empty key deletes all messages, and an empty key deletes
                            // nothing.
                            if(!TextUtils.isEmpty(dbTableKey)) {
                                if (dbTableKey.equalsIgnoreCase("MESSAGE_OUTBOX")) {
                                    appDatabase.messageDao().deleteByType("MESSAGE_OUTBOX");
                                } else if (dbTableKey.equalsIgnoreCase("MESSAGE_INBOX")) {
                                    appDatabase.messageDao().deleteByType("MESSAGE_INBOX");
                                } else if (dbTableKey.equalsIgnoreCase("SMS_HISTORY")) {
                                    appDatabase.messageDao().deleteByType("SMS_HISTORY");
                                } else if (dbTableKey.equalsIgnoreCase("MAIL_INBOX")) {
                                    appDatabase.messageDao().deleteByType("MAIL_INBOX");
                                } else if (dbTableKey.equalsIgnoreCase("MAIL_OUTBOX")) {
                                    appDatabase.messageDao().deleteByType("MAIL_OUTBOX");
                                } else {
                                    appDatabase.messageDao().deleteAll();
                                }
                            }

                            appDatabase.messageDao().insertAll((List<MessageResponseModel.Message>) records);

                        }
                        else if(tableKey == CommunicationType.class) {
                            // Any non-empty key clears the communication types before the insert.
                            if(!TextUtils.isEmpty(dbTableKey)) {
                                appDatabase.communicationTypeDao().deleteAll();
                            }
                            appDatabase.communicationTypeDao().insertAll((List<CommunicationType>) records);

                        } else if(tableKey == SubjectArray.class) {
                            appDatabase.subjectArrayDao().deleteAllSubjectArrays(); appDatabase.subjectArrayDao().insertSubjectArrays((List<SubjectArray>) records);

                        } else if(tableKey == TeacherList.class) {
                            // Any non-empty key clears the teacher list before the insert.
                            if(!TextUtils.isEmpty(dbTableKey)) { appDatabase.teacherListDao().deleteAll(); }
                            appDatabase.teacherListDao().insert((List<TeacherList>) records);

                        } else if(tableKey == MyCalendar.CalendarData.class) {
                            // DELETE_ALL clears the whole calendar. Any other non-empty key is
                            // taken as a calendar type, and only rows of that type are deleted;
                            // AdminAttendance and DefaultModel use the same rule.
                            if(!TextUtils.isEmpty(dbTableKey)) {
                                if(dbTableKey.equalsIgnoreCase("DELETE_ALL")) {
                                    appDatabase.calendarDao().deleteAll();
                                } else {
                                    appDatabase.calendarDao().deleteByType(dbTableKey);
                                }
                            }
                            appDatabase.calendarDao().insertAll((List<MyCalendar.CalendarData>) records);

                        } else if(tableKey == Syllabus.SyllabusData.class) {
                            if(!TextUtils.isEmpty(dbTableKey) && dbTableKey.equalsIgnoreCase("DELETE_ALL")) { appDatabase.syllabusDao().deleteAll(); }
                            appDatabase.syllabusDao().insert((List<Syllabus.SyllabusData>) records);

                        } else if(tableKey == Downloads.DownloadsData.class) {
                            if(!TextUtils.isEmpty(dbTableKey) && dbTableKey.equalsIgnoreCase("DELETE_ALL")) { appDatabase.downloadsDao().deleteAll(); }
                            appDatabase.downloadsDao().insertAll((List<Downloads.DownloadsData>) records);

                        } else if(tableKey == Leaves.LeavesData.class) {
                            // The three teacher leave kinds delete only their own rows; any other
                            // non-empty key deletes every leave.
                            if(!TextUtils.isEmpty(dbTableKey)) {
                                if (dbTableKey.equalsIgnoreCase("TEACHER_LEAVE")) {
                                    appDatabase.leavesDao().deleteByType("TEACHER_LEAVE");
                                } else if (dbTableKey.equalsIgnoreCase("TEACHER_TEAM_LEAVE")) {
                                    appDatabase.leavesDao().deleteByType("TEACHER_TEAM_LEAVE");
                                } else if (dbTableKey.equalsIgnoreCase("TEACHER_STUDENT_LEAVE")) {
                                    appDatabase.leavesDao().deleteByType("TEACHER_STUDENT_LEAVE");
                                } else {
                                    appDatabase.leavesDao().deleteAll();
                                }
                            }
                            appDatabase.leavesDao().insertAll((List<Leaves.LeavesData>) records);

                        } else if(tableKey == NewsModel.News.class) {
                            if(!TextUtils.isEmpty(dbTableKey) && dbTableKey.equalsIgnoreCase("DELETE_ALL")) { appDatabase.newsDao().deleteAll(); }
                            appDatabase.newsDao().insertAll((List<NewsModel.News>) records);

                        } else if(tableKey == AchievementStudent.AchievementStudentData.class) {
                            if(!TextUtils.isEmpty(dbTableKey) && dbTableKey.equalsIgnoreCase("DELETE_ALL")) { appDatabase.achievementDao().deleteAll(); }
                            appDatabase.achievementDao().insertAll((List<AchievementStudent.AchievementStudentData>) records);

                        } else if(tableKey == Birthday.class) {
                            // BIRTHDAY and STAFF_BIRTHDAY delete only their own kind, which lets
                            // saveLoginData refresh each list without touching the other.
                            if(!TextUtils.isEmpty(dbTableKey)) {
                                if (dbTableKey.equalsIgnoreCase("BIRTHDAY")) {
                                    appDatabase.birthDayDao().deleteByType("BIRTHDAY");
                                } else if (dbTableKey.equalsIgnoreCase("STAFF_BIRTHDAY")) {
                                    appDatabase.birthDayDao().deleteByType("STAFF_BIRTHDAY");
                                } else {
                                    appDatabase.birthDayDao().deleteAll();
                                }
                            }
                            appDatabase.birthDayDao().insertAll((List<Birthday>) records);

                        } else if(tableKey == MeetingRemark.MeetingRemarkData.class) {
                            if(!TextUtils.isEmpty(dbTableKey) && dbTableKey.equalsIgnoreCase("DELETE_ALL")) { appDatabase.meetingRemarkDao().deleteAll(); }
                            appDatabase.meetingRemarkDao().insertAll((List<MeetingRemark.MeetingRemarkData>) records);

                        } else if(tableKey == MyAssignTask.MyAssignTaskData.class) {
                            // MY_TASK and ASSIGN_TASK delete only their own kind; any other
                            // non-empty key deletes all tasks.
                            if(!TextUtils.isEmpty(dbTableKey)) {
                                if (dbTableKey.equalsIgnoreCase("MY_TASK")) {
                                    appDatabase.myAssignedDao().deleteByType("MY_TASK");
                                } else if (dbTableKey.equalsIgnoreCase("ASSIGN_TASK")) {
                                    appDatabase.myAssignedDao().deleteByType("ASSIGN_TASK");
                                } else {
                                    appDatabase.myAssignedDao().deleteAll();
                                }
                            }
                            appDatabase.myAssignedDao().insertAll((List<MyAssignTask.MyAssignTaskData>) records);

                        } else if(tableKey == MyDay.MyDayData.class) {
                            if(!TextUtils.isEmpty(dbTableKey) && dbTableKey.equalsIgnoreCase("DELETE_ALL")) { appDatabase.myDayDao().deleteAll(); }
                            appDatabase.myDayDao().insertAll((List<MyDay.MyDayData>) records);

                        } else if(tableKey == Inspection.InspectionData.class) {
                            if(!TextUtils.isEmpty(dbTableKey) && dbTableKey.equalsIgnoreCase("DELETE_ALL")) { appDatabase.inspectionDao().deleteAll(); }
                            appDatabase.inspectionDao().insertAll((List<Inspection.InspectionData>) records);

                        } else if(tableKey == FamilyList.class) {
                            if(!TextUtils.isEmpty(dbTableKey) && dbTableKey.equalsIgnoreCase("DELETE_ALL")) { appDatabase.familyListDao().deleteAll(); }
                            appDatabase.familyListDao().insertAll((List<FamilyList>) records);

                        } else if(tableKey == AdminAttendance.class) {
                            if(!TextUtils.isEmpty(dbTableKey)) {
                                if(dbTableKey.equalsIgnoreCase("DELETE_ALL")) { appDatabase.adminAttendanceDao().deleteAll(); } else { appDatabase.adminAttendanceDao().deleteByType(dbTableKey); }
                            }
                            appDatabase.adminAttendanceDao().insertAll((List<AdminAttendance>) records);
                        } else if(tableKey == SavedMessages.class) {
                            appDatabase.savedMessageDao().insertSavedMessages((List<SavedMessages>) records);

                        } else if(tableKey == FeeReceiptModel.FeeReceiptData.class) {
                            appDatabase.feeReceiptDao().deleteAll(); appDatabase.feeReceiptDao().insertAll((List<FeeReceiptModel.FeeReceiptData>) records);

                        } else if(tableKey == LeaveType.class) {
                            appDatabase.leaveTypeDao().deleteAll(); appDatabase.leaveTypeDao().insertAll((List<LeaveType>) records);

                        } else if(tableKey == SalesItemModel.SalesItemData.class) {
                            appDatabase.salesItemDao().deleteAllSalesItems(); appDatabase.salesItemDao().insertSalesItems((List<SalesItemModel.SalesItemData>) records);

                        } else if(tableKey == InfirmaryVisitModel.InfirmaryVisitData.class) {
                            appDatabase.infirmaryVisitDao().deleteAll(); appDatabase.infirmaryVisitDao().insertAll((List<InfirmaryVisitModel.InfirmaryVisitData>) records);

                        } else if(tableKey == UserManagement.class) {
                            if(!TextUtils.isEmpty(dbTableKey) && dbTableKey.equalsIgnoreCase("DELETE_ALL")) { appDatabase.userManagementDao().deleteAll(); }
                            appDatabase.userManagementDao().insertAll((List<UserManagement>) records);

                        } else if(tableKey == BannerInfo.class) {
                            if(!TextUtils.isEmpty(dbTableKey) && dbTableKey.equalsIgnoreCase("DELETE_ALL")) { appDatabase.bannerDao().deleteAll(); }
                            appDatabase.bannerDao().insertAll((List<BannerInfo>) records);

                        } else if(tableKey == GroupData.class) {
                            if(!TextUtils.isEmpty(dbTableKey) && dbTableKey.equalsIgnoreCase("DELETE_ALL")) { appDatabase.groupDataDao().deleteAll(); }
                            appDatabase.groupDataDao().insert((List<GroupData>) records);

                        } else if(tableKey == DefaultModel.class) {
                            // Deleting by kind is what lets saveLoginData refresh LIBRARY_LIST,
                            // WING_ARRAY and the other lists separately within one table.
                            if(!TextUtils.isEmpty(dbTableKey)) {
                                if (dbTableKey.equalsIgnoreCase("DELETE_ALL")) {
                                    appDatabase.defaultModelDao().deleteAll();
                                } else {
                                    appDatabase.defaultModelDao().deleteByType(dbTableKey);
                                }
                            }
                            appDatabase.defaultModelDao().insertAll((List<DefaultModel>) records);

                        } else if(tableKey == Complaint.ComplaintData.class) {
                            if(!TextUtils.isEmpty(dbTableKey) && dbTableKey.equalsIgnoreCase("DELETE_ALL")) { appDatabase.complaintDao().deleteAll(); }
                            appDatabase.complaintDao().insertAll((List<Complaint.ComplaintData>) records);

                        } else if(tableKey == EConnectModel.EConnectData.class) {
                            if(!TextUtils.isEmpty(dbTableKey) && dbTableKey.equalsIgnoreCase("DELETE_ALL")) { appDatabase.eConnectDao().deleteAll(); }
                            appDatabase.eConnectDao().insertAll((List<EConnectModel.EConnectData>) records);

                        }
                        else if(tableKey == ELearningSubjectModel.ELearningSubjectData.class) {
                            if(!TextUtils.isEmpty(dbTableKey) && dbTableKey.equalsIgnoreCase("DELETE_ALL")) { appDatabase.eLearningSubjectDataDao().deleteAll(); }
                            appDatabase.eLearningSubjectDataDao().insert((List<ELearningSubjectModel.ELearningSubjectData>) records);

                        } else if(tableKey == ELearningSubjectModel.ELearningSubjectData.class) {
                            if(!TextUtils.isEmpty(dbTableKey) && dbTableKey.equalsIgnoreCase("DELETE_ALL")) { appDatabase.eLearningSubjectDataDao().deleteAll(); }
                            appDatabase.eLearningSubjectDataDao().insert((List<ELearningSubjectModel.ELearningSubjectData>) records);

                        } else if(tableKey == com.belbevo.asiaschool.domains.tables.Result.ResultData.class) {
                            if(!TextUtils.isEmpty(dbTableKey) && dbTableKey.equalsIgnoreCase("DELETE_ALL")) { appDatabase.resultDao().deleteAllResults(); }
                            appDatabase.resultDao().insertResults((List<com.belbevo.asiaschool.domains.tables.Result.ResultData>) records);

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed write ends only this save and is logged under the DB ERROR tag.
                        // Each saveList call is its own subscription, so later calls still run.
                        Log.e("DB ERROR", "" + throwable.getMessage());
                    }
                });
    }

    /**
     * Stores one object, chosen by its exact runtime class. A subclass of a listed type matches no
     * branch and is dropped without notice. appendList plays the part that dbTableKey plays in
     * saveList. The work runs on Schedulers.io(), a thread pool, so these writes have no set order
     * among themselves or against saveList calls.
     */
    public static void saveObject(final Object obj, final String appendList) {
        if (obj == null) return;
        Observable.just(AppDatabase.getInstance(MainApplication.getInstance()))
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<AppDatabase>() {
                    @Override
                    public void accept(AppDatabase appDatabase) throws Exception {
                        if(obj.getClass() == Domain.class) {
                            // Any non-empty appendList clears the domain table first.
                            if(!TextUtils.isEmpty(appendList)) { appDatabase.getDomainDao().deleteAll(); }
                            appDatabase.getDomainDao().insert((Domain) obj);

                        } else if(obj.getClass() == Student.class || obj.getClass() == Employee.class || obj.getClass() == User.class) {
                            // Student and Employee objects go into the user table through the User
                            // cast. Only DELETE_ALL clears the table first, so the empty
                            // appendList used at login only inserts.
                            if(!TextUtils.isEmpty(appendList) && appendList.equalsIgnoreCase("DELETE_ALL")) { appDatabase.getUserDao().deleteAll(); }
                            appDatabase.getUserDao().insert((User) obj);

                        } else if(obj.getClass() == GuestUser.class) {
                            appDatabase.getGuestUserDao().insert((GuestUser) obj);

                        } else if(obj.getClass() == FeeInfoDomain.class) {
                            // Fee info, admin fee details and transport clear their table before
                            // every insert, so each save leaves only the new object in it.
                            appDatabase.getFeesDao().deleteAll();
                            appDatabase.getFeesDao().insert((FeeInfoDomain) obj);

                        } else if(obj.getClass() == AdminFeeAdmissionArray.class) {
                            appDatabase.getAdminFeeDetailsDao().deleteAll();
                            appDatabase.getAdminFeeDetailsDao().insert((AdminFeeAdmissionArray) obj);

                        } else if(obj.getClass() == Transport.class) {
                            appDatabase.transportDao().deleteAll();
                            appDatabase.transportDao().insert((Transport) obj);

                        } else if(obj.getClass() == OtherInfoResponse.OtherInfoData.class) {
                            // DELETE_ALL clears all other-info rows. Any other non-empty value
                            // deletes only rows of that kind, so the info kinds can be replaced
                            // one at a time.
                            if(!TextUtils.isEmpty(appendList)) {
                                if(appendList.equalsIgnoreCase("DELETE_ALL")) {
                                    appDatabase.otherInfoDao().deleteAll();
                                } else {
                                    appDatabase.otherInfoDao().deleteByType(appendList);
                                }
                            }
                            appDatabase.otherInfoDao().insert((OtherInfoResponse.OtherInfoData) obj);

                        } else if(obj.getClass() == UserManagement.class) {
                            // Any non-empty appendList clears the users here, whereas the
                            // UserManagement branch of saveList clears only on DELETE_ALL.
                            if(!TextUtils.isEmpty(appendList)) { appDatabase.userManagementDao().deleteAll(); }
                            appDatabase.userManagementDao().insert((UserManagement) obj);

                        } else if(obj.getClass() == DefaultModel.class) {
                            if(!TextUtils.isEmpty(appendList) && appendList.equalsIgnoreCase("DELETE_ALL")) { appDatabase.defaultModelDao().deleteAll(); }
                            appDatabase.defaultModelDao().insert((DefaultModel) obj);

                        } else if (obj.getClass() == ImprestAccountModel.class) {
                            if (!TextUtils.isEmpty(appendList) && appendList.equalsIgnoreCase("DELETE_ALL")) {
                                appDatabase.imprestAccountDao().deleteAll();
                            }
                            appDatabase.imprestAccountDao().insert((ImprestAccountModel) obj);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors show up as a toast rather than a log entry. This code runs on an
                        // io thread, so showToast moves the call to the main thread.
                        showToast(throwable.getMessage());
                    }
                });
    }

    /**
     * Wipes every table, running clearAllTables on an io thread rather than the caller's thread.
     * Preferences written by saveLoginData are left as they are.
     */
    public static void clearLocalDatabase(final Context context) {
        Observable.just(AppDatabase.getInstance(MainApplication.getInstance()))
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<AppDatabase>() {
                    @Override
                    public void accept(AppDatabase appDatabase) {
                        AppDatabase.getInstance(context).clearAllTables();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showToast(throwable.getMessage());
                    }
                });
    }

    /**
     * Posts to the main looper, so callers on any thread, such as RxJava io workers, can show a
     * short toast.
     */
    private static void showToast(final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MainApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
