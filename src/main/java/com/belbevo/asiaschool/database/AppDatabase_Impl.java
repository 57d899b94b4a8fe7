/*
 * Implements the app's Room database: it gives the library the schema to create on a fresh
 * install, checks that same schema after an upgrade, and hands out one lazily built DAO object per
 * accessor. createOpenHelper wraps a delegate in a RoomOpenHelper, and that delegate's
 * createAllTables, dropAllTables and validateMigration must all describe the same tables and
 * columns. The identity string it writes into room_master_table must also match the one passed to
 * RoomOpenHelper. onOpen records the open connection and starts the invalidation tracker over the
 * tables named in createInvalidationTracker. Every DAO accessor takes the database object's
 * monitor for its first construction. clearAllTables empties the entity tables in one transaction,
 * then checkpoints and vacuums the file.
 */
package com.belbevo.asiaschool.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.belbevo.asiaschool.dao.AcademicDao;
import com.belbevo.asiaschool.dao.AcademicDao_Impl;
import com.belbevo.asiaschool.dao.AchievementDao;
import com.belbevo.asiaschool.dao.AchievementDao_Impl;
import com.belbevo.asiaschool.dao.AdminAttendanceDao;
import com.belbevo.asiaschool.dao.AdminAttendanceDao_Impl;
import com.belbevo.asiaschool.dao.AdminFeeDetailsDao;
import com.belbevo.asiaschool.dao.AdminFeeDetailsDao_Impl;
import com.belbevo.asiaschool.dao.AdminFeeTodayPaymentDetailsDao;
import com.belbevo.asiaschool.dao.AdminFeeTodayPaymentDetailsDao_Impl;
import com.belbevo.asiaschool.dao.AttendanceStatusDao;
import com.belbevo.asiaschool.dao.AttendanceStatusDao_Impl;
import com.belbevo.asiaschool.dao.AttenderDao;
import com.belbevo.asiaschool.dao.AttenderDao_Impl;
import com.belbevo.asiaschool.dao.BannerDao;
import com.belbevo.asiaschool.dao.BannerDao_Impl;
import com.belbevo.asiaschool.dao.BirthDayDao;
import com.belbevo.asiaschool.dao.BirthDayDao_Impl;
import com.belbevo.asiaschool.dao.BookTypeDao;
import com.belbevo.asiaschool.dao.BookTypeDao_Impl;
import com.belbevo.asiaschool.dao.CalendarDao;
import com.belbevo.asiaschool.dao.CalendarDao_Impl;
import com.belbevo.asiaschool.dao.CircularDao;
import com.belbevo.asiaschool.dao.CircularDao_Impl;
import com.belbevo.asiaschool.dao.ClassesDataDao;
import com.belbevo.asiaschool.dao.ClassesDataDao_Impl;
import com.belbevo.asiaschool.dao.CommunicationTypeDao;
import com.belbevo.asiaschool.dao.CommunicationTypeDao_Impl;
import com.belbevo.asiaschool.dao.ComplaintDao;
import com.belbevo.asiaschool.dao.ComplaintDao_Impl;
import com.belbevo.asiaschool.dao.DashboardItemDao;
import com.belbevo.asiaschool.dao.DashboardItemDao_Impl;
import com.belbevo.asiaschool.dao.DefaultModelDao;
import com.belbevo.asiaschool.dao.DefaultModelDao_Impl;
import com.belbevo.asiaschool.dao.DomainDao;
import com.belbevo.asiaschool.dao.DomainDao_Impl;
import com.belbevo.asiaschool.dao.DownloadsDao;
import com.belbevo.asiaschool.dao.DownloadsDao_Impl;
import com.belbevo.asiaschool.dao.EConnectDao;
import com.belbevo.asiaschool.dao.EConnectDao_Impl;
import com.belbevo.asiaschool.dao.FamilyListDao;
import com.belbevo.asiaschool.dao.FamilyListDao_Impl;
import com.belbevo.asiaschool.dao.FeeReceiptDao;
import com.belbevo.asiaschool.dao.FeeReceiptDao_Impl;
import com.belbevo.asiaschool.dao.FeesDao;
import com.belbevo.asiaschool.dao.FeesDao_Impl;
import com.belbevo.asiaschool.dao.GroupDataDao;
import com.belbevo.asiaschool.dao.GroupDataDao_Impl;
import com.belbevo.asiaschool.dao.GuestMenuDao;
import com.belbevo.asiaschool.dao.GuestMenuDao_Impl;
import com.belbevo.asiaschool.dao.GuestUserDao;
import com.belbevo.asiaschool.dao.GuestUserDao_Impl;
import com.belbevo.asiaschool.dao.HomeworkDao;
import com.belbevo.asiaschool.dao.HomeworkDao_Impl;
import com.belbevo.asiaschool.dao.ImageGalleryDao;
import com.belbevo.asiaschool.dao.ImageGalleryDao_Impl;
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
import com.belbevo.asiaschool.dao.LibraryInfoDao_Impl;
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
import com.belbevo.asiaschool.dao.UserDao_Impl;
import com.belbevo.asiaschool.dao.VodafoneSchoolsDao;
import com.belbevo.asiaschool.dao.VodafoneSchoolsDao_Impl;
import com.belbevo.asiaschool.elearning_module.dao.ELearningSubjectDataDao;
import com.belbevo.asiaschool.elearning_module.dao.ELearningSubjectDataDao_Impl;
import com.belbevo.asiaschool.multipleuser.dao.UserManagementDao;
import com.belbevo.asiaschool.multipleuser.dao.UserManagementDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete database object behind AppDatabase. Each instance owns its own set of cached DAOs, and
 * every DAO it builds receives this instance, so that DAO works against the connection this object
 * opens.
 */
public class AppDatabase_Impl extends AppDatabase {
    /**
     * Cached DAO instances, one per accessor. Each field starts null and is assigned at most once,
     * inside the synchronized block of its getter. Because the field is volatile, a thread on the
     * unsynchronized fast path sees the finished object and never a half-built one.
     */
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

  /**
   * Follows the same caching rule as the fields above. It stays null until the matching get…Dao
   * method first runs, then keeps that value for the life of this object. Nothing in this class
   * resets it, clearAllTables included.
   */
  private volatile DomainDao _domainDao;

  private volatile DashboardItemDao _dashboardItemDao;

  private volatile CircularDao _circularDao;

  private volatile UserDao _userDao;

  private volatile GuestMenuDao _guestMenuDao;

  private volatile GuestUserDao _guestUserDao;

  private volatile LibraryInfoDao _libraryInfoDao;

  private volatile ImageGalleryDao _imageGalleryDao;

  private volatile BookTypeDao _bookTypeDao;

  private volatile VodafoneSchoolsDao _vodafoneSchoolsDao;

  private volatile HomeworkDao _homeworkDao;

  private volatile ClassesDataDao _classesDataDao;

  private volatile AttenderDao _attenderDao;

  private volatile FeesDao _feesDao;

  private volatile AdminFeeTodayPaymentDetailsDao _adminFeeTodayPaymentDetailsDao;

  private volatile AdminFeeDetailsDao _adminFeeDetailsDao;

    /**
     * Only two things matter for these fields: the volatile modifier and the single assignment in
     * each getter. Where they are declared in the class body has no effect on behaviour.
     */
    private volatile RemarkDao remarkDao;
    private volatile AttendanceStatusDao attendanceStatusDao;
    private volatile AcademicDao academicDao;
    private volatile MessageDao messageDao;
    private volatile TransportDao transportDao;
    private volatile MyStudentDao myStudentDao;
    private volatile CommunicationTypeDao communicationTypeDao;
    private volatile TeacherListDao teacherListDao;

    /**
     * Builds the DAO lazily with double-checked locking. After the first call, the unsynchronized
     * read returns at once, and only callers that find null take the lock. Every caller after that
     * receives the same instance.
     */
    @Override
    RemarkDao remarkDao() {
        // This fast path takes no lock once the field is set. It relies on the field being
        // volatile; with a plain field, another thread could see a reference to an object whose
        // constructor had not finished.
        if (remarkDao != null) {
            return remarkDao;
        } else {
            // Locks the database object itself, which is the same monitor every other DAO getter
            // uses. Two first-time calls to different getters therefore build their DAOs one after
            // the other.
            synchronized (this) {
                // The field is checked again under the lock because a second thread may have
                // passed the outer null check before the first thread finished. Without this
                // re-check, both threads would build a DAO and the later one would overwrite the
                // earlier.
                if (remarkDao == null) {
                    // The DAO receives this database, so it runs on the connection that
                    // createOpenHelper sets up. If the constructor throws, nothing is assigned,
                    // the field stays null, and the next call tries again.
                    remarkDao = new RemarkDao_Impl(this);
                }
                // Returns inside the lock, after the assignment. The caller therefore gets the
                // instance that was stored, whether this thread built it just now or an earlier
                // lock holder did.
                return remarkDao;
            }
        }
    }

    /**
     * Uses the same lazy pattern. It has no access modifier, so on this type only code in the same
     * package can call it. Once built, this object is the single AttendanceStatusDao used for the
     * life of this database instance.
     */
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

    /**
     * When two threads race, the one that loses simply receives the instance the winner built.
     * This method never creates a second AcademicDao_Impl for the same database object.
     */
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

    /**
     * The field changes only once, from null to the instance. The two reads on the fast path, the
     * check and the return, therefore always see the same object.
     */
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

    /**
     * Nothing in this class sets the field back to null, so the DAO outlives clearAllTables.
     * Callers that wiped the tables keep using the same object.
     */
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

    /**
     * Construction runs while holding the database monitor. A slow constructor here also delays
     * the first call of any other DAO getter made at the same moment. Getters whose field is
     * already set are not delayed.
     */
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

    /**
     * After the first call this costs one volatile read and a return. Calling it repeatedly and
     * keeping your own reference give the same object.
     */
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

    /**
     * If the constructor fails, the exception leaves the synchronized block and releases the
     * monitor. Other getters are not left blocked, and this getter retries on its next call.
     */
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

    /**
     * Can be called from any thread. The getter itself issues no SQL; it only builds or returns
     * the object.
     */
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

    /**
     * The DAO is bound to this instance. A second AppDatabase_Impl built for the same file would
     * hand out its own separate SyllabusDao_Impl.
     */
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

    /**
     * Once the field is set, only the outer check ever runs. The inner check matters only while
     * several threads make their first calls at the same time.
     */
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

    /**
     * Never returns null on a normal return. Either the field was already set, or it is set inside
     * the lock before being returned.
     */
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

    /**
     * The lock is re-entrant. If this constructor called another DAO getter on the same object,
     * the thread would already hold the monitor, so the nested call would go ahead instead of
     * deadlocking.
     */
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

    /**
     * Each accessor is independent. Building this DAO builds no other, so features that are never
     * used cost only their null field.
     */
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

    /**
     * Another thread may finish construction between this thread's outer check and taking the
     * lock. The inner check then sees the stored value, and this call goes straight to the return.
     */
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

    /**
     * The result is typed as the interface, so callers depend only on BirthDayDao and not on the
     * _Impl class built here.
     */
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

    /**
     * This getter takes only the object monitor, never a database transaction. It therefore does
     * not wait for a clearAllTables that is running on another thread.
     */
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

    /**
     * The lock is this database object. Any other code that synchronizes on the same instance also
     * competes with the first construction here.
     */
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

    /**
     * Later calls never block, even while another getter is building its own DAO, because the fast
     * path returns before reaching any synchronized block.
     */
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

    /**
     * The field must be assigned before the lock is released. Otherwise the next thread to enter
     * would still see null and build a second instance.
     */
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

    /**
     * The instance is created with this object as its argument. Passing a different database
     * object would make the DAO operate on that object's connection instead.
     */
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

    /**
     * When many threads race on the first call, exactly one runs the constructor. The rest queue
     * on the monitor and then read the assigned field.
     */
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

    /**
     * Does not check whether the database is open. A cached DAO is returned whatever the
     * connection state.
     */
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

    /**
     * When adding another DAO accessor to this class, copy this exact shape and give it its own
     * volatile field. Without volatile, the fast path no longer guarantees that other threads see
     * a fully built object.
     */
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

    /**
     * The field is private, so neither a subclass nor a test can swap the cached instance through
     * this method. Replacing the DAO means using a different database object.
     */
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

    /**
     * The field doubles as the "already built" flag; there is no separate boolean. A non-null
     * value in the field is the only sign that this getter has run.
     */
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

    /**
     * Both checks compare with null only. They do not look at the type or state of an existing
     * DAO, so whatever object is stored stays in use.
     */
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

    /**
     * Example: threads A and B both see null. A takes the lock and builds the DAO while B waits.
     * When B enters, its re-check finds A's DAO and returns it, so both callers hold one object.
     */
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

    /**
     * Uses a synchronized statement on this object rather than a separate lock object. Contention
     * on first use is therefore shared with every other accessor of this class.
     */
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

    /**
     * The return inside the synchronized block reads the field after this thread's own assignment.
     * Releasing the monitor then makes that value visible to the next thread that takes the lock.
     */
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

    /**
     * This DAO type comes from a different package from most of the others. It is still created
     * and cached the same way and receives this same database object.
     */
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

    /**
     * Also returns when called from the main thread. The main-thread assertion lives in
     * clearAllTables, not in these getters.
     */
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

    /**
     * The monitor serializes only the slow paths of different getters. Each field is separate and
     * volatile, so no getter can observe another's field half set.
     */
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

    /**
     * Nothing is created when the database object is constructed. Work happens on the first call
     * from any thread, so startup cost does not grow with the number of accessors.
     */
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

    /**
     * Accessor for the DAO from the e-learning package. It is built and cached exactly like the
     * others, so it shares the same monitor and the same once-only assignment.
     */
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

    /**
     * No other method in this class assigns this field, so its value can only come from here.
     */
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

    /**
     * Returns the object typed as ResultDao. The caller cannot tell whether it was built just now
     * or reused.
     */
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

