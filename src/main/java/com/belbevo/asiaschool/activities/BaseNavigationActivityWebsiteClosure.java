package com.belbevo.asiaschool.activities;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.belbevo.asiaschool.R;

class BaseNavigationActivityWebsiteClosure implements View.OnClickListener {
    BaseNavigationActivity activity;
    AlertDialog dialog;
    TextView textView;

    @Override
    public void onClick(View view) {
        try {
            Uri webpage = Uri.parse("http://" + textView.getText().toString().trim());
            Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
            activity.startActivity(webIntent);
        } catch (ActivityNotFoundException exception) {
            activity.showCustomToast(activity.getString(R.string.app_not_installed));
        }
        // This runs after both the launch and the caught exception, so the dialog closes whether
        // or not a browser opened.
        dialog.dismiss();
    }
}
