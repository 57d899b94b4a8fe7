/*
 * Base for form screens with three helpers. A date picker writes into a text view, a reader loads
 * a content URI into bytes, and save runs a Retrofit call with a loader and reports the result.
 * Subclasses change what happens after a good save by overriding onSaved, which by default closes
 * the screen.
 */
package com.belbevo.asiaschool.activities;

import android.app.DatePickerDialog;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.widget.DatePicker;
import android.widget.TextView;

import com.belbevo.asiaschool.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseFormActivity extends BaseActivity {

    protected void pickDate(final TextView textView) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months start at 0, so one is added; the text is dd-MM-yyyy,
                // zero-padded, with US digits.
                textView.setText(String.format(Locale.US, "%02d-%02d-%04d", dayOfMonth, month + 1, year));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Reads the whole stream in 4 KB chunks. A null stream yields an empty array, the stream is
     * closed even on error, and read errors propagate to the caller.
     */
    protected byte[] readBytes(Uri uri) throws Exception {
        InputStream inputStream = getContentResolver().openInputStream(uri);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        try {
            while (inputStream != null && (read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }
        return outputStream.toByteArray();
    }

    protected <T> void save(Call<T> call) {
        if (!isNetworkConnected()) {
            showNoInternetToast(getString(R.string.noInternet));
            return;
        }
        showLoading(this);
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
                hideLoading();
                // Any 2xx status counts as saved, whatever the body holds.
                if (response.isSuccessful()) {
                    showCustomToast(getString(R.string.data_saved));
                    onSaved();
                } else {
                    showCustomToast(getString(R.string.an_error_occurred));
                }
            }

            @Override
            public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
                hideLoading();
                handleError(t, BaseFormActivity.this);
            }
        });
    }

    /**
     * Called only after a successful save.
     */
    protected void onSaved() {
        finish();
    }
}