    /**
     * Builds the SQLite open helper Room uses for every connection to this database. It wraps a
     * RoomOpenHelper around a delegate that knows the full schema, then lets the factory from the
     * configuration create the concrete helper. The delegate's methods run only when the helper
     * opens the file: table creation on a new file, validation after an upgrade, and onOpen on
     * every open.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 47 passed to the delegate is the schema version. The first string after the delegate
        // is the identity hash that RoomOpenHelper compares with the value stored in
        // room_master_table; the second is the legacy hash it also accepts. A schema change must
        // update the version, both strings, the DDL and the checks below together, or existing
        // files fail to open.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(47) {
            // Runs when the file is new, and again after dropAllTables when the library discards
            // data instead of migrating. Each statement uses IF NOT EXISTS, so a table that
            // already exists is left as it is rather than causing a failure.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Domain's id is a declared INTEGER primary key without AUTOINCREMENT, so its
                // value comes from the row being written. A second row with the same id collides
                // with the first instead of receiving a fresh number. forget_pwd_hide is NOT NULL,
                // so every insert must provide it.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Domain` (`id` INTEGER NOT NULL, `domain` TEXT, `projectid` TEXT, `logofilepath` TEXT, `forget_pwd_hide` INTEGER NOT NULL, `type` TEXT, `completeList` TEXT, `schoolImages` TEXT, `playstore_packege_name` TEXT, `playstore_url` TEXT, `about_us` TEXT, `langitude` TEXT, `fb_url` TEXT, `school_name` TEXT, `website` TEXT, `middle_row_color` TEXT, `lattitude` TEXT, `header_color` TEXT, `text_color` TEXT, `instaUrl` TEXT, `twitterUrl` TEXT, `__school_code__` TEXT, `youtube_url` TEXT, `feetemplate` TEXT, `onlinepay_tnc_url` TEXT, `britannicaUrl` TEXT, `direct_online_payment_link` TEXT, `is_Default` TEXT, `google_locatin_vertual_tool` TEXT, PRIMARY KEY(`id`))");
                // Keyed by the id each row carries, as Domain is. attachment_array is a TEXT
                // column, so whatever writes it must store any list it holds as a single string.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Circular` (`id` INTEGER NOT NULL, `description` TEXT, `name` TEXT, `path` TEXT, `filename` TEXT, `date` TEXT, `attachment_array` TEXT, `createdby` TEXT, `createdon` TEXT, PRIMARY KEY(`id`))");
                // SQLite assigns id through AUTOINCREMENT, so rows do not need to bring their own
                // key. icon_code is INTEGER without NOT NULL, so a missing icon code is stored as
                // SQL NULL rather than as a default number.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DashboardItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `app_id` TEXT, `application_name` TEXT, `is_hidden` INTEGER NOT NULL, `type` TEXT, `icon_code` INTEGER, `drawable` TEXT, `icon_typeface` TEXT)");
                // The widest table. userid is the AUTOINCREMENT key, while studentid, employeeid
                // and the other INTEGER ids are ordinary NOT NULL columns, so several rows may
                // share a studentid. An insert that leaves any NOT NULL column empty is rejected
                // by SQLite.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`userid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `academic_year_fromdate` TEXT, `academic_year_todate` TEXT, `emailid` TEXT, `city` TEXT, `country` TEXT, `mobileno` TEXT, `dob` TEXT, `address` TEXT, `currentacademicyearid` TEXT, `mothername` TEXT, `fathername` TEXT, `imagepath` TEXT, `image_path` TEXT, `enrollmentno` TEXT, `classname` TEXT, `sectionname` TEXT, `classteachername` TEXT, `classteacher_mobileno` TEXT, `housename` TEXT, `studentname` TEXT, `mother_salutation` TEXT, `father_salutation` TEXT, `studentprofileid` INTEGER NOT NULL, `studentid` INTEGER NOT NULL, `classid` INTEGER NOT NULL, `sectionid` INTEGER NOT NULL, `academciyearid` TEXT, `mother_phoneno` TEXT, `father_phoneno` TEXT, `image` TEXT, `name` TEXT, `studenttypeid` INTEGER NOT NULL, `state` TEXT, `pincode` TEXT, `pendingfee_login_block` TEXT, `pendingfee_login_block_msg` TEXT, `studentrollno` TEXT, `bloodgroupname` TEXT, `doa` TEXT, `corrs_addr_udf` TEXT, `gr_no` TEXT, `gender` TEXT, `nationality` TEXT, `religion` TEXT, `employeename` TEXT, `classsectionname` TEXT, `employeeimage` TEXT, `currentacademicyear` TEXT, `usertypeid` INTEGER NOT NULL, `classsectionid` INTEGER NOT NULL, `employeeid` INTEGER NOT NULL, `class_teacher_attendance_sms_button` TEXT, `biometric_code` TEXT, `batchid` TEXT, `presentstatusid` TEXT, `valid` TEXT, `batchname` TEXT, `alumni_profileid` TEXT, `pwd_change` INTEGER NOT NULL, `student_online_fee_mode` TEXT, `address_correspondence` TEXT, `city_correspondence` TEXT, `pin_correspondence` TEXT, `state_correspondence` TEXT, `country_correspondence` TEXT)");
                // sequence is TEXT, so ordering by it compares strings. For example, a sequence of
                // "10" sorts before "9", because the character 1 comes before 9.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `GuestMenu` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sequence` TEXT, `path` TEXT, `label` TEXT)");
                // is_news is INTEGER NOT NULL and the only non-text field here, so every row must
                // supply it. The contact fields may all be null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `GuestUser` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_news` INTEGER NOT NULL, `name` TEXT, `email` TEXT, `mobile` TEXT, `interest` TEXT)");
                // count and bookfine are TEXT, so any arithmetic on them needs a CAST in SQL or
                // must be done in code after reading.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `library` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookname` TEXT, `issuedate` TEXT, `duedate` TEXT, `returndate` TEXT, `accessionno` TEXT, `count` TEXT, `label` TEXT, `bookfine` TEXT)");
                // Keyed by a caller-supplied id. isdefault is TEXT rather than INTEGER, so a
                // default flag is compared as a string.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `BookType` (`id` INTEGER NOT NULL, `isdefault` TEXT, `typename` TEXT, PRIMARY KEY(`id`))");
                // Every column except the AUTOINCREMENT id is nullable TEXT, so a row may have any
                // subset of its fields missing.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `StudentAttenderData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imagepath` TEXT, `name` TEXT, `relationtypename` TEXT, `mobileno` TEXT, `emailid` TEXT, `date` TEXT, `enrollmentno` TEXT, `studentname` TEXT, `studentprofileid` TEXT)");
                // Unlike most integer flags in this schema, fee_component_wise_detail_hide is an
                // INTEGER that allows NULL. It can therefore hold three states: null, zero and
                // non-zero.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `FeeInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `feedata` TEXT, `finearray` TEXT, `feeinstallmentarray` TEXT, `date` TEXT, `fee_component_wise_detail_hide` INTEGER, `hide_feedetails` TEXT)");
                // amount is TEXT. SUM() converts each value to a number, and text that does not
                // begin with a number counts as 0.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `AdminFeePaymentDetailsInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `amount` TEXT, `name` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `AdminFeeData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category_array` TEXT, `category_array_new` TEXT, `admission_array` TEXT, `admission_array_per_day` TEXT, `summarydata` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ImageGallery` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `groupid` TEXT, `group_image` TEXT, `group_name` TEXT, `image_direct_url` TEXT, `images` TEXT, `image_array` TEXT)");
                // This table introduces the layout most later tables follow: uniqueId is the
                // AUTOINCREMENT key and id is a separate NOT NULL integer. id may repeat across
                // rows, while uniqueId cannot.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `vodafone_schools` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `school_code` TEXT, `url` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `RemarkData` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT, `category` TEXT, `remarksdate` TEXT, `remarks` TEXT, `createdby` TEXT, `remarktype` TEXT, `classname` TEXT, `sectionname` TEXT, `studentname` TEXT, `enrollmentno` TEXT, `type` TEXT)");
                // Deadline and creation fields are all TEXT. Sorting by deadlinedate orders rows
                // correctly only if the stored strings use a sortable layout such as
                // year-month-day.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Homework` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `description` TEXT, `name` TEXT, `classname` TEXT, `path` TEXT, `assignmenttype` TEXT, `sectionname` TEXT, `subjectname` TEXT, `filename` TEXT, `deadlinedate` TEXT, `date` TEXT, `type` TEXT, `createdbyname` TEXT, `created_on` TEXT, `deadlinetime` TEXT, `description_wh` TEXT, `remarks` TEXT, `submitstatus` TEXT, `submitteddatetime` TEXT, `attachment_array` TEXT, `ischecked` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ClassesData` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT, `fullname` TEXT, `classid` TEXT, `type` TEXT, `code` TEXT, `is_notification` INTEGER NOT NULL, `is_default` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `attendanceStatus` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `typeid` TEXT, `name` TEXT, `short_name` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Academic` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT, `is_default` INTEGER NOT NULL, `is_active` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `FeeAcademic` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT, `is_default` INTEGER NOT NULL, `is_active` INTEGER NOT NULL)");
                // The column named from is an SQL keyword, which is why every statement here
                // quotes it with backticks. Any handwritten query or migration that touches it
                // must quote it too.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message` TEXT, `filepath` TEXT, `subject` TEXT, `filename` TEXT, `statusid` INTEGER NOT NULL, `communicationid` INTEGER NOT NULL, `from` TEXT, `date` TEXT, `from_img_path` TEXT, `creationdatetime` TEXT, `communicationstudentid` TEXT, `communicationteacherid` TEXT, `employeename` TEXT, `message_date` TEXT, `mobileno` TEXT, `from_name` TEXT, `from_code` TEXT, `message_to` TEXT, `old_communications` TEXT, `type` TEXT, `no_reply` TEXT, `alumnibatchid` TEXT, `createdby` TEXT, `from_alumni_id` TEXT, `messagedate` TEXT, `status` TEXT, `to_alumni_id` TEXT, `isteacher_active` TEXT, `image_array` TEXT, `noReply` TEXT)");
                // Here uniqueId is a plain INTEGER NOT NULL with a separate PRIMARY KEY clause and
                // no AUTOINCREMENT. Without AUTOINCREMENT, SQLite may reuse the key of the highest
                // row after that row is deleted. dropuprouteid is the only other NOT NULL column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Transport` (`uniqueId` INTEGER NOT NULL, `pickup_tracking_url` TEXT, `drop_route` TEXT, `second_incharge_name` TEXT, `driver_name` TEXT, `conductor_contactno` TEXT, `drop_time` TEXT, `first_incharge_name` TEXT, `dropuprouteid` INTEGER NOT NULL, `remarks` TEXT, `drop_tracking_url` TEXT, `drop_stop` TEXT, `pickuprouteid` TEXT, `conductor_name` TEXT, `pickup_stop` TEXT, `second_incharge_contactno` TEXT, `first_incharge_contactno` TEXT, `driver_contactno` TEXT, `pickup_route` TEXT, `pickup_time` TEXT, `seatno` TEXT, `drop_conductor_contactno` TEXT, `drop_conductor_name` TEXT, `drop_driver_contactno` TEXT, `drop_driver_name` TEXT, `drop_first_incharge_contactno` TEXT, `drop_first_incharge_name` TEXT, `drop_second_incharge_contactno` TEXT, `drop_second_incharge_name` TEXT, PRIMARY KEY(`uniqueId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CommunicationType` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT, `label` TEXT, `key` TEXT, `type` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `TeacherList` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT, `code` TEXT, `isSelected` INTEGER NOT NULL, `designation` TEXT)");
                // The table name is lowercase and id is AUTOINCREMENT. start and end are TEXT, so
                // range queries on them compare strings, not dates.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `calendar` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventdate` TEXT, `isholiday` TEXT, `eventname` TEXT, `color_code` TEXT, `eventtype` TEXT, `type` TEXT, `color` TEXT, `end` TEXT, `isTeacherHoliday` TEXT, `start` TEXT, `title` TEXT, `fileName` TEXT, `srevingUrl` TEXT, `filePath` TEXT, `isWeekend` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `MyStudentData` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `image_url` TEXT, `name` TEXT, `studentprofileid` TEXT, `mobile` TEXT, `enrollmentno` TEXT, `pickupbusroutename` TEXT, `pickupbusstop` TEXT, `dropbusroutename` TEXT, `dropbusstop` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SyllabusData` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `description` TEXT, `path` TEXT, `enc_path` TEXT, `attachment_name` TEXT, `subject` TEXT, `classname` TEXT, `sectionname` TEXT, `created_on` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadsData` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `description` TEXT, `path` TEXT, `name` TEXT, `weburl` TEXT, `downloadcategories` TEXT, `date` TEXT, `image_array` TEXT)");
                // In this table id is nullable TEXT rather than INTEGER NOT NULL, so a row may
                // have no id at all. Only uniqueId identifies a row for certain.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `LeavesData` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `updateremarks` TEXT, `filepath` TEXT, `updatedby` TEXT, `takeaction` TEXT, `updatedon` TEXT, `statusid` TEXT, `fromdate` TEXT, `todate` TEXT, `status` TEXT, `reason` TEXT, `file_path` TEXT, `enc_file_path` TEXT, `file_name` TEXT, `fromdayid` TEXT, `approval_name` TEXT, `creation_date_time` TEXT, `employee_code` TEXT, `employee_name` TEXT, `id` TEXT, `remarks` TEXT, `type` TEXT, `leavetypeid` TEXT, `leave_img_universalurl` TEXT, `statusname` TEXT, `approve_reject_on` TEXT, `classname` TEXT, `sectionname` TEXT, `approve_reject_by` TEXT, `studentname` TEXT, `todayid` TEXT, `approve_reject_remarks` TEXT, `approvalDate` TEXT, `employeeId` TEXT, `leaveCode` TEXT, `createdon` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `News` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `news_date` TEXT, `creationdate` TEXT, `title` TEXT, `file_path` TEXT, `enc_file_path` TEXT, `description` TEXT, `subject` TEXT, `file_name` TEXT, `creationdatetime` TEXT, `createdbyname` TEXT, `createdbyimage` TEXT, `isExpended` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `AchievementStudentData` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `activity_date` TEXT, `activity_name` TEXT, `description` TEXT, `image_file_name` TEXT, `image_file_path` TEXT, `level` TEXT, `position_no` TEXT, `venue` TEXT, `event` TEXT)");
                // name is declared INTEGER NOT NULL, while timeTable and type are TEXT. Every
                // insert must give name a value.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `OtherInfoData` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` INTEGER NOT NULL, `timeTable` TEXT, `type` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Birthday` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dob` TEXT, `name` TEXT, `classname` TEXT, `sectionname` TEXT, `studentimage` TEXT, `type` TEXT, `universal_file_path` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `MeetingRemarkData` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `address` TEXT, `intime` TEXT, `mobileno` TEXT, `name` TEXT, `outtime` TEXT, `purpose` TEXT, `statusid` TEXT, `status_name` TEXT, `visitor_image` TEXT, `teacher_remarks` TEXT, `passno` TEXT, `staffFullName` TEXT, `type` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `MyAssignTaskData` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `taskno` TEXT, `status` TEXT, `taskid` TEXT, `taskname` TEXT, `type` TEXT, `assignedtoname` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `MyDayData` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `contact_person` TEXT, `contact_person_mobileno` TEXT, `destination` TEXT, `end_time` TEXT, `expense_amt` TEXT, `lead_id` TEXT, `lead_name` TEXT, `meeting_remarks` TEXT, `purpose` TEXT, `start_time` TEXT, `travel_type_id` TEXT, `travel_type_name` TEXT)");
                // isCurrentlyLoggedIn is the only NOT NULL column apart from the key. The other
                // id-like fields are nullable TEXT.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `FamilyList` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `sectionid` TEXT, `userid` TEXT, `studentprofileid` TEXT, `studenttypeid` TEXT, `class_name` TEXT, `academicyearid` TEXT, `section_name` TEXT, `studentid` TEXT, `classid` TEXT, `enrollmentno` TEXT, `isCurrentlyLoggedIn` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `InspectionData` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `inspection_date` TEXT, `inspection_name` TEXT, `teacher_name` TEXT, `inspection_type` TEXT, `remarks` TEXT, `teacher_code` TEXT, `isSelected` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `AdminAttendance` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `attendanceData` TEXT, `date` TEXT)");
                // Holds only the AUTOINCREMENT key and smsValue, so identical texts are stored as
                // separate rows.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SavedMessages` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `smsValue` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `FeeReceiptData` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT, `payable_amount` TEXT, `paymenttype` TEXT, `receipt_print_path` TEXT, `receiptno` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `LeaveType` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT, `short_name` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SalesItemData` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itemName` TEXT, `totalamount` TEXT, `receiptno` TEXT, `saleDate` TEXT, `quantity` TEXT, `itemamount` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `InfirmaryVisitData` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `date` TEXT, `entry_time` TEXT, `reason` TEXT, `prescription` TEXT, `checked_by` TEXT, `medicine` TEXT, `remarks` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `BannerInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `banner_id` TEXT, `domain_url` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `GroupData` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DefaultModel` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT, `type` TEXT, `activity_groupid` TEXT)");
                // The key column is spelled uniqueid in lower case, unlike the uniqueId of the
                // other tables. SQL treats column names without regard to case, but the check in
                // validateMigration compares names as map keys, and those comparisons are
                // case-sensitive.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `UserManagement` (`uniqueid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `user_name` TEXT, `user_pass` TEXT, `user_type` TEXT, `user_info` TEXT, `school_name` TEXT, `school_info` TEXT, `school_images` TEXT, `status` INTEGER NOT NULL, `school_code` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ImprestAccountModel` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `incomjosnarray` TEXT, `expensejsonarray` TEXT, `balance` TEXT, `totalcredit` TEXT, `totaldebit` TEXT)");
                // Has 37 columns, of which only uniqueId and id are NOT NULL. Every other field,
                // dates and ids included, is nullable TEXT.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ComplaintData` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT, `actual_close_date` TEXT, `amount` TEXT, `assignedtoid` TEXT, `classid` TEXT, `commited_closure_date` TEXT, `complaintby` TEXT, `complaintdate` TEXT, `complaintno` TEXT, `complainttype` TEXT, `complainttypecategoryid` TEXT, `complainttypeid` TEXT, `creationdatetime` TEXT, `dateofresolution` TEXT, `description` TEXT, `employeename` TEXT, `expected_closure_date` TEXT, `filename` TEXT, `filepath` TEXT, `isresolved` TEXT, `remarks` TEXT, `resolvedby` TEXT, `resolvedbyid` TEXT, `roomid` TEXT, `sectionid` TEXT, `severityid` TEXT, `staffid` TEXT, `studentid` TEXT, `univeral_file_path` TEXT, `floorid` TEXT, `blockid` TEXT, `roomno` TEXT, `school_room_id` TEXT, `school_floor_id` TEXT, `school_block_id` TEXT)");
                // is_passed is INTEGER NOT NULL, while the meeting date and times are TEXT.
                // Whether a meeting has passed is therefore stored as a value, not worked out by
                // this schema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `EConnectData` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `employee_image` TEXT, `section_name` TEXT, `class_name` TEXT, `employeename` TEXT, `subject` TEXT, `meeting_url` TEXT, `meeting_time` TEXT, `subject_name` TEXT, `description` TEXT, `meeting_end_time` TEXT, `meeting_date` TEXT, `startbuttonvisibility` TEXT, `is_passed` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ELearningSubjectData` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `subjectname` TEXT, `univeral_file_path` TEXT, `employeecode` TEXT, `subjectid` TEXT, `employeename` TEXT, `chaptercount` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SubjectArray` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT)");
                // The last entity table. Its name is also the last one in the drop, tracker and
                // delete lists below.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ResultData` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `report` TEXT, `reportname` TEXT, `publishdate` TEXT)");
                // Room's bookkeeping table. It is created after all entity tables, so the identity
                // row below is written only once every table in this call exists.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity string under a fixed row id. INSERT OR REPLACE overwrites
                // any earlier row with that id, so running createAllTables again still leaves a
                // single identity row. The string must equal the first hash passed to
                // RoomOpenHelper below, or the next open fails its identity check.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"9b83b264cb6f793cdd15f6763434b406\")");
            }

            // Called when the library discards data instead of migrating. It drops each table that
            // createAllTables creates, but not room_master_table, whose row is replaced when
            // createAllTables runs next. IF EXISTS lets it succeed even if some tables were never
            // created.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // No table here declares a foreign key, so the order of these drops does not
                // affect whether they succeed.
                _db.execSQL("DROP TABLE IF EXISTS `Domain`");
                _db.execSQL("DROP TABLE IF EXISTS `Circular`");
                _db.execSQL("DROP TABLE IF EXISTS `DashboardItem`");
                _db.execSQL("DROP TABLE IF EXISTS `User`");
                _db.execSQL("DROP TABLE IF EXISTS `GuestMenu`");
                _db.execSQL("DROP TABLE IF EXISTS `GuestUser`");
                _db.execSQL("DROP TABLE IF EXISTS `library`");
                _db.execSQL("DROP TABLE IF EXISTS `BookType`");
                _db.execSQL("DROP TABLE IF EXISTS `StudentAttenderData`");
                _db.execSQL("DROP TABLE IF EXISTS `FeeInfo`");
                _db.execSQL("DROP TABLE IF EXISTS `AdminFeePaymentDetailsInfo`");
                _db.execSQL("DROP TABLE IF EXISTS `AdminFeeData`");
                _db.execSQL("DROP TABLE IF EXISTS `ImageGallery`");
                _db.execSQL("DROP TABLE IF EXISTS `vodafone_schools`");
                _db.execSQL("DROP TABLE IF EXISTS `RemarkData`");
                _db.execSQL("DROP TABLE IF EXISTS `Homework`");
                _db.execSQL("DROP TABLE IF EXISTS `ClassesData`");
                _db.execSQL("DROP TABLE IF EXISTS `attendanceStatus`");
                _db.execSQL("DROP TABLE IF EXISTS `Academic`");
                _db.execSQL("DROP TABLE IF EXISTS `FeeAcademic`");
                _db.execSQL("DROP TABLE IF EXISTS `Message`");
                _db.execSQL("DROP TABLE IF EXISTS `Transport`");
                _db.execSQL("DROP TABLE IF EXISTS `CommunicationType`");
                _db.execSQL("DROP TABLE IF EXISTS `TeacherList`");
                _db.execSQL("DROP TABLE IF EXISTS `calendar`");
                _db.execSQL("DROP TABLE IF EXISTS `MyStudentData`");
                _db.execSQL("DROP TABLE IF EXISTS `SyllabusData`");
                _db.execSQL("DROP TABLE IF EXISTS `DownloadsData`");
                _db.execSQL("DROP TABLE IF EXISTS `LeavesData`");
                _db.execSQL("DROP TABLE IF EXISTS `News`");
                _db.execSQL("DROP TABLE IF EXISTS `AchievementStudentData`");
                _db.execSQL("DROP TABLE IF EXISTS `OtherInfoData`");
                _db.execSQL("DROP TABLE IF EXISTS `Birthday`");
                _db.execSQL("DROP TABLE IF EXISTS `MeetingRemarkData`");
                _db.execSQL("DROP TABLE IF EXISTS `MyAssignTaskData`");
                _db.execSQL("DROP TABLE IF EXISTS `MyDayData`");
                _db.execSQL("DROP TABLE IF EXISTS `FamilyList`");
                _db.execSQL("DROP TABLE IF EXISTS `InspectionData`");
                _db.execSQL("DROP TABLE IF EXISTS `AdminAttendance`");
                _db.execSQL("DROP TABLE IF EXISTS `SavedMessages`");
                _db.execSQL("DROP TABLE IF EXISTS `FeeReceiptData`");
                _db.execSQL("DROP TABLE IF EXISTS `LeaveType`");
                _db.execSQL("DROP TABLE IF EXISTS `SalesItemData`");
                _db.execSQL("DROP TABLE IF EXISTS `InfirmaryVisitData`");
                _db.execSQL("DROP TABLE IF EXISTS `BannerInfo`");
                _db.execSQL("DROP TABLE IF EXISTS `GroupData`");
                _db.execSQL("DROP TABLE IF EXISTS `DefaultModel`");
                _db.execSQL("DROP TABLE IF EXISTS `UserManagement`");
                _db.execSQL("DROP TABLE IF EXISTS `ImprestAccountModel`");
                _db.execSQL("DROP TABLE IF EXISTS `ComplaintData`");
                _db.execSQL("DROP TABLE IF EXISTS `EConnectData`");
                _db.execSQL("DROP TABLE IF EXISTS `ELearningSubjectData`");
                _db.execSQL("DROP TABLE IF EXISTS `SubjectArray`");
                _db.execSQL("DROP TABLE IF EXISTS `ResultData`");
            }

            // Runs once for a new file, after the tables have been created. It forwards to each
            // callback registered on the builder, in list order. mCallbacks is null when no
            // callback was registered, hence the check.
            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    // The list size is read once before the loop, so a callback added while the
                    // loop runs is not called this time.
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Runs on every open, whether the file is new or existing, after any creation or
            // migration has finished.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stores the open connection in the base class first, so code reached from the
                // tracker setup or the callbacks can already use the database through it.
                mDatabase = _db;
                // Sets up change tracking on this connection before any user callback runs. The
                // tables it tracks are the names given in createInvalidationTracker.
                internalInitInvalidationTracker(_db);
                // By this point the schema has passed either creation or validation, so callbacks
                // see the final table layout.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Runs after migrations have brought an older file to the current version. For each
            // table it builds the expected TableInfo from hard-coded columns and compares it with
            // TableInfo.read on the live file. The first difference throws IllegalStateException
            // and stops the open, so tables after that one are not checked.
            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // Expects Domain to have 29 columns, with id as the single key and forget_pwd_hide
                // as the only other NOT NULL column. A migration that leaves out a column or adds
                // an extra one fails here, even if every other column matches.
                final HashMap<String, TableInfo.Column> _columnsDomain = new HashMap<>(29);
                // The Column arguments are the name, the declared type, the not-null flag and the
                // position in the primary key. Position 1 marks the first key column and 0 means
                // the column is not part of the key, so id must be INTEGER, NOT NULL and the sole
                // key.
                _columnsDomain.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsDomain.put("domain", new TableInfo.Column("domain", "TEXT", false, 0));
                _columnsDomain.put("projectid", new TableInfo.Column("projectid", "TEXT", false, 0));
                _columnsDomain.put("logofilepath", new TableInfo.Column("logofilepath", "TEXT", false, 0));
                // The true here mirrors NOT NULL in the DDL. A migration that added
                // forget_pwd_hide as a nullable INTEGER would fail the comparison below.
                _columnsDomain.put("forget_pwd_hide", new TableInfo.Column("forget_pwd_hide", "INTEGER", true, 0));
                _columnsDomain.put("type", new TableInfo.Column("type", "TEXT", false, 0));
                _columnsDomain.put("completeList", new TableInfo.Column("completeList", "TEXT", false, 0));
                _columnsDomain.put("schoolImages", new TableInfo.Column("schoolImages", "TEXT", false, 0));
                _columnsDomain.put("playstore_packege_name", new TableInfo.Column("playstore_packege_name", "TEXT", false, 0));
                _columnsDomain.put("playstore_url", new TableInfo.Column("playstore_url", "TEXT", false, 0));
                _columnsDomain.put("about_us", new TableInfo.Column("about_us", "TEXT", false, 0));
                _columnsDomain.put("langitude", new TableInfo.Column("langitude", "TEXT", false, 0));
                _columnsDomain.put("fb_url", new TableInfo.Column("fb_url", "TEXT", false, 0));
                _columnsDomain.put("school_name", new TableInfo.Column("school_name", "TEXT", false, 0));
                _columnsDomain.put("website", new TableInfo.Column("website", "TEXT", false, 0));
                _columnsDomain.put("middle_row_color", new TableInfo.Column("middle_row_color", "TEXT", false, 0));
                _columnsDomain.put("lattitude", new TableInfo.Column("lattitude", "TEXT", false, 0));
                _columnsDomain.put("header_color", new TableInfo.Column("header_color", "TEXT", false, 0));
                _columnsDomain.put("text_color", new TableInfo.Column("text_color", "TEXT", false, 0));
                _columnsDomain.put("instaUrl", new TableInfo.Column("instaUrl", "TEXT", false, 0));
                _columnsDomain.put("twitterUrl", new TableInfo.Column("twitterUrl", "TEXT", false, 0));
                _columnsDomain.put("__school_code__", new TableInfo.Column("__school_code__", "TEXT", false, 0));
                _columnsDomain.put("youtube_url", new TableInfo.Column("youtube_url", "TEXT", false, 0));
                _columnsDomain.put("feetemplate", new TableInfo.Column("feetemplate", "TEXT", false, 0));
                _columnsDomain.put("onlinepay_tnc_url", new TableInfo.Column("onlinepay_tnc_url", "TEXT", false, 0));
                _columnsDomain.put("britannicaUrl", new TableInfo.Column("britannicaUrl", "TEXT", false, 0));
                _columnsDomain.put("direct_online_payment_link", new TableInfo.Column("direct_online_payment_link", "TEXT", false, 0));
                _columnsDomain.put("is_Default", new TableInfo.Column("is_Default", "TEXT", false, 0));
                _columnsDomain.put("google_locatin_vertual_tool", new TableInfo.Column("google_locatin_vertual_tool", "TEXT", false, 0));
                // No foreign keys or indices are declared, so both expected sets are empty. A
                // migration that created an index on this table would make the table read from the
                // file differ from this description.
                final HashSet<TableInfo.ForeignKey> _foreignKeysDomain = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesDomain = new HashSet<>(0);
                // The expected description carries the exact table name, and TableInfo.read is
                // given the same string, so both sides describe the same table.
                final TableInfo _infoDomain = new TableInfo("Domain", _columnsDomain, _foreignKeysDomain, _indicesDomain);
                // Reads the live columns, foreign keys and indices of Domain from the open file.
                // If the table is missing, the result has no columns and the comparison fails.
                final TableInfo _existingDomain = TableInfo.read(_db, "Domain");
                // TableInfo does not record AUTOINCREMENT. A table with or without that keyword
                // passes equally, as long as its columns, keys and indices match.
                if (!_infoDomain.equals(_existingDomain)) {
                    // The message prints both descriptions one after the other. The failing table
                    // can be found by looking for a column that appears in one listing and not the
                    // other, or whose type or not-null flag differs.
                    throw new IllegalStateException("Migration didn't properly handle Domain(com.belbevo.asiaschool.domains.tables.Domain).\n"
                            + " Expected:\n" + _infoDomain + "\n"
                            + " Found:\n" + _existingDomain);
                }
                // Expects nine columns with only id NOT NULL. The eight TEXT columns must all
                // allow NULL, so a migration that declared name NOT NULL would fail even though
                // the stored data fits.
                final HashMap<String, TableInfo.Column> _columnsCircular = new HashMap<>(9);
                _columnsCircular.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsCircular.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsCircular.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsCircular.put("path", new TableInfo.Column("path", "TEXT", false, 0));
                _columnsCircular.put("filename", new TableInfo.Column("filename", "TEXT", false, 0));
                _columnsCircular.put("date", new TableInfo.Column("date", "TEXT", false, 0));
                _columnsCircular.put("attachment_array", new TableInfo.Column("attachment_array", "TEXT", false, 0));
                _columnsCircular.put("createdby", new TableInfo.Column("createdby", "TEXT", false, 0));
                _columnsCircular.put("createdon", new TableInfo.Column("createdon", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCircular = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesCircular = new HashSet<>(0);
                final TableInfo _infoCircular = new TableInfo("Circular", _columnsCircular, _foreignKeysCircular, _indicesCircular);
                final TableInfo _existingCircular = TableInfo.read(_db, "Circular");
                if (!_infoCircular.equals(_existingCircular)) {
                    throw new IllegalStateException("Migration didn't properly handle Circular(com.belbevo.asiaschool.domains.tables.CircularModel.Circular).\n"
                            + " Expected:\n" + _infoCircular + "\n"
                            + " Found:\n" + _existingCircular);
                }
                // Two INTEGER columns follow different rules: is_hidden must be NOT NULL and
                // icon_code must allow NULL. A migration that swapped these flags is enough to
                // make this throw.
                final HashMap<String, TableInfo.Column> _columnsDashboardItem = new HashMap<>(8);
                _columnsDashboardItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsDashboardItem.put("app_id", new TableInfo.Column("app_id", "TEXT", false, 0));
                _columnsDashboardItem.put("application_name", new TableInfo.Column("application_name", "TEXT", false, 0));
                _columnsDashboardItem.put("is_hidden", new TableInfo.Column("is_hidden", "INTEGER", true, 0));
                _columnsDashboardItem.put("type", new TableInfo.Column("type", "TEXT", false, 0));
                _columnsDashboardItem.put("icon_code", new TableInfo.Column("icon_code", "INTEGER", false, 0));
                _columnsDashboardItem.put("drawable", new TableInfo.Column("drawable", "TEXT", false, 0));
                _columnsDashboardItem.put("icon_typeface", new TableInfo.Column("icon_typeface", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDashboardItem = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesDashboardItem = new HashSet<>(0);
                final TableInfo _infoDashboardItem = new TableInfo("DashboardItem", _columnsDashboardItem, _foreignKeysDashboardItem, _indicesDashboardItem);
                final TableInfo _existingDashboardItem = TableInfo.read(_db, "DashboardItem");
                if (!_infoDashboardItem.equals(_existingDashboardItem)) {
                    throw new IllegalStateException("Migration didn't properly handle DashboardItem(com.belbevo.asiaschool.domains.tables.DashboardItem).\n"
                            + " Expected:\n" + _infoDashboardItem + "\n"
                            + " Found:\n" + _existingDashboardItem);
                }
                // The largest check. The NOT NULL integers are studentprofileid, studentid,
                // classid, sectionid, studenttypeid, usertypeid, classsectionid, employeeid and
                // pwd_change. Every other non-key column must be nullable TEXT.
                final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<>(66);
                _columnsUser.put("userid", new TableInfo.Column("userid", "INTEGER", true, 1));
                _columnsUser.put("academic_year_fromdate", new TableInfo.Column("academic_year_fromdate", "TEXT", false, 0));
                _columnsUser.put("academic_year_todate", new TableInfo.Column("academic_year_todate", "TEXT", false, 0));
                _columnsUser.put("emailid", new TableInfo.Column("emailid", "TEXT", false, 0));
                _columnsUser.put("city", new TableInfo.Column("city", "TEXT", false, 0));
                _columnsUser.put("country", new TableInfo.Column("country", "TEXT", false, 0));
                _columnsUser.put("mobileno", new TableInfo.Column("mobileno", "TEXT", false, 0));
                _columnsUser.put("dob", new TableInfo.Column("dob", "TEXT", false, 0));
                _columnsUser.put("address", new TableInfo.Column("address", "TEXT", false, 0));
                _columnsUser.put("currentacademicyearid", new TableInfo.Column("currentacademicyearid", "TEXT", false, 0));
                _columnsUser.put("mothername", new TableInfo.Column("mothername", "TEXT", false, 0));
                _columnsUser.put("fathername", new TableInfo.Column("fathername", "TEXT", false, 0));
                _columnsUser.put("imagepath", new TableInfo.Column("imagepath", "TEXT", false, 0));
                _columnsUser.put("image_path", new TableInfo.Column("image_path", "TEXT", false, 0));
                _columnsUser.put("enrollmentno", new TableInfo.Column("enrollmentno", "TEXT", false, 0));
                _columnsUser.put("classname", new TableInfo.Column("classname", "TEXT", false, 0));
                _columnsUser.put("sectionname", new TableInfo.Column("sectionname", "TEXT", false, 0));
                _columnsUser.put("classteachername", new TableInfo.Column("classteachername", "TEXT", false, 0));
                _columnsUser.put("classteacher_mobileno", new TableInfo.Column("classteacher_mobileno", "TEXT", false, 0));
                _columnsUser.put("housename", new TableInfo.Column("housename", "TEXT", false, 0));
                _columnsUser.put("studentname", new TableInfo.Column("studentname", "TEXT", false, 0));
                _columnsUser.put("mother_salutation", new TableInfo.Column("mother_salutation", "TEXT", false, 0));
                _columnsUser.put("father_salutation", new TableInfo.Column("father_salutation", "TEXT", false, 0));
                _columnsUser.put("studentprofileid", new TableInfo.Column("studentprofileid", "INTEGER", true, 0));
                _columnsUser.put("studentid", new TableInfo.Column("studentid", "INTEGER", true, 0));
                _columnsUser.put("classid", new TableInfo.Column("classid", "INTEGER", true, 0));
                _columnsUser.put("sectionid", new TableInfo.Column("sectionid", "INTEGER", true, 0));
                _columnsUser.put("academciyearid", new TableInfo.Column("academciyearid", "TEXT", false, 0));
                _columnsUser.put("mother_phoneno", new TableInfo.Column("mother_phoneno", "TEXT", false, 0));
                _columnsUser.put("father_phoneno", new TableInfo.Column("father_phoneno", "TEXT", false, 0));
                _columnsUser.put("image", new TableInfo.Column("image", "TEXT", false, 0));
                _columnsUser.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsUser.put("studenttypeid", new TableInfo.Column("studenttypeid", "INTEGER", true, 0));
                _columnsUser.put("state", new TableInfo.Column("state", "TEXT", false, 0));
                _columnsUser.put("pincode", new TableInfo.Column("pincode", "TEXT", false, 0));
                _columnsUser.put("pendingfee_login_block", new TableInfo.Column("pendingfee_login_block", "TEXT", false, 0));
                _columnsUser.put("pendingfee_login_block_msg", new TableInfo.Column("pendingfee_login_block_msg", "TEXT", false, 0));
                _columnsUser.put("studentrollno", new TableInfo.Column("studentrollno", "TEXT", false, 0));
                _columnsUser.put("bloodgroupname", new TableInfo.Column("bloodgroupname", "TEXT", false, 0));
                _columnsUser.put("doa", new TableInfo.Column("doa", "TEXT", false, 0));
                _columnsUser.put("corrs_addr_udf", new TableInfo.Column("corrs_addr_udf", "TEXT", false, 0));
                _columnsUser.put("gr_no", new TableInfo.Column("gr_no", "TEXT", false, 0));
                _columnsUser.put("gender", new TableInfo.Column("gender", "TEXT", false, 0));
                _columnsUser.put("nationality", new TableInfo.Column("nationality", "TEXT", false, 0));
                _columnsUser.put("religion", new TableInfo.Column("religion", "TEXT", false, 0));
                _columnsUser.put("employeename", new TableInfo.Column("employeename", "TEXT", false, 0));
                _columnsUser.put("classsectionname", new TableInfo.Column("classsectionname", "TEXT", false, 0));
                _columnsUser.put("employeeimage", new TableInfo.Column("employeeimage", "TEXT", false, 0));
                _columnsUser.put("currentacademicyear", new TableInfo.Column("currentacademicyear", "TEXT", false, 0));
                _columnsUser.put("usertypeid", new TableInfo.Column("usertypeid", "INTEGER", true, 0));
                _columnsUser.put("classsectionid", new TableInfo.Column("classsectionid", "INTEGER", true, 0));
                _columnsUser.put("employeeid", new TableInfo.Column("employeeid", "INTEGER", true, 0));
                _columnsUser.put("class_teacher_attendance_sms_button", new TableInfo.Column("class_teacher_attendance_sms_button", "TEXT", false, 0));
                _columnsUser.put("biometric_code", new TableInfo.Column("biometric_code", "TEXT", false, 0));
                _columnsUser.put("batchid", new TableInfo.Column("batchid", "TEXT", false, 0));
                _columnsUser.put("presentstatusid", new TableInfo.Column("presentstatusid", "TEXT", false, 0));
                _columnsUser.put("valid", new TableInfo.Column("valid", "TEXT", false, 0));
                _columnsUser.put("batchname", new TableInfo.Column("batchname", "TEXT", false, 0));
                _columnsUser.put("alumni_profileid", new TableInfo.Column("alumni_profileid", "TEXT", false, 0));
                _columnsUser.put("pwd_change", new TableInfo.Column("pwd_change", "INTEGER", true, 0));
                _columnsUser.put("student_online_fee_mode", new TableInfo.Column("student_online_fee_mode", "TEXT", false, 0));
                _columnsUser.put("address_correspondence", new TableInfo.Column("address_correspondence", "TEXT", false, 0));
                _columnsUser.put("city_correspondence", new TableInfo.Column("city_correspondence", "TEXT", false, 0));
                _columnsUser.put("pin_correspondence", new TableInfo.Column("pin_correspondence", "TEXT", false, 0));
                _columnsUser.put("state_correspondence", new TableInfo.Column("state_correspondence", "TEXT", false, 0));
                _columnsUser.put("country_correspondence", new TableInfo.Column("country_correspondence", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesUser = new HashSet<>(0);
                final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
                final TableInfo _existingUser = TableInfo.read(_db, "User");
                if (!_infoUser.equals(_existingUser)) {
                    throw new IllegalStateException("Migration didn't properly handle User(com.belbevo.asiaschool.domains.tables.User).\n"
                            + " Expected:\n" + _infoUser + "\n"
                            + " Found:\n" + _existingUser);
                }
                // Four columns: the key, then sequence, path and label as nullable TEXT. A
                // migration that changed sequence to INTEGER would fail here unless this
                // description changed with it.
                final HashMap<String, TableInfo.Column> _columnsGuestMenu = new HashMap<>(4);
                _columnsGuestMenu.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsGuestMenu.put("sequence", new TableInfo.Column("sequence", "TEXT", false, 0));
                _columnsGuestMenu.put("path", new TableInfo.Column("path", "TEXT", false, 0));
                _columnsGuestMenu.put("label", new TableInfo.Column("label", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysGuestMenu = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesGuestMenu = new HashSet<>(0);
                final TableInfo _infoGuestMenu = new TableInfo("GuestMenu", _columnsGuestMenu, _foreignKeysGuestMenu, _indicesGuestMenu);
                final TableInfo _existingGuestMenu = TableInfo.read(_db, "GuestMenu");
                if (!_infoGuestMenu.equals(_existingGuestMenu)) {
                    throw new IllegalStateException("Migration didn't properly handle GuestMenu(com.belbevo.asiaschool.domains.tables.GuestMenu).\n"
                            + " Expected:\n" + _infoGuestMenu + "\n"
                            + " Found:\n" + _existingGuestMenu);
                }
                // is_news must be INTEGER NOT NULL, and the four contact columns must remain
                // nullable TEXT.
                final HashMap<String, TableInfo.Column> _columnsGuestUser = new HashMap<>(6);
                _columnsGuestUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsGuestUser.put("is_news", new TableInfo.Column("is_news", "INTEGER", true, 0));
                _columnsGuestUser.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsGuestUser.put("email", new TableInfo.Column("email", "TEXT", false, 0));
                _columnsGuestUser.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0));
                _columnsGuestUser.put("interest", new TableInfo.Column("interest", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysGuestUser = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesGuestUser = new HashSet<>(0);
                final TableInfo _infoGuestUser = new TableInfo("GuestUser", _columnsGuestUser, _foreignKeysGuestUser, _indicesGuestUser);
                final TableInfo _existingGuestUser = TableInfo.read(_db, "GuestUser");
                if (!_infoGuestUser.equals(_existingGuestUser)) {
                    throw new IllegalStateException("Migration didn't properly handle GuestUser(com.belbevo.asiaschool.domains.tables.GuestUser).\n"
                            + " Expected:\n" + _infoGuestUser + "\n"
                            + " Found:\n" + _existingGuestUser);
                }
                // Checked under the lowercase name library, and TableInfo.read is given that exact
                // string. Nine columns, with only id marked NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsLibrary = new HashMap<>(9);
                _columnsLibrary.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsLibrary.put("bookname", new TableInfo.Column("bookname", "TEXT", false, 0));
                _columnsLibrary.put("issuedate", new TableInfo.Column("issuedate", "TEXT", false, 0));
                _columnsLibrary.put("duedate", new TableInfo.Column("duedate", "TEXT", false, 0));
                _columnsLibrary.put("returndate", new TableInfo.Column("returndate", "TEXT", false, 0));
                _columnsLibrary.put("accessionno", new TableInfo.Column("accessionno", "TEXT", false, 0));
                _columnsLibrary.put("count", new TableInfo.Column("count", "TEXT", false, 0));
                _columnsLibrary.put("label", new TableInfo.Column("label", "TEXT", false, 0));
                _columnsLibrary.put("bookfine", new TableInfo.Column("bookfine", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLibrary = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesLibrary = new HashSet<>(0);
                final TableInfo _infoLibrary = new TableInfo("library", _columnsLibrary, _foreignKeysLibrary, _indicesLibrary);
                final TableInfo _existingLibrary = TableInfo.read(_db, "library");
                if (!_infoLibrary.equals(_existingLibrary)) {
                    throw new IllegalStateException("Migration didn't properly handle library(com.belbevo.asiaschool.domains.tables.Library.LibraryData).\n"
                            + " Expected:\n" + _infoLibrary + "\n"
                            + " Found:\n" + _existingLibrary);
                }
                // Expects the id key plus isdefault and typename as nullable TEXT. A migration
                // only has to produce these three columns with these types and flags.
                final HashMap<String, TableInfo.Column> _columnsBookType = new HashMap<>(3);
                _columnsBookType.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsBookType.put("isdefault", new TableInfo.Column("isdefault", "TEXT", false, 0));
                _columnsBookType.put("typename", new TableInfo.Column("typename", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBookType = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesBookType = new HashSet<>(0);
                final TableInfo _infoBookType = new TableInfo("BookType", _columnsBookType, _foreignKeysBookType, _indicesBookType);
                final TableInfo _existingBookType = TableInfo.read(_db, "BookType");
                if (!_infoBookType.equals(_existingBookType)) {
                    throw new IllegalStateException("Migration didn't properly handle BookType(com.belbevo.asiaschool.domains.tables.BookType).\n"
                            + " Expected:\n" + _infoBookType + "\n"
                            + " Found:\n" + _existingBookType);
                }
                // studentprofileid is expected here as nullable TEXT. If a migration created it as
                // INTEGER, the check fails even though the column name matches.
                final HashMap<String, TableInfo.Column> _columnsStudentAttenderData = new HashMap<>(10);
                _columnsStudentAttenderData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsStudentAttenderData.put("imagepath", new TableInfo.Column("imagepath", "TEXT", false, 0));
                _columnsStudentAttenderData.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsStudentAttenderData.put("relationtypename", new TableInfo.Column("relationtypename", "TEXT", false, 0));
                _columnsStudentAttenderData.put("mobileno", new TableInfo.Column("mobileno", "TEXT", false, 0));
                _columnsStudentAttenderData.put("emailid", new TableInfo.Column("emailid", "TEXT", false, 0));
                _columnsStudentAttenderData.put("date", new TableInfo.Column("date", "TEXT", false, 0));
                _columnsStudentAttenderData.put("enrollmentno", new TableInfo.Column("enrollmentno", "TEXT", false, 0));
                _columnsStudentAttenderData.put("studentname", new TableInfo.Column("studentname", "TEXT", false, 0));
                _columnsStudentAttenderData.put("studentprofileid", new TableInfo.Column("studentprofileid", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStudentAttenderData = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesStudentAttenderData = new HashSet<>(0);
                final TableInfo _infoStudentAttenderData = new TableInfo("StudentAttenderData", _columnsStudentAttenderData, _foreignKeysStudentAttenderData, _indicesStudentAttenderData);
                final TableInfo _existingStudentAttenderData = TableInfo.read(_db, "StudentAttenderData");
                if (!_infoStudentAttenderData.equals(_existingStudentAttenderData)) {
                    throw new IllegalStateException("Migration didn't properly handle StudentAttenderData(com.belbevo.asiaschool.domains.tables.StudentAttender.StudentAttenderData).\n"
                            + " Expected:\n" + _infoStudentAttenderData + "\n"
                            + " Found:\n" + _existingStudentAttenderData);
                }
                // fee_component_wise_detail_hide is expected as INTEGER with the not-null flag
                // false. Adding NOT NULL to it in a migration would throw here.
                final HashMap<String, TableInfo.Column> _columnsFeeInfo = new HashMap<>(7);
                _columnsFeeInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsFeeInfo.put("feedata", new TableInfo.Column("feedata", "TEXT", false, 0));
                _columnsFeeInfo.put("finearray", new TableInfo.Column("finearray", "TEXT", false, 0));
                _columnsFeeInfo.put("feeinstallmentarray", new TableInfo.Column("feeinstallmentarray", "TEXT", false, 0));
                _columnsFeeInfo.put("date", new TableInfo.Column("date", "TEXT", false, 0));
                _columnsFeeInfo.put("fee_component_wise_detail_hide", new TableInfo.Column("fee_component_wise_detail_hide", "INTEGER", false, 0));
                _columnsFeeInfo.put("hide_feedetails", new TableInfo.Column("hide_feedetails", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFeeInfo = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesFeeInfo = new HashSet<>(0);
                final TableInfo _infoFeeInfo = new TableInfo("FeeInfo", _columnsFeeInfo, _foreignKeysFeeInfo, _indicesFeeInfo);
                final TableInfo _existingFeeInfo = TableInfo.read(_db, "FeeInfo");
                if (!_infoFeeInfo.equals(_existingFeeInfo)) {
                    throw new IllegalStateException("Migration didn't properly handle FeeInfo(com.belbevo.asiaschool.domains.tables.FeeInfoDomain).\n"
                            + " Expected:\n" + _infoFeeInfo + "\n"
                            + " Found:\n" + _existingFeeInfo);
                }
                // Three columns: the key, amount and name. amount must stay TEXT for this check to
                // pass.
                final HashMap<String, TableInfo.Column> _columnsAdminFeePaymentDetailsInfo = new HashMap<>(3);
                _columnsAdminFeePaymentDetailsInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsAdminFeePaymentDetailsInfo.put("amount", new TableInfo.Column("amount", "TEXT", false, 0));
                _columnsAdminFeePaymentDetailsInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAdminFeePaymentDetailsInfo = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesAdminFeePaymentDetailsInfo = new HashSet<>(0);
                final TableInfo _infoAdminFeePaymentDetailsInfo = new TableInfo("AdminFeePaymentDetailsInfo", _columnsAdminFeePaymentDetailsInfo, _foreignKeysAdminFeePaymentDetailsInfo, _indicesAdminFeePaymentDetailsInfo);
                final TableInfo _existingAdminFeePaymentDetailsInfo = TableInfo.read(_db, "AdminFeePaymentDetailsInfo");
                if (!_infoAdminFeePaymentDetailsInfo.equals(_existingAdminFeePaymentDetailsInfo)) {
                    throw new IllegalStateException("Migration didn't properly handle AdminFeePaymentDetailsInfo(com.belbevo.asiaschool.domains.tables.AdminFeePaymentDetails.AdminFeePaymentDetailsInfo).\n"
                            + " Expected:\n" + _infoAdminFeePaymentDetailsInfo + "\n"
                            + " Found:\n" + _existingAdminFeePaymentDetailsInfo);
                }
                // Six columns: the key followed by five nullable TEXT columns. Renaming
                // category_array_new or admission_array_per_day in a migration breaks the match.
                final HashMap<String, TableInfo.Column> _columnsAdminFeeData = new HashMap<>(6);
                _columnsAdminFeeData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsAdminFeeData.put("category_array", new TableInfo.Column("category_array", "TEXT", false, 0));
                _columnsAdminFeeData.put("category_array_new", new TableInfo.Column("category_array_new", "TEXT", false, 0));
                _columnsAdminFeeData.put("admission_array", new TableInfo.Column("admission_array", "TEXT", false, 0));
                _columnsAdminFeeData.put("admission_array_per_day", new TableInfo.Column("admission_array_per_day", "TEXT", false, 0));
                _columnsAdminFeeData.put("summarydata", new TableInfo.Column("summarydata", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAdminFeeData = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesAdminFeeData = new HashSet<>(0);
                final TableInfo _infoAdminFeeData = new TableInfo("AdminFeeData", _columnsAdminFeeData, _foreignKeysAdminFeeData, _indicesAdminFeeData);
                final TableInfo _existingAdminFeeData = TableInfo.read(_db, "AdminFeeData");
                if (!_infoAdminFeeData.equals(_existingAdminFeeData)) {
                    throw new IllegalStateException("Migration didn't properly handle AdminFeeData(com.belbevo.asiaschool.domains.tables.AdminFeeAdmissionArray).\n"
                            + " Expected:\n" + _infoAdminFeeData + "\n"
                            + " Found:\n" + _existingAdminFeeData);
                }
                // Seven columns; images and image_array are two separate TEXT columns and must
                // both be present.
                final HashMap<String, TableInfo.Column> _columnsImageGallery = new HashMap<>(7);
                _columnsImageGallery.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsImageGallery.put("groupid", new TableInfo.Column("groupid", "TEXT", false, 0));
                _columnsImageGallery.put("group_image", new TableInfo.Column("group_image", "TEXT", false, 0));
                _columnsImageGallery.put("group_name", new TableInfo.Column("group_name", "TEXT", false, 0));
                _columnsImageGallery.put("image_direct_url", new TableInfo.Column("image_direct_url", "TEXT", false, 0));
                _columnsImageGallery.put("images", new TableInfo.Column("images", "TEXT", false, 0));
                _columnsImageGallery.put("image_array", new TableInfo.Column("image_array", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysImageGallery = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesImageGallery = new HashSet<>(0);
                final TableInfo _infoImageGallery = new TableInfo("ImageGallery", _columnsImageGallery, _foreignKeysImageGallery, _indicesImageGallery);
                final TableInfo _existingImageGallery = TableInfo.read(_db, "ImageGallery");
                if (!_infoImageGallery.equals(_existingImageGallery)) {
                    throw new IllegalStateException("Migration didn't properly handle ImageGallery(com.belbevo.asiaschool.domains.tables.ImageGalleryGroup.ImageGalleryGroupData).\n"
                            + " Expected:\n" + _infoImageGallery + "\n"
                            + " Found:\n" + _existingImageGallery);
                }
                // uniqueId is key position 1, and id is NOT NULL but not part of the key. A
                // migration that made id the key instead would fail.
                final HashMap<String, TableInfo.Column> _columnsVodafoneSchools = new HashMap<>(4);
                _columnsVodafoneSchools.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsVodafoneSchools.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsVodafoneSchools.put("school_code", new TableInfo.Column("school_code", "TEXT", false, 0));
                _columnsVodafoneSchools.put("url", new TableInfo.Column("url", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysVodafoneSchools = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesVodafoneSchools = new HashSet<>(0);
                final TableInfo _infoVodafoneSchools = new TableInfo("vodafone_schools", _columnsVodafoneSchools, _foreignKeysVodafoneSchools, _indicesVodafoneSchools);
                final TableInfo _existingVodafoneSchools = TableInfo.read(_db, "vodafone_schools");
                if (!_infoVodafoneSchools.equals(_existingVodafoneSchools)) {
                    throw new IllegalStateException("Migration didn't properly handle vodafone_schools(com.belbevo.asiaschool.domains.tables.VodafoneSchoolsItem).\n"
                            + " Expected:\n" + _infoVodafoneSchools + "\n"
                            + " Found:\n" + _existingVodafoneSchools);
                }
                // Thirteen columns; uniqueId and id are the only NOT NULL ones. remarks and
                // remarktype are separate columns, and each must exist.
                final HashMap<String, TableInfo.Column> _columnsRemarkData = new HashMap<>(13);
                _columnsRemarkData.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsRemarkData.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsRemarkData.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsRemarkData.put("category", new TableInfo.Column("category", "TEXT", false, 0));
                _columnsRemarkData.put("remarksdate", new TableInfo.Column("remarksdate", "TEXT", false, 0));
                _columnsRemarkData.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0));
                _columnsRemarkData.put("createdby", new TableInfo.Column("createdby", "TEXT", false, 0));
                _columnsRemarkData.put("remarktype", new TableInfo.Column("remarktype", "TEXT", false, 0));
                _columnsRemarkData.put("classname", new TableInfo.Column("classname", "TEXT", false, 0));
                _columnsRemarkData.put("sectionname", new TableInfo.Column("sectionname", "TEXT", false, 0));
                _columnsRemarkData.put("studentname", new TableInfo.Column("studentname", "TEXT", false, 0));
                _columnsRemarkData.put("enrollmentno", new TableInfo.Column("enrollmentno", "TEXT", false, 0));
                _columnsRemarkData.put("type", new TableInfo.Column("type", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRemarkData = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesRemarkData = new HashSet<>(0);
                final TableInfo _infoRemarkData = new TableInfo("RemarkData", _columnsRemarkData, _foreignKeysRemarkData, _indicesRemarkData);
                final TableInfo _existingRemarkData = TableInfo.read(_db, "RemarkData");
                if (!_infoRemarkData.equals(_existingRemarkData)) {
                    throw new IllegalStateException("Migration didn't properly handle RemarkData(com.belbevo.asiaschool.domains.tables.Remark.RemarkData).\n"
                            + " Expected:\n" + _infoRemarkData + "\n"
                            + " Found:\n" + _existingRemarkData);
                }
                // Twenty-two columns, all nullable TEXT apart from uniqueId and id. The date, time
                // and status fields are not checked as dates; their declared type must simply be
                // TEXT.
                final HashMap<String, TableInfo.Column> _columnsHomework = new HashMap<>(22);
                _columnsHomework.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsHomework.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsHomework.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsHomework.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsHomework.put("classname", new TableInfo.Column("classname", "TEXT", false, 0));
                _columnsHomework.put("path", new TableInfo.Column("path", "TEXT", false, 0));
                _columnsHomework.put("assignmenttype", new TableInfo.Column("assignmenttype", "TEXT", false, 0));
                _columnsHomework.put("sectionname", new TableInfo.Column("sectionname", "TEXT", false, 0));
                _columnsHomework.put("subjectname", new TableInfo.Column("subjectname", "TEXT", false, 0));
                _columnsHomework.put("filename", new TableInfo.Column("filename", "TEXT", false, 0));
                _columnsHomework.put("deadlinedate", new TableInfo.Column("deadlinedate", "TEXT", false, 0));
                _columnsHomework.put("date", new TableInfo.Column("date", "TEXT", false, 0));
                _columnsHomework.put("type", new TableInfo.Column("type", "TEXT", false, 0));
                _columnsHomework.put("createdbyname", new TableInfo.Column("createdbyname", "TEXT", false, 0));
                _columnsHomework.put("created_on", new TableInfo.Column("created_on", "TEXT", false, 0));
                _columnsHomework.put("deadlinetime", new TableInfo.Column("deadlinetime", "TEXT", false, 0));
                _columnsHomework.put("description_wh", new TableInfo.Column("description_wh", "TEXT", false, 0));
                _columnsHomework.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0));
                _columnsHomework.put("submitstatus", new TableInfo.Column("submitstatus", "TEXT", false, 0));
                _columnsHomework.put("submitteddatetime", new TableInfo.Column("submitteddatetime", "TEXT", false, 0));
                _columnsHomework.put("attachment_array", new TableInfo.Column("attachment_array", "TEXT", false, 0));
                _columnsHomework.put("ischecked", new TableInfo.Column("ischecked", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHomework = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesHomework = new HashSet<>(0);
                final TableInfo _infoHomework = new TableInfo("Homework", _columnsHomework, _foreignKeysHomework, _indicesHomework);
                final TableInfo _existingHomework = TableInfo.read(_db, "Homework");
                if (!_infoHomework.equals(_existingHomework)) {
                    throw new IllegalStateException("Migration didn't properly handle Homework(com.belbevo.asiaschool.domains.tables.Homework).\n"
                            + " Expected:\n" + _infoHomework + "\n"
                            + " Found:\n" + _existingHomework);
                }
                // Four NOT NULL columns: uniqueId, id, is_notification and is_default. classid
                // here is nullable TEXT.
                final HashMap<String, TableInfo.Column> _columnsClassesData = new HashMap<>(9);
                _columnsClassesData.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsClassesData.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsClassesData.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsClassesData.put("fullname", new TableInfo.Column("fullname", "TEXT", false, 0));
                _columnsClassesData.put("classid", new TableInfo.Column("classid", "TEXT", false, 0));
                _columnsClassesData.put("type", new TableInfo.Column("type", "TEXT", false, 0));
                _columnsClassesData.put("code", new TableInfo.Column("code", "TEXT", false, 0));
                _columnsClassesData.put("is_notification", new TableInfo.Column("is_notification", "INTEGER", true, 0));
                _columnsClassesData.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysClassesData = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesClassesData = new HashSet<>(0);
                final TableInfo _infoClassesData = new TableInfo("ClassesData", _columnsClassesData, _foreignKeysClassesData, _indicesClassesData);
                final TableInfo _existingClassesData = TableInfo.read(_db, "ClassesData");
                if (!_infoClassesData.equals(_existingClassesData)) {
                    throw new IllegalStateException("Migration didn't properly handle ClassesData(com.belbevo.asiaschool.domains.tables.ClassesData).\n"
                            + " Expected:\n" + _infoClassesData + "\n"
                            + " Found:\n" + _existingClassesData);
                }
                // Checked under the name attendanceStatus, with a lowercase first letter. Five
                // columns, of which typeid and short_name are nullable TEXT.
                final HashMap<String, TableInfo.Column> _columnsAttendanceStatus = new HashMap<>(5);
                _columnsAttendanceStatus.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsAttendanceStatus.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsAttendanceStatus.put("typeid", new TableInfo.Column("typeid", "TEXT", false, 0));
                _columnsAttendanceStatus.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsAttendanceStatus.put("short_name", new TableInfo.Column("short_name", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAttendanceStatus = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesAttendanceStatus = new HashSet<>(0);
                final TableInfo _infoAttendanceStatus = new TableInfo("attendanceStatus", _columnsAttendanceStatus, _foreignKeysAttendanceStatus, _indicesAttendanceStatus);
                final TableInfo _existingAttendanceStatus = TableInfo.read(_db, "attendanceStatus");
                if (!_infoAttendanceStatus.equals(_existingAttendanceStatus)) {
                    throw new IllegalStateException("Migration didn't properly handle attendanceStatus(com.belbevo.asiaschool.domains.tables.AttendanceStatusData).\n"
                            + " Expected:\n" + _infoAttendanceStatus + "\n"
                            + " Found:\n" + _existingAttendanceStatus);
                }
                // Five columns; is_default and is_active must both be NOT NULL INTEGER.
                final HashMap<String, TableInfo.Column> _columnsAcademic = new HashMap<>(5);
                _columnsAcademic.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsAcademic.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsAcademic.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsAcademic.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0));
                _columnsAcademic.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAcademic = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesAcademic = new HashSet<>(0);
                final TableInfo _infoAcademic = new TableInfo("Academic", _columnsAcademic, _foreignKeysAcademic, _indicesAcademic);
                final TableInfo _existingAcademic = TableInfo.read(_db, "Academic");
                if (!_infoAcademic.equals(_existingAcademic)) {
                    throw new IllegalStateException("Migration didn't properly handle Academic(com.belbevo.asiaschool.domains.tables.Academic).\n"
                            + " Expected:\n" + _infoAcademic + "\n"
                            + " Found:\n" + _existingAcademic);
                }
                // Checked with the same five columns as Academic. The two tables are separate, so
                // a migration must change each one on its own.
                final HashMap<String, TableInfo.Column> _columnsFeeAcademic = new HashMap<>(5);
                _columnsFeeAcademic.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsFeeAcademic.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsFeeAcademic.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsFeeAcademic.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0));
                _columnsFeeAcademic.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFeeAcademic = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesFeeAcademic = new HashSet<>(0);
                final TableInfo _infoFeeAcademic = new TableInfo("FeeAcademic", _columnsFeeAcademic, _foreignKeysFeeAcademic, _indicesFeeAcademic);
                final TableInfo _existingFeeAcademic = TableInfo.read(_db, "FeeAcademic");
                if (!_infoFeeAcademic.equals(_existingFeeAcademic)) {
                    throw new IllegalStateException("Migration didn't properly handle FeeAcademic(com.belbevo.asiaschool.domains.tables.FeeAcademic).\n"
                            + " Expected:\n" + _infoFeeAcademic + "\n"
                            + " Found:\n" + _existingFeeAcademic);
                }
                // Both no_reply and noReply are expected, as is the from column, which the DDL
                // quotes. statusid and communicationid must be NOT NULL INTEGER.
                final HashMap<String, TableInfo.Column> _columnsMessage = new HashMap<>(31);
                _columnsMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsMessage.put("message", new TableInfo.Column("message", "TEXT", false, 0));
                _columnsMessage.put("filepath", new TableInfo.Column("filepath", "TEXT", false, 0));
                _columnsMessage.put("subject", new TableInfo.Column("subject", "TEXT", false, 0));
                _columnsMessage.put("filename", new TableInfo.Column("filename", "TEXT", false, 0));
                _columnsMessage.put("statusid", new TableInfo.Column("statusid", "INTEGER", true, 0));
                _columnsMessage.put("communicationid", new TableInfo.Column("communicationid", "INTEGER", true, 0));
                _columnsMessage.put("from", new TableInfo.Column("from", "TEXT", false, 0));
                _columnsMessage.put("date", new TableInfo.Column("date", "TEXT", false, 0));
                _columnsMessage.put("from_img_path", new TableInfo.Column("from_img_path", "TEXT", false, 0));
                _columnsMessage.put("creationdatetime", new TableInfo.Column("creationdatetime", "TEXT", false, 0));
                _columnsMessage.put("communicationstudentid", new TableInfo.Column("communicationstudentid", "TEXT", false, 0));
                _columnsMessage.put("communicationteacherid", new TableInfo.Column("communicationteacherid", "TEXT", false, 0));
                _columnsMessage.put("employeename", new TableInfo.Column("employeename", "TEXT", false, 0));
                _columnsMessage.put("message_date", new TableInfo.Column("message_date", "TEXT", false, 0));
                _columnsMessage.put("mobileno", new TableInfo.Column("mobileno", "TEXT", false, 0));
                _columnsMessage.put("from_name", new TableInfo.Column("from_name", "TEXT", false, 0));
                _columnsMessage.put("from_code", new TableInfo.Column("from_code", "TEXT", false, 0));
                _columnsMessage.put("message_to", new TableInfo.Column("message_to", "TEXT", false, 0));
                _columnsMessage.put("old_communications", new TableInfo.Column("old_communications", "TEXT", false, 0));
                _columnsMessage.put("type", new TableInfo.Column("type", "TEXT", false, 0));
                _columnsMessage.put("no_reply", new TableInfo.Column("no_reply", "TEXT", false, 0));
                _columnsMessage.put("alumnibatchid", new TableInfo.Column("alumnibatchid", "TEXT", false, 0));
                _columnsMessage.put("createdby", new TableInfo.Column("createdby", "TEXT", false, 0));
                _columnsMessage.put("from_alumni_id", new TableInfo.Column("from_alumni_id", "TEXT", false, 0));
                _columnsMessage.put("messagedate", new TableInfo.Column("messagedate", "TEXT", false, 0));
                _columnsMessage.put("status", new TableInfo.Column("status", "TEXT", false, 0));
                _columnsMessage.put("to_alumni_id", new TableInfo.Column("to_alumni_id", "TEXT", false, 0));
                _columnsMessage.put("isteacher_active", new TableInfo.Column("isteacher_active", "TEXT", false, 0));
                _columnsMessage.put("image_array", new TableInfo.Column("image_array", "TEXT", false, 0));
                _columnsMessage.put("noReply", new TableInfo.Column("noReply", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMessage = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesMessage = new HashSet<>(0);
                final TableInfo _infoMessage = new TableInfo("Message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
                final TableInfo _existingMessage = TableInfo.read(_db, "Message");
                if (!_infoMessage.equals(_existingMessage)) {
                    throw new IllegalStateException("Migration didn't properly handle Message(com.belbevo.asiaschool.domains.tables.MessageResponseModel.Message).\n"
                            + " Expected:\n" + _infoMessage + "\n"
                            + " Found:\n" + _existingMessage);
                }
                // dropuprouteid is expected as INTEGER NOT NULL while pickuprouteid is nullable
                // TEXT. The check requires exactly these two types.
                final HashMap<String, TableInfo.Column> _columnsTransport = new HashMap<>(29);
                _columnsTransport.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsTransport.put("pickup_tracking_url", new TableInfo.Column("pickup_tracking_url", "TEXT", false, 0));
                _columnsTransport.put("drop_route", new TableInfo.Column("drop_route", "TEXT", false, 0));
                _columnsTransport.put("second_incharge_name", new TableInfo.Column("second_incharge_name", "TEXT", false, 0));
                _columnsTransport.put("driver_name", new TableInfo.Column("driver_name", "TEXT", false, 0));
                _columnsTransport.put("conductor_contactno", new TableInfo.Column("conductor_contactno", "TEXT", false, 0));
                _columnsTransport.put("drop_time", new TableInfo.Column("drop_time", "TEXT", false, 0));
                _columnsTransport.put("first_incharge_name", new TableInfo.Column("first_incharge_name", "TEXT", false, 0));
                _columnsTransport.put("dropuprouteid", new TableInfo.Column("dropuprouteid", "INTEGER", true, 0));
                _columnsTransport.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0));
                _columnsTransport.put("drop_tracking_url", new TableInfo.Column("drop_tracking_url", "TEXT", false, 0));
                _columnsTransport.put("drop_stop", new TableInfo.Column("drop_stop", "TEXT", false, 0));
                _columnsTransport.put("pickuprouteid", new TableInfo.Column("pickuprouteid", "TEXT", false, 0));
                _columnsTransport.put("conductor_name", new TableInfo.Column("conductor_name", "TEXT", false, 0));
                _columnsTransport.put("pickup_stop", new TableInfo.Column("pickup_stop", "TEXT", false, 0));
                _columnsTransport.put("second_incharge_contactno", new TableInfo.Column("second_incharge_contactno", "TEXT", false, 0));
                _columnsTransport.put("first_incharge_contactno", new TableInfo.Column("first_incharge_contactno", "TEXT", false, 0));
                _columnsTransport.put("driver_contactno", new TableInfo.Column("driver_contactno", "TEXT", false, 0));
                _columnsTransport.put("pickup_route", new TableInfo.Column("pickup_route", "TEXT", false, 0));
                _columnsTransport.put("pickup_time", new TableInfo.Column("pickup_time", "TEXT", false, 0));
                _columnsTransport.put("seatno", new TableInfo.Column("seatno", "TEXT", false, 0));
                _columnsTransport.put("drop_conductor_contactno", new TableInfo.Column("drop_conductor_contactno", "TEXT", false, 0));
                _columnsTransport.put("drop_conductor_name", new TableInfo.Column("drop_conductor_name", "TEXT", false, 0));
                _columnsTransport.put("drop_driver_contactno", new TableInfo.Column("drop_driver_contactno", "TEXT", false, 0));
                _columnsTransport.put("drop_driver_name", new TableInfo.Column("drop_driver_name", "TEXT", false, 0));
                _columnsTransport.put("drop_first_incharge_contactno", new TableInfo.Column("drop_first_incharge_contactno", "TEXT", false, 0));
                _columnsTransport.put("drop_first_incharge_name", new TableInfo.Column("drop_first_incharge_name", "TEXT", false, 0));
                _columnsTransport.put("drop_second_incharge_contactno", new TableInfo.Column("drop_second_incharge_contactno", "TEXT", false, 0));
                _columnsTransport.put("drop_second_incharge_name", new TableInfo.Column("drop_second_incharge_name", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTransport = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesTransport = new HashSet<>(0);
                final TableInfo _infoTransport = new TableInfo("Transport", _columnsTransport, _foreignKeysTransport, _indicesTransport);
                final TableInfo _existingTransport = TableInfo.read(_db, "Transport");
                if (!_infoTransport.equals(_existingTransport)) {
                    throw new IllegalStateException("Migration didn't properly handle Transport(com.belbevo.asiaschool.domains.tables.Transport).\n"
                            + " Expected:\n" + _infoTransport + "\n"
                            + " Found:\n" + _existingTransport);
                }
                // key is both a column name and an SQL keyword, which is why the DDL quotes it.
                // The check expects it as nullable TEXT beside label and type.
                final HashMap<String, TableInfo.Column> _columnsCommunicationType = new HashMap<>(6);
                _columnsCommunicationType.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsCommunicationType.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsCommunicationType.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsCommunicationType.put("label", new TableInfo.Column("label", "TEXT", false, 0));
                _columnsCommunicationType.put("key", new TableInfo.Column("key", "TEXT", false, 0));
                _columnsCommunicationType.put("type", new TableInfo.Column("type", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCommunicationType = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesCommunicationType = new HashSet<>(0);
                final TableInfo _infoCommunicationType = new TableInfo("CommunicationType", _columnsCommunicationType, _foreignKeysCommunicationType, _indicesCommunicationType);
                final TableInfo _existingCommunicationType = TableInfo.read(_db, "CommunicationType");
                if (!_infoCommunicationType.equals(_existingCommunicationType)) {
                    throw new IllegalStateException("Migration didn't properly handle CommunicationType(com.belbevo.asiaschool.domains.tables.CommunicationType).\n"
                            + " Expected:\n" + _infoCommunicationType + "\n"
                            + " Found:\n" + _existingCommunicationType);
                }
                // isSelected must be NOT NULL INTEGER. code and designation are nullable TEXT.
                final HashMap<String, TableInfo.Column> _columnsTeacherList = new HashMap<>(6);
                _columnsTeacherList.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsTeacherList.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsTeacherList.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsTeacherList.put("code", new TableInfo.Column("code", "TEXT", false, 0));
                _columnsTeacherList.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0));
                _columnsTeacherList.put("designation", new TableInfo.Column("designation", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTeacherList = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesTeacherList = new HashSet<>(0);
                final TableInfo _infoTeacherList = new TableInfo("TeacherList", _columnsTeacherList, _foreignKeysTeacherList, _indicesTeacherList);
                final TableInfo _existingTeacherList = TableInfo.read(_db, "TeacherList");
                if (!_infoTeacherList.equals(_existingTeacherList)) {
                    throw new IllegalStateException("Migration didn't properly handle TeacherList(com.belbevo.asiaschool.domains.tables.TeacherList).\n"
                            + " Expected:\n" + _infoTeacherList + "\n"
                            + " Found:\n" + _existingTeacherList);
                }
                // Sixteen columns. The camel-case names fileName, filePath, srevingUrl,
                // isTeacherHoliday and isWeekend are compared with their exact spelling and case.
                final HashMap<String, TableInfo.Column> _columnsCalendar = new HashMap<>(16);
                _columnsCalendar.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsCalendar.put("eventdate", new TableInfo.Column("eventdate", "TEXT", false, 0));
                _columnsCalendar.put("isholiday", new TableInfo.Column("isholiday", "TEXT", false, 0));
                _columnsCalendar.put("eventname", new TableInfo.Column("eventname", "TEXT", false, 0));
                _columnsCalendar.put("color_code", new TableInfo.Column("color_code", "TEXT", false, 0));
                _columnsCalendar.put("eventtype", new TableInfo.Column("eventtype", "TEXT", false, 0));
                _columnsCalendar.put("type", new TableInfo.Column("type", "TEXT", false, 0));
                _columnsCalendar.put("color", new TableInfo.Column("color", "TEXT", false, 0));
                _columnsCalendar.put("end", new TableInfo.Column("end", "TEXT", false, 0));
                _columnsCalendar.put("isTeacherHoliday", new TableInfo.Column("isTeacherHoliday", "TEXT", false, 0));
                _columnsCalendar.put("start", new TableInfo.Column("start", "TEXT", false, 0));
                _columnsCalendar.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                _columnsCalendar.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0));
                _columnsCalendar.put("srevingUrl", new TableInfo.Column("srevingUrl", "TEXT", false, 0));
                _columnsCalendar.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0));
                _columnsCalendar.put("isWeekend", new TableInfo.Column("isWeekend", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCalendar = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesCalendar = new HashSet<>(0);
                final TableInfo _infoCalendar = new TableInfo("calendar", _columnsCalendar, _foreignKeysCalendar, _indicesCalendar);
                final TableInfo _existingCalendar = TableInfo.read(_db, "calendar");
                if (!_infoCalendar.equals(_existingCalendar)) {
                    throw new IllegalStateException("Migration didn't properly handle calendar(com.belbevo.asiaschool.domains.tables.MyCalendar.CalendarData).\n"
                            + " Expected:\n" + _infoCalendar + "\n"
                            + " Found:\n" + _existingCalendar);
                }
                // Eleven columns. The pickup and drop route fields are four separate nullable TEXT
                // columns.
                final HashMap<String, TableInfo.Column> _columnsMyStudentData = new HashMap<>(11);
                _columnsMyStudentData.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsMyStudentData.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsMyStudentData.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0));
                _columnsMyStudentData.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsMyStudentData.put("studentprofileid", new TableInfo.Column("studentprofileid", "TEXT", false, 0));
                _columnsMyStudentData.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0));
                _columnsMyStudentData.put("enrollmentno", new TableInfo.Column("enrollmentno", "TEXT", false, 0));
                _columnsMyStudentData.put("pickupbusroutename", new TableInfo.Column("pickupbusroutename", "TEXT", false, 0));
                _columnsMyStudentData.put("pickupbusstop", new TableInfo.Column("pickupbusstop", "TEXT", false, 0));
                _columnsMyStudentData.put("dropbusroutename", new TableInfo.Column("dropbusroutename", "TEXT", false, 0));
                _columnsMyStudentData.put("dropbusstop", new TableInfo.Column("dropbusstop", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMyStudentData = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesMyStudentData = new HashSet<>(0);
                final TableInfo _infoMyStudentData = new TableInfo("MyStudentData", _columnsMyStudentData, _foreignKeysMyStudentData, _indicesMyStudentData);
                final TableInfo _existingMyStudentData = TableInfo.read(_db, "MyStudentData");
                if (!_infoMyStudentData.equals(_existingMyStudentData)) {
                    throw new IllegalStateException("Migration didn't properly handle MyStudentData(com.belbevo.asiaschool.domains.tables.MyStudent.MyStudentData).\n"
                            + " Expected:\n" + _infoMyStudentData + "\n"
                            + " Found:\n" + _existingMyStudentData);
                }
                // path and enc_path are separate TEXT columns, and both must be present for the
                // check to pass.
                final HashMap<String, TableInfo.Column> _columnsSyllabusData = new HashMap<>(10);
                _columnsSyllabusData.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsSyllabusData.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsSyllabusData.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsSyllabusData.put("path", new TableInfo.Column("path", "TEXT", false, 0));
                _columnsSyllabusData.put("enc_path", new TableInfo.Column("enc_path", "TEXT", false, 0));
                _columnsSyllabusData.put("attachment_name", new TableInfo.Column("attachment_name", "TEXT", false, 0));
                _columnsSyllabusData.put("subject", new TableInfo.Column("subject", "TEXT", false, 0));
                _columnsSyllabusData.put("classname", new TableInfo.Column("classname", "TEXT", false, 0));
                _columnsSyllabusData.put("sectionname", new TableInfo.Column("sectionname", "TEXT", false, 0));
                _columnsSyllabusData.put("created_on", new TableInfo.Column("created_on", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSyllabusData = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesSyllabusData = new HashSet<>(0);
                final TableInfo _infoSyllabusData = new TableInfo("SyllabusData", _columnsSyllabusData, _foreignKeysSyllabusData, _indicesSyllabusData);
                final TableInfo _existingSyllabusData = TableInfo.read(_db, "SyllabusData");
                if (!_infoSyllabusData.equals(_existingSyllabusData)) {
                    throw new IllegalStateException("Migration didn't properly handle SyllabusData(com.belbevo.asiaschool.domains.tables.Syllabus.SyllabusData).\n"
                            + " Expected:\n" + _infoSyllabusData + "\n"
                            + " Found:\n" + _existingSyllabusData);
                }
                // Nine columns; weburl and downloadcategories are nullable TEXT.
                final HashMap<String, TableInfo.Column> _columnsDownloadsData = new HashMap<>(9);
                _columnsDownloadsData.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsDownloadsData.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsDownloadsData.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsDownloadsData.put("path", new TableInfo.Column("path", "TEXT", false, 0));
                _columnsDownloadsData.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsDownloadsData.put("weburl", new TableInfo.Column("weburl", "TEXT", false, 0));
                _columnsDownloadsData.put("downloadcategories", new TableInfo.Column("downloadcategories", "TEXT", false, 0));
                _columnsDownloadsData.put("date", new TableInfo.Column("date", "TEXT", false, 0));
                _columnsDownloadsData.put("image_array", new TableInfo.Column("image_array", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadsData = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesDownloadsData = new HashSet<>(0);
                final TableInfo _infoDownloadsData = new TableInfo("DownloadsData", _columnsDownloadsData, _foreignKeysDownloadsData, _indicesDownloadsData);
                final TableInfo _existingDownloadsData = TableInfo.read(_db, "DownloadsData");
                if (!_infoDownloadsData.equals(_existingDownloadsData)) {
                    throw new IllegalStateException("Migration didn't properly handle DownloadsData(com.belbevo.asiaschool.domains.tables.Downloads.DownloadsData).\n"
                            + " Expected:\n" + _infoDownloadsData + "\n"
                            + " Found:\n" + _existingDownloadsData);
                }
                // Thirty-six columns, with only uniqueId NOT NULL. Names mix styles, such as
                // approvalDate beside approve_reject_on, and each one must match its exact
                // spelling.
                final HashMap<String, TableInfo.Column> _columnsLeavesData = new HashMap<>(36);
                _columnsLeavesData.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsLeavesData.put("updateremarks", new TableInfo.Column("updateremarks", "TEXT", false, 0));
                _columnsLeavesData.put("filepath", new TableInfo.Column("filepath", "TEXT", false, 0));
                _columnsLeavesData.put("updatedby", new TableInfo.Column("updatedby", "TEXT", false, 0));
                _columnsLeavesData.put("takeaction", new TableInfo.Column("takeaction", "TEXT", false, 0));
                _columnsLeavesData.put("updatedon", new TableInfo.Column("updatedon", "TEXT", false, 0));
                _columnsLeavesData.put("statusid", new TableInfo.Column("statusid", "TEXT", false, 0));
                _columnsLeavesData.put("fromdate", new TableInfo.Column("fromdate", "TEXT", false, 0));
                _columnsLeavesData.put("todate", new TableInfo.Column("todate", "TEXT", false, 0));
                _columnsLeavesData.put("status", new TableInfo.Column("status", "TEXT", false, 0));
                _columnsLeavesData.put("reason", new TableInfo.Column("reason", "TEXT", false, 0));
                _columnsLeavesData.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0));
                _columnsLeavesData.put("enc_file_path", new TableInfo.Column("enc_file_path", "TEXT", false, 0));
                _columnsLeavesData.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0));
                _columnsLeavesData.put("fromdayid", new TableInfo.Column("fromdayid", "TEXT", false, 0));
                _columnsLeavesData.put("approval_name", new TableInfo.Column("approval_name", "TEXT", false, 0));
                _columnsLeavesData.put("creation_date_time", new TableInfo.Column("creation_date_time", "TEXT", false, 0));
                _columnsLeavesData.put("employee_code", new TableInfo.Column("employee_code", "TEXT", false, 0));
                _columnsLeavesData.put("employee_name", new TableInfo.Column("employee_name", "TEXT", false, 0));
                _columnsLeavesData.put("id", new TableInfo.Column("id", "TEXT", false, 0));
                _columnsLeavesData.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0));
                _columnsLeavesData.put("type", new TableInfo.Column("type", "TEXT", false, 0));
                _columnsLeavesData.put("leavetypeid", new TableInfo.Column("leavetypeid", "TEXT", false, 0));
                _columnsLeavesData.put("leave_img_universalurl", new TableInfo.Column("leave_img_universalurl", "TEXT", false, 0));
                _columnsLeavesData.put("statusname", new TableInfo.Column("statusname", "TEXT", false, 0));
                _columnsLeavesData.put("approve_reject_on", new TableInfo.Column("approve_reject_on", "TEXT", false, 0));
                _columnsLeavesData.put("classname", new TableInfo.Column("classname", "TEXT", false, 0));
                _columnsLeavesData.put("sectionname", new TableInfo.Column("sectionname", "TEXT", false, 0));
                _columnsLeavesData.put("approve_reject_by", new TableInfo.Column("approve_reject_by", "TEXT", false, 0));
                _columnsLeavesData.put("studentname", new TableInfo.Column("studentname", "TEXT", false, 0));
                _columnsLeavesData.put("todayid", new TableInfo.Column("todayid", "TEXT", false, 0));
                _columnsLeavesData.put("approve_reject_remarks", new TableInfo.Column("approve_reject_remarks", "TEXT", false, 0));
                _columnsLeavesData.put("approvalDate", new TableInfo.Column("approvalDate", "TEXT", false, 0));
                _columnsLeavesData.put("employeeId", new TableInfo.Column("employeeId", "TEXT", false, 0));
                _columnsLeavesData.put("leaveCode", new TableInfo.Column("leaveCode", "TEXT", false, 0));
                _columnsLeavesData.put("createdon", new TableInfo.Column("createdon", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLeavesData = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesLeavesData = new HashSet<>(0);
                final TableInfo _infoLeavesData = new TableInfo("LeavesData", _columnsLeavesData, _foreignKeysLeavesData, _indicesLeavesData);
                final TableInfo _existingLeavesData = TableInfo.read(_db, "LeavesData");
                if (!_infoLeavesData.equals(_existingLeavesData)) {
                    throw new IllegalStateException("Migration didn't properly handle LeavesData(com.belbevo.asiaschool.domains.tables.Leaves.LeavesData).\n"
                            + " Expected:\n" + _infoLeavesData + "\n"
                            + " Found:\n" + _existingLeavesData);
                }
                // isExpended is the only NOT NULL column beyond uniqueId and id. file_path and
                // enc_file_path are both expected.
                final HashMap<String, TableInfo.Column> _columnsNews = new HashMap<>(14);
                _columnsNews.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsNews.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsNews.put("news_date", new TableInfo.Column("news_date", "TEXT", false, 0));
                _columnsNews.put("creationdate", new TableInfo.Column("creationdate", "TEXT", false, 0));
                _columnsNews.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                _columnsNews.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0));
                _columnsNews.put("enc_file_path", new TableInfo.Column("enc_file_path", "TEXT", false, 0));
                _columnsNews.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsNews.put("subject", new TableInfo.Column("subject", "TEXT", false, 0));
                _columnsNews.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0));
                _columnsNews.put("creationdatetime", new TableInfo.Column("creationdatetime", "TEXT", false, 0));
                _columnsNews.put("createdbyname", new TableInfo.Column("createdbyname", "TEXT", false, 0));
                _columnsNews.put("createdbyimage", new TableInfo.Column("createdbyimage", "TEXT", false, 0));
                _columnsNews.put("isExpended", new TableInfo.Column("isExpended", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNews = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesNews = new HashSet<>(0);
                final TableInfo _infoNews = new TableInfo("News", _columnsNews, _foreignKeysNews, _indicesNews);
                final TableInfo _existingNews = TableInfo.read(_db, "News");
                if (!_infoNews.equals(_existingNews)) {
                    throw new IllegalStateException("Migration didn't properly handle News(com.belbevo.asiaschool.domains.NewsModel.News).\n"
                            + " Expected:\n" + _infoNews + "\n"
                            + " Found:\n" + _existingNews);
                }
                // Eleven columns; level and position_no are TEXT, even though they may hold
                // numbers.
                final HashMap<String, TableInfo.Column> _columnsAchievementStudentData = new HashMap<>(11);
                _columnsAchievementStudentData.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsAchievementStudentData.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsAchievementStudentData.put("activity_date", new TableInfo.Column("activity_date", "TEXT", false, 0));
                _columnsAchievementStudentData.put("activity_name", new TableInfo.Column("activity_name", "TEXT", false, 0));
                _columnsAchievementStudentData.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsAchievementStudentData.put("image_file_name", new TableInfo.Column("image_file_name", "TEXT", false, 0));
                _columnsAchievementStudentData.put("image_file_path", new TableInfo.Column("image_file_path", "TEXT", false, 0));
                _columnsAchievementStudentData.put("level", new TableInfo.Column("level", "TEXT", false, 0));
                _columnsAchievementStudentData.put("position_no", new TableInfo.Column("position_no", "TEXT", false, 0));
                _columnsAchievementStudentData.put("venue", new TableInfo.Column("venue", "TEXT", false, 0));
                _columnsAchievementStudentData.put("event", new TableInfo.Column("event", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAchievementStudentData = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesAchievementStudentData = new HashSet<>(0);
                final TableInfo _infoAchievementStudentData = new TableInfo("AchievementStudentData", _columnsAchievementStudentData, _foreignKeysAchievementStudentData, _indicesAchievementStudentData);
                final TableInfo _existingAchievementStudentData = TableInfo.read(_db, "AchievementStudentData");
                if (!_infoAchievementStudentData.equals(_existingAchievementStudentData)) {
                    throw new IllegalStateException("Migration didn't properly handle AchievementStudentData(com.belbevo.asiaschool.domains.tables.AchievementStudent.AchievementStudentData).\n"
                            + " Expected:\n" + _infoAchievementStudentData + "\n"
                            + " Found:\n" + _existingAchievementStudentData);
                }
                // name must be INTEGER NOT NULL. A migration that made it TEXT, like the name
                // columns in other tables, would fail here.
                final HashMap<String, TableInfo.Column> _columnsOtherInfoData = new HashMap<>(4);
                _columnsOtherInfoData.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsOtherInfoData.put("name", new TableInfo.Column("name", "INTEGER", true, 0));
                _columnsOtherInfoData.put("timeTable", new TableInfo.Column("timeTable", "TEXT", false, 0));
                _columnsOtherInfoData.put("type", new TableInfo.Column("type", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysOtherInfoData = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesOtherInfoData = new HashSet<>(0);
                final TableInfo _infoOtherInfoData = new TableInfo("OtherInfoData", _columnsOtherInfoData, _foreignKeysOtherInfoData, _indicesOtherInfoData);
                final TableInfo _existingOtherInfoData = TableInfo.read(_db, "OtherInfoData");
                if (!_infoOtherInfoData.equals(_existingOtherInfoData)) {
                    throw new IllegalStateException("Migration didn't properly handle OtherInfoData(com.belbevo.asiaschool.domains.tables.OtherInfoResponse.OtherInfoData).\n"
                            + " Expected:\n" + _infoOtherInfoData + "\n"
                            + " Found:\n" + _existingOtherInfoData);
                }
                // No separate id column: uniqueId is the only integer, and the other seven columns
                // are nullable TEXT.
                final HashMap<String, TableInfo.Column> _columnsBirthday = new HashMap<>(8);
                _columnsBirthday.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsBirthday.put("dob", new TableInfo.Column("dob", "TEXT", false, 0));
                _columnsBirthday.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsBirthday.put("classname", new TableInfo.Column("classname", "TEXT", false, 0));
                _columnsBirthday.put("sectionname", new TableInfo.Column("sectionname", "TEXT", false, 0));
                _columnsBirthday.put("studentimage", new TableInfo.Column("studentimage", "TEXT", false, 0));
                _columnsBirthday.put("type", new TableInfo.Column("type", "TEXT", false, 0));
                _columnsBirthday.put("universal_file_path", new TableInfo.Column("universal_file_path", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBirthday = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesBirthday = new HashSet<>(0);
                final TableInfo _infoBirthday = new TableInfo("Birthday", _columnsBirthday, _foreignKeysBirthday, _indicesBirthday);
                final TableInfo _existingBirthday = TableInfo.read(_db, "Birthday");
                if (!_infoBirthday.equals(_existingBirthday)) {
                    throw new IllegalStateException("Migration didn't properly handle Birthday(com.belbevo.asiaschool.domains.Birthday).\n"
                            + " Expected:\n" + _infoBirthday + "\n"
                            + " Found:\n" + _existingBirthday);
                }
                // Fifteen columns. statusid is TEXT here, while id must be NOT NULL INTEGER.
                final HashMap<String, TableInfo.Column> _columnsMeetingRemarkData = new HashMap<>(15);
                _columnsMeetingRemarkData.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsMeetingRemarkData.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsMeetingRemarkData.put("address", new TableInfo.Column("address", "TEXT", false, 0));
                _columnsMeetingRemarkData.put("intime", new TableInfo.Column("intime", "TEXT", false, 0));
                _columnsMeetingRemarkData.put("mobileno", new TableInfo.Column("mobileno", "TEXT", false, 0));
                _columnsMeetingRemarkData.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsMeetingRemarkData.put("outtime", new TableInfo.Column("outtime", "TEXT", false, 0));
                _columnsMeetingRemarkData.put("purpose", new TableInfo.Column("purpose", "TEXT", false, 0));
                _columnsMeetingRemarkData.put("statusid", new TableInfo.Column("statusid", "TEXT", false, 0));
                _columnsMeetingRemarkData.put("status_name", new TableInfo.Column("status_name", "TEXT", false, 0));
                _columnsMeetingRemarkData.put("visitor_image", new TableInfo.Column("visitor_image", "TEXT", false, 0));
                _columnsMeetingRemarkData.put("teacher_remarks", new TableInfo.Column("teacher_remarks", "TEXT", false, 0));
                _columnsMeetingRemarkData.put("passno", new TableInfo.Column("passno", "TEXT", false, 0));
                _columnsMeetingRemarkData.put("staffFullName", new TableInfo.Column("staffFullName", "TEXT", false, 0));
                _columnsMeetingRemarkData.put("type", new TableInfo.Column("type", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMeetingRemarkData = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesMeetingRemarkData = new HashSet<>(0);
                final TableInfo _infoMeetingRemarkData = new TableInfo("MeetingRemarkData", _columnsMeetingRemarkData, _foreignKeysMeetingRemarkData, _indicesMeetingRemarkData);
                final TableInfo _existingMeetingRemarkData = TableInfo.read(_db, "MeetingRemarkData");
                if (!_infoMeetingRemarkData.equals(_existingMeetingRemarkData)) {
                    throw new IllegalStateException("Migration didn't properly handle MeetingRemarkData(com.belbevo.asiaschool.domains.tables.MeetingRemark.MeetingRemarkData).\n"
                            + " Expected:\n" + _infoMeetingRemarkData + "\n"
                            + " Found:\n" + _existingMeetingRemarkData);
                }
                // No separate id column. taskid is nullable TEXT, so uniqueId is the only key the
                // database enforces.
                final HashMap<String, TableInfo.Column> _columnsMyAssignTaskData = new HashMap<>(7);
                _columnsMyAssignTaskData.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsMyAssignTaskData.put("taskno", new TableInfo.Column("taskno", "TEXT", false, 0));
                _columnsMyAssignTaskData.put("status", new TableInfo.Column("status", "TEXT", false, 0));
                _columnsMyAssignTaskData.put("taskid", new TableInfo.Column("taskid", "TEXT", false, 0));
                _columnsMyAssignTaskData.put("taskname", new TableInfo.Column("taskname", "TEXT", false, 0));
                _columnsMyAssignTaskData.put("type", new TableInfo.Column("type", "TEXT", false, 0));
                _columnsMyAssignTaskData.put("assignedtoname", new TableInfo.Column("assignedtoname", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMyAssignTaskData = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesMyAssignTaskData = new HashSet<>(0);
                final TableInfo _infoMyAssignTaskData = new TableInfo("MyAssignTaskData", _columnsMyAssignTaskData, _foreignKeysMyAssignTaskData, _indicesMyAssignTaskData);
                final TableInfo _existingMyAssignTaskData = TableInfo.read(_db, "MyAssignTaskData");
                if (!_infoMyAssignTaskData.equals(_existingMyAssignTaskData)) {
                    throw new IllegalStateException("Migration didn't properly handle MyAssignTaskData(com.belbevo.asiaschool.domains.tables.MyAssignTask.MyAssignTaskData).\n"
                            + " Expected:\n" + _infoMyAssignTaskData + "\n"
                            + " Found:\n" + _existingMyAssignTaskData);
                }
                // Fourteen columns. expense_amt and travel_type_id are nullable TEXT.
                final HashMap<String, TableInfo.Column> _columnsMyDayData = new HashMap<>(14);
                _columnsMyDayData.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsMyDayData.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsMyDayData.put("contact_person", new TableInfo.Column("contact_person", "TEXT", false, 0));
                _columnsMyDayData.put("contact_person_mobileno", new TableInfo.Column("contact_person_mobileno", "TEXT", false, 0));
                _columnsMyDayData.put("destination", new TableInfo.Column("destination", "TEXT", false, 0));
                _columnsMyDayData.put("end_time", new TableInfo.Column("end_time", "TEXT", false, 0));
                _columnsMyDayData.put("expense_amt", new TableInfo.Column("expense_amt", "TEXT", false, 0));
                _columnsMyDayData.put("lead_id", new TableInfo.Column("lead_id", "TEXT", false, 0));
                _columnsMyDayData.put("lead_name", new TableInfo.Column("lead_name", "TEXT", false, 0));
                _columnsMyDayData.put("meeting_remarks", new TableInfo.Column("meeting_remarks", "TEXT", false, 0));
                _columnsMyDayData.put("purpose", new TableInfo.Column("purpose", "TEXT", false, 0));
                _columnsMyDayData.put("start_time", new TableInfo.Column("start_time", "TEXT", false, 0));
                _columnsMyDayData.put("travel_type_id", new TableInfo.Column("travel_type_id", "TEXT", false, 0));
                _columnsMyDayData.put("travel_type_name", new TableInfo.Column("travel_type_name", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMyDayData = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesMyDayData = new HashSet<>(0);
                final TableInfo _infoMyDayData = new TableInfo("MyDayData", _columnsMyDayData, _foreignKeysMyDayData, _indicesMyDayData);
                final TableInfo _existingMyDayData = TableInfo.read(_db, "MyDayData");
                if (!_infoMyDayData.equals(_existingMyDayData)) {
                    throw new IllegalStateException("Migration didn't properly handle MyDayData(com.belbevo.asiaschool.domains.tables.MyDay.MyDayData).\n"
                            + " Expected:\n" + _infoMyDayData + "\n"
                            + " Found:\n" + _existingMyDayData);
                }
                // Thirteen columns. isCurrentlyLoggedIn must be NOT NULL INTEGER, and all the
                // id-like fields are nullable TEXT.
                final HashMap<String, TableInfo.Column> _columnsFamilyList = new HashMap<>(13);
                _columnsFamilyList.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsFamilyList.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsFamilyList.put("sectionid", new TableInfo.Column("sectionid", "TEXT", false, 0));
                _columnsFamilyList.put("userid", new TableInfo.Column("userid", "TEXT", false, 0));
                _columnsFamilyList.put("studentprofileid", new TableInfo.Column("studentprofileid", "TEXT", false, 0));
                _columnsFamilyList.put("studenttypeid", new TableInfo.Column("studenttypeid", "TEXT", false, 0));
                _columnsFamilyList.put("class_name", new TableInfo.Column("class_name", "TEXT", false, 0));
                _columnsFamilyList.put("academicyearid", new TableInfo.Column("academicyearid", "TEXT", false, 0));
                _columnsFamilyList.put("section_name", new TableInfo.Column("section_name", "TEXT", false, 0));
                _columnsFamilyList.put("studentid", new TableInfo.Column("studentid", "TEXT", false, 0));
                _columnsFamilyList.put("classid", new TableInfo.Column("classid", "TEXT", false, 0));
                _columnsFamilyList.put("enrollmentno", new TableInfo.Column("enrollmentno", "TEXT", false, 0));
                _columnsFamilyList.put("isCurrentlyLoggedIn", new TableInfo.Column("isCurrentlyLoggedIn", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFamilyList = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesFamilyList = new HashSet<>(0);
                final TableInfo _infoFamilyList = new TableInfo("FamilyList", _columnsFamilyList, _foreignKeysFamilyList, _indicesFamilyList);
                final TableInfo _existingFamilyList = TableInfo.read(_db, "FamilyList");
                if (!_infoFamilyList.equals(_existingFamilyList)) {
                    throw new IllegalStateException("Migration didn't properly handle FamilyList(com.belbevo.asiaschool.domains.tables.FamilyList).\n"
                            + " Expected:\n" + _infoFamilyList + "\n"
                            + " Found:\n" + _existingFamilyList);
                }
                // isSelected must be NOT NULL INTEGER, and there is no separate id column.
                final HashMap<String, TableInfo.Column> _columnsInspectionData = new HashMap<>(8);
                _columnsInspectionData.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsInspectionData.put("inspection_date", new TableInfo.Column("inspection_date", "TEXT", false, 0));
                _columnsInspectionData.put("inspection_name", new TableInfo.Column("inspection_name", "TEXT", false, 0));
                _columnsInspectionData.put("teacher_name", new TableInfo.Column("teacher_name", "TEXT", false, 0));
                _columnsInspectionData.put("inspection_type", new TableInfo.Column("inspection_type", "TEXT", false, 0));
                _columnsInspectionData.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0));
                _columnsInspectionData.put("teacher_code", new TableInfo.Column("teacher_code", "TEXT", false, 0));
                _columnsInspectionData.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysInspectionData = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesInspectionData = new HashSet<>(0);
                final TableInfo _infoInspectionData = new TableInfo("InspectionData", _columnsInspectionData, _foreignKeysInspectionData, _indicesInspectionData);
                final TableInfo _existingInspectionData = TableInfo.read(_db, "InspectionData");
                if (!_infoInspectionData.equals(_existingInspectionData)) {
                    throw new IllegalStateException("Migration didn't properly handle InspectionData(com.belbevo.asiaschool.domains.tables.Inspection.InspectionData).\n"
                            + " Expected:\n" + _infoInspectionData + "\n"
                            + " Found:\n" + _existingInspectionData);
                }
                // Three columns: the key, attendanceData and date.
                final HashMap<String, TableInfo.Column> _columnsAdminAttendance = new HashMap<>(3);
                _columnsAdminAttendance.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsAdminAttendance.put("attendanceData", new TableInfo.Column("attendanceData", "TEXT", false, 0));
                _columnsAdminAttendance.put("date", new TableInfo.Column("date", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAdminAttendance = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesAdminAttendance = new HashSet<>(0);
                final TableInfo _infoAdminAttendance = new TableInfo("AdminAttendance", _columnsAdminAttendance, _foreignKeysAdminAttendance, _indicesAdminAttendance);
                final TableInfo _existingAdminAttendance = TableInfo.read(_db, "AdminAttendance");
                if (!_infoAdminAttendance.equals(_existingAdminAttendance)) {
                    throw new IllegalStateException("Migration didn't properly handle AdminAttendance(com.belbevo.asiaschool.domains.tables.AdminAttendance).\n"
                            + " Expected:\n" + _infoAdminAttendance + "\n"
                            + " Found:\n" + _existingAdminAttendance);
                }
                // Two columns only, uniqueId and smsValue.
                final HashMap<String, TableInfo.Column> _columnsSavedMessages = new HashMap<>(2);
                _columnsSavedMessages.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsSavedMessages.put("smsValue", new TableInfo.Column("smsValue", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSavedMessages = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesSavedMessages = new HashSet<>(0);
                final TableInfo _infoSavedMessages = new TableInfo("SavedMessages", _columnsSavedMessages, _foreignKeysSavedMessages, _indicesSavedMessages);
                final TableInfo _existingSavedMessages = TableInfo.read(_db, "SavedMessages");
                if (!_infoSavedMessages.equals(_existingSavedMessages)) {
                    throw new IllegalStateException("Migration didn't properly handle SavedMessages(com.belbevo.asiaschool.domains.SavedMessages).\n"
                            + " Expected:\n" + _infoSavedMessages + "\n"
                            + " Found:\n" + _existingSavedMessages);
                }
                // Six columns, none NOT NULL except the key. payable_amount is TEXT.
                final HashMap<String, TableInfo.Column> _columnsFeeReceiptData = new HashMap<>(6);
                _columnsFeeReceiptData.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsFeeReceiptData.put("date", new TableInfo.Column("date", "TEXT", false, 0));
                _columnsFeeReceiptData.put("payable_amount", new TableInfo.Column("payable_amount", "TEXT", false, 0));
                _columnsFeeReceiptData.put("paymenttype", new TableInfo.Column("paymenttype", "TEXT", false, 0));
                _columnsFeeReceiptData.put("receipt_print_path", new TableInfo.Column("receipt_print_path", "TEXT", false, 0));
                _columnsFeeReceiptData.put("receiptno", new TableInfo.Column("receiptno", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFeeReceiptData = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesFeeReceiptData = new HashSet<>(0);
                final TableInfo _infoFeeReceiptData = new TableInfo("FeeReceiptData", _columnsFeeReceiptData, _foreignKeysFeeReceiptData, _indicesFeeReceiptData);
                final TableInfo _existingFeeReceiptData = TableInfo.read(_db, "FeeReceiptData");
                if (!_infoFeeReceiptData.equals(_existingFeeReceiptData)) {
                    throw new IllegalStateException("Migration didn't properly handle FeeReceiptData(com.belbevo.asiaschool.domains.tables.FeeReceiptModel.FeeReceiptData).\n"
                            + " Expected:\n" + _infoFeeReceiptData + "\n"
                            + " Found:\n" + _existingFeeReceiptData);
                }
                // Four columns; id must be NOT NULL INTEGER and short_name nullable TEXT.
                final HashMap<String, TableInfo.Column> _columnsLeaveType = new HashMap<>(4);
                _columnsLeaveType.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsLeaveType.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsLeaveType.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsLeaveType.put("short_name", new TableInfo.Column("short_name", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLeaveType = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesLeaveType = new HashSet<>(0);
                final TableInfo _infoLeaveType = new TableInfo("LeaveType", _columnsLeaveType, _foreignKeysLeaveType, _indicesLeaveType);
                final TableInfo _existingLeaveType = TableInfo.read(_db, "LeaveType");
                if (!_infoLeaveType.equals(_existingLeaveType)) {
                    throw new IllegalStateException("Migration didn't properly handle LeaveType(com.belbevo.asiaschool.domains.tables.LeaveType).\n"
                            + " Expected:\n" + _infoLeaveType + "\n"
                            + " Found:\n" + _existingLeaveType);
                }
                // Seven columns, with quantity and both amounts declared as TEXT.
                final HashMap<String, TableInfo.Column> _columnsSalesItemData = new HashMap<>(7);
                _columnsSalesItemData.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsSalesItemData.put("itemName", new TableInfo.Column("itemName", "TEXT", false, 0));
                _columnsSalesItemData.put("totalamount", new TableInfo.Column("totalamount", "TEXT", false, 0));
                _columnsSalesItemData.put("receiptno", new TableInfo.Column("receiptno", "TEXT", false, 0));
                _columnsSalesItemData.put("saleDate", new TableInfo.Column("saleDate", "TEXT", false, 0));
                _columnsSalesItemData.put("quantity", new TableInfo.Column("quantity", "TEXT", false, 0));
                _columnsSalesItemData.put("itemamount", new TableInfo.Column("itemamount", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSalesItemData = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesSalesItemData = new HashSet<>(0);
                final TableInfo _infoSalesItemData = new TableInfo("SalesItemData", _columnsSalesItemData, _foreignKeysSalesItemData, _indicesSalesItemData);
                final TableInfo _existingSalesItemData = TableInfo.read(_db, "SalesItemData");
                if (!_infoSalesItemData.equals(_existingSalesItemData)) {
                    throw new IllegalStateException("Migration didn't properly handle SalesItemData(com.belbevo.asiaschool.domains.tables.SalesItemModel.SalesItemData).\n"
                            + " Expected:\n" + _infoSalesItemData + "\n"
                            + " Found:\n" + _existingSalesItemData);
                }
                // id is expected as nullable TEXT, not INTEGER NOT NULL, so a migration that
                // copied the layout of other tables' id column would fail.
                final HashMap<String, TableInfo.Column> _columnsInfirmaryVisitData = new HashMap<>(9);
                _columnsInfirmaryVisitData.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsInfirmaryVisitData.put("id", new TableInfo.Column("id", "TEXT", false, 0));
                _columnsInfirmaryVisitData.put("date", new TableInfo.Column("date", "TEXT", false, 0));
                _columnsInfirmaryVisitData.put("entry_time", new TableInfo.Column("entry_time", "TEXT", false, 0));
                _columnsInfirmaryVisitData.put("reason", new TableInfo.Column("reason", "TEXT", false, 0));
                _columnsInfirmaryVisitData.put("prescription", new TableInfo.Column("prescription", "TEXT", false, 0));
                _columnsInfirmaryVisitData.put("checked_by", new TableInfo.Column("checked_by", "TEXT", false, 0));
                _columnsInfirmaryVisitData.put("medicine", new TableInfo.Column("medicine", "TEXT", false, 0));
                _columnsInfirmaryVisitData.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysInfirmaryVisitData = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesInfirmaryVisitData = new HashSet<>(0);
                final TableInfo _infoInfirmaryVisitData = new TableInfo("InfirmaryVisitData", _columnsInfirmaryVisitData, _foreignKeysInfirmaryVisitData, _indicesInfirmaryVisitData);
                final TableInfo _existingInfirmaryVisitData = TableInfo.read(_db, "InfirmaryVisitData");
                if (!_infoInfirmaryVisitData.equals(_existingInfirmaryVisitData)) {
                    throw new IllegalStateException("Migration didn't properly handle InfirmaryVisitData(com.belbevo.asiaschool.domains.tables.InfirmaryVisitModel.InfirmaryVisitData).\n"
                            + " Expected:\n" + _infoInfirmaryVisitData + "\n"
                            + " Found:\n" + _existingInfirmaryVisitData);
                }
                // The key column is named id rather than uniqueId. banner_id and domain_url are
                // nullable TEXT.
                final HashMap<String, TableInfo.Column> _columnsBannerInfo = new HashMap<>(3);
                _columnsBannerInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsBannerInfo.put("banner_id", new TableInfo.Column("banner_id", "TEXT", false, 0));
                _columnsBannerInfo.put("domain_url", new TableInfo.Column("domain_url", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBannerInfo = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesBannerInfo = new HashSet<>(0);
                final TableInfo _infoBannerInfo = new TableInfo("BannerInfo", _columnsBannerInfo, _foreignKeysBannerInfo, _indicesBannerInfo);
                final TableInfo _existingBannerInfo = TableInfo.read(_db, "BannerInfo");
                if (!_infoBannerInfo.equals(_existingBannerInfo)) {
                    throw new IllegalStateException("Migration didn't properly handle BannerInfo(com.belbevo.asiaschool.domains.tables.BannerInfo).\n"
                            + " Expected:\n" + _infoBannerInfo + "\n"
                            + " Found:\n" + _existingBannerInfo);
                }
                // Three columns: uniqueId, id and name.
                final HashMap<String, TableInfo.Column> _columnsGroupData = new HashMap<>(3);
                _columnsGroupData.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsGroupData.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsGroupData.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysGroupData = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesGroupData = new HashSet<>(0);
                final TableInfo _infoGroupData = new TableInfo("GroupData", _columnsGroupData, _foreignKeysGroupData, _indicesGroupData);
                final TableInfo _existingGroupData = TableInfo.read(_db, "GroupData");
                if (!_infoGroupData.equals(_existingGroupData)) {
                    throw new IllegalStateException("Migration didn't properly handle GroupData(com.belbevo.asiaschool.domains.tables.GroupData).\n"
                            + " Expected:\n" + _infoGroupData + "\n"
                            + " Found:\n" + _existingGroupData);
                }
                // Five columns; activity_groupid is nullable TEXT.
                final HashMap<String, TableInfo.Column> _columnsDefaultModel = new HashMap<>(5);
                _columnsDefaultModel.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsDefaultModel.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsDefaultModel.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsDefaultModel.put("type", new TableInfo.Column("type", "TEXT", false, 0));
                _columnsDefaultModel.put("activity_groupid", new TableInfo.Column("activity_groupid", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDefaultModel = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesDefaultModel = new HashSet<>(0);
                final TableInfo _infoDefaultModel = new TableInfo("DefaultModel", _columnsDefaultModel, _foreignKeysDefaultModel, _indicesDefaultModel);
                final TableInfo _existingDefaultModel = TableInfo.read(_db, "DefaultModel");
                if (!_infoDefaultModel.equals(_existingDefaultModel)) {
                    throw new IllegalStateException("Migration didn't properly handle DefaultModel(com.belbevo.asiaschool.domains.tables.DefaultModel).\n"
                            + " Expected:\n" + _infoDefaultModel + "\n"
                            + " Found:\n" + _existingDefaultModel);
                }
                // The key is checked as uniqueid, all lowercase. status must be NOT NULL INTEGER,
                // and the other nine columns must be nullable TEXT.
                final HashMap<String, TableInfo.Column> _columnsUserManagement = new HashMap<>(11);
                _columnsUserManagement.put("uniqueid", new TableInfo.Column("uniqueid", "INTEGER", true, 1));
                _columnsUserManagement.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsUserManagement.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0));
                _columnsUserManagement.put("user_pass", new TableInfo.Column("user_pass", "TEXT", false, 0));
                _columnsUserManagement.put("user_type", new TableInfo.Column("user_type", "TEXT", false, 0));
                _columnsUserManagement.put("user_info", new TableInfo.Column("user_info", "TEXT", false, 0));
                _columnsUserManagement.put("school_name", new TableInfo.Column("school_name", "TEXT", false, 0));
                _columnsUserManagement.put("school_info", new TableInfo.Column("school_info", "TEXT", false, 0));
                _columnsUserManagement.put("school_images", new TableInfo.Column("school_images", "TEXT", false, 0));
                _columnsUserManagement.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
                _columnsUserManagement.put("school_code", new TableInfo.Column("school_code", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUserManagement = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesUserManagement = new HashSet<>(0);
                final TableInfo _infoUserManagement = new TableInfo("UserManagement", _columnsUserManagement, _foreignKeysUserManagement, _indicesUserManagement);
                final TableInfo _existingUserManagement = TableInfo.read(_db, "UserManagement");
                if (!_infoUserManagement.equals(_existingUserManagement)) {
                    throw new IllegalStateException("Migration didn't properly handle UserManagement(com.belbevo.asiaschool.multipleuser.domains.tables.UserManagement).\n"
                            + " Expected:\n" + _infoUserManagement + "\n"
                            + " Found:\n" + _existingUserManagement);
                }
                // Six columns. The name incomjosnarray is compared exactly as spelled here, so a
                // migration must use the same spelling.
                final HashMap<String, TableInfo.Column> _columnsImprestAccountModel = new HashMap<>(6);
                _columnsImprestAccountModel.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsImprestAccountModel.put("incomjosnarray", new TableInfo.Column("incomjosnarray", "TEXT", false, 0));
                _columnsImprestAccountModel.put("expensejsonarray", new TableInfo.Column("expensejsonarray", "TEXT", false, 0));
                _columnsImprestAccountModel.put("balance", new TableInfo.Column("balance", "TEXT", false, 0));
                _columnsImprestAccountModel.put("totalcredit", new TableInfo.Column("totalcredit", "TEXT", false, 0));
                _columnsImprestAccountModel.put("totaldebit", new TableInfo.Column("totaldebit", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysImprestAccountModel = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesImprestAccountModel = new HashSet<>(0);
                final TableInfo _infoImprestAccountModel = new TableInfo("ImprestAccountModel", _columnsImprestAccountModel, _foreignKeysImprestAccountModel, _indicesImprestAccountModel);
                final TableInfo _existingImprestAccountModel = TableInfo.read(_db, "ImprestAccountModel");
                if (!_infoImprestAccountModel.equals(_existingImprestAccountModel)) {
                    throw new IllegalStateException("Migration didn't properly handle ImprestAccountModel(com.belbevo.asiaschool.domains.ImprestAccountModel).\n"
                            + " Expected:\n" + _infoImprestAccountModel + "\n"
                            + " Found:\n" + _existingImprestAccountModel);
                }
                // Thirty-seven columns, the most of any table apart from User. Only uniqueId and
                // id may be NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsComplaintData = new HashMap<>(37);
                _columnsComplaintData.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsComplaintData.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsComplaintData.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsComplaintData.put("actual_close_date", new TableInfo.Column("actual_close_date", "TEXT", false, 0));
                _columnsComplaintData.put("amount", new TableInfo.Column("amount", "TEXT", false, 0));
                _columnsComplaintData.put("assignedtoid", new TableInfo.Column("assignedtoid", "TEXT", false, 0));
                _columnsComplaintData.put("classid", new TableInfo.Column("classid", "TEXT", false, 0));
                _columnsComplaintData.put("commited_closure_date", new TableInfo.Column("commited_closure_date", "TEXT", false, 0));
                _columnsComplaintData.put("complaintby", new TableInfo.Column("complaintby", "TEXT", false, 0));
                _columnsComplaintData.put("complaintdate", new TableInfo.Column("complaintdate", "TEXT", false, 0));
                _columnsComplaintData.put("complaintno", new TableInfo.Column("complaintno", "TEXT", false, 0));
                _columnsComplaintData.put("complainttype", new TableInfo.Column("complainttype", "TEXT", false, 0));
                _columnsComplaintData.put("complainttypecategoryid", new TableInfo.Column("complainttypecategoryid", "TEXT", false, 0));
                _columnsComplaintData.put("complainttypeid", new TableInfo.Column("complainttypeid", "TEXT", false, 0));
                _columnsComplaintData.put("creationdatetime", new TableInfo.Column("creationdatetime", "TEXT", false, 0));
                _columnsComplaintData.put("dateofresolution", new TableInfo.Column("dateofresolution", "TEXT", false, 0));
                _columnsComplaintData.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsComplaintData.put("employeename", new TableInfo.Column("employeename", "TEXT", false, 0));
                _columnsComplaintData.put("expected_closure_date", new TableInfo.Column("expected_closure_date", "TEXT", false, 0));
                _columnsComplaintData.put("filename", new TableInfo.Column("filename", "TEXT", false, 0));
                _columnsComplaintData.put("filepath", new TableInfo.Column("filepath", "TEXT", false, 0));
                _columnsComplaintData.put("isresolved", new TableInfo.Column("isresolved", "TEXT", false, 0));
                _columnsComplaintData.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0));
                _columnsComplaintData.put("resolvedby", new TableInfo.Column("resolvedby", "TEXT", false, 0));
                _columnsComplaintData.put("resolvedbyid", new TableInfo.Column("resolvedbyid", "TEXT", false, 0));
                _columnsComplaintData.put("roomid", new TableInfo.Column("roomid", "TEXT", false, 0));
                _columnsComplaintData.put("sectionid", new TableInfo.Column("sectionid", "TEXT", false, 0));
                _columnsComplaintData.put("severityid", new TableInfo.Column("severityid", "TEXT", false, 0));
                _columnsComplaintData.put("staffid", new TableInfo.Column("staffid", "TEXT", false, 0));
                _columnsComplaintData.put("studentid", new TableInfo.Column("studentid", "TEXT", false, 0));
                _columnsComplaintData.put("univeral_file_path", new TableInfo.Column("univeral_file_path", "TEXT", false, 0));
                _columnsComplaintData.put("floorid", new TableInfo.Column("floorid", "TEXT", false, 0));
                _columnsComplaintData.put("blockid", new TableInfo.Column("blockid", "TEXT", false, 0));
                _columnsComplaintData.put("roomno", new TableInfo.Column("roomno", "TEXT", false, 0));
                _columnsComplaintData.put("school_room_id", new TableInfo.Column("school_room_id", "TEXT", false, 0));
                _columnsComplaintData.put("school_floor_id", new TableInfo.Column("school_floor_id", "TEXT", false, 0));
                _columnsComplaintData.put("school_block_id", new TableInfo.Column("school_block_id", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysComplaintData = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesComplaintData = new HashSet<>(0);
                final TableInfo _infoComplaintData = new TableInfo("ComplaintData", _columnsComplaintData, _foreignKeysComplaintData, _indicesComplaintData);
                final TableInfo _existingComplaintData = TableInfo.read(_db, "ComplaintData");
                if (!_infoComplaintData.equals(_existingComplaintData)) {
                    throw new IllegalStateException("Migration didn't properly handle ComplaintData(com.belbevo.asiaschool.domains.tables.Complaint.ComplaintData).\n"
                            + " Expected:\n" + _infoComplaintData + "\n"
                            + " Found:\n" + _existingComplaintData);
                }
                // Fifteen columns. is_passed must be NOT NULL INTEGER, and the meeting fields are
                // nullable TEXT.
                final HashMap<String, TableInfo.Column> _columnsEConnectData = new HashMap<>(15);
                _columnsEConnectData.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsEConnectData.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsEConnectData.put("employee_image", new TableInfo.Column("employee_image", "TEXT", false, 0));
                _columnsEConnectData.put("section_name", new TableInfo.Column("section_name", "TEXT", false, 0));
                _columnsEConnectData.put("class_name", new TableInfo.Column("class_name", "TEXT", false, 0));
                _columnsEConnectData.put("employeename", new TableInfo.Column("employeename", "TEXT", false, 0));
                _columnsEConnectData.put("subject", new TableInfo.Column("subject", "TEXT", false, 0));
                _columnsEConnectData.put("meeting_url", new TableInfo.Column("meeting_url", "TEXT", false, 0));
                _columnsEConnectData.put("meeting_time", new TableInfo.Column("meeting_time", "TEXT", false, 0));
                _columnsEConnectData.put("subject_name", new TableInfo.Column("subject_name", "TEXT", false, 0));
                _columnsEConnectData.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsEConnectData.put("meeting_end_time", new TableInfo.Column("meeting_end_time", "TEXT", false, 0));
                _columnsEConnectData.put("meeting_date", new TableInfo.Column("meeting_date", "TEXT", false, 0));
                _columnsEConnectData.put("startbuttonvisibility", new TableInfo.Column("startbuttonvisibility", "TEXT", false, 0));
                _columnsEConnectData.put("is_passed", new TableInfo.Column("is_passed", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysEConnectData = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesEConnectData = new HashSet<>(0);
                final TableInfo _infoEConnectData = new TableInfo("EConnectData", _columnsEConnectData, _foreignKeysEConnectData, _indicesEConnectData);
                final TableInfo _existingEConnectData = TableInfo.read(_db, "EConnectData");
                if (!_infoEConnectData.equals(_existingEConnectData)) {
                    throw new IllegalStateException("Migration didn't properly handle EConnectData(com.belbevo.asiaschool.domains.tables.EConnectModel.EConnectData).\n"
                            + " Expected:\n" + _infoEConnectData + "\n"
                            + " Found:\n" + _existingEConnectData);
                }
                // Seven columns, with no separate id column. chaptercount is TEXT.
                final HashMap<String, TableInfo.Column> _columnsELearningSubjectData = new HashMap<>(7);
                _columnsELearningSubjectData.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsELearningSubjectData.put("subjectname", new TableInfo.Column("subjectname", "TEXT", false, 0));
                _columnsELearningSubjectData.put("univeral_file_path", new TableInfo.Column("univeral_file_path", "TEXT", false, 0));
                _columnsELearningSubjectData.put("employeecode", new TableInfo.Column("employeecode", "TEXT", false, 0));
                _columnsELearningSubjectData.put("subjectid", new TableInfo.Column("subjectid", "TEXT", false, 0));
                _columnsELearningSubjectData.put("employeename", new TableInfo.Column("employeename", "TEXT", false, 0));
                _columnsELearningSubjectData.put("chaptercount", new TableInfo.Column("chaptercount", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysELearningSubjectData = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesELearningSubjectData = new HashSet<>(0);
                final TableInfo _infoELearningSubjectData = new TableInfo("ELearningSubjectData", _columnsELearningSubjectData, _foreignKeysELearningSubjectData, _indicesELearningSubjectData);
                final TableInfo _existingELearningSubjectData = TableInfo.read(_db, "ELearningSubjectData");
                if (!_infoELearningSubjectData.equals(_existingELearningSubjectData)) {
                    throw new IllegalStateException("Migration didn't properly handle ELearningSubjectData(com.belbevo.asiaschool.elearning_module.domain.tables.ELearningSubjectModel.ELearningSubjectData).\n"
                            + " Expected:\n" + _infoELearningSubjectData + "\n"
                            + " Found:\n" + _existingELearningSubjectData);
                }
                // Three columns, laid out the same as GroupData but checked as its own table.
                final HashMap<String, TableInfo.Column> _columnsSubjectArray = new HashMap<>(3);
                _columnsSubjectArray.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsSubjectArray.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsSubjectArray.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSubjectArray = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesSubjectArray = new HashSet<>(0);
                final TableInfo _infoSubjectArray = new TableInfo("SubjectArray", _columnsSubjectArray, _foreignKeysSubjectArray, _indicesSubjectArray);
                final TableInfo _existingSubjectArray = TableInfo.read(_db, "SubjectArray");
                if (!_infoSubjectArray.equals(_existingSubjectArray)) {
                    throw new IllegalStateException("Migration didn't properly handle SubjectArray(com.belbevo.asiaschool.domains.tables.SubjectArray).\n"
                            + " Expected:\n" + _infoSubjectArray + "\n"
                            + " Found:\n" + _existingSubjectArray);
                }
                // The last table checked. If it matches, validation returns normally and opening
                // continues to onOpen.
                final HashMap<String, TableInfo.Column> _columnsResultData = new HashMap<>(4);
                _columnsResultData.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsResultData.put("report", new TableInfo.Column("report", "TEXT", false, 0));
                _columnsResultData.put("reportname", new TableInfo.Column("reportname", "TEXT", false, 0));
                _columnsResultData.put("publishdate", new TableInfo.Column("publishdate", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysResultData = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesResultData = new HashSet<>(0);
                final TableInfo _infoResultData = new TableInfo("ResultData", _columnsResultData, _foreignKeysResultData, _indicesResultData);
                final TableInfo _existingResultData = TableInfo.read(_db, "ResultData");
                if (!_infoResultData.equals(_existingResultData)) {
                    throw new IllegalStateException("Migration didn't properly handle ResultData(com.belbevo.asiaschool.domains.tables.Result.ResultData).\n"
                            + " Expected:\n" + _infoResultData + "\n"
                            + " Found:\n" + _existingResultData);
                }
            }
        }, "9b83b264cb6f793cdd15f6763434b406", "6a9bbf0725c262d84765b4ca1a7dbf15");
        // The helper configuration carries the app context, the database name from the builder and
        // the RoomOpenHelper above as its callback. That callback is what routes create, upgrade
        // and open events into the delegate.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build();
        // The factory from the builder chooses the concrete SQLite helper. This class supplies
        // only the configuration, so changing the factory changes how the file is opened without
        // touching the schema code here.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

  /**
   * Names every table whose changes the tracker watches. The names must be spelled exactly as the
   * tables are created above, including lowercase ones such as library and calendar.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The tracker sets up change detection per listed table. A table missing from this list would
    // have its writes go unnoticed by anything that relies on the tracker.
    return new InvalidationTracker(this, "Domain","Circular","DashboardItem","User","GuestMenu","GuestUser","library","BookType","StudentAttenderData","FeeInfo","AdminFeePaymentDetailsInfo","AdminFeeData","ImageGallery","vodafone_schools","RemarkData","Homework","ClassesData","attendanceStatus","Academic","FeeAcademic","Message","Transport","CommunicationType","TeacherList","calendar","MyStudentData","SyllabusData","DownloadsData","LeavesData","News","AchievementStudentData","OtherInfoData","Birthday","MeetingRemarkData","MyAssignTaskData","MyDayData","FamilyList","InspectionData","AdminAttendance","SavedMessages","FeeReceiptData","LeaveType","SalesItemData","InfirmaryVisitData","BannerInfo","GroupData","DefaultModel","UserManagement","ImprestAccountModel","ComplaintData","EConnectData","ELearningSubjectData","SubjectArray","ResultData");
  }

  /**
   * Empties every entity table in one transaction, then checkpoints the write-ahead log and
   * vacuums to shrink the file. Table structure, room_master_table and the cached DAOs are left
   * unchanged.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries. The
    // check runs before the database is fetched.
    super.assertNotMainThread();
    // Getting the writable database opens the file if it is not yet open. That open can itself run
    // createAllTables or a migration before any DELETE runs.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All the DELETEs share this transaction. If one statement throws, setTransactionSuccessful
      // is never reached and endTransaction rolls back every deletion made so far.
      super.beginTransaction();
      // DELETE without WHERE removes the rows but does not reset AUTOINCREMENT counters kept in
      // sqlite_sequence. For example, if a table's last id was 120, the next row inserted after
      // clearing gets 121, not 1.
      _db.execSQL("DELETE FROM `Domain`");
      _db.execSQL("DELETE FROM `Circular`");
      _db.execSQL("DELETE FROM `DashboardItem`");
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `GuestMenu`");
      _db.execSQL("DELETE FROM `GuestUser`");
      _db.execSQL("DELETE FROM `library`");
      _db.execSQL("DELETE FROM `BookType`");
      _db.execSQL("DELETE FROM `StudentAttenderData`");
      _db.execSQL("DELETE FROM `FeeInfo`");
      _db.execSQL("DELETE FROM `AdminFeePaymentDetailsInfo`");
      _db.execSQL("DELETE FROM `AdminFeeData`");
      _db.execSQL("DELETE FROM `ImageGallery`");
      _db.execSQL("DELETE FROM `vodafone_schools`");
      _db.execSQL("DELETE FROM `RemarkData`");
      _db.execSQL("DELETE FROM `Homework`");
      _db.execSQL("DELETE FROM `ClassesData`");
      _db.execSQL("DELETE FROM `attendanceStatus`");
      _db.execSQL("DELETE FROM `Academic`");
      _db.execSQL("DELETE FROM `FeeAcademic`");
      _db.execSQL("DELETE FROM `Message`");
      _db.execSQL("DELETE FROM `Transport`");
      _db.execSQL("DELETE FROM `CommunicationType`");
      _db.execSQL("DELETE FROM `TeacherList`");
      _db.execSQL("DELETE FROM `calendar`");
      _db.execSQL("DELETE FROM `MyStudentData`");
      _db.execSQL("DELETE FROM `SyllabusData`");
      _db.execSQL("DELETE FROM `DownloadsData`");
      _db.execSQL("DELETE FROM `LeavesData`");
      _db.execSQL("DELETE FROM `News`");
      _db.execSQL("DELETE FROM `AchievementStudentData`");
      _db.execSQL("DELETE FROM `OtherInfoData`");
      _db.execSQL("DELETE FROM `Birthday`");
      _db.execSQL("DELETE FROM `MeetingRemarkData`");
      _db.execSQL("DELETE FROM `MyAssignTaskData`");
      _db.execSQL("DELETE FROM `MyDayData`");
      _db.execSQL("DELETE FROM `FamilyList`");
      _db.execSQL("DELETE FROM `InspectionData`");
      _db.execSQL("DELETE FROM `AdminAttendance`");
      _db.execSQL("DELETE FROM `SavedMessages`");
      _db.execSQL("DELETE FROM `FeeReceiptData`");
      _db.execSQL("DELETE FROM `LeaveType`");
      _db.execSQL("DELETE FROM `SalesItemData`");
      _db.execSQL("DELETE FROM `InfirmaryVisitData`");
      _db.execSQL("DELETE FROM `BannerInfo`");
      _db.execSQL("DELETE FROM `GroupData`");
      _db.execSQL("DELETE FROM `DefaultModel`");
      _db.execSQL("DELETE FROM `UserManagement`");
      _db.execSQL("DELETE FROM `ImprestAccountModel`");
      _db.execSQL("DELETE FROM `ComplaintData`");
      _db.execSQL("DELETE FROM `EConnectData`");
      _db.execSQL("DELETE FROM `ELearningSubjectData`");
      _db.execSQL("DELETE FROM `SubjectArray`");
      _db.execSQL("DELETE FROM `ResultData`");
      // Marks the transaction for commit. It is reached only when every DELETE above has
      // succeeded.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back depending on whether the success mark was set. Being in finally, it
      // runs even when a DELETE threw.
      super.endTransaction();
      // A FULL checkpoint copies committed pages from the write-ahead log into the main file, so
      // the main file reflects the deletions before VACUUM runs. The cursor is closed at once
      // because its rows are not needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. It is skipped if this connection is still inside
      // one, for example when clearAllTables was called within an outer transaction.
      if (!_db.inTransaction()) {
        // Rebuilds the file without its freed pages, so the file shrinks. It also runs after a
        // rollback, in which case it compacts the unchanged data.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Uses the same double-checked lazy creation as the accessors above, with a get-prefixed name
   * and an underscore-prefixed field. The naming differs, but the locking and once-only assignment
   * rules are the same.
   */
  @Override
  DomainDao getDomainDao() {
    if (_domainDao != null) {
      return _domainDao;
    } else {
      synchronized(this) {
        if(_domainDao == null) {
          _domainDao = new DomainDao_Impl(this);
        }
        return _domainDao;
      }
    }
  }

