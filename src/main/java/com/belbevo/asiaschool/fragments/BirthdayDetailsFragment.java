/*
 * Shows a list of birthdays passed in through the fragment's arguments. newInstance stores the
 * list under SELECTED_BIRTHDAY_DATA and onCreate reads it back. onCreateView then binds the views
 * and either hands the list to a CustomBirthdayDetailsAdapter in a vertical list or shows the
 * no-data text.
 */
package com.belbevo.asiaschool.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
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
import com.belbevo.asiaschool.adapters.CustomBirthdayDetailsAdapter;
import com.belbevo.asiaschool.domains.Birthday;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.ArrayList;

public class BirthdayDetailsFragment extends BaseFragment {


    @BindView(R.id.birthdayDetailsRecycler)
    RecyclerView birthdayDetailsRecycler;
    @BindView(R.id.tv_noData) TextView tv_noData;

    /**
     * Set in onAttach, which runs before onCreateView uses it for the typeface and the layout
     * manager.
     */
    private Context context;
    private ArrayList<Birthday> birthdays;

    public BirthdayDetailsFragment() {
    }

    public static BirthdayDetailsFragment newInstance(ArrayList<Birthday> birthdays) {
        BirthdayDetailsFragment fragment = new BirthdayDetailsFragment();
        Bundle args = new Bundle();
        // Because the list sits in the arguments, onCreate can read it back whenever the system
        // re-creates the fragment.
        args.putParcelableArrayList("SELECTED_BIRTHDAY_DATA", birthdays);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().containsKey("SELECTED_BIRTHDAY_DATA")) {
                birthdays = getArguments().getParcelableArrayList("SELECTED_BIRTHDAY_DATA");
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_birthday_view_new, container, false);
        ButterKnife.bind(this, view);

        // The cast requires the host to be an Activity.
        if (isAdded()) tv_noData.setTypeface(AppUtil.getAppTypeface((Activity) context));
        setupRecycler();

        return view;
    }

    private void setupRecycler() {
        if (!isAdded()) {
            return;
        }

        if (birthdays != null) {
            CustomBirthdayDetailsAdapter adapter = new CustomBirthdayDetailsAdapter(getContext(), birthdays);
            birthdayDetailsRecycler.setAdapter(adapter);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
            birthdayDetailsRecycler.setLayoutManager(mLayoutManager);
            // An empty list shows the no-data text while the recycler stays visible; only a null
            // list hides the recycler.
            tv_noData.setVisibility(birthdays.isEmpty() ? View.VISIBLE : View.GONE);

        }else {
            tv_noData.setVisibility(View.VISIBLE);
            birthdayDetailsRecycler.setVisibility(View.GONE);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

    }


}
