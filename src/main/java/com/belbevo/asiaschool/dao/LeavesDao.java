/*
 * Declares Room access to the LeavesData table. It offers a bulk insert that replaces rows
 * clashing on a key, a delete of every row or of one type, and reads that are unfiltered or
 * filtered by status, type, both, status name with type, or id. Each filter is an exact = match on
 * the bound string.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.belbevo.asiaschool.domains.tables.Leaves;

import java.util.List;

@Dao
public interface LeavesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Leaves.LeavesData> leaves);

    @Query("DELETE FROM LeavesData")
    void deleteAll();

    /**
     * Removes only the rows whose type equals the argument and leaves rows of every other type in
     * place.
     */
    @Query("DELETE FROM LeavesData WHERE type = ?")
    void deleteByType(String type);

    @Query("SELECT * FROM LeavesData")
    List<Leaves.LeavesData> getAllLeaves();

    @Query("SELECT * FROM LeavesData WHERE status = ?")
    List<Leaves.LeavesData> getLeavesByStatus(String status);

    @Query("SELECT * FROM LeavesData WHERE type = ?")
    List<Leaves.LeavesData> getLeavesByType(String type);

    /**
     * Both conditions must hold. For example, a matching status with a different type returns
     * nothing.
     */
    @Query("SELECT * FROM LeavesData WHERE status = ? AND type = ?")
    List<Leaves.LeavesData> getLeavesByStatusAndType(String status, String type);

    /**
     * Filters on the statusname column, which is separate from the status column used by the two
     * queries above.
     */
    @Query("SELECT * FROM LeavesData WHERE statusname = ? AND type = ?")
    List<Leaves.LeavesData> getLeavesByStatusNameAndType(String statusName, String type);

    /**
     * Returns a list because the WHERE on id sets no limit on how many rows match.
     */
    @Query("SELECT * FROM LeavesData WHERE id = ?")
    List<Leaves.LeavesData> getLeavesById(String id);
}
