/*
 * Shows a list of CommonModel entries as fee rows in a RecyclerView. onCreateViewHolder inflates
 * the row layout, and the ViewHolder sets its two fonts once. onBindViewHolder casts the holder
 * and passes it through bindHolder to bindFeeComponent. That method fills the label, amount text,
 * text colour, icon and background from the model at that position. The model's fields are used in
 * other roles: count holds an icon drawable id, type holds a background drawable id, and value
 * holds a colour string.
 */
package com.belbevo.asiaschool.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.CommonModel;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.List;

public class FeeComponentAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<CommonModel> models;

    public FeeComponentAdapter(Context context, List<CommonModel> models) {
        this.context = context;
        this.models = models;
    }

    /**
     * A null entry leaves the recycled row showing whatever it held before. A null label or
     * sub-label is shown as empty text.
     */
    private void bindFeeComponent(ViewHolder holder, int position) {
        CommonModel commonModel = models.get(position);
        if (commonModel != null) {
            String type = commonModel.getLabel();
            String modeOfPayment = commonModel.getSubLabel();
            int defaultImageDrawable = commonModel.getCount();
            int resourceType = commonModel.getType();
            String colorCode = commonModel.getValue();


            holder.tvAmount.setText(modeOfPayment == null ? "" : modeOfPayment);
            // value must be text that Color.parseColor accepts, such as "#1E88E5". Null or
            // malformed text throws here.
            holder.tvAmount.setTextColor(Color.parseColor(colorCode));

            holder.tvFeeType.setText(type == null ? "" : type);

            // count and type must be drawable resource ids. ResourcesCompat.getDrawable throws
            // Resources.NotFoundException for an id that does not exist.
            Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), defaultImageDrawable, null);
            holder.iv_image.setImageDrawable(drawable);
            Drawable bg = ResourcesCompat.getDrawable(context.getResources(), resourceType, null);
            holder.cl_fee_details.setBackground(bg);

        }

    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_fee_component, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        bindHolder(holder, i);
    }

    public void bindHolder(@NonNull final ViewHolder holder, int i) {
        bindFeeComponent(holder, i);
    }

    /**
     * A non-static inner class, so its constructor can read the adapter's context to load fonts.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvFeeType)
        TextView tvFeeType;
        @BindView(R.id.tvAmount)
        TextView tvAmount;
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.cl_fee_details)
        ConstraintLayout cl_fee_details;


        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Must run before the setTypeface calls, because this is what fills tvFeeType and
            // tvAmount.
            ButterKnife.bind(this, itemView);
            Typeface regularfont = AppUtil.loadPoppinsRegularTypeface(context);
            Typeface feetypeBound = AppUtil.getPoppinsBoldTypeface(context);
            tvFeeType.setTypeface(regularfont);
            tvAmount.setTypeface(feetypeBound);

        }
    }
}
