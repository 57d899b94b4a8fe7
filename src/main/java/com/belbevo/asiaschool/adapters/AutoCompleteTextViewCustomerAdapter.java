/*
 * Backs an AutoCompleteTextView with staff suggestions. The Filter searches the full allStaff list
 * for names containing the typed text and replaces the adapter's contents with the matches.
 * getView draws each row from staffList with name, employee code and photo. Picking a suggestion
 * puts its empName into the text field through convertResultToString.
 */
package com.belbevo.asiaschool.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.StaffInfoBean;
import com.belbevo.asiaschool.utils.CircularImageView;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteTextViewCustomerAdapter extends ArrayAdapter<StaffInfoBean.StaffInfoBeanData> {


	private List<StaffInfoBean.StaffInfoBeanData> allStaff;
	private List<StaffInfoBean.StaffInfoBeanData> filteredStaff;
	private List<StaffInfoBean.StaffInfoBeanData> staffList;
	Context context;
	private int layoutResId;

	/**
	 * list is handed to ArrayAdapter as its contents and also kept as staffList for getView.
	 * allStaffList is the pool that every search runs over, so narrowing the shown list never
	 * shrinks what later searches can find.
	 */
	public AutoCompleteTextViewCustomerAdapter(Activity context, int layoutResourceId, List<StaffInfoBean.StaffInfoBeanData> list, List<StaffInfoBean.StaffInfoBeanData> allStaffList) {
		super(context, layoutResourceId, list);
		this.staffList = list;
		this.context = context;
		this.allStaff = allStaffList;
		this.filteredStaff = new ArrayList<>();
		this.layoutResId = layoutResourceId;
	}


	private Filter filter = new Filter() {
		public String toDisplayString(Object value) {
			return ((StaffInfoBean.StaffInfoBeanData)value).getEmpName();
		}
		@Override
		public CharSequence convertResultToString(Object resultValue) {
			return toDisplayString(resultValue);
		}

		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			// Matching is a case-insensitive substring test on empName: typing "KU" keeps any name
			// containing "ku" in any case, and an empty string matches every staff member. A null
			// constraint returns empty results with count 0, which publishResults ignores. Filter
			// calls this off the main thread, so it builds a new local list and touches nothing
			// the views read.
			if (constraint != null) {
				List<StaffInfoBean.StaffInfoBeanData> filteredStaff = new ArrayList<>();
				for (StaffInfoBean.StaffInfoBeanData model : allStaff) {
					if (model.getEmpName().toLowerCase().contains(constraint.toString().toLowerCase())) {
						filteredStaff.add(model);
					}
				}
				FilterResults filterResults = new FilterResults();
				filterResults.values = filteredStaff;
				filterResults.count = filteredStaff.size();
				return filterResults;
			} else {
				return new FilterResults();
			}
		}

		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			ArrayList<StaffInfoBean.StaffInfoBeanData> c = (ArrayList<StaffInfoBean.StaffInfoBeanData>) results.values;
			// The shown list changes only when at least one name matched. With no match or a null
			// constraint the previous suggestions stay, and c is read only in the count > 0 case,
			// where it is the list built in performFiltering.
			if (results.count > 0) {
				clear();
				for(StaffInfoBean.StaffInfoBeanData model : c){
					add(model);
				}
				notifyDataSetChanged();
			}
		}
	};

	@NonNull
	@Override
	public Filter getFilter() {
		return filter;
	}

	@NonNull
	@Override
	public View getView(int position, View convertView, @NonNull ViewGroup parent) {
		View row = convertView;
		// convertView is reused when the dropdown recycles a row. Otherwise the row is inflated
		// from layoutResId with no parent, so its root layout params come from no container.
		if (row == null) {
			LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			assert inflater != null;
			row = inflater.inflate(layoutResId, null);
		}
		StaffInfoBean.StaffInfoBeanData model = staffList.get(position);
		if (model != null) {
			TextView name = (TextView) row.findViewById(R.id.tv_empName);
			TextView code = (TextView) row.findViewById(R.id.tv_empCode);
			CircularImageView iv_empPhoto = (CircularImageView) row.findViewById(R.id.iv_empPic);
			// Only the name view is checked; the layout must also contain tv_empCode and
			// iv_empPic. A missing photo URL shows blank_user directly, while a URL is loaded by
			// Glide with blank_user as the placeholder until it arrives.
			if (name != null) {
				name.setText(model.getEmpName());
				code.setText("Emp Code: "+model.getEmpCode());
				String imgUrl = model.getEmpPic();
				if(TextUtils.isEmpty(imgUrl)){
					iv_empPhoto.setImageResource(R.drawable.blank_user);
				}else{
					iv_empPhoto.setVisibility(View.VISIBLE);
					RequestOptions options = new RequestOptions();
					options.placeholder(ResourcesCompat.getDrawable(context.getResources(), R.drawable.blank_user, null));
					Glide.with(context).setDefaultRequestOptions(options).load(imgUrl).into(iv_empPhoto);
				}
			}
		}
		return row;
	}



}
