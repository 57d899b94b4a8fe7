/*
 * Shows one student achievement in a fragment. The achievement is parcelled into the arguments by
 * newInstance and read back in onCreate. onCreateView binds the views, sets the app font and fills
 * the labels, using a placeholder text for any empty value. Tapping the image opens a full-screen
 * dialog with a save button that hands the image path to AppUtil.fetchFile.
 */
package com.belbevo.asiaschool.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.tables.AchievementStudent;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.Objects;

public class AchievementDetailsFragment extends BaseFragment {

    /**
     * Stays null when the arguments lack the key, and populate then leaves every view as the
     * layout defines it.
     */
    private AchievementStudent.AchievementStudentData achievement;
    @BindView(R.id.tv_activity_name)
    TextView tv_activity_name;
    @BindView(R.id.iv_imgView)
    ImageView iv_imgView;

    @BindView(R.id.tv_dateName)
    TextView tv_dateName;
    @BindView(R.id.tv_achivDate)
    TextView tv_achivDate;
    @BindView(R.id.tv_levelName)
    TextView tv_levelName;
    @BindView(R.id.tv_levelVal)
    TextView tv_levelVal;
    @BindView(R.id.tv_positionName)
    TextView tv_positionName;
    @BindView(R.id.tv_positionVal)
    TextView tv_positionVal;
    @BindView(R.id.tv_achivDesc)
    TextView tv_achivDesc;
    @BindView(R.id.tv_achivDescView)
    TextView tv_achivDescView;

    @BindView(R.id.tv_eventName)
    TextView tv_eventName;
    @BindView(R.id.tv_eventVal)
    TextView tv_eventVal;
    @BindView(R.id.tv_organiserName)
    TextView tv_organiserName;
    @BindView(R.id.tv_organiserVal)
    TextView tv_organiserVal;
    @BindView(R.id.cl_event_organise)
    ConstraintLayout cl_event_organise;
    @BindView(R.id.cl_desc)
    ConstraintLayout cl_desc;

    /**
     * Captured in onAttach and used later for Glide loads and for building the image dialog.
     */
    private Context context;

    /**
     * The item is stored under "SELECTED_ACHIEVEMENT", the same key onCreate checks, so both
     * strings must stay equal.
     */
    public static AchievementDetailsFragment newInstance(AchievementStudent.AchievementStudentData item, int pos) {
        AchievementDetailsFragment instance = new AchievementDetailsFragment();
        Bundle args = new Bundle();
        args.putParcelable("SELECTED_ACHIEVEMENT", item);
        instance.setArguments(args);
        return instance;
    }

