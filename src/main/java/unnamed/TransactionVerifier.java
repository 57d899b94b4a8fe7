/*
 * Confirms a transaction with the server by posting the merchant id, merchant transaction id,
 * amount and date as a form body to a fixed path under ProgressHelper.baseUrl. verify builds the
 * body. postRequest sends it over HTTP or HTTPS, chosen by the URL scheme, and reads the whole
 * reply. verify returns true only when that reply contains "SUCCESS"; any exception is logged and
 * yields false.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;

public final class TransactionVerifier
{
	/**
	 * Built once when the class is initialised, so baseUrl must already hold its value by then.
	 */
	private static final String verifyUrl = ProgressHelper.baseUrl+"paynetz/vfts"; 
	
	private static String postRequest(String urlStr, String params, String atomTxnId) throws IOException
	{
		System.out.println("urlStrings :"+urlStr+" :: reqestParam :"+params+" :: for ATOM txn ID : "+atomTxnId);
				
		
		URL url = new URL(urlStr);
		URLConnection conn = null;
		DataOutputStream output;
		
		// Both branches configure the connection identically; the scheme only picks the cast, and
		// doOutput makes the request a POST.
		if(urlStr.startsWith("https"))
		{
			conn        = (HttpsURLConnection) url.openConnection();
			((HttpsURLConnection) conn).setDoInput(true);
			((HttpsURLConnection) conn).setDoOutput(true);
			((HttpsURLConnection) conn).setUseCaches(false);                                 
			((HttpsURLConnection) conn).setRequestProperty("Content-Type", "application/x-www-form-urlencoded");  
			output = new DataOutputStream(((HttpsURLConnection) conn).getOutputStream());
		}
		else
		{
			conn        = (HttpURLConnection) url.openConnection();
			((HttpURLConnection) conn).setDoInput(true);
			((HttpURLConnection) conn).setDoOutput(true);
			((HttpURLConnection) conn).setUseCaches(false);                                 
			((HttpURLConnection) conn).setRequestProperty("Content-Type", "application/x-www-form-urlencoded");  
			output = new DataOutputStream(((HttpURLConnection) conn).getOutputStream());
		}

		// writeBytes keeps only the low byte of each char, so the body goes out exactly as built
		// by verify.
		output.writeBytes(params);
		output.flush();
		output.close();

		BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
		String responseStr = "";
		String inputLine;

		// Lines are joined with no separator, and the result is trimmed before returning.
		while ((inputLine = in.readLine()) != null)
		{
			responseStr = responseStr + inputLine;
		}
		
		System.out.println("Response : "+responseStr+" :: for ATOM txn ID : "+atomTxnId);
		
		return responseStr.trim();
	}
	
	public static boolean verify(String merchantId, String merchantTxnId, String amount, String txnDate, String atomTxnId)
	{
		boolean returnStatus = false;
		String responseStr = null;
		
		// Ids "M1" and "T1", amount "10.00" and date "yyyy-MM-dd" give
		// "merchantid=M1&merchanttxnid=T1&amt=10.00&tdate=yyyy-MM-dd".
		String reqParams = "merchantid="+merchantId+"&merchanttxnid="+merchantTxnId+"&amt="+amount+"&tdate="+txnDate;

		try
		{
			TransactionVerifier ver = new TransactionVerifier();
			String url = verifyUrl;
			responseStr = ver.postRequest(url, reqParams, atomTxnId);
		}
		catch(Exception exception)
		{
			System.out.println("Exception occurs while getting transaction status for merchant tnx id : "+merchantTxnId+" & atom txn ID : "+atomTxnId);
			exception.printStackTrace();
		}

		// A null reply (after an exception) or one without "SUCCESS" anywhere, matched
		// case-sensitively, leaves the result false.
		if(responseStr != null)
		{
			if(responseStr.contains("SUCCESS"))
			{
				returnStatus = true;
			}
		}

		return returnStatus;
	}
}
