/*
 * Inflates the plain list layout into the container and does nothing more; no data is loaded and
 * no listeners are attached, so the screen shows only what the layout itself defines.
 */
package com.belbevo.asiaschool.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belbevo.asiaschool.R;

public class SavedSmsFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_plain_list, container, false);
    }
}
