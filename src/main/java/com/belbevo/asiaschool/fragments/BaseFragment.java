/*
 * Common base for the app's fragments, which manages one shared progress dialog, shows toasts in
 * the app's own layout and typeface, and checks connectivity. showProgress and
 * showProgressWithMessage share the same dialog field. dismissProgress clears that field, and
 * onPause and onStop call it so that no dialog outlives the visible fragment.
 * hasInternetConnection combines isNetworkConnected with isConnectionTypeAllowed.
 */
package com.belbevo.asiaschool.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.utils.AppUtil;

public class BaseFragment extends Fragment {

    /**
     * Created lazily by either show method and reused until dismissProgress sets it to null, so
     * the dialog keeps the message it was created with; a later showProgressWithMessage does not
     * change that text.
     */
    private ProgressDialog progressDialog;

    @Override
    public void onPause() {
        super.onPause();
        dismissProgress();
    }

    @Override
    public void onStop() {
        super.onStop();
        dismissProgress();
    }

    protected void dismissProgress() {
        // Does nothing when detached. The field is cleared only after an actual dismiss, so a
        // dialog that exists but is not showing stays cached.
        if (isAdded()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }

    protected void showProgress(Context context) {
        if (isAdded() && context != null) {
            if (progressDialog==null){
                progressDialog = new ProgressDialog(context);
                progressDialog.setMessage("Loading...Please wait!!!");
                // The dialog is not cancelable, so only dismissProgress closes it.
                progressDialog.setCancelable(false);
            }
            progressDialog.show();
        }
    }

    protected void showError(Throwable error) {
        dismissProgress();
        // The throwable's message becomes the toast text.
        showToastMessage(error.getMessage());
    }

    protected void showToastMessage(String message) {
        if (!isAdded()) {
            return;
        }
        Toast toast = new Toast(getContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        // No toast is shown if the inflater service is unavailable.
        if (inflater != null) {
            View toastRoot = inflater.inflate(R.layout.layout_toast, null);
            TextView textView = (TextView) toastRoot.findViewById(R.id.tvMessage);
            // The fragment's context is cast to Activity for the typeface, so the host must be an
            // Activity.
            textView.setTypeface(AppUtil.getAppTypeface((Activity) getContext()));
            textView.setText(message);
            textView.setGravity(Gravity.CENTER);
            toast.setView(toastRoot);
            toast.show();
        }
    }

    protected void showProgressWithMessage(Context context, String message) {
        if (!isAdded() || context == null) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(message);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    protected boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm == null) {
            return false;
        }
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A network that is still connecting already counts as connected.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    // Accepts Wi-Fi and mobile connections of 3G speed or better
    public boolean isConnectionTypeAllowed(int type, int subType) {
        if (type == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return type == ConnectivityManager.TYPE_MOBILE
                && (subType == TelephonyManager.NETWORK_TYPE_HSDPA
                || subType == TelephonyManager.NETWORK_TYPE_HSPA ||
                subType == TelephonyManager.NETWORK_TYPE_UMTS
                || subType == TelephonyManager.NETWORK_TYPE_HSPAP
                || subType == TelephonyManager.NETWORK_TYPE_EVDO_0
                || subType == TelephonyManager.NETWORK_TYPE_EVDO_A
                || subType == TelephonyManager.NETWORK_TYPE_EVDO_B
                || subType == TelephonyManager.NETWORK_TYPE_EHRPD
                || subType == TelephonyManager.NETWORK_TYPE_HSUPA
                || subType == TelephonyManager.NETWORK_TYPE_LTE
                || subType == TelephonyManager.NETWORK_TYPE_NR);
    }

    protected void showToast(Context context, String message) {
        if (!isAdded()) {
            return;
        }
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        if (inflater != null) {
            View toastRoot = inflater.inflate(R.layout.layout_toast, null);
            TextView textView = (TextView) toastRoot.findViewById(R.id.tvMessage);
            // Same as showToastMessage but with a context the caller passes, which likewise must
            // be an Activity.
            textView.setTypeface(AppUtil.getAppTypeface((Activity) context));
            textView.setText(message);
            textView.setGravity(Gravity.CENTER);
            toast.setView(toastRoot);
            toast.show();
        }
    }

    /**
     * Styles the platform's default toast view instead of the app layout, finding its text by
     * android.R.id.message; unlike the other toasts it runs even when the fragment is detached.
     */
    protected void showNoInternetToast(String message) {
        Toast toast = Toast.makeText(getContext(), message, Toast.LENGTH_SHORT);
        TextView v = (TextView) toast.getView().findViewById(android.R.id.message);
        v.setTextSize(16);
        v.setTextColor(Color.RED);
        v.setGravity(Gravity.CENTER);
        v.setCompoundDrawablesWithIntrinsicBounds(R.drawable.no_wifi, 0, 0, 0);
        v.setCompoundDrawablePadding(16);
        toast.show();
    }
    public boolean hasInternetConnection(Context context) {

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm == null) {
            return false;
        }
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Because of the && order, getType is only called after isNetworkConnected has found an
        // active network. Example: an active mobile network of type EDGE is connected but not in
        // the allowed list, so the result is false.
        return isNetworkConnected(context) && isConnectionTypeAllowed(activeNetwork.getType(),activeNetwork.getSubtype());

    }
}
