/*
 * Stores and loads Domain rows, each carrying a nested SchoolDetail whose 21 fields are spread
 * across their own columns in the same table. The constructor builds one upsert adapter covering
 * all 29 columns and two reusable delete statements. Insert and both deletes each run inside their
 * own transaction. getAll rebuilds each Domain, recreating its SchoolDetail only when at least one
 * of those 21 columns holds a value. The boolean forgetPwdHide field is stored as the integer 1 or
 * 0 and read back by testing for non-zero.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.asiaschool.domains.SchoolDetail;
import com.belbevo.asiaschool.domains.tables.Domain;

import java.util.ArrayList;
import java.util.List;

public class DomainDao_Impl implements DomainDao {
  /**
   * Database that every statement here runs on; it also opens, marks and ends the transaction
   * around each write.
   */
  private final RoomDatabase __db;

  /**
   * Upsert adapter for Domain built once in the constructor; its bind method must fill positions 1
   * to 29 in the same order as the column list in its query.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDomain;

  /**
   * Parameterless delete statement reused across deleteAll calls through paired acquire and
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Delete statement with one type placeholder, rebound on every deleteByType call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByType;

  public DomainDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDomain = new EntityInsertionAdapter<Domain>(__db) {
      @Override
      public String createQuery() {
        // Columns 1 to 8 come from Domain itself and 9 to 29 from its SchoolDetail, in the order
        // bind fills them. Adding a column means changing this list and the bind positions
        // together. OR REPLACE replaces any existing row that conflicts with the new one on a key
        // or unique constraint.
        return "INSERT OR REPLACE INTO `Domain`(`id`,`domain`,`projectid`,`logofilepath`,`forget_pwd_hide`,`type`,`completeList`,`schoolImages`,`playstore_packege_name`,`playstore_url`,`about_us`,`langitude`,`fb_url`,`school_name`,`website`,`middle_row_color`,`lattitude`,`header_color`,`text_color`,`instaUrl`,`twitterUrl`,`__school_code__`,`youtube_url`,`feetemplate`,`onlinepay_tnc_url`,`britannicaUrl`,`direct_online_payment_link`,`is_Default`,`google_locatin_vertual_tool`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Domain value) {
        // The id is bound exactly as given, so an id of 0 is stored as 0.
        stmt.bindLong(1, value.getId());
        if (value.getDomain() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDomain());
        }
        if (value.getProjectId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProjectId());
        }
        if (value.getLogoFilePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLogoFilePath());
        }
        final int _tmp;
        // The boolean becomes 1 for true and 0 for false, which getAll turns back into a boolean.
        _tmp = value.isForgetPwdHide() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        if (value.getCompleteList() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCompleteList());
        }
        if (value.getSchoolImages() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSchoolImages());
        }
        // The SchoolDetail is fetched once and reused for all 21 bindings; a null detail takes the
        // else branch below.
        final SchoolDetail _tmpSchoolDetail = value.getSchoolDetail();
        if (_tmpSchoolDetail != null) {
          // Each SchoolDetail string goes to its fixed position from 9 to 29, and a null string
          // becomes a bound NULL because bindString does not accept null.
          if (_tmpSchoolDetail.getPlaystorePackegeName() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpSchoolDetail.getPlaystorePackegeName());
          }
          if (_tmpSchoolDetail.getPlaystoreUrl() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpSchoolDetail.getPlaystoreUrl());
          }
          if (_tmpSchoolDetail.getAboutUs() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpSchoolDetail.getAboutUs());
          }
          if (_tmpSchoolDetail.getLangitude() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpSchoolDetail.getLangitude());
          }
          if (_tmpSchoolDetail.getFbUrl() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpSchoolDetail.getFbUrl());
          }
          if (_tmpSchoolDetail.getSchoolName() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpSchoolDetail.getSchoolName());
          }
          if (_tmpSchoolDetail.getWebsite() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpSchoolDetail.getWebsite());
          }
          if (_tmpSchoolDetail.getMiddleRowColor() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpSchoolDetail.getMiddleRowColor());
          }
          if (_tmpSchoolDetail.getLattitude() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpSchoolDetail.getLattitude());
          }
          if (_tmpSchoolDetail.getHeaderColor() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpSchoolDetail.getHeaderColor());
          }
          if (_tmpSchoolDetail.getTextColor() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpSchoolDetail.getTextColor());
          }
          if (_tmpSchoolDetail.getInstaUrl() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpSchoolDetail.getInstaUrl());
          }
          if (_tmpSchoolDetail.getTwitterUrl() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpSchoolDetail.getTwitterUrl());
          }
          if (_tmpSchoolDetail.getSchoolCode() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpSchoolDetail.getSchoolCode());
          }
          if (_tmpSchoolDetail.getYoutubeUrl() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpSchoolDetail.getYoutubeUrl());
          }
          if (_tmpSchoolDetail.getFeetemplate() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpSchoolDetail.getFeetemplate());
          }
          if (_tmpSchoolDetail.getOnlinepayTncUrl() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpSchoolDetail.getOnlinepayTncUrl());
          }
          if (_tmpSchoolDetail.getBritannicaUrl() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpSchoolDetail.getBritannicaUrl());
          }
          if (_tmpSchoolDetail.getDirectOnlinePaymentLink() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpSchoolDetail.getDirectOnlinePaymentLink());
          }
          if (_tmpSchoolDetail.getIsDefault() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpSchoolDetail.getIsDefault());
          }
          if (_tmpSchoolDetail.getGoogleLocatinVertualTool() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpSchoolDetail.getGoogleLocatinVertualTool());
          }
        } else {
          // With no SchoolDetail, every one of the 21 detail placeholders is given an explicit
          // NULL, so the row stores nothing in those columns.
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row in the domain table, whatever its type.
        final String _query = "DELETE FROM domain";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM domain WHERE type = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(Domain domain) {
    // The single insert runs in its own transaction; if bind or the insert throws, endTransaction
    // rolls it back because success was never marked.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDomain.insert(domain);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction opens, so the finally block always has one
    // to release.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Release follows endTransaction so the shared statement is returned only after it has
      // finished executing.
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByType(String type) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByType.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null type binds NULL, and since type = NULL matches no row, deleteByType(null) removes
      // nothing.
      if (type == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, type);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByType.release(_stmt);
    }
  }

  @Override
  public List<Domain> getAll() {
    final String _sql = "Select * from domain";
    // The 0 sizes the argument slots for a query with no placeholders; the query comes from a
    // shared pool and is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // All 29 column indexes are looked up once, before the loop; getColumnIndexOrThrow throws if
      // any named column is missing from the result set.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDomain = _cursor.getColumnIndexOrThrow("domain");
      final int _cursorIndexOfProjectId = _cursor.getColumnIndexOrThrow("projectid");
      final int _cursorIndexOfLogoFilePath = _cursor.getColumnIndexOrThrow("logofilepath");
      final int _cursorIndexOfIsForgetPwdHide = _cursor.getColumnIndexOrThrow("forget_pwd_hide");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCompleteList = _cursor.getColumnIndexOrThrow("completeList");
      final int _cursorIndexOfSchoolImages = _cursor.getColumnIndexOrThrow("schoolImages");
      final int _cursorIndexOfPlaystorePackegeName = _cursor.getColumnIndexOrThrow("playstore_packege_name");
      final int _cursorIndexOfPlaystoreUrl = _cursor.getColumnIndexOrThrow("playstore_url");
      final int _cursorIndexOfAboutUs = _cursor.getColumnIndexOrThrow("about_us");
      final int _cursorIndexOfLangitude = _cursor.getColumnIndexOrThrow("langitude");
      final int _cursorIndexOfFbUrl = _cursor.getColumnIndexOrThrow("fb_url");
      final int _cursorIndexOfSchoolName = _cursor.getColumnIndexOrThrow("school_name");
      final int _cursorIndexOfWebsite = _cursor.getColumnIndexOrThrow("website");
      final int _cursorIndexOfMiddleRowColor = _cursor.getColumnIndexOrThrow("middle_row_color");
      final int _cursorIndexOfLattitude = _cursor.getColumnIndexOrThrow("lattitude");
      final int _cursorIndexOfHeaderColor = _cursor.getColumnIndexOrThrow("header_color");
      final int _cursorIndexOfTextColor = _cursor.getColumnIndexOrThrow("text_color");
      final int _cursorIndexOfInstaUrl = _cursor.getColumnIndexOrThrow("instaUrl");
      final int _cursorIndexOfTwitterUrl = _cursor.getColumnIndexOrThrow("twitterUrl");
      final int _cursorIndexOfSchoolCode = _cursor.getColumnIndexOrThrow("__school_code__");
      final int _cursorIndexOfYoutubeUrl = _cursor.getColumnIndexOrThrow("youtube_url");
      final int _cursorIndexOfFeetemplate = _cursor.getColumnIndexOrThrow("feetemplate");
      final int _cursorIndexOfOnlinepayTncUrl = _cursor.getColumnIndexOrThrow("onlinepay_tnc_url");
      final int _cursorIndexOfBritannicaUrl = _cursor.getColumnIndexOrThrow("britannicaUrl");
      final int _cursorIndexOfDirectOnlinePaymentLink = _cursor.getColumnIndexOrThrow("direct_online_payment_link");
      final int _cursorIndexOfIsDefault = _cursor.getColumnIndexOrThrow("is_Default");
      final int _cursorIndexOfGoogleLocatinVertualTool = _cursor.getColumnIndexOrThrow("google_locatin_vertual_tool");
      // The list is sized to the cursor's row count so it never has to grow while rows are added.
      final List<Domain> _result = new ArrayList<Domain>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Domain _item;
        final SchoolDetail _tmpSchoolDetail;
        // A SchoolDetail is created only when at least one of its 21 columns is non-null. For
        // example, a row with only school_name set yields a SchoolDetail carrying that name and 20
        // null fields. A Domain saved with a SchoolDetail whose fields were all null reads back
        // with a null SchoolDetail, not an empty one.
        if (! (_cursor.isNull(_cursorIndexOfPlaystorePackegeName) && _cursor.isNull(_cursorIndexOfPlaystoreUrl) && _cursor.isNull(_cursorIndexOfAboutUs) && _cursor.isNull(_cursorIndexOfLangitude) && _cursor.isNull(_cursorIndexOfFbUrl) && _cursor.isNull(_cursorIndexOfSchoolName) && _cursor.isNull(_cursorIndexOfWebsite) && _cursor.isNull(_cursorIndexOfMiddleRowColor) && _cursor.isNull(_cursorIndexOfLattitude) && _cursor.isNull(_cursorIndexOfHeaderColor) && _cursor.isNull(_cursorIndexOfTextColor) && _cursor.isNull(_cursorIndexOfInstaUrl) && _cursor.isNull(_cursorIndexOfTwitterUrl) && _cursor.isNull(_cursorIndexOfSchoolCode) && _cursor.isNull(_cursorIndexOfYoutubeUrl) && _cursor.isNull(_cursorIndexOfFeetemplate) && _cursor.isNull(_cursorIndexOfOnlinepayTncUrl) && _cursor.isNull(_cursorIndexOfBritannicaUrl) && _cursor.isNull(_cursorIndexOfDirectOnlinePaymentLink) && _cursor.isNull(_cursorIndexOfIsDefault) && _cursor.isNull(_cursorIndexOfGoogleLocatinVertualTool))) {
          // Every detail column is copied with getString, so a NULL column leaves the matching
          // field null.
          _tmpSchoolDetail = new SchoolDetail();
          final String _tmpPlaystorePackegeName;
          _tmpPlaystorePackegeName = _cursor.getString(_cursorIndexOfPlaystorePackegeName);
          _tmpSchoolDetail.setPlaystorePackegeName(_tmpPlaystorePackegeName);
          final String _tmpPlaystoreUrl;
          _tmpPlaystoreUrl = _cursor.getString(_cursorIndexOfPlaystoreUrl);
          _tmpSchoolDetail.setPlaystoreUrl(_tmpPlaystoreUrl);
          final String _tmpAboutUs;
          _tmpAboutUs = _cursor.getString(_cursorIndexOfAboutUs);
          _tmpSchoolDetail.setAboutUs(_tmpAboutUs);
          final String _tmpLangitude;
          _tmpLangitude = _cursor.getString(_cursorIndexOfLangitude);
          _tmpSchoolDetail.setLangitude(_tmpLangitude);
          final String _tmpFbUrl;
          _tmpFbUrl = _cursor.getString(_cursorIndexOfFbUrl);
          _tmpSchoolDetail.setFbUrl(_tmpFbUrl);
          final String _tmpSchoolName;
          _tmpSchoolName = _cursor.getString(_cursorIndexOfSchoolName);
          _tmpSchoolDetail.setSchoolName(_tmpSchoolName);
          final String _tmpWebsite;
          _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
          _tmpSchoolDetail.setWebsite(_tmpWebsite);
          final String _tmpMiddleRowColor;
          _tmpMiddleRowColor = _cursor.getString(_cursorIndexOfMiddleRowColor);
          _tmpSchoolDetail.setMiddleRowColor(_tmpMiddleRowColor);
          final String _tmpLattitude;
          _tmpLattitude = _cursor.getString(_cursorIndexOfLattitude);
          _tmpSchoolDetail.setLattitude(_tmpLattitude);
          final String _tmpHeaderColor;
          _tmpHeaderColor = _cursor.getString(_cursorIndexOfHeaderColor);
          _tmpSchoolDetail.setHeaderColor(_tmpHeaderColor);
          final String _tmpTextColor;
          _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor);
          _tmpSchoolDetail.setTextColor(_tmpTextColor);
          final String _tmpInstaUrl;
          _tmpInstaUrl = _cursor.getString(_cursorIndexOfInstaUrl);
          _tmpSchoolDetail.setInstaUrl(_tmpInstaUrl);
          final String _tmpTwitterUrl;
          _tmpTwitterUrl = _cursor.getString(_cursorIndexOfTwitterUrl);
          _tmpSchoolDetail.setTwitterUrl(_tmpTwitterUrl);
          final String _tmpSchoolCode;
          _tmpSchoolCode = _cursor.getString(_cursorIndexOfSchoolCode);
          _tmpSchoolDetail.setSchoolCode(_tmpSchoolCode);
          final String _tmpYoutubeUrl;
          _tmpYoutubeUrl = _cursor.getString(_cursorIndexOfYoutubeUrl);
          _tmpSchoolDetail.setYoutubeUrl(_tmpYoutubeUrl);
          final String _tmpFeetemplate;
          _tmpFeetemplate = _cursor.getString(_cursorIndexOfFeetemplate);
          _tmpSchoolDetail.setFeetemplate(_tmpFeetemplate);
          final String _tmpOnlinepayTncUrl;
          _tmpOnlinepayTncUrl = _cursor.getString(_cursorIndexOfOnlinepayTncUrl);
          _tmpSchoolDetail.setOnlinepayTncUrl(_tmpOnlinepayTncUrl);
          final String _tmpBritannicaUrl;
          _tmpBritannicaUrl = _cursor.getString(_cursorIndexOfBritannicaUrl);
          _tmpSchoolDetail.setBritannicaUrl(_tmpBritannicaUrl);
          final String _tmpDirectOnlinePaymentLink;
          _tmpDirectOnlinePaymentLink = _cursor.getString(_cursorIndexOfDirectOnlinePaymentLink);
          _tmpSchoolDetail.setDirectOnlinePaymentLink(_tmpDirectOnlinePaymentLink);
          final String _tmpIsDefault;
          _tmpIsDefault = _cursor.getString(_cursorIndexOfIsDefault);
          _tmpSchoolDetail.setIsDefault(_tmpIsDefault);
          final String _tmpGoogleLocatinVertualTool;
          _tmpGoogleLocatinVertualTool = _cursor.getString(_cursorIndexOfGoogleLocatinVertualTool);
          _tmpSchoolDetail.setGoogleLocatinVertualTool(_tmpGoogleLocatinVertualTool);
        }  else  {
          _tmpSchoolDetail = null;
        }
        // The Domain is built after its detail so the finished SchoolDetail, or null, can be
        // attached at the end.
        _item = new Domain();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDomain;
        _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
        _item.setDomain(_tmpDomain);
        final String _tmpProjectId;
        _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        _item.setProjectId(_tmpProjectId);
        final String _tmpLogoFilePath;
        _tmpLogoFilePath = _cursor.getString(_cursorIndexOfLogoFilePath);
        _item.setLogoFilePath(_tmpLogoFilePath);
        final boolean _tmpIsForgetPwdHide;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsForgetPwdHide);
        // Any non-zero stored value reads as true. A row written with true holds 1 and reads back
        // true; one written with false holds 0 and reads back false.
        _tmpIsForgetPwdHide = _tmp != 0;
        _item.setForgetPwdHide(_tmpIsForgetPwdHide);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpCompleteList;
        _tmpCompleteList = _cursor.getString(_cursorIndexOfCompleteList);
        _item.setCompleteList(_tmpCompleteList);
        final String _tmpSchoolImages;
        _tmpSchoolImages = _cursor.getString(_cursorIndexOfSchoolImages);
        _item.setSchoolImages(_tmpSchoolImages);
        // The detail decided above is attached here and may be null.
        _item.setSchoolDetail(_tmpSchoolDetail);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, because release returns _statement to
      // the pool and it must not be used afterwards.
      _cursor.close();
      _statement.release();
    }
  }
}
