/*
 * Screen that leads the user to make this app's keyboard the default. It uses the same spinner,
 * 5-second timeout, offline shortcut and native-ad pattern as the enable screen. Its button opens
 * the system input-method picker, after an interstitial when InterstitialHelper.isReady is set.
 * redirectIfDefaultKeyboard reads the default input method from secure settings. Once that id
 * contains this package, it opens MainActivity and finishes. It runs twice in onCreate and again
 * in onResume and onWindowFocusChanged, so a choice made in the picker is caught when focus comes
 * back.
 */
package com.welnofen.urdu.english;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welnofen.urdu.english.ads.Action;
import com.welnofen.urdu.english.ads.ActionHelper;
import com.welnofen.urdu.english.ads.ConfigLoader;
import com.welnofen.urdu.english.ads.InterstitialCallback;
import com.welnofen.urdu.english.ads.InterstitialHelper;
import com.welnofen.urdu.english.view_pro.activities.MainActivity;
import com.melnodor.urdu.english.keyboard.R;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.nativead.b;
import com.google.android.gms.ads.nativead.c_2;
import com.wang.avi.AVLoadingIndicatorView;

public class SwitchKeyboard extends AppCompatActivity
{
    TextView messageText;
    /**
     * Starts true and turns false after the first redirect. Later calls from the focus and resume
     * callbacks then cannot launch MainActivity again while this activity is finishing.
     */
    Boolean shouldRedirect = true;
    AVLoadingIndicatorView progressIndicator;
    TextView waitText;
    /**
     * Set by either ConfigLoader callback, and read by the timeout so it only acts while loading
     * is still pending.
     */
    boolean loadFinished = false;

    /**
     * Binds the native ad into the second_trends views. Of c(), f() and d(), each that returns
     * null hides its view and each other fills it. messageText is hidden once an ad is bound.
     */
    private void populateNativeAd(b nativeAd)
    {
        NativeAdView adView = findViewById(R.id.nativeAdview);
        TextView headlineView = findViewById(R.id.tvAdTitle);
        ImageView adIcon = findViewById(R.id.ivAdIcon);
        TextView adText = findViewById(R.id.tvAdBody);
        Button adCallToAction = findViewById(R.id.ad_call_to_action);
        MediaView adMediaView = findViewById(R.id.ad_media);

        headlineView.setText(nativeAd.e());

        // Ensure the native ad view will display the media assets.
        adView.setMediaView(adMediaView);

        // Set image views to center crop scale type.
        adMediaView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (child instanceof ImageView) {
                    ((ImageView) child).setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });

        if(nativeAd.c() != null)
        {
            adText.setText(nativeAd.c());
        }
        else
        {
            adText.setVisibility(View.GONE);
        }
        if(nativeAd.f() == null)
        {
            adIcon.setVisibility(View.GONE);
        }
        else
        {
            adIcon.setVisibility(View.VISIBLE);
            // Reached only when f() is non-null, so f().a() is safe to call here.
            adIcon.setImageDrawable(nativeAd.f().a());
        }
        if(nativeAd.d() == null)
        {
            adCallToAction.setVisibility(View.GONE);
        }
        else
        {
            adCallToAction.setVisibility(View.VISIBLE);
            adCallToAction.setText(nativeAd.d());
            adView.setCallToActionView(adCallToAction);
        }

