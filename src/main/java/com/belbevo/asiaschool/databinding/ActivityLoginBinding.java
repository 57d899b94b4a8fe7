/*
 * Holds the login screen's seventeen views as public final fields: the username and password
 * EditTexts, the login Button, three TextViews, ten ImageViews including the logo, and the root
 * ScrollView. Separate subclasses for different screen configurations find these views and pass
 * them to the protected constructor. That constructor hands the root and observed-field count to
 * ViewDataBinding and then stores each view, so every subclass shares the same field names
 * whatever its layout variant.
 */
package com.belbevo.asiaschool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class ActivityLoginBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnLogin;
    @NonNull
    public final android.widget.EditText etPassword;
    @NonNull
    public final android.widget.EditText etUserName;
    @NonNull
    public final android.widget.ImageView ivFbIcon;
    @NonNull
    public final android.widget.ImageView ivHelpdeskIcon;
    @NonNull
    public final android.widget.ImageView ivInfoIcon;
    @NonNull
    public final android.widget.ImageView ivLocationIcon;
    @NonNull
    public final android.widget.ImageView ivLogo;
    @NonNull
    public final android.widget.ImageView ivManthanFacebook;
    @NonNull
    public final android.widget.ImageView ivManthanInfo;
    @NonNull
    public final android.widget.ImageView ivManthanInstagram;
    @NonNull
    public final android.widget.ImageView ivManthanLocation;
    @NonNull
    public final android.widget.ImageView ivManthanTwitter;
    /**
     * The root ScrollView is a public field here, so subclasses reach it through this field
     * instead of keeping a private rootLayout of their own.
     */
    @NonNull
    public final android.widget.ScrollView rootLayout;
    @NonNull
    public final android.widget.TextView tvChangeBranch;
    @NonNull
    public final android.widget.TextView tvChangeSchoolCode;
    @NonNull
    public final android.widget.TextView tvForgotPassword;

    /**
     * Arguments follow alphabetical field order, not layout order, so a subclass must pair each
     * looked-up view with its matching parameter; swapping two ImageViews still compiles but puts
     * each one under the wrong name.
     */
    protected ActivityLoginBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.Button btnLogin
        , android.widget.EditText etPassword
        , android.widget.EditText etUserName
        , android.widget.ImageView ivFbIcon
        , android.widget.ImageView ivHelpdeskIcon
        , android.widget.ImageView ivInfoIcon
        , android.widget.ImageView ivLocationIcon
        , android.widget.ImageView ivLogo
        , android.widget.ImageView ivManthanFacebook
        , android.widget.ImageView ivManthanInfo
        , android.widget.ImageView ivManthanInstagram
        , android.widget.ImageView ivManthanLocation
        , android.widget.ImageView ivManthanTwitter
        , android.widget.ScrollView rootLayout
        , android.widget.TextView tvChangeBranch
        , android.widget.TextView tvChangeSchoolCode
        , android.widget.TextView tvForgotPassword
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnLogin = btnLogin;
        this.etPassword = etPassword;
        this.etUserName = etUserName;
        this.ivFbIcon = ivFbIcon;
        this.ivHelpdeskIcon = ivHelpdeskIcon;
        this.ivInfoIcon = ivInfoIcon;
        this.ivLocationIcon = ivLocationIcon;
        this.ivLogo = ivLogo;
        this.ivManthanFacebook = ivManthanFacebook;
        this.ivManthanInfo = ivManthanInfo;
        this.ivManthanInstagram = ivManthanInstagram;
        this.ivManthanLocation = ivManthanLocation;
        this.ivManthanTwitter = ivManthanTwitter;
        this.rootLayout = rootLayout;
        this.tvChangeBranch = tvChangeBranch;
        this.tvChangeSchoolCode = tvChangeSchoolCode;
        this.tvForgotPassword = tvForgotPassword;
    }

}
