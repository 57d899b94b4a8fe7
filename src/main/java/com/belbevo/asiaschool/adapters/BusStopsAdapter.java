/*
 * Lists bus stops as rows showing the stop name beside a coloured badge that holds the name's
 * first character. inflateViewHolder builds each row, whose holder sets fonts, and bindBusStop
 * fills it, passing the name to updateFirstText. That method sets the badge letter and picks a
 * colour from the row's adapter position. The context field is replaced by the parent's context on
 * inflation and is cast to Activity for fonts.
 */
package com.belbevo.asiaschool.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.BusStopData;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.List;

public class BusStopsAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference; a null list makes getItemCount throw.
     */
    private List<BusStopData.BusStopDataDetails> busStops;
    private Context context;

    public BusStopsAdapter(Context context, List<BusStopData.BusStopDataDetails> busStops) {
        this.busStops = busStops;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return busStops.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    @Override
    @SuppressLint("CheckResult")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindBusStop(((ViewHolder) viewHolder), i);
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Set before the holder is built because the ViewHolder constructor casts this field to
        // Activity.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_bus_stops,
            parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     *  Bind data ViewHolder items
     */
    @SuppressLint("CheckResult")
    public void bindBusStop(@NonNull ViewHolder holder, int position) {
        // Uses the position argument, while the badge colour reads the holder's adapter position.
        final BusStopData.BusStopDataDetails busStop = busStops.get(position);
        AppUtil.applyAppFont(holder.tv_firstText, (Activity) context);
        AppUtil.applyAppFont(holder.tv_busStopName, (Activity) context);
        // A null stop or a null name leaves the recycled row's earlier name and badge in place.
        if (busStop != null) {
            String busStopName = busStop.getBusStopName();
            if (busStopName != null) {
                holder.tv_busStopName.setText(busStopName);
                updateFirstText(holder, busStopName);
            }
        }
    }

    private void updateFirstText(ViewHolder holder, String name) {
        // Shown on every bind, whatever state the layout or a recycled row left it in.
        holder.tv_firstText.setVisibility(View.VISIBLE);

        // First character only, e.g. "Central Gate" gives "C"; an empty name gives an empty badge.
        holder.tv_firstText.setText( name == null || TextUtils.isEmpty(name) ? "" : name.substring(0, 1));

        // mutate gives this row its own drawable state, so recolouring it does not change the
        // badge of other rows that share the background; the cast requires the badge background to
        // be a GradientDrawable.
        GradientDrawable drawable = (GradientDrawable) holder.tv_firstText
            .getBackground().mutate();
        // The colour resource comes from AppUtil.getMessageColorRes keyed by adapter position, so
        // the colour depends on where the row sits, not on the stop.
        drawable.setColor(ResourcesCompat.getColor(context.getResources(),
            AppUtil.getMessageColorRes(holder.getAdapterPosition()), null));
        holder.tv_firstText.setBackground(drawable);

        holder.tv_firstText.setText(name ==null || name.length() <= 0 ? "" : name.substring(0, 1));
    }

    /*
     *  ViewHolder items
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(value = R.id.tv_busStopName)
        TextView tv_busStopName;

        @BindView(value = R.id.ll_text)
        LinearLayout ll_text;

        @BindView(value = R.id.tv_firstText)
        TextView tv_firstText;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding comes first, since the typefaces below use the bound fields and the context
            // that inflateViewHolder has just set.
            ButterKnife.bind(this, itemView);
            Typeface robotoBold = AppUtil.getPoppinsBoldTypeface((Activity) context);
            Typeface robotoMedium = AppUtil.loadPoppinsMediumTypeface((Activity) context);
            tv_busStopName.setTypeface(robotoMedium);
            tv_firstText.setTypeface(robotoBold);
        }
    }
}
