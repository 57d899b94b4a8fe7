/*
 * Shows the choices of one feedback question as radio buttons. Selection lives in each
 * ChoiceArray's selected flag, not in the views. A click sets that flag, sends the choice id to
 * FeedbackActivity.setAnswer, clears every other flag and redraws the whole list, so after a click
 * only the clicked choice is selected. The Context must be an ItemClickListener (cast in the
 * constructor), an Activity (cast for the font in bindHolder) and a FeedbackActivity (cast on
 * click).
 */
package com.belbevo.asiaschool.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.FeedbackActivity;
import com.belbevo.asiaschool.domains.tables.FeedbackDomain;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;

import java.util.List;

public class FeedbackRadioAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<FeedbackDomain.FeedbackDomains.FeedbackDomainData.ChoiceArray> choices;
    private final Listeners.ItemClickListener clickListener;
    private Boolean enabled;
    private String lockKey;

    public FeedbackRadioAdapter(Context context, List<FeedbackDomain.FeedbackDomains.FeedbackDomainData.ChoiceArray> choices,
                                Boolean enabled, String lockKey) {
        this.choices = choices;
        this.enabled = enabled;
        this.lockKey = lockKey;
        this.context = context;
        this.clickListener = (Listeners.ItemClickListener) context;
    }

    /**
     * Clears the selected flag of every choice except position. The views change only after the
     * following notifyDataSetChanged.
     */
    private void uncheckOthers(int position) {
        for (int i = 0; i < choices.size(); i++) {
            if (i != position) {
                FeedbackDomain.FeedbackDomains.FeedbackDomainData.ChoiceArray item = choices.get(i);
                item.setSelected(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return choices.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_feedback_radio, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        bindHolder(holder, i);
    }

    public void bindHolder(@NonNull final ViewHolder holder, int i) {
        final FeedbackDomain.FeedbackDomains.FeedbackDomainData.ChoiceArray choiceArray = choices.get(i);
        AppUtil.applyAppFont2(holder.radio_feedback, (Activity) context);
        assert context != null;
        String choice = choiceArray.getChoiceName();
        holder.radio_feedback.setText(String.valueOf(choice));
        Boolean isSelected = choiceArray.getSelected();

        // Buttons are locked only when enabled is false and lockKey is non-empty. A null or empty
        // lockKey leaves them clickable even when enabled is false. enabled must not be null,
        // since !enabled unboxes it.
        if (!enabled && lockKey != null && !lockKey.isEmpty()) {
            holder.radio_feedback.setEnabled(false);
        } else {
            holder.radio_feedback.setEnabled(true);
        }
        // A null selected flag counts as unchecked.
        holder.radio_feedback.setChecked(isSelected != null ? isSelected : false);

        holder.radio_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedbackDomain.FeedbackDomains.FeedbackDomainData.ChoiceArray choiceArray1 = choices.get(holder.getAdapterPosition());
                Boolean isSelected = choiceArray1.getSelected();
                // Clicking an already selected choice changes no flags and sends no answer, but
                // the list is still redrawn.
                if (isSelected == null || !isSelected) {
                    choices.get(holder.getAdapterPosition()).setSelected(true);
                    ((FeedbackActivity) context).setAnswer(String.valueOf(choices.get(holder.getAdapterPosition()).getChoiceId()));
                    uncheckOthers(holder.getAdapterPosition());
                }
                // Rebinds every row so each button's checked state matches the flags just changed.
                notifyDataSetChanged();
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.radio_feedback)
        RadioButton radio_feedback;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