  /**
   * Built with this database, so the DAO shares the connection that createOpenHelper configures.
   */
  @Override
  DashboardItemDao getDashboardItemDao() {
    if (_dashboardItemDao != null) {
      return _dashboardItemDao;
    } else {
      synchronized(this) {
        if(_dashboardItemDao == null) {
          _dashboardItemDao = new DashboardItemDao_Impl(this);
        }
        return _dashboardItemDao;
      }
    }
  }

  /**
   * A call before the first construction completes and a call after it differ only in cost. The
   * caller cannot tell whether it triggered construction.
   */
  @Override
  CircularDao getCircularDao() {
    if (_circularDao != null) {
      return _circularDao;
    } else {
      synchronized(this) {
        if(_circularDao == null) {
          _circularDao = new CircularDao_Impl(this);
        }
        return _circularDao;
      }
    }
  }

  /**
   * The lock is held only around construction. Once the field is set, concurrent readers never
   * contend.
   */
  @Override
  UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  /**
   * If the constructor throws, the underscore field stays null. A caller that catches the
   * exception can call again and get a fresh attempt.
   */
  @Override
  GuestMenuDao getGuestMenuDao() {
    if (_guestMenuDao != null) {
      return _guestMenuDao;
    } else {
      synchronized(this) {
        if(_guestMenuDao == null) {
          _guestMenuDao = new GuestMenuDao_Impl(this);
        }
        return _guestMenuDao;
      }
    }
  }

