package com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities;

import app.adapters.RelativeLayoutBinding;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.r_2;

import com.melnodor.urdu.english.keyboard.R;

import app.listeners.PermissionUtilsKt;
import conversation.PermissionDeniedCallback;
import conversation.PermissionGrantedCallback;

import kb.h_2;

import la.j_2;

import wa.k_2;

/**
 * Screen used only for the microphone permission. It asks when the check fails and otherwise
 * closes at once.
 */
public final class InnovativePermissionActivity extends r_2 {

    public final j_2 permissionLazy;

    public InnovativePermissionActivity() {
        final class PermissionViewBindingCreator extends k_2 implements va.a_2 {
            @Override
            public final Object j() {
                // Inflated without a parent, so the root itself is the RelativeLayout that the
                // binding wraps.
                View    root = InnovativePermissionActivity.this
                        .getLayoutInflater().inflate(R.layout.permissioninnoactivity, null, false);
                if (root != null) {
                    RelativeLayout layout = (RelativeLayout) root;
                    return new RelativeLayoutBinding(layout);
                }
                throw new NullPointerException("rootView");
            }

            public PermissionViewBindingCreator() {
                super(0);
            }
        }

        this.permissionLazy = new j_2<>(new PermissionViewBindingCreator());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the request, so the screen has content while the permission
        // dialog is shown.
        this.setContentView(((RelativeLayoutBinding)this.permissionLazy.getValue()).rootLayout);

        if (!h_2.n(this,
                "android.permission.RECORD_AUDIO")) {
            // Both callbacks receive this activity, and they decide what happens after the user
            // answers.
            PermissionDeniedCallback denied  = new PermissionDeniedCallback(this);
            PermissionGrantedCallback granted = new PermissionGrantedCallback(this);
            PermissionUtilsKt.requestPermissions(
                    this, denied, granted, new String[]{ "android.permission.RECORD_AUDIO" });
        } else {
            // The permission is already granted, so there is nothing to ask and the screen
            // finishes straight away.
            this.finish();
        }
    }
}
