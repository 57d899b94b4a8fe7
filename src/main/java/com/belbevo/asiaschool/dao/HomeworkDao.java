/*
 * Room DAO for homework rows. It inserts lists with replace on conflict and reads rows by type, by
 * submit status, by status and subject name together, or all at once. It deletes either every row
 * or the rows of one type.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.belbevo.asiaschool.domains.tables.Homework;

import java.util.List;

@Dao
public interface HomeworkDao {

    /**
     * With REPLACE, a row whose key matches a stored row overwrites it instead of failing the
     * insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertHomework(List<Homework> homework);

    /**
     * This is an exact equality match. A null argument matches no row, because = never matches
     * NULL in SQL.
     */
    @Query("SELECT * FROM homework WHERE type = ?")
    List<Homework> getHomeworkByType(String type);

    @Query("SELECT * FROM homework WHERE submitstatus = ?")
    List<Homework> getHomeworkByStatus(String submitstatus);

    /**
     * Both conditions must hold. For example, status "pending" with subject "Math" skips pending
     * rows for other subjects.
     */
    @Query("SELECT * FROM homework WHERE submitstatus = ? and subjectname = ?")
    List<Homework> getHomeworkByStatusAndSubject(String submitstatus, String subject);

    @Query("select * from homework")
    List<Homework> getAllHomework();

    @Query("DELETE FROM homework")
    void deleteAllHomework();

    /**
     * Only rows of the given type are removed; rows of every other type stay.
     */
    @Query("DELETE FROM homework WHERE type = ?")
    void deleteHomeworkByType(String type);
}
