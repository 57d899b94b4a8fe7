/*
 * Shows a student's leave requests as a list that can be narrowed by a status spinner and a search
 * box, and opens a detail dialog with an optional attachment download. On view creation it asks
 * the local database for the user row, and onDataLoaded reads the academic year from it and calls
 * loadLeaves, which requests leaves from the server with the stored student profile id. A
 * non-empty server result goes to the local leaves table, and after a short delay that table is
 * queried again, so onDataLoaded runs a second time with leave rows. leaves is what the adapter
 * shows, and allLeaves is the unfiltered copy the search works from.
 */
package com.belbevo.asiaschool.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.StudentLeaveActivity;
import com.belbevo.asiaschool.adapters.LeavesAdapter;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.database.DatabaseUtils;
import com.belbevo.asiaschool.databinding.DialogShowLeaveDetailsBinding;
import com.belbevo.asiaschool.domains.tables.Leaves;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.services.LeavesService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.CustomSpinnerRemark;
import com.belbevo.asiaschool.utils.DownloadFileTask;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.asiaschool.utils.calender.MyCalendarNew;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements DatabaseOperations.LocalDatabase so that the user query and every leave query report
 * back through the same onDataLoaded callback.
 */
public class MyLeavesStudentFragment extends BaseFragment implements DatabaseOperations.LocalDatabase {
    private static final String TAG = MyLeavesStudentFragment.class.getSimpleName();
    private Context context;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.tvApproved)
    TextView tvApproved;
    @BindView(R.id.btnApply)
    Button btnApply;
    @BindView(R.id.tvNew)
    TextView tvNew;
    @BindView(R.id.tvReject)
    TextView tvReject;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;
    @BindView(R.id.sp_leaveStatusSpinner)
    Spinner sp_leaveStatusSpinner;
    @BindView(R.id.etSearch)
    EditText etSearch;
    /**
     * Set each time the detail dialog opens and read later by downloadFile as the cache file name,
     * so a download always uses the name of the leave opened last.
     */
    String fileName;
    @BindView(R.id.ivCalendar)
    ImageView ivCalendar;
    List<String> statuses;
    /**
     * Remembered so that a reload after a server refresh asks the database for the same status the
     * spinner shows; it starts at All to match the spinner's first entry.
     */
    String selectedStatus="All";
    /**
     * The adapter holds leaves by reference, so both lists are cleared and refilled in place and
     * never replaced; allLeaves keeps the last database result for the search filter.
     */
    private ArrayList<Leaves.LeavesData> leaves, allLeaves;
    private LeavesAdapter adapter;
    private boolean needsRefresh = true;
    /**
     * Filled from the user row and sent with every server request, so it is null until the user
     * query has returned.
     */
    public String academicYearId;
    /**
     * Only one download is tracked, so a new tap can cancel the previous one.
     */
    private DownloadFileTask downloadTask;
    private final int REQUEST_STORAGE_PERMISSION = 123;
    /**
     * Stored so that a later grant in onRequestPermissionsResult downloads the same attachment the
     * user tapped.
     */
    private String downloadUrl;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_my_leaves, container, false);
        // Binding must come before the setup calls because each of them uses the bound views.
        ButterKnife.bind(this, view);
        setupStatusSpinner();
        initRecyclerView();
        setupListeners();
        applyFonts();
        // initRecyclerView has to run before this, since onDataLoaded clears leaves and allLeaves,
        // which are created there; the user row returned here starts the network fetch.
        DatabaseOperations.loadData(this, R.string.getUser, "");
        return view;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (downloadTask != null) {
            downloadTask.cancel(true);
            downloadTask = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for the storage request code starts the download; a denial or an empty
        // result array does nothing.
        if (requestCode == REQUEST_STORAGE_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            downloadFile();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for resources, dialogs and the casts to Activity and StudentLeaveActivity used
        // throughout, so the host must be an activity of those types.
        this.context = context;
    }

    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Recolors the existing background in place, so the view's background must already be a
     * GradientDrawable or the cast throws; the getColor overload taking a theme is used on API 23
     * and above, the older one below.
     */
    public void setBackgroundColorRes(View view, int colorRes) {
        GradientDrawable drawable = (GradientDrawable) view.getBackground();
        drawable.setColor(
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                        context.getResources().getColor(colorRes, null) :
                        context.getResources().getColor(colorRes)
        );
    }

    // A user row supplies the academic year and triggers the fetch; leave rows fill the list.
    @Override
    public void onDataLoaded(List<?> data, Object tableKey) {
        // Both lists are cleared on every callback, including the one carrying the user row, so
        // the list is empty until leave rows arrive.
        leaves.clear();
        allLeaves.clear();
        if (data != null && data.size() > 0) {
            // The class of the first element decides what the query returned; a list of any other
            // type leaves both lists empty.
            if(data.get(0).getClass() == User.class){
                User user = (User) ((ArrayList<?>) data).get(0);
                academicYearId = user.getAcademicYearId();
                loadLeaves();
            } else {
                if (data.get(0).getClass() == Leaves.LeavesData.class) {
                    // The same rows go into both lists, so an empty search shows everything this
                    // query returned.
                    leaves.addAll((List<Leaves.LeavesData>) data);
                    allLeaves.addAll((List<Leaves.LeavesData>) data);
                    adapter.notifyDataSetChanged();
                }
            }

        }
        // After the user row, or with no leave rows, the list is hidden and the no-data text shown
        // instead.
        recyclerView.setVisibility(leaves.size() > 0 ? View.VISIBLE : View.GONE);
        tv_noData.setVisibility(leaves.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Builds a new non-cancelable dialog on every tap; the status block starts in the approved
     * color and is recolored below only for the four known status words, so any other status keeps
     * that color and gets no icon set here.
     */
    private void showLeaveDetails(Leaves.LeavesData leavesData) {

        DialogShowLeaveDetailsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_show_leave_details, null, false);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(binding.getRoot(), layoutParams);

        // requireNonNull fails at once if the dialog has no window; the transparent drawable
        // replaces the window's own background.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding.btnDownload.setVisibility(View.INVISIBLE);
        AppUtil.applyAppFont2(binding.tvApplyDate, (Activity) context);
        AppUtil.applyAppFont2(binding.tvLeaveDuration, (Activity) context);
        AppUtil.applyAppFont2(binding.tvReasonLabel, (Activity) context);
        AppUtil.applyAppFont2(binding.tvReason, (Activity) context);
        AppUtil.applyAppFont2(binding.tvTypeLabel, (Activity) context);
        AppUtil.applyAppFont2(binding.tvLeaveType, (Activity) context);
        AppUtil.applyAppFont2(binding.tvDaysLabel, (Activity) context);
        AppUtil.applyAppFont2(binding.tvLeaveDays, (Activity) context);
        GradientDrawable statusDrawable = (GradientDrawable) binding.llStatus.getBackground();
        statusDrawable.setColor(
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                        context.getResources().getColor(R.color.colorleaveapprove, null) :
                        context.getResources().getColor(R.color.colorleaveapprove)
        );
        final String appliedDate = leavesData.getAppliedDate();
        final String leaveReason = leavesData.getLeaveReason();
        final String leaveDateFrom = leavesData.getLeaveDateFrom();
        final String leaveDateTo = leavesData.getLeaveDateTo();
        final String leaveStatus = leavesData.getLeaveStatus();
        final String leaveType = leavesData.getLeaveType();
        final String leaveDays = leavesData.getLeaveDays();
        final String attachment = leavesData.getAttachment();
        // Written to the shared field rather than a local, because downloadFile reads it after the
        // dialog is shown.
        fileName = leavesData.getFileName() != null ? leavesData.getFileName() : "filename.png";
        // The comparisons ignore case, so New, new and NEW all take the same branch.
        if (leaveStatus != null && !TextUtils.isEmpty(leaveStatus)) {
            if (leaveStatus.equalsIgnoreCase("New")) {
                setBackgroundColorRes(binding.llStatus, R.color.colorleavenew);
                binding.ivStatus.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.new_1, null));
            } else if (leaveStatus.equalsIgnoreCase("Approved")) {
                setBackgroundColorRes(binding.llStatus, R.color.colorleaveapprove);
                binding.ivStatus.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.approved, null));
            } else if (leaveStatus.equalsIgnoreCase("Rejected")) {
                setBackgroundColorRes(binding.llStatus, R.color.colorleavereject);
                binding.ivStatus.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.rejected_2, null));
            } else if (leaveStatus.equalsIgnoreCase("In Process")) {
                setBackgroundColorRes(binding.llStatus, R.color.light_gray);
                binding.ivStatus.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.new_1, null));
            }
        }
        // INVISIBLE rather than GONE keeps the button's space in the layout when the leave has no
        // attachment.
        binding.btnDownload.setVisibility(attachment != null && attachment.length() > 0 ? View.VISIBLE : View.INVISIBLE);

        StringBuilder appliedDateBuilder = new StringBuilder();
        // A missing date gives the text Apply Date: N/A.
        appliedDateBuilder.append("Apply Date: ").append(appliedDate == null ? "N/A" : appliedDate);
        binding.tvApplyDate.setText(appliedDateBuilder);

        StringBuilder durationBuilder = new StringBuilder();
        // The duration is written only when a start date exists: From 01-02-2020 alone, or From
        // 01-02-2020 To 03-02-2020 with an end date; without a start the view is left unset.
        if (leaveDateFrom != null && !TextUtils.isEmpty(leaveDateFrom)) {
            durationBuilder.append("From ")
                    .append(leaveDateFrom);
            if (leaveDateTo != null && !TextUtils.isEmpty(leaveDateTo)) {
                durationBuilder.append(" To ")
                        .append(leaveDateTo);
            }
            binding.tvLeaveDuration.setText(durationBuilder);
        }

        binding.tvReason.setText(leaveReason == null ? "N/A" : leaveReason);
        binding.tvLeaveType.setText(leaveType == null ? "N/A" : leaveType);
        binding.tvLeaveDays.setText(leaveDays == null ? "N/A" : leaveDays);

        binding.btnClose.setOnClickListener(view -> dismissDialog(dialog, view));
        // The attachment captured here is what onDownloadClick stores in downloadUrl.
        binding.btnDownload.setOnClickListener(view -> onDownloadClick(attachment, view));
        dialog.setCancelable(false);
        dialog.show();
    }

    // With a URL the storage permission decides; without one, the download needs a connection.
    private void onDownloadClick(String fileUrl, View view) {
        // Stored before the check, so the permission-result path can reuse it after this method
        // has returned.
        downloadUrl = fileUrl;
        if (downloadUrl != null && !TextUtils.isEmpty(downloadUrl)
                ? AppUtil.checkStoragePermission(context)
                : isNetworkConnected(context) && hasInternetConnection(context)) {
            downloadFile();
        }
    }

    private void fetchLeaves(Map<String, Object> options) {
        // Each failure and response path below dismisses this progress message and stops the swipe
        // spinner, so neither stays on screen.
        showProgressWithMessage(context, "Getting your leave data");
        // The request runs asynchronously and answers through the callback.
        LeavesService.createLoggingClient().searchStudentLeaves(options).enqueue(new Callback<Leaves>() {
            @Override
            public void onFailure(@NonNull Call<Leaves> call, @NonNull Throwable t) {
                dismissProgress();
                hideRefreshing();
                showError(t);
            }

            @Override
            public void onResponse(Call<Leaves> call, Response<Leaves> response) {
                hideRefreshing();
                // Handling only posts a delayed database reload, so the list changes after the
                // progress message has closed.
                handleLeavesResponse(response);
                dismissProgress();
            }
        });
    }

    /**
     * A null response or body does nothing; an empty data list shows a toast and leaves the local
     * table as it was; a non-empty list is passed to DatabaseOperations with the DELETE_ALL
     * operation for the leaves table.
     */
    private void handleLeavesResponse(Response<Leaves> response) {
        if (response != null && response.body() != null) {
            List<Leaves.LeavesData> result = response.body().getData();
            if (result.size() > 0) {
                DatabaseOperations.saveList(result, "DELETE_ALL", DatabaseUtils.LEAVES);
                // The re-query runs 300 ms after the database operation and repeats the spinner's
                // choice, so a status filter still holds after a refresh.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(selectedStatus.equalsIgnoreCase("All")){
                            DatabaseOperations.loadData(MyLeavesStudentFragment.this, R.string.getLeaves, "");
                        } else {
                            DatabaseOperations.loadData(MyLeavesStudentFragment.this, R.string.getLeavesByStatus, selectedStatus);
                        }
                    }
                }, 300);
            } else if (isAdded()) {
                showToastMessage(getResources().getString(R.string.no_data_available));
            }
        }
    }

    private void initRecyclerView() {
        if (!isAdded()) return;
        leaves = new ArrayList<>();
        allLeaves = new ArrayList<>();
        // The adapter gets the leaves list itself, so clearing and refilling that list and then
        // calling notifyDataSetChanged is how the screen updates.
        adapter = new LeavesAdapter(context, leaves, new Listeners.ItemClickListener() {
            @Override
            public void onItemClick(Object viewId, Object position) {
                // The row index comes in the first argument and indexes leaves, the filtered list,
                // so it matches the row that was tapped.
                int pos = (Integer) viewId;
                Leaves.LeavesData singleLeave = leaves.get(pos);
                showLeaveDetails(singleLeave);
            }

            @Override
            public void onItemLongClick(Object viewObject, Object object) {

            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    private void hideRefreshing() {
        // Checked first so a reload that did not start from a swipe leaves the layout alone.
        if (srl_swipeToRefresh.isRefreshing()) {
            srl_swipeToRefresh.setRefreshing(false);
        }
    }

    private void setupListeners() {
        if (!isAdded()) return;
        srl_swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe goes to the server again with the academicYearId already read from the
                // user row.
                needsRefresh = true;
                loadLeaves();
            }
        });

        // This listener takes the place of the one installed in setupStatusSpinner, since a
        // Spinner keeps one item-selected listener and this one is set later in onCreateView.
        sp_leaveStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                // Each selection queries the local database, not the server; All loads every
                // stored leave and any other entry passes its text as the query argument.
                selectedStatus = statuses.get(pos);
                if(selectedStatus.equalsIgnoreCase("All")){
                    DatabaseOperations.loadData(MyLeavesStudentFragment.this, R.string.getLeaves, "");
                } else {
                    DatabaseOperations.loadData(MyLeavesStudentFragment.this, R.string.getLeavesByStatus, selectedStatus);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering runs after every edit, including text put into the box by code.
                String query = s.toString();
                filterLeaves(query);
            }
        });

        ivCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MyCalendarNew((Activity) context, etSearch, false, 0);
            }
        });
    }

    @OnClick(R.id.btnApply)
    public void onApplyLeaveClick(){
        ((StudentLeaveActivity)context).replaceFragment(new ApplyLeaveStudentFragment());
    }

    /**
     * Turns the stored attachment into a full URL and a cache path under fileName, then runs a
     * DownloadFileTask; an empty path gives an error toast and no download.
     */
    private void downloadFile() {
        DownloadFileTask.DownloadStatusListener listener;

        String fileURL = AppUtil.buildUrl(downloadUrl);
        String filePath = AppUtil.buildCacheFilePath(context, fileName, false);

        if (filePath.length() > 0) {

            // cancel previous running task
            if (downloadTask != null) {
                // The previous task is cancelled and dropped, so only the newest tap's download
                // keeps a reference here.
                downloadTask.cancel(true);
                downloadTask = null;
            }

            listener = new DownloadFileTask.DownloadStatusListener() {
                @Override
                public void onSuccess(Object object) {
                    if (!isAdded()) return;
                    // The success object is taken as the saved path; from /cache/report.pdf the
                    // part after the last slash, report.pdf, becomes the name given to openFile.
                    String filePath = object.toString();
                    String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
                    File file = new File(filePath);

                    // A success callback is still checked against the disk before the file is
                    // opened.
                    if (file.exists()) {

                        showToastMessage(getString(R.string.files_downloded_successfully));
                        AppUtil.openFile(context, fileName, filePath);
                    } else {
                        showToastMessage(getString(R.string.file_not_exist_alert));
                    }
                }

                @Override
                public void onError(Object object) {
                    if (!isAdded()) return;
                    showToastMessage(getString(R.string.an_error_occurred));
                }
            };

            downloadTask = new DownloadFileTask(context, fileURL, filePath, listener);
            downloadTask.execute();

        } else {
            showToastMessage(getString(R.string.invalid_file_path));
        }
    }

    /**
     * Rebuilds leaves from allLeaves: an empty query restores every row; otherwise a row matches
     * when one of its three dates, rewritten from dd-MM-yyyy to dd/MM/yyyy, equals the whole
     * query, or when its reason contains the query. So 05/03/2021 matches a leave from 05-03-2021,
     * while 05/03 only matches reasons containing that text.
     */
    private void filterLeaves(String query) {
        // The query is lowercased once; each reason is lowercased as it is tested, so the reason
        // match ignores case.
        query = query.toLowerCase(Locale.getDefault());
        leaves.clear();
        if (query.length() == 0) {
            leaves.addAll(allLeaves);
        } else {
            for (Leaves.LeavesData leavesData : allLeaves) {
                String leaveAppliedDate = leavesData.getLeaveAppliedDate();
                String leaveReason = leavesData.getLeaveReason();
                String leaveDateFrom = leavesData.getLeaveDateFrom();
                String leaveDateTo = leavesData.getLeaveDateTo();

                leaveDateFrom = AppUtil.reformatDate(leaveDateFrom, "dd-MM-yyyy", "dd/MM/yyyy");
                leaveDateTo = AppUtil.reformatDate(leaveDateTo, "dd-MM-yyyy", "dd/MM/yyyy");
                leaveAppliedDate = AppUtil.reformatDate(leaveAppliedDate, "dd-MM-yyyy", "dd/MM/yyyy");

                if ((leaveAppliedDate != null && leaveAppliedDate.equalsIgnoreCase(query)) ||
                        (leaveDateFrom != null && leaveDateFrom.equalsIgnoreCase(query)) ||
                        (leaveDateTo != null && leaveDateTo.equalsIgnoreCase(query)) ||
                        (leaveReason != null && leaveReason.toLowerCase().contains(query.toLowerCase()))) {
                    leaves.add(leavesData);
                }
            }
        }
        // Called on every path, including no match, so an empty result clears the screen.
        adapter.notifyDataSetChanged();

    }


    private void applyFonts() {
        if (!isAdded()) return;
        AppUtil.applyAppFont2(tvApproved, (Activity) context);
        AppUtil.applyAppFont2(tvNew, (Activity) context);
        AppUtil.applyAppFont2(tvReject, (Activity) context);
        AppUtil.applyAppFont2(btnApply, (Activity) context);
        AppUtil.applyAppFont2(etSearch, (Activity) context);
    }

    /**
     * The list order fixes the positions: index 0, All, is what the selection handler treats as no
     * filter, and the other words are sent unchanged as the status query argument.
     */
    private void setupStatusSpinner(){
        if (!isAdded()) return;
        statuses = new LinkedList<>();
        statuses.add("All");
        statuses.add("New");
        statuses.add("Approved");
        statuses.add("Rejected");
        statuses.add("In Process");
        CustomSpinnerRemark customSpinnerRemark = new CustomSpinnerRemark(getActivity(), getResources(), R.layout.custom_spinner_remarktype, statuses, TAG);
        sp_leaveStatusSpinner.setAdapter(customSpinnerRemark);
        sp_leaveStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void loadLeaves() {
        // Without a connection only a toast is shown and no request is made.
        if (hasInternetConnection(context)) {
            Map<String, Object> options = new HashMap<>();
            // Sends the student profile id stored in preferences and academicYearId, which is null
            // if no user row has been read yet.
            options.put("studentprofileid", PreferenceService.getInstance().getInt("StudentProfileId"));
            options.put("academicyearid", academicYearId);
            fetchLeaves(options);
        } else {
            showNoInternetToast(context.getResources().getString(R.string.noInternet));
        }
    }

}
