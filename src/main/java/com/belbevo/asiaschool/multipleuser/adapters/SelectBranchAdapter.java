/*
 * Lists school branches as rows that show each branch's school name, and reports a tap on a name
 * to an ItemClickListener set through setItemClickListener. Each entry is a Domain whose
 * SchoolDetail supplies the name. onCreateViewHolder inflates the rows and resets the adapter's
 * context to the parent's context, and bindItem fills them. The ViewHolder applies the app font
 * using that context. The last row has its underline hidden.
 */
package com.belbevo.asiaschool.multipleuser.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.SchoolDetail;
import com.belbevo.asiaschool.domains.tables.Domain;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;

import java.util.List;

public class SelectBranchAdapter extends RecyclerView.Adapter {

    private List<Domain> branches;
    private Context context;
    private Listeners.ItemClickListener itemClickListener;

    public SelectBranchAdapter(Context context, List<Domain> branches) {
        this.branches = branches;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return branches.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Set before the ViewHolder is built, because its constructor casts this context to
        // Activity for the font.
        context = parent.getContext();
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_select_branch, parent, false);

        return new ViewHolder(view);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @SuppressLint("CheckResult")
    public void bindItem( @NonNull final ViewHolder holder, final int position) {

        Domain domain = branches.get(position);
        SchoolDetail schoolDetail = domain.getSchoolDetail();

        // When a Domain has no SchoolDetail, the text view is cleared during this bind.
        if (schoolDetail != null) {
            String schoolName = schoolDetail.getSchoolName();
            holder.tvSchoolName.setText(schoolName);
        } else {
            holder.tvSchoolName.setText("");
        }

        // The listener sits on the name text itself and passes holder.getAdapterPosition() with a null tag.
        holder.tvSchoolName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick( holder.getAdapterPosition(),null);
            }
        });

        // The underline is hidden only on the final row. Both branches set visibility, so a
        // recycled row is always reset.
        if (position == branches.size() - 1) {
            holder.view_underline.setVisibility(View.GONE);
        } else {
            holder.view_underline.setVisibility(View.VISIBLE);
        }

    }

    public void setItemClickListener(Listeners.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvSchoolName)
        TextView tvSchoolName;
        @BindView(R.id.view_underline)
        View view_underline;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Requires the context captured in onCreateViewHolder to be an Activity.
            AppUtil.applyAppFont2(tvSchoolName, (Activity) context);

        }
    }
}
