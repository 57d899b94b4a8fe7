/*
 * Connects an AutoCompleteAdapter.ViewHolder to its single text view. The constructor finds
 * tvTextData in source by id and casts it, throwing if it is missing or of another type. unbind
 * clears the field and the stored holder, and throws if called a second time.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class AutoCompleteAdapter$ViewHolder_ViewBinding implements Unbinder {
	private AutoCompleteAdapter.ViewHolder target;

	@UiThread
	public AutoCompleteAdapter$ViewHolder_ViewBinding(AutoCompleteAdapter.ViewHolder target, View source) {
		this.target = target;

		target.tvTextData = Utils.findRequiredViewAsType(source, R.id.tvTextData, "field 'tvTextData'", TextView.class);
	}

	@Override
	public void unbind() {
		AutoCompleteAdapter.ViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTextData = null;
	}
}
