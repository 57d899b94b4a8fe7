/*
 * Receives the payment result page from the WebView through JavaScript-callable methods and turns
 * it into the activity result. processHTML takes the text between the first "|" and the first
 * "</h5>" and splits it into key=value pairs. From these it builds parallel key and value arrays
 * and sets the host's status from f_code. It recomputes the signature with the host's key, and
 * when it matches on a success code it confirms with TransactionVerifier, then stores the arrays
 * on the host. Five seconds after each processHTML call, ResultFinisher returns them and finishes
 * the activity; finishActivity does the same at once.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.webkit.JavascriptInterface;

import java.util.HashMap;
import java.util.Map;

final class ResponseBridge
{
	/**
	 * Package-visible so ResultFinisher can read the status and arrays through it.
	 */
	final PaymentActivity host;
	/**
	 * Holds each pair parsed, keyed by name; a repeated key keeps its last value, and entries are
	 * only ever added.
	 */
	private Map params;
	
	ResponseBridge(PaymentActivity pa, Context context)
	{
		host = pa;
		params = new HashMap();
	}
	
	@JavascriptInterface
	public final void finishActivity()
	{
		// Builds the same result as ResultFinisher; the arrays go in only when both are non-null.
		Intent result = new Intent();
		result.putExtra("status", host.statusMessage);
		
        if(host.responseKeys != null && host.responseValues != null)
		{
        	result.putExtra("responseKeyArray", host.responseKeys);
    		result.putExtra("responseValueArray", host.responseValues);
		}
        
		host.activity.setResult(Activity.RESULT_FIRST_USER, result);
		host.activity.finish();
		// finishActivity(0) also finishes any activity this one started for a result with request
		// code 0.
		host.activity.finishActivity(0);
	}
	
	@JavascriptInterface
	public final void processHTML(String html)
	{
		System.out.println("processHTML");
		System.out.println("------------HTML RECEIVED--------"+html);
		
		String[] keyArray	= null;
		String[] valArray	= null;
		
		// Removing newlines makes the page one string before the slicing below.
		html					=	html.replace("\n", "");
		int pipe_index			=	html.indexOf("|");
		
		if(html.contains("|"))
		{
			// Set as soon as a pipe appears, before the signature or server checks.
			ProgressHelper.responseReceived		=	true;
			// The response is a pipe-separated list of key=value pairs ending at the closing h5 tag
			String end_tag		=	"</h5>";
			int end_index		=	html.indexOf(end_tag);
			// From "x<h5>a|f_code=C_06|amt=5</h5>" this keeps "f_code=C_06|amt=5"; text up to and
			// including the first pipe is dropped.
			html				=	html.substring(pipe_index + 1 ,end_index);
			
			String[] responses	=	html.split("\\|");
			
			keyArray			=	new String[responses.length];
			valArray			=	new String[responses.length];
			
			for(int i = 0; i < responses.length; i++)
			{
				System.out.println("Response1 : " + responses[i]);
				
				// Limit 2 keeps later '=' in the value: "sig=ab=c" gives key "sig", value "ab=c";
				// a pair without '=' gives one element and an empty value.
				String[] keyValue =	responses[i].split("\\=", 2);
				 
				String key		=	keyValue[0];
				String val		=	"";
				
				val				=	keyValue.length > 1 ? keyValue[1] : "";
				
				params.put(key, val);
				
				if(keyValue.length == 1)
				{
					keyArray[i]	=	keyValue[0];
					valArray[i] =	"";
				}
				else if(keyValue.length == 2)
				{
					keyArray[i]	=	keyValue[0];
					
					// An f_code value is copied only for the three known codes; any other code
					// leaves its valArray slot null.
					if(keyArray[i].equalsIgnoreCase("f_code"))
					{
						if(keyValue[1].equalsIgnoreCase("success_00"))
						{
							valArray[i] =	keyValue[1];
							host.statusMessage = "Transaction Successful!";
						}
						else if(keyValue[1].equalsIgnoreCase("F_05"))
						{
							valArray[i] =	keyValue[1];
							host.statusMessage = "Transaction Failed!";
						}
						else if(keyValue[1].equalsIgnoreCase("C_06"))
						{
							valArray[i] =	keyValue[1];
							host.statusMessage =	"Transaction Cancelled!";
						}
					}
					else
					{
						valArray[i] =	keyValue[1];
					}
				}
			}
			
			// Missing names give null from the map.
			String mmpTxin		=	(String) params.get("mmp_txn");
			String merchantTxin	=	(String) params.get("mer_txn");
			String discriminator=	(String) params.get("discriminator");
			String f_code		=	(String) params.get("f_code");
			String prod			=	(String) params.get("prod");
			
			String timeStamp	=	(String) params.get("date");
			String amount		=	(String) params.get("amt");
			String bank_txn		=	(String) params.get("bank_txn");
			
			String signature	=	(String) params.get("signature");
			
			System.out.println("mmp_txn ::"+mmpTxin);
			System.out.println("mer_txn ::"+merchantTxin);
			System.out.println("f_code ::"+f_code);
			System.out.println("amt ::"+amount);
			System.out.println("bank_txn ::"+bank_txn);
			
			// Reformat the date as year-month-day
			String[] tStampArray= timeStamp.split("\\s");
			String finDateFormat = tStampArray[5]+"-";
			String tempMonth	=	tStampArray[1];
			
			String finalResponseCode="";
			
			switch (tempMonth) {
			case "Jan":
				
				tempMonth="01";
				break;
			case "Feb":

				tempMonth="02";
				break;
			case "Mar":
				
				tempMonth="03";
				break;
			case "Apr":
				
				tempMonth="04";
				break;
			case "May":
				
				tempMonth="05";
				break;
			case "Jun":
				
				tempMonth="06";
				break;
			case "Jul":
				
				tempMonth="07";
				break;
			case "July":
				
				tempMonth="07";
				break;
			case "Aug":
				
				tempMonth="08";
				break;
			case "Sep":
				
				tempMonth="09";
				break;
			case "Sept":
				
				tempMonth="09";
				break;
			case "Oct":
				
				tempMonth="10";
				break;
			case "Nov":
				
				tempMonth="11";
				break;
			case "Dec":
				
				tempMonth="12";
				break;
			default:
				// An unknown month name leaves the month empty, giving "yyyy--dd".
				tempMonth="";
				break;
			}
			
			finDateFormat = finDateFormat+tempMonth+"-"+tStampArray[2];
			System.out.println("Final date ::"+finDateFormat);
			
			// Maps the three codes to the short codes used in the signature; any other f_code
			// leaves it empty.
			if((f_code!=null)&&(f_code.equalsIgnoreCase("success_00")))
			{
				finalResponseCode = "Ok";
			}
			else if((f_code!=null)&&(f_code.equalsIgnoreCase("F_05")))
			{
				finalResponseCode = "F";
			}
			else if((f_code!=null)&&(f_code.equalsIgnoreCase("C_06")))
			{
				finalResponseCode = "C";
			}
			
			String hashCal=	PaymentActivity.generateSignature(host.key, 
												mmpTxin, 
												merchantTxin, 
												finalResponseCode, 
												prod, 
												discriminator, 
												amount, 
												bank_txn);
			
			// compareTo gives 0 only for an exact match; any difference takes the mismatch branch.
			int result = 	hashCal.compareTo(signature);
			System.out.println("Result :: "+result);
			
			if(result != 0)
			{
				// On mismatch every f_code entry becomes "F_05", whatever code arrived.
				for(int i = 0; i < keyArray.length; i++)
				{
					if(keyArray[i].equalsIgnoreCase("f_code"))
					{
						valArray[i] = "F_05";
						host.statusMessage = "Signature Mismatched!";
					}
				}
			}
			else if(result == 0)
			{
				System.out.println("Response Success");

				if(f_code!=null && f_code.equalsIgnoreCase("success_00"))
				{
					host.statusMessage = "Transaction Successful!";

					String merchant_id=	(String) params.get("merchant_id");
					System.out.println("Merchant id received from paynetz :: "+merchant_id);

					
						// Confirm the successful transaction with the server
						TransactionVerifier vrf = new TransactionVerifier();
						// The request blocks this call until the server answers. A false result,
						// including one from a failed request, turns a success into a failure.
						boolean result2 = vrf. verify(merchant_id, merchantTxin, amount,finDateFormat,mmpTxin);
						System.out.println("After calling Verifier response is ::"+result2);
						if(!result2)
						{
							host.statusMessage = "Transaction Failed!";
							
							for(int i = 0; i < keyArray.length; i++)
							{
								// Uses case-sensitive equals here, so only a lowercase "f_code"
								// key is rewritten.
								if(keyArray[i].equals("f_code"))
								{
									valArray[i] =	"F_05";
								}
							}
							
						}
					} 
			
				
				else if(f_code!=null && f_code.equalsIgnoreCase("F_05"))
				{
					host.statusMessage = "Transaction Failed!";
				}
				else if(f_code!=null && f_code.equalsIgnoreCase("C_06"))
				{
					host.statusMessage =	"Transaction Cancelled!";
				}
				else
				{
					System.out.println("F_code not found");
				}
			}
			
			// Stored only when a pipe was found; otherwise the host keeps its earlier arrays.
			host.responseKeys	=	keyArray;
			host.responseValues	=	valArray;
		}
		
		long runDelay = 5000;
		// Posted even when no pipe was found, so any page passed here ends the activity after 5000
		// ms with the host's current status.
		new Handler().postDelayed(new ResultFinisher(this), runDelay);
	}
}
