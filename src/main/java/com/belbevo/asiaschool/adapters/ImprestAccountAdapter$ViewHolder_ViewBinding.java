/*
 * Binds the four text views of an imprest account row to an ImprestAccountAdapter.ViewHolder, and
 * nulls them on unbind. Each view is found by id and cast to TextView, and unbind may run only
 * once per binding object.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class ImprestAccountAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ImprestAccountAdapter.ViewHolder target;

    @UiThread
    public ImprestAccountAdapter$ViewHolder_ViewBinding(ImprestAccountAdapter.ViewHolder target, View source) {
        this.target = target;

        // The field names do not match the ids: tv_date takes tv_rec_date, and the others take
        // tv_rec_withdraw, tv_rec_balance and tv_rec_narration; a missing id throws.
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_rec_date, "field 'tv_date'", TextView.class);
        target.tv_withdraw_val = Utils.findRequiredViewAsType(source, R.id.tv_rec_withdraw, "field 'tv_withdraw_val'", TextView.class);
        target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_rec_balance, "field 'tv_balance'", TextView.class);
        target.tv_narrations = Utils.findRequiredViewAsType(source, R.id.tv_rec_narration, "field 'tv_narrations'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImprestAccountAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a repeated unbind reaches the throw above.
        this.target = null;

        target.tv_date = null;
        target.tv_withdraw_val = null;
        target.tv_balance = null;
        target.tv_narrations = null;
    }
}
