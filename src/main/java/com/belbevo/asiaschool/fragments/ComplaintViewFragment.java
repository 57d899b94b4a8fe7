/*
 * Lists complaints and opens a detail screen for the one tapped. On creation it first shows the
 * complaints stored in the local COMPLAINT table, then requests the register from the complaint
 * API. The reply is written to that table and read back, so the list is filled from stored rows
 * through onDataLoaded. complaints is the adapter's backing list and is refilled in place.
 */
package com.belbevo.asiaschool.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.AttenderActivity;
import com.belbevo.asiaschool.activities.ComplaintDetails;
import com.belbevo.asiaschool.adapters.ComplaintViewAdapter;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.database.DatabaseUtils;
import com.belbevo.asiaschool.domains.tables.Complaint;
import com.belbevo.asiaschool.services.ComplaintService;
import com.belbevo.asiaschool.utils.RecyclerTouchListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ComplaintViewFragment extends BaseFragment
        implements DatabaseOperations.LocalDatabase {
    private static final String TAG = "ComplaintViewFragment";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    private ComplaintViewAdapter adapter;

    /**
     * The tap handler indexes this by adapter position, so it must match what the adapter shows.
     */
    private ArrayList<Complaint.ComplaintData> complaints;

    /**
     * Set in onAttach and used for the progress dialog.
     */
    private Context context;

    /**
     * A missing response or body ends here and leaves the list unchanged. Otherwise the rows are
     * saved in DELETE_ALL mode to the COMPLAINT table. A non-empty reply is shown by reloading
     * that table 300 ms later; an empty one clears the list and shows the no-data text.
     */
    private void handleComplaintResponse(Response<Complaint> response) {
        if (response == null ||
                    response.body() == null) {
            return;
        }

        Complaint complaint = response.body();
        List<Complaint.ComplaintData> complaintData =
                complaint.getComplaintRegisterArray();
        DatabaseOperations.saveList(complaintData, "DELETE_ALL",
                DatabaseUtils.COMPLAINT);
        if (complaintData.size() > 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    
                    DatabaseOperations.loadData(ComplaintViewFragment.this,
                            R.string.getComplaintData, "");
                }
            }, 300);
        } else if (isAdded()) {
            complaints.clear();
            adapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.GONE);
            tv_noData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Must run before loadComplaintData, whose result writes into complaints and notifies the
     * adapter.
     */
    private void setupRecyclerView() {
        if (isAdded()) {
            complaints = new ArrayList<>();
            adapter = new ComplaintViewAdapter(getContext(), complaints);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * A tap sends the complaint at that position to ComplaintDetails as JSON under the
     * complaint_details extra; long presses do nothing.
     */
    private void setupTouchListener() {
        if (isAdded()) {
            recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getContext(), recyclerView,
                    new AttenderActivity.ClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            
                            Complaint.ComplaintData complaintData =
                                    complaints.get(position);
                            
                            Intent intent =
                                    new Intent(getContext(), ComplaintDetails.class);
                            intent.putExtra("complaint_details",
                                    new Gson().toJson(complaintData));
                            startActivity(intent);
                        }

                        @Override
                        public void onItemLongClick(View view, int position) {

                        }
                    }));
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_complaint_view, container, false);
        ButterKnife.bind(this, view);
        // Order matters here. The list exists before any data call, the cached rows are requested
        // before the network fetch, and the tap handler is added last.
        setupRecyclerView();
        loadComplaintData();
        fetchComplaints();
        setupTouchListener();

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Dispatches on the class of the first element rather than on tableKey. Null or empty lists
     * are ignored, so visibility stays as it was. Visibility is recomputed after any non-empty
     * load, even one of another type.
     */
    @Override
    public void onDataLoaded(List<?> list, Object tableKey) {
        if (isAdded() && list != null && list.size() > 0) {
            if (list.get(0).getClass() == Complaint.ComplaintData.class) {
                
                complaints.clear();
                complaints.addAll((Collection<? extends Complaint.ComplaintData>) list);
                adapter.notifyDataSetChanged();
            }

            recyclerView.setVisibility(complaints.size() > 0 ? View.VISIBLE : View.GONE);
            tv_noData.setVisibility(complaints.size() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Reads the stored complaints; the result arrives through onDataLoaded.
     */
    public void loadComplaintData() {
        DatabaseOperations.loadData(this, R.string.getComplaintData, "");
    }

    /**
     * Shows a progress dialog that both outcomes dismiss. A reply goes to handleComplaintResponse
     * and a failure goes to showError.
     */
    public void fetchComplaints() {
        String message = "Getting complaint data";

        showProgressWithMessage(context, message);
        ComplaintService.createComplaintApi().getComplaintRegister().enqueue(new Callback<Complaint>() {
            @Override
            public void onResponse(Call<Complaint> call,
                                   Response<Complaint> response) {
                dismissProgress();
                handleComplaintResponse(response);
            }

            @Override
            public void onFailure(@NonNull Call<Complaint> call,
                                  @NonNull Throwable throwable) {
                dismissProgress();
                
                showError(throwable);
            }
        });
    }
}
