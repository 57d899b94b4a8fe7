package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * Shared progress state of the payment web flow: the dialog shown while a gateway page loads, whether
 * the gateway's answer has arrived, and the gateway's base address (this machine: no gateway can be had here).
 */
public class ProgressHelper {

	public static ProgressDialog dialog;

	public static boolean responseReceived = false;

	public static String baseUrl = "http://localhost:8080/";

	public static void show(Activity activity) {
		dialog = ProgressDialog.show(activity, null, "Loading...", true, false);
	}
}
