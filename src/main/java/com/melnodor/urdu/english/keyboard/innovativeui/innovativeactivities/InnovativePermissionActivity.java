/*
 * Screen that asks for microphone access. It shows its layout and, if RECORD_AUDIO is not granted,
 * requests it with granted and denied callbacks built with this activity. If the permission is
 * already granted, it finishes at once.
 */
package com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities;

import app.adapters.RelativeLayoutBinding;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.melnodor.urdu.english.keyboard.R;

import app.listeners.PermissionUtilsKt;
import conversation.PermissionDeniedCallback;
import conversation.PermissionGrantedCallback;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InnovativePermissionActivity extends FragmentActivity {

    /**
     * Holds the layout binding, which is created on the first getValue call in onCreate.
     */
    public final Lazy permissionLazy;

    public InnovativePermissionActivity() {
        final class PermissionViewBindingCreator extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                View    root = InnovativePermissionActivity.this
                        .getLayoutInflater().inflate(R.layout.permissioninnoactivity, null, false);
                if (root != null) {
                    // The root is cast directly, so the layout's root must be a RelativeLayout;
                    // any other root type throws ClassCastException.
                    RelativeLayout layout = (RelativeLayout) root;
                    return new RelativeLayoutBinding(layout);
                }
                throw new NullPointerException("rootView");
            }

            public PermissionViewBindingCreator() {
                super(0);
            }
        }

        this.permissionLazy = LazyKt.lazy(new PermissionViewBindingCreator());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(((RelativeLayoutBinding)this.permissionLazy.getValue()).rootView);

        // Checked each time onCreate runs, so a recreated activity asks again only while the
        // permission is still missing.
        if (ContextCompat.checkSelfPermission(this,
                "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
            PermissionDeniedCallback denied  = new PermissionDeniedCallback(this);
            PermissionGrantedCallback granted = new PermissionGrantedCallback(this);
            PermissionUtilsKt.requestPermissions(
                    this, granted, denied, new String[]{ "android.permission.RECORD_AUDIO" });
        } else {
            // With nothing to ask for, the activity closes right away.
            this.finish();
        }
    }
}
