/*
 * Shows the signed-in user's remark records in an expandable list, with a spinner that filters
 * them as All, Positive or Negative. onCreateView binds the views, then builds the spinner, the
 * list adapter and the spinner listener, in that order. Picking a filter asks
 * DatabaseOperations.loadData for data, passing this fragment as the LocalDatabase callback.
 * onDataLoaded then refills the shared remarks list behind the adapter and switches between the
 * list and the no-data text. The list and adapter must exist before any load is answered, so
 * setupRemarkList has to run before a load is requested.
 */
package com.belbevo.asiaschool.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.FoldingCellListAdapter;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.domains.tables.Remark;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.CustomSpinnerRemark;
import com.belbevo.asiaschool.utils.LogUtils;
import com.ramotion.foldingcell.FoldingCell;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class RemarkViewFragment extends Fragment implements DatabaseOperations.LocalDatabase {
    @BindView(R.id.lv_remarkListView)
    ListView lv_remarkListView;

    @BindView(R.id.sp_remarkTypeSpinner)
    Spinner sp_remarkTypeSpinner;


    @BindView(R.id.positive)
    TextView positive;
    @BindView(R.id.negetive)
    TextView negetive;

    @BindView(R.id.tv_noData)
    TextView tv_noData;


    /**
     * The order of these options sets the spinner positions, which the selection listener turns
     * back into filter names by index.
     */
    List<String> filterOptions;
    private FoldingCellListAdapter adapter;
    private Context context;
    private List<Remark.RemarkData> remarks;


    /**
     * Holds the name of the last chosen filter, starting at "All" and updated on each spinner
     * selection.
     */
    String selectedFilter="All";

    public RemarkViewFragment() {
        // Required empty public constructor
    }

    private void setupTypeSpinner() {

        // Each setup step returns early when the fragment is not attached to an activity, since it
        // needs getActivity() and getResources().
        if (!isAdded())
            return;

        filterOptions = new LinkedList<>();
        filterOptions.add("All");
        filterOptions.add("Positive");
        filterOptions.add("Negative");


        CustomSpinnerRemark remarkTypeAdapter = new CustomSpinnerRemark(getActivity(),
                getResources(), R.layout.custom_spinner_remarktype, filterOptions);
        sp_remarkTypeSpinner.setAdapter(remarkTypeAdapter);
    }

    private void setupRemarkList() {

        if (!isAdded())
            return;

        // The adapter keeps this same list instance, so onDataLoaded must change it in place
        // rather than replace it.
        remarks = new ArrayList<>();
        adapter = new FoldingCellListAdapter(getActivity(), remarks);
        lv_remarkListView.setAdapter(adapter);

        // set on click event listener to list view
        lv_remarkListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // toggle clicked cell state
                ((FoldingCell) view).toggle(false);

                // register in adapter that state for selected cell is toggled
                adapter.toggle(position);
            }
        });
    }

    private void applyTypefaces() {
        if (!isAdded())
            return;

        // Casts the context saved in onAttach to an Activity, so the host must be an Activity, and
        // onAttach must run before this.
        tv_noData.setTypeface(AppUtil.loadPoppinsRegularTypeface((Activity) context));

        positive.setTypeface(AppUtil.loadPoppinsRegularTypeface((Activity) context));
        negetive.setTypeface(AppUtil.loadPoppinsRegularTypeface((Activity) context));
    }

    private void setupFilterListener() {

        if (!isAdded())
            return;

        sp_remarkTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                // The filter is mapped to a load key: "All" becomes "REMARK", and any other option
                // is passed on as its own text. For example, position 2 gives "Negative".
                selectedFilter = filterOptions.get(position);
                if (selectedFilter.equalsIgnoreCase("All"))
                    DatabaseOperations.loadData(RemarkViewFragment.this, R.string.getRemarkData, "REMARK");
                else
                    DatabaseOperations.loadData(RemarkViewFragment.this, R.string.getRemarkData, selectedFilter);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_remark_view, container, false);
        // Binding must come before the setup calls below, because each of them uses the bound view
        // fields.
        ButterKnife.bind(this, v);

        applyTypefaces();

        setupTypeSpinner();
        setupRemarkList();
        setupFilterListener();

        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the host context for applyTypefaces.
        this.context = context;
    }


    @Override
    public void onDataLoaded(List<?> result, Object tableKey) {

        if (!isAdded())
            return;

        // Expects a non-null result, because it reads result.size() before doing anything else.
        LogUtils.logError(RemarkViewFragment.class.getSimpleName(),
                "))))RemarkActivity List: " + result.size());

        // Data is shown only when the list is non-empty and its first element's class is exactly
        // Remark.RemarkData. An empty list, or one holding another type, shows the no-data text
        // and leaves the old remarks in the adapter.
        if (result.size() > 0 && result.get(0).getClass() == Remark.RemarkData.class) {
            // update the remarks shown in the list
            remarks.clear();
            // Only the first element was checked, so this unchecked cast assumes the whole list
            // holds RemarkData.
            remarks.addAll((Collection<? extends Remark.RemarkData>) result);

            adapter.notifyDataSetChanged();

            // view the lv_remarkListView and hide the no data textview
            lv_remarkListView.setVisibility(View.VISIBLE);
            tv_noData.setVisibility(View.GONE);
        } else {
            // re-verse the visibility in case of no result
            lv_remarkListView.setVisibility(View.GONE);
            tv_noData.setVisibility(View.VISIBLE);
        }
    }

    public void loadRemarks() {
        // Requests the unfiltered "REMARK" data, the same as choosing "All". It leaves the spinner
        // and selectedFilter unchanged.
        DatabaseOperations.loadData(RemarkViewFragment.this, R.string.getRemarkData, "REMARK");
    }
}
