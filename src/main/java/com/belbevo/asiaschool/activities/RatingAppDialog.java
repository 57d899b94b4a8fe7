/*
 * Prompts for a store rating at most once per threshold calls of show(), keeping a call counter
 * and a done flag in the PreferenceService singleton. The Builder collects the context, threshold
 * and optional tint. build() hands them to the private constructor, which assembles the star bar
 * and the three buttons. show() reads and updates the stored counter before it decides whether to
 * display. The Rate and Never buttons can set the done flag, and once it is set show() returns at
 * once.
 */
package com.belbevo.asiaschool.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.belbevo.asiaschool.utils.PreferenceService;

/**
 * Asks the user to rate the app in the store. It shows on every threshold-th call of show(),
 * and never again once the user has rated or declined.
 */
public class RatingAppDialog extends AlertDialog {

    /**
     * Preference keys shared by show() and the button handlers. Renaming either one makes the
     * stored values for the old key unreadable, so every user's counter and done flag start over.
     */
    private static final String SESSION_COUNT_KEY = "ratingDialogSessionCount";
    private static final String RATING_DONE_KEY = "ratingDialogDone";

    private Context context;
    /**
     * Copied from the Builder, where it defaults to 1, so a dialog built without setThreshold
     * shows on every call.
     */
    private int threshold;
    private RatingBar ratingBar;

    private RatingAppDialog(Builder builder) {
        super(builder.context);
        this.context = builder.context;
        this.threshold = builder.threshold;

        ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        // Whole-star steps, so getRating() yields one of 0, 1, 2, 3, 4 or 5.
        ratingBar.setStepSize(1f);
        ratingBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // builder.color is a color resource id passed to ContextCompat.getColor. The Builder's
        // default of 0 skips the filter and keeps the bar's standard tint.
        if (builder.color != 0) {
            ratingBar.getProgressDrawable().setColorFilter(ContextCompat.getColor(context, builder.color), PorterDuff.Mode.SRC_ATOP);
        }

        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        layout.addView(ratingBar);

        setTitle("Enjoying the app? Please rate us.");
        setView(layout);
        setButton(BUTTON_POSITIVE, "Rate", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Pressing Rate with no stars selected only closes the dialog and does not set the
                // done flag, so the dialog can appear again after another threshold's worth of
                // calls.
                if (ratingBar.getRating() > 0) {
                    PreferenceService.getInstance().putBoolean(RATING_DONE_KEY, true);
                    openStore();
                }
                dialog.dismiss();
            }
        });
        // Later only closes the dialog and leaves the done flag unset, so show() keeps counting
        // calls.
        setButton(BUTTON_NEUTRAL, "Later", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        setButton(BUTTON_NEGATIVE, "Never", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Never sets the done flag without opening the store, which ends all future
                // prompts just as a real rating does.
                PreferenceService.getInstance().putBoolean(RATING_DONE_KEY, true);
                dialog.dismiss();
            }
        });
    }

    /**
     * Tries the market: scheme, which a store app handles, first. When no activity resolves it,
     * the ActivityNotFoundException branch opens the web listing for the same package name
     * instead.
     */
    private void openStore() {
        String packageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    @Override
    public void show() {
        PreferenceService preferenceService = PreferenceService.getInstance();
        if (preferenceService.getBoolean(RATING_DONE_KEY))
            return;

        // Example with threshold 3: the first and second calls store 1 and 2 and return without
        // showing. The third call computes 3, resets the counter to 0 and displays, so the cycle
        // starts again. A threshold of 0 or less shows the dialog on every call.
        int sessionCount = preferenceService.getInt(SESSION_COUNT_KEY) + 1;
        if (sessionCount >= threshold) {
            preferenceService.putInt(SESSION_COUNT_KEY, 0);
            super.show();
        } else {
            preferenceService.putInt(SESSION_COUNT_KEY, sessionCount);
        }
    }

    public static class Builder {
        private Context context;
        private int threshold = 1;
        private int color;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setThreshold(int threshold) {
            this.threshold = threshold;
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public RatingAppDialog build() {
            return new RatingAppDialog(this);
        }
    }
}
