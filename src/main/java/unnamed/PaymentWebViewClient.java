/*
 * Drives the payment page's WebView: it keeps every link inside that view and shows
 * ProgressHelper's shared dialog while a page loads. The dialog is hidden again when loading ends
 * or fails. A load error ends the host activity at once with RESULT_FIRST_USER and the error
 * description as "status". When a finished page's URL contains "/param", a script passes the
 * page's HTML to the JavaScript interface named HTMLOUT through its processHTML method.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class PaymentWebViewClient extends WebViewClient
{
    private PaymentActivity host;
    
    private PaymentWebViewClient(PaymentActivity pa)
    {
    	host = pa;
    }

    PaymentWebViewClient(PaymentActivity pa, byte marker)
    {
    	this(pa);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        // Loading the URL here and returning true keeps navigation in this WebView instead of
        // passing it to another app.
        view.loadUrl(url);
        return true;
    }

	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
	{
		// The dialog is a static shared field, so it is checked for null and visibility before
		// dismissing.
		if(ProgressHelper.dialog != null && ProgressHelper.dialog.isShowing())
		{
			ProgressHelper.dialog.dismiss();
		}
		
		Intent result = new Intent();
		result.putExtra("status", description);
		host.activity.setResult(Activity.RESULT_FIRST_USER, result);
		host.activity.finish();
		host.activity.finishActivity(0);
	}
	
    @Override
    public final void onPageStarted(WebView view, String url, Bitmap bitmap)
    {
    	System.out.println("NB MyBrowser : onPageStarted");

    	// With no dialog yet one is shown at once. An existing hidden one is shown again only
    	// while the activity is not finishing.
    	if(ProgressHelper.dialog == null)
    	{
    		System.out.println("In null");
    		ProgressHelper.show(host.activity);
    	}
    	else
    	{
    		System.out.println("Activity ::"+host.activity.toString());
    		
    		if(!ProgressHelper.dialog.isShowing())
    		{
    			if(!host.activity.isFinishing())
    			{
    				System.out.println("In show");
    				ProgressHelper.show(host.activity);
    			}
    		}
    		System.out.println("in.......");
    	}
    }

    @Override
    public final void onPageFinished(WebView view, String url)
    {
    	if (ProgressHelper.dialog != null && ProgressHelper.dialog.isShowing())
		{
    		ProgressHelper.dialog.dismiss();
		}

        System.out.println("called Page Finished with url-->"+url);
        // Passes host.webView rather than view, and the script below is also run on host.webView.
        super.onPageFinished(host.webView, url);

        // Hand the result page's HTML to the JavaScript bridge
        if(url.indexOf("/param") != -1)
        {
        	host.webView.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
        }
    }
}
