/*
 * Room DAO that writes a list of GuestMenu rows and reads every stored row back.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.asiaschool.domains.tables.GuestMenu;

import java.util.List;

@Dao
public interface GuestMenuDao {

    @Insert
    void insert(List<GuestMenu> guestMenus);

    @Query("SELECT * from GuestMenu")
    List<GuestMenu> getAll();
}
