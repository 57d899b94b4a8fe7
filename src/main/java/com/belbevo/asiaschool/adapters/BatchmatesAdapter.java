/*
 * Displays batchmates in a RecyclerView, each row showing name, class, organization and nature of
 * work behind fixed labels. onCreateViewHolder inflates adapter_batchmates and builds a
 * ViewHolder, which binds its views and applies the app font. onBindViewHolder passes the holder
 * to bindBatchmate to fill in the text. The shared context field links these steps and is set only
 * during inflation.
 */
package com.belbevo.asiaschool.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.BatchmateModel;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.List;

public class BatchmatesAdapter extends RecyclerView.Adapter {

	private List<BatchmateModel.BatchmateData> batchmates;
	private Context context;

	/**
	 * The context argument is not stored, so the context field stays null until inflateViewHolder
	 * takes it from the parent.
	 */
	public BatchmatesAdapter(Context context, List<BatchmateModel.BatchmateData> batchmates) {
		this.batchmates = batchmates;
	}

	@Override
	public int getItemCount() {
		return batchmates.size();
	}

	@NonNull
	public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// This must come before new ViewHolder below, because the ViewHolder constructor casts
		// context to Activity to apply fonts. bindBatchmate also reads the n_a string through it.
		context = parent.getContext();
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_batchmates, parent, false);
		ButterKnife.bind(this, view);
		return new ViewHolder(view);
	}

	public void bindBatchmate(@NonNull ViewHolder holder, int position) {
		// The entry is chosen by the holder's adapter position rather than by the position
		// argument.
		BatchmateModel.BatchmateData batchmate = batchmates.get(holder.getAdapterPosition());
		String name = batchmate.getName();
		String className = batchmate.getClassName();
		String orgName = batchmate.getOrganizationName();
		String workNature = batchmate.getNatureOfWork();

		// Each line gets its label, and an empty or null value falls back to the n_a string; for
		// example, a className of "10-B" becomes "Class Name: 10-B".
		name = "Name: "+(name != null && name.length() > 0 ? name : context.getString(R.string.n_a));
		className = "Class Name: "+(className != null && className.length() > 0 ? className : context.getString(R.string.n_a));
		orgName = "Name Of Organization: "+(orgName != null && orgName.length() > 0 ? orgName : context.getString(R.string.n_a));
		workNature = "Nature Of Work: "+(workNature != null && workNature.length() > 0 ? workNature : context.getString(R.string.n_a));
		holder.tv_nameBatchmate.setText(name);
		holder.tv_classNameBatchmate.setText(className);
		holder.tv_name_of_organization.setText(orgName);
		holder.tv_nature_work.setText(workNature);
	}
	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return inflateViewHolder(parent,viewType);
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.tv_nameBatchmate)
		TextView tv_nameBatchmate;
		@BindView(R.id.tv_classNameBatchmate)
		TextView tv_classNameBatchmate;
		@BindView(R.id.tv_name_of_organization)
		TextView tv_name_of_organization;
		@BindView(R.id.tv_nature_work)
		TextView tv_nature_work;

		/**
		 * ButterKnife.bind must run first so the four fields are set before applyAppFont2 styles
		 * them. The Activity cast relies on the adapter's context, which inflateViewHolder set
		 * just before this constructor runs.
		 */
		ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
			AppUtil.applyAppFont2(tv_nameBatchmate, (Activity) context);
			AppUtil.applyAppFont2(tv_classNameBatchmate, (Activity) context);
			AppUtil.applyAppFont2(tv_name_of_organization, (Activity) context);
			AppUtil.applyAppFont2(tv_nature_work, (Activity) context);
		}
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		bindBatchmate((ViewHolder) holder,position);
	}
}
