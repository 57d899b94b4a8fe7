package com.belbevo.asiaschool.database;

import com.belbevo.asiaschool.dao.AcademicDao;
import com.belbevo.asiaschool.dao.AcademicDao_Impl;
import com.belbevo.asiaschool.dao.AchievementDao;
import com.belbevo.asiaschool.dao.AchievementDao_Impl;
import com.belbevo.asiaschool.dao.AdminAttendanceDao;
import com.belbevo.asiaschool.dao.AdminAttendanceDao_Impl;
import com.belbevo.asiaschool.dao.AdminFeeDetailsDao;
import com.belbevo.asiaschool.dao.AdminFeeTodayPaymentDetailsDao;
import com.belbevo.asiaschool.dao.AttendanceStatusDao;
import com.belbevo.asiaschool.dao.AttendanceStatusDao_Impl;
import com.belbevo.asiaschool.dao.AttenderDao;
import com.belbevo.asiaschool.dao.BannerDao;
import com.belbevo.asiaschool.dao.BannerDao_Impl;
import com.belbevo.asiaschool.dao.BirthDayDao;
import com.belbevo.asiaschool.dao.BirthDayDao_Impl;
import com.belbevo.asiaschool.dao.BookTypeDao;
import com.belbevo.asiaschool.dao.CalendarDao;
import com.belbevo.asiaschool.dao.CalendarDao_Impl;
import com.belbevo.asiaschool.dao.CircularDao;
import com.belbevo.asiaschool.dao.ClassesDataDao;
import com.belbevo.asiaschool.dao.CommunicationTypeDao;
import com.belbevo.asiaschool.dao.CommunicationTypeDao_Impl;
import com.belbevo.asiaschool.dao.ComplaintDao;
import com.belbevo.asiaschool.dao.ComplaintDao_Impl;
import com.belbevo.asiaschool.dao.DashboardItemDao;
import com.belbevo.asiaschool.dao.DefaultModelDao;
import com.belbevo.asiaschool.dao.DefaultModelDao_Impl;
import com.belbevo.asiaschool.dao.DomainDao;
import com.belbevo.asiaschool.dao.DownloadsDao;
import com.belbevo.asiaschool.dao.DownloadsDao_Impl;
import com.belbevo.asiaschool.dao.EConnectDao;
import com.belbevo.asiaschool.dao.EConnectDao_Impl;
import com.belbevo.asiaschool.dao.FamilyListDao;
import com.belbevo.asiaschool.dao.FamilyListDao_Impl;
import com.belbevo.asiaschool.dao.FeeReceiptDao;
import com.belbevo.asiaschool.dao.FeeReceiptDao_Impl;
import com.belbevo.asiaschool.dao.FeesDao;
import com.belbevo.asiaschool.dao.GroupDataDao;
import com.belbevo.asiaschool.dao.GroupDataDao_Impl;
import com.belbevo.asiaschool.dao.GuestMenuDao;
import com.belbevo.asiaschool.dao.GuestUserDao;
import com.belbevo.asiaschool.dao.HomeworkDao;
import com.belbevo.asiaschool.dao.ImageGalleryDao;
import com.belbevo.asiaschool.dao.ImprestAccountDao;
import com.belbevo.asiaschool.dao.ImprestAccountDao_Impl;
import com.belbevo.asiaschool.dao.InfirmaryVisitDao;
import com.belbevo.asiaschool.dao.InfirmaryVisitDao_Impl;
import com.belbevo.asiaschool.dao.InspectionDao;
import com.belbevo.asiaschool.dao.InspectionDao_Impl;
import com.belbevo.asiaschool.dao.LeaveTypeDao;
import com.belbevo.asiaschool.dao.LeaveTypeDao_Impl;
import com.belbevo.asiaschool.dao.LeavesDao;
import com.belbevo.asiaschool.dao.LeavesDao_Impl;
import com.belbevo.asiaschool.dao.LibraryInfoDao;
import com.belbevo.asiaschool.dao.MeetingRemarkDao;
import com.belbevo.asiaschool.dao.MeetingRemarkDao_Impl;
import com.belbevo.asiaschool.dao.MessageDao;
import com.belbevo.asiaschool.dao.MessageDao_Impl;
import com.belbevo.asiaschool.dao.MyAssignedDao;
import com.belbevo.asiaschool.dao.MyAssignedDao_Impl;
import com.belbevo.asiaschool.dao.MyDayDao;
import com.belbevo.asiaschool.dao.MyDayDao_Impl;
import com.belbevo.asiaschool.dao.MyStudentDao;
import com.belbevo.asiaschool.dao.MyStudentDao_Impl;
import com.belbevo.asiaschool.dao.NewsDao;
import com.belbevo.asiaschool.dao.NewsDao_Impl;
import com.belbevo.asiaschool.dao.OtherInfoDao;
import com.belbevo.asiaschool.dao.OtherInfoDao_Impl;
import com.belbevo.asiaschool.dao.RemarkDao;
import com.belbevo.asiaschool.dao.RemarkDao_Impl;
import com.belbevo.asiaschool.dao.ResultDao;
import com.belbevo.asiaschool.dao.ResultDao_Impl;
import com.belbevo.asiaschool.dao.SalesItemDao;
import com.belbevo.asiaschool.dao.SalesItemDao_Impl;
import com.belbevo.asiaschool.dao.SavedMessageDao;
import com.belbevo.asiaschool.dao.SavedMessageDao_Impl;
import com.belbevo.asiaschool.dao.SubjectArrayDao;
import com.belbevo.asiaschool.dao.SubjectArrayDao_Impl;
import com.belbevo.asiaschool.dao.SyllabusDao;
import com.belbevo.asiaschool.dao.SyllabusDao_Impl;
import com.belbevo.asiaschool.dao.TeacherListDao;
import com.belbevo.asiaschool.dao.TeacherListDao_Impl;
import com.belbevo.asiaschool.dao.TransportDao;
import com.belbevo.asiaschool.dao.TransportDao_Impl;
import com.belbevo.asiaschool.dao.UserDao;
import com.belbevo.asiaschool.dao.VodafoneSchoolsDao;
import com.belbevo.asiaschool.elearning_module.dao.ELearningSubjectDataDao;
import com.belbevo.asiaschool.elearning_module.dao.ELearningSubjectDataDao_Impl;
import com.belbevo.asiaschool.multipleuser.dao.UserManagementDao;
import com.belbevo.asiaschool.multipleuser.dao.UserManagementDao_Impl;

