/*
 * Binds a large screen layout of 75 views to the typed fields of its binding base class through
 * the Android data binding library. mapBindings scans the inflated tree and fills one slot per
 * view: slot 0 is the root, and slots 1 to 74 hold the ids listed in sViewsWithIds. The private
 * constructor casts every slot and passes it to the superclass in that class's parameter order. No
 * variable or observable field is bound. A single dirty-flag long, read and written under the
 * instance lock, connects the constructor's first invalidateAll with the later executeBindings
 * pass.
 */
package com.belbevo.asiaschool.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.belbevo.asiaschool.R;

public class ActivityTransportNewBindingImpl extends ActivityTransportNewBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers rise in the order the ids are listed, from 1 to 74, and the root is left
        // out of the map because mapBindings always places it in slot 0. Adding an id means giving
        // it the next free slot, raising the count passed to mapBindings, and adding a matching
        // cast to the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_titleImage, 2);
        sViewsWithIds.put(R.id.tv_title_transport, 3);
        sViewsWithIds.put(R.id.ll_icon, 4);
        sViewsWithIds.put(R.id.iv_bus_stop_details, 5);
        sViewsWithIds.put(R.id.iv_driver_conductor, 6);
        sViewsWithIds.put(R.id.iv_bus_incharge, 7);
        sViewsWithIds.put(R.id.rl_traking, 8);
        sViewsWithIds.put(R.id.iv_live_tracking, 9);
        // Opens the block of slots 10 to 28, whose ids all share the pickup and drop prefixes.
        sViewsWithIds.put(R.id.cl_busStopDetails, 10);
        sViewsWithIds.put(R.id.tv_pickupInfo, 11);
        sViewsWithIds.put(R.id.tv_pickup_route, 12);
        sViewsWithIds.put(R.id.tv_pickup_route_value, 13);
        sViewsWithIds.put(R.id.view_pickup_start, 14);
        sViewsWithIds.put(R.id.tv_pickup_stop, 15);
        sViewsWithIds.put(R.id.tv_pickup_stop_value, 16);
        sViewsWithIds.put(R.id.view_pickup_end, 17);
        sViewsWithIds.put(R.id.tv_pickup_time, 18);
        sViewsWithIds.put(R.id.tv_pickup_time_value, 19);
        sViewsWithIds.put(R.id.tv_dropInfo, 20);
        sViewsWithIds.put(R.id.tv_drop_route, 21);
        sViewsWithIds.put(R.id.tv_drop_route_value, 22);
        sViewsWithIds.put(R.id.view_drop_start, 23);
        sViewsWithIds.put(R.id.tv_drop_stop, 24);
        sViewsWithIds.put(R.id.tv_drop_stop_value, 25);
        sViewsWithIds.put(R.id.view_drop_end, 26);
        sViewsWithIds.put(R.id.tv_drop_time, 27);
        sViewsWithIds.put(R.id.tv_drop_time_value, 28);
        // Opens the block of slots 29 to 51.
        sViewsWithIds.put(R.id.cl_driver_conductor, 29);
        sViewsWithIds.put(R.id.tv_driver_pickupInfo, 30);
        sViewsWithIds.put(R.id.view_pickup_vertical, 31);
        sViewsWithIds.put(R.id.view_pickup_horizontal, 32);
        sViewsWithIds.put(R.id.tv_pickup_driver, 33);
        sViewsWithIds.put(R.id.tv_pickup_driver_value, 34);
        sViewsWithIds.put(R.id.tv_pickup_driver_mob, 35);
        sViewsWithIds.put(R.id.tv_pickup_driver_mob_value, 36);
        sViewsWithIds.put(R.id.tv_pickup_conductor, 37);
        sViewsWithIds.put(R.id.tv_pickup_conductor_value, 38);
        sViewsWithIds.put(R.id.tv_pickup_conductor_mob, 39);
        sViewsWithIds.put(R.id.tv_pickup_driver_conductor_mob_value, 40);
        sViewsWithIds.put(R.id.tv_driver_dropInfo, 41);
        sViewsWithIds.put(R.id.view_drop_vertical, 42);
        sViewsWithIds.put(R.id.view_drop_horizontal, 43);
        sViewsWithIds.put(R.id.tv_drop_driver, 44);
        sViewsWithIds.put(R.id.tv_drop_driver_value, 45);
        sViewsWithIds.put(R.id.tv_drop_driver_mob, 46);
        sViewsWithIds.put(R.id.tv_drop_driver_mob_value, 47);
        sViewsWithIds.put(R.id.tv_drop_conductor, 48);
        sViewsWithIds.put(R.id.tv_drop_conductor_value, 49);
        sViewsWithIds.put(R.id.tv_drop_conductor_mob, 50);
        sViewsWithIds.put(R.id.tv_drop_conductor_mob_value, 51);
        // Opens the last block, slots 52 to 74.
        sViewsWithIds.put(R.id.cl_bus_incharge, 52);
        sViewsWithIds.put(R.id.tv_incharge_pickupInfo, 53);
        sViewsWithIds.put(R.id.view_pickup_incharge_vertical, 54);
        sViewsWithIds.put(R.id.view_pickup_incharge_horizontal, 55);
        sViewsWithIds.put(R.id.tv_pickup_1stIncharge, 56);
        sViewsWithIds.put(R.id.tv_pickup_1stIncharge_value, 57);
        sViewsWithIds.put(R.id.tv_pickup_1stIncharge_mob, 58);
        sViewsWithIds.put(R.id.tv_pickup_1stIncharge_mob_value, 59);
        sViewsWithIds.put(R.id.tv_pickup_2ndIncharge, 60);
        sViewsWithIds.put(R.id.tv_pickup_2ndIncharge_value, 61);
        sViewsWithIds.put(R.id.tv_pickup_2ndIncharge_mob, 62);
        sViewsWithIds.put(R.id.tv_pickup_2ndIncharge_mob_value, 63);
        sViewsWithIds.put(R.id.tv_incharge_dropInfo, 64);
        sViewsWithIds.put(R.id.view_drop_incharge_vertical, 65);
        sViewsWithIds.put(R.id.view_drop_incharge_horizontal, 66);
        sViewsWithIds.put(R.id.tv_drop_1stIncharge, 67);
        sViewsWithIds.put(R.id.tv_drop_1stIncharge_value, 68);
        sViewsWithIds.put(R.id.tv_drop_1stIncharge_mob, 69);
        sViewsWithIds.put(R.id.tv_drop_1stIncharge_mob_value, 70);
        sViewsWithIds.put(R.id.tv_drop_2ndIncharge, 71);
        sViewsWithIds.put(R.id.tv_drop_2ndIncharge_value, 72);
        sViewsWithIds.put(R.id.tv_drop_2ndIncharge_mob, 73);
        sViewsWithIds.put(R.id.tv_drop_2ndIncharge_mob_value, 74);
    }

    /**
     * Starts with every bit set, so the binding counts as pending from construction until the
     * first executeBindings.
     */
    private long dirtyFlags = -1L;

    public ActivityTransportNewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 75 is the highest slot (74) plus one. A smaller count would leave no room in
        // the array for the last ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 75, sIncludes, sViewsWithIds));
    }
    private ActivityTransportNewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each of the 75 slots is passed exactly once, but in the superclass parameter order
        // rather than slot order. For example, R.id.tv_drop_2ndIncharge_mob_value maps to slot 74,
        // and bindings[74] becomes the ninth TextView argument. view_pickup_start maps to slot 14
        // and is cast to a plain View among the final group. A view whose layout type no longer
        // matches its cast throws ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[52]
            , (android.support.constraint.ConstraintLayout) bindings[10]
            , (android.support.constraint.ConstraintLayout) bindings[29]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[66]
            , (android.view.View) bindings[65]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[55]
            , (android.view.View) bindings[54]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[31]
            );
        // rootLayout is not declared in this class and comes from the superclass, which receives
        // bindings[0] among its arguments. The line clears the root layout's tag after mapping.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Comes last so the scheduled pass starts only after all fields have been set. It resets
        // the flags to 1 and requests a rebind.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that executeBindings uses to clear the flags, so the answer
        // matches the last completed pass.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        // Only the flag write is locked. requestRebind is called outside the lock, so it never
        // runs while holding this monitor.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered; the superclass was given a
        // local field count of 0.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and keeps nothing, so a variable change never sets a dirty bit.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags atomically. With no views to update, the only effect is that
        // hasPendingBindings turns false.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
