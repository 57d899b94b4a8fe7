/*
 * Shows a list of domains as rows of a logo and a school name, and reports logo taps through
 * CallbackInterface. RecyclerView creates rows through onCreateViewHolder and fills them in
 * onBindViewHolder. That method takes the school name from the domain at the holder's adapter
 * position, always shows the same logo drawable, and installs a click listener that forwards the
 * tapped row's position to the callback.
 */
package com.belbevo.asiaschool.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.tables.Domain;

import java.util.List;

public class JaipuriaAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Domain> domains = null;
    /**
     * The callback is called without a null check, so a null callback makes a logo tap throw.
     */
    private CallbackInterface callback;

    public interface CallbackInterface {
        /**
         * Callback invoked when clicked
         * @param index - the item that was clicked
         */
        void onItemSelected(int index);
    }


    public JaipuriaAdapter(Context context, List<Domain> list, CallbackInterface cb) {
        this.context = context;
        this.domains = list;
        this.callback = cb;
    }

    private void onLogoClicked(ViewHolder holder, View v) {

        // The position is read at click time, so it reflects any moves since binding. During a
        // removal or layout change it can be RecyclerView.NO_POSITION, which is -1.
        callback.onItemSelected(holder.getAdapterPosition());
    }

    @Override
    public int getItemCount() {
        return domains.size();
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.jaipuria_rowlayout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder)holder, position);
    }

    public void bindViewHolder(@NonNull ViewHolder holder, int position) {

        // The domain, its school detail and the name must all be non-null, or this chain throws.
        String schoolName = domains.get(holder.getAdapterPosition()).getSchoolDetail().getSchoolName();

        // When the name has a comma, only the part after the first comma is shown
        if (schoolName.contains(",")) {
            // With a limit of -1, trailing empty parts are kept. For "Public School, Lucknow" the
            // text shown is " Lucknow" with its leading space, and for "Name," it is an empty
            // string. Any parts after a second comma are dropped.
            String[] split = schoolName.split(",", -1);
            holder.tv_schoolName.setText(split[1]);
        } else
            holder.tv_schoolName.setText(schoolName);
        holder.iv_school.setImageResource(R.drawable.jaipuria_logo);

        // A new listener is set on every bind, replacing the one from the row's previous item.
        holder.iv_school.setOnClickListener(view -> {
            onLogoClicked(holder, view);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.iv_school)
        ImageView iv_school;

        @BindView(R.id.tv_schoolName)
        TextView tv_schoolName;
    }
}
