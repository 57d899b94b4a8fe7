/*
 * Holds a lesson-plan subject row's root constraint layout, subject image, dropdown icon and
 * subject name as public final references. A subclass supplies them once through the constructor,
 * and callers read them directly.
 */
package com.belbevo.asiaschool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class AdapterLessonPlanSubjectBinding extends ViewDataBinding {

    @NonNull
    public final ImageView dropIcon;

    @NonNull
    public final ImageView subjectImage;

    @NonNull
    public final TextView subjectName;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Order is root, subject image, drop icon, name; the drop icon comes before the name even
     * though both follow the image.
     */
    protected AdapterLessonPlanSubjectBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, ImageView subjectImage, ImageView dropIcon, TextView subjectName) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.subjectImage = subjectImage;
        this.dropIcon = dropIcon;
        this.subjectName = subjectName;
    }
}