public class AppDatabase_Impl extends AppDatabase {
    private volatile CalendarDao calendarDao;
    private volatile SyllabusDao syllabusDao;
    private volatile DownloadsDao downloadsDao;
    private volatile LeavesDao leavesDao;
    private volatile NewsDao newsDao;
    private volatile AchievementDao achievementDao;
    private volatile OtherInfoDao otherInfoDao;
    private volatile BirthDayDao birthDayDao;
    private volatile MeetingRemarkDao meetingRemarkDao;
    private volatile MyAssignedDao myAssignedDao;
    private volatile MyDayDao myDayDao;
    private volatile InspectionDao inspectionDao;
    private volatile FamilyListDao familyListDao;
    private volatile AdminAttendanceDao adminAttendanceDao;
    private volatile SavedMessageDao savedMessageDao;
    private volatile FeeReceiptDao feeReceiptDao;
    private volatile LeaveTypeDao leaveTypeDao;
    private volatile SalesItemDao salesItemDao;
    private volatile InfirmaryVisitDao infirmaryVisitDao;
    private volatile BannerDao bannerDao;
    private volatile GroupDataDao groupDataDao;
    private volatile DefaultModelDao defaultModelDao;
    private volatile UserManagementDao userManagementDao;
    private volatile ImprestAccountDao imprestAccountDao;
    private volatile ComplaintDao complaintDao;
    private volatile EConnectDao eConnectDao;
    private volatile ELearningSubjectDataDao eLearningSubjectDataDao;
    private volatile SubjectArrayDao subjectArrayDao;
    private volatile ResultDao resultDao;
    private volatile DomainDao domainDao;
    private volatile DashboardItemDao dashboardItemDao;
    private volatile CircularDao circularDao;
    private volatile UserDao userDao;
    private volatile GuestMenuDao guestMenuDao;
    private volatile GuestUserDao guestUserDao;
    private volatile LibraryInfoDao libraryInfoDao;
    private volatile ImageGalleryDao imageGalleryDao;
    private volatile BookTypeDao bookTypeDao;
    private volatile VodafoneSchoolsDao vodafoneSchoolsDao;
    private volatile HomeworkDao homeworkDao;
    private volatile ClassesDataDao classesDataDao;
    private volatile AttenderDao attenderDao;
    private volatile FeesDao feesDao;
    private volatile AdminFeeTodayPaymentDetailsDao adminFeeTodayPaymentDetailsDao;
    private volatile AdminFeeDetailsDao adminFeeDetailsDao;
    private volatile RemarkDao remarkDao;
    private volatile AttendanceStatusDao attendanceStatusDao;
    private volatile AcademicDao academicDao;
    private volatile MessageDao messageDao;
    private volatile TransportDao transportDao;
    private volatile MyStudentDao myStudentDao;
    private volatile CommunicationTypeDao communicationTypeDao;
    private volatile TeacherListDao teacherListDao;