  /**
   * The re-check inside the lock stops a waiting thread from building a duplicate, so there is one
   * instance per database object.
   */
  @Override
  GuestUserDao getGuestUserDao() {
    if (_guestUserDao != null) {
      return _guestUserDao;
    } else {
      synchronized(this) {
        if(_guestUserDao == null) {
          _guestUserDao = new GuestUserDao_Impl(this);
        }
        return _guestUserDao;
      }
    }
  }

  /**
   * The accessor name says nothing about which table is used; the DAO it builds decides which
   * tables it reads.
   */
  @Override
  LibraryInfoDao getLibraryInfoDao() {
    if (_libraryInfoDao != null) {
      return _libraryInfoDao;
    } else {
      synchronized(this) {
        if(_libraryInfoDao == null) {
          _libraryInfoDao = new LibraryInfoDao_Impl(this);
        }
        return _libraryInfoDao;
      }
    }
  }

  /**
   * Holds the object monitor during construction, so it waits behind any other getter that is
   * building its DAO at the same moment.
   */
  @Override
  ImageGalleryDao getImageGalleryDao() {
    if (_imageGalleryDao != null) {
      return _imageGalleryDao;
    } else {
      synchronized(this) {
        if(_imageGalleryDao == null) {
          _imageGalleryDao = new ImageGalleryDao_Impl(this);
        }
        return _imageGalleryDao;
      }
    }
  }

