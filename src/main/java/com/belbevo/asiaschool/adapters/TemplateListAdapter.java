/*
 * Lists fee templates as rows, each with a name and a check icon that the user taps to select it.
 * Selection is kept in each TemplateFeeData's selected flag. bindHolder draws the icon from that
 * flag. The click handler tells the listener, flips the tapped entry, then calls
 * deselectAllExcept, which clears every other entry and redraws the whole list. A tap therefore
 * leaves at most one template selected.
 */
package com.belbevo.asiaschool.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.TemplateFeeModel;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;

import java.util.List;

public class TemplateListAdapter extends RecyclerView.Adapter<TemplateListAdapter.ViewHolder> {

    private List<TemplateFeeModel.TemplateFeeData> templates;
    private Context context;
    private Listeners.ItemClickListener itemClickListener;

    /**
     * The item click listener may be null; the click handler checks for null before calling it.
     */
    public TemplateListAdapter(Context context, List<TemplateFeeModel.TemplateFeeData> templates,
                               Listeners.ItemClickListener itemClickListener) {
        this.templates = templates;
        this.context = context;
        this.itemClickListener = itemClickListener;
    }


    @Override
    public int getItemCount() {
        return templates.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View rootView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_template_list, viewGroup, false);
        return new ViewHolder(rootView);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivSelectTemplate)
        ImageView ivSelectTemplate;
        @BindView(R.id.tvTemplate)
        TextView tvTemplate;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);

            // Loads the typeface once for each holder created, not on every bind.
            Typeface tf = AppUtil.loadPoppinsRegularTypeface(context);
            tvTemplate.setTypeface(tf);

        }
    }

    @SuppressLint("CheckResult")
    @RequiresApi
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @SuppressLint("CheckResult")
    @RequiresApi
    public void bindHolder(@NonNull ViewHolder holder, int position) {

        // The entry is read by the holder's adapter position. A null entry skips the name and icon
        // but still installs the click handler below.
        TemplateFeeModel.TemplateFeeData templateFeeData = templates.get(holder.getAdapterPosition());

        if (templateFeeData != null) {
            String templateName = templateFeeData.getName();
            boolean isSelected = templateFeeData.isSelected();

            // Null or empty names show the literal "N/A".
            if (templateName == null || TextUtils.isEmpty(templateName)) {
                holder.tvTemplate.setText("N/A");
            } else
                holder.tvTemplate.setText(templateName);

            if (isSelected) {
                holder.ivSelectTemplate.setImageResource(R.drawable.checked_fee);
            } else
                holder.ivSelectTemplate.setImageResource(R.drawable.uncheck_fee);
        }

        // Each bind installs a new listener, replacing the one on a recycled icon. It captures the
        // holder rather than the bound position, so it reads the position again at tap time.
        holder.ivSelectTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int position = holder.getAdapterPosition();
                // RecyclerView reports NO_POSITION for a holder whose item has been removed or is
                // awaiting layout, so such a tap is ignored.
                if (position == RecyclerView.NO_POSITION) return;

                // The listener receives the position and null before the flag flips, so it
                // observes the previous selection state.
                if (itemClickListener != null) itemClickListener.onItemClick(position, null);
                boolean isSelectedStatus = templates.get(position).isSelected();
                // Flags [true, false, false] with a tap on index 1 become [true, true, false]
                // here, then [false, true, false] after deselectAllExcept. Tapping a checked entry
                // unchecks it and leaves none selected.
                templates.get(position).setSelected(isSelectedStatus ? false : true);

                deselectAllExcept(position);

            }
        });


    }

    private void deselectAllExcept(int activePosition) {
        for (int index = 0; index < templates.size(); index++) {
            if (index != activePosition) templates.get(index).setSelected(false);
        }
        // Rebinds every visible row so that each icon is redrawn from the updated flags.
        notifyDataSetChanged();
    }
}
