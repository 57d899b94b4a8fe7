/*
 * Checks under Robolectric that setting the school-code layout through data binding gives the
 * generated implementation class, places its root in the activity's content frame, and ties the
 * binding's fields to the views and strings the activity itself finds.
 */
package com.belbevo.asiaschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import com.belbevo.asiaschool.databinding.ActivitySchoolCodeBinding;
import com.belbevo.asiaschool.databinding.ActivitySchoolCodeBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutTest {

    @Test
    public void schoolCodeLayoutYieldsItsBindingWithViewsBound() {
        // A plain AppCompatActivity is enough as host, since DataBindingUtil.setContentView
        // replaces whatever content it had with the bound layout.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        ActivitySchoolCodeBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_school_code);

        assertTrue(binding instanceof ActivitySchoolCodeBindingImpl);
        // The root must be the first child of the android.R.id.content frame, which shows the
        // binding was attached as the activity's content and not merely inflated.
        assertEquals(binding.getRoot(), ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(activity.findViewById(R.id.etSchoolCode), binding.etSchoolCode);
        assertEquals(activity.getString(R.string.school_code_heading), binding.tvHeading.getText().toString());
    }
}
