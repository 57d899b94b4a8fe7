/*
 * Displays end-of-trip attendance counts. onCreate binds the views and reads the present, absent,
 * others and total counts from the launching intent's integer extras. Each count is written as a
 * two-line label in the Poppins medium face. A tap on the toolbar then closes the screen. Any
 * count that is not supplied stays 0.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.utils.AppUtil;

public class EndTripActivity extends BaseActivity {
    /**
     * These are the extra keys a caller must use; each value is read as an int.
     */
    public static String EXTRA_TOTAL = "TOTAL";
    public static String EXTRA_PRESENT = "PRESENT";
    public static String EXTRA_ABSENT = "ABSENT";
    public static String EXTRA_OTHERS = "OTHERS";

    @BindView(R.id.tvPresent)
    TextView tvPresent;
    @BindView(R.id.tvAbsent)
    TextView tvAbsent;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.tvOthers)
    TextView tvOthers;


    /**
     * Total is shown as passed in; it is not computed from the other three counts.
     */
    private int total = 0;
    private int present = 0;
    private int absent = 0;
    private int others = 0;


    private void closeOnToolbarClick() {
        // Uses the toolbar inherited from BaseActivity; finish() closes this activity.
        toolbar.setOnClickListener(v -> finish());
    }

    private void readIntentCounts() {
        Intent intent = getIntent();
        // Each count is assigned only when its extra exists, so a missing key keeps the field's
        // default of 0.
        if (intent != null) {
            if (intent.hasExtra(EXTRA_PRESENT))
                present = intent.getIntExtra(EXTRA_PRESENT, 0);

            if (intent.hasExtra(EXTRA_ABSENT))
                absent = intent.getIntExtra(EXTRA_ABSENT, 0);

            if (intent.hasExtra(EXTRA_OTHERS))
                others = intent.getIntExtra(EXTRA_OTHERS, 0);

            if (intent.hasExtra(EXTRA_TOTAL))
                total = intent.getIntExtra(EXTRA_TOTAL, 0);
        }
    }

    private void showCounts() {
        Typeface typeface = AppUtil.loadPoppinsMediumTypeface(this);
        AppUtil.loadPoppinsRegularTypeface(this);
        tvAbsent.setTypeface(typeface);
        tvPresent.setTypeface(typeface);
        tvTotal.setTypeface(typeface);
        tvOthers.setTypeface(typeface);

        // Label and number sit on separate lines; a present count of 12 becomes Present on one
        // line and 12 on the next.
        String presentText = "Present\n" + present;
        String absentText = "Absent\n" + absent;
        String othersText = "Others\n" + others;
        String totalText = "Total Students\n" + total;

        tvAbsent.setText(absentText);
        tvPresent.setText(presentText);
        tvTotal.setText(totalText);
        tvOthers.setText(othersText);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_end_trip);
        // Binding must come before showCounts, which writes to the bound text views.
        ButterKnife.bind(this);
        styleToolbarEmpty();
        readIntentCounts();
        showCounts();
        closeOnToolbarClick();
    }


}