  /**
   * Does not open or validate the database. The file is opened when a query first asks the open
   * helper for a database, not here.
   */
  @Override
  BookTypeDao getBookTypeDao() {
    if (_bookTypeDao != null) {
      return _bookTypeDao;
    } else {
      synchronized(this) {
        if(_bookTypeDao == null) {
          _bookTypeDao = new BookTypeDao_Impl(this);
        }
        return _bookTypeDao;
      }
    }
  }

  /**
   * Lazy accessor for the schools DAO. Like every cached DAO field, its field is written only
   * inside this method's lock.
   */
  @Override
  VodafoneSchoolsDao getVodafoneSchoolsDao() {
    if (_vodafoneSchoolsDao != null) {
      return _vodafoneSchoolsDao;
    } else {
      synchronized(this) {
        if(_vodafoneSchoolsDao == null) {
          _vodafoneSchoolsDao = new VodafoneSchoolsDao_Impl(this);
        }
        return _vodafoneSchoolsDao;
      }
    }
  }

  /**
   * The DAO is created against this instance, not a shared or static database. Tests that build
   * separate database objects therefore get separate DAOs.
   */
  @Override
  HomeworkDao getHomeworkDao() {
    if (_homeworkDao != null) {
      return _homeworkDao;
    } else {
      synchronized(this) {
        if(_homeworkDao == null) {
          _homeworkDao = new HomeworkDao_Impl(this);
        }
        return _homeworkDao;
      }
    }
  }

