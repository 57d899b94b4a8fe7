/*
 * Groups the app's callback interfaces as nested types of one class, so callers implement
 * Listeners.X and the outer class holds no code of its own. Many methods take untyped Object
 * parameters or Object varargs. Each caller and implementer must therefore agree on what is passed
 * and cast it to match.
 */
package com.belbevo.asiaschool.utils;

import android.content.DialogInterface;

/**
 * Callback interfaces shared across the app.
 */
public class Listeners
{
    public interface ItemClickListener
    {
        void onItemClick(Object object, Object extraInfo);

        void onItemLongClick(Object object1, Object object2);
    }

    /**
     * Declares no methods, so it only marks a type and an implementer has nothing to override.
     */
    public interface OnClickKListener
    {
    }

    /**
     * Like OnClickKListener, it has no methods to implement.
     */
    public interface ItemViewClickListener{}

    /**
     * adapterType is passed alongside the two objects so an implementer can act differently per
     * adapter.
     */
    public interface CommonListenerSummary
    {
        void onSummaryItemClick(Object obj1, Object obj2, int adapterType);
    }

    public interface CommonListener
    {
        void onCommonEvent(Object extraInfo);

        void onCommonAction(Object object, Object extraInfo);
    }

    /**
     * Varargs can carry any number of arguments, including none, so implementers should check the
     * array length before indexing.
     */
    public interface CustomListener
    {
        void onCustomEvent(Object... objectArray);

        void onCustomAction(Object... objectArray);
    }

    public interface StaffFragmentListener
    {
        void onStaffSelected(Object o1, Object o2);

        void onStaffAction(Object... objectArray);
    }

    /**
     * Each method receives the DialogInterface that raised the choice, so the implementer can
     * dismiss or inspect it.
     */
    public interface UploadFilesOrMediaListener
    {
        void onCameraChosen(DialogInterface dialogInterface);

        void onGalleryChosen(DialogInterface dialogInterface);

        void onFileChosen(DialogInterface dialogInterface);

        void onDialogDismissed(DialogInterface dialogInterface);
    }

    public interface DialogListener
    {
        void onPositiveClick(DialogInterface dialogInterface);

        void onNegativeClick(DialogInterface dialogInterface);
    }

    public interface EContentClickListener
    {
        void onContentView(Object object, Object extraInfo);

        void onContentEdit(Object object, Object extraInfo);

        void onContentShare(Object object, Object extraInfo);

        void onContentDownload(Object object1, Object object2);

        void onContentDelete(Object object1, Object object2);
    }

    public interface ItemSubjectListener
    {
        void onSubjectItemSelected(Object o1, Object o2);
    }

    public interface CustomAnimationListener
    {
        void onAnimationStart(Object o1, Object o2);

        void onAnimationEnd(Object o1, Object o2);
    }

    public interface LocationListener
    {
        void onLocationEntered(Object object);

        void onLocationLeft(Object object);
    }

    public interface DateListener
    {
        void onDateSelected(Object o1, Object o2);
    }

    public interface OptionSelectedListener
    {
        void onOptionSelected(Object o);
    }

    /**
     * Receives the text as a String, unlike the Object-based callbacks above.
     */
    public interface SearchTextChangeListener
    {
        void onSearchTextChanged(String text);
    }
}
