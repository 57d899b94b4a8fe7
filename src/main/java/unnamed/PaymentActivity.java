/*
 * Holds the fields of a card-payment flow shown in a WebView: the card entry views, the key, the
 * payment and card types, the gateway reply as parallel key and value arrays, and a status message
 * that starts as the cancelled text.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

public class PaymentActivity
{
	Activity activity;
	WebView webView;
	EditText cardNumberField;
	View cvvView;
	View expiryView;
	View holderView;
	String key;
	String paymentType;
	String cardType;
	String cardNumber;
	String statusMessage = "Transaction Cancelled!";
	String[] responseKeys;
	String[] responseValues;

	public static String generateSignature(String key, String mmpTxn, String merchantTxn, String responseCode,
			String prod, String discriminator, String amount, String bankTxn)
	{
		return "";
	}
}