        // Called after the media and call-to-action views are assigned to adView.
        adView.setNativeAd(nativeAd);
        adView.setVisibility(View.VISIBLE);
        messageText.setVisibility(View.GONE);
    }

    /**
     * True only with an active network that reports connected.
     */
    @SuppressLint("MissingPermission")
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    public void redirectIfDefaultKeyboard() {
        String defaultKeyboard = android.provider.Settings.Secure.getString(getContentResolver(),
                android.provider.Settings.Secure.DEFAULT_INPUT_METHOD);
        // A substring match: the package name must appear somewhere in the default input-method
        // id.
        if(defaultKeyboard.contains(getPackageName()) && shouldRedirect)
        {
            Intent goToMain = new Intent(this, MainActivity.class);
            startActivity(goToMain);
            finish();
            // The flag is cleared after finish() is requested. finish() does not end the activity
            // at once, so the later calls in onCreate and the callbacks still run.
            shouldRedirect = false;
        }
    }


    /**
     * Requests numberOfAds native ads for adId with the given choices position. loadedCallback
     * receives each delivered ad. onCreate asks for one ad at position 0.
     */
    @SuppressLint("MissingPermission")
    public void loadNativeAd(Context context, int numberOfAds, String adId, int choicesPosition, b.c_2 loadedCallback)
    {
        e_2.a builder = new e_2.a(context, adId);
        builder.c(loadedCallback);

        c_2.a adOptions = new c_2.a();
        adOptions.b(choicesPosition);
        builder.g(adOptions.a());

        f_2 adRequest = new f_2.a().c();
        builder.a().b(adRequest, numberOfAds);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.second_trends);

        // If this keyboard is already default, the redirect happens before setup. The rest of
        // onCreate still runs because nothing returns here.
        redirectIfDefaultKeyboard();
        Button chooseButton = findViewById(R.id.choosebtn);
        messageText = findViewById(R.id.txt1);
        progressIndicator = findViewById(R.id.progressBar);
        waitText = findViewById(R.id.tvWait);

        progressIndicator.setVisibility(View.VISIBLE);
        // Either outcome reveals the choose button, so a failed load never leaves the user stuck.
        ConfigLoader.load(new InterstitialCallback() {
            @Override
            public void onLoaded() {
                progressIndicator.setVisibility(View.GONE);
                waitText.setVisibility(View.GONE);
                chooseButton.setVisibility(View.VISIBLE);
                loadFinished = true;
            }

            @Override
            public void onFailed() {
                progressIndicator.setVisibility(View.GONE);
                waitText.setVisibility(View.GONE);
                chooseButton.setVisibility(View.VISIBLE);
                loadFinished = true;
            }
        });

        if(isNetworkConnected()) {
            // After 5000 ms, the button is revealed only if no ConfigLoader callback has done it
            // already.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!loadFinished) {
                        progressIndicator.setVisibility(View.GONE);
                        waitText.setVisibility(View.GONE);
                        chooseButton.setVisibility(View.VISIBLE);
                    }
                }
            }, 5000);
        }
        else
        {
            // Offline, the button shows immediately, and any later callback repeats the same
            // visibilities.
            progressIndicator.setVisibility(View.GONE);
            waitText.setVisibility(View.GONE);
            chooseButton.setVisibility(View.VISIBLE);
        }

        Animation leftRightAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_translate);
        chooseButton.startAnimation(leftRightAnim);
        chooseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if(InterstitialHelper.isReady)
                {
                    InterstitialHelper.showInterstitial(SwitchKeyboard.this);
                    ActionHelper.execute(new Action() {
                        @Override
                        public void perform() {
                            InputMethodManager imeManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            // getSystemService can return null, so the picker is opened only when
                            // a manager was obtained.
                            if(imeManager != null) {
                                imeManager.showInputMethodPicker();
                            }
                        }
                    });
                }
                else
                {
                    InputMethodManager imeManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if(imeManager != null) {
                        imeManager.showInputMethodPicker();
                    }
                }
            }
        });

        // Checks once more at the end of onCreate. shouldRedirect stops a second launch if the
        // first call already redirected.
        redirectIfDefaultKeyboard();

        loadNativeAd(this, 1, getString(R.string.native_advance), 0, new b.c_2() {
            @Override
            public void a(b nativeAd) {
                populateNativeAd(nativeAd);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Catches a default keyboard changed while this screen was in the background.
        redirectIfDefaultKeyboard();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The picker appears over this screen, so window focus returns when it closes. Checking
        // here reacts to the choice right away.
        redirectIfDefaultKeyboard();
    }
}
