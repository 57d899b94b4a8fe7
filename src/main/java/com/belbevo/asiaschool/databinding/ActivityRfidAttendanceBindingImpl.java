/*
 * Binds the RFID attendance layout: three clickable views and an included recycler-view layout are
 * found by binding tag, and a bitmask records which variable changed so each pass pushes only what
 * is needed. The click listener goes to all three views and the view model to the included
 * binding. The child binding is invalidated, checked and executed together with this one.
 */
package com.belbevo.asiaschool.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.belbevo.asiaschool.R;

public class ActivityRfidAttendanceBindingImpl extends ActivityRfidAttendanceBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five binding slots: the root is 0, the three views are 1 to 3, and the
        // included binding is 4. setIncludes says the root (slot 0) hosts layout_recycler_view,
        // whose binding lands in slot 4.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_recycler_view"},
            new int[] {4},
            new int[] {R.layout.layout_recycler_view});
        // Null means no view is located by id alone, so every bound view here is found through its
        // binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Bit 0x1 marks the view model, 0x2 the click listener and 0x4 a full rebind. Starting at -1
     * sets every bit until the constructor's invalidateAll narrows it to 0x4.
     */
    private long dirtyFlags = -1L;

    public ActivityRfidAttendanceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityRfidAttendanceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (com.belbevo.asiaschool.databinding.LayoutRecyclerViewBinding) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the binding tags once mapping is done keeps later lookups from matching these
        // views. setRootTag then links the root to this binding.
        this.rootLayout.setTag(null);
        this.actionTextOne.setTag(null);
        this.actionTextTwo.setTag(null);
        this.btnGo.setTag(null);
        setContainedBinding(this.recyclerViewLayout);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the included layout counts too, because executeBindings runs it as
        // part of this binding's pass.
        if (recyclerViewLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // The child is invalidated as well, so a full rebind also refreshes the recycler layout.
        recyclerViewLayout.invalidateAll();
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    public void setViewModel(@Nullable com.belbevo.asiaschool.mvvm.RFIDAttendanceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are read and cleared under the lock, so a setter called during the pass
            // sets fresh bits and schedules another pass instead of being lost.
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        com.belbevo.asiaschool.mvvm.RFIDAttendanceViewModel viewModel = mViewModel;

        // 0x6 means a listener change or a full rebind. For example, after setClickHandler alone
        // the flags are 0x2, so the listeners are set here while the 0x5 test below fails and the
        // view model is not pushed again.
        if ((dirtyFlags & 0x6L) != 0) {
            this.actionTextOne.setOnClickListener(clickHandler);
            this.actionTextTwo.setOnClickListener(clickHandler);
            this.btnGo.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.recyclerViewLayout.setRecyclerviewViewModel(viewModel);
        }
        // Runs the child's pending bindings immediately, so the recycler layout shows the new view
        // model in this same pass.
        executeBindingsOn(recyclerViewLayout);
    }
}
