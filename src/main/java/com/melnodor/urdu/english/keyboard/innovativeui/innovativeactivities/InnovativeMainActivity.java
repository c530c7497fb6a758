/*
 * Hosts the three-tab home screen: a ViewPager2 of fragments kept in step with a bottom navigation
 * bar, a toolbar used as the action bar, and a back handler that goes through an interstitial ad
 * before opening the exit screen. onCreate wires these parts together, asks for the notification
 * permission and for consent, restores the selected tab, and starts a flexible in-app update check
 * whose result arrives in onInAppUpdateStatus. Each time the window gains focus, a coroutine on
 * the IO dispatcher checks the keyboard's state and may open the keyboard setup screen on the main
 * dispatcher. The shared job cancels these coroutines in onDestroy.
 */
package com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities;

import app.adapters.MainActivityBinding;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melnodor.urdu.english.keyboard.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.snackbar.Snackbar;

import eu.dkaratzas.android.inapp.update.Constants;
import eu.dkaratzas.android.inapp.update.InAppUpdateManager;
import eu.dkaratzas.android.inapp.update.InAppUpdateStatus;

import app.ads.ConsentManager;
import app.ads.InterstitialAdManager;
import app.ads.splash.ClickDispatcher;
import app.ads.splash.ResultCallback;
import app.adapters2.ThreeTabStateAdapter;
import app.keyboard.KeyboardSpaceTarget;
import app.listeners.InputMethodUtilsKt;
import app.listeners.PermissionUtilsKt;
import app.ui.HomeFragment;
import ui.viewmodel.SettingsViewModel;

import java.util.concurrent.CancellationException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.MainCoroutineDispatcher;

import timber.log.Timber;

/**
 * Acts as its own update handler and reselection listener, so both callbacks below are registered
 * with this.
 */
public final class InnovativeMainActivity extends AppCompatActivity implements InAppUpdateManager.InAppUpdateHandler, NavigationBarView.OnItemReselectedListener {

    public static final int NO_ID  = 0;

    /**
     * Koin-backed SettingsViewModel, created on the first getValue without locking (NONE mode), so
     * it must be read from one thread only; onCreate forces it.
     */
    public final Lazy                   viewModelLazy;
    /**
     * View binding, created on the first getBinding call; the default lazy mode synchronizes that
     * creation.
     */
    public final Lazy                   bindingLazy;
    /**
     * Parent job for the focus-check coroutines; cancelling it in onDestroy cancels every
     * coroutine launched under it.
     */
    public final CompletableJob         coroutineScope;
    /**
     * ConsentManager, looked up from Koin on first use, with synchronized creation.
     */
    public final Lazy                   updateServiceLazy;
    /**
     * Enabled from construction, so once registered it takes over every back press.
     */
    public final OnBackPressedCallback backCallback;
    /**
     * Assigned at the end of onCreate, so it is null before then.
     */
    public InAppUpdateManager           updateManager;

    public InnovativeMainActivity() {
        ViewModelStoreProvider viewModelStoreProvider = new ViewModelStoreProvider(this);
        // Passing the store provider in scopes the view model to this activity's ViewModelStore.
        this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazyProvider(this, viewModelStoreProvider));

        // Inflates the layout and picks out the three required children. editorId holds the last
        // ID looked up, so the exception names the first missing view; if the toolbar is missing,
        // for example, editorId is R.id.toolbar when the throw is reached.
        final class ViewBindingCreator extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // Inflated without a parent; setContentView in onCreate attaches it later.
                View    root = InnovativeMainActivity.this.getLayoutInflater().inflate(R.layout.new_main_fragment_based, null, false);
                int editorId = R.id.bottomNavigationView;
                BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(root, R.id.bottomNavigationView);
                if (bottomNavigationView != null) {
                    editorId                 = R.id.toolbar;
                    MaterialToolbar toolbar  = (MaterialToolbar) ViewBindings.findChildViewById(root, R.id.toolbar);
                    if (toolbar != null) {
                        editorId             = R.id.viewPager;
                        ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(root, R.id.viewPager);
                        if (viewPager != null) {
                            return new MainActivityBinding((ConstraintLayout) root, bottomNavigationView, toolbar, viewPager);
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(editorId)));
            }