    @Override
    RemarkDao remarkDao() {
        if (remarkDao != null) {
            return remarkDao;
        } else {
            synchronized (this) {
                if (remarkDao == null) {
                    remarkDao = new RemarkDao_Impl(this);
                }
                return remarkDao;
            }
        }
    }

    @Override
    AttendanceStatusDao attendanceStatusDao() {
        if (attendanceStatusDao != null) {
            return attendanceStatusDao;
        } else {
            synchronized (this) {
                if (attendanceStatusDao == null) {
                    attendanceStatusDao = new AttendanceStatusDao_Impl(this);
                }
                return attendanceStatusDao;
            }
        }
    }

    @Override
    AcademicDao academicDao() {
        if (academicDao != null) {
            return academicDao;
        } else {
            synchronized (this) {
                if (academicDao == null) {
                    academicDao = new AcademicDao_Impl(this);
                }
                return academicDao;
            }
        }
    }

    @Override
    MessageDao messageDao() {
        if (messageDao != null) {
            return messageDao;
        } else {
            synchronized (this) {
                if (messageDao == null) {
                    messageDao = new MessageDao_Impl(this);
                }
                return messageDao;
            }
        }
    }

    @Override
    TransportDao transportDao() {
        if (transportDao != null) {
            return transportDao;
        } else {
            synchronized (this) {
                if (transportDao == null) {
                    transportDao = new TransportDao_Impl(this);
                }
                return transportDao;
            }
        }
    }

    @Override
    MyStudentDao myStudentDao() {
        if (myStudentDao != null) {
            return myStudentDao;
        } else {
            synchronized (this) {
                if (myStudentDao == null) {
                    myStudentDao = new MyStudentDao_Impl(this);
                }
                return myStudentDao;
            }
        }
    }

    @Override
    CommunicationTypeDao communicationTypeDao() {
        if (communicationTypeDao != null) {
            return communicationTypeDao;
        } else {
            synchronized (this) {
                if (communicationTypeDao == null) {
                    communicationTypeDao = new CommunicationTypeDao_Impl(this);
                }
                return communicationTypeDao;
            }
        }
    }

    @Override
    TeacherListDao teacherListDao() {
        if (teacherListDao != null) {
            return teacherListDao;
        } else {
            synchronized (this) {
                if (teacherListDao == null) {
                    teacherListDao = new TeacherListDao_Impl(this);
                }
                return teacherListDao;
            }
        }
    }

    @Override
    CalendarDao calendarDao() {
        if (calendarDao != null) {
            return calendarDao;
        } else {
            synchronized (this) {
                if (calendarDao == null) {
                    calendarDao = new CalendarDao_Impl(this);
                }
                return calendarDao;
            }
        }
    }

    @Override
    SyllabusDao syllabusDao() {
        if (syllabusDao != null) {
            return syllabusDao;
        } else {
            synchronized (this) {
                if (syllabusDao == null) {
                    syllabusDao = new SyllabusDao_Impl(this);
                }
                return syllabusDao;
            }
        }
    }

    @Override
    DownloadsDao downloadsDao() {
        if (downloadsDao != null) {
            return downloadsDao;
        } else {
            synchronized (this) {
                if (downloadsDao == null) {
                    downloadsDao = new DownloadsDao_Impl(this);
                }
                return downloadsDao;
            }
        }
    }

