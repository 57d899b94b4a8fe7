/*
 * Holds the state of the RFID attendance screen and fetches attendance records for a date range.
 * loadAttendance reads the academic year and student profile from preferences and calls the
 * attendance service. It then publishes the returned rows to attendanceList and reports the
 * outcome to the listener. updateAttendanceList copies rows into the observable list bound to the
 * layout. initialize must run before loadAttendance, and setListener before a response arrives,
 * because the callbacks use both.
 */
package com.belbevo.asiaschool.mvvm;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.annotation.NonNull;

import com.belbevo.asiaschool.mvvm.navigator.RFIDAttendanceListener;
import com.belbevo.asiaschool.services.RFIDAttendanceService;
import com.belbevo.asiaschool.utils.PreferenceService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RFIDAttendanceViewModel extends ViewModel {

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableInt dateRangeVisibility = new ObservableInt();
    public final ObservableInt singleDateVisibility = new ObservableInt();
    /**
     * The data-binding copy of the rows. It is changed only through clear and addAll, so bound
     * views see each change.
     */
    public final ObservableArrayList<RFIDModel.RFIDAttendanceData> attendance = new ObservableArrayList<>();

    private MutableLiveData<List<RFIDModel.RFIDAttendanceData>> attendanceList;
    private RFIDAttendanceListener listener;

    /**
     * Creates a fresh LiveData, so observers attached to an earlier instance from
     * getAttendanceList stop receiving values. Call it before observing getAttendanceList.
     */
    public void initialize() {
        attendanceList = new MutableLiveData<>();
        attendance.clear();
    }

    public void setTitle(String title) {
        this.title.set(title);
    }

    public void setListener(RFIDAttendanceListener listener) {
        this.listener = listener;
    }

    public LiveData<List<RFIDModel.RFIDAttendanceData>> getAttendanceList() {
        return attendanceList;
    }

    /**
     * A null list just clears the rows.
     */
    public void updateAttendanceList(List<RFIDModel.RFIDAttendanceData> attendanceData) {
        attendance.clear();
        if (attendanceData != null) {
            attendance.addAll(attendanceData);
        }
    }

    public void loadAttendance(String fromDate, String toDate) {
        PreferenceService pref = PreferenceService.getInstance();
        String academicYearId = pref.getString("currentacademicyearid");
        // The int profile id is converted to text for the request.
        String studentProfileId = String.valueOf(pref.getInt("StudentProfileId"));
        RFIDAttendanceService.createLoggingClient()
                .getRfidAttendance(fromDate, toDate, academicYearId, studentProfileId)
                .enqueue(new Callback<RFIDModel>() {
                    @Override
                    public void onResponse(@NonNull Call<RFIDModel> call, @NonNull Response<RFIDModel> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            // setValue is usable here because Retrofit on Android delivers enqueue
                            // callbacks on the main thread.
                            attendanceList.setValue(response.body().getData());
                            // Status 1 carries the whole response body. Status 0 carries a message
                            // string, taken from the HTTP response or from the throwable.
                            listener.onRfidScanned(1, response.body());
                        } else {
                            listener.onRfidScanned(0, response.message());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<RFIDModel> call, @NonNull Throwable t) {
                        listener.onRfidScanned(0, t.getMessage());
                    }
                });
    }
}
