/*
 * Runs a DNS lookup off the UI thread and reports whether it succeeded to an InternetStatus
 * callback. Each constructor stores the context and listener and then calls execute(), so creating
 * the object starts the check at once; AsyncTask requires that call on the UI thread. AsyncTask
 * then runs onPreExecute, which shows the dialog, then doInBackground, which does the lookup, then
 * onPostExecute. onPostExecute hands the result to notifyResult, which closes the dialog and calls
 * the listener with the tag.
 */
package com.belbevo.asiaschool.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;

import java.net.InetAddress;

/**
 * Checks internet connectivity in the background while showing a progress dialog.
 */
public class InternetCheck extends AsyncTask<Void,Void,Boolean>
{
    public interface InternetStatus
    {
        void onInternetStatus(Boolean result, String tag);
    }

    private ProgressDialog progressDialog;
    private Context context;
    private InternetStatus listener;
    private String tag;
    private boolean showProgressDialog;

    public InternetCheck(Context context, InternetStatus listener)
    {
        this.showProgressDialog = true;
        this.context = context;
        this.listener = listener;
        execute();
    }

    /**
     * The context itself must implement {@link InternetStatus}.
     *
     * @param context the context
     */
    public InternetCheck(Context context)
    {
        this.showProgressDialog = true;
        this.context = context;
        // The cast throws ClassCastException during construction if the context does not implement
        // InternetStatus, before any work starts.
        this.listener = (InternetStatus) context;
        execute();
    }

    /**
     * @param context  the context
     * @param tag      passed back with the result
     * @param fragment must implement {@link InternetStatus}
     */
    public InternetCheck(Context context, String tag, Fragment fragment)
    {
        this.showProgressDialog = true;
        this.context = context;
        this.tag = tag;
        this.listener = (InternetStatus) fragment;
        execute();
    }

    @Override
    protected Boolean doInBackground(Void... voids)
    {
        Runtime runtime = Runtime.getRuntime();
        try
        {
            // A host that resolves leads to a true result. An unresolvable host, or any other
            // exception, lands in the catch and returns false.
            InetAddress ipAddress = InetAddress.getByName("google.com");
            return !ipAddress.equals("");
        }
        catch (Exception e)
        {
            return false;
        }
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();

        if (showProgressDialog)
        {
            if (progressDialog != null)
            {
                progressDialog = null;
            }
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Checking internet connectivity..");
            // Not cancelable, so the user cannot close it while the lookup runs; notifyResult
            // dismisses it when the result arrives.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    @Override
    protected void onPostExecute(Boolean aBoolean)
    {
        notifyResult(aBoolean);
    }

    /**
     * Post back the result
     *
     * @param result
     */
    protected void notifyResult(Boolean result)
    {
        if (progressDialog != null)
        {
            if (progressDialog.isShowing())
            {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
        // The tag is null for the two constructors that take no tag.
        listener.onInternetStatus(result, this.tag);
    }
}
