/*
 * Streams an HTTP response body to a file on a background thread, then on the UI thread gives the
 * listener the absolute saved path or an error message. A status other than 200, or any exception,
 * yields a null result, and the error text is held in a field between the two phases. If the task
 * is cancelled during the copy, the partial file is deleted.
 */
package com.belbevo.asiaschool.utils;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file from a URL to a local path in the background and reports the saved path.
 */
public class DownloadFileTask extends AsyncTask<Void, Void, String> {

    public interface DownloadStatusListener {
        /**
         * Receives the saved file's absolute path as a String.
         */
        void onSuccess(Object object);

        void onError(Object object);
    }

    private Context context;
    private String downloadUrl;
    private String filePath;
    private DownloadStatusListener listener;
    /**
     * Set in doInBackground and read in onPostExecute, which AsyncTask runs after the background
     * work finishes.
     */
    private String errorMessage;

    public DownloadFileTask(Context context, String downloadUrl, String filePath, DownloadStatusListener listener) {
        this.context = context;
        this.downloadUrl = downloadUrl;
        this.filePath = filePath;
        this.listener = listener;
    }

    @Override
    protected String doInBackground(Void... voids) {
        HttpURLConnection connection = null;
        InputStream input = null;
        OutputStream output = null;
        try {
            connection = (HttpURLConnection) new URL(downloadUrl).openConnection();
            connection.connect();

            // Only 200 counts as success; any other status, such as 204 or 206, ends here and
            // reports the status code and message as the error.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                errorMessage = "Server returned HTTP " + connection.getResponseCode() + " " + connection.getResponseMessage();
                return null;
            }

            File file = new File(filePath);
            File parent = file.getParentFile();
            // Creates missing parent directories. If mkdirs fails, opening the output stream
            // throws, and the catch turns that into the error.
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }

            input = connection.getInputStream();
            output = new FileOutputStream(file);

            byte[] data = new byte[4096];
            int count;
            // Copies in 4 KB chunks; read returns -1 at the end of the stream.
            while ((count = input.read(data)) != -1) {
                // On cancel the partial file is closed and deleted. Setting output to null keeps
                // the finally block from closing it a second time.
                if (isCancelled()) {
                    output.close();
                    output = null;
                    file.delete();
                    return null;
                }
                output.write(data, 0, count);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            // Any failure, including a malformed URL or an I/O error, becomes the error message
            // through toString.
            errorMessage = e.toString();
            return null;
        } finally {
            // Errors while closing are ignored so they cannot replace the result already chosen.
            try {
                if (output != null)
                    output.close();
                if (input != null)
                    input.close();
            } catch (Exception ignored) {
            }
            // Disconnects only after both streams are closed.
            if (connection != null)
                connection.disconnect();
        }
    }

    @Override
    protected void onPostExecute(String result) {
        // With no listener the result is dropped.
        if (listener == null)
            return;
        // A null result means failure. After cancellation AsyncTask calls onCancelled instead of
        // this method, so neither callback fires.
        if (result != null)
            listener.onSuccess(result);
        else
            listener.onError(errorMessage);
    }
}
