/*
 * Holds the views of the school code screen for direct use by activity code. No binding variables
 * are declared, so any text, listeners or images must be applied by callers rather than by binding
 * expressions. Every field is final and set once by the protected constructor.
 */
package com.belbevo.asiaschool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class ActivitySchoolCodeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnProceedDetails;
    /**
     * Because this is an EditText, callers read the entered code with getText() from the widget
     * itself. No binding variable holds it.
     */
    @NonNull
    public final android.widget.EditText etSchoolCode;
    /**
     * This field is a FrameLayout. The six ImageViews that follow come in pairs, with a Next field
     * beside each of Slow, Medium and Fast.
     */
    @NonNull
    public final android.widget.FrameLayout marqueeContainer;
    @NonNull
    public final android.widget.ImageView marqueeFast;
    @NonNull
    public final android.widget.ImageView marqueeFastNext;
    @NonNull
    public final android.widget.ImageView marqueeMedium;
    @NonNull
    public final android.widget.ImageView marqueeMediumNext;
    @NonNull
    public final android.widget.ImageView marqueeSlow;
    @NonNull
    public final android.widget.ImageView marqueeSlowNext;
    @NonNull
    public final android.widget.ImageView rocketView;
    @NonNull
    public final android.widget.TextView tvHeading;
    @NonNull
    public final android.widget.TextView tvOtherOption;

    /**
     * Parameters come in a different order from the fields. Six ImageView parameters sit side by
     * side, so a misplaced argument compiles but binds the wrong image.
     */
    protected ActivitySchoolCodeBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.Button btnProceedDetails
        , android.widget.EditText etSchoolCode
        , android.widget.FrameLayout marqueeContainer
        , android.widget.ImageView marqueeFast
        , android.widget.ImageView marqueeFastNext
        , android.widget.ImageView marqueeMedium
        , android.widget.ImageView marqueeMediumNext
        , android.widget.ImageView marqueeSlow
        , android.widget.ImageView marqueeSlowNext
        , android.widget.ImageView rocketView
        , android.widget.TextView tvHeading
        , android.widget.TextView tvOtherOption
    ) {
        // localFieldCount goes unchanged to the base class, which tracks that many observable
        // fields.
        super(bindingComponent, root, localFieldCount);
        this.btnProceedDetails = btnProceedDetails;
        this.etSchoolCode = etSchoolCode;
        this.marqueeContainer = marqueeContainer;
        this.marqueeFast = marqueeFast;
        this.marqueeFastNext = marqueeFastNext;
        this.marqueeMedium = marqueeMedium;
        this.marqueeMediumNext = marqueeMediumNext;
        this.marqueeSlow = marqueeSlow;
        this.marqueeSlowNext = marqueeSlowNext;
        this.rocketView = rocketView;
        this.tvHeading = tvHeading;
        this.tvOtherOption = tvOtherOption;
    }

}
