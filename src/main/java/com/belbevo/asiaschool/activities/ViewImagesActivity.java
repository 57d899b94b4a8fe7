/*
 * Full-screen image viewer with a horizontal strip of thumbnails and one large image. The list
 * comes through the static imageList, set by the launching screen; when it is null, alumni images
 * are fetched for the profile id held in preferences. Choosing a thumbnail calls back through
 * ImageListener to change the large image. The download button passes the current image URL to an
 * ACTION_VIEW intent. The static list is cleared only when the activity is really finishing, so a
 * configuration change keeps it.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.ViewImagesAdapter;
import com.belbevo.asiaschool.databinding.ActivityViewImagesBinding;
import com.belbevo.asiaschool.domains.ImageGalleryGridDomain;
import com.belbevo.asiaschool.domains.tables.ImageGalleryGroup;
import com.belbevo.asiaschool.services.ImageGalleryService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewImagesActivity extends BaseActivity implements ViewImagesAdapter.ImageListener {

    /**
     * Shared static state that must be set before launch to skip the network fetch. It outlives a
     * configuration change and is cleared in onDestroy only when finishing.
     */
    public static ArrayList<ImageGalleryGridDomain> imageList;

    private ActivityViewImagesBinding binding;
    /**
     * Null until the first image is shown; until then the download button does nothing.
     */
    private String selectedImageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_images);
        Intent intent = getIntent();
        binding.tvTitle.setText(intent.hasExtra("TITLE") ? intent.getStringExtra("TITLE") : "");
        binding.rvImages.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.ivDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedImageUrl != null) {
                    // The URL is handed to whatever app handles ACTION_VIEW; nothing is saved by
                    // this screen.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(selectedImageUrl)));
                }
            }
        });
        if (imageList != null) {
            showImages();
        } else {
            loadAlumniImages();
        }
    }

    private void loadAlumniImages() {
        if (!isNetworkConnected()) {
            showNoInternetToast(getString(R.string.noInternet));
            return;
        }
        String profileId = PreferenceService.getInstance().getString("ALUMNI_PROFILEID");
        showLoadingMessage(this, getString(R.string.getting_data));
        ImageGalleryService.createImageGalleryApi().getAlumniImages(profileId).enqueue(new Callback<ImageGalleryGroup.ImageGalleryGroupData>() {
            @Override
            public void onResponse(@NonNull Call<ImageGalleryGroup.ImageGalleryGroupData> call, @NonNull Response<ImageGalleryGroup.ImageGalleryGroupData> response) {
                hideLoading();
                if (response.body() != null && response.body().getImageArray() != null) {
                    // Stored in the static field, so a recreated activity shows the list again
                    // without fetching.
                    imageList = response.body().getImageArray();
                    showImages();
                } else {
                    showCustomToast(getString(R.string.no_data_available));
                }
            }

            @Override
            public void onFailure(@NonNull Call<ImageGalleryGroup.ImageGalleryGroupData> call, @NonNull Throwable t) {
                hideLoading();
                handleError(t, ViewImagesActivity.this);
            }
        });
    }

    private void showImages() {
        binding.rvImages.setAdapter(new ViewImagesAdapter(this, imageList));
        // With an empty list the strip is empty, no large image loads, and selectedImageUrl stays
        // null.
        if (imageList.size() > 0) {
            showBigImage(0);
        }
    }

    private void showBigImage(int position) {
        ImageGalleryGridDomain image = imageList.get(position);
        // A direct URL is preferred; without one, the URL is built from the image path.
        selectedImageUrl = image.getImageDirectUrl();
        if (selectedImageUrl == null) {
            selectedImageUrl = AppUtil.buildUrl(image.getImagePath());
        }
        Glide.with(this)
                .setDefaultRequestOptions(new RequestOptions().placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.placeholder, null)))
                .load(selectedImageUrl)
                .into(binding.ivBigImage);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isFinishing is false when destroyed for a configuration change, so the list is kept for
        // the new instance.
        if (isFinishing()) {
            imageList = null;
        }
    }

    @Override
    public void onImageSelected(Object... ob) {
        // The first argument is unboxed as the list position; any other type there throws
        // ClassCastException.
        showBigImage((int) ob[0]);
    }
}
