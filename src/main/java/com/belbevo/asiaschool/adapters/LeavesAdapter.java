/*
 * Shows leave requests in a RecyclerView and reports row taps through a
 * Listeners.ItemClickListener. onCreateViewHolder inflates adapter_myleaves and applies the app
 * font. onBindViewHolder fills the row from the entry at the holder's adapter position: the date
 * range, the reason, the updated date as a large day over the month, and a header color and status
 * icon picked by status. It then sets a header click listener that passes that position on.
 * setHeaderColor tints the header's own mutated background.
 */
package com.belbevo.asiaschool.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.tables.Leaves;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;

import java.util.List;

public class LeavesAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The list is kept by reference and must be non-null, since getItemCount reads its size
     * directly.
     */
    private List<Leaves.LeavesData> leaves;
    private Listeners.ItemClickListener itemClickListener;

    public LeavesAdapter(Context context, List<Leaves.LeavesData> leaves, Listeners.ItemClickListener itemClickListener) {
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.leaves = leaves;
    }

    /**
     * Ui Binding
     */
    private void bindLeave(ViewHolder holder) {

        Leaves.LeavesData leave = leaves.get(holder.getAdapterPosition());
        if (leave != null) {
            String updateddate = leave.getUpdatedDate();
            String reason = leave.getReason();
            String fromdate = leave.getFromDate();
            String todate = leave.getToDate();
            String status = leave.getStatus();

            StringBuilder toFromBuilder = new StringBuilder();
            // The "to" date is shown only when a "from" date exists. For from "01-03" and to
            // "05-03" the text is "01-03 - 05-03", with only a from date it is just that date, and
            // with no from date it is "N/A" even when a to date is set.
            if (fromdate != null && !TextUtils.isEmpty(fromdate)) {
                toFromBuilder.append(fromdate);
                if (todate != null && !TextUtils.isEmpty(todate)) {
                    toFromBuilder.append(" - ").append(todate);
                }
                holder.tvToFromDate.setText(toFromBuilder);
            } else
                holder.tvToFromDate.setText("N/A");

            // Only null becomes "N/A"; an empty reason is shown as empty text.
            holder.tvReason.setText(reason == null ? "N/A" : reason);

            if (updateddate != null && !TextUtils.isEmpty(updateddate)) {
                // The source pattern must match the stored date string. The output pattern puts
                // the two-digit day first and the month on the next line, so the span below over
                // characters 0 to 2 doubles the size of the day digits.
                String text = AppUtil.reformatDate(updateddate, "dd-MM-yyyy HH:mm", "dd\nMMM");
                SpannableString ss1 = new SpannableString(text);
                ss1.setSpan(new RelativeSizeSpan(2f), 0,2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvUpdateDate.setText(ss1);
            } else
                holder.tvUpdateDate.setText("N/A");

            // The icon and header color are reset before checking the status because rows are
            // reused. Without this, a row with an empty or unknown status would keep the previous
            // item's icon and color.
            holder.iv_status.setImageDrawable(null);
            setHeaderColor(holder.ll_header, R.color.light_gray);
            if (status != null && !TextUtils.isEmpty(status)) {

                Drawable drawable = null;
                if (status.equalsIgnoreCase("New")) {
                    setHeaderColor(holder.ll_header, R.color.colorleavenew);
                    drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.new_1, null);
                } else if (status.equalsIgnoreCase("Approved")) {
                    setHeaderColor(holder.ll_header, R.color.colorleaveapprove);
                    drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.approved , null);
                } else if (status.equalsIgnoreCase("Rejected")) {
                    setHeaderColor(holder.ll_header, R.color.colorleavereject);
                    drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.rejected_2 , null);
                } else if (status.equalsIgnoreCase("In Process")) {
                    setHeaderColor(holder.ll_header, R.color.light_gray);
                    drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.new_1, null);
                } else {
                    // For an unrecognized status the method returns early, so the row keeps the
                    // reset state from above: no icon and a light gray header.
                    return;
                }
                holder.iv_status.setImageDrawable(drawable);
            }

        }
    }

    /**
     * Click-Listeners
     * @param holder ViewHolder
     * @param v View
     */
    private void onItemClick(ViewHolder holder, View v) {
        // The listener gets the position at click time and a null second argument. With no
        // listener set, clicks are ignored.
        if (itemClickListener != null)
            itemClickListener.onItemClick(holder.getAdapterPosition(), null);
    }

    /**
     * Click events
     */
    @RequiresApi
    private void bindClickListener(ViewHolder holder) {
        // This replaces any listener left from the item the row showed before.
        holder.ll_header.setOnClickListener(v -> onItemClick(holder, v));
    }

    @Override
    public int getItemCount() {
        return leaves.size();
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies only the layout parameters; the RecyclerView attaches the row
        // itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_myleaves, parent, false);
        return new ViewHolder(v);
    }

    @RequiresApi
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder)holder, position);
    }

    /**
     * Set background color
     */
    public void setHeaderColor(View view, int colorId) {
        // The view's background must be a GradientDrawable or the cast throws. mutate keeps the
        // new color from spreading to other headers that share the same drawable resource.
        GradientDrawable bgShape = (GradientDrawable)view.getBackground().mutate();
        // API 23 and later use the theme-aware getColor with a null theme; older versions use the
        // single-argument form.
        bgShape.setColor(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? context.getResources().getColor(colorId, null)
                : context.getResources().getColor(colorId));
    }

    @RequiresApi
    public void bindViewHolder(@NonNull ViewHolder holder, int position) {
        // The row is filled before the click listener is attached; neither step depends on the
        // other.
        bindLeave(holder);
        bindClickListener(holder);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private View rootView;

        ViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            // The fields are null until this bind, so it must come before the font calls. The
            // context must be an Activity for the cast to work.
            ButterKnife.bind(this, rootView);
            AppUtil.applyAppFont(tvUpdateDate, (Activity)context);
            AppUtil.applyAppFont(tvReason, (Activity)context);
            AppUtil.applyAppFont(tvToFromDate, (Activity)context);
        }

        @BindView(R.id.ll_header)
        LinearLayout ll_header;

        @BindView(R.id.tvUpdateDate)
        TextView tvUpdateDate;

        @BindView(R.id.tvReason)
        TextView tvReason;

        @BindView(R.id.tvToFromDate)
        TextView tvToFromDate;

        @BindView(R.id.iv_status)
        ImageView iv_status;
    }
}
