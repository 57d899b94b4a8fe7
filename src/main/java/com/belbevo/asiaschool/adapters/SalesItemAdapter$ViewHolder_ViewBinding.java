/*
 * Binds a sales row's six text views onto SalesItemAdapter.ViewHolder: item name, sale date,
 * receipt number, quantity, item amount and total amount. It nulls them on unbind.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class SalesItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SalesItemAdapter.ViewHolder target;

    @UiThread
    public SalesItemAdapter$ViewHolder_ViewBinding(SalesItemAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup requires a TextView with the given id and throws otherwise, quoting the
        // field name in the message.
        target.tv_itemName = Utils.findRequiredViewAsType(source, R.id.tv_itemName, "field 'tv_itemName'", TextView.class);
        target.tv_saleDate = Utils.findRequiredViewAsType(source, R.id.tv_saleDate, "field 'tv_saleDate'", TextView.class);
        target.tv_receiptNo = Utils.findRequiredViewAsType(source, R.id.tv_receiptNo, "field 'tv_receiptNo'", TextView.class);
        target.tv_quantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tv_quantity'", TextView.class);
        target.tv_itemAmount = Utils.findRequiredViewAsType(source, R.id.tv_itemAmount, "field 'tv_itemAmount'", TextView.class);
        target.tv_totalAmount = Utils.findRequiredViewAsType(source, R.id.tv_totalAmount, "field 'tv_totalAmount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SalesItemAdapter.ViewHolder target = this.target;
        // A second unbind throws because the first already cleared target; with no base binding,
        // nothing is delegated after the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_itemName = null;
        target.tv_saleDate = null;
        target.tv_receiptNo = null;
        target.tv_quantity = null;
        target.tv_itemAmount = null;
        target.tv_totalAmount = null;
    }
}