    /*
        Lifecycle callback for this fragment; Attach to the given context.
    */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments survive fragment recreation, so reading them here restores the achievement
        // after a configuration change.
        if (getArguments() != null) {
            if (getArguments().containsKey("SELECTED_ACHIEVEMENT")) {
                achievement = getArguments().getParcelable("SELECTED_ACHIEVEMENT");
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before populate runs, since the bound fields are null until
        // ButterKnife assigns them.
        View view = inflater.inflate(R.layout.fragment_achievement_view_new, container, false);
        //Ensuring that our fragment is bound to the view;
        ButterKnife.bind(this, view);

        // Populating only when added keeps getString and getActivity from running on a fragment
        // without a host.
        if (isAdded()) {
            applyTypeface();
            this.populate();
        }
        return view;
    }

    /**
     * Sets the app font on every label and value view, both the static captions and the filled-in
     * values.
     */
    public void applyTypeface() {
        AppUtil.applyAppFont(tv_achivDate, getActivity());
        AppUtil.applyAppFont(tv_levelVal, getActivity());
        AppUtil.applyAppFont(tv_positionVal, getActivity());
        AppUtil.applyAppFont(tv_eventVal, getActivity());
        AppUtil.applyAppFont(tv_organiserVal, getActivity());
        AppUtil.applyAppFont(tv_achivDescView, getActivity());
        AppUtil.applyAppFont(tv_activity_name, getActivity());
        AppUtil.applyAppFont(tv_dateName, getActivity());
        AppUtil.applyAppFont(tv_levelName, getActivity());
        AppUtil.applyAppFont(tv_positionName, getActivity());
        AppUtil.applyAppFont(tv_achivDesc, getActivity());
        AppUtil.applyAppFont(tv_eventName, getActivity());
        AppUtil.applyAppFont(tv_organiserName, getActivity());
    }

    private void populate() {
        if (achievement != null) {

            String activity = achievement.getActivity();
            String date = achievement.getDate();
            String level = achievement.getLevel();
            String position = achievement.getPosition();
            String desc = achievement.getDescription();
            String image = achievement.getImage();
            String event = achievement.getEvent();
            String organiser = achievement.getOrganiser();

            // Each value falls back to the n_a string when null or empty, so a missing date shows
            // that text instead of a blank line.
            tv_activity_name.setText((activity == null || TextUtils.isEmpty(activity)) ? getString(R.string.n_a) : activity);
            tv_achivDate.setText((date == null || TextUtils.isEmpty(date)) ? getString(R.string.n_a) : date);
            tv_levelVal.setText((level == null || TextUtils.isEmpty(level)) ? getString(R.string.n_a) : level);
            tv_positionVal.setText((position == null || TextUtils.isEmpty(position)) ? getString(R.string.n_a) : position);
            tv_achivDescView.setText((desc == null || TextUtils.isEmpty(desc)) ? getString(R.string.n_a) : desc);

            // If either event or organiser has text, the event block is shown and the description
            // block hidden; the other one then shows n_a. For example, event "Sports Day" with a
            // null organiser shows the event block, organiser reads n_a, and the description is
            // hidden. If both are empty, only the description block is visible.
            if ((event != null && !event.isEmpty()) || (organiser != null && !organiser.isEmpty())) {
                tv_eventVal.setText((event == null || TextUtils.isEmpty(event)) ? getString(R.string.n_a) : event);
                tv_organiserVal.setText((organiser == null || TextUtils.isEmpty(organiser)) ? getString(R.string.n_a) : organiser);
                cl_event_organise.setVisibility(View.VISIBLE);
                cl_desc.setVisibility(View.GONE);
            } else {
                cl_event_organise.setVisibility(View.GONE);
                cl_desc.setVisibility(View.VISIBLE);
            }

            // Without an image path, the medal drawable is used as a placeholder.
            if (image != null && !TextUtils.isEmpty(image)) {
                // Setting Priamary Image
                Glide.with(context).load(AppUtil.buildUrl(image)).into(iv_imgView);
            } else {
                iv_imgView.setImageResource(R.drawable.medal);
            }

            // The listener is set even when there is no image; showImageDialog re-checks the path
            // and shows a toast instead.
            iv_imgView.setOnClickListener(AchievementDetailsFragment.this::showImageDialog);

        }

    }

    /**
     * Reads the path from the achievement again rather than from the view, so the dialog always
     * shows the current item's image.
     */
    private void showImageDialog(final View view) {

        String fileImage = achievement.getImage();
        if (fileImage != null && !TextUtils.isEmpty(fileImage)) {
            final Dialog dialog = new Dialog(context);

            // Touching outside does not close the dialog; only the close text does.
            dialog.setCanceledOnTouchOutside(false);

            View promptView = LayoutInflater.from(context).inflate(R.layout.show_image_dialog, null);

            // MATCH_PARENT in both directions makes the dialog content fill the window.
            dialog.setContentView(promptView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            final ImageView image = promptView.findViewById(R.id.iv_imageShow);
            final TextView tvFCancel = promptView.findViewById(R.id.tv_close_dialog);
            final Button btnSavePhone = promptView.findViewById(R.id.btn_savePhone);

            btnSavePhone.setOnClickListener((View v) -> {
                downloadImage(fileImage, v);
            });

            // Setting Priamary Image
            Glide.with(context).load(AppUtil.buildUrl(fileImage)).into(image);

            tvFCancel.setOnClickListener((View v) -> cancelDialog(dialog, v));

            // A transparent window background lets the layout's own background show;
            // requireNonNull throws if the dialog has no window.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);

            dialog.show();
        } else
            showToastMessage(getString(R.string.no_image));
    }

    /**
     * The path passed to fetchFile is the raw image value, not the URL built by AppUtil.buildUrl.
     */
    private void downloadImage(String fileImage, View view) {
        AppUtil.fetchFile(
                context,
                fileImage,
                false,
                true,
                null);
    }

    /**
     * Takes the clicked view only to match the click lambda's shape, then cancels the dialog.
     */
    private static void cancelDialog(Dialog dialog, @SuppressWarnings("unused") View view) {
        dialog.cancel();
    }
}
