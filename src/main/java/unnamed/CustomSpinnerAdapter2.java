/*
 * Supplies spinner rows for a string array. Both the closed view and each drop-down row come from
 * the "custom_spinner" layout, which is looked up by name through the host activity's resources.
 * getView and getDropDownView both go through inflateItemView, which writes items[position] into
 * the row's "spinner_textView".
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public final class CustomSpinnerAdapter2 extends ArrayAdapter
{
	private PaymentActivity host;
	/**
	 * The same array is passed to super, so a position indexes both alike.
	 */
	private String items[];
	
	public CustomSpinnerAdapter2(PaymentActivity pa, Context context, int layout, String values[])
	{
		super(context, layout, values);
		host = pa;
		items = values;
	}

	/**
	 * Inflates a new row on every call and ignores convertView; attachToRoot is false so the
	 * adapter, not the parent, returns it.
	 */
	private final View inflateItemView(int position, ViewGroup parent)
	{
		LayoutInflater inflater = host.activity.getLayoutInflater();
		View view = inflater.inflate(host.activity.getResources().getIdentifier("custom_spinner", "layout", host.activity.getPackageName()), parent, false);
		TextView textView = (TextView) view.findViewById(host.activity.getResources().getIdentifier("spinner_textView", "id", host.activity.getPackageName()));
		textView.setText(items[position]);
		
		return view;
	}
	
	@Override
	public final View getDropDownView(int position, View convertView, ViewGroup parent)
	{
		return inflateItemView(position, parent);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		return inflateItemView(position, parent);
	}
}
