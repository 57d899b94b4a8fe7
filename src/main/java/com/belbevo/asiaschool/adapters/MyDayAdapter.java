/*
 * Lists MyDay entries, each a meeting or travel record, in a RecyclerView. onCreateViewHolder
 * inflates adapter_my_day, and the ViewHolder binds its views and applies fonts. onBindViewHolder
 * passes through bindViewHolder to bindItem, which fills each field from the model, using
 * buildLabelText to join a coloured label with a coloured value and the n_a string for missing
 * values. The icon depends on the travel type and on whether an end time is set.
 */
package com.belbevo.asiaschool.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.tables.MyDay;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.List;

public class MyDayAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Backing list, read at bind time and sized by getItemCount, so it must be non-null.
     */
    private List<MyDay.MyDayData> data;

    public MyDayAdapter(Context context, List<MyDay.MyDayData> data) {
        this.context = context;
        this.data = data;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_leadName)
        TextView tv_leadName;
        @BindView(R.id.tv_setTime)
        TextView tv_setTime;
        @BindView(R.id.tv_expence)
        TextView tv_expence;
        @BindView(R.id.tv_phoneNumber)
        TextView tv_phoneNumber;
        @BindView(R.id.iv_ImageMeet)
        ImageView iv_ImageMeet;
        @BindView(R.id.tv_purpose)
        TextView tv_purpose;
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.tv_setEndTime)
        TextView tv_setEndTime;

        private View rootView;

        /**
         * Fonts are applied once per holder here rather than on every bind. The casts require the
         * adapter's context to be an Activity.
         */
        ViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
            Typeface poppinsRegularTypeface = AppUtil.loadPoppinsRegularTypeface(context);
            AppUtil.applyAppFont2(tv_leadName, (Activity) context);
            AppUtil.applyAppFont2(tv_phoneNumber, (Activity) context);
            AppUtil.applyAppFont2(tv_purpose, (Activity) context);
            AppUtil.applyAppFont2(tv_address, (Activity) context);
            AppUtil.applyAppFont2(tv_setEndTime, (Activity) context);
            AppUtil.applyAppFont2(tv_setTime, (Activity) context);
            tv_expence.setTypeface(poppinsRegularTypeface);
        }
    }

    private void bindItem(ViewHolder holder) {
        // Reads by adapter position. A null model leaves every view showing what it showed before.
        MyDay.MyDayData model = data.get(holder.getAdapterPosition());
        if (model != null) {
            String startTime = model.getStartTime();
            String leadName = model.getLeadName();
            String endTime = model.getEndTime();
            String travelTypeId = model.getTravelTypeId();
            String expence = model.getExpenseAmount();
            String phoneNumber = model.getContactPersonMobileNo();
            String purpess = model.getPurpose();
            String address = model.getDestination();

            if (leadName != null && !TextUtils.isEmpty(leadName)) {
                holder.tv_leadName.setText(leadName);
            } else {
                holder.tv_leadName.setText(context.getResources().getString(R.string.n_a));
            }

            // Expense shows as the rupee string plus the amount, or blank when absent, unlike the
            // other fields, which fall back to n_a.
            if (expence != null && !TextUtils.isEmpty(expence)) {
                SpannableStringBuilder rupeeTxt = buildLabelText(context.getString(R.string.rupee) + " ", expence);
                holder.tv_expence.setText(rupeeTxt);
            } else {
                holder.tv_expence.setText("");
            }

            // A present phone number is shown bare, with no label; only the missing case gets the
            // mobile_no label.
            if (phoneNumber != null && !TextUtils.isEmpty(phoneNumber)) {
                holder.tv_phoneNumber.setText(phoneNumber);
            } else {
                SpannableStringBuilder mobNo = buildLabelText(context.getString(R.string.mobile_no) + " : ", context.getResources().getString(R.string.n_a));
                holder.tv_phoneNumber.setText(mobNo, TextView.BufferType.SPANNABLE);
            }

            // Purpose, address, start and end all follow the same pattern: the label always shows,
            // and the value falls back to the n_a string.
            SpannableStringBuilder purpose = (purpess != null && !TextUtils.isEmpty(purpess)) ? buildLabelText(context.getString(R.string.purpose) + " : ", purpess) : buildLabelText(context.getString(R.string.purpose) + " : ", context.getResources().getString(R.string.n_a));
            holder.tv_purpose.setText(purpose, TextView.BufferType.SPANNABLE);

            SpannableStringBuilder addr = (address != null && !TextUtils.isEmpty(address)) ? buildLabelText(context.getString(R.string.address) + " : ", address) : buildLabelText(context.getString(R.string.address) + " : ", context.getResources().getString(R.string.n_a));
            holder.tv_address.setText(addr, TextView.BufferType.SPANNABLE);

            SpannableStringBuilder startOn = (startTime != null && !TextUtils.isEmpty(startTime)) ? buildLabelText(context.getString(R.string.start_data_time) + " : ", startTime) : buildLabelText(context.getString(R.string.start_data_time) + " : ", context.getResources().getString(R.string.n_a));
            holder.tv_setTime.setText(startOn, TextView.BufferType.SPANNABLE);

            SpannableStringBuilder endOn = (endTime != null && !TextUtils.isEmpty(endTime)) ? buildLabelText(context.getString(R.string.end_date_time) + " : ", endTime) : buildLabelText(context.getString(R.string.end_date_time) + " : ", context.getResources().getString(R.string.n_a));
            holder.tv_setEndTime.setText(endOn);

            // Type id "1" selects the meeting icon, and any other value, null included, selects
            // the travel icon. A set end time picks the inactive variant; for example, type "2"
            // with no end time gives ic_travel_active_svg.
            if ("1".equalsIgnoreCase(travelTypeId)) {
                if (endTime != null && !TextUtils.isEmpty(endTime)) {
                    holder.iv_ImageMeet.setImageResource(R.drawable.ic_meeting_inactive_svg);
                } else {
                    holder.iv_ImageMeet.setImageResource(R.drawable.ic_meeting_active_svg);
                }
            } else {
                if (endTime != null && !TextUtils.isEmpty(endTime)) {
                    holder.iv_ImageMeet.setImageResource(R.drawable.ic_travel_inactive_svg);
                } else {
                    holder.iv_ImageMeet.setImageResource(R.drawable.ic_travel_active_svg);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Returns the label followed by the value, with the label in sub_title_text colour and the
     * value in title_text colour. Each span covers its whole string, so a 10-character label gets
     * a span from 0 to 10. Both arguments must be non-null because length() is called on them;
     * callers substitute n_a first.
     */
    SpannableStringBuilder buildLabelText(String leb, String result) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        //color applied leb text
        SpannableString labelText = new SpannableString(leb);
        labelText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.sub_title_text)), 0, leb.length(), 0);
        sb.append(labelText);
        //color applied result text
        SpannableString resultText = new SpannableString(result);
        resultText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.title_text)), 0, result.length(), 0);
        sb.append(resultText);
        return sb;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_my_day, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    @RequiresApi
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder parent, int position) {
        bindViewHolder((ViewHolder) parent, position);
    }

    @RequiresApi
    public void bindViewHolder(@NonNull ViewHolder holder, int position) {
        bindItem(holder);
    }
}
