/*
 * Lists news items with a title, date, HTML description, image and download icon, and lets the
 * host filter them by a search term. newsList is the list on screen, passed in by the caller and
 * held by reference. allNews is the adapter's own copy, filled by setNewsList, and filter reads it
 * to rebuild newsList, so setNewsList has to run before filter or a search empties the list.
 * Download taps in a row or in the read-more dialog go to the hosting context, which must
 * implement DownloadClickListener.
 */
package com.belbevo.asiaschool.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.NewsModel;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.PreferenceService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder>  {

    /**
     * The displayed entries. filter clears and refills this same list object, so the caller's list
     * changes with it.
     */
    private List<NewsModel.News> newsList;
    /**
     * Left null by the constructor and set from the parent view in onCreateViewHolder; ViewHolder,
     * onBindViewHolder and the dialog all read it.
     */
    private Context context;
    private String userType;
    /**
     * The master copy for filter; it stays empty until setNewsList fills it.
     */
    private List<NewsModel.News> allNews;


    // Listener for onDownloadClick event.
    public interface DownloadClickListener {
        /**
         * Receives the News entry itself, typed as Object, from both a row's download icon and the
         * read-more dialog.
         */
        void onDownloadClick(Object path);
    }
    private DownloadClickListener downloadListener;


    public NewsAdapter(Context context, List<NewsModel.News> newsList) {

        this.newsList = newsList;
        allNews = new ArrayList<>();
        // Fails with ClassCastException at construction if the context passed in does not
        // implement DownloadClickListener.
        downloadListener = (DownloadClickListener) context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Set before the ViewHolder is built, because its constructor casts this field to Activity
        // to apply fonts.
        context = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_news, viewGroup, false);
        ButterKnife.bind(this, view);
        NewsAdapter.ViewHolder viewHolder = new NewsAdapter.ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int i) {
        // Reads the entry at the holder's current adapter position rather than at i.
        final NewsModel.News news = newsList.get(holder.getAdapterPosition());

        userType = PreferenceService.getInstance().getString("UserType");

        if (news != null) {
            String newsTitle = news.getTitle();
            String newsDate = news.getDate();
            String newsDesc = news.getDescription();
            String newsCirucular = news.getCircular();

            if (newsTitle == null || TextUtils.isEmpty(newsTitle)) {
                holder.tv_title_news.setText(context.getString(R.string.n_a));
            } else {
                holder.tv_title_news.setText(newsTitle);
            }

            if (newsDate == null || TextUtils.isEmpty(newsDate)) {
                holder.tv_date_news.setText(context.getString(R.string.n_a));
            } else {
                // The raw date is parsed by AppUtil and shown with the pattern dd MMM yyyy: a
                // two-digit day, a short month name and a four-digit year.
                Date date = AppUtil.parseStandardDate(newsDate);
                String formattedDate = AppUtil.formatDate(date, "dd MMM yyyy");
                holder.tv_date_news.setText(formattedDate);
            }

            if (newsDesc == null || TextUtils.isEmpty(newsDesc)) {

                //hide read more option
                holder.tv_read_more.setVisibility(View.GONE);

                holder.tv_desc_news.setText(R.string.n_a);
            } else {
                holder.tv_desc_news.setText(Html.fromHtml(newsDesc));

                // getLineCount is 0 until the TextView has been laid out, so the check is posted
                // to run after layout. A description that fits on one line hides read more; two or
                // more lines show it.
                holder.tv_desc_news.post(new Runnable() {
                    @Override
                    public void run() {
                        if (holder.tv_desc_news.getLineCount() < 2) {
                            //Hide read more option
                            holder.tv_read_more.setVisibility(View.GONE);
                        } else {
                            //show read more option
                            holder.tv_read_more.setVisibility(View.VISIBLE);
                        }

                    }
                });
            }

            if (newsCirucular == null || TextUtils.isEmpty(newsCirucular)) {
                holder.iv_news_download.setVisibility(View.GONE);
            } else {
                holder.iv_news_download.setVisibility(View.VISIBLE);
            }

            // The URL is built from the circular path even when that path is null or empty, so the
            // image area still gets a Glide request. placeholder_new shows while it loads, and the
            // image is drawn with corners rounded to a 20-pixel radius.
            String imgUrl = AppUtil.buildServerUrl(context, newsCirucular);

           RequestOptions requestOptions = new RequestOptions()
                    .placeholder(ResourcesCompat
                    .getDrawable(context.getResources(), R.drawable.placeholder_new, null));

            Glide.with(context)
                    .setDefaultRequestOptions(requestOptions)
                   .load(imgUrl)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(holder.iv_news);

            // Both click handlers look up the entry at tap time, so they act on the item now at
            // this row's position.
            holder.tv_read_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Show more detailed description
                    final NewsModel.News news1 = newsList.get(holder.getAdapterPosition());
                    showReadMoreDialog(news1);
                }
            });


            holder.iv_news_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final NewsModel.News news1 = newsList.get(holder.getAdapterPosition());

                        downloadListener.onDownloadClick(news1);


                }
            });
        }
    }

    @Override
    public int getItemCount() {

        return newsList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date_news)
        TextView tv_date_news;
        @BindView(R.id.tv_title_news)
        TextView tv_title_news;
        @BindView(R.id.tv_desc_news)
        TextView tv_desc_news;
        @BindView(R.id.iv_news_download)
        ImageView iv_news_download;
        @BindView(R.id.tv_read_more)
        TextView tv_read_more;
        @BindView(R.id.iv_news)
        ImageView iv_news;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            AppUtil.applyAppFont(tv_title_news, (Activity) context);
            AppUtil.applyAppFont(tv_date_news, (Activity) context);
            AppUtil.applyAppFont(tv_desc_news, (Activity) context);
            AppUtil.applyAppFont(tv_read_more, (Activity) context);

        }
    }

    /**
     * Builds and shows a title-less dialog with the item's heading, date and scrollable HTML
     * description, plus a download icon shown only when a circular exists. setCancelable(false)
     * means back presses and outside taps don't close it; only the cancel view does. The assert
     * lines are skipped unless assertions are enabled, so they don't stop a null from going
     * further.
     */
    private void showReadMoreDialog(final NewsModel.News news) {
        assert context != null;
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        assert context != null;
        LayoutInflater linflater = (LayoutInflater) context.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        assert linflater != null;
        View view = linflater.inflate(R.layout.dialog_news_readmore, null);
        dialog.setContentView(view, params);
        TextView cancel = dialog.findViewById(R.id.tv_cancel);
        TextView tv_heading = dialog.findViewById(R.id.tv_heading);
        TextView tv_description = dialog.findViewById(R.id.tv_description);
        TextView tv_datereadmore = dialog.findViewById(R.id.tv_date_readMore);
        ImageView iv_news_download = dialog.findViewById(R.id.iv_news_download);

        AppUtil.applyAppFont(tv_heading, (Activity) context);
        AppUtil.applyAppFont(tv_datereadmore, (Activity) context);
        AppUtil.applyAppFont(tv_description, (Activity)context);

        // Lets a description longer than the dialog's text area scroll inside the TextView.
        tv_description.setMovementMethod(new ScrollingMovementMethod());

        if (news != null) {
            String title = news.getTitle();
            String date = news.getDate();

            Date parsedDate = AppUtil.parseStandardDate(date);
            String formattedDate = AppUtil.formatDate(parsedDate, "dd MMM yyyy");

            String desc = news.getDescription();
            String newsCircular = news.getCircular();

            tv_heading.setText(title);
            tv_description.setText(Html.fromHtml(desc));
            tv_datereadmore.setText(formattedDate);
            if (newsCircular == null || TextUtils.isEmpty(newsCircular)) {
                iv_news_download.setVisibility(View.GONE);
            } else {
                iv_news_download.setVisibility(View.VISIBLE);
            }
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Passes the News object on unchanged, as a row's download icon does.
        iv_news_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                assert news != null;
                downloadListener.onDownloadClick(news);


            }
        });

        dialog.show();

    }

    /**
     * Rebuilds newsList from allNews and redraws every row. The term is lowercased with the
     * default locale and matched as a substring of the lowercased raw date or title; e.g. "SPORTS"
     * keeps an item titled "Annual Sports Day". An empty term restores every entry.
     */
    public void filter(String character) {
        character = character.toLowerCase(Locale.getDefault());
        newsList.clear();

        if (character.length() == 0) {
            newsList.addAll(allNews);
        } else {
            for (NewsModel.News news : allNews) {
                String newsDateStr = news.getDate();
                // The raw date is rewritten from dd-MM-yyyy to dd/MM/yyyy, so a term typed with
                // slashes can match the whole date exactly. A null date gives an empty string,
                // which a non-empty term never equals.
                String formattedDate = newsDateStr == null ? "" : AppUtil.reformatDate(newsDateStr, "dd-MM-yyyy",
                        "dd/MM/yyyy");

                //If newsDate or newsTitle contains search term, or the reformatted date matches it.
                if ((news.getDate() != null && news.getDate().toLowerCase(Locale.getDefault()).contains(character)) ||
                        (news.getTitle() != null && news.getTitle().toLowerCase(Locale.getDefault()).contains(character)) ||
                        character.equalsIgnoreCase(formattedDate)) {

                    newsList.add(news);
                }
            }
        }

        // Update recycler view
        notifyDataSetChanged();
    }

    /**
     * Replaces the master copy without touching newsList or notifying, so the screen changes only
     * on the next filter call. addAll copies the references into allNews's own list, so later
     * clears of newsList leave allNews intact even when both came from the same list.
     */
    public void setNewsList(List<NewsModel.News> newsList) {
        allNews.clear();
        this.allNews.addAll(newsList);
    }

}
