/*
 * Reacts to the end of a fee receipt download. On success it checks that the reported path exists,
 * then toasts and opens the file; on error it shows a generic toast. Both paths need
 * feeReceiptActivity set before they run.
 */
package com.belbevo.asiaschool.activities;

import android.widget.Toast;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.DownloadFileTask;

import java.io.File;

class FeeReceiptActivityDownloadClosure implements DownloadFileTask.DownloadStatusListener {

    FeeReceiptActivity feeReceiptActivity;

    @Override
    public void onSuccess(Object obj) {
        String filePath = obj.toString();
        // The name is the part after the last slash, e.g. "/sdcard/r/fee.pdf" gives "fee.pdf";
        // with no slash lastIndexOf is -1, so the whole path is kept.
        String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);

        File file = new File(filePath);
        if (file.exists()) {
            feeReceiptActivity.showCustomToast(feeReceiptActivity.getString(R.string.files_downloded_successfully));
            AppUtil.openFile(feeReceiptActivity, fileName, filePath);
        } else {
            Toast.makeText(feeReceiptActivity, R.string.file_not_exist_alert, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Object obj) {
        Toast.makeText(feeReceiptActivity, feeReceiptActivity.getString(R.string.an_error_occurred), Toast.LENGTH_SHORT).show();
    }
}
