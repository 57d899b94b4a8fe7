/*
 * Defines the app's local SQLite store through Room, with 54 entity classes at schema version 47.
 * Callers get the one shared database from getInstance and then ask it for a DAO through one of
 * the abstract accessors, which Room implements. The DAO then reads and writes that table group.
 * List-valued and Typeface columns are stored as text through the Converters class registered on
 * the database, so those converters apply to every entity and DAO listed here.
 */
package com.belbevo.asiaschool.database;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.TypeConverters;
import android.content.Context;

import com.belbevo.asiaschool.dao.AcademicDao;
import com.belbevo.asiaschool.dao.AchievementDao;
import com.belbevo.asiaschool.dao.AdminAttendanceDao;
import com.belbevo.asiaschool.dao.AdminFeeDetailsDao;
import com.belbevo.asiaschool.dao.AdminFeeTodayPaymentDetailsDao;
import com.belbevo.asiaschool.dao.AttendanceStatusDao;
import com.belbevo.asiaschool.dao.AttenderDao;
import com.belbevo.asiaschool.dao.BannerDao;
import com.belbevo.asiaschool.dao.BirthDayDao;
import com.belbevo.asiaschool.dao.BookTypeDao;
import com.belbevo.asiaschool.dao.CalendarDao;
import com.belbevo.asiaschool.dao.CircularDao;
import com.belbevo.asiaschool.dao.ClassesDataDao;
import com.belbevo.asiaschool.dao.CommunicationTypeDao;
import com.belbevo.asiaschool.dao.ComplaintDao;
import com.belbevo.asiaschool.dao.DashboardItemDao;
import com.belbevo.asiaschool.dao.DefaultModelDao;
import com.belbevo.asiaschool.dao.DomainDao;
import com.belbevo.asiaschool.dao.DownloadsDao;
import com.belbevo.asiaschool.dao.EConnectDao;
import com.belbevo.asiaschool.dao.FamilyListDao;
import com.belbevo.asiaschool.dao.FeeReceiptDao;
import com.belbevo.asiaschool.dao.FeesDao;
import com.belbevo.asiaschool.dao.GroupDataDao;
import com.belbevo.asiaschool.dao.GuestMenuDao;
import com.belbevo.asiaschool.dao.GuestUserDao;
import com.belbevo.asiaschool.dao.HomeworkDao;
import com.belbevo.asiaschool.dao.ImageGalleryDao;
import com.belbevo.asiaschool.dao.ImprestAccountDao;
import com.belbevo.asiaschool.dao.InfirmaryVisitDao;
import com.belbevo.asiaschool.dao.InspectionDao;
import com.belbevo.asiaschool.dao.LeaveTypeDao;
import com.belbevo.asiaschool.dao.LeavesDao;
import com.belbevo.asiaschool.dao.LibraryInfoDao;
import com.belbevo.asiaschool.dao.MeetingRemarkDao;
import com.belbevo.asiaschool.dao.MessageDao;
import com.belbevo.asiaschool.dao.MyAssignedDao;
import com.belbevo.asiaschool.dao.MyDayDao;
import com.belbevo.asiaschool.dao.MyStudentDao;
import com.belbevo.asiaschool.dao.NewsDao;
import com.belbevo.asiaschool.dao.OtherInfoDao;
import com.belbevo.asiaschool.dao.RemarkDao;
import com.belbevo.asiaschool.dao.ResultDao;
import com.belbevo.asiaschool.dao.SalesItemDao;
import com.belbevo.asiaschool.dao.SavedMessageDao;
import com.belbevo.asiaschool.dao.SubjectArrayDao;
import com.belbevo.asiaschool.dao.SyllabusDao;
import com.belbevo.asiaschool.dao.TeacherListDao;
import com.belbevo.asiaschool.dao.TransportDao;
import com.belbevo.asiaschool.dao.UserDao;
import com.belbevo.asiaschool.dao.VodafoneSchoolsDao;
import com.belbevo.asiaschool.domains.Birthday;
import com.belbevo.asiaschool.domains.ImprestAccountModel;
import com.belbevo.asiaschool.domains.NewsModel;
import com.belbevo.asiaschool.domains.SavedMessages;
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
import com.belbevo.asiaschool.domains.tables.Result;
import com.belbevo.asiaschool.domains.tables.SalesItemModel;
import com.belbevo.asiaschool.domains.tables.StudentAttender;
import com.belbevo.asiaschool.domains.tables.SubjectArray;
import com.belbevo.asiaschool.domains.tables.Syllabus;
import com.belbevo.asiaschool.domains.tables.TeacherList;
import com.belbevo.asiaschool.domains.tables.Transport;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.domains.tables.VodafoneSchoolsItem;
import com.belbevo.asiaschool.elearning_module.dao.ELearningSubjectDataDao;
import com.belbevo.asiaschool.elearning_module.domain.tables.ELearningSubjectModel;
import com.belbevo.asiaschool.multipleuser.dao.UserManagementDao;
import com.belbevo.asiaschool.multipleuser.domains.tables.UserManagement;

/**
 * Room creates one table per listed class, and the tables are the nested types, such as
 * CircularModel.Circular, not their outer response classes. Adding, removing or changing an
 * entity's columns changes the schema and needs version raised from 47. The builder below
 * registers no migrations, so any version change also needs its handling of existing on-device
 * files chosen at the builder.
 */
