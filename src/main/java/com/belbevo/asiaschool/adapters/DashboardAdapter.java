/*
 * Shows dashboard tiles in a RecyclerView as a grid or a list, each with an icon glyph, a name and
 * an optional unread badge. layoutMode picks both the row layout and the view type, and
 * setLayoutMode switches it and rebinds every row. A tap goes to the fragment's
 * openDashboardScreen when a fragment was given, and to an ItemClickListener when the two-argument
 * constructor took one from the context. Badge counts are read from PreferenceService on every
 * bind, so storing new counts there and notifying the adapter updates them.
 */
package com.belbevo.asiaschool.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.tables.DashboardItem;
import com.belbevo.asiaschool.oldapp.fragments.OldDashboardFragment;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.PreferenceService;

import java.util.List;

public class DashboardAdapter extends RecyclerView.Adapter<DashboardAdapter.ViewHolder> {
    private List<DashboardItem> items;
    private Fragment fragment;
    private Context context;
    private int layoutMode;
    private Listeners.ItemClickListener listener;

    /**
     * These hold the latest counts read by updateBadge and are overwritten on every bind.
     */
    private int circularBadgeCount = 0;
    private int newsBadgeCount = 0;
    private int communicationBadgeCount = 0;


    /**
     * Hides the badge first, so a recycled tile never keeps an old count. It then shows the count
     * of the first group whose app ids match this tile's, ignoring case, if that count is not
     * zero. For example, a school news tile with a stored news count of 3 shows "3", and with a
     * count of 0 it stays hidden.
     */
    private void updateBadge(ViewHolder holder) {
        DashboardItem dashboardItem = items.get(holder.getAdapterPosition());
        String appId = dashboardItem.getAppId();
        holder.badgeCount.setVisibility(View.GONE);


        circularBadgeCount = PreferenceService.getInstance().getInt("badgesCount_Circular");
        newsBadgeCount = PreferenceService.getInstance().getInt("badgesCount_News");
        communicationBadgeCount = PreferenceService.getInstance().getInt("badgesCount_Communication");

        if ((appId.equalsIgnoreCase(context.getString(R.string.app_id_circulars)) || appId.equalsIgnoreCase(context.getString(R.string.app_id_teacher_circulars))
                || appId.equalsIgnoreCase(context.getString(R.string.app_id_admin_circular))) && circularBadgeCount != 0) {
            holder.badgeCount.setVisibility(View.VISIBLE);
            holder.badgeCount.setText(String.valueOf(circularBadgeCount));
        } else if ((appId.equalsIgnoreCase(context.getString(R.string.app_id_admin_news))
                || appId.equalsIgnoreCase(context.getString(R.string.app_id_teacher_news))
                || appId.equalsIgnoreCase(context.getString(R.string.app_id_school_news))) && newsBadgeCount != 0) {
            holder.badgeCount.setVisibility(View.VISIBLE);
            holder.badgeCount.setText(String.valueOf(newsBadgeCount));
        } else if ((appId.equalsIgnoreCase(context.getString(R.string.app_name_communicate))
                || appId.equalsIgnoreCase(context.getString(R.string.app_id_teacher_communicate)) ||
                appId.equalsIgnoreCase(context.getString(R.string.app_id_communication))) && communicationBadgeCount != 0) {
            holder.badgeCount.setVisibility(View.VISIBLE);
            holder.badgeCount.setText(String.valueOf(communicationBadgeCount));
        }
    }


    public DashboardAdapter(Fragment fragment, List<DashboardItem> items, Context context) {
        this.fragment = fragment;
        this.items = items;
        this.context = context;
    }

    public DashboardAdapter(List<DashboardItem> items, Context context) {
        this.fragment = fragment;
        this.items = items;
        this.context = context;
        // Casts the context to ItemClickListener, so this constructor throws ClassCastException if
        // the context does not implement it.
        listener = (Listeners.ItemClickListener) context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // The parent's context is used only for inflating. The context field set by the
        // constructor stays in use for resources and typefaces.
        Context context = parent.getContext();
        View v;
        // Mode 0 means grid and any other value means list. getItemViewType makes the same split,
        // so RecyclerView does not reuse a grid holder for a list row.
        if (layoutMode == 0) {
            v = LayoutInflater.from(context).inflate(R.layout.adapter_dashboard_grid, parent, false);
        } else {
            v = LayoutInflater.from(context).inflate(R.layout.adapter_dashboard_list, parent, false);
        }
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DashboardItem item = items.get(holder.getAdapterPosition());
        holder.title.setText(item.getApplicationName());
        holder.icon.setText(item.getIconCode());
        Typeface typeface = item.getIconTypeface();
        holder.icon.setTypeface(typeface);
        // The icon's background must be a LayerDrawable holding a GradientDrawable layer with id
        // gradientDrawble, or these casts fail. That layer is set to white on every bind.
        GradientDrawable tvGradient = (GradientDrawable) ((LayerDrawable) holder.icon.getBackground()).findDrawableByLayerId(R.id.gradientDrawble);
        int color = ResourcesCompat.getColor(context.getResources(), android.R.color.white, null);
        tvGradient.setColor(color);
        updateBadge(holder);
        // A new click listener is made on each bind and captures this item, so a tap reports the
        // item bound last. When both a fragment and a listener are set, a single tap notifies
        // both.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fragment != null) {
                    ((OldDashboardFragment) fragment).openDashboardScreen(item.getAppId(), item.getApplicationName());
                }
                if (listener != null) {
                    listener.onItemClick(item.getAppId(), item);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        if (layoutMode == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    public void setLayoutMode(int layoutMode) {
        this.layoutMode = layoutMode;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.badgeCount)
        TextView icon, title, badgeCount;

        private View rootView;
        ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
            // Casts the adapter's context to Activity to get the app typeface for the title.
            Typeface typeface = AppUtil.getAppTypeface((Activity) context);
            title.setTypeface(typeface);
        }
    }
}
