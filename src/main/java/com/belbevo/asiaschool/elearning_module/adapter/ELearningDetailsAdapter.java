/*
 * Lists the media items of one kind and opens the chosen item's link in another app. The kind
 * comes from setType and the click callback from setItemClickListener, both set after
 * construction. bindDetails reads type on every bind, and onItemClick calls itemClickListener on
 * every click, so both must be set before rows are bound or clicked. Binding shows "date : title"
 * with an icon and background picked by kind. A click resolves a link, starts an ACTION_VIEW
 * intent for it and then reports the kind and position.
 */
package com.belbevo.asiaschool.elearning_module.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.elearning_module.domain.ELearningCommonData;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ELearningDetailsAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ELearningCommonData> items;
    /**
     * This field is package-private and is assigned only through setItemClickListener.
     */
    Listeners.ItemClickListener itemClickListener;
    private String type;

    public ELearningDetailsAdapter(Context context, List<ELearningCommonData> items) {
        this.context = context;
        this.items = items;
    }

    // binds the item's title, date, icon and background to the row
    private void bindDetails(ViewHolder viewHolder) {
        // The item is read at the holder's adapter position. A null entry leaves the recycled row
        // unchanged.
        ELearningCommonData data = items.get(viewHolder.getAdapterPosition());
        if (data != null) {
            data.getId();
            String title = data.getTitle();
            String dateForm = data.getCreatedOn();
            String date = AppUtil.formatDayMonth(dateForm);

            // The result is "<formatted date> : <title>". When the title is null, the whole line
            // is the na string resource and the date is dropped.
            String t = title != null ? date + " : "+title : context.getString(R.string.na);

            viewHolder.tv_topic.setText(t);

            // Matching ignores case, so "Videos" also selects the video branch. Any unmatched type
            // falls through to the web link icon. Every branch sets both the icon and the
            // background, so a recycled row never keeps the previous kind's look.
            if (type.equalsIgnoreCase("audios")) {
                viewHolder.iv_icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.audio, null));
                viewHolder.ll_status_background.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.elearning_bg_yellow_rounded_edge, null));
            } else if (type.equalsIgnoreCase("videos")) {
                viewHolder.iv_icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.videos, null));
                viewHolder.ll_status_background.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.elearning_bg_blue_rounded_edge, null));
            } else if (type.equalsIgnoreCase("documents")) {
                viewHolder.iv_icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.doc, null));
                viewHolder.ll_status_background.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.elearning_bg_pink_rounded_edge, null));
            } else {
                viewHolder.iv_icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.weblinks, null));
                viewHolder.ll_status_background.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.elearning_bg_green_rounded_edge, null));
            }
        }
    }

    // opens the item's url and reports the click to the listener
    private void onItemClick(ViewHolder holder, View v) {

        // Any exception here, such as no app able to handle the intent, shows the same toast as an
        // empty link.
        try {
            ELearningCommonData data = items.get(holder.getAdapterPosition());

            String raw = data.getFilePath();

            String url = data.getUrl();
            String file = null;
            // filePath takes priority, and "{}" counts as empty. url is tried only when filePath
            // is empty. So a filePath with no serving url yields no link and a toast, even if url
            // is set.
            if (raw != null && raw.length() > 0 && !raw.equalsIgnoreCase("{}")) {
                file = extractServingUrl(raw);
            } else {
                if (url != null && url.length() > 0) {
                    file = url;
                }
            }

            if (file != null && file.length() > 0) {

                Uri uri = Uri.parse(file);

                Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(launchBrowser);

            } else {
                Toast.makeText(context, "Invalid Url.", Toast.LENGTH_SHORT).show();
            }
        }catch(Exception ex) {
            Toast.makeText(context, "Invalid Url.", Toast.LENGTH_SHORT).show();
        }
        // This call sits outside the try block, so the listener is told about the click even when
        // opening the link failed.
        int position = holder.getAdapterPosition();

        itemClickListener.onItemClick(type, position);
    }

    /**
     * Returns null unless the text mentions "servingUrl" and parses as a JSON object. A parse
     * error is printed and gives null. optString returns "" when the key is not at the top level,
     * and the caller treats "" the same as no link.
     */
    private String extractServingUrl(String data) {

        String url = null;
        if (data != null && !TextUtils.isEmpty(data) && data.contains("servingUrl")) {

            try {
                JSONObject json = new JSONObject(data);
                url = json.optString("servingUrl");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return url;
    }

    @RequiresApi
    public void bindItem(@NonNull ViewHolder viewHolder, int position) {
        bindDetails(viewHolder);
        setClickListener(viewHolder);
    }

    @RequiresApi
    private void setClickListener(final ViewHolder holder) {
        // Only ll_main receives clicks. The handler is set again on each bind and reads the
        // position when the click happens.
        holder.ll_main.setOnClickListener(v -> {
            onItemClick(holder, v);
        });
    }

    public void setItemClickListener(Listeners.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Must be called with a non-null value before any row is bound, because bindDetails calls
     * equalsIgnoreCase on it.
     */
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    public ViewHolder inflateItemView(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_elearning_details, parent, false);
        return new ViewHolder(view);
    }

    @Override
    @RequiresApi
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((ViewHolder) viewHolder, i);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateItemView(viewGroup, i);
    }

    //------------------------------------
    // ViewHolder
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_topic)
        TextView tv_topic;

        @BindView(R.id.iv_icon)
        ImageView iv_icon;

        @BindView(R.id.ll_main)
        LinearLayout ll_main;
        @BindView(R.id.ll_status_background)
        LinearLayout ll_status_background;

        /**
         * ButterKnife.bind must run before tv_topic is used. The context is cast to Activity to
         * load the fonts.
         */
        ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
            Typeface regular = AppUtil.getRegularFont((Activity) context);
            Typeface bold = AppUtil.loadOpenSansTypeface((Activity) context);

            tv_topic.setTypeface(regular);

        }
    }
}
