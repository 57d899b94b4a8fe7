/*
 * Shows news items in a RecyclerView as coloured cards with author avatar and name, title, date,
 * an expandable HTML description and an optional attachment image. Two lists are kept: newsList is
 * the caller's list that is displayed, and allNews is an adapter-owned copy filled by setAllNews
 * that filter rebuilds newsList from, so setAllNews must run before filter or every search comes
 * back empty. Expansion state is stored on each News item, and each bind toggles the recycled view
 * back to match it. Attachment taps go to the context as a DownloadClickListener; read-more
 * expansions and filter result messages go to the ClickListener.
 */
package com.belbevo.asiaschool.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.NewsModel;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.CircularImageView;
import com.belbevo.asiaschool.utils.ExpandableTextView;
import com.belbevo.asiaschool.utils.PreferenceService;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class NewsNewAdapter extends RecyclerView.Adapter {

    /**
     * Receives the News item whose attachment frame was tapped.
     */
    public interface DownloadClickListener {
        void onDownload(Object object);
    }

    /**
     * onMessage gets an empty string when a filter finds items, or the no-data text otherwise;
     * onReadMore gets the News item each time its description is expanded.
     */
    public interface ClickListener {

        void onMessage(Object object);

        void onReadMore(Object object);

    }

    Typeface titleTypeface;
    Typeface bodyTypeface;
    /**
     * Holds colour resource ids, not colour values; they are resolved with getColor when a card is
     * bound.
     */
    int[] cardColors = new int[3];
    /**
     * Adapter-owned source list for filter; it is never the list being displayed.
     */
    private List<NewsModel.News> allNews;
    private String userType;
    /**
     * The very list passed to the constructor, so filter clearing and refilling it also changes
     * the caller's list.
     */
    private List<NewsModel.News> newsList;
    private Context context;
    private ClickListener clickListener;
    private DownloadClickListener downloadListener;

    public NewsNewAdapter(Context context, List<NewsModel.News> news, ClickListener clickListener) {
        this.context = context;
        this.newsList = news;
        this.allNews = new ArrayList<>();
        // Throws ClassCastException unless the context passed in implements DownloadClickListener.
        this.downloadListener = (DownloadClickListener) context;
        this.clickListener = clickListener;
        // Loaded once here and applied in every ViewHolder constructor, which reads them through
        // the enclosing adapter.
        bodyTypeface = AppUtil.loadPoppinsRegularTypeface(context);
        titleTypeface = AppUtil.getPoppinsBoldTypeface(context);
        cardColors[0] = R.color.tt_yellow_light;
        cardColors[1] = R.color.tt_red_light;
        cardColors[2] = R.color.tt_sky_light;
    }

    /**
     * Looks the item up by the holder's adapter position at tap time, so the item matches the
     * current list rather than the one at bind time.
     */
    private void downloadAttachment(ViewHolder viewHolder, View v) {
        int pos = viewHolder.getAdapterPosition();
        NewsModel.News news = newsList.get(pos);
        assert news != null;
        downloadListener.onDownload(news);
    }

    @Override
    public int getItemCount() {
        return newsList.size();

    }

    @NonNull

    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the parent's; the Glide loads and resource
        // lookups in bindNewsAt use this one.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_news_new_layout, parent, false);
        ButterKnife.bind(this, view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        bindNewsAt((ViewHolder) viewHolder, position);
    }

    public void bindNewsAt(@NonNull ViewHolder viewHolder, int position) {
        // The item comes from the holder's adapter position; the position argument is only used
        // further down to pick the card colour.
        int pos = viewHolder.getAdapterPosition();
        NewsModel.News news = newsList.get(pos);
        userType = PreferenceService.getInstance().getString("UserType");
        if (news != null) {
            String title = news.getTitle();
            String date = news.getDate();
            String description = news.getDescription();

            String attachment = news.getAttachment();

            // A null or empty title shows the n_a string resource.
            if (title != null && !TextUtils.isEmpty(title)) {
                viewHolder.tvTitleNews.setText(title);

            } else {
                viewHolder.tvTitleNews.setText(context.getString(R.string.n_a));

            }
            String name = news.getName();
            viewHolder.tvName.setText(TextUtils.isEmpty(name) ? "N/A" : name);

            String userImg = news.getImageUrl();
            // Corner radius of 2 pixels for the avatar image.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(2));
            Resources resources = context.getResources();
            // The circular background drawable is shown as the placeholder while the avatar loads.
            Glide.with(context).setDefaultRequestOptions(new RequestOptions().placeholder(
                    ResourcesCompat.getDrawable(resources, R.drawable.user_circular_bg, null)))
                    .load(userImg).apply(options).into(viewHolder.userImgView);
            String dateTime = news.getDateTime();
            // Converts a 24-hour "dd-MM-yyyy HH:mm" value into day, short month name, year and
            // 12-hour time with an AM/PM marker; a null or empty value shows the n_a string
            // instead.
            String formattedDateTime = dateTime != null && dateTime.length() > 0 ? AppUtil.reformatDate(dateTime, "dd-MM-yyyy HH:mm", "dd MMM, yyyy , hh:mm aa") : context.getString(R.string.n_a);
            viewHolder.tvHoursAgo.setText(TextUtils.isEmpty(news.getDateTime()) ? "N/A" : formattedDateTime);


            // Removes any click listener on the description left over from an earlier binding.
            viewHolder.tvDescNews.setOnClickListener(null);
            // A recycled view may still be expanded for another item, so it is toggled once when
            // its state differs from this item's stored flag.
            if (viewHolder.tvDescNews.isExpanded() != news.isExpanded()) {
                viewHolder.tvDescNews.toggle();
            }

            if (description != null && !TextUtils.isEmpty(description)) {
                // Description is treated as HTML, so markup in it is rendered rather than shown as
                // text.
                viewHolder.tvDescNews.setText(Html.fromHtml(description));
                viewHolder.tvReadMore.setVisibility(View.VISIBLE);
                // The label follows the stored state so a re-bound expanded item still offers
                // "Hide".
                if (news.isExpanded()) {
                    viewHolder.tvReadMore.setText("Hide");
                } else {
                    viewHolder.tvReadMore.setText("Readmore...");
                }
            } else {
                // With no description there is nothing to expand, so the read-more control is
                // removed from layout.
                viewHolder.tvReadMore.setVisibility(View.GONE);
                viewHolder.tvDescNews.setText(R.string.n_a);
            }

            // TextUtils.isEmpty also treats null as empty, so a missing attachment hides the
            // frame.
            if (!TextUtils.isEmpty(attachment)) {
                // The attachment value is turned into a full address with AppUtil.buildServerUrl
                // before Glide loads it.
                String attachUrl = AppUtil.buildServerUrl(context, attachment);

                Glide.with(context)
                        .setDefaultRequestOptions(new RequestOptions().placeholder(ResourcesCompat.getDrawable(resources, R.drawable.placeholder_new, null)))
                        .load(attachUrl)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(2)))
                        .into(viewHolder.attachImageView);

                // The lambda captures the holder rather than the item, so downloadAttachment
                // resolves the item when tapped.
                viewHolder.attachFrame.setOnClickListener(v -> downloadAttachment(viewHolder, v));
                viewHolder.attachFrame.setVisibility(View.VISIBLE);
            } else {
                // Recycled holders must hide the frame again, or another item's attachment would
                // stay visible.
                viewHolder.attachFrame.setVisibility(View.GONE);
            }
            // Toggles the view, then records the new state on the item so it survives recycling;
            // onReadMore fires only on expanding, not on collapsing.
            viewHolder.tvReadMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewHolder.tvDescNews.toggle();
                    if (viewHolder.tvDescNews.isExpanded()) {
                        viewHolder.tvReadMore.setText("Hide");
                        news.setExpanded(true);
                        clickListener.onReadMore(news);
                    } else {
                        viewHolder.tvReadMore.setText("Readmore...");
                        news.setExpanded(false);
                    }
                }
            });


            // Reduce the position to pick one of the three card colours
            while (position >= 10) {
                position /= 2;
            }

            // The loop leaves a value from 0 to 9, and these cases group all ten by remainder
            // after dividing by 3, so every card gets a colour.
            switch (position) {
                case 0:
                case 3:
                case 6:
                case 9:
                    viewHolder.cardView.setCardBackgroundColor(context.getResources().getColor(cardColors[0]));
                    break;
                case 1:
                case 4:
                case 7:
                    viewHolder.cardView.setCardBackgroundColor(context.getResources().getColor(cardColors[1]));
                    break;
                case 2:
                case 5:
                case 8:
                    viewHolder.cardView.setCardBackgroundColor(context.getResources().getColor(cardColors[2]));
                    break;
            }
        }
    }

    /**
     * Lower-cases the query with the default locale; charText must not be null. An empty query
     * restores all items. Otherwise an item is kept when its raw date or title contains the query,
     * or when the whole query equals the date reformatted from dashes to slashes, so a partial
     * date only matches if typed with dashes.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        // Clears the displayed list in place before refilling it from allNews.
        newsList.clear();
        if (charText.length() == 0) {
            newsList.addAll(allNews);
        } else {
            for (NewsModel.News news : allNews) {
                String formattedDate = news.getDate() == null ? "" : AppUtil.reformatDate(news.getDate(),
                        "dd-MM-yyyy", "dd/MM/yyyy");
                if ((news.getDate() != null && news.getDate().toLowerCase(Locale.getDefault()).contains(charText)) || (news.getTitle() != null && news.getTitle().toLowerCase(Locale.getDefault()).contains(charText))
                        || charText.equalsIgnoreCase(formattedDate)) {
                    newsList.add(news);
                }
            }

        }
        // Reports the outcome before redrawing, using an empty string to mean results exist.
        clickListener.onMessage(newsList.size() > 0 ? "" : context.getString(R.string.no_data_available));
        notifyDataSetChanged();
    }

    /**
     * Copies the elements into the adapter's own list, so a later filter clearing newsList cannot
     * empty allNews even if the same list was passed to both.
     */
    public void setAllNews(List<NewsModel.News> allNews) {
        this.allNews.clear();
        this.allNews.addAll(allNews);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * Non-static inner class so its constructor can read the adapter's typefaces.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvHoursAgo)
        TextView tvHoursAgo;
        @BindView(R.id.tv_desc_news)
        ExpandableTextView tvDescNews;
        @BindView(R.id.tv_title_news)
        TextView tvTitleNews;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvReadMore)
        TextView tvReadMore;

        @BindView(R.id.userImgView)
        CircularImageView userImgView;

        @BindView(R.id.attachImageView)
        ImageView attachImageView;

        @BindView(R.id.downloadAttachView)
        ImageView downloadAttachView;

        @BindView(R.id.cardView)
        CardView cardView;

        @BindView(R.id.attachFrame)
        FrameLayout attachFrame;

        ViewHolder(View view) {
            super(view);
            // Fields are null until bound, so binding must come before the typeface calls.
            ButterKnife.bind(this, view);
            tvName.setTypeface(titleTypeface);
            tvHoursAgo.setTypeface(bodyTypeface);
            tvTitleNews.setTypeface(titleTypeface);
            tvDescNews.setTypeface(bodyTypeface);
            tvReadMore.setTypeface(bodyTypeface);


        }
    }
}
