package com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities;

import app.adapters.MainActivityBinding;

import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.f_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.y_2;
import androidx.lifecycle.o_2;
import androidx.viewpager2.widget.ViewPager2;

import com.melnodor.urdu.english.keyboard.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.assetpacks.y0_2;

import eu.dkaratzas.android.inapp.update.InAppUpdateManager;

import app.ads.ConsentManager;
import app.ads.InterstitialAdManager;
import app.ads.splash.ClickDispatcher;
import app.ads.splash.ResultCallback;
import app.adapters2.ThreeTabStateAdapter;
import app.coroutines.a0_2;
import app.coroutines.b0_2;
import app.coroutines.c1_2;
import app.coroutines.g1_2;
import app.coroutines.j0_2;
import app.listeners.InputMethodUtilsKt;
import app.listeners.PermissionUtilsKt;
import ui.viewmodel.SettingsViewModel;

import kb.h_2;

import la.e_2;
import la.j_2;
import la.m_2;

import targets.KeyboardSpaceTarget;

import java.util.ArrayDeque;
import java.util.Queue;

import n5.x0_2;

import va.p_2;

import wa.k_2;

/**
 * Main screen with three tabs in a ViewPager2 that stays in step with the bottom navigation bar.
 * It also asks for notification permission and consent, and checks for in-app updates.
 */
public final class InnovativeMainActivity extends f_2 implements InAppUpdateManager.c_2, NavigationBarView.b_2 {

    public static final int NO_ID  = 0;

    public final e_2                    viewModelLazy;
    public final j_2                    bindingLazy;
    public final c1_2                   coroutineScope;
    public final e_2                    updateServiceLazy;
    public final androidx.activity.j_2 backCallback;
    public InAppUpdateManager           updateManager;

    public InnovativeMainActivity() {
        ViewModelStoreProvider viewModelStoreProvider = new ViewModelStoreProvider(this);
        this.viewModelLazy = h_2.p(3, new ViewModelLazyProvider(this, viewModelStoreProvider));

        // Inflates the main layout and binds its three required views. editorId always holds the
        // view being looked up, so a failure names that view. For example, a missing toolbar gives
        // a message that names R.id.toolbar.
        final class ViewBindingCreator extends k_2 implements va.a_2 {
            @Override
            public final Object j() {
                View    root = InnovativeMainActivity.this.getLayoutInflater().inflate(R.layout.new_main_fragment_based, null, false);
                int editorId = R.id.bottomNavigationView;
                BottomNavigationView bottomNavigationView = (BottomNavigationView) y0_2.x(root, R.id.bottomNavigationView);
                if (bottomNavigationView != null) {
                    editorId                 = R.id.toolbar;
                    MaterialToolbar toolbar  = (MaterialToolbar) y0_2.x(root, R.id.toolbar);
                    if (toolbar != null) {
                        editorId             = R.id.viewPager;
                        ViewPager2 viewPager = (ViewPager2) y0_2.x(root, R.id.viewPager);
                        if (viewPager != null) {
                            return new MainActivityBinding((ConstraintLayout) root, bottomNavigationView, toolbar, viewPager);
                        }
                    }
                }
                // Reached when any of the three views is missing. The message names the first one
                // not found.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(editorId)));
            }

            public ViewBindingCreator() {
                super(0);
            }
        }

        this.bindingLazy = new j_2<>(new ViewBindingCreator());
        this.coroutineScope = y0_2.a();

        this.updateServiceLazy = h_2.p(1, new ServiceLookup(this));
        // A back press shows an interstitial first, with ExitLauncher passed as the action that
        // opens the exit screen.
        this.backCallback = new androidx.activity.j_2(true) {
            @Override
            public final void a() {
                InnovativeMainActivity activity = InnovativeMainActivity.this;
                InterstitialAdManager.showAd(activity, new ExitLauncher(activity));
            }
        };
    }


    // ========== Update ==========
    @Override
    public final void j(androidx.appcompat.widget.k_2 k) {
        wa.j_2.c(k);
        u7.b_2 b = (u7.b_2) k.n;
        boolean installed = false;
        // install status 11: the update has been downloaded
        if (b != null && b.c() == 11) installed = true;

        // Only a finished download offers the RESTART action. Any other status, or a null status
        // object, shows nothing.
        if (installed) {
            View contentView = this.getWindow().getDecorView()
                    .findViewById(android.R.id.content);
            wa.j_2.e(contentView, "window.decorView.findVie\u2026yId(android.R.id.content)");
            Snackbar snackbar = Snackbar.i(contentView,
                    "An update has just been downloaded. Restart to use Latest Version.");
            snackbar.j("RESTART", new ClickDispatcher(2, this));
            snackbar.k();
        }
    }

