/*
 * Shows one EConnect meeting record in a dialog. Each call to show() copies the record's topic,
 * description, subject, teacher, class and section, date and time into the bound views, loads the
 * teacher photo with Glide and wires the overflow menu. The record, the date filter and the
 * listener are read from fields that must be set before show(), and the views must already be
 * bound or the setters fail. The menu passes the chosen item's title and the record to the shared
 * listener. A TODAY filter decides whether the live badge shows and whether the connect button is
 * enabled.
 */
package com.belbevo.asiaschool.activities;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.tables.EConnectModel;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.CircularImageView;
import com.belbevo.asiaschool.utils.Listeners;

public class EconnectDialog extends Dialog {

    /**
     * The record being displayed; when it is null, show() still opens the dialog but leaves every
     * view as laid out.
     */
    EConnectModel.EConnectData eConnectData;
    Context context;
    @BindView(R.id.iv_userImage)
    CircularImageView ivUserImage;
    @BindView(R.id.llLive)
    LinearLayout llLive;
    @BindView(R.id.tvLive)
    TextView tvLive;
    @BindView(R.id.tv_topic)
    TextView tvTopic;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tvSubjectName)
    TextView tvSubjectName;
    @BindView(R.id.clDatetime)
    ConstraintLayout clDatetime;
    @BindView(R.id.llDate)
    LinearLayout llDate;
    @BindView(R.id.ivDate)
    ImageView ivDate;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.llTime)
    LinearLayout llTime;
    @BindView(R.id.ivTime)
    ImageView ivTime;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvTeacherName)
    TextView tvTeacherName;
    @BindView(R.id.tv_class_sections)
    TextView tvClassSections;
    @BindView(R.id.tv_employees)
    TextView tvEmployees;
    @BindView(R.id.tvConnect)
    TextView tvConnect;
    @BindView(R.id.menuIcon)
    ImageView menuIcon;
    /**
     * Compared case-insensitively with TODAY; any other value, including null, hides the live
     * badge and disables the connect button.
     */
    private String dateFilter;
    /**
     * Receives the chosen menu title together with the record; it must be non-null by the time a
     * menu item is tapped.
     */
    Listeners.CommonListener commonListener;
    @Override
    public void show() {
        super.show();
        if (eConnectData != null) {
            String subjectName = eConnectData.getSubjectName();
            String topic = eConnectData.getSubject();
            String date = eConnectData.getMeetingDate();
            String time = eConnectData.getMeetingTime();
            String description = eConnectData.getDescription();
            String teacherImage = eConnectData.getEmployeeImage();
            String teacherName = eConnectData.getEmployeeName();
            String className = eConnectData.getClassName();
            String sectionName = eConnectData.getSectionName();

            // Null and zero-length values fall back to the na string resource instead of leaving
            // the view blank.
            tvTopic.setText((topic == null || topic.length() <= 0) ? context.getText(R.string.na) : topic);
            tvDescription.setText((description == null || description.length() <= 0) ? context.getText(R.string.na) : description);
            tvSubjectName.setText((subjectName == null || subjectName.length() <= 0) ? context.getText(R.string.na) : subjectName);
            tvTeacherName.setText((teacherName == null || teacherName.length() <= 0) ? context.getText(R.string.na) : teacherName);
            // Class and section are joined with no separator, so class 8 with section A reads 8A,
            // and a missing class with section B reads N/AB.
            StringBuffer classSection = new StringBuffer()
                    .append(TextUtils.isEmpty(className) ? "N/A" : className)
                    .append(TextUtils.isEmpty(sectionName) ? "" : sectionName);
            tvClassSections.setText(TextUtils.isEmpty(classSection.toString()) ? "N/A" : classSection.toString());
            tvEmployees.setText(TextUtils.isEmpty(null) ? "N/A" : null);

            // A missing date or time leaves that view's text unchanged; AppUtil converts the value
            // from the first pattern to the second.
            if ((date != null && date.length() > 0)) {
                String d = AppUtil.reformatDate(date, "dd-MM-yyyy", "dd MMM, yyyy");
                tvDate.setText(d);
            }

            if ((time != null && time.length() > 0)) {
                String d = AppUtil.reformatDate(time, "hh:mm:ss", "hh:mm a");
                tvTime.setText(d);
            }

            // Both branches show blank_user while loading; with no URL the blank drawable itself
            // is loaded, so the image view is always replaced rather than left as it was.
            if (teacherImage != null && teacherImage.length() > 0) {
                Glide.with(context)
                        .setDefaultRequestOptions(new RequestOptions()
                                .placeholder(ResourcesCompat.getDrawable(context.getResources(), R.drawable.blank_user, null)))
                        .load(teacherImage).into(ivUserImage);
            } else {
                Glide.with(context)
                        .setDefaultRequestOptions(new RequestOptions()
                                .placeholder(ResourcesCompat.getDrawable(context.getResources(), R.drawable.blank_user, null)))
                        .load(ResourcesCompat.getDrawable(context.getResources(), R.drawable.blank_user, null))
                        .into(ivUserImage);
            }


            // The listener is set again on every show(), and it reads eConnectData when an item is
            // tapped, so it acts on whichever record the field holds at that moment.
            menuIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    PopupMenu popup = new PopupMenu(context, menuIcon);
                    MenuInflater inflater = popup.getMenuInflater();
                    inflater.inflate(R.menu.edit_delete_menu, popup.getMenu());
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        public boolean onMenuItemClick(MenuItem item) {
                            // Receivers tell the menu entries apart only by this title text, so
                            // renaming an entry in the menu resource changes what they receive.
                            String menuTitle = item.getTitle().toString();
                            commonListener.onCommonAction(menuTitle, eConnectData);
                            // Returning true marks the click as handled.
                            return true;
                        }
                    });
                    popup.show();
                }
            });

            if ("TODAY".equalsIgnoreCase(dateFilter)) {
                llLive.setVisibility(View.VISIBLE);
                // AppUtil classifies the meeting date and time. Status 4 hides the badge and
                // disables connecting; every other status shows the badge and enables the button.
                int meetingTime = AppUtil.getTimeStatus(date, time);
                if (meetingTime == 4) {
                    // INVISIBLE rather than GONE keeps the badge's space, so the surrounding
                    // layout does not shift.
                    llLive.setVisibility(View.INVISIBLE);
                    tvConnect.setEnabled(false);
                    tvConnect.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.econnect_bg_gray_rounded_edge, null));
                } else {
                    llLive.setVisibility(View.VISIBLE);
                    tvConnect.setEnabled(true);
                    tvConnect.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.econnect_bg_green_rounded_edge, null));
                }
                // The badge background must be a GradientDrawable, or this cast throws; its fill
                // is set to red on each show while the filter is TODAY.
                GradientDrawable bgShape = (GradientDrawable) llLive.getBackground();
                bgShape.setColor(ResourcesCompat.getColor(context.getResources(), R.color.primaryColorRed, null));
            } else {
                llLive.setVisibility(View.INVISIBLE);
                tvConnect.setEnabled(false);
                tvConnect.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.econnect_bg_gray_rounded_edge, null));
            }
        }
    }

    /**
     * The context is kept for the string lookups, drawables and Glide calls in show().
     */
    protected EconnectDialog(Context context) {
        super(context);
        this.context = context;
    }
}
