/*
 * Lists the answer options of a quiz question, each row labelled "A.", "B." and so on, and lets
 * the user pick one. Option text holding the marker "<math xmlns=" is drawn by MathJaxView; any
 * other text is wrapped in an HTML page and loaded into a WebView. Selection lives in the
 * OptionData objects of the shared list: a tap on the radio image or either text overlay toggles
 * that option, clears all others, reports to itemClickListener and calls notifyDataSetChanged so
 * every row redraws from the data. A tap on rl_view opens a dialog with the full option.
 * setSelectable(false) blocks selection taps, and setItemClickListener must be called before any
 * selection tap while selection is on, since the handlers call the listener directly.
 */
package com.belbevo.asiaschool.elearning_module.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.elearning_module.domain.QuizDetailsModel;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.MathJaxView;

import java.util.HashMap;
import java.util.List;

public class QuizOptionsAdapter extends RecyclerView.Adapter<QuizOptionsAdapter.ViewHolder> {

    /**
     * Used for drawables, starting activities and dialogs; showOptionDialog casts it to Activity.
     */
    private Context context;
    private List<QuizDetailsModel.OptionData> options;
    private Listeners.ItemClickListener itemClickListener;
    /**
     * When false, selection taps change nothing; the detail dialog still opens.
     */
    private boolean selectable = true;
    /**
     * Filled on the first getAlphabet call with labels for positions 0 to 10 only.
     */
    private HashMap<Integer, String> alphabets = new HashMap<>();

