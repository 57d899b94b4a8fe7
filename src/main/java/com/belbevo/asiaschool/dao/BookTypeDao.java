/*
 * Declares reading every BookType row and bulk-writing BookType lists, replacing rows on a key
 * conflict; there is no delete.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.belbevo.asiaschool.domains.tables.BookType;

import java.util.List;

@Dao
public interface BookTypeDao {
    @Query("SELECT * FROM BookType")
    List<BookType> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<BookType> bookTypes);
}
