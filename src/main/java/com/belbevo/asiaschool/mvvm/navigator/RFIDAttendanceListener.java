/*
 * Callback contract with two methods: detaching a scanner, and receiving each scanned RFID number
 * with its scan info.
 */
package com.belbevo.asiaschool.mvvm.navigator;

public interface RFIDAttendanceListener {
    void onDetachScanner();

    void onRfidScanned(Object rfidNumber, Object studentScanInfo);
}
