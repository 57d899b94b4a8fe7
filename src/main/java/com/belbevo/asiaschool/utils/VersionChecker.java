package com.belbevo.asiaschool.utils;

import android.os.AsyncTask;

/**
 * Stand-in for the app-store version lookup: the store can't be reached here, so it reports no
 * published version (null), which the callers treat as "no update to offer".
 */
public class VersionChecker extends AsyncTask<String, Void, String>
{
    @Override
    protected String doInBackground(String... params)
    {
        return null;
    }
}
