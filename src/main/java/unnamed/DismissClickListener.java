/*
 * Dialog button handler that only dismisses the dialog it was clicked in; the activity given to
 * the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import com.atom.mobilepaymentsdk.PayActivity;

public final class DismissClickListener implements DialogInterface.OnClickListener
{
	public DismissClickListener(PayActivity pa)
	{
		
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
