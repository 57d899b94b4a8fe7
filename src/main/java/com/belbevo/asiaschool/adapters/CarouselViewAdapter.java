/*
 * Pages through school entries in a ViewPager, one page per title, and each page shows the title
 * and a logo. instantiateItem inflates the page and picks the logo by the app id from ServerData.
 * For app id 1 it also uses the school code stored under "EnteredSchoolCode" in PreferenceService.
 * It then adds the page to the container and returns it as the page key, which isViewFromObject
 * and destroyItem depend on.
 */
package com.belbevo.asiaschool.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.asiaschool.utils.ServerData;

import java.util.ArrayList;
import java.util.List;

public class CarouselViewAdapter extends PagerAdapter {

    /**
     * Titles set the page count. imageUrls is read at the same position, so it needs an entry for
     * each title whenever the URL branch is taken.
     */
    private List<String> titles = new ArrayList<>();
    private List<String> imageUrls=new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    public CarouselViewAdapter(List<String> titles, List<String> imageUrls,Context context) {
        this.titles = titles;
        this.imageUrls = imageUrls;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are keyed by their own view, so a view matches only the object returned for it.
        return view.equals(object);
    }

    @NonNull
    @Override
    @RequiresApi
    public Object instantiateItem(@NonNull ViewGroup container, int position) {


        View view = inflater.inflate(R.layout.adapter_select_domain, container, false);
        int domainType = ServerData.getAppId();
        PreferenceService pref = PreferenceService.getInstance();
        // A null code skips both code-specific branches and falls through to the URL lookup.
        String enteredCode = pref.getString("EnteredSchoolCode");
        String imageUrl;


        ImageView imageView =  view.findViewById(R.id.iv_school);
        TextView textView = (TextView) view.findViewById(R.id.tv_schoolName);

        Drawable drawableCagos = context.getResources().getDrawable(R.drawable.cagosimage);
        Drawable drawableCEP = context.getResources().getDrawable(R.drawable.select_domain);
        Drawable drawableLfgosLandscape = context.getResources().getDrawable(R.drawable.lfgos_image);
        Drawable drawableLfgosPotrait = context.getResources().getDrawable(R.drawable.lfgos_img);

        String title = titles.get(position);



        // For app id 1, code "cagos" sets a fixed background, "lfgos" picks one of two images by
        // title, and any other code loads the URL at this position.
        if (domainType == 1) {
            if(enteredCode != null && enteredCode.equalsIgnoreCase("cagos")){
                if(imageView != null)
                    imageView.setBackground(drawableCagos);
            }
            else if(enteredCode != null && enteredCode.equalsIgnoreCase("lfgos")){
                if(imageView != null) {
                    if (title.equalsIgnoreCase("Little Flower International School"))
                        imageView.setImageResource(R.drawable.lfgos_img);
                    else
                        imageView.setImageResource(R.drawable.lfgos_image);
                }
            }
            else {
                imageUrl = imageUrls.get(position);
                // A null or empty URL falls back to the default logo; otherwise Glide loads the
                // image into the view.
                if (imageUrl != null && !imageUrl.isEmpty()) {

                    Glide.with(context).load(imageUrl).into(imageView);
                } else {
                    imageView.setImageDrawable(context.getDrawable(R.drawable.default_school_logo));
                }
            }
        }
        else if (domainType == 11) {
            // App id 11 sets a fixed background and leaves the image source untouched.
            if(imageView != null)
                imageView.setBackground(drawableCEP);
        }
        else if (domainType == 128) {

            // App id 128 always shows one fixed logo.
            imageView.setImageResource(R.drawable.skd_logo);
        }
        else {
            // Any other app id loads this position's URL, or the default logo when it is empty.
            imageUrl = imageUrls.get(position);
            if (imageUrl != null && !imageUrl.isEmpty()) {

                Glide.with(context).load(imageUrl).into(imageView);
            } else {
                imageView.setImageDrawable(context.getDrawable(R.drawable.default_school_logo));
            }

        }

        textView.setText(title);
        // The page must be added to the container here; destroyItem later removes this same
        // returned view.
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
