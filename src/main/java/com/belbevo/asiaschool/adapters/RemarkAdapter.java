/*
 * Lists student remarks as cards and opens a dialog with the full remark when a card's read-more
 * text is tapped. onCreateViewHolder inflates the card through inflateViewHolder, which also
 * replaces the stored context with the RecyclerView's own. onBindViewHolder fills the card through
 * bindViewHolder and wires the tap to onReadMoreClicked, which builds the dialog in
 * showReadMoreDialog. The card background follows the remark type, and the context must be an
 * Activity, since both the holder and the dialog cast it to apply fonts.
 */
package com.belbevo.asiaschool.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.tables.Remark;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.List;

/**
 * <h1>RemarkAdapter</h1>
 * RemarkAdapter displays student remark.
 */
public class RemarkAdapter extends RecyclerView.Adapter {

    private List<Remark.RemarkData> remarks;

    private Context context;

    public RemarkAdapter(Context context, List<Remark.RemarkData> remarks) {
        this.remarks = remarks;
        this.context = context;
    }

    /**
     * The tapped view is not used; the dialog is simply closed.
     */
    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private void showReadMoreDialog(Remark.RemarkData remarkData, ViewHolder holder) {
        assert context != null;
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        assert context != null;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        assert inflater != null;
        View view = inflater.inflate(R.layout.dialog_remark_readmore, null);
        // The content fills the window's width and wraps its height.
        dialog.setContentView(view, lp);

        // Views are found through the dialog, which works only after the setContentView call
        // above. The view with id tv_cancel serves as the close button.
        TextView tv_remarkAdd = dialog.findViewById(R.id.tv_cancel);
        TextView tv_heading = dialog.findViewById(R.id.tv_heading);
        TextView tv_date = dialog.findViewById(R.id.tv_dateText);
        TextView tv_remarkBy = dialog.findViewById(R.id.tv_remarkByDialog);
        TextView tv_category = dialog.findViewById(R.id.tv_categoryValue);
        TextView tv_desc = dialog.findViewById(R.id.tv_remarkDesc);

        AppUtil.applyAppTypeface(tv_heading, (Activity) context);
        AppUtil.applyAppTypeface(tv_date, (Activity) context);
        AppUtil.applyAppTypeface(tv_remarkBy, (Activity) context);
        AppUtil.applyAppFont(tv_category, (Activity) context);
        AppUtil.applyAppFont(tv_desc, (Activity) context);
        // Lets a long description scroll inside its TextView.
        tv_desc.setMovementMethod(new ScrollingMovementMethod());

        // With null data the dialog still opens, showing the layout's own texts.
        if (remarkData != null) {
            String remarkTypeName = remarkData.getRemarkType();
            String remarkDate = remarkData.getRemarksDate();
            String category = remarkData.getCategory();
            String remarkBy = remarkData.getCreatedBy();
            String remarkDesc = remarkData.getRemarks();

            tv_heading.setText(remarkTypeName);
            // The date is passed to AppUtil.reformatDate with dd-MM-yyyy as the input pattern and
            // dd MMMM yyyy as the output pattern.
            tv_date.setText(AppUtil.reformatDate(remarkDate, "dd-MM-yyyy", "dd MMMM yyyy"));
            tv_category.setText(category);
            tv_remarkBy.setText("Remark By: " + remarkBy);
            tv_desc.setText(remarkDesc);
        }

        tv_remarkAdd.setOnClickListener(v -> dismissDialog(dialog, v));

        dialog.show();
    }

    private void onReadMoreClicked(Remark.RemarkData remark, ViewHolder holder, View view) {
        showReadMoreDialog(remark, holder);
    }

    @Override
    public int getItemCount() {
        return remarks.size();
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // This must be set before the holder is created, because the holder's constructor casts
        // this context to Activity. It also replaces whatever context the adapter's constructor
        // received.
        this.context = viewGroup.getContext();
        View convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_remark, viewGroup, false);
        ButterKnife.bind(this, convertView);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindViewHolder((ViewHolder) viewHolder, i);
    }

    public void bindViewHolder(@NonNull ViewHolder holder, int pos) {
        Remark.RemarkData remark = remarks.get(holder.getAdapterPosition());
        String rm_date = remark.getRemarksDate();
        String rm_by = remark.getCreatedBy();
        String rm_status = remark.getRemarks();
        String rm_comment = remark.getCategory();
        String rm_type = remark.getRemarkType();
        String rm_date_formatted = "";
        // A null or empty date leaves the date text blank instead of calling the formatter.
        if (rm_date != null && rm_date.length() > 0)
            rm_date_formatted = AppUtil.reformatDate(rm_date, "dd-MM-yyyy", "dd MMMM yyyy");
        holder.tv_date_remark.setText(rm_date_formatted);
        // The category fills the "on" part: author A and category C give "Remark By: A on C".
        holder.tv_remarkBy.setText("Remark By: " + rm_by + " on " + rm_comment);
        holder.tv_remarkStatus.setText("Remark: " + rm_status);

        // The type is matched against the positive string resource, ignoring case. A match gives
        // the green card, and any other non-empty type gives the red one.
        if (rm_type != null && !rm_type.isEmpty()) {
            if (rm_type.equalsIgnoreCase(context.getString(R.string.positive))) {
                holder.cl_remark.setBackgroundResource(R.drawable.bg_remark_green);
            } else {
                holder.cl_remark.setBackgroundResource(R.drawable.bg_remark_red);
            }
        } else {
            // Restores the background captured when the holder was created, since a recycled card
            // may still show the green or red of an earlier remark.
            holder.cl_remark.setBackground(holder.defaultBackground);
        }

        // The listener is replaced on every bind and captures this remark, so a recycled card
        // opens the remark it currently shows.
        holder.tv_readMoreRemark.setOnClickListener(v -> onReadMoreClicked(remark, holder, v));
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    /**
     * Class {@link ViewHolder} extends {@link RecyclerView.ViewHolder}.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cl_remark) ConstraintLayout cl_remark;
        @BindView(R.id.tv_date_remark) TextView tv_date_remark;
        @BindView(R.id.tv_remarkBy) TextView tv_remarkBy;
        @BindView(R.id.tv_remarkStatus) TextView tv_remarkStatus;
        @BindView(R.id.tv_readMoreRemark) TextView tv_readMoreRemark;
        Drawable defaultBackground;

        ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            // Captured right after binding and before any bind changes the background, so it keeps
            // the layout's original drawable.
            defaultBackground = cl_remark.getBackground();

            AppUtil.applyAppFont(tv_date_remark, (Activity) context);
            AppUtil.applyAppFont(tv_remarkBy, (Activity) context);
            AppUtil.applyAppFont(tv_remarkStatus, (Activity) context);
            AppUtil.applyAppTypeface(tv_readMoreRemark, (Activity) context);
        }
    }
}
