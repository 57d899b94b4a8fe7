/*
 * Loads an image file named by an intent extra and shows it. On save it writes the image as a new
 * JPEG in the app cache and returns its path, file name and the incoming image id to the caller. A
 * missing or undecodable image, or a write error, ends the activity with RESULT_CANCELED and no
 * data.
 */
package com.belbevo.asiaschool.photoeditor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class EditImageActivity extends BaseActivity {
    private String imagePath;
    private int imageId;
    private Bitmap bitmap;
    @BindView(R.id.iv_edit_image) ImageView iv_edit_image;
    @BindView(R.id.btn_save) Button btn_save;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_image);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        imagePath = intent.getStringExtra("IMAGE_PATH_TO_EDIT");
        // Defaults to -1 when the caller sends no id; it is passed back unchanged as
        // previous_image_id.
        imageId = intent.getIntExtra("IMAGE_ID_TO_EDIT", -1);
        if (imagePath != null) {
            // decodeFile returns null when the file cannot be decoded. bitmap then stays null, the
            // view stays empty and saving cancels.
            bitmap = BitmapFactory.decodeFile(imagePath);
        }
        if (bitmap != null) {
            iv_edit_image.setImageBitmap(bitmap);
        }
    }

    @OnClick(R.id.btn_save)
    public void onSaveClick() {
        if (bitmap == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // The millisecond timestamp gives each save its own name in the cache, for example
        // edited_1700000000000.jpg.
        String fileName = "edited_" + System.currentTimeMillis() + ".jpg";
        File file = new File(getCacheDir(), fileName);
        // try-with-resources closes the stream on success and on failure. The JPEG quality is 90
        // on a 0–100 scale.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent data = new Intent();
        data.putExtra("edited_image_path", file.getAbsolutePath());
        data.putExtra("edited_file_name", fileName);
        // Lets the caller match the new file to the image it sent for editing.
        data.putExtra("previous_image_id", imageId);
        setResult(RESULT_OK, data);
        finish();
    }
}
