/*
 * Screen that leads the user to enable this app's keyboard. A spinner shows while ConfigLoader
 * loads. The select button appears when the load ends either way, after a 5-second timeout if it
 * is still loading, or at once when offline. The button opens the system input-method settings,
 * first showing an interstitial and passing the launch to ActionHelper.execute when
 * InterstitialHelper.isReady is set. A native ad is requested and, if delivered, replaces the
 * title text. Each onResume reads the enabled input methods and moves on to SwitchKeyboard once
 * this package appears.
 */
package com.welnofen.urdu.english;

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
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.welnofen.urdu.english.ads.ActionHelper;
import com.welnofen.urdu.english.ads.Action;
import com.welnofen.urdu.english.ads.ConfigLoader;
import com.welnofen.urdu.english.ads.InterstitialCallback;
import com.welnofen.urdu.english.ads.InterstitialHelper;
import com.melnodor.urdu.english.keyboard.R;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.nativead.b;
import com.google.android.gms.ads.nativead.c_2;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

public class EnableKeyboard extends AppCompatActivity
{
    Button selectButton;
    TextView titleText;
    AVLoadingIndicatorView progressIndicator;
    TextView waitText;
    /**
     * Set by either ConfigLoader callback. The timeout reads it so it only changes the views while
     * the load is still pending.
     */
    boolean loadFinished = false;

    /**
     * Fills the ad views from the first_trends layout. Of c(), f() and d(), each that returns null
     * has its view hidden and each other fills it. e() is used without a null check.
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
            // The icon drawable comes from f().a(), which is only reached after f() proved
            // non-null.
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
            // The button is registered as the call-to-action view only when it is shown.
            adView.setCallToActionView(adCallToAction);
        }

        // Called after the media and call-to-action views are set on adView, so those assignments
        // are in place when the ad is bound.
        adView.setNativeAd(nativeAd);
        adView.setVisibility(View.VISIBLE);
        // The title stays visible when no ad ever arrives.
        titleText.setVisibility(View.GONE);
    }

    /**
     * True only when an active network exists and reports itself connected. With no active
     * network, it returns false without calling isConnected.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }


    /**
     * Builds a loader from the ad id with the callback and an options object carrying
     * choicesPosition, then loads numberOfAds with a fresh request. onCreate passes 1 and 0.
     */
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
        // The layout must hold every id looked up here and in populateNativeAd.
        setContentView(R.layout.first_trends);

        titleText = findViewById(R.id.txt1);
        selectButton = findViewById(R.id.btnselect);

        Animation leftRightAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_translate);
        selectButton.startAnimation(leftRightAnim);

        progressIndicator = findViewById(R.id.progressBar);
        waitText = findViewById(R.id.tvWait);

        progressIndicator.setVisibility(View.VISIBLE);

        // Both outcomes reveal the button, so a failed config load never blocks the user.
        ConfigLoader.load(new InterstitialCallback() {
            @Override
            public void onLoaded() {
                progressIndicator.setVisibility(View.GONE);
                waitText.setVisibility(View.GONE);
                selectButton.setVisibility(View.VISIBLE);
                loadFinished = true;
            }

            @Override
            public void onFailed() {
                progressIndicator.setVisibility(View.GONE);
                waitText.setVisibility(View.GONE);
                selectButton.setVisibility(View.VISIBLE);
                loadFinished = true;
            }
        });

        if(isNetworkConnected())
        {
            // The no-argument Handler posts to the current thread's looper, here the main thread.
            // After 5000 ms it reveals the button only if neither callback has done so. A late
            // callback repeats the same visibility changes.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(!loadFinished)
                    {
                        progressIndicator.setVisibility(View.GONE);
                        waitText.setVisibility(View.GONE);
                        selectButton.setVisibility(View.VISIBLE);
                    }
                }
            }, 5000);
        }
        else
        {
            // Offline, the button appears at once. ConfigLoader callbacks may still arrive later
            // and set the same visibilities.
            progressIndicator.setVisibility(View.GONE);
            waitText.setVisibility(View.GONE);
            selectButton.setVisibility(View.VISIBLE);
        }

        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if(InterstitialHelper.isReady)
                {
                    InterstitialHelper.showInterstitial(EnableKeyboard.this);
                    ActionHelper.execute(new Action() {
                        @Override
                        public void perform() {
                            Toast.makeText(EnableKeyboard.this, R.string.selections, Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
                            // FLAG_ACTIVITY_NEW_TASK is set on both launch paths.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    });
                }
                else
                {
                    Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }

            }
        });

        loadNativeAd(this, 1, getString(R.string.native_advance), 0, new b.c_2() {
            @Override
            public void a(b nativeAd) {
                populateNativeAd(nativeAd);
            }
        });
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Running this on every resume means returning from the settings screen after enabling the
        // keyboard advances the flow.
        InputMethodManager mImManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        List<InputMethodInfo> methodInfos = mImManager.getEnabledInputMethodList();
        String packageName = getPackageName();
        // A substring test on the list's string form: it passes when the package name appears
        // anywhere in that text.
        if (methodInfos.toString().contains(packageName))
        {
            Intent goToSelection = new Intent(this, SwitchKeyboard.class);
            startActivity(goToSelection);
            // Finishing removes this screen, so Back from SwitchKeyboard does not return here.
            finish();
        }
    }
}