            public ViewBindingCreator() {
                super(0);
            }
        }

        this.bindingLazy = LazyKt.lazy(new ViewBindingCreator());
        // A plain Job with no parent. The scope built from it in onWindowFocusChanged carries no
        // dispatcher, so each launch names one.
        this.coroutineScope = JobKt.Job(null);

        this.updateServiceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLookup(this));
        // Every back press goes through the ad manager, and ExitLauncher carries the step that
        // opens ExitActivity.
        this.backCallback = new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                InnovativeMainActivity activity = InnovativeMainActivity.this;
                InterstitialAdManager.showAd(activity, new ExitLauncher(activity));
            }
        };
    }


    // ========== Update ==========
    @Override
    public final void onInAppUpdateStatus(InAppUpdateStatus k) {
        Intrinsics.checkNotNull(k);
        // the update has been downloaded
        boolean installed = k.isDownloaded();

        // Only a finished download offers the RESTART action. Any other status shows nothing.
        if (installed) {
            // The snackbar is anchored to the window's content view, so it shows whichever tab is
            // visible.
            View contentView = this.getWindow().getDecorView()
                    .findViewById(android.R.id.content);
            Intrinsics.checkNotNullExpressionValue(contentView, "window.decorView.findVie\u2026yId(android.R.id.content)");
            // LENGTH_INDEFINITE keeps the snackbar on screen until the user taps the action or it
            // is dismissed.
            Snackbar snackbar = Snackbar.make(contentView,
                    "An update has just been downloaded. Restart to use Latest Version.", Snackbar.LENGTH_INDEFINITE);
            // The RESTART tap is handed to a ClickDispatcher built with this activity.
            snackbar.setAction("RESTART", new ClickDispatcher(2, this));
            snackbar.show();
        }
    }

    // ========== onCreate ==========
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first getBinding call inflates the layout, so the binding exists before any view
        // below is used.
        this.setContentView(this.getBinding().rootView);
        // The toolbar is the action bar, so the tabs' options menus show on it.
        this.setSupportActionBar(this.getBinding().toolbar);
        ((SettingsViewModel)this.viewModelLazy.getValue()).getClass();

        OnBackPressedCallback backCallback = this.backCallback;
        // Registering with this activity as lifecycle owner ties the callback to the activity's
        // lifecycle, and it is removed when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backCallback);

        Timber.Forest logger = Timber.Forest;
        // A Timber tag applies only to the next log call, which is the error-level line below.
        logger.tag("main_create");
        logger.e("Main Activity created");

        FragmentManager fm = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fm, "supportFragmentManager");
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        // The adapter takes the fragment manager and the lifecycle, so the pager's fragments
        // follow this activity's state. Page positions 0, 1 and 2 match the home, translation and
        // settings tabs in onPageSelected.
        ThreeTabStateAdapter adapter = new ThreeTabStateAdapter(fm, lifecycle);
        this.getBinding().viewPager.setAdapter(adapter);

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip the
        // request. Both callbacks passed in do nothing with the result.
        if (Build.VERSION.SDK_INT >= 33 &&
                ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            NoOpAction t = NoOpAction.INSTANCE;
            PermissionCallback u = PermissionCallback.INSTANCE;
            String[] perms = new String[]{ "android.permission.POST_NOTIFICATIONS" };
            PermissionUtilsKt.requestPermissions(this, u, t, perms);
        }

        // Reading the lazy value here runs the Koin lookup on the main thread during onCreate; the
        // consent result goes to a ResultCallback built with this activity.
        ConsentManager consentManager = (ConsentManager)this.updateServiceLazy.getValue();
        consentManager.requestConsent(this, new ResultCallback(3, this));

        // This listener is set before the saved item is selected below, so restoring a tab also
        // reaches it.
        this.getBinding().bottomNavigation.setOnItemSelectedListener(new KeyboardSpaceTarget(3, this));

        ViewPager2 viewPager = this.getBinding().viewPager;
        ViewPager2.OnPageChangeCallback pageListener = new ViewPager2.OnPageChangeCallback() {
            @Override public final void onPageScrollStateChanged(int state) {}
            @Override public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
            @Override
            public final void onPageSelected(int position) {
                NavigationBarView nav;
                int id;
                if      (position != 1) { if (position == 2) { nav = InnovativeMainActivity.this.getBinding().bottomNavigation; id = R.id.settingNav; }
                else { nav = InnovativeMainActivity.this.getBinding().bottomNavigation; id = R.id.homeNav; } }
                else { nav = InnovativeMainActivity.this.getBinding().bottomNavigation; id = R.id.translationNav; }
                nav.setSelectedItemId(id);
            }
        };
        viewPager.registerOnPageChangeCallback(pageListener);

        // A recreated activity restores the tab saved in onSaveInstanceState, and a fresh start
        // opens homeNav. If the bundle lacks the key, getInt returns 0.
        int selectedId = savedInstanceState != null
                ? savedInstanceState.getInt("SELECTED_TRANSLATION_Fragment_ID")
                : R.id.homeNav;
        this.getBinding().bottomNavigation.setSelectedItemId(selectedId);
        // Tapping the tab that is already selected calls onNavigationItemReselected on this
        // activity.
        this.getBinding().bottomNavigation.setOnItemReselectedListener(this);

        // Built for this activity in FLEXIBLE mode, with the snackbar text, action label and
        // action color set.
        InAppUpdateManager manager = InAppUpdateManager.Builder(this, 0)
                .resumeUpdates(true)
                .mode(Constants.UpdateMode.FLEXIBLE)
                .snackBarMessage("An update has just been downloaded.")
                .snackBarAction("Restart App")
                .snackBarActionColor(getResources().getColor(R.color.colorinoprimary));

        // The handler is set before checkForAppUpdate so that the status and error callbacks reach
        // this activity.
        manager.handler(this);
        this.updateManager = manager;

        // The handler hears about the update state once the check answers.
        manager.checkForAppUpdate();
    }

    // The voice typing screen's Send comes back here (CLEAR_TOP with SINGLE_TOP) with its text
    // stored in the repository; the home tab shows it.
    @Override
    protected final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see this intent's extras rather than the launch
        // intent's.
        setIntent(intent);
        // Only the voice typing action switches to the home tab; the loop below runs for every new
        // intent.
        if ("voice_typing_navigate_key".equals(intent.getStringExtra("actionType"))) {
            this.getBinding().bottomNavigation.setSelectedItemId(R.id.homeNav);
        }
        // Every attached HomeFragment is told to show the voice typing text, and other fragments
        // are skipped.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) ((HomeFragment) fragment).showVoiceTypingText();
        }
    }

    // ========== onDestroy / onWindowFocusChanged ==========
    @Override
    public final void onDestroy() {
        CompletableJob scope = this.coroutineScope;
        // Cancelling with a null cause stops any focus check still running, so none can open the
        // setup screen after the activity is gone; super.onDestroy runs afterwards.
        scope.cancel((CancellationException) null);
        super.onDestroy();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only gaining focus starts a check, and losing focus does nothing. Each gain launches a
        // new check, so coming back from the setup screen checks the keyboard again.
        if (hasFocus) {
            // Runs the keyboard check on the IO dispatcher and launches the screen-opening step as
            // a child of its own scope.
            @DebugMetadata(c = "com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeMainActivity$onWindowFocusChanged$1", f = "InnovativeMainActivity.kt", l = {}, m = "invokeSuspend")
            final class WindowFocusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
                // Set in create to the scope this coroutine runs in, so the follow-up launches
                // become its children and are cancelled with it.
                public Object capturedScope;

                @Override
                public final Object invoke(Object scope, Object cont) {
                    return ((WindowFocusCoroutine) (Object) create((CoroutineScope) scope, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    InnovativeMainActivity activity = InnovativeMainActivity.this;
                    ResultKt.throwOnFailure(result);
                    CoroutineScope scope = (CoroutineScope) this.capturedScope;
                    try {
                        MainCoroutineDispatcher mainDispatcher;
                        Function2 block;
                        // open the keyboard setup screen while the keyboard is not enabled or not selected
                        if (InputMethodUtilsKt.isKeyboardEnabled(activity)) {
                            if (!InputMethodUtilsKt.isDefaultKeyboard(activity)) {
                                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                                mainDispatcher = Dispatchers.getMain();
                                block = new EnableKeyboardCoroutine(activity, null);
                                // The Intent step runs on the main dispatcher instead of the IO
                                // thread that this check runs on.
                                BuildersKt.launch(scope, mainDispatcher, CoroutineStart.DEFAULT, block);
                            }
                        } else {
                            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                            mainDispatcher = Dispatchers.getMain();
                            block = new SwitchKeyboardCoroutine(activity, null);
                            BuildersKt.launch(scope, mainDispatcher, CoroutineStart.DEFAULT, block);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return Unit.INSTANCE;
                }

                public WindowFocusCoroutine(Continuation<? super WindowFocusCoroutine> continuation) {
                    super(2, (Continuation) continuation);
                }

                @Override
                public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
                    // Each run gets a fresh instance holding the scope, which invokeSuspend then
                    // reads.
                    WindowFocusCoroutine coroutine = new WindowFocusCoroutine((Continuation) continuation);
                    coroutine.capturedScope = scope;
                    return (Continuation<Unit>) (Continuation) coroutine;
                }
            }
            // Launched on IO under a scope built from the activity's job, so onDestroy can cancel
            // it.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(this.coroutineScope), Dispatchers.getIO(), CoroutineStart.DEFAULT, new WindowFocusCoroutine(null));
        }
    }

    // ========== Callbacks ==========
    @Override
    public final void onInAppUpdateError(int code, Throwable e) {
        // Update errors are only logged at debug level, and no UI is shown.
        Log.d("Ads_", "onInAppUpdateError: " + e);
    }

    @Override
    public final void onNavigationItemReselected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "it");
        // If the reselected item differs from the current selection, it is selected first. The
        // toolbar title then follows the selection: home and translation both show
        // R.string.arabic_keyboard, settings shows R.string.setting, and any other ID leaves the
        // title unchanged.
        int selectedActivities = this.getBinding().bottomNavigation.getSelectedItemId();
        if (selectedActivities != item.getItemId()) {
            this.getBinding().bottomNavigation.setSelectedItemId(item.getItemId());
        }
        int selected = this.getBinding().bottomNavigation.getSelectedItemId();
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
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // Saved under the same key that onCreate reads back to restore the tab.
        outState.putInt("SELECTED_TRANSLATION_Fragment_ID",
                this.getBinding().bottomNavigation.getSelectedItemId());
    }

    /**
     * The first call inflates and binds the layout, and later calls return the same binding. A
     * missing view throws NullPointerException on that first call.
     */
    public final MainActivityBinding getBinding() {
        return (MainActivityBinding)this.bindingLazy.getValue();
    }
}
