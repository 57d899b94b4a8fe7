/*
 * Runnable posted by processHTML that returns the host's status message as the activity result
 * with RESULT_FIRST_USER. It adds the response key and value arrays only when both exist, then
 * finishes the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

final class ResultFinisher implements Runnable
{
	private ResponseBridge bridge;
	
	ResultFinisher(ResponseBridge rb)
	{
		bridge = rb;
	}

	@Override
	public final void run()
	{
		Intent result = new Intent();
		result.putExtra("status", bridge.host.statusMessage);
		
        if(bridge.host.responseKeys != null && bridge.host.responseValues != null)
		{
        	result.putExtra("responseKeyArray", bridge.host.responseKeys);
    		result.putExtra("responseValueArray", bridge.host.responseValues);
		}
        
        bridge.host.activity.setResult(Activity.RESULT_FIRST_USER, result);
        bridge.host.activity.finish();
        bridge.host.activity.finishActivity(0);
	}
}
