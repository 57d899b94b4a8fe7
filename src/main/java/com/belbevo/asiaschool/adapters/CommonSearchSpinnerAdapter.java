/*
 * Shows a selectable list for a search-spinner screen, where one adapter serves several screens:
 * the type string passed in picks which model class each entry is cast to and how its row text is
 * built. onCreateViewHolder inflates a row with a label and a checkbox, and bindItem fills them
 * from the item's name, an enrollment or designation line and its selected flag. Checkbox taps are
 * not applied to the items here. They are passed as the row's position to the context, which must
 * implement Listeners.CommonListener.
 */
package com.belbevo.asiaschool.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.UploadImageGalleryActivity;
import com.belbevo.asiaschool.domains.StaffInfoBean;
import com.belbevo.asiaschool.domains.StudentDataResponse;
import com.belbevo.asiaschool.domains.tables.ClassesData;
import com.belbevo.asiaschool.domains.tables.TeacherList;
import com.belbevo.asiaschool.fragments.RemarkCreateFragment;
import com.belbevo.asiaschool.fragments.SavedSmsFragment;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;

import java.util.ArrayList;

public class CommonSearchSpinnerAdapter extends RecyclerView.Adapter {


    private Context context;
    /**
     * Entries are untyped, so each must be of the class the current type expects, or the cast in
     * bindItem throws ClassCastException.
     */
    private ArrayList<Object> items;
    /**
     * Matched case-insensitively against screen class simple names or fixed keys. A value that
     * matches none of them leaves every row as "N/A" and unchecked.
     */
    private String type;
    private Listeners.CommonListener listener;
    private final String currentUserKey;

    public CommonSearchSpinnerAdapter(Context c, ArrayList<Object> items, String type) {
        this.context = c;
        this.items = items;
        this.type = type;
        // The context must implement Listeners.CommonListener, or construction fails with
        // ClassCastException.
        this.listener = (Listeners.CommonListener) c;
        this.currentUserKey = AppUtil.getUserType();

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the parent's context, which the ViewHolder then
        // casts to Activity to apply its font.
        this.context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_common_search_spinner, parent, false);
        ButterKnife.bind(this, view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem(((ViewHolder) holder), position);
    }

    /**
     * Starts from a literal "N/A" and an unchecked state. The first branch whose key equals type,
     * ignoring case, overwrites both, reading the item at the holder's adapter position.
     */
    public void bindItem(@NonNull ViewHolder holder, int position) {
        String name = "N/A";
        boolean isSelected = false;

        // For a name "Student A" and enrollment "E12", the label becomes two lines, "Student A"
        // and "Enroll No: E12". An empty name uses the n_a string, and an empty enrollment adds no
        // second line.
        if (type.equalsIgnoreCase(RemarkCreateFragment.class.getSimpleName())) {
            StudentDataResponse.StudentData item = ((StudentDataResponse.StudentData) items.get(holder.getAdapterPosition()));
            if (item != null) {
                name = TextUtils.isEmpty(item.getName()) ? context.getResources().getString(R.string.n_a) : item.getName();
                String enroll = item.getEnrollmentNo();
                if (enroll != null && enroll.length() > 0) {
                    name += "\nEnroll No: " + enroll;
                }
                isSelected = item.isSelected();
            }
        }
        else if (type.equalsIgnoreCase("COMMUNICATION_TEACHER")) {
            // Teacher and staff rows add a Designation line instead, and they use the name exactly
            // as returned, without the n_a fallback.
            TeacherList item = (TeacherList) items.get(holder.getAdapterPosition());
            if (item != null) {
                name = item.getName();
                isSelected = item.isSelected();
                String designation = item.getDesignation();
                if (designation != null && designation.length() > 0) {
                    name += "\nDesignation: " + designation + "";
                }
            }
        } else if (type.equalsIgnoreCase("COMMUNICATION_STUDENT")) {
            StudentDataResponse.StudentData item = ((StudentDataResponse.StudentData) items.get(holder.getAdapterPosition()));
            if (item != null) {
                name = TextUtils.isEmpty(item.getName()) ? context.getResources().getString(R.string.n_a) : item.getName();
                isSelected = item.isSelected();
                String enroll = item.getEnrollmentNo();
                if (enroll != null && enroll.length() > 0) {
                    name += "\nEnroll No: " + enroll;
                }
                if (name == null || TextUtils.isEmpty(name)) {
                    name = context.getResources().getString(R.string.n_a);
                }
            }

        } else if (type.equalsIgnoreCase(UploadImageGalleryActivity.class.getSimpleName())) {
            StudentDataResponse.StudentData item = ((StudentDataResponse.StudentData) items.get(holder.getAdapterPosition()));
            if (item != null) {
                name = TextUtils.isEmpty(item.getName()) ? context.getResources().getString(R.string.n_a) : item.getName();
                isSelected = item.isSelected();
                String enroll = item.getEnrollmentNo();
                if (enroll != null && enroll.length() > 0) {
                    name += "\nEnroll No: " + enroll;
                }
                if (name == null || TextUtils.isEmpty(name)) {
                    name = context.getResources().getString(R.string.n_a);
                }
            }

        } else if (type.equalsIgnoreCase(SavedSmsFragment.class.getSimpleName())) {
            StaffInfoBean.StaffInfoBeanData item = ((StaffInfoBean.StaffInfoBeanData) items.get(holder.getAdapterPosition()));
            if (item != null) {
                name = item.getName();
                isSelected = item.isSelected();
                String designation = item.getDesignation();
                if (designation != null && designation.length() > 0) {
                    name += "\nDesignation: " + designation + "";
                }
            }
        }
        else if (type.equalsIgnoreCase("LOGTAG_CLASS_SECTIONS")) {
            // Class and section rows show only the name, and fall back to n_a when it is null or
            // empty.
            ClassesData item = (ClassesData)  items.get(holder.getAdapterPosition());
            if (item != null) {
                name = item.getName();
                isSelected = item.isSelected();
                if (name == null || TextUtils.isEmpty(name)) {
                    name = context.getResources().getString(R.string.n_a);
                }
            }

        }
        else if (type.equalsIgnoreCase("LOGTAG_STUDENT")) {
            // Unlike the other student branches, this one applies the n_a fallback before it
            // appends the enrollment line.
            StudentDataResponse.StudentData item = ((StudentDataResponse.StudentData) items.get(holder.getAdapterPosition()));
            if (item != null) {
                String enroll = item.getEnrollmentNo();
                name = item.getName();
                isSelected = item.isSelected();

                if (name == null || TextUtils.isEmpty(name)) {
                    name = context.getResources().getString(R.string.n_a);
                }
                if (enroll != null && enroll.length() > 0) {
                    name += "\nEnroll No: " + enroll;
                }
            }

        }


        // Setting the text and the checked state on every bind overwrites whatever a recycled row
        // showed. setOnClickListener replaces the previous row's handler.
        holder.tvText.setText(name);
        holder.checkBox.setChecked(isSelected);
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind, so it matches the
                // item's current index. The adapter never flips isSelected itself.
                listener.onCommonAction(holder.getAdapterPosition(), "For_item_click");
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    /**
     * Holds the label and checkbox for one row. ButterKnife fills the fields from the row view in
     * the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvText)
        TextView tvText;
        @BindView(R.id.checkBox)
        CheckBox checkBox;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Casts the adapter's context to Activity, so the adapter must be driven with an
            // Activity context.
            AppUtil.applyAppFont2(tvText, (Activity) context);
        }
    }
}
