/*
 * Lets the user pick one or more images, enter a title and a date, and upload them in one
 * multipart request to the image gallery API. The class section id comes in asynchronously from
 * the local user table through onDataLoaded. An upload made before that callback runs sends
 * sectionId as it was first set. Picked images come back from the system content chooser, and each
 * new pick replaces the previous one. uploadImages checks the input, builds one part per image,
 * and passes the call to the inherited save.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.services.ImageGalleryService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.PreferenceService;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadImageGalleryActivity extends BaseFormActivity implements DatabaseOperations.LocalDatabase {

    /**
     * Request code matched in onActivityResult, so results from other launches are ignored.
     */
    private static final int PICK_IMAGES = 103;

    @BindView(R.id.et_title)
    EditText et_title;

    @BindView(R.id.tv_date)
    TextView tv_date;

    @BindView(R.id.btn_pickImages)
    Button btn_pickImages;

    @BindView(R.id.tv_selectedImages)
    TextView tv_selectedImages;

    @BindView(R.id.btn_upload)
    Button btn_upload;

    /**
     * Filled only by onActivityResult; its size is the count shown on screen.
     */
    private ArrayList<Uri> selectedImages = new ArrayList<>();
    private String sectionId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_image_gallery);
        ButterKnife.bind(this);
        tv_date.setText(AppUtil.formatCurrentTime("dd-MM-yyyy"));
        showSelectedImages();
        // The result arrives later in onDataLoaded, tagged with the table class as the key.
        DatabaseOperations.loadData(this, R.string.getUser, "");
    }

    @Override
    public void onDataLoaded(List<?> result, Object tableKey) {
        // Only the first User row is read. An empty or null result leaves sectionId unchanged.
        if (tableKey == User.class && result != null && result.size() > 0) {
            sectionId = String.valueOf(((User) result.get(0)).getClasssectionid());
        }
    }

    @OnClick(R.id.tv_date)
    public void selectDate() {
        pickDate(tv_date);
    }

    @OnClick(R.id.btn_pickImages)
    public void pickImages() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // Pickers that honour this flag return several items in ClipData and a single item in
        // getData, which is why both are checked below.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(intent, PICK_IMAGES);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGES && resultCode == RESULT_OK && data != null) {
            // Cleared first, so each pick replaces the earlier selection instead of adding to it.
            selectedImages.clear();
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    selectedImages.add(data.getClipData().getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                selectedImages.add(data.getData());
            }
            showSelectedImages();
        }
    }

    private void showSelectedImages() {
        tv_selectedImages.setText(String.valueOf(selectedImages.size()));
    }

    @OnClick(R.id.btn_upload)
    public void uploadImages() {
        String title = et_title.getText().toString().trim();
        // A title and at least one image are both required. Either one missing shows the same
        // toast.
        if (title.length() == 0 || selectedImages.size() == 0) {
            showCustomToast(getString(R.string.select_images));
            return;
        }
        if (!isNetworkConnected()) {
            showNoInternetToast(getString(R.string.noInternet));
            return;
        }
        List<MultipartBody.Part> images = new ArrayList<>();
        // Overwritten on each loop pass, so the single type sent as a form field is that of the
        // last image. For example, a JPEG then a PNG gives "image/png".
        String contentType = "";
        try {
            for (int i = 0; i < selectedImages.size(); i++) {
                Uri uri = selectedImages.get(i);
                // Falls back to "image/jpeg" when the resolver cannot report a type.
                contentType = getContentResolver().getType(uri) != null ? getContentResolver().getType(uri) : "image/jpeg";
                // Parts are named image_0, image_1 and so on, in selection order. The file name is
                // the Uri's last path segment.
                images.add(MultipartBody.Part.createFormData("image_" + i, uri.getLastPathSegment(),
                        RequestBody.create(MediaType.parse(contentType), readBytes(uri))));
            }
        } catch (Exception e) {
            showCustomToast(getString(R.string.an_error_occurred));
            return;
        }
        MediaType textType = MediaType.parse("text/plain");
        // Form fields in order: title, the stored academic year id, the section id, the date as
        // shown on screen, an empty field, the content type, then the image parts.
        save(ImageGalleryService.createImageGalleryApi().updateStudentImageGallery(
                RequestBody.create(textType, title),
                RequestBody.create(textType, PreferenceService.getInstance().getString("currentacademicyearid")),
                RequestBody.create(textType, sectionId),
                RequestBody.create(textType, tv_date.getText().toString()),
                RequestBody.create(textType, ""),
                RequestBody.create(textType, contentType),
                images));
    }
}
