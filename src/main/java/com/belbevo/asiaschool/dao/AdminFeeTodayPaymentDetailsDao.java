/*
 * Declares Room access to the AdminFeePaymentDetailsInfo table, whose rows are the nested
 * AdminFeePaymentDetails.AdminFeePaymentDetailsInfo type. Callers can read all rows, insert a list
 * that replaces rows with matching keys, and delete everything.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.belbevo.asiaschool.domains.tables.AdminFeePaymentDetails;

import java.util.List;

@Dao
public interface AdminFeeTodayPaymentDetailsDao {
    @Query("SELECT * FROM AdminFeePaymentDetailsInfo")
    List<AdminFeePaymentDetails.AdminFeePaymentDetailsInfo> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<AdminFeePaymentDetails.AdminFeePaymentDetailsInfo> paymentDetails);

    @Query("DELETE FROM AdminFeePaymentDetailsInfo")
    void deleteAll();
}
