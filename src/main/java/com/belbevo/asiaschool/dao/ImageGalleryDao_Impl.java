/*
 * Stores and reads image gallery groups in the ImageGallery table through a RoomDatabase. Each
 * group's plain fields map to text columns, while its two lists of ImageGalleryGridDomain are
 * turned into strings by a shared Converters instance on insert and rebuilt by it on every read.
 * insertGalleryGroups writes a batch in one transaction and deleteAllGalleryGroups empties the
 * table. getAllGalleryGroups and getGalleryGroupsByName run the same row-to-object mapping, so a
 * change must be made in both.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.asiaschool.database.Converters;
import com.belbevo.asiaschool.domains.ImageGalleryGridDomain;
import com.belbevo.asiaschool.domains.tables.ImageGalleryGroup;

import java.util.ArrayList;
import java.util.List;

public class ImageGalleryDao_Impl implements ImageGalleryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfImageGalleryGroupData;

  /**
   * One Converters instance serves the insert adapter and both readers, so its list-to-string and
   * string-to-list conversions must stay matched for rows to read back the same.
   */
  private final Converters __converters = new Converters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllGalleryGroups;

  public ImageGalleryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfImageGalleryGroupData = new EntityInsertionAdapter<ImageGalleryGroup.ImageGalleryGroupData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL instead of a local id of 0, so unsaved groups do not all go in
        // as id 0; OR REPLACE swaps out any row that conflicts on a unique key.
        return "INSERT OR REPLACE INTO `ImageGallery`(`id`,`groupid`,`group_image`,`group_name`,`image_direct_url`,`images`,`image_array`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImageGalleryGroup.ImageGalleryGroupData value) {
        stmt.bindLong(1, value.getLocalId());
        if (value.getGroupId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupId());
        }
        if (value.getGroupImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupImage());
        }
        if (value.getGroupName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGroupName());
        }
        if (value.getImageDirectUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImageDirectUrl());
        }
        final String _tmp;
        // The image list is converted to a string first; if the converter returns null, the column
        // is bound as NULL.
        _tmp = __converters.galleryImagesToString(value.getImageList());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1;
        // image_array goes through the same converter as images, so both columns hold the same
        // string format.
        _tmp_1 = __converters.galleryImagesToString(value.getImageArray());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfDeleteAllGalleryGroups = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ImageGallery";
        return _query;
      }
    };
  }

  @Override
  public void insertGalleryGroups(List<ImageGalleryGroup.ImageGalleryGroupData> imageGalleryGroupList) {
    // The batch commits as a unit. An exception on any group skips setTransactionSuccessful, and
    // endTransaction rolls back the groups already written in this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfImageGalleryGroupData.insert(imageGalleryGroupList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ImageGalleryGroup.ImageGalleryGroupData> getAllGalleryGroups() {
    // Reads every group with no filter or ordering; the pooled query and cursor are released in
    // finally.
    final String _sql = "select * from ImageGallery";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column names are looked up once before the loop; a missing column throws before any row is
      // mapped.
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupid");
      final int _cursorIndexOfGroupImage = _cursor.getColumnIndexOrThrow("group_image");
      final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("group_name");
      final int _cursorIndexOfImageDirectUrl = _cursor.getColumnIndexOrThrow("image_direct_url");
      final int _cursorIndexOfImageList = _cursor.getColumnIndexOrThrow("images");
      final int _cursorIndexOfImageArray = _cursor.getColumnIndexOrThrow("image_array");
      // An empty table gives an empty list. NULL text columns become null fields and a NULL id
      // reads as 0.
      final List<ImageGalleryGroup.ImageGalleryGroupData> _result = new ArrayList<ImageGalleryGroup.ImageGalleryGroupData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ImageGalleryGroup.ImageGalleryGroupData _item;
        _item = new ImageGalleryGroup.ImageGalleryGroupData();
        final int _tmpLocalId;
        _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
        _item.setLocalId(_tmpLocalId);
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final String _tmpGroupImage;
        _tmpGroupImage = _cursor.getString(_cursorIndexOfGroupImage);
        _item.setGroupImage(_tmpGroupImage);
        final String _tmpGroupName;
        _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        _item.setGroupName(_tmpGroupName);
        final String _tmpImageDirectUrl;
        _tmpImageDirectUrl = _cursor.getString(_cursorIndexOfImageDirectUrl);
        _item.setImageDirectUrl(_tmpImageDirectUrl);
        final ArrayList<ImageGalleryGridDomain> _tmpImageList;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfImageList);
        // Each stored string is passed back to the converter, which rebuilds the list; what it
        // returns for a NULL column depends on Converters.
        _tmpImageList = __converters.stringToGalleryImages(_tmp);
        _item.setImageList(_tmpImageList);
        final ArrayList<ImageGalleryGridDomain> _tmpImageArray;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfImageArray);
        _tmpImageArray = __converters.stringToGalleryImages(_tmp_1);
        _item.setImageArray(_tmpImageArray);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAllGalleryGroups() {
    // The shared DELETE is acquired before the transaction and released in finally after it ends,
    // whether or not the delete succeeded.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllGalleryGroups.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllGalleryGroups.release(_stmt);
    }
  }

  @Override
  public List<ImageGalleryGroup.ImageGalleryGroupData> getGalleryGroupsByName(String search) {
    // The search text is the whole LIKE pattern, so callers must add any % or _ wildcards
    // themselves. Without them it matches the exact group name, ignoring ASCII case as SQLite's
    // LIKE does by default.
    final String _sql = "SELECT * FROM ImageGallery WHERE group_name LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null search binds NULL, and group_name LIKE NULL is never true, so the result is an empty
    // list.
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupid");
      final int _cursorIndexOfGroupImage = _cursor.getColumnIndexOrThrow("group_image");
      final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("group_name");
      final int _cursorIndexOfImageDirectUrl = _cursor.getColumnIndexOrThrow("image_direct_url");
      final int _cursorIndexOfImageList = _cursor.getColumnIndexOrThrow("images");
      final int _cursorIndexOfImageArray = _cursor.getColumnIndexOrThrow("image_array");
      // Row mapping repeats getAllGalleryGroups exactly; a new column or a converter change must
      // be made here as well.
      final List<ImageGalleryGroup.ImageGalleryGroupData> _result = new ArrayList<ImageGalleryGroup.ImageGalleryGroupData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ImageGalleryGroup.ImageGalleryGroupData _item;
        _item = new ImageGalleryGroup.ImageGalleryGroupData();
        final int _tmpLocalId;
        _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
        _item.setLocalId(_tmpLocalId);
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final String _tmpGroupImage;
        _tmpGroupImage = _cursor.getString(_cursorIndexOfGroupImage);
        _item.setGroupImage(_tmpGroupImage);
        final String _tmpGroupName;
        _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        _item.setGroupName(_tmpGroupName);
        final String _tmpImageDirectUrl;
        _tmpImageDirectUrl = _cursor.getString(_cursorIndexOfImageDirectUrl);
        _item.setImageDirectUrl(_tmpImageDirectUrl);
        final ArrayList<ImageGalleryGridDomain> _tmpImageList;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfImageList);
        _tmpImageList = __converters.stringToGalleryImages(_tmp);
        _item.setImageList(_tmpImageList);
        final ArrayList<ImageGalleryGridDomain> _tmpImageArray;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfImageArray);
        _tmpImageArray = __converters.stringToGalleryImages(_tmp_1);
        _item.setImageArray(_tmpImageArray);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
