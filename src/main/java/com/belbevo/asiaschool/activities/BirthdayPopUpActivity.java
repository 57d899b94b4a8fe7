package com.belbevo.asiaschool.activities;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.CircularImageView;
import com.belbevo.asiaschool.utils.PreferenceService;

public class BirthdayPopUpActivity extends BaseActivity {
    /**
     * These defaults are replaced whenever an intent exists, and getStringExtra returns null for a
     * missing extra, so either field can end up null.
     */
    String comeFrom="mainPage", isTeacher="DashboardFragment";
    private MediaPlayer mp;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birthday_pop_up);
        if (getIntent() != null){
            comeFrom = getIntent().getStringExtra("comeFrom");
            isTeacher = getIntent().getStringExtra("isTeacher");
        }
        
        ImageView imgCloseButton = (ImageView)findViewById(R.id.imgCloseButton);
        TextView tvWishText = (TextView)findViewById(R.id.tvWishText);
        CircularImageView imgUserProfile = (CircularImageView)findViewById(R.id.imgUserProfile);
        ImageView imgWishImage = (ImageView)findViewById(R.id.imgWishImage);
        
        mp = MediaPlayer.create(this,R.raw.happybday);
        mp.start();
        
        // The name and the profile image both come from stored preferences, not from the intent.
        tvWishText.setText(getString(R.string.happy_birthday)+" to "+ PreferenceService.getInstance().getString("Name"));
       
        AppUtil.loadCakeImage(this,  "https://www.picgifs.com/graphics/c/cake/graphics-cake-588482.gif", imgWishImage);
        AppUtil.loadGlideImage(this, PreferenceService.getInstance().getString("profile_image"), imgUserProfile);
        
        imgCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Coming from "mainPage" clears only the notification flag; any other origin,
                // including null, also clears the popup flag.
                if (comeFrom != null && comeFrom.equalsIgnoreCase("mainPage")){
                    PreferenceService.getInstance().putBoolean( "_isbirthdaypopupshowandfirenotification", false);
                    
                } else {
                    PreferenceService.getInstance().putBoolean( "_isbirthdaypopupshowandfirenotification", false);
                    PreferenceService.getInstance().putBoolean( "_isbirthdaypopupshow", false);
                }
                // Playback stops here, but the player is released only in onDestroy.
                mp.stop();
                finish();
            }
        });
        
    }
    
    @Override
    protected void onDestroy() {
        if (mp != null) {
            mp.release();
            mp = null;
        }
        super.onDestroy();
    }
    
    /**
     * Back presses are ignored, so the close button is the way this screen dismisses itself.
     */
    @Override
    public void onBackPressed() {
    }
}
