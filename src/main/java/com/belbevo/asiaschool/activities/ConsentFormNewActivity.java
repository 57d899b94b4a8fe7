/*
 * Shows a student's consent forms in a list filtered by status, and lets the user open one in a
 * dialog to accept or reject it. Loads go through ConsentModel, which is given this activity as
 * its listener. onCommonAction handles a ConsentFormResponse or the "FOR_UPDATION" signal, and
 * onCommonEvent handles failures and the no-data case. The filter buttons and swipe-to-refresh
 * only change statusFilter and request a fresh load. filterConsents then rebuilds
 * filteredConsents, the same list instance the adapter shows, so it is cleared and refilled in
 * place rather than replaced. Tapping a row opens showConsentDialog, whose buttons either send an
 * update through the presenter or hand the form to ConsentFormDetailNewActivity.
 */
package com.belbevo.asiaschool.activities;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.ConsentNewAdapter;
import com.belbevo.asiaschool.databinding.ConsentDetailsDialogBinding;
import com.belbevo.asiaschool.domains.ConsentFormResponse;
import com.belbevo.asiaschool.model.ConsentModel;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.PreferenceService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class ConsentFormNewActivity extends BaseActivity implements Listeners.CommonListener, Listeners.ItemClickListener {


    private String sessionToken;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;
    @BindView(R.id.typeAllBtn)
    Button typeAllBtn;
    @BindView(R.id.approvedBtn)
    Button approvedBtn;
    @BindView(R.id.rejectedBtn)
    Button rejectedBtn;
    @BindView(R.id.pendingBtn)
    Button pendingBtn;

    private ConsentModel consentPresenter;
    private ConsentNewAdapter consentAdapter;
    /**
     * Static and public, so it is readable without an instance. After each successful load it
     * holds only the response's rejected list, not the displayed rows.
     */
    public static List<ConsentFormResponse.ConsentFormData> consentFormList;

    Typeface regularTypeface, buttonTypeface;
    private String studentProfileId = "";
    /**
     * Read by filterConsents only when a response arrives, so a new value takes effect only after
     * a reload.
     */
    int statusFilter = 4; // 4 = all, 1 = pending, 2 = approved, 3 = rejected
    /**
     * Backing list handed to the adapter in setupRecyclerView. Changes must mutate this instance
     * and then notify consentAdapter.
     */
    private List<ConsentFormResponse.ConsentFormData> filteredConsents;
    /**
     * Kept in a field so rejectConsent, acceptConsent and the close button can dismiss whichever
     * dialog showConsentDialog opened last.
     */
    private Dialog detailDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.consent_form_layout);
        // Binding must come before initTypefaces and setupRecyclerView, which use the bound
        // buttons and views.
        ButterKnife.bind(this);
        initTypefaces();
        setToolbarChildTitle("Consent Form");
        // The list and adapter are created before initPresenter because it immediately calls
        // reloadConsentForms, whose callbacks write into filteredConsents and notify
        // consentAdapter.
        setupRecyclerView();
        initPresenter();
        setupListeners();
    }

    private void setupRecyclerView() {
        consentFormList = new ArrayList<>();
        filteredConsents = new ArrayList<>();
        consentAdapter = new ConsentNewAdapter(this, filteredConsents);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(consentAdapter);
        tv_noData.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    private void initPresenter() {
        sessionToken = AppUtil.getStoredValue();
        // The stored int profile id is converted once to the String that every load sends.
        studentProfileId = String.valueOf(PreferenceService.getInstance().getInt("StudentProfileId"));
        consentPresenter = new ConsentModel(this);
        consentPresenter.setListener(this);
        reloadConsentForms();
    }

    private void setupListeners() {
        // Each filter button sets its status code, reloads, highlights itself and resets the other
        // three, so exactly one button looks selected.
        typeAllBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusFilter = 4;
                reloadConsentForms();
                highlightButton(v);
                resetButtonStyle(rejectedBtn);
                resetButtonStyle(approvedBtn);
                resetButtonStyle(pendingBtn);
            }
        });
        rejectedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusFilter = 3;
                reloadConsentForms();
                highlightButton(v);
                resetButtonStyle(typeAllBtn);
                resetButtonStyle(approvedBtn);
                resetButtonStyle(pendingBtn);
            }
        });
        approvedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusFilter = 2;
                reloadConsentForms();
                highlightButton(v);
                resetButtonStyle(typeAllBtn);
                resetButtonStyle(rejectedBtn);
                resetButtonStyle(pendingBtn);
            }
        });
        pendingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusFilter = 1;
                reloadConsentForms();
                highlightButton(v);
                resetButtonStyle(typeAllBtn);
                resetButtonStyle(approvedBtn);
                resetButtonStyle(rejectedBtn);
            }
        });

        // The spinner started by the swipe is stopped by setRefreshing(false) in onCommonEvent or
        // onCommonAction.
        srl_swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadConsentForms();
            }
        });
    }

    /**
     * The btn argument must be a Button or the cast fails. Clearing the background removes the
     * rounded highlight set by highlightButton.
     */
    void resetButtonStyle(View btn) {
        btn.setBackground(null);
        ((Button) btn).setTextColor(getResources().getColor(R.color.black));
    }

    void highlightButton(View btn) {
        btn.setBackgroundResource(R.drawable.btn_blue_rounded);
        ((Button) btn).setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void onResume() {
        // Reloads whenever the screen returns to the front, for example after
        // ConsentFormDetailNewActivity closes. On first start this comes after the load already
        // made in initPresenter.
        super.onResume();
        reloadConsentForms();
    }

    private void reloadConsentForms() {
        // The request carries only the profile id. statusFilter is applied locally in
        // filterConsents when the response arrives.
        consentPresenter.loadConsentForms(studentProfileId, true);
    }

    @Override
    public void onCommonEvent(Object data) {
        // A null data skips the messages below but still updates the empty-state views.
        String type = (String) data;
        srl_swipeToRefresh.setRefreshing(false);
        if (data != null) {
            // Clearing here removes rows left over from an earlier load when the server reports
            // none.
            if (type.equalsIgnoreCase("NO_CONSENT_AVAILABLE")) {
                filteredConsents.clear();
                consentAdapter.notifyDataSetChanged();
            } else if (type.equalsIgnoreCase("timeout")) {
                showCustomToast(getString(R.string.time_out));
            } else {
                showCustomToast(getString(R.string.an_error_occurred));
            }
        }
        // A null or empty list shows tv_noData and hides the list; otherwise the list shows and
        // tv_noData hides.
        tv_noData.setVisibility((filteredConsents != null && filteredConsents.size() > 0) ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility((filteredConsents != null && filteredConsents.size() > 0) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemLongClick(Object data, Object type) {
    }

    @Override
    public void onItemClick(Object data, Object type) {
        // Assumes the adapter passes a ConsentFormData as data; the type argument is ignored.
        showConsentDialog((ConsentFormResponse.ConsentFormData) data);
    }

    @Override
    public void onCommonAction(Object data, Object message) {
        String msg = (String) message;
        // "FOR_UPDATION" carries no response and only triggers a fresh load.
        if (msg != null && msg.equalsIgnoreCase("FOR_UPDATION")) {
            reloadConsentForms();
        } else {
            ConsentFormResponse responseData = (ConsentFormResponse) data;
            srl_swipeToRefresh.setRefreshing(false);

            if (responseData != null) {
                List<ConsentFormResponse.ConsentFormData> dataList = responseData.getConsentList();
                List<ConsentFormResponse.ConsentFormData> rejectedList = responseData.getRejectedConsentList();
                // Both lists are cleared before refilling so that repeated loads do not add
                // duplicate rows.
                consentFormList.clear();
                filteredConsents.clear();
                // Appends only the rows matching statusFilter from getConsentList, then reverses
                // their order.
                filterConsents(dataList);
                consentFormList.addAll(rejectedList);
                consentAdapter.notifyDataSetChanged();
            }

            tv_noData.setVisibility((filteredConsents != null && filteredConsents.size() > 0) ? View.GONE : View.VISIBLE);
            recyclerView.setVisibility((filteredConsents != null && filteredConsents.size() > 0) ? View.VISIBLE : View.GONE);
        }
    }

    private void initTypefaces() {
        regularTypeface = AppUtil.loadPoppinsRegularTypeface(this);
        buttonTypeface = AppUtil.loadPoppinsMediumTypeface(this);

        pendingBtn.setTypeface(buttonTypeface);
        rejectedBtn.setTypeface(buttonTypeface);
        approvedBtn.setTypeface(buttonTypeface);
        typeAllBtn.setTypeface(buttonTypeface);
    }

    private void showConsentDialog(ConsentFormResponse.ConsentFormData data) {
        // DataBinding Setup
        ConsentDetailsDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.consent_details_dialog, null, false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        detailDialog = new Dialog(this, R.style.DialogTheme);
        detailDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        detailDialog.setContentView(binding.getRoot(), params);
        // A transparent window background leaves only the inflated layout's own drawing visible
        // around the content.
        Objects.requireNonNull(detailDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        detailDialog.setCancelable(true);
        detailDialog.setCanceledOnTouchOutside(true);

        // Make TextView scrollable
        binding.tvDescription.setMovementMethod(new ScrollingMovementMethod());

        // Set Fonts
        Typeface regular = AppUtil.loadPoppinsRegularTypeface(this);
        Typeface bold = AppUtil.getPoppinsBoldTypeface(this);
        binding.btnAccept.setTypeface(bold);
        binding.btnReject.setTypeface(bold);
        binding.tvDate.setTypeface(bold);
        binding.tvTitle.setTypeface(bold);
        binding.tvDescription.setTypeface(regular);

        // Data Setup
        CharSequence title = data.getTitle();
        String id = data.getId();
        String createasOn = data.getCreatedOn();
        String desc = data.getDescription();
        CharSequence acceptTxt = data.getAcceptText();
        CharSequence rejectTxt = data.getRejectText();
        String isDetail = data.getIsDetail();

        binding.tvTitle.setText(title != null ? title : getText(R.string.na));
        // Rewrites a numeric day-month-year date into day, full month name and year.
        binding.tvDate.setText(AppUtil.reformatDate(createasOn, "dd-MM-yyyy", "dd MMMM, yyyy"));
        // The description is rendered as HTML markup; null falls back to the R.string.na text.
        binding.tvDescription.setText(desc != null ? Html.fromHtml(desc) : getText(R.string.na));

        // Null or empty labels from the form fall back to the default accept and reject strings.
        binding.btnAccept.setText(acceptTxt != null && acceptTxt.length() > 0 ? acceptTxt : getText(R.string.accept));
        binding.btnReject.setText(rejectTxt != null && rejectTxt.length() > 0 ? rejectTxt : getText(R.string.reject));

        // An empty status becomes 0, matching the parsing in filterConsents.
        int isActionAllow = !TextUtils.isEmpty(data.getStatus()) ? Integer.parseInt(data.getStatus()) : 0;

        // Accept and reject appear only for status 1, which statusFilter's note calls pending. Any
        // other status gives a view-only dialog.
        if (isActionAllow == 1) {
            binding.btnReject.setVisibility(View.VISIBLE);
            binding.btnAccept.setVisibility(View.VISIBLE);

            binding.btnReject.setOnClickListener(v -> {
                rejectConsent(id, v);
            });

            binding.btnAccept.setOnClickListener(v -> {
                acceptConsent(isDetail, data, id, v);
            });
        } else {
            binding.btnReject.setVisibility(View.GONE);
            binding.btnAccept.setVisibility(View.GONE);
        }

        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This guard makes a close tap on a dialog that is already gone do nothing.
                if (detailDialog != null && detailDialog.isShowing()) {
                    detailDialog.dismiss();
                }
            }
        });

        detailDialog.show();
    }

    private void rejectConsent(String id, View v) {
        // Turns the label "Reject" into the status value the update call expects, using the helper
        // in ConsentFormDetailNewActivity.
        String consentStatus = ConsentFormDetailNewActivity.findConsentFormValue("Reject");

        // The form id and status are the arguments tied to this form; the others are sent empty or
        // as "0".
        consentPresenter.updateConsent("", "", "0", "", id, consentStatus, "");

        // Only the dialog closes here. The list changes only when a later callback or onResume
        // reloads it.
        if (detailDialog != null && detailDialog.isShowing()) {
            detailDialog.dismiss();
        }
    }

    private void acceptConsent(String isDetail, ConsentFormResponse.ConsentFormData data, String id, View v) {
        // Close Dialog First
        if (detailDialog != null && detailDialog.isShowing()) {
            detailDialog.dismiss();
        }

        // Only "true", in any case, opens ConsentFormDetailNewActivity with the whole form under
        // "DATA". A null or any other value accepts directly.
        if (isDetail != null && isDetail.equalsIgnoreCase("true")) {
            Intent details = new Intent(this, ConsentFormDetailNewActivity.class);
            details.putExtra("DATA", data);
            startActivity(details);
        } else {
            String consentStatus = ConsentFormDetailNewActivity.findConsentFormValue("Accept");

            consentPresenter.updateConsent("", "", "0", "", id, consentStatus, "");
        }
    }

    private void filterConsents(List<ConsentFormResponse.ConsentFormData> dataList) {
        // Rows with an empty or zero status are dropped under every filter: "all" keeps any
        // nonzero status, and the others keep only an exact match. For statuses "1", "", "2", "3",
        // filter 4 keeps the 1, 2 and 3 rows, while filter 2 keeps only the "2" row.
        if (statusFilter == 4) {
            for (ConsentFormResponse.ConsentFormData data : dataList) {
                int status = !TextUtils.isEmpty(data.getStatus()) ? Integer.parseInt(data.getStatus()) : 0;
                if (status != 0) {
                    filteredConsents.add(data);
                }
            }
        } else if (statusFilter == 2) {
            for (ConsentFormResponse.ConsentFormData data : dataList) {
                int status = !TextUtils.isEmpty(data.getStatus()) ? Integer.parseInt(data.getStatus()) : 0;
                if (status == 2) {
                    filteredConsents.add(data);
                }
            }
        } else if (statusFilter == 3) {
            for (ConsentFormResponse.ConsentFormData data : dataList) {
                int status = !TextUtils.isEmpty(data.getStatus()) ? Integer.parseInt(data.getStatus()) : 0;
                if (status == 3) {
                    filteredConsents.add(data);
                }
            }
        } else if (statusFilter == 1) {
            for (ConsentFormResponse.ConsentFormData data : dataList) {
                int status = !TextUtils.isEmpty(data.getStatus()) ? Integer.parseInt(data.getStatus()) : 0;
                if (status == 1) {
                    filteredConsents.add(data);
                }
            }
        }

        // Reversing shows the last matching row from the server first, so the 1, 2, 3 example
        // displays as 3, 2, 1.
        if (filteredConsents != null) {
            Collections.reverse(filteredConsents);
        }
    }
}