    @Override
    LeavesDao leavesDao() {
        if (leavesDao != null) {
            return leavesDao;
        } else {
            synchronized (this) {
                if (leavesDao == null) {
                    leavesDao = new LeavesDao_Impl(this);
                }
                return leavesDao;
            }
        }
    }

    @Override
    NewsDao newsDao() {
        if (newsDao != null) {
            return newsDao;
        } else {
            synchronized (this) {
                if (newsDao == null) {
                    newsDao = new NewsDao_Impl(this);
                }
                return newsDao;
            }
        }
    }

    @Override
    AchievementDao achievementDao() {
        if (achievementDao != null) {
            return achievementDao;
        } else {
            synchronized (this) {
                if (achievementDao == null) {
                    achievementDao = new AchievementDao_Impl(this);
                }
                return achievementDao;
            }
        }
    }

    @Override
    OtherInfoDao otherInfoDao() {
        if (otherInfoDao != null) {
            return otherInfoDao;
        } else {
            synchronized (this) {
                if (otherInfoDao == null) {
                    otherInfoDao = new OtherInfoDao_Impl(this);
                }
                return otherInfoDao;
            }
        }
    }

    @Override
    BirthDayDao birthDayDao() {
        if (birthDayDao != null) {
            return birthDayDao;
        } else {
            synchronized (this) {
                if (birthDayDao == null) {
                    birthDayDao = new BirthDayDao_Impl(this);
                }
                return birthDayDao;
            }
        }
    }

    @Override
    MeetingRemarkDao meetingRemarkDao() {
        if (meetingRemarkDao != null) {
            return meetingRemarkDao;
        } else {
            synchronized (this) {
                if (meetingRemarkDao == null) {
                    meetingRemarkDao = new MeetingRemarkDao_Impl(this);
                }
                return meetingRemarkDao;
            }
        }
    }

    @Override
    MyAssignedDao myAssignedDao() {
        if (myAssignedDao != null) {
            return myAssignedDao;
        } else {
            synchronized (this) {
                if (myAssignedDao == null) {
                    myAssignedDao = new MyAssignedDao_Impl(this);
                }
                return myAssignedDao;
            }
        }
    }

    @Override
    MyDayDao myDayDao() {
        if (myDayDao != null) {
            return myDayDao;
        } else {
            synchronized (this) {
                if (myDayDao == null) {
                    myDayDao = new MyDayDao_Impl(this);
                }
                return myDayDao;
            }
        }
    }

    @Override
    InspectionDao inspectionDao() {
        if (inspectionDao != null) {
            return inspectionDao;
        } else {
            synchronized (this) {
                if (inspectionDao == null) {
                    inspectionDao = new InspectionDao_Impl(this);
                }
                return inspectionDao;
            }
        }
    }

    @Override
    FamilyListDao familyListDao() {
        if (familyListDao != null) {
            return familyListDao;
        } else {
            synchronized (this) {
                if (familyListDao == null) {
                    familyListDao = new FamilyListDao_Impl(this);
                }
                return familyListDao;
            }
        }
    }

    @Override
    AdminAttendanceDao adminAttendanceDao() {
        if (adminAttendanceDao != null) {
            return adminAttendanceDao;
        } else {
            synchronized (this) {
                if (adminAttendanceDao == null) {
                    adminAttendanceDao = new AdminAttendanceDao_Impl(this);
                }
                return adminAttendanceDao;
            }
        }
    }

    @Override
    SavedMessageDao savedMessageDao() {
        if (savedMessageDao != null) {
            return savedMessageDao;
        } else {
            synchronized (this) {
                if (savedMessageDao == null) {
                    savedMessageDao = new SavedMessageDao_Impl(this);
                }
                return savedMessageDao;
            }
        }
    }

    @Override
    FeeReceiptDao feeReceiptDao() {
        if (feeReceiptDao != null) {
            return feeReceiptDao;
        } else {
            synchronized (this) {
                if (feeReceiptDao == null) {
                    feeReceiptDao = new FeeReceiptDao_Impl(this);
                }
                return feeReceiptDao;
            }
        }
    }