    // ========== onCreate ==========
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(this.getBinding().rootLayout);
        ((SettingsViewModel)this.viewModelLazy.getValue()).getClass();

        androidx.activity.j_2 backCallback = this.backCallback;
        s.a(this, backCallback);

        bd.a_2.a_3 logger = bd.a_2.a;
        logger.h("main_create");
        logger.e("Main Activity created");

        y_2 fm = v();
        wa.j_2.e(fm, "supportFragmentManager");
        o_2 lifecycle = this.p;
        wa.j_2.e(lifecycle, "lifecycle");
        ThreeTabStateAdapter adapter = new ThreeTabStateAdapter(fm, lifecycle);
        this.getBinding().viewPager.setAdapter(adapter);

        // Notification permission is a runtime permission only from API 33. Older versions skip
        // this block, and so does a device where the check returns true.
        if (Build.VERSION.SDK_INT >= 33 &&
                !h_2.n(this, "android.permission.POST_NOTIFICATIONS")) {
            NoOpAction t = NoOpAction.INSTANCE;
            PermissionCallback u = PermissionCallback.INSTANCE;
            String[] perms = new String[]{ "android.permission.POST_NOTIFICATIONS" };
            // Both callbacks do nothing, so the result of this request is not acted on here.
            PermissionUtilsKt.requestPermissions(this, u, t, perms);
        }

        ConsentManager consentManager = (ConsentManager)this.updateServiceLazy.getValue();
        consentManager.requestConsent(this, new ResultCallback(3, this));

        this.getBinding().bottomNavigation.setOnNavigationItemSelectedListener(new KeyboardSpaceTarget(3, this));

        ViewPager2 viewPager = this.getBinding().viewPager;
        // Page changes drive the bottom bar. Position 1 selects translation, 2 selects settings,
        // and any other position selects home.
        ViewPager2.e_2 pageListener = new ViewPager2.e_2() {
            @Override public final void a(int state) {}
            @Override public final void b(float positionOffset, int positionOffsetPixels, int prevPositionOffsetPixels) {}
            @Override
            public final void c(int position) {
                NavigationBarView nav;
                int id;
                if      (position != 1) { if (position == 2) { nav = InnovativeMainActivity.this.getBinding().bottomNavigation; id = R.id.settingNav; }
                else { nav = InnovativeMainActivity.this.getBinding().bottomNavigation; id = R.id.homeNav; } }
                else { nav = InnovativeMainActivity.this.getBinding().bottomNavigation; id = R.id.translationNav; }
                nav.setSelectedItemId(id);
            }
        };
        viewPager.o.a.add(pageListener);

        // Restores the tab that was selected before recreation, and a fresh start opens on home.
        // The key must match the one written in onSaveInstanceState.
        int selectedId = savedInstanceState != null
                ? savedInstanceState.getInt("SELECTED_TRANSLATION_Fragment_ID")
                : R.id.homeNav;
        this.getBinding().bottomNavigation.setSelectedItemId(selectedId);
        // Reselecting the current item calls h, which also sets the toolbar title.
        this.getBinding().bottomNavigation.setOnItemReselectedListener(this);

        InAppUpdateManager manager = InAppUpdateManager.x;
        if (manager == null) {
            manager = new InAppUpdateManager(this);
            InAppUpdateManager.x = manager;
        }
        manager.s = true;
        manager.r = 1;
        manager.p = "An update has just been downloaded.";
        manager.d();
        manager.q = "Restart App";
        manager.d();

        ((SnackbarContentLayout) manager.u.i.getChildAt(0)).getActionView()
                .setTextColor(getResources().getColor(R.color.colorinoprimary));

        manager.t = this;
        this.updateManager = manager;

        // The listener is queued under the queue lock before the task flag c is checked. If c is
        // false, onCreate ends and the listener waits in the queue. If c is true, the queue is
        // processed at once so the listener still runs.
        a8.k_2 updateTask = manager.n.b();
        ja.a_2 cb = new ja.a_2(manager, true);
        updateTask.getClass();
        a8.j_2 executor = a8.d_2.a;
        a8.f_2 listener = new a8.f_2<>(executor, cb);