  /**
   * Takes no argument and keeps no state besides the field. What it returns depends only on
   * whether this method has completed once before.
   */
  @Override
  ClassesDataDao getClassesDataDao() {
    if (_classesDataDao != null) {
      return _classesDataDao;
    } else {
      synchronized(this) {
        if(_classesDataDao == null) {
          _classesDataDao = new ClassesDataDao_Impl(this);
        }
        return _classesDataDao;
      }
    }
  }

  /**
   * The indentation and field prefix differ from the first group of accessors, but the behaviour
   * is the same. Keep the volatile modifier when editing either style.
   */
  @Override
  AttenderDao getAttenderDao() {
    if (_attenderDao != null) {
      return _attenderDao;
    } else {
      synchronized(this) {
        if(_attenderDao == null) {
          _attenderDao = new AttenderDao_Impl(this);
        }
        return _attenderDao;
      }
    }
  }

  /**
   * This class never closes or releases the DAO; it lives as long as this database object is
   * reachable.
   */
  @Override
  FeesDao getFeesDao() {
    if (_feesDao != null) {
      return _feesDao;
    } else {
      synchronized(this) {
        if(_feesDao == null) {
          _feesDao = new FeesDao_Impl(this);
        }
        return _feesDao;
      }
    }
  }

  /**
   * The first-use cost falls on whichever thread calls first, including the main thread, since
   * nothing here moves the work to a background thread.
   */
  @Override
  AdminFeeTodayPaymentDetailsDao getAdminFeeTodayPaymentDetailsDao() {
    if (_adminFeeTodayPaymentDetailsDao != null) {
      return _adminFeeTodayPaymentDetailsDao;
    } else {
      synchronized(this) {
        if(_adminFeeTodayPaymentDetailsDao == null) {
          _adminFeeTodayPaymentDetailsDao = new AdminFeeTodayPaymentDetailsDao_Impl(this);
        }
        return _adminFeeTodayPaymentDetailsDao;
      }
    }
  }

  /**
   * Cannot run its construction twice at once, but it can run at the same time as clearAllTables
   * on another thread, because that method takes a database transaction and not this monitor.
   */
  @Override
  AdminFeeDetailsDao getAdminFeeDetailsDao() {
    if (_adminFeeDetailsDao != null) {
      return _adminFeeDetailsDao;
    } else {
      synchronized(this) {
        if(_adminFeeDetailsDao == null) {
          _adminFeeDetailsDao = new AdminFeeDetailsDao_Impl(this);
        }
        return _adminFeeDetailsDao;
      }
    }
  }

}
