package com.belbevo.asiaschool.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.InvalidationTracker;

import com.belbevo.asiaschool.dao.AcademicDao;
import com.belbevo.asiaschool.dao.AdminFeeDetailsDao;
import com.belbevo.asiaschool.dao.AdminFeeDetailsDao_Impl;
import com.belbevo.asiaschool.dao.AdminFeeTodayPaymentDetailsDao;
import com.belbevo.asiaschool.dao.AdminFeeTodayPaymentDetailsDao_Impl;
import com.belbevo.asiaschool.dao.AttendanceStatusDao;
import com.belbevo.asiaschool.dao.AttenderDao;
import com.belbevo.asiaschool.dao.AttenderDao_Impl;
import com.belbevo.asiaschool.dao.BookTypeDao;
import com.belbevo.asiaschool.dao.BookTypeDao_Impl;
import com.belbevo.asiaschool.dao.CircularDao;
import com.belbevo.asiaschool.dao.CircularDao_Impl;
import com.belbevo.asiaschool.dao.ClassesDataDao;
import com.belbevo.asiaschool.dao.ClassesDataDao_Impl;
import com.belbevo.asiaschool.dao.CommunicationTypeDao;
import com.belbevo.asiaschool.dao.DashboardItemDao;
import com.belbevo.asiaschool.dao.DashboardItemDao_Impl;
import com.belbevo.asiaschool.dao.DomainDao;
import com.belbevo.asiaschool.dao.DomainDao_Impl;
import com.belbevo.asiaschool.dao.FeesDao;
import com.belbevo.asiaschool.dao.FeesDao_Impl;
import com.belbevo.asiaschool.dao.GuestMenuDao;
import com.belbevo.asiaschool.dao.GuestMenuDao_Impl;
import com.belbevo.asiaschool.dao.GuestUserDao;
import com.belbevo.asiaschool.dao.GuestUserDao_Impl;
import com.belbevo.asiaschool.dao.HomeworkDao;
import com.belbevo.asiaschool.dao.HomeworkDao_Impl;
import com.belbevo.asiaschool.dao.ImageGalleryDao;
import com.belbevo.asiaschool.dao.ImageGalleryDao_Impl;
import com.belbevo.asiaschool.dao.LibraryInfoDao;
import com.belbevo.asiaschool.dao.LibraryInfoDao_Impl;
import com.belbevo.asiaschool.dao.MessageDao;
import com.belbevo.asiaschool.dao.MyStudentDao;
import com.belbevo.asiaschool.dao.RemarkDao;
import com.belbevo.asiaschool.dao.TransportDao;
import com.belbevo.asiaschool.dao.UserDao;
import com.belbevo.asiaschool.dao.UserDao_Impl;
import com.belbevo.asiaschool.dao.VodafoneSchoolsDao;
import com.belbevo.asiaschool.dao.VodafoneSchoolsDao_Impl;

public class AppDatabase_Impl extends AppDatabase {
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

  private volatile RemarkDao _remarkDao;

  private volatile AttendanceStatusDao _attendanceStatusDao;

  private volatile AcademicDao _academicDao;

  private volatile MessageDao _messageDao;

  private volatile TransportDao _transportDao;

  private volatile MyStudentDao _myStudentDao;

  private volatile CommunicationTypeDao _communicationTypeDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "Domain","Circular","DashboardItem","User","GuestMenu","GuestUser","library","BookType","StudentAttenderData","FeeInfo","AdminFeePaymentDetailsInfo","AdminFeeData","ImageGallery","vodafone_schools","RemarkData","Homework","ClassesData","attendanceStatus","Academic","FeeAcademic","Message","Transport","CommunicationType","TeacherList","calendar","MyStudentData","SyllabusData","DownloadsData","LeavesData","News","AchievementStudentData","OtherInfoData","Birthday","MeetingRemarkData","MyAssignTaskData","MyDayData","FamilyList","InspectionData","AdminAttendance","SavedMessages","FeeReceiptData","LeaveType","SalesItemData","InfirmaryVisitData","BannerInfo","GroupData","DefaultModel","UserManagement","ImprestAccountModel","ComplaintData","EConnectData","ELearningSubjectData","SubjectArray","ResultData");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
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
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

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
