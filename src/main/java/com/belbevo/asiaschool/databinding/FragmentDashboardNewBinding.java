package com.belbevo.asiaschool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class FragmentDashboardNewBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View f;
    @NonNull
    public final android.view.View g;
    @NonNull
    public final android.view.View h;
    @NonNull
    public final android.widget.ImageView m;
    @NonNull
    public final android.widget.LinearLayout o;
    @NonNull
    public final android.widget.LinearLayout p;
    @NonNull
    public final android.widget.LinearLayout q;
    @NonNull
    public final android.widget.LinearLayout r;
    @NonNull
    public final android.support.v7.widget.RecyclerView t;
    @NonNull
    public final android.support.v7.widget.RecyclerView u;
    @NonNull
    public final android.support.v7.widget.RecyclerView v;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout w;
    @NonNull
    public final android.widget.TextView x;
    @NonNull
    public final android.widget.TextView z;
    @NonNull
    public final android.widget.TextView B;
    @NonNull
    public final android.widget.TextView C;
    @NonNull
    public final android.widget.TextView D;
    @NonNull
    public final android.widget.TextView E;
    @NonNull
    public final android.widget.TextView G;

    protected FragmentDashboardNewBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.view.View f
        , android.view.View g
        , android.view.View h
        , android.widget.ImageView m
        , android.widget.LinearLayout o
        , android.widget.LinearLayout p
        , android.widget.LinearLayout q
        , android.widget.LinearLayout r
        , android.support.v7.widget.RecyclerView t
        , android.support.v7.widget.RecyclerView u
        , android.support.v7.widget.RecyclerView v
        , android.support.v4.widget.SwipeRefreshLayout w
        , android.widget.TextView x
        , android.widget.TextView z
        , android.widget.TextView B
        , android.widget.TextView C
        , android.widget.TextView D
        , android.widget.TextView E
        , android.widget.TextView G
    ) {
        super(bindingComponent, root, localFieldCount);
        this.f = f;
        this.g = g;
        this.h = h;
        this.m = m;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.z = z;
        this.B = B;
        this.C = C;
        this.D = D;
        this.E = E;
        this.G = G;
    }

}
