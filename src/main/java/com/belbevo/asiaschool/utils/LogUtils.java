/*
 * Static wrappers around android.util.Log that check ServerData.isLiveServer() on every call, so
 * logging follows that result as it changes and no instance is needed.
 */
package com.belbevo.asiaschool.utils;

import android.util.Log;

/**
 * Logging that is skipped when {@link ServerData#isLiveServer()} is true.
 */
public class LogUtils
{
    private LogUtils()
    {

    }

    public static void logInfo(String tag, String message)
    {
        if (!ServerData.isLiveServer())
        {
            Log.i(tag, message);
        }
    }

    public static void logError(String tag, String message)
    {
        if (!ServerData.isLiveServer())
        {
            Log.e(tag, message);
        }
    }
}
