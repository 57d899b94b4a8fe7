/*
 * During onCreate, copies the content at the source URI into a new file in the app cache, then
 * finishes at once. It returns either the file's URI or the exception that stopped the copy.
 */
package com.belbevo.asiaschool.imagecrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Hands the picked image back as a file in the cache folder, uncropped.
 */
public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        Intent result = new Intent();
        try {
            // The millisecond timestamp gives each copy its own file name, so earlier results are
            // not overwritten.
            File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
            InputStream in = getContentResolver().openInputStream(source);
            // The nested finally blocks close the output and then the input even when a read or
            // write throws.
            try {
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    int read;
                    // read returns -1 at end of stream. Each chunk of up to 8192 bytes is written
                    // using only the count actually read.
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
            result.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, Uri.fromFile(file));
        } catch (Exception e) {
            result.putExtra(CropImage.CROP_IMAGE_EXTRA_ERROR, e);
        }
        // RESULT_OK is set on failure too, so callers must check the error extra rather than the
        // result code.
        setResult(RESULT_OK, result);
        finish();
    }
}