@Database(entities = {
        Domain.class,
        CircularModel.Circular.class,
        DashboardItem.class,
        User.class,
        GuestMenu.class,
        GuestUser.class,
        Library.LibraryData.class,
        BookType.class,
        StudentAttender.StudentAttenderData.class,
        FeeInfoDomain.class,
        AdminFeePaymentDetails.AdminFeePaymentDetailsInfo.class,
        AdminFeeAdmissionArray.class,
        ImageGalleryGroup.ImageGalleryGroupData.class,
        VodafoneSchoolsItem.class,
        Remark.RemarkData.class,
        Homework.class,
        ClassesData.class,
        AttendanceStatusData.class,
        Academic.class,
        FeeAcademic.class,
        MessageResponseModel.Message.class,
        Transport.class,
        CommunicationType.class,
        TeacherList.class,
        MyCalendar.CalendarData.class,
        MyStudent.MyStudentData.class,
        Syllabus.SyllabusData.class,
        Downloads.DownloadsData.class,
        Leaves.LeavesData.class,
        NewsModel.News.class,
        AchievementStudent.AchievementStudentData.class,
        OtherInfoResponse.OtherInfoData.class,
        Birthday.class,
        MeetingRemark.MeetingRemarkData.class,
        MyAssignTask.MyAssignTaskData.class,
        MyDay.MyDayData.class,
        FamilyList.class,
        Inspection.InspectionData.class,
        AdminAttendance.class,
        SavedMessages.class,
        FeeReceiptModel.FeeReceiptData.class,
        LeaveType.class,
        SalesItemModel.SalesItemData.class,
        InfirmaryVisitModel.InfirmaryVisitData.class,
        BannerInfo.class,
        GroupData.class,
        DefaultModel.class,
        UserManagement.class,
        ImprestAccountModel.class,
        Complaint.ComplaintData.class,
        EConnectModel.EConnectData.class,
        ELearningSubjectModel.ELearningSubjectData.class,
        SubjectArray.class,
        Result.ResultData.class}, version = 47)
@TypeConverters(Converters.class)
public abstract class AppDatabase extends RoomDatabase {

    // Lazily created singleton shared across the process; it is only read and written inside the
    // synchronized getInstance, which keeps its value consistent between threads.
    private static AppDatabase instance;

    // Synchronizing on the class makes the null check and the build one atomic step, so two
    // threads calling at once cannot each build a separate database over the same file. After the
    // first call every call returns the same object, and any later context argument is ignored.
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context is kept instead of the caller's context, so the long-lived
            // singleton does not hold an Activity alive. The name "app_database" is the on-disk
            // file name, so renaming it starts from an empty database. No allowMainThreadQueries
            // call is made, so Room rejects DAO queries run on the main thread.
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "app_database").build();
        }
        return instance;
    }

    // Room's implementation class supplies the body of each abstract accessor and returns a DAO
    // bound to this database. All accessors are package-private, so only code in this package can
    // call them.
    abstract RemarkDao remarkDao();

    abstract AttendanceStatusDao attendanceStatusDao();

    abstract AcademicDao academicDao();

    abstract MessageDao messageDao();

    abstract TransportDao transportDao();

    abstract MyStudentDao myStudentDao();

    abstract CommunicationTypeDao communicationTypeDao();

    abstract TeacherListDao teacherListDao();

    abstract CalendarDao calendarDao();

    abstract SyllabusDao syllabusDao();

    abstract DownloadsDao downloadsDao();

    abstract LeavesDao leavesDao();

    abstract NewsDao newsDao();

    abstract AchievementDao achievementDao();

    abstract OtherInfoDao otherInfoDao();

    abstract BirthDayDao birthDayDao();

    abstract MeetingRemarkDao meetingRemarkDao();

    abstract MyAssignedDao myAssignedDao();

    abstract MyDayDao myDayDao();

    abstract InspectionDao inspectionDao();

    abstract FamilyListDao familyListDao();

    abstract AdminAttendanceDao adminAttendanceDao();

    abstract SavedMessageDao savedMessageDao();

    abstract FeeReceiptDao feeReceiptDao();

    abstract LeaveTypeDao leaveTypeDao();

    abstract SalesItemDao salesItemDao();

    abstract InfirmaryVisitDao infirmaryVisitDao();

    abstract BannerDao bannerDao();

    abstract GroupDataDao groupDataDao();

    abstract DefaultModelDao defaultModelDao();

    abstract UserManagementDao userManagementDao();

    abstract ImprestAccountDao imprestAccountDao();

    abstract ComplaintDao complaintDao();

    abstract EConnectDao eConnectDao();

    abstract ELearningSubjectDataDao eLearningSubjectDataDao();

    abstract SubjectArrayDao subjectArrayDao();

    abstract ResultDao resultDao();

    // Accessors from here on use a get prefix; Room treats both naming styles alike, because it
    // recognises a DAO accessor by its DAO return type, not by its name.
    abstract DomainDao getDomainDao();

    abstract DashboardItemDao getDashboardItemDao();

    abstract CircularDao getCircularDao();

    abstract UserDao getUserDao();

    abstract GuestMenuDao getGuestMenuDao();

    abstract GuestUserDao getGuestUserDao();

    abstract LibraryInfoDao getLibraryInfoDao();

    abstract ImageGalleryDao getImageGalleryDao();

    abstract BookTypeDao getBookTypeDao();

    abstract VodafoneSchoolsDao getVodafoneSchoolsDao();

    abstract HomeworkDao getHomeworkDao();

    abstract ClassesDataDao getClassesDataDao();

    abstract AttenderDao getAttenderDao();

    abstract FeesDao getFeesDao();

    abstract AdminFeeTodayPaymentDetailsDao getAdminFeeTodayPaymentDetailsDao();

    abstract AdminFeeDetailsDao getAdminFeeDetailsDao();
}
