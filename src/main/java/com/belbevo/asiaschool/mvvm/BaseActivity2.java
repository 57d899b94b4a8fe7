/*
 * Base for data-bound screens. onCreate inflates the subclass's layout through DataBindingUtil and
 * keeps the binding, then calls getViewModel once without keeping its result.
 */
package com.belbevo.asiaschool.mvvm;

import android.arch.lifecycle.ViewModel;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.belbevo.asiaschool.activities.BaseActivity;

public abstract class BaseActivity2 extends BaseActivity {
    private ViewDataBinding viewDataBinding;

    protected abstract int getLayoutId();

    protected abstract ViewModel getViewModel();

    /**
     * Null until onCreate has run.
     */
    public ViewDataBinding getViewDataBinding() {
        return viewDataBinding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        getViewModel();
    }
}
