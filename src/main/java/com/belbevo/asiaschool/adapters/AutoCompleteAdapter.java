/*
 * Lists place suggestions, showing each GooglePlaceModel as its place name in a one-text row, and
 * reports a tapped row to the hosting context. The context given to the constructor also serves as
 * the click listener. Each tap goes straight back to it as a position plus the action string
 * ADDRESS_SELECTED.
 */
package com.belbevo.asiaschool.adapters;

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
import com.belbevo.asiaschool.domains.GooglePlaceModel;
import com.belbevo.asiaschool.utils.Listeners;

import java.util.ArrayList;

public class AutoCompleteAdapter extends RecyclerView.Adapter {

	private ArrayList<GooglePlaceModel> items;
	private Context context;
	private Listeners.CommonListener listener;

	public AutoCompleteAdapter(Context context, ArrayList<GooglePlaceModel> items) {
		this.context = context;
		this.items = items;
		// The cast throws ClassCastException unless context implements Listeners.CommonListener;
		// listener is null only when context itself is null.
		listener = (Listeners.CommonListener) context;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@NonNull
	public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_textview, parent, false);
		return new ViewHolder(view);
	}

	public void bindItem(@NonNull ViewHolder holderView, int position) {
		holderView.tvTextData.setText(items.get(position).getPlaceName());
		// The handler captures the position passed to this bind, not the holder's current
		// position, so it reports the index the row had when it was last bound.
		holderView.tvTextData.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onCommonAction(position, "ADDRESS_SELECTED");
				}
			}
		});
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return inflateViewHolder(parent,viewType);
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.tvTextData)
		TextView tvTextData;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
	bindItem((ViewHolder) holder,position);
	}
}