        x0_2 queue = updateTask.b;
        synchronized (queue.n) {
            // The queue is created on the first listener added.
            if (queue.o == null) queue.o = new ArrayDeque<>();
            ((Queue) queue.o).add(listener);
        }
        synchronized (updateTask.a) {
            if (!updateTask.c) return;
        }
        updateTask.b.a(updateTask);
    }

    // ========== onDestroy / onWindowFocusChanged ==========
    @Override
    public final void onDestroy() {
        c1_2 scope = this.coroutineScope;
        scope.E(null);
        super.onDestroy();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The keyboard state is checked again every time the window regains focus, for example on
        // return from system settings.
        if (hasFocus) {
            @qa.e_2(c = "com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeMainActivity$onWindowFocusChanged$1", f = "InnovativeMainActivity.kt", l = {}, m = "invokeSuspend")
            final class WindowFocusCoroutine extends qa.g_2 implements p_2 {
                public Object capturedScope;

                @Override
                public final Object invoke(Object scope, Object cont) {
                    return ((WindowFocusCoroutine) (Object) e((a0_2) scope, (oa.d_2) cont)).q(m_2.a);
                }

                @Override
                public final Object q(Object result) {
                    InnovativeMainActivity activity = InnovativeMainActivity.this;
                    j9.a_2.H(result);
                    a0_2 scope = (a0_2) this.capturedScope;
                    try {
                        g1_2 mainDispatcher;
                        p_2 block;
                        // open the keyboard setup screen while the keyboard is not enabled or not selected
                        if (InputMethodUtilsKt.isKeyboardEnabled(activity)) {
                            // The keyboard is enabled but is not the current input method.
                            if (!InputMethodUtilsKt.isKeyboardSelected(activity)) {
                                lb.c_2 defaultDispatcher = j0_2.a;
                                mainDispatcher = kb.o_2.a;
                                block = new EnableKeyboardCoroutine(activity, null);
                                j9.a_2.t(scope, mainDispatcher, block, 2);
                            }
                        } else {
                            // The keyboard is not enabled at all.
                            lb.c_2 defaultDispatcher = j0_2.a;
                            mainDispatcher = kb.o_2.a;
                            block = new SwitchKeyboardCoroutine(activity, null);
                            j9.a_2.t(scope, mainDispatcher, block, 2);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return m_2.a;
                }

                public WindowFocusCoroutine(oa.d_2<? super WindowFocusCoroutine> continuation) {
                    super(2, (oa.d_2) continuation);
                }

                @Override
                public final oa.d_2<m_2> e(Object scope, oa.d_2<?> continuation) {
                    WindowFocusCoroutine coroutine = new WindowFocusCoroutine((oa.d_2) continuation);
                    coroutine.capturedScope = scope;
                    return (oa.d_2<m_2>) (oa.d_2) coroutine;
                }
            }
            j9.a_2.t(b0_2.a(this.coroutineScope), j0_2.b, new WindowFocusCoroutine(null), 2);
        }
    }

    // ========== Callbacks ==========
    @Override
    public final void c(IntentSender.SendIntentException e) {
        // Update errors are only logged.
        Log.d("Ads_", "onInAppUpdateError: " + e);
    }

    @Override
    public final void h(MenuItem item) {
        wa.j_2.f(item, "it");
        int selectedActivities = this.getBinding().bottomNavigation.getSelectedItemId();
        // The item is set only when it differs, so the same item is never selected again
        // programmatically.
        if (selectedActivities != item.getItemId()) {
            this.getBinding().bottomNavigation.setSelectedItemId(item.getItemId());
        }
        int selected = this.getBinding().bottomNavigation.getSelectedItemId();
        // Home and translation share the same title.
        if (selected == R.id.homeNav) {
            this.getBinding().toolbar.setTitle(this.getString(R.string.arabic_keyboard));
        } else if (selected == R.id.translationNav) {
            this.getBinding().toolbar.setTitle(this.getString(R.string.arabic_keyboard));
        } else if (selected == R.id.settingNav) {
            this.getBinding().toolbar.setTitle(this.getString(R.string.setting));
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        wa.j_2.f(outState, "outState");
        super.onSaveInstanceState(outState);
        // Read back in onCreate under the same key.
        outState.putInt("SELECTED_TRANSLATION_Fragment_ID",
                this.getBinding().bottomNavigation.getSelectedItemId());
    }

    public final MainActivityBinding getBinding() {
        return (MainActivityBinding)this.bindingLazy.getValue();
    }
}
