/*
 * Dialog button handler that finishes the activity given to its constructor, whichever button of
 * the dialog is pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.atom.mobilepaymentsdk.PayActivity;

public final class ExitClickListener implements DialogInterface.OnClickListener
{
	private PayActivity activity;
	
	public ExitClickListener(PayActivity pa)
	{
		activity = pa;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		activity.finish();
	}
}
