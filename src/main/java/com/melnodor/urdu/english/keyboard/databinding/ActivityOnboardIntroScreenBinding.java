/*
 * Binds the onboarding intro layout: bind finds the next button, the instruction ViewPager, the
 * indicator row and the skip text by id, and fails with a NullPointerException naming the first
 * one absent. rootLayout is not looked up; the root view fills it, so rootLayout and getRoot
 * return the same ConstraintLayout.
 */
package com.melnodor.urdu.english.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.melnodor.urdu.english.keyboard.R;

public final class ActivityOnboardIntroScreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnNext;

    @NonNull
    public final ViewPager instructionVP;

    @NonNull
    public final LinearLayout lyIndicator;

    /**
     * Set to the root view itself in bind, so it is the same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView tvSkip;

    private ActivityOnboardIntroScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnNext,
            @NonNull ViewPager instructionVP,
            @NonNull LinearLayout lyIndicator,
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView tvSkip) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.instructionVP = instructionVP;
        this.lyIndicator = lyIndicator;
        this.rootLayout = rootLayout;
        this.tvSkip = tvSkip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOnboardIntroScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached; the caller must attach the returned root.
        return bind(inflater.inflate(R.layout.activity_onboard_intro_screen, null, false));
    }

    @NonNull
    public static ActivityOnboardIntroScreenBinding bind(@NonNull View rootView) {
        // Tracks the id under lookup so the error below can name it.
        int id;
        missingId: {
            id = R.id.btnNext;
            TextView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.instructionVP;
            ViewPager instructionVP = ViewBindings.findChildViewById(rootView, id);
            if (instructionVP == null) {
                break missingId;
            }

            id = R.id.lyIndicator;
            LinearLayout lyIndicator = ViewBindings.findChildViewById(rootView, id);
            if (lyIndicator == null) {
                break missingId;
            }

            id = R.id.tvSkip;
            TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
            if (tvSkip == null) {
                break missingId;
            }

            // rootView is cast twice, as the root and as rootLayout; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new ActivityOnboardIntroScreenBinding((ConstraintLayout) rootView, btnNext, instructionVP, lyIndicator, (ConstraintLayout) rootView, tvSkip);
        }
        // Reached only after a break; the missing view's resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
