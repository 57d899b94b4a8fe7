/*
 * Shared list screen for mail messages. A subclass supplies the Retrofit call, which is enqueued
 * each time the view is created, and each returned message becomes one row with the subject and
 * text on separate lines. An empty or failed result shows the no-data text. A failure also sets
 * that text to a time-out or error message.
 */
package com.belbevo.asiaschool.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.tables.MessageResponseModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseSchoolMailFragment extends Fragment {

    private ListView listView;
    private TextView tv_noData;

    /**
     * Must return a new Call on each use, since every view creation enqueues the result and a
     * Retrofit call can be executed only once.
     */
    protected abstract Call<MessageResponseModel> createCall();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_plain_list, container, false);
        listView = view.findViewById(R.id.listView);
        tv_noData = view.findViewById(R.id.tv_noData);
        loadMessages();
        return view;
    }

    private void loadMessages() {
        createCall().enqueue(new Callback<MessageResponseModel>() {
            @Override
            public void onResponse(@NonNull Call<MessageResponseModel> call, @NonNull Response<MessageResponseModel> response) {
                List<String> items = new ArrayList<>();
                // A missing body or message list gives an empty list, which shows the no-data
                // text.
                if (response.body() != null && response.body().getMessages() != null) {
                    for (MessageResponseModel.Message message : response.body().getMessages()) {
                        items.add(message.getSubject() + "\n" + message.getMessage());
                    }
                }
                showItems(items);
            }

            @Override
            public void onFailure(@NonNull Call<MessageResponseModel> call, @NonNull Throwable t) {
                // showItems runs first so the empty list makes the no-data text visible; then its
                // wording is replaced.
                showItems(new ArrayList<String>());
                // Stops a late failure from touching the views once the fragment has left its
                // activity.
                if (getActivity() == null) return;
                tv_noData.setText(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred);
            }
        });
    }

    private void showItems(List<String> items) {
        // A reply can arrive after the fragment has detached, and the adapter needs the activity
        // as its context.
        if (getActivity() == null) return;
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, items));
        tv_noData.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
