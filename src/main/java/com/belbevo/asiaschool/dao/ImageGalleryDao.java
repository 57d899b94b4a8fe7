/*
 * Declares the Room access methods for the ImageGallery table. They insert a list of gallery group
 * rows, read them all, delete them all, or find them by group_name.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.asiaschool.domains.tables.ImageGalleryGroup;

import java.util.List;

@Dao
public interface ImageGalleryDao {

    @Insert
    void insertGalleryGroups(List<ImageGalleryGroup.ImageGalleryGroupData> imageGalleryGroupList);

    @Query("select * from ImageGallery")
    List<ImageGalleryGroup.ImageGalleryGroupData> getAllGalleryGroups();

    @Query("DELETE FROM ImageGallery")
    void deleteAllGalleryGroups();

    /**
     * The search string is used as the LIKE pattern as given, so callers must supply any %
     * wildcards themselves.
     */
    @Query("SELECT * FROM ImageGallery WHERE group_name LIKE :search")
    List<ImageGalleryGroup.ImageGalleryGroupData> getGalleryGroupsByName(String search);
}
