/*
 * Shows visitor records in a swipe-to-refresh list, with a "no data" text in its place when there
 * are none. onAttach stores the host context first. onCreateView then binds the views, builds an
 * empty backing list that the adapter shares, and makes a pull-to-refresh ask the host
 * AdminVisitorActivity to reload. The host sends results back through setVisitors, which refills
 * that same list and notifies the adapter. Tapping a row opens AdminVisitorDetailsActivity with
 * the record and the type tag "otherVisitor". The adapter is given the filter text "OTHER".
 */
package com.belbevo.asiaschool.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.AdminVisitorActivity;
import com.belbevo.asiaschool.activities.AdminVisitorDetailsActivity;
import com.belbevo.asiaschool.adapters.CommonParentOtherVisitorAdapter;
import com.belbevo.asiaschool.domains.AdminVisitorBean;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;

import java.util.ArrayList;
import java.util.List;

public class OthersVisitorsFragment extends BaseFragment implements Listeners.ItemClickListener
{
    @BindView(R.id.srl_swipeToRefresh) SwipeRefreshLayout srl_swipeToRefresh;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.tv_noData) TextView tv_noData;

    private CommonParentOtherVisitorAdapter adapter;
    private Context context;
    private ArrayList<AdminVisitorBean.AdminVisitorData> visitors;

    /**
     * Only applies the app typeface to the no-data text. Its visibility is switched in
     * setVisitors.
     */
    private void showNoDataText()
    {
        if (isAdded())
            AppUtil.applyAppTypeface(tv_noData, (Activity)context);
    }

    private void setupSwipeRefresh()
    {
        // The refresh handler casts context to AdminVisitorActivity, so pulling to refresh throws
        // ClassCastException under any other host.
        if (isAdded()) {
            srl_swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    ((AdminVisitorActivity) context).loadVisitors();
                }
            });
        }
    }

    private void setupRecyclerView()
    {
        if (isAdded()) {
            // The adapter is passed this exact instance. setVisitors refills it in place rather
            // than replacing it, so the adapter and onItemClick read the same data.
            visitors = new ArrayList<>();
            adapter = new CommonParentOtherVisitorAdapter(context, visitors, this);
            adapter.setFilterText("OTHER");

            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_parent_other_visitors, container, false);
        // Binding must come before the setup calls below, because they use the bound view fields.
        ButterKnife.bind(this, rootView);
        setupRecyclerView();
        setupSwipeRefresh();
        showNoDataText();

        return rootView;
    }

    @Override public void onAttach(Context context)
    {
        super.onAttach(context);
        // onAttach runs before onCreateView, so this is set by the time the setup methods pass it
        // to the adapter and cast it to Activity.
        this.context = context;
    }

    @Override
    public void onItemClick(Object pos, Object data)
    {
        // The position arrives boxed as an Object; a value that is not an Integer throws
        // ClassCastException. For example, tapping the third row gives 2, which reads
        // visitors.get(2).
        int position = (int) pos;
        // With an empty list, a toast is shown instead of opening the details screen.
        if (visitors.size() > 0)
        {
            AdminVisitorBean.AdminVisitorData adminOtherVisitor = visitors.get(position);
            Intent intent = new Intent(context, AdminVisitorDetailsActivity.class);
            intent.putExtra("DATA", adminOtherVisitor);
            // This extra marks the record as an "other" visitor; the parent fragment starts the
            // same activity without it.
            intent.putExtra("TYPE", "otherVisitor");
            startActivity(intent);
        }
        else showToastMessage(getString(R.string.no_data_available));
    }

    @Override public void onItemLongClick(Object pos, Object data) { }

    public void setVisitors(List<AdminVisitorBean.AdminVisitorData> adminOtherVisitors) {
        // Stops the refresh spinner on every delivery, whether or not any records arrived.
        if (srl_swipeToRefresh.isRefreshing())
            srl_swipeToRefresh.setRefreshing(false);

        // Null or empty input takes the else branch. That branch only swaps visibility and leaves
        // the previous contents in visitors.
        if (adminOtherVisitors != null && adminOtherVisitors.size() > 0) {

            visitors.clear();
            visitors.addAll(adminOtherVisitors);

            // Inside this branch the size is at least 1, so the list is shown and the no-data text
            // is hidden.
            tv_noData.setVisibility(visitors.size() > 0 ? View.GONE : View.VISIBLE);
            recyclerView.setVisibility(visitors.size() > 0 ? View.VISIBLE : View.GONE);
            adapter.notifyDataSetChanged();
        }
        else
        {
            tv_noData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }
}
