/*
 * Shows a list of birthdays in a RecyclerView, one row per Birthday with a name, a day-month text
 * and a profile picture. onCreateViewHolder inflates the row layout and records the parent's
 * context. onBindViewHolder later uses that context for Glide, for resources and for the font
 * helpers, which cast it to Activity. Rows read from the list passed to the constructor, which is
 * held by reference, so changes to it show once the adapter is notified.
 */
package com.belbevo.asiaschool.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.Birthday;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.ArrayList;

public class CustomBirthdayDetailsAdapter extends RecyclerView.Adapter<CustomBirthdayDetailsAdapter.ViewHolder> {
    private ArrayList<Birthday> birthdays;
    private Context context;

    public CustomBirthdayDetailsAdapter(Context context, ArrayList<Birthday> birthdays) {
        this.birthdays = birthdays;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the constructor's list, which therefore must not be
        // null.
        return birthdays.size();
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // Replaces the constructor's context with the parent's, so binding uses the context of the
        // RecyclerView that hosts the rows.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.birthday_custom_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Reads by the holder's adapter position rather than the position argument. A null entry
        // skips the whole block, so a recycled row keeps what it showed from its last bind.
        Birthday birthday = birthdays.get(holder.getAdapterPosition());
        if (birthday != null) {
            String name = birthday.getName();
            String day = birthday.getDay();
            String month = birthday.getMonth();

            String profilePath = birthday.getProfilePath();
            String profileUrl = birthday.getProfileUrl();

            // With day "5" and month "Mar" this gives "5-Mar". Only day is checked below, so month
            // is shown as it comes.
            String text = day + "-" + month;
            if (name != null && !name.isEmpty()) {
                holder.tv_nameValue.setText(name);
            } else {
                holder.tv_nameValue.setText(R.string.n_a);
            }

            // A null or empty day hides the whole class layout and puts the n_a text in the date
            // view. A recycled row is shown again when a later item has a day.
            if (day != null && !day.isEmpty()) {
                holder.tv_classFieldBday.setText(text);
                holder.ll_classLayout.setVisibility(View.VISIBLE);
            } else {
                holder.tv_classFieldBday.setText(R.string.n_a);
                holder.ll_classLayout.setVisibility(View.GONE);
            }

            // A local path wins over a URL, and both show the blank_user drawable while loading.
            // With neither, any pending Glide request on the view is cleared before the static
            // picture is set, so a recycled row does not later receive an earlier row's image.
            RequestBuilder<Drawable> load;
            if (profilePath != null) {
                RequestOptions requestOptions =
                        new RequestOptions();
                requestOptions.placeholder(
                        ResourcesCompat.getDrawable(context.getResources(),
                                R.drawable.blank_user, null));
                load = Glide.with(context)
                        .setDefaultRequestOptions(requestOptions)
                        .load(profilePath);
                load.into(holder.iv_imgVw);
            } else if (profileUrl != null) {
                RequestOptions requestOptions =
                        new RequestOptions();
                requestOptions.placeholder(
                        ResourcesCompat.getDrawable(context.getResources(),
                                R.drawable.blank_user, null));
                load = Glide.with(context)
                        .setDefaultRequestOptions(requestOptions)
                        .load(profileUrl);
                load.into(holder.iv_imgVw);
            } else {
                Glide.with(context).clear(holder.iv_imgVw);
                holder.iv_imgVw.setImageResource(R.drawable.blank_user);
            }
            // These casts need the context captured in onCreateViewHolder to be an Activity, or
            // they throw ClassCastException.
            AppUtil.applyAppFont(holder.tv_nameValue, (Activity) context);
            AppUtil.applyAppFont(holder.tv_classFieldBday, (Activity) context);
            AppUtil.applyAppTypeface(holder.tv_classt, (Activity) context);
            AppUtil.applyAppTypeface(holder.tv_name, (Activity) context);
        }
    }

    /**
     * ButterKnife.bind fills these fields in the constructor through the matching binding class,
     * so they must stay non-private.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_imgVw)
        ImageView iv_imgVw;
        @BindView(R.id.tv_name)
        TextView tv_nameValue, tv_classFieldBday, tv_classt, tv_name;
        @BindView(R.id.ll_classLayout)
        LinearLayout ll_classLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