    @Override
    LeaveTypeDao leaveTypeDao() {
        if (leaveTypeDao != null) {
            return leaveTypeDao;
        } else {
            synchronized (this) {
                if (leaveTypeDao == null) {
                    leaveTypeDao = new LeaveTypeDao_Impl(this);
                }
                return leaveTypeDao;
            }
        }
    }

    @Override
    SalesItemDao salesItemDao() {
        if (salesItemDao != null) {
            return salesItemDao;
        } else {
            synchronized (this) {
                if (salesItemDao == null) {
                    salesItemDao = new SalesItemDao_Impl(this);
                }
                return salesItemDao;
            }
        }
    }

    @Override
    InfirmaryVisitDao infirmaryVisitDao() {
        if (infirmaryVisitDao != null) {
            return infirmaryVisitDao;
        } else {
            synchronized (this) {
                if (infirmaryVisitDao == null) {
                    infirmaryVisitDao = new InfirmaryVisitDao_Impl(this);
                }
                return infirmaryVisitDao;
            }
        }
    }

    @Override
    BannerDao bannerDao() {
        if (bannerDao != null) {
            return bannerDao;
        } else {
            synchronized (this) {
                if (bannerDao == null) {
                    bannerDao = new BannerDao_Impl(this);
                }
                return bannerDao;
            }
        }
    }

    @Override
    GroupDataDao groupDataDao() {
        if (groupDataDao != null) {
            return groupDataDao;
        } else {
            synchronized (this) {
                if (groupDataDao == null) {
                    groupDataDao = new GroupDataDao_Impl(this);
                }
                return groupDataDao;
            }
        }
    }

    @Override
    DefaultModelDao defaultModelDao() {
        if (defaultModelDao != null) {
            return defaultModelDao;
        } else {
            synchronized (this) {
                if (defaultModelDao == null) {
                    defaultModelDao = new DefaultModelDao_Impl(this);
                }
                return defaultModelDao;
            }
        }
    }

    @Override
    UserManagementDao userManagementDao() {
        if (userManagementDao != null) {
            return userManagementDao;
        } else {
            synchronized (this) {
                if (userManagementDao == null) {
                    userManagementDao = new UserManagementDao_Impl(this);
                }
                return userManagementDao;
            }
        }
    }

    @Override
    ImprestAccountDao imprestAccountDao() {
        if (imprestAccountDao != null) {
            return imprestAccountDao;
        } else {
            synchronized (this) {
                if (imprestAccountDao == null) {
                    imprestAccountDao = new ImprestAccountDao_Impl(this);
                }
                return imprestAccountDao;
            }
        }
    }

    @Override
    ComplaintDao complaintDao() {
        if (complaintDao != null) {
            return complaintDao;
        } else {
            synchronized (this) {
                if (complaintDao == null) {
                    complaintDao = new ComplaintDao_Impl(this);
                }
                return complaintDao;
            }
        }
    }

    @Override
    EConnectDao eConnectDao() {
        if (eConnectDao != null) {
            return eConnectDao;
        } else {
            synchronized (this) {
                if (eConnectDao == null) {
                    eConnectDao = new EConnectDao_Impl(this);
                }
                return eConnectDao;
            }
        }
    }

    @Override
    ELearningSubjectDataDao eLearningSubjectDataDao() {
        if (eLearningSubjectDataDao != null) {
            return eLearningSubjectDataDao;
        } else {
            synchronized (this) {
                if (eLearningSubjectDataDao == null) {
                    eLearningSubjectDataDao = new ELearningSubjectDataDao_Impl(this);
                }
                return eLearningSubjectDataDao;
            }
        }
    }

    @Override
    SubjectArrayDao subjectArrayDao() {
        if (subjectArrayDao != null) {
            return subjectArrayDao;
        } else {
            synchronized (this) {
                if (subjectArrayDao == null) {
                    subjectArrayDao = new SubjectArrayDao_Impl(this);
                }
                return subjectArrayDao;
            }
        }
    }

    @Override
    ResultDao resultDao() {
        if (resultDao != null) {
            return resultDao;
        } else {
            synchronized (this) {
                if (resultDao == null) {
                    resultDao = new ResultDao_Impl(this);
                }
                return resultDao;
            }
        }
    }

}
