/*
 * Shows fee installments in a RecyclerView, one row per entry of a map from fee type name to
 * FeeInstallmentSubArray. Each bind copies the map's keys into an array and takes the key at the
 * row's adapter position, so row order follows the map's iteration order and stays stable only
 * while the map is unchanged. The shared date and due flag apply to every row: setDate refreshes
 * all rows, while setDue only changes the flag for later binds.
 */
package com.belbevo.asiaschool.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.FeeInstallmentSubArray;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.asiaschool.utils.ServerData;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.HashMap;

public class CustomFeeDetailsAdapter extends RecyclerView.Adapter<CustomFeeDetailsAdapter.ViewHolder> {
    private HashMap<String, FeeInstallmentSubArray> fees;
    private Context context;
    /**
     * Two decimals and at least one integer digit: 1234.5 becomes "1234.50" and 0.5 becomes
     * "0.50".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#0.00");
    private String date;
    private boolean due;


    public CustomFeeDetailsAdapter(HashMap<String, FeeInstallmentSubArray> fees, String date, boolean due) {
        this.fees = fees;
        this.date = date;
        this.due = due;
    }

    @Override
    public int getItemCount() {
        return fees.size();
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // Set before the ViewHolder is built, because the holder's constructor loads its typefaces
        // from this field.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_custom_fee_details, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Keys are read again on every bind and the adapter position indexes this array, so the
        // map's size must still match the count last reported to the RecyclerView.
        String[] keys = fees.keySet().toArray(new String[]{});

        if (keys.length > 0) {
            String keyVal = keys[holder.getAdapterPosition()];
            FeeInstallmentSubArray feeInstallmentSubArray = fees.get(keyVal);

            // Encodes the rupee sign as UTF-8 and decodes it back into rupiaString. UTF-8 is a
            // standard charset on every Java platform, so these catch blocks are not reached.
            byte[] sourceBytes = null;
            try {
                sourceBytes = "₹".getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            String rupiaString = null;
            try {
                rupiaString = new String(sourceBytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            if (feeInstallmentSubArray != null) {
                float totalPayableAmount = feeInstallmentSubArray.getTotalPayableAmount();
                float totalpaidAmount = feeInstallmentSubArray.getTotalPaidAmount();
                float payableAmount = feeInstallmentSubArray.getPayableAmount();
                String val;

                // A payable amount of zero or less shows as "0.00". For example, 250 gives "Due
                // Fee : 250.00" when due is true and "Upcoming Fee : 250.00" otherwise.
                if (due) {
                    val = "Due Fee : " + (payableAmount > 0 ? decimalFormat.format(payableAmount) : "0.00");
                } else {
                    val = "Upcoming Fee : " + (payableAmount > 0 ? decimalFormat.format(payableAmount) : "0.00");
                }
                holder.tv_dueFee.setText(val);

                String EnteredSchoolCode = PreferenceService.getInstance().getString("EnteredSchoolCode");
                // The due line is hidden when the server app id is 203 or the saved school code
                // equals "saigos" ignoring case. Otherwise it is set visible again, which a
                // recycled row needs.
                if (ServerData.getAppId() == 203 || (!TextUtils.isEmpty(EnteredSchoolCode)
                        && EnteredSchoolCode.equalsIgnoreCase("saigos"))) {
                    holder.tv_dueFee.setVisibility(View.GONE);
                } else {
                    holder.tv_dueFee.setVisibility(View.VISIBLE);
                }

                // A non-empty date is converted from the "dd-MM-yyyy" pattern to "dd MMM, yyyy". A
                // null or empty date shows the n_a string.
                String dateVal = date != null && date.length() > 0 ? AppUtil.reformatDate(date, "dd-MM-yyyy", "dd MMM, yyyy") : context.getString(R.string.n_a);
                holder.tvDate.setText(dateVal);

                String totalVal = "Total Fee : " + decimalFormat.format(totalPayableAmount);
                holder.tv_totalFee.setText(totalVal);

                String paidVal = "Paid Fee : " + decimalFormat.format(totalpaidAmount);
                holder.tv_totalPaidFee.setText(paidVal);
                holder.tvFeeType.setText(keyVal);
            }
        }
    }


    /**
     * Applies the regular typeface once per holder to all five text views, using the adapter
     * context captured in onCreateViewHolder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvDate)
        TextView tvFeeType, tv_totalFee, tv_totalPaidFee, tv_dueFee, tvDate;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Typeface regularTf = AppUtil.loadPoppinsRegularTypeface(context);
            Typeface titleTf = AppUtil.loadPoppinsMediumTypeface(context);
            tvFeeType.setTypeface(regularTf);
            tvDate.setTypeface(regularTf);
            tv_dueFee.setTypeface(regularTf);
            tv_totalPaidFee.setTypeface(regularTf);
            tv_totalFee.setTypeface(regularTf);
        }
    }

    /**
     * Rebinds every row so the new date appears at once.
     */
    public void setDate(String date) {
        this.date = date;
        notifyDataSetChanged();
    }

    /**
     * Only stores the flag. Rows pick it up the next time they are bound.
     */
    public void setDue(boolean due) {
        this.due = due;
    }
}
