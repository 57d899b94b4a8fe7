/*
 * Fragment with no behaviour of its own beyond a tag string.
 */
package com.belbevo.asiaschool.fragments;

public class FeeTableViewFragment extends BaseFragment {

    public static final String TAG = "FeeTableViewFragment";
}