    public QuizOptionsAdapter(Context context, List<QuizDetailsModel.OptionData> options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @NonNull
    @Override
    public QuizOptionsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_adapter_quiz_objective, parent, false);
        QuizOptionsAdapter.ViewHolder viewHolder = new QuizOptionsAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull QuizOptionsAdapter.ViewHolder holder, int position) {
        QuizDetailsModel.OptionData option = options.get(holder.getAdapterPosition());

        if (option != null) {
            String ans = option.getOptionText();
            boolean selected = option.getSelected();

            // Positions past 10 get no entry in alphabets, so getAlphabet returns null for them.
            holder.tv_alphabet.setText(getAlphabet(holder.getAdapterPosition()));

            if (ans != null && ans.length() > 0) {
                // The MathML marker picks the renderer: MathJaxView and its frame are shown and
                // the WebView hidden, and the else branch does the reverse.
                if (ans.contains("<math xmlns=")) {
                    holder.mjv_answer.setVisibility(View.VISIBLE);
                    holder.fl_answer.setVisibility(View.VISIBLE);
                    holder.wv_answer.setVisibility(View.GONE);

                    holder.mjv_answer.setText(ans);
                } else {
                    holder.mjv_answer.setVisibility(View.GONE);
                    holder.fl_answer.setVisibility(View.GONE);
                    holder.wv_answer.setVisibility(View.VISIBLE);

                    loadAnswerHtml(holder, ans);
                }
            } else {
                holder.mjv_answer.setVisibility(View.GONE);
                holder.fl_answer.setVisibility(View.GONE);
                holder.wv_answer.setVisibility(View.VISIBLE);

                // A null or empty option still loads an empty page, replacing any HTML left in a
                // recycled holder.
                loadAnswerHtml(holder, "");
            }


            // Both branches set border and icon, so the row always mirrors the option's selected
            // flag after a rebind.
            if (selected) {
                holder.ll_webview.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.white_rectangle_thick_blue_border, null));
                holder.radioBtn.setImageResource(R.drawable.checked);
            } else {
                holder.ll_webview.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.white_rectangle_thick_black_border, null));
                holder.radioBtn.setImageResource(R.drawable.unchecked);
            }

            // Listeners are attached on every bind and capture this row's option and holder.
            holder.tv_webView_answer.setOnClickListener(v -> this.onOptionChecked(option, holder, v));

            holder.radioBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectable) {
                        // Toggle then clear others: an unselected option becomes the only selected
                        // one, while tapping the selected one leaves none selected.
                        option.setSelected(!option.getSelected());
                        // If the holder has no position (-1), no index matches it, so every
                        // option, the tapped one included, is cleared.
                        clearOtherSelections(holder.getAdapterPosition());

                        // The checked icon is set even when deselecting, but notifyDataSetChanged
                        // below rebinds the row from the data and corrects it.
                        holder.radioBtn.setImageResource(R.drawable.checked);

                        // The listener receives the negated new state: false when the option just
                        // became selected, true when it just became unselected.
                        itemClickListener.onItemClick(!option.getSelected(), null);

                        notifyDataSetChanged();
                    }
                }
            });

            holder.tv_mjv_answer.setOnClickListener(v -> this.onOptionSelected(option, holder, v));

            holder.rl_view.setOnClickListener(v -> this.onOptionDetailClick(option, v));
        }
    }

    /**
     * Wraps the answer in a page with a device-width viewport and a full-width div that breaks
     * long words, then loads it with no base URL. The JavaScript, overview and wide-viewport
     * settings are applied on every bind, after the load call.
     */
    private void loadAnswerHtml(@NonNull QuizOptionsAdapter.ViewHolder holder, String ans) {
        String testData = "<html><meta name='viewport' content='width=device-width,initial-scale=1.0'><body><div style='overflow-wrap: break-word !important; width:100% !important;'>"
                + ans + "</div></body></html>";

        holder.wv_answer.loadDataWithBaseURL(null, testData, "text/html", null, null);
        holder.wv_answer.getSettings().setJavaScriptEnabled(true);
        holder.wv_answer.getSettings().setLoadWithOverviewMode(true);
        holder.wv_answer.getSettings().setUseWideViewPort(true);
        holder.wv_answer.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links tapped inside an answer open in an external ACTION_VIEW activity;
                // returning true keeps the row's WebView on the answer. With no app able to handle
                // the URL, startActivity throws ActivityNotFoundException.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(intent);

                return true;
            }
        });
    }

    /**
     * Sets every other option to unselected without redrawing; callers follow it with
     * notifyDataSetChanged.
     */
    private void clearOtherSelections(int itemPosition) {
        for (int i = 0; i < options.size(); i++) {
            if (i != itemPosition) {
                options.get(i).setSelected(false);
            }
        }
    }

    /**
     * Clears every option's flag but does not notify, so rows keep their old look until the caller
     * triggers a rebind.
     */
    public void clearSelections() {
        for (int i = 0; i < options.size(); i++) {
            options.get(i).setSelected(false);
        }
    }

    /**
     * Runs the same toggle, clear, report and redraw steps as the radio image handler, for taps on
     * tv_webView_answer.
     */
    private void onOptionChecked(QuizDetailsModel.OptionData option, ViewHolder holder, View v) {
        if (selectable) {
            option.setSelected(!option.getSelected());
            clearOtherSelections(holder.getAdapterPosition());

            holder.radioBtn.setImageResource(R.drawable.checked);

            itemClickListener.onItemClick(!option.getSelected(), null);

            notifyDataSetChanged();
        }
    }

    /**
     * Same steps again, for taps on tv_mjv_answer.
     */
    private void onOptionSelected(QuizDetailsModel.OptionData option, ViewHolder holder, View v) {
        if (selectable) {
            option.setSelected(!option.getSelected());
            clearOtherSelections(holder.getAdapterPosition());

            holder.radioBtn.setImageResource(R.drawable.checked);

            itemClickListener.onItemClick(!option.getSelected(), null);

            notifyDataSetChanged();
        }
    }

    private void onOptionDetailClick(QuizDetailsModel.OptionData option, View v) {
        String answer = option.getOptionText();

        // A null or empty option shows a toast instead of an empty dialog.
        if (answer != null && answer.length() > 0) {
            showOptionDialog(answer);
        } else {
            AppUtil.showToast(context, "No option available.");
        }
    }

    /**
     * Builds a non-cancelable dialog, so back and outside taps do not close it; only tv_cancel and
     * btn_close dismiss it.
     */
    private void showOptionDialog(String ans) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Dialog height is half the screen height plus 300 pixels: a 1920-pixel-tall screen gives
        // 960 + 300 = 1260.
        int height = displayMetrics.heightPixels / 2;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, height + 300);

        LayoutInflater layoutManager = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        assert layoutManager != null;

        // Inflated without a parent, so the size comes from params passed here.
        dialog.setContentView(layoutManager.inflate(R.layout.dialog_option_details, null), params);

        final TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
        final TextView tv_heading = dialog.findViewById(R.id.tv_heading);
        final WebView wv_answer = dialog.findViewById(R.id.wv_answer);
        final MathJaxView mjv_answer = dialog.findViewById(R.id.mjv_answer);
        final NestedScrollView nsv_answer = dialog.findViewById(R.id.nsv_answer);
        final Button btn_close = dialog.findViewById(R.id.btn_close);

        Typeface typefaceEnd = AppUtil.loadPoppinsMediumTypeface(context);
        tv_cancel.setTypeface(typefaceEnd);

        AppUtil.applyAppTypeface(tv_heading, (Activity) context);
        tv_heading.setText("Option");

        // Same MathML test as the rows; here the MathJaxView sits inside nsv_answer, which is
        // shown and hidden with it.
        if (ans.contains("<math xmlns=")) {
            mjv_answer.setText(ans);
            mjv_answer.setVisibility(View.VISIBLE);
            nsv_answer.setVisibility(View.VISIBLE);
            wv_answer.setVisibility(View.GONE);
        } else {
            mjv_answer.setVisibility(View.GONE);
            nsv_answer.setVisibility(View.GONE);
            wv_answer.setVisibility(View.VISIBLE);
            String testData = "<html><meta name='viewport' content='width=device-width,initial-scale=1.0'><body><div style='overflow-wrap: break-word !important; width:100% !important;'>"
                    + ans + "</div></body></html>";

            wv_answer.loadDataWithBaseURL(null, testData, "text/html", null, null);
            wv_answer.getSettings().setJavaScriptEnabled(true);
            wv_answer.getSettings().setLoadWithOverviewMode(true);
            wv_answer.getSettings().setUseWideViewPort(true);
            // The dialog's page also shows zoom controls, unlike the row WebView.
            wv_answer.getSettings().setDisplayZoomControls(true);
            wv_answer.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageCommitVisible(WebView view, String url) {
                    super.onPageCommitVisible(view, url);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // In the dialog a tapped link loads inside this same WebView instead of
                    // opening another app as the rows do.
                    view.loadUrl(url);

                    return true;
                }
            });
        }

        tv_cancel.setOnClickListener(v -> cancelDialog(dialog, v));
        btn_close.setOnClickListener(v -> closeDialog(dialog, v));

        dialog.show();
    }

    /**
     * Both dismiss handlers do the same thing; the View argument is not read.
     */
    private static void cancelDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    private static void closeDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Example: position 2 returns "C."; position 11 or above returns null.
     */
    private String getAlphabet(int position) {
        if (alphabets.size() == 0) {
            alphabets.put(0, "A.");
            alphabets.put(1, "B.");
            alphabets.put(2, "C.");
            alphabets.put(3, "D.");
            alphabets.put(4, "E.");
            alphabets.put(5, "F.");
            alphabets.put(6, "G.");
            alphabets.put(7, "H.");
            alphabets.put(8, "I.");
            alphabets.put(9, "J.");
            alphabets.put(10, "K.");
        }

        return alphabets.get(position);
    }

    public void setItemClickListener(Listeners.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Only affects later taps; it does not redraw rows or change current selections.
     */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /**
     * Non-static inner class bound through ButterKnife in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.wv_answer)
        WebView wv_answer;
        @BindView(R.id.mjv_answer)
        MathJaxView mjv_answer;
        @BindView(R.id.tv_webView_answer)
        TextView tv_webView_answer;
        @BindView(R.id.tv_mjv_answer)
        TextView tv_mjv_answer;
        @BindView(R.id.tv_alphabet)
        TextView tv_alphabet;
        @BindView(R.id.ll_webview)
        LinearLayout ll_webview;
        @BindView(R.id.rl_view)
        RelativeLayout rl_view;
        @BindView(R.id.fl_answer)
        FrameLayout fl_answer;
        @BindView(R.id.radioBtn)
        ImageView radioBtn;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Starts with the WebView visible; onBindViewHolder then hides it for MathML options.
            wv_answer.setVisibility(View.VISIBLE);
        }
    }
}
