/*
 * Shows a list of meal-menu sections, each row holding a header and a nested vertical list of that
 * section's sub-items. RecyclerView's create and bind callbacks forward to createHolder and
 * bindHolder. Binding builds a fresh MealMenuSubDataAdapter for each row over that section's
 * sub-data. The context field is replaced by the parent's context on every holder creation, and
 * both the holder constructor and bindHolder then use it.
 */
package com.belbevo.asiaschool.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.MealMenuDataSubData;
import com.belbevo.asiaschool.domains.MealMenuResponse;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.List;

public class MealMenuStaffAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<MealMenuResponse.MealMenuData> menuList;

    public MealMenuStaffAdapter(Context context, List<MealMenuResponse.MealMenuData> menuList) {
        this.context = context;
        this.menuList = menuList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @Override
    @RequiresApi
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((ViewHolder) viewHolder, i);
    }

    @NonNull
    public ViewHolder createHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // This has to run before the holder is built, because the ViewHolder constructor casts
        // this context to Activity for the typeface and passes it to the layout manager.
        context = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_meal_menu_staff, viewGroup, false);
        return new ViewHolder(view);
    }

    @RequiresApi
    public void bindHolder(@NonNull ViewHolder viewHolder, int i) {
        // The item is read at getAdapterPosition rather than the passed index i. A null entry
        // skips every update, so the row keeps the views it already had.
        MealMenuResponse.MealMenuData menuData = menuList.get(viewHolder.getAdapterPosition());
        if (menuData != null) {
            String header = menuData.getHeader();
            List<MealMenuDataSubData> subDataList = menuData.getSubDataList();
            // getSubDataList must not return null here. An empty list hides the nested list and
            // attaches no adapter to it.
            if (subDataList.size() > 0) {
                viewHolder.recyclerView.setVisibility(View.VISIBLE);
                MealMenuSubDataAdapter adapter = new MealMenuSubDataAdapter(context, subDataList);
                viewHolder.recyclerView.setAdapter(adapter);
            } else {
                viewHolder.recyclerView.setVisibility(View.GONE);
            }
            // Only a null header falls back, e.g. null shows "N/A" but an empty string shows as
            // empty.
            viewHolder.tvHeader.setText(header != null ? header : "N/A");
        }

    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvHeader)
        TextView tvHeader;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.tv_noData)
        TextView tv_noData;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AppUtil.applyAppTypeface(tvHeader, (Activity) context);
            tv_noData.setVisibility(View.GONE);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // Nested scrolling is off so the inner list moves with the outer one instead of
            // scrolling on its own.
            recyclerView.setNestedScrollingEnabled(false);
        }
    }
}
