/*
 * Stand-in for the CarouselPicker library (in.goodiebag.carouselpicker), which no package registry
 * serves. Written from this app's callers, which use it as a ViewPager: they set a PagerAdapter,
 * add page change listeners and read the current item.
 */
package in.goodiebag.carouselpicker;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class CarouselPicker extends ViewPager {

    public CarouselPicker(Context context) {
        super(context);
    }

    public CarouselPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
