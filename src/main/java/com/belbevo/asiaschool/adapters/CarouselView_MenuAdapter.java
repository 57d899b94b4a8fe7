/*
 * Builds the pages of a swipeable carousel of meals, one page per entry in the meal list given to
 * the constructor. A ViewPager calls instantiateItem to create each page, and destroyItem to
 * remove it when it scrolls out of range. Each page inflates the meal layout and shows an image
 * chosen from the entry's meal type. The inflated View itself is the page key, so isViewFromObject
 * only compares the two. The page count follows the list size.
 */
package com.belbevo.asiaschool.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.MealMenuResponse;

import java.util.List;

public class CarouselView_MenuAdapter extends PagerAdapter {

    private List<MealMenuResponse.MealMenuData> mealMenus;
    private LayoutInflater inflater;
    private Context context;

    public CarouselView_MenuAdapter(List<MealMenuResponse.MealMenuData> mealMenus, Context context) {
        this.mealMenus=mealMenus;
        this.context=context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @RequiresApi
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // attachToRoot is false because the page is added to the container explicitly just before
        // it is returned.
        View myImageLayout = inflater.inflate(R.layout.adapter_meal_menu, container, false);
        final ImageView myImage = (ImageView) myImageLayout
                .findViewById(R.id.ivImage);
        // An entry that is null still yields a page, with the layout left as inflated.
        MealMenuResponse.MealMenuData mealMenuData=mealMenus.get(position);

        if (mealMenuData != null) {
            @SuppressLint("ResourceType")
            @DrawableRes int resourceId = -1;
            String meal =mealMenuData.getMealType();
            int mealCat = -1;

            // Maps the meal-type text to a category index by exact, case-sensitive match; for
            // example "Lunch" gives 1, which the next switch turns into meal_lunch.
            switch (meal) {
                case "Breakfast":
                    mealCat = 0;
                    break;
                case "Lunch":
                    mealCat = 1;
                    break;
                case "Dinner":
                    mealCat = 2;
                    break;
                case "Brunch":
                    mealCat = 3;
                    break;
                case "Refreshment":
                    mealCat = 4;
                    break;
            }
            switch (mealCat) {
                case 0:
                    resourceId = R.drawable.meal_breakfast;
                    break;
                case 1:
                    resourceId = R.drawable.meal_lunch;
                    break;
                case 2:
                    resourceId = R.drawable.meal_dinner;
                    break;
                case 3:
                    resourceId = R.drawable.meal_brunch;
                    break;
                case 4:
                    resourceId = R.drawable.meal_refreshment;
                    break;
            }
            // A type outside the five names keeps resourceId at -1, so the ImageView keeps
            // whatever image the layout gives it.
            if (resourceId != -1) {
                myImage.setImageResource(resourceId);
            }
        }

        // The pager expects instantiateItem to add the page to the container itself; the returned
        // view is the key later passed to destroyItem and isViewFromObject.
        container.addView(myImageLayout);
        return myImageLayout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view.equals(object);
    }

    @Override
    public int getCount() {
        return mealMenus.size();
    }
}
