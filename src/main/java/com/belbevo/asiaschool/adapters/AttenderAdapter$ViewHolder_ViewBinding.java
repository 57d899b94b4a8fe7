/*
 * Connects an AttenderAdapter.ViewHolder to the views inside its item layout. The constructor
 * looks up nine child views of source by id, casts each to the field's type and stores it on the
 * holder. unbind sets every one of those fields back to null. The binder keeps its holder in
 * target until unbind, which can succeed only once.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.utils.CircularImageView;

public class AttenderAdapter$ViewHolder_ViewBinding implements Unbinder {
	private AttenderAdapter.ViewHolder target;

	@UiThread
	public AttenderAdapter$ViewHolder_ViewBinding(AttenderAdapter.ViewHolder target, View source) {
		this.target = target;

		// Utils.findRequiredViewAsType throws if the id is absent from source or the view is not
		// of the given class, and the quoted field name goes into that error message. A layout
		// change that drops or retypes a view therefore fails here, when the holder is built,
		// rather than later when a row is bound.
		target.iv_parent_image = Utils.findRequiredViewAsType(source, R.id.iv_parent_image, "field 'iv_parent_image'", CircularImageView.class);
		target.tv_circle_background = Utils.findRequiredViewAsType(source, R.id.tv_circle_background, "field 'tv_circle_background'", TextView.class);
		target.tv_parent_relationText = Utils.findRequiredViewAsType(source, R.id.tv_parent_relationText, "field 'tv_parent_relationText'", TextView.class);
		target.tv_parent_relation = Utils.findRequiredViewAsType(source, R.id.tv_parent_relation, "field 'tv_parent_relation'", TextView.class);
		target.tv_parentNameText = Utils.findRequiredViewAsType(source, R.id.tv_parentNameText, "field 'tv_parentNameText'", TextView.class);
		target.tv_parentMobile = Utils.findRequiredViewAsType(source, R.id.tv_parentMobile, "field 'tv_parentMobile'", TextView.class);
		target.tv_parent_mail = Utils.findRequiredViewAsType(source, R.id.tv_parent_mail, "field 'tv_parent_mail'", TextView.class);
		target.cl_attender = Utils.findRequiredViewAsType(source, R.id.cl_attender, "field 'cl_attender'", ConstraintLayout.class);
		target.tv_qr_icon = Utils.findRequiredViewAsType(source, R.id.tv_qr_icon, "field 'tv_qr_icon'", TextView.class);
	}

	@Override
	public void unbind() {
		AttenderAdapter.ViewHolder target = this.target;
		// target doubles as the unbound flag, so a second unbind finds it null and throws instead
		// of passing unnoticed.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.iv_parent_image = null;
		target.tv_circle_background = null;
		target.tv_parent_relationText = null;
		target.tv_parent_relation = null;
		target.tv_parentNameText = null;
		target.tv_parentMobile = null;
		target.tv_parent_mail = null;
		target.cl_attender = null;
		target.tv_qr_icon = null;
	}
}
