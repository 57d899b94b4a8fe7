/*
 * Full-screen birthday greeting. It shows a cake GIF in a WebView, shows the name passed as the
 * "name" extra and plays birthday music until Exit is pressed. onCreate also asks
 * DatabaseOperations for the user, passing itself as the LocalDatabase receiver. onDataLoaded then
 * puts the first user's photo into the image view.
 */
package com.belbevo.asiaschool.notifications;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.domains.tables.User;

import java.util.ArrayList;
import java.util.List;

public class DobAlertActivity extends Activity implements DatabaseOperations.LocalDatabase {
    TextView nameView;
    ImageView userImage;
    /**
     * Created and started in onCreate; the Exit click stops it and onDestroy releases it.
     */
    MediaPlayer birthdayMusic = null;

    @Override
    public void onDataLoaded(List<?> data, Object tableKey) {
        // Unchecked cast: the data must be an ArrayList of User, or a ClassCastException follows.
        // Only the first user's photo is used, and a null or empty list leaves the image view
        // unchanged.
        ArrayList<User> userData = (ArrayList<User>) data;
        if (userData != null && userData.size() > 0) {
            /* Extracting profile img from database*/
            String photoUrl = userData.get(0).getPhotoUrl();
            if (photoUrl != null)
                Glide.with(this).load(photoUrl).into(userImage);
        }
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /*****Code for hiding Action Bar*****/
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestWindowFeature above must run before setContentView, because Android rejects a
        // feature request once content has been set.
        setContentView(R.layout.dob_alertactivity);

        WebView webView = (WebView)findViewById(R.id.birthday_view);
        nameView = (TextView)findViewById(R.id.userName);
        userImage = (ImageView)findViewById(R.id.userimg);
        Button Exit = (Button)findViewById(R.id.exit);

        /***** Settings for the view*****/
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setScrollbarFadingEnabled(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setSupportZoom(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        /****** Setting the URL of GIF to be displayed *****/
        webView.loadUrl("https://www.picgifs.com/graphics/c/cake/graphics-cake-588482.gif");

        // Without extras, the name view keeps whatever text the layout gives it.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            String name = bundle.getString("name");
            nameView.setText(name);
        }

        // Passes this activity as the LocalDatabase receiver, whose onDataLoaded fills in the
        // photo.
        DatabaseOperations.loadData(this, R.string.getUser,"");
        birthdayMusic = MediaPlayer.create(DobAlertActivity.this, R.raw.happy_birthday);
        birthdayMusic.start();

        /********* Action after Button Clicked*************/
        Exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the music before finishing, so it does not keep playing after the screen
                // closes.
                birthdayMusic.stop();
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        if (birthdayMusic != null) {
            birthdayMusic.release();
            birthdayMusic = null;
        }
        super.onDestroy();
    }
}
