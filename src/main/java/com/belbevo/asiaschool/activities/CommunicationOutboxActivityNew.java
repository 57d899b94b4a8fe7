/*
 * Shows the user's sent messages in a pull-to-refresh list, or a selected student's outbox when
 * opened with the ADMIN_STUDENT_DETAILS type, with an image and text for the empty state. onCreate
 * binds views, reads extras, builds the list and refresh handling and then loads, an order that
 * setupData and onDataLoaded depend on. Online, the outbox endpoint for the user's role is called,
 * the result is saved to the local message table under MESSAGE_OUTBOX, and the stored rows are
 * read back after a delay. Offline, a toast is shown and the stored rows are read directly. Every
 * read ends in onDataLoaded, which refills the list the adapter shares.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.CommonMessageAdapter;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.database.DatabaseUtils;
import com.belbevo.asiaschool.domains.AdminStudentDetailsData;
import com.belbevo.asiaschool.domains.tables.MessageResponseModel;
import com.belbevo.asiaschool.services.CommunicationService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommunicationOutboxActivityNew extends BaseActivity implements
        DatabaseOperations.LocalDatabase,
        Listeners.ItemClickListener {
    @BindView(R.id.srl_swipeToRefresh) SwipeRefreshLayout srl_swipeToRefresh;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.tv_noDataComm) TextView tv_noDataComm;
    @BindView(R.id.iv_noCommunication) ImageView iv_noCommunication;

    /**
     * Role from preferences, set only by initUserState, so it stays null in admin-student mode.
     */
    String userType;

	private PreferenceService preferences;
	/**
	 * Shared with the adapter and refilled in place by onDataLoaded, so it must not be reassigned.
	 */
	private ArrayList<MessageResponseModel.Message> messages;
	private CommonMessageAdapter adapter;
	private Call<MessageResponseModel> messageCall;

	private AdminStudentDetailsData studentDetails;
	/**
	 * Stays empty unless the TYPE extra is set.
	 */
	private String openType = "";

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_communication_new);
		ButterKnife.bind(this);
		readIntentExtras();
		setupRecyclerView();
		setupRefresh();
		setupData();
	}

	@Override protected void onPause() {
		super.onPause();
	}

	private void setupData() {
		// In admin-student mode the request uses the student id from the DATA extra, empty if none
		// was passed, and role state is not read.
		if (openType.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")) {
			String studentId = "";
			if (studentDetails != null) studentId = studentDetails.getStudentId();
			messageCall = CommunicationService.createCommunicationApi().getStudentOutbox(studentId);
			loadMessages(messageCall);
		} else {
			initUserState();
			fetchMessages();
		}
	}

	private void setupRefresh() {
		srl_swipeToRefresh.setColorSchemeColors(
				ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null),
				ResourcesCompat.getColor(getResources(), R.color.colorPrimaryDark, null)
		);
		srl_swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Offline, a pull shows the stored outbox instead of reloading through setupData;
				// onDataLoaded then stops the spinner.
				if (isNetworkConnected()) {
					setupData();
				} else {
					showNoInternetToast(getResources().getString(R.string.noInternet));
					DatabaseOperations.loadData(CommunicationOutboxActivityNew.this,
							R.string.getMessages, "MESSAGE_OUTBOX");
				}
			}
		});
	}

	private void setupRecyclerView() {
		recyclerView.setVisibility(View.VISIBLE);
		// Both empty-state views start hidden, and onDataLoaded shows them when the list is empty.
		tv_noDataComm.setVisibility(View.GONE);
		iv_noCommunication.setVisibility(View.GONE);
		messages = new ArrayList<>();
		adapter = new CommonMessageAdapter(this, messages);
		adapter.setViewMode(1);
		recyclerView.setAdapter(adapter);
		RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
	}

	private void readIntentExtras() {
		Intent intent = getIntent();
		if (intent.hasExtra("TYPE")) openType = intent.getStringExtra("TYPE");
		// getParcelableExtra is generic, so the result is assigned without a cast.
		if (intent.hasExtra("DATA"))
			studentDetails = intent.getParcelableExtra("DATA");
	}

	private void initUserState() {
		preferences = PreferenceService.getInstance();
		userType = preferences.getString("UserType");
		tv_noDataComm.setTypeface(AppUtil.loadPoppinsMediumTypeface(this));
	}

	private void fetchMessages() {
		CommunicationService.CommunicationApi communicationApi = CommunicationService
				.createCommunicationApi();
		if (isNetworkConnected()) {
			// The match is exact and case-sensitive. A role outside these five leaves messageCall
			// unchanged, and a null call sends loadMessages to its offline branch.
			switch (userType) {
				case "student":
				case "parent":
					messageCall = communicationApi.getStudentOutbox(String.valueOf(
							preferences.getInt("StudentId")
					));
					break;
				case "alumni":
					messageCall = communicationApi.getAlumniOutbox(preferences.getString("ALUMNI_PROFILEID"));
					break;
				case "teacher":
				case "admin":
					messageCall = communicationApi.getTeacherOutbox(String.valueOf(
							preferences.getInt("EmployeeId")
					));
					break;
			}
			loadMessages(messageCall);
		} else {
			// Offline, the stored outbox rows are shown after the toast.
			showNoInternetToast(getResources().getString(R.string.noInternet));
			DatabaseOperations.loadData(this, R.string.getMessages, "MESSAGE_OUTBOX");
		}
	}

	private void loadMessages(Call<MessageResponseModel> callback) {
		if (callback != null) {
			// Hidden in onFailure, or on success in onDataLoaded after the delayed local read.
			showLoading(CommunicationOutboxActivityNew.this);
			callback.enqueue(new Callback<MessageResponseModel>() {
				@Override
				public void onFailure(@NonNull Call<MessageResponseModel> call, @NonNull Throwable t) {
					hideLoading();
					stopRefreshing();
					handleError(t, CommunicationOutboxActivityNew.this);
				}

				@Override
				public void onResponse(@NonNull Call<MessageResponseModel> call,
									   @NonNull Response<MessageResponseModel> response) {
					MessageResponseModel resModel = response.body();
					if (resModel != null) {
						// Alumni messages come from their own response list; a null body skips
						// saving, but the stored outbox is still read below.
						DatabaseOperations.saveList(DatabaseOperations.applyStringToList(
								"alumni".equalsIgnoreCase(userType) ? resModel.getAlumniMessages()
										: resModel.getMessages(), "MESSAGE_OUTBOX"),
								"MESSAGE_OUTBOX", DatabaseUtils.MESSAGE);
					}
					// Show the stored outbox once the save has had time to finish
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							DatabaseOperations.loadData(CommunicationOutboxActivityNew.this,
									R.string.getMessages, "MESSAGE_OUTBOX");
						}
					}, 500L);
				}
			});
		} else {
			showNoInternetToast(getResources().getString(R.string.noInternet));
			DatabaseOperations.loadData(this, R.string.getMessages, "MESSAGE_OUTBOX");
		}
	}

	@Override public void onItemClick(Object position, Object mode) {
		// Position is unboxed into an index into the shared messages list, so it must be an
		// Integer in range.
		int data = (int) position;
		MessageResponseModel.Message message = messages.get(data);
		Intent intent = new Intent(this, CommunicationMessageDetailsActivity.class);
		// The chosen message travels as Gson JSON, tagged OutBox as the action type.
		intent.putExtra("MESSAGE_DATA", new Gson().toJson(message));
		intent.putExtra("ACTION_TYPE", "OutBox");
		startActivity(intent);
	}

	@Override public void onItemLongClick(Object position, Object mode) {

	}

	@Override public void onDataLoaded(List<?> result, Object tableKey) {
		// Only Message results refill the list; other types just update the empty state and stop
		// loading.
		if (tableKey == MessageResponseModel.Message.class) {
			messages.clear();
			messages.addAll((ArrayList<MessageResponseModel.Message>) result);
			adapter.notifyDataSetChanged();
		}
		// With no rows, the empty-state text and image both show and the list is hidden.
		tv_noDataComm.setVisibility(messages != null && messages.size() > 0 ? View.GONE : View.VISIBLE);
		iv_noCommunication.setVisibility(messages != null && messages.size() > 0 ? View.GONE : View.VISIBLE);
		recyclerView.setVisibility(messages != null && messages.size() > 0 ? View.VISIBLE : View.GONE);
		stopRefreshing();
		hideLoading();
	}

	/**
	 * Stops the refresh spinner after data is shown; setRefreshing(false) runs only when isRefreshing()
	 * returns true.
	 */
	public void stopRefreshing() {
		if (srl_swipeToRefresh.isRefreshing()) srl_swipeToRefresh.setRefreshing(false);
	}
}
