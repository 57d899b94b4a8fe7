/*
 * Lets the user find their school by a school code, an ERP link or a website link, looks the entry
 * up through GlobalService, and moves on to the next screen. onCreate sets up the fonts, three
 * looping marquee pairs and the heading colour, then sends both clicks to onClick. The
 * other-option link steps selectedIndex through 0, 1 and 2 and changes the prompt to match. The
 * proceed button sends the trimmed, lowercased input together with a type of "1", "2" or "3" taken
 * from that index. A single match is saved and becomes the server base URL; several matches are
 * stored as a list and passed to SelectDomainActivity.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.databinding.ActivitySchoolCodeBinding;
import com.belbevo.asiaschool.domains.MultipleDomain;
import com.belbevo.asiaschool.domains.tables.Domain;
import com.belbevo.asiaschool.services.GlobalService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.asiaschool.utils.ServerData;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SchoolCodeActivity extends BaseActivity implements View.OnClickListener, Listeners.CustomAnimationListener {

    /**
     * Assigned in onCreate by DataBindingUtil; every other method reaches its views through it, so
     * none of them may run before setContentView.
     */
    ActivitySchoolCodeBinding binding;
    /**
     * Last trimmed input from the proceed click, read again in the response callback to store
     * SchoolCodeOrGroupId.
     */
    private String schoolCode = "";
    /**
     * Body of the most recent lookup response; null until a response arrives or when the body is
     * empty.
     */
    private MultipleDomain domains;
    /**
     * Input mode driven by the other-option link: 0 means school code, 1 means ERP link and 2
     * means website link, as shown by the prompts onClick sets.
     */
    private int selectedIndex;

    /**
     * Uses the same mode index: 0 gives the invalid-code text, 1 the invalid-ERP-link text, and
     * any other value the invalid-website-link text.
     */
    private void showInvalidMessage(int position) {
        showCustomToast(getString(position == 0 ? R.string.invalid_code : position == 1 ? R.string.invalid_erp_link :
                R.string.invalid_website_link));
    }

    // Colours the heading black from the 42nd character onwards.
    private void colorizeHeading() {
        String heading = binding.tvHeading.getText().toString().trim();
        Spannable spannable = new SpannableString(heading);
        // setSpan needs 42 to be no greater than the trimmed length. onClick later replaces the
        // heading with plain strings, so this colouring applies only to the heading text from the
        // layout.
        spannable.setSpan(new ForegroundColorSpan(Color.BLACK), 42, heading.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // BufferType.SPANNABLE keeps the span object, so the colour survives inside the TextView.
        binding.tvHeading.setText(spannable, TextView.BufferType.SPANNABLE);
    }

    private void applyFonts() {
        AppUtil.applyAppFont(binding.tvHeading, this);
        AppUtil.applyAppFont(binding.tvOtherOption, this);
        AppUtil.applyAppFont(binding.etSchoolCode, this);
        AppUtil.applyAppFont(binding.btnProceedDetails, this);
    }

    /**
     * post runs each start after layout has finished. Before that, marqueeContainer.getWidth()
     * would return 0, and both translations would cover no distance.
     */
    private void startMarquees() {
        binding.marqueeFast.post(() -> startMarqueeFast());
        binding.marqueeMedium.post(() -> startMarqueeMedium());
        binding.marqueeSlow.post(() -> startMarqueeSlow());
    }

    // Each marquee slides one view in from the right while its partner slides out to the left.
    private void startMarqueeSlow() {
        // Moves from a full container width to the right back to 0. Speed is width divided by
        // duration, so a 1080 px container takes 10 s here, 108 px/s, against 180 px/s for the
        // fast pair.
        TranslateAnimation animation = new TranslateAnimation(binding.marqueeContainer.getWidth(), 0, 0, 0);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatMode(Animation.INFINITE);
        // The infinite repeat count is what keeps the marquee looping for as long as the screen is
        // shown.
        animation.setRepeatCount(Animation.INFINITE);
        animation.setDuration(10000);


        // The partner leaves over the same width and duration, so both views move at the same
        // speed and the band looks continuous.
        Animation animation2 = new TranslateAnimation(0, -binding.marqueeContainer.getWidth(),
                0, 0);
        animation2.setInterpolator(new LinearInterpolator());
        animation2.setRepeatMode(Animation.INFINITE);
        animation2.setRepeatCount(Animation.INFINITE);
        animation2.setDuration(10000);

        binding.marqueeSlow.startAnimation(animation);
        binding.marqueeSlowNext.startAnimation(animation2);

    }

    /**
     * Same pair layout as the slow marquee, but each pass takes 8 s.
     */
    private void startMarqueeMedium() {
        TranslateAnimation animation = new TranslateAnimation(binding.marqueeContainer.getWidth(), 0, 0, 0);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatMode(Animation.INFINITE);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setDuration(8000);


        Animation animation2 = new TranslateAnimation(0, -binding.marqueeContainer.getWidth(),
                0, 0);
        animation2.setInterpolator(new LinearInterpolator());
        animation2.setRepeatMode(Animation.INFINITE);
        animation2.setRepeatCount(Animation.INFINITE);
        animation2.setDuration(8000);

        binding.marqueeMedium.startAnimation(animation);
        binding.marqueeMediumNext.startAnimation(animation2);

    }

    /**
     * Same pair layout again, with the shortest pass of 6 s, so this band moves fastest.
     */
    private void startMarqueeFast() {
        TranslateAnimation animation = new TranslateAnimation(binding.marqueeContainer.getWidth(), 0, 0, 0);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatMode(Animation.INFINITE);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setDuration(6000);


        Animation animation2 = new TranslateAnimation(0, -binding.marqueeContainer.getWidth(),
                0, 0);
        animation2.setInterpolator(new LinearInterpolator());
        animation2.setRepeatMode(Animation.INFINITE);
        animation2.setRepeatCount(Animation.INFINITE);
        animation2.setDuration(6000);

        binding.marqueeFast.startAnimation(animation);
        binding.marqueeFastNext.startAnimation(animation2);
    }

    /**
     * Callback from Listeners.CustomAnimationListener; each start notification fires the rocket
     * launch.
     */
    @Override
    public void onAnimationStart(Object animation, Object compilation) {

        launchRocket();
    }

    @Override
    public void onAnimationEnd(Object animation, Object compilation) {

    }

    /**
     * Y goes from 0 to -8 of the rocket's own height in 600 ms, so a 100 px tall rocket rises 800
     * px. The launch sound plays at the same time.
     */
    public void launchRocket() {
        TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -8.0f);
        animation.setDuration(600);
        animation.setRepeatMode(TranslateAnimation.REVERSE);
        binding.rocketView.startAnimation(animation);
        MediaPlayer player = MediaPlayer.create(getApplicationContext(), R.raw.rocket_launch);
        // Releasing the player on completion frees it once the sound ends, because no reference to
        // it is kept.
        player.setOnCompletionListener(mp -> mp.release());
        player.start();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the steps below, since each one reads views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_school_code);
        applyFonts();
        startMarquees();
        colorizeHeading();
        binding.tvOtherOption.setOnClickListener(this);
        binding.btnProceedDetails.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btn_proceedDetails) {

            schoolCode = binding.etSchoolCode.getText().toString().trim();
            // The lowercased input is saved under EnteredSchoolCode before the empty check, so an
            // empty value is stored too.
            PreferenceService.getInstance().putString("EnteredSchoolCode", schoolCode.toLowerCase());
            if (!TextUtils.isEmpty(schoolCode)) {
                String schoolCodeType = "";


                // Maps the mode index to the request type: 0 becomes "1", 1 becomes "2" and 2
                // becomes "3". Any other index leaves the type empty.
                if (selectedIndex == 0) {
                    schoolCodeType = "1";
                } else if (selectedIndex == 1) {
                    schoolCodeType = "2";
                } else if (selectedIndex == 2) {
                    schoolCodeType = "3";
                }

                // Building the Call sends nothing; the request runs only when enqueue is reached
                // below, after the network check.
                Call<MultipleDomain> multipleDomainCall = GlobalService.createGlobalApi().getSchoolServiceByType(schoolCode.toLowerCase(),
                        null, "1", schoolCodeType);

                if (isNetworkConnected()) {
                    // Shakes the rocket while the request runs. X swings between +3% and -3% of
                    // its width every 80 ms, so a 200 px rocket jitters between +6 px and -6 px.
                    Animation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.03f, TranslateAnimation.RELATIVE_TO_SELF, -0.03f, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0);

                    animation.setDuration(80);
                    animation.setRepeatCount(Animation.INFINITE);
                    animation.setRepeatMode(Animation.REVERSE);
                    binding.rocketView.startAnimation(animation);
                    // Disabling the input and both clickable views stops a second request or a
                    // mode change during the call. Both callbacks re-enable them.
                    binding.etSchoolCode.setEnabled(false);
                    binding.btnProceedDetails.setEnabled(false);
                    binding.tvOtherOption.setEnabled(false);
                    multipleDomainCall.enqueue(new Callback<MultipleDomain>() {
                        @Override
                        public void onResponse(Call<MultipleDomain> call, Response<MultipleDomain> response) {
                            binding.rocketView.clearAnimation();
                            binding.etSchoolCode.setEnabled(true);
                            binding.btnProceedDetails.setEnabled(true);
                            binding.tvOtherOption.setEnabled(true);
                            // Retrofit gives a null body for non-2xx responses, which falls
                            // through to the invalid-input message.
                            domains = response.body();

                            if (domains != null && domains.getCount() != 0) {
                                // A single match is used directly: the full list, the domain row,
                                // the selected domain and its school details are all persisted
                                // before navigating.
                                if (domains.getCount() == 1) {
                                    PreferenceService.getInstance().putString("CompleteDomainList"
                                            , new Gson().toJson(domains));


                                    Domain domain1 = domains.getDomains().get(0);
                                    // Saves the chosen domain through DatabaseOperations with the
                                    // "DELETE_ALL" flag.
                                    DatabaseOperations.saveObject(domain1, "DELETE_ALL");

                                    PreferenceService.getInstance().putString("SelectedDomain"
                                            , new Gson().toJson(domain1));

                                    String feeTemp = domain1.getSchoolDetail().getFeetemplate();
                                    // TextUtils.isEmpty already covers null, so a missing or empty
                                    // template is stored as null.
                                    PreferenceService.getInstance().putString("FeeTemplateForPayment",
                                            feeTemp == null || TextUtils.isEmpty(feeTemp) ? null : feeTemp);

                                    // Points later ServerData requests at the selected school's
                                    // domain.
                                    ServerData.getInstance().setBaseUrl(domain1.getDomain());
                                    PreferenceService.getInstance().putString("SchoolCodeOrGroupId",
                                            schoolCode.toLowerCase());
                                    PreferenceService.getInstance().putString("TemporarySchoolCodeOrGroupId", (String) null);
                                    PreferenceService.getInstance().putString("SchoolName", domain1.getSchoolDetail()
                                            .getSchoolName());

                                    // The terms URL is written only when present and non-empty;
                                    // otherwise the stored value is left untouched.
                                    if (domain1.getSchoolDetail().getOnlinepayTncUrl() != null &&
                                            !domain1.getSchoolDetail().getOnlinepayTncUrl().isEmpty())
                                        PreferenceService.getInstance().putString("onlinepayTncUrl", domain1.getSchoolDetail().getOnlinepayTncUrl());
                                    loadSchoolImagesAndNavigate(true, true, false, SchoolCodeActivity.this);

                                } else {
                                    // With several matches nothing is selected yet, so both
                                    // school-code keys are cleared and the selection screen reads
                                    // the stored list.
                                    PreferenceService.getInstance().putString("SchoolCodeOrGroupId",
                                            (String) null);
                                    PreferenceService.getInstance().putString("TemporarySchoolCodeOrGroupId", (String) null);
                                    PreferenceService.getInstance().putString("CompleteDomainList"
                                            , new Gson().toJson(domains));
                                    launchRocket();
                                    // The 300 ms delay lets the 600 ms rocket launch begin before
                                    // the screen switches. finish removes this screen from the
                                    // back stack.
                                    new Handler().postDelayed(() -> {

                                        startActivity(new Intent(getBaseContext(), SelectDomainActivity.class));
                                        overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
                                        finish();
                                    }, 300);
                                }
                            } else {
                                // Reached for a null body or a count of 0; the message follows the
                                // current input mode.
                                showInvalidMessage(selectedIndex);
                            }
                        }

                        // On failure the controls are restored and the rocket stops shaking, but
                        // no message is shown.
                        @Override
                        public void onFailure(Call<MultipleDomain> call, Throwable t) {
                            binding.rocketView.clearAnimation();
                            binding.etSchoolCode.setEnabled(true);
                            binding.btnProceedDetails.setEnabled(true);
                            binding.tvOtherOption.setEnabled(true);

                        }
                    });
                } else {

                    // The controls were never disabled on this branch, so only the toast is
                    // needed.
                    showNoInternetToast(getString(R.string.noInternet));
                }
            } else
                showInvalidMessage(selectedIndex);

        } else if (v.getId() == R.id.tvOtherOption) {

            // Each click moves to the next mode: code to ERP link, ERP link to website link, and
            // website link back to code.
            if (selectedIndex == 0) {
                binding.tvHeading.setText(getString(R.string.enter_school_erp_link));
                binding.tvOtherOption.setText(getString(R.string.don_t_know_school_erp_link));
                binding.etSchoolCode.setHint(getString(R.string.text_enter_school_erp_link));
            } else if (selectedIndex == 1) {
                binding.tvHeading.setText(getString(R.string.enter_school_website_link));
                binding.tvOtherOption.setText(getString(R.string.don_t_know_school_website_link));
                binding.etSchoolCode.setHint(getString(R.string.text_enter_school_website_link));
            } else {
                binding.tvHeading.setText(getString(R.string.enter_school_code));
                binding.tvOtherOption.setText(getString(R.string.don_t_know_school_code));
                binding.etSchoolCode.setHint(getString(R.string.text_enter_school_code));
                // The wrap-around sets the index to 0 and returns early, so the increment below
                // does not push it to 1.
                selectedIndex = 0;
                return;
            }
            selectedIndex++;
        }
    }
}
