/*
 * Connects a BatchmatesAdapter.ViewHolder to the four text views in its row. The constructor finds
 * each by id in source and casts it to TextView, throwing if one is missing or of another type.
 * unbind sets all four fields and the stored holder back to null.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class BatchmatesAdapter$ViewHolder_ViewBinding implements Unbinder {
	private BatchmatesAdapter.ViewHolder target;

	@UiThread
	public BatchmatesAdapter$ViewHolder_ViewBinding(BatchmatesAdapter.ViewHolder target, View source) {
		this.target = target;

		target.tv_nameBatchmate = Utils.findRequiredViewAsType(source, R.id.tv_nameBatchmate, "field 'tv_nameBatchmate'", TextView.class);
		target.tv_classNameBatchmate = Utils.findRequiredViewAsType(source, R.id.tv_classNameBatchmate, "field 'tv_classNameBatchmate'", TextView.class);
		target.tv_name_of_organization = Utils.findRequiredViewAsType(source, R.id.tv_name_of_organization, "field 'tv_name_of_organization'", TextView.class);
		target.tv_nature_work = Utils.findRequiredViewAsType(source, R.id.tv_nature_work, "field 'tv_nature_work'", TextView.class);
	}

	@Override
	public void unbind() {
		BatchmatesAdapter.ViewHolder target = this.target;
		// A null target means unbind already ran, so a second call throws rather than passing
		// unnoticed.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tv_nameBatchmate = null;
		target.tv_classNameBatchmate = null;
		target.tv_name_of_organization = null;
		target.tv_nature_work = null;
	}
}
