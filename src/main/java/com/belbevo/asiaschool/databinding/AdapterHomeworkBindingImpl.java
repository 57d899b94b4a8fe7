/*
 * Turns a homework row into typed references to one image, a root constraint layout and nineteen
 * text views, and binds no data. The public constructor's mapBindings pass fills a 21-slot array,
 * with the root in slot 0 and each ViewIdMap id in slots 1 to 20. The private constructor passes
 * those slots to AdapterHomeworkBinding in that class's parameter order, which differs from slot
 * order. MDirtyFlags, under the instance lock, tracks a pending rebind: invalidateAll raises it
 * and executeBindings clears it.
 */
package com.belbevo.asiaschool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belbevo.asiaschool.R;

public class AdapterHomeworkBindingImpl extends AdapterHomeworkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Twenty ids map to slots 1 through 20. Any new id needs a new slot, a larger array size below
     * and a matching superclass argument.
     */
    @Nullable
    private static final SparseIntArray ViewIdMap = new SparseIntArray();

    static {
        ViewIdMap.put(R.id.tv_subject, 1);
        ViewIdMap.put(R.id.iv_placeHolder, 2);
        ViewIdMap.put(R.id.tv_teacherName, 3);
        ViewIdMap.put(R.id.tv_title, 4);
        ViewIdMap.put(R.id.tv_titleText, 5);
        ViewIdMap.put(R.id.tv_assignedOn, 6);
        ViewIdMap.put(R.id.tv_assignedOnText, 7);
        ViewIdMap.put(R.id.tv_dueOn, 8);
        ViewIdMap.put(R.id.tv_dueOnText, 9);
        ViewIdMap.put(R.id.tv_attached_file, 10);
        ViewIdMap.put(R.id.tv_attachedText, 11);
        ViewIdMap.put(R.id.tv_naText, 12);
        ViewIdMap.put(R.id.tv_descr, 13);
        ViewIdMap.put(R.id.tv_descr_text, 14);
        ViewIdMap.put(R.id.tv_statuss, 15);
        ViewIdMap.put(R.id.tv_submittedOn, 16);
        ViewIdMap.put(R.id.tv_submittedOnTxt, 17);
        ViewIdMap.put(R.id.tv_submittedBtn, 18);
        ViewIdMap.put(R.id.tv_pendingBtn, 19);
        ViewIdMap.put(R.id.tv_submitBtn, 20);
    }

    /**
     * Begins at -1 with every bit set, so the row counts as pending before the constructor's
     * invalidateAll.
     */
    private long MDirtyFlags = -1L;

    public AdapterHomeworkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the root slot plus twenty ids, which is one more than the highest slot, 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, ViewIdMap));
    }

    private AdapterHomeworkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Follows superclass parameter order, not slot order. Slot 2 (iv_placeHolder), the only
        // ImageView, comes first, and the root from slot 0 comes second. Then come slots 6 and 7
        // (tv_assignedOn, tv_assignedOnText), and the last three are slots 3, 4 and 5. Swapping
        // two TextView slots would still compile but point fields at the wrong views.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[12], (TextView) bindings[19], (TextView) bindings[15], (TextView) bindings[1], (TextView) bindings[20], (TextView) bindings[18], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        // Clears the root's layout tag; setRootTag then stores this binding on the root so lookups
        // from the view find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing, so this call never alters the row.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, the count passed up being 0, so returning false keeps
        // notifications from causing rebinds.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only zeroes the pending flag under the lock; no view is written.
        synchronized (this) {
            long temp = MDirtyFlags;
            MDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set before requestRebind, so hasPendingBindings is true until the
            // scheduled run clears it.
            MDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return MDirtyFlags != 0;
        }
    }
}
