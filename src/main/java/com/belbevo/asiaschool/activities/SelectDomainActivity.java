/*
 * Lets the user choose one school domain from a list cached in preferences as JSON, then saves
 * that choice. loadDomains parses the cache, and setupDomainLayout picks the UI: a three-column
 * grid when the app id is 11, no picker for a few group ids, and otherwise a carousel for up to
 * six domains or a spinner for more. Grid taps arrive through onItemSelected, and carousel or
 * spinner choices through the button. Both end in selectDomain, which asks for confirmation and
 * then stores the domain, fee template, base URL and school code before moving on.
 */
package com.belbevo.asiaschool.activities;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.CarouselViewAdapter;
import com.belbevo.asiaschool.adapters.JaipuriaAdapter;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.databinding.ActivitySelectDomainBinding;
import com.belbevo.asiaschool.domains.MultipleDomain;
import com.belbevo.asiaschool.domains.tables.Domain;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.LogUtils;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.asiaschool.utils.ServerData;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SelectDomainActivity extends BaseActivity implements View.OnClickListener, JaipuriaAdapter.CallbackInterface {

    ActivitySelectDomainBinding binding;

    RecyclerView multiRecyclerView;

    private ServerData serverData;
    private CarouselViewAdapter carouselAdapter;
    /**
     * campusNames and campusIds run parallel to domains, one entry per domain in the same order;
     * campusIds holds each domain's logo file path.
     */
    private List<String> campusNames = new ArrayList<>();
    private List<String> campusIds = new ArrayList<>();
    private MultipleDomain domainList;
    private List<Domain> domains;
    private String groupId;
    private String enteredSchoolCode;
    private Listeners.DialogListener dialogListener;

    private void initFontAndScreen() {
        AppUtil.loadPoppinsRegularTypeface(this);
        AppUtil.initScreen(this);
    }

    private void setupClickListeners() {
        binding.button.setOnClickListener(this);
    }

    private void loadDomains() {
        domains = new ArrayList<>();
        final PreferenceService preferenceService = PreferenceService.getInstance();
        String completeSchoolList = preferenceService.getString("CompleteDomainList");

        if (null != completeSchoolList && !TextUtils.isEmpty(completeSchoolList)) {
            domainList = new Gson().fromJson(completeSchoolList, MultipleDomain.class);

            // With no domains nothing is shown, but the count below is still logged as 0.
            if ((null != domainList) && (null != domainList.getDomains()) && domainList.getDomains().size() > 0) {
                domains.addAll(domainList.getDomains());
                setupDomainLayout();
            }
            LogUtils.logInfo(LibraryInfoActivity.class.getSimpleName(), "))))domain List Size: " + domains.size());
        }
    }

    private void setupDomainLayout() {
        if (ServerData.getAppId() == 11) {
            final JaipuriaAdapter multiDressAdapter = new JaipuriaAdapter(this, domains, this);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

            binding.recyclerView.setAdapter(multiDressAdapter);
            binding.secondTextView.setVisibility(View.GONE);
            binding.button.setVisibility(View.GONE);
            binding.firstTextView.setVisibility(View.VISIBLE);
            binding.imageView.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.firstTextView.setVisibility(View.GONE);
            binding.imageView.setVisibility(View.GONE);

            // For these group ids every picker widget is hidden, but setTitleText still runs
            // below.
            if (groupId.equalsIgnoreCase(getResources().getString(R.string.manthan_group_id)) ||
                    groupId.equalsIgnoreCase(getResources().getString(R.string.manthan5_group_id)) ||
                    groupId.equalsIgnoreCase("saigos")) {
                binding.thirdTextView.setVisibility(View.GONE);
                binding.secondTextView.setVisibility(View.GONE);
                binding.button.setVisibility(View.GONE);
                binding.firstLayout.setVisibility(View.GONE);
            } else {
                // Filling both lists in domain order keeps carousel and spinner indices equal to
                // indices into domains, which selectDomain relies on.
                for (Domain domain : domains) {
                    campusNames.add(domain.getSchoolDetail().getSchoolName());
                    campusIds.add(domain.getLogoFilePath());
                }

                // For example, six domains use the carousel and seven use the spinner. onClick
                // uses the same threshold to read whichever widget is shown.
                if (domains.size() <= 6) {
                    setupCarousel();
                    binding.spinner.setVisibility(View.GONE);
                    binding.carouselPicker.setVisibility(View.VISIBLE);
                } else {
                    binding.carouselPicker.setVisibility(View.GONE);
                    binding.spinner.setVisibility(View.VISIBLE);
                    setupSpinner();
                }
                binding.button.setVisibility(View.VISIBLE);
            }
            setTitleText();
        }
    }

    private void setupCarousel() {
        carouselAdapter = new CarouselViewAdapter(campusNames, campusIds, this);
        binding.carouselPicker.setAdapter(carouselAdapter);
    }

    private void setupSpinner() {
        ArrayAdapter<String> dataadapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_activated_1, campusNames);
        binding.spinner.setAdapter(dataadapter);
        // If several domains are marked default with "1", the last one in the list is the one
        // selected.
        for (int i = 0; i < domains.size(); i++) {
            if ((domains.get(i).getSchoolDetail().getIsDefault() != null)) {
                if (domains.get(i).getSchoolDetail().getIsDefault().equalsIgnoreCase("1")) {
                    binding.spinner.setSelection(i);
                }
            }
        }
    }

    private void setTitleText() {
        if (groupId.equalsIgnoreCase(getString(R.string.jaipuria_banaras_group_id))) {
            binding.secondTextView.setText(R.string.select_your_campus);
        } else if (groupId.equalsIgnoreCase(getString(R.string.athena_group_id))) {
            binding.secondTextView.setText(R.string.choose_school_campus);
        } else if (groupId.equalsIgnoreCase(getString(R.string.jaipuria_group_id))) {
            binding.secondTextView.setText(R.string.click_on_campus);
        } else {
            binding.secondTextView.setText(R.string.select_your_branch);
        }
    }

    /**
     * pos indexes domains. The position is saved before the dialog, so it is stored even if the
     * user then declines.
     */
    public void selectDomain(final int pos) {
        final Domain selectedDomain = domains.get(pos);
        PreferenceService.getInstance().putString("SelectedDomainPosition", String.valueOf(pos));

        String message = "You have selected " + selectedDomain.getSchoolDetail().getSchoolName() + "!! Are you sure you want to continue with this branch.";
        dialogListener = new Listeners.DialogListener() {
            @Override
            public void onPositiveClick(DialogInterface dialogInterface) {
                DatabaseOperations.saveObject(selectedDomain, "DELETE_ALL");
                PreferenceService.getInstance().putString("SelectedDomain", new Gson().toJson(selectedDomain));
                String feeTemplate = selectedDomain.getSchoolDetail().getFeetemplate(); //Fee Template
                // An empty or null fee template is stored as null.
                PreferenceService.getInstance().putString("FeeTemplateForPayment", (feeTemplate == null || TextUtils.isEmpty(feeTemplate)) ? null : feeTemplate);
                // The base URL switches to the chosen domain before the school data is saved and
                // navigation starts.
                ServerData.getInstance().setBaseUrl(selectedDomain.getDomain());

                String schoolCodeOrGroupID;
                // App id 1 uses the school code the user typed in; other apps take the code or
                // group id from ServerData.
                if (ServerData.getAppId() == 1) {
                    schoolCodeOrGroupID = enteredSchoolCode;
                } else {
                    schoolCodeOrGroupID = serverData.getSchoolCodeOrGroupId(SelectDomainActivity.this);
                }

                String tncUrl = selectedDomain.getSchoolDetail().getOnlinepayTncUrl();
                // If the new domain has no payment terms URL, any URL stored earlier is kept.
                if (null != tncUrl && !tncUrl.isEmpty()) {
                    PreferenceService.getInstance().putString("onlinepayTncUrl", tncUrl);
                }

                PreferenceService.getInstance().putString("SchoolCodeOrGroupId", schoolCodeOrGroupID);
                PreferenceService.getInstance().putString("TemporarySchoolCodeOrGroupId", (String) null);
                PreferenceService.getInstance().putString("SchoolName", selectedDomain.getSchoolDetail().getSchoolName());

                loadSchoolImagesAndNavigate(true, true, false, null);
            }

            @Override
            public void onNegativeClick(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
            }
        };

        AppUtil.showConfirmDialog(this, dialogListener, message, true, getString(R.string.yes), getString(R.string.no));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_domain);
        serverData = ServerData.getInstance();
        groupId = serverData.getSchoolCodeOrGroupId(this);
        enteredSchoolCode = PreferenceService.getInstance().getString("EnteredSchoolCode");

        multiRecyclerView = (RecyclerView) findViewById(R.id.multiRecyclerView);

        loadDomains();
        initFontAndScreen();
        setupClickListeners();
    }

    @Override
    public void onItemSelected(int position) {
        selectDomain(position);
    }

    @Override
    public void onClick(View v) {
        // Only clicks from the view with id btn_takeMeThere are handled.
        if (v.getId() == R.id.btn_takeMeThere) {
            int item;
            // The same six-domain threshold as setupDomainLayout decides whether the carousel or
            // the spinner holds the current choice.
            if (domains.size() <= 6)
                item = binding.carouselPicker.getCurrentItem();
            else {
                assert binding.spinner != null;
                item = binding.spinner.getSelectedItemPosition();
            }
            selectDomain(item);
        }
    }
}
