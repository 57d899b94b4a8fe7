/*
 * Shows a list of EConnect meeting records in a RecyclerView, one card per item.
 * onCreateViewHolder inflates the row layout, and its ViewHolder binds the views and sets fonts.
 * onBindViewHolder then calls populateItem to fill in text, image and a color theme, and
 * afterwards attaches the connect and live click handlers. The filter string from setFilter and
 * the user type read from preferences at construction decide together whether the live badge shows
 * and whether the connect button is enabled. Both click handlers report the holder's current
 * position to the item click listener, and only when the filter is TODAY.
 */
package com.belbevo.asiaschool.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.tables.EConnectModel;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.PreferenceService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class EConnectAdapter extends RecyclerView.Adapter {

    /** Listener notified when the connect button or the live badge is clicked. */
    private Listeners.ItemClickListener itemClickListener;

    /** Normal List of Objects */
    private List<EConnectModel.EConnectData> items;

    /** Context used for resources, fonts and dialogs */
    private Context context;

    /** User type read from the preferences */
    private final String userType;

    /**
     * Selected list filter. setFilter must be called before any row is bound, because populateItem
     * and both click handlers call equalsIgnoreCase on it; only TODAY, in any case, enables the
     * live badge and clicks.
     */
    private String filter;

    /** Random generator (not used) */
    private final Random random;

    /**
     * userType is read once here, so the adapter does not see a later change to the stored
     * UserType. It must not be null, because populateItem compares it with equalsIgnoreCase.
     */
    public EConnectAdapter(Context context, List<EConnectModel.EConnectData> items){
        this.context = context;
        this.items = items;

        // Initialize
        userType = PreferenceService.getInstance().getString("UserType");
        random = new Random();
    }

    /**
     * Close handler of the description dialog; only the dialog argument is used.
     */
    private static void dismissDialog(Dialog dialog, View view){
        dialog.dismiss();
    }

    /**
     * Fills every view of one row from the item at the holder's current adapter position. Most
     * text views fall back to the na string when their value is null or empty, but date and time
     * keep their previous text in that case. Holders are reused, so visibility, enabled state,
     * listeners and images are set in both branches of most checks, which keeps state from an
     * earlier item from showing through.
     */
    private void populateItem(ViewHolder holder) {
        EConnectModel.EConnectData data = items.get(holder.getAdapterPosition());

        String empImage, empName, meetingTitle, meetingDate, meetingTime, classNameValue,
                sectionNameValue;
        String meetingPassword, meetingOn, description, formattedTime = "", roleName;
        long futureMillis;

        // A null item leaves the reused row showing whatever it held before.
        if (data != null) {
            String subjectName;
            if(data.getSubjectName() != null){
                subjectName = data.getSubjectName();
            }else {
                subjectName = null;
            }

            String topicName;
            if(data.getSubject() != null){
                topicName = data.getSubject();
            }else {
                topicName = null;
            }

            if(data.getMeetingDate() != null){
                meetingDate = data.getMeetingDate();
            }else {
                meetingDate = null;
            }

            if(data.getMeetingTime() != null){
                meetingTime = data.getMeetingTime();
            }else {
                meetingTime = null;
            }

            if(data.getRoleName() != null){
                roleName = data.getRoleName();
            }else {
                roleName = null;
            }

            if(data.getDescription() != null){
                description = data.getDescription();
            }else {
                description = null;
            }

            if (data.getEmployeeImage() != null){
                empImage = data.getEmployeeImage();
            }else {
                empImage = null;
            }

            if(data.getEmployeeName() != null){
                empName = data.getEmployeeName();
            }else {
                empName = null;
            }

            if(data.getClassName() != null){
                classNameValue = data.getClassName();
            }else {
                classNameValue = null;
            }

            if(data.getSectionName() != null){
                sectionNameValue = data.getSectionName();
            }else {
                sectionNameValue = null;
            }

            if(data.getMeetingOn() != null){
                meetingOn = data.getMeetingOn();
            }else {
                meetingOn = null;
            }

            if(data.getMeetingPassword() != null){
                meetingPassword = data.getMeetingPassword();
            }else {
                meetingPassword = null;
            }

            // Lead time in minutes before the meeting; it stays 0 when absent. A non-numeric
            // string makes Long.parseLong throw NumberFormatException out of binding.
            long timeBeforeStart = 0;
            if (data.getTimeBeforeStart() != null){
                timeBeforeStart = Long.parseLong(data.getTimeBeforeStart());
            }

            if (topicName != null && topicName.length() > 0){
                holder.tv_topic.setText(topicName);
            }else {
                holder.tv_topic.setText(context.getText(R.string.na));
            }

            if (description != null && description.length() > 0){
                holder.tv_description.setText(description);
            }else {
                holder.tv_description.setText(context.getText(R.string.na));
            }

            // Reset to visible first because a reused holder may have hidden it for an earlier
            // item. Students and parents then hide both the class and the teacher name.
            holder.tvClassName.setVisibility(View.VISIBLE);
            if (userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent")){
                holder.tvClassName.setVisibility(View.INVISIBLE);
                holder.tvTeacherName.setVisibility(View.INVISIBLE);
            }

            // Only a non-empty description opens the dialog. Otherwise the listener is cleared, so
            // a reused row cannot show an earlier item's text.
            if (description != null && description.length() > 0){
                holder.tv_description.setOnClickListener(v ->
                        onDescriptionClick(description, v));
            } else {
                holder.tv_description.setOnClickListener(null);
            }

            // The section is appended only when it is non-empty and not the literal text null. For
            // example, class 5 with section A gives Class: 5 - A, while section null gives Class:
            // 5.
            if (classNameValue != null && !TextUtils.isEmpty(classNameValue)){
                if (sectionNameValue != null && !TextUtils.isEmpty(sectionNameValue) &&
                        !sectionNameValue.equalsIgnoreCase("null")){
                    holder.tvClassName.setText("Class: " + classNameValue + " - " +
                            sectionNameValue);
                } else {
                    holder.tvClassName.setText("Class: " + classNameValue);
                }
            } else {
                holder.tvClassName.setVisibility(View.INVISIBLE);
            }

            if (subjectName != null && subjectName.length() > 0){
                holder.tvSubjectName.setText(subjectName);
            }else {
                holder.tvSubjectName.setText(context.getText(R.string.na));
            }

            if (empName != null && empName.length() > 0){
                holder.tvTeacherName.setText(empName);
            }else {
                holder.tvTeacherName.setText(context.getText(R.string.na));
            }

            if (meetingDate != null && meetingDate.length() > 0){
                // Reformatted from the dd-MM-yyyy form to dd MMM, yyyy; an empty date leaves
                // tvDate unchanged.
                String toMeetingDate = AppUtil.reformatDate(meetingDate,
                        "dd-MM-yyyy", "dd MMM, yyyy");
                holder.tvDate.setText(toMeetingDate);
            }

            if (meetingTime != null && meetingTime.length() > 0){
                // 24-hour time becomes 12-hour time with a marker, so 14:05:00 shows as 02:05 PM
                // in an English locale.
                String toMeetingTime = AppUtil.reformatDate(meetingTime,
                        "HH:mm:ss", "hh:mm a");
                holder.tvTime.setText(toMeetingTime);
            }

            // Both branches use blank_user as placeholder. With no image URL the same drawable is
            // loaded directly, so a reused ImageView does not keep an earlier teacher's photo.
            if (empImage != null && empImage.length() > 0){
                Glide.with(context)
                        .setDefaultRequestOptions(new RequestOptions()
                                .placeholder(ResourcesCompat.getDrawable(context.getResources(),
                                        R.drawable.blank_user, null)))
                        .load(empImage)
                        .into(holder.iv_userImage);
            }else {
                Glide.with(context)
                        .setDefaultRequestOptions(new RequestOptions()
                                .placeholder(ResourcesCompat.getDrawable(context.getResources(),
                                        R.drawable.blank_user, null)))
                        .load(ResourcesCompat.getDrawable(context.getResources(), R.drawable.blank_user, null))
                        .into(holder.iv_userImage);
            }

            applyColorTheme(holder);

            // Only the TODAY filter can show the live badge or enable connect; any other filter
            // disables both.
            if (filter.equalsIgnoreCase("TODAY")){
                // Make Live button visible
                holder.llLive.setVisibility(View.VISIBLE);

                SimpleDateFormat inputFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                try {
                    Date date = inputFormat.parse(meetingTime);
                    assert date != null;
                    long millis = date.getTime();
                    // A Date parsed from HH:mm:ss alone is that clock time on the epoch day, so
                    // subtracting the lead minutes gives the earlier clock time. For example,
                    // 10:30:00 with timeBeforeStart 15 subtracts 900000 ms and formats as
                    // 10:15:00.
                    futureMillis = millis - (timeBeforeStart * 60 * 1000);
                    System.out.println("Time in milliseconds using Date class: "
                            + futureMillis + "  " + millis);
                    formattedTime = inputFormat.format( new Date(futureMillis) );
                } catch (ParseException | NullPointerException e) {
                    e.printStackTrace();
                }

                // Students decide by whether meetingOn is empty. Everyone else decides by the
                // value AppUtil.getTimeStatus returns for the date and the shifted start time,
                // where 4 disables. After either branch, the llLive background is cast to
                // GradientDrawable and colored red.
                if (userType.equalsIgnoreCase("student")){
                    // Student side
                    if (TextUtils.isEmpty(meetingOn)){
                        // Make Live button invisible
                        holder.llLive.setVisibility(View.INVISIBLE);
                        holder.tvConnect.setEnabled(false);
                        holder.tvConnect.setBackground(
                                ResourcesCompat.getDrawable(context.getResources(),
                                        R.drawable.econnect_bg_gray_rounded_edge, null));
                    }else {
                        holder.llLive.setVisibility(View.VISIBLE);
                        holder.tvConnect.setEnabled(true);
                        holder.tvConnect.setBackground(
                                ResourcesCompat.getDrawable(context.getResources(),
                                        R.drawable.econnect_bg_green_rounded_edge, null));
                    }
                }else {
                    // Teacher or parent side
                    if (AppUtil.getTimeStatus(meetingDate, formattedTime) == 4){
                        // Make Live button invisible
                        holder.llLive.setVisibility(View.INVISIBLE);
                        holder.tvConnect.setEnabled(false);
                        holder.tvConnect.setBackground(
                                ResourcesCompat.getDrawable(context.getResources(),
                                        R.drawable.econnect_bg_gray_rounded_edge, null));
                    }else {
                        holder.llLive.setVisibility(View.VISIBLE);
                        holder.tvConnect.setEnabled(true);
                        holder.tvConnect.setBackground(
                                ResourcesCompat.getDrawable(context.getResources(),
                                        R.drawable.econnect_bg_green_rounded_edge, null));
                    }
                }

                ((GradientDrawable)holder.llLive.getBackground()).setColor(
                        ResourcesCompat.getColor(context.getResources(), R.color.primaryColorRed, null));

            } else {
                // Make Live button invisible
                holder.llLive.setVisibility(View.INVISIBLE);

                // Every non-TODAY row gets the disabled, gray connect button.
                holder.tvConnect.setEnabled(false);
                holder.tvConnect.setBackground(
                        ResourcesCompat.getDrawable(context.getResources(),
                                R.drawable.econnect_bg_gray_rounded_edge, null));
            }
        }
    }

    /**
     * Same check as onConnectClick: it passes the holder's adapter position at click time, not the
     * position it was bound at, with null as the second argument.
     */
    private void onLiveClick(ViewHolder holder, View v) {
        if (itemClickListener != null && filter.equalsIgnoreCase("TODAY")){
            itemClickListener.onItemClick(holder.getAdapterPosition(), null);
        }
    }

    private void onDescriptionClick(String description, View v) {
        showDescriptionDialog(description);
    }

    /**
     * Picks one of four card backgrounds and a matching subject text color by adapter position.
     * Positions of 10 and above are halved until they fall below 10, so 25 becomes 12 and then 6
     * (econnect_green), and 10 becomes 5 (econnect_pink). A position of -1 matches no case and
     * keeps the colors from the previous bind.
     */
    private void applyColorTheme(ViewHolder holder) {
        int position = holder.getAdapterPosition();
        while (position >= 10)
        {
            position = position/2;
        }

        switch (position) {
            case 0:
            case 4:
            case 8: {
                holder.clMain.setBackground(ResourcesCompat.getDrawable(
                        context.getResources(), R.drawable.econnect_blue, null));
                holder.tvSubjectName.setTextColor(Color.parseColor("#0376a8"));
                break;
            }
            case 2:
            case 6:
            case 7: {
                holder.clMain.setBackground(ResourcesCompat.getDrawable(
                        context.getResources(), R.drawable.econnect_green, null));
                holder.tvSubjectName.setTextColor(Color.parseColor("#20dc1c"));
                break;
            }
            case 3:
            case 5: {
                holder.clMain.setBackground(ResourcesCompat.getDrawable(
                        context.getResources(), R.drawable.econnect_pink, null));
                holder.tvSubjectName.setTextColor(Color.parseColor("#f8d800"));
                break;
            }
            case 1:
            case 9: {
                holder.clMain.setBackground(ResourcesCompat.getDrawable(
                        context.getResources(), R.drawable.econnect_yellow, null));
                holder.tvSubjectName.setTextColor(Color.parseColor("#f85d00"));
                break;
            }
        }
    }

    /**
     * Does nothing unless a listener is set and the filter is TODAY. populateItem also disables
     * tvConnect on rows where it should not act, and a disabled view gets no clicks.
     */
    private void onConnectClick(ViewHolder holder, View v) {
        if (itemClickListener != null && filter.equalsIgnoreCase("TODAY")){
            itemClickListener.onItemClick(holder.getAdapterPosition(), null);
        }
    }

    /**
     * Builds a new untitled dialog on every click, inflates the description layout at full width
     * and wrapped height, and puts the text into its tvTxtDesc view. The tvCancel view closes it,
     * and since it is cancelable the back key does too.
     */
    private void showDescriptionDialog(String description){
        Dialog descriptionDialog = new Dialog(context);
        descriptionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        descriptionDialog.setCancelable(true);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        assert context != null;
        LayoutInflater layoutInflater =
                (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        assert layoutInflater != null;
        View descriptionView = layoutInflater.inflate(R.layout.dialog_description_econnect, null);
        descriptionDialog.setContentView(descriptionView, lp);

        // These views are looked up through the dialog, so the lookup must come after
        // setContentView.
        TextView closeView = descriptionDialog.findViewById(R.id.tvCancel);
        TextView dayView = descriptionDialog.findViewById(R.id.tvTxtDesc);
        dayView.setText(description);

        closeView.setOnClickListener(v ->
                dismissDialog(descriptionDialog, v));

        descriptionDialog.show();
    }

    /**
     * Method to apply onClickListener on view in items of RecyclerView
     * @param holder Existing Item ViewHolder
     */
    @RequiresApi
    private void setClickListeners(ViewHolder holder) {
        // Set again on every bind, replacing the lambdas a reused holder had. Each lambda captures
        // the holder, not the position.
        holder.tvConnect.setOnClickListener(v ->
                onConnectClick(holder, v));

        holder.llLive.setOnClickListener(v ->
                onLiveClick(holder, v));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the parent supplies layout params and RecyclerView
        // adds the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_econnect, parent, false);
        return new ViewHolder(view);
    }

    @RequiresApi
    public void bindItem(@NonNull ViewHolder holder, int position) {
        // populateItem runs before the listeners are attached. Both read the position from the
        // holder and ignore the position argument.
        populateItem(holder);
        setClickListeners(holder);
    }

    public void setItemClickListener(Listeners.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    @RequiresApi
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only this adapter's ViewHolder.
        bindItem((ViewHolder) holder, position);
    }


    /**
     * Inner, non-static class, so its constructor can read the adapter's context; that context
     * must be an Activity for the font casts to succeed.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvClassName)
        TextView tv_topic, tv_description, tvConnect, tvSubjectName, tvDate, tvTime, tvTeacherName,
                tvClassName;
        @BindView(R.id.iv_userImage)
        ImageView iv_userImage;
        @BindView(R.id.llLive)
        LinearLayout llLive;
        @BindView(R.id.clMain)
        ConstraintLayout clMain;

        ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the fields through EConnectAdapter$ViewHolder_ViewBinding, so the
            // typeface calls below must come after this line.
            ButterKnife.bind(this, itemView);

            // Three font weights are loaded for each holder: bold for topic, subject, date, time
            // and teacher name, medium for the connect button, and regular for description and
            // class.
            Typeface typeface_medium = AppUtil.loadPoppinsMediumTypeface((Activity) context);
            Typeface typeface_regular = AppUtil.loadPoppinsRegularTypeface((Activity) context);
            Typeface typeface_bold = AppUtil.getPoppinsBoldTypeface((Activity) context);
            tv_topic.setTypeface(typeface_bold);
            tvConnect.setTypeface(typeface_medium);
            tvSubjectName.setTypeface(typeface_bold);
            tvTime.setTypeface(typeface_bold);
            tvDate.setTypeface(typeface_bold);
            tvTeacherName.setTypeface(typeface_bold);
            tv_description.setTypeface(typeface_regular);
            tvClassName.setTypeface(typeface_regular);
        }
    }
}
