/*
 * Keeps a card-number field grouped as the user types and, for a Maestro debit card, shows or
 * hides the other card fields. afterTextChanged first drops a trailing space when the length is a
 * multiple of five. At such lengths it instead puts a space before a final digit. It then reads
 * the host's paymentType and cardType and acts only when they are "DC" and "MAESTRO", storing the
 * digits-only number on the host.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

public final class CardNumberWatcher implements TextWatcher
{
	private PaymentActivity host;
	
	public CardNumberWatcher(PaymentActivity pa)
	{
		host = pa;
	}
	
	@Override
	public final void afterTextChanged(Editable text)
	{
		// Keep the card number grouped in blocks of four digits separated by spaces
		if((text.length() > 0) && (text.length() % 5 == 0))
		{
			if(' ' == text.charAt(text.length() - 1))
			{
				text.delete(text.length() - 1, text.length());
			}
		}
		
		// Typing a fifth digit gives "12345" (length 5), one group after splitting, so a space
		// goes in at index 4: "1234 5". Past four groups the split count is 5, so no sixth group
		// starts.
		if((text.length() > 0) && (text.length() % 5 == 0) && Character.isDigit(text.charAt(text.length() - 1)))
		{
			if(TextUtils.split(text.toString(), " ").length <= 4)
			{
				text.insert(text.length() - 1, " ");
			}
		}
		
		if(host.paymentType != null && host.paymentType.equalsIgnoreCase("DC"))
		{
			if(host.cardType != null && host.cardType.equalsIgnoreCase("MAESTRO"))
			{
				// Reads the host's card field rather than text, then strips spaces, so the length
				// test below counts digits only.
				host.cardNumber = host.cardNumberField.getText().toString();
				host.cardNumber = host.cardNumber.replaceAll(" ", "");

				TextView mothSpinTitle	= (TextView)	host.activity.findViewById(host.activity.getResources().getIdentifier("tt_spMonth", "id", host.activity.getPackageName()));
				TextView yearSpinTitle	= (TextView)	host.activity.findViewById(host.activity.getResources().getIdentifier("tt_spYear" , "id", host.activity.getPackageName()));

				// A 19-digit Maestro card needs no CVV, expiry or holder fields
				if(host.cardNumber.length() == 19)
				{
					host.cvvView.setVisibility(View.GONE);
					host.expiryView.setVisibility(View.GONE);
					host.holderView.setVisibility(View.GONE);
					mothSpinTitle.setVisibility(View.GONE);
					yearSpinTitle.setVisibility(View.GONE);
				}
				else
				{
					// Both branches set the same five views, so deleting a digit from a 19-digit
					// number shows them again.
					host.cvvView.setVisibility(View.VISIBLE);
					host.expiryView.setVisibility(View.VISIBLE);
					host.holderView.setVisibility(View.VISIBLE);
					mothSpinTitle.setVisibility(View.VISIBLE);
					yearSpinTitle.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
		
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count)
	{
		
	}
}
