/*
 * Defines Room access to the News table: load all news rows, store a list with replace on key
 * conflict, and delete every row.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.belbevo.asiaschool.domains.NewsModel;

import java.util.List;

@Dao
public interface NewsDao {
    @Query("SELECT * FROM News")
    List<NewsModel.News> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<NewsModel.News> news);

    @Query("DELETE FROM News")
    void deleteAll();
}
