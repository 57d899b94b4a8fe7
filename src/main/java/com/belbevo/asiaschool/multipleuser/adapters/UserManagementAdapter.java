/*
 * Displays the saved users on the user management screen. Each row shows the user name, the
 * capitalized user type and the school name, plus a row tap and a delete control. Clicks go to an
 * ItemClickListener obtained by casting the constructor's Context, so that Context must implement
 * Listeners.ItemClickListener. Each click passes holder.getAdapterPosition() together with ACTION_SELECT or
 * ACTION_DELETE. All rows share one inflated layout, and items whose view type is not 0 have their
 * main row hidden.
 */
package com.belbevo.asiaschool.multipleuser.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.multipleuser.domains.tables.UserManagement;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;

import java.util.List;

/**
 * Adapter class for list of users in user management screen
 */
public class UserManagementAdapter extends RecyclerView.Adapter {

    private List<UserManagement> users;
    /**
     * Action codes sent as the second argument of onItemClick, so the listener can tell a delete
     * from a select.
     */
    public static int ACTION_DELETE = 0;
    public static int ACTION_SELECT = 1;
    private Context context;
    private Listeners.ItemClickListener itemClickListener;

    public UserManagementAdapter(Context context, List<UserManagement> users) {
        this.users = users;
        this.context = context;
        // The cast throws ClassCastException at construction if the context does not implement the
        // listener.
        itemClickListener = (Listeners.ItemClickListener) context;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Replaced before the ViewHolder is built, since its constructor casts this context to
        // Activity to apply fonts.
        context = parent.getContext();
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_new_user_mu, parent, false);

        return new ViewHolder(view);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @SuppressLint("CheckResult")
    public void bindItem(@NonNull final ViewHolder holder, final int position) {

        // The item is read with the position argument rather than with holder.getAdapterPosition().
        UserManagement user = users.get(position);

        int viewType = user.getViewType();
        String userName = user.getUserName();
        String userType = user.getUserType();
        String schoolName = user.getSchoolName();

        // Only items with view type 0 show the main row; any other value hides it, leaving no
        // visible user content in that row.
        holder.rlMain.setVisibility(viewType == 0 ? View.VISIBLE : View.GONE);

        // Capitalizes only the first letter and keeps the rest as given. For example, teacher
        // becomes Teacher and aDMIN becomes ADMIN. Null or empty types show N/A.
        String userTypeFinal = userType != null && !TextUtils.isEmpty(userType) ? (String.valueOf(userType.charAt(0)).toUpperCase() + userType.substring(1, userType.length())) : "N/A";

        holder.tv_userNameTxt.setText(TextUtils.isEmpty(userName) ? "N/A" : userName);
        holder.tv_userTypeTxt.setText(userTypeFinal);
        holder.tv_schoolNameTxt.setText(TextUtils.isEmpty(schoolName) ? "N/A" : schoolName);

        holder.rlMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each handler reads holder.getAdapterPosition() at click time, not at bind time.
                if(itemClickListener != null)
                    itemClickListener.onItemClick(holder.getAdapterPosition(),ACTION_SELECT);
            }
        });

        holder.ll_deleteUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener != null)
                    itemClickListener.onItemClick(holder.getAdapterPosition(),ACTION_DELETE);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default view type for items whose getViewType is not 1, and -1 for those
        // whose type is 1. For example, types 0, 1 and 2 map to 0, -1 and 0. onCreateViewHolder
        // ignores viewType, so both cases use the same layout.
        return users != null && users.get(position).getViewType() != 1 ? super.getItemViewType(position) : -1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_deleteUser)
        ImageView iv_deleteUser;
        @BindView(R.id.tv_userNameTxt)
        TextView tv_userNameTxt;
        @BindView(R.id.tv_userTypeTxt)
        TextView tv_userTypeTxt;
        @BindView(R.id.tv_schoolNameTxt)
        TextView tv_schoolNameTxt;
        @BindView(R.id.tv_userName)
        TextView tv_userName;
        @BindView(R.id.tv_userType)
        TextView tv_userType;
        @BindView(R.id.tv_schoolName)
        TextView tv_schoolName;
        @BindView(R.id.rlMain)
        RelativeLayout rlMain;
        @BindView(R.id.ll_deleteUser)
        LinearLayout ll_deleteUser;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Label views get applyAppTypeface and value views get applyAppFont2, both through the
            // context cast to Activity.
            AppUtil.applyAppTypeface(tv_schoolName, (Activity) context);
            AppUtil.applyAppTypeface(tv_userName, (Activity) context);
            AppUtil.applyAppTypeface(tv_userType, (Activity) context);
            AppUtil.applyAppFont2(tv_userTypeTxt, (Activity) context);
            AppUtil.applyAppFont2(tv_userNameTxt, (Activity) context);
            AppUtil.applyAppFont2(tv_schoolNameTxt, (Activity) context);

        }

    }
}
