/*
 * Hosts the qibla compass screen. onAttach keeps the host QiblaDirectionActivity, and onCreateView
 * builds CompassBinding from fragment_compass. onViewCreated subscribes to the view model's angle,
 * compass type, calibration, direction text and distance streams, each handled by its own
 * callback, and wires the two arrow buttons. onResume adds a vibrateEnabled subscription that, on
 * true, asks the view model for the qibla direction from the activity's last location. The view
 * model comes lazily from Koin through QiblaStoreProvider, and onDestroyView drops the binding.
 */
package app.ui;

import android.content.Context;
import android.location.Location;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.melnodor.urdu.english.keyboard.R;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.QiblaDirectionActivity;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativecustomView.CompassView;

import app.ads.splash.ClickDispatcher;
import app.ads.splash.OptionClickListener;
import app.adapters.CompassBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import ui.viewmodel.QiblaDirectionViewModel;
import androidx.viewbinding.ViewBindings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QiblaCompassFragment extends Fragment {
    /**
     * Set in onCreateView and set back to null in onDestroyView; each reader checks it with
     * checkNotNull.
     */
    public CompassBinding binding;
    /**
     * Set in onAttach by casting the context; each later read throws
     * UninitializedPropertyAccessException, reported as "myActivity", if that has not happened.
     */
    public QiblaDirectionActivity activity;
    /**
     * The first getValue runs QiblaViewModelFactory without locking; QiblaStoreProvider calls
     * requireActivity, so that first access needs an attached fragment.
     */
    public final Lazy viewModel;
    public static final int defaultIndex = 0;

    /**
     * Only the lazy holder is built here; the factory and store provider run on the first
     * getViewModel.
     */
    public QiblaCompassFragment() {
        QiblaStoreProvider storeProvider = new QiblaStoreProvider(this);
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new QiblaViewModelFactory(this, storeProvider));
    }

    public final QiblaDirectionViewModel getViewModel() {
        return (QiblaDirectionViewModel) this.viewModel.getValue();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // A host that is not a QiblaDirectionActivity fails here with ClassCastException.
        this.activity = (QiblaDirectionActivity) context;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseBundle bundle2 = getArguments();
        if (bundle2 != null) {
            bundle2.getString("param1");
            bundle2.getString("param2");
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates through the fragment's own getLayoutInflater; the inflater argument is only
        // checked for null.
        LayoutInflater layoutInflater2 = getLayoutInflater();
        View inflate = layoutInflater2.inflate(R.layout.fragment_compass, viewGroup, false);
        // i is updated before each lookup, so the exception names the first child not found. For
        // example, with no texCompAzimuth it ends as R.id.texCompAzimuth.
        int i = R.id.compass_arrow_back;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.compass_arrow_back);
        if (imageView != null) {
            i = R.id.compass_arrowfarward;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.compass_arrowfarward);
            if (imageView2 != null) {
                i = R.id.compass_customview;
                CompassView compassView = (CompassView) ViewBindings.findChildViewById(inflate, R.id.compass_customview);
                if (compassView != null) {
                    i = R.id.texCompAzimuth;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.texCompAzimuth);
                    if (textView != null) {
                        // The inflated view itself is the root ConstraintLayout, so a layout with
                        // a different root type would throw ClassCastException.
                        ConstraintLayout root = (ConstraintLayout) inflate;
                        this.binding = new CompassBinding(root, imageView, imageView2, compassView, textView);
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        return root;
                    }
                }
            }
        }
        // Turns the id into its resource name for the exception message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // All five observers follow this view's lifecycle, so none outlives the binding. Each one
        // requires the activity field to be set already.
        LiveData liveData = getViewModel().qiblaAngle;
        // Each subscription first reads activity. If it is unset, the method throws at that point
        // and only the streams before it stay subscribed.
        QiblaDirectionActivity qiblaDirectionActivity = this.activity;
        if (qiblaDirectionActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myActivity");
            throw null;
        }
        QiblaAngleObserver qiblaAngleObserver = new QiblaAngleObserver(this);
        // Wraps the callback as an Observer with variant 0; the history screen passes 1 for its
        // list observer.
        liveData.observe(getViewLifecycleOwner(), new LambdaObserver2(0, qiblaAngleObserver));
        LiveData liveData2 = getViewModel().compassType;
        QiblaDirectionActivity qiblaDirectionActivity2 = this.activity;
        if (qiblaDirectionActivity2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myActivity");
            throw null;
        }
        CompassTypeObserver compassTypeObserver = new CompassTypeObserver(this);
        liveData2.observe(getViewLifecycleOwner(), new LambdaObserver2(0, compassTypeObserver));
        LiveData liveData3 = getViewModel().isCalibrated;
        QiblaDirectionActivity qiblaDirectionActivity3 = this.activity;
        if (qiblaDirectionActivity3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myActivity");
            throw null;
        }
        BackgroundToggleListener backgroundToggleListener = new BackgroundToggleListener(this);
        liveData3.observe(getViewLifecycleOwner(), new LambdaObserver2(0, backgroundToggleListener));
        LiveData liveData5 = getViewModel().directionText;
        QiblaDirectionActivity qiblaDirectionActivity4 = this.activity;
        if (qiblaDirectionActivity4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myActivity");
            throw null;
        }
        TextUpdateListener textUpdateListener = new TextUpdateListener(this);
        liveData5.observe(getViewLifecycleOwner(), new LambdaObserver2(0, textUpdateListener));
        LiveData liveData4 = getViewModel().qiblaDistance;
        QiblaDirectionActivity qiblaDirectionActivity5 = this.activity;
        if (qiblaDirectionActivity5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myActivity");
            throw null;
        }
        CompassRotationListener compassRotationListener = new CompassRotationListener(this);
        liveData4.observe(getViewLifecycleOwner(), new LambdaObserver2(0, compassRotationListener));
        CompassBinding compassBinding = this.binding;
        // onCreateView runs before onViewCreated, so the binding is set here unless inflation
        // threw.
        Intrinsics.checkNotNull(compassBinding);
        // The forward arrow (compass_arrowfarward) steps to the next style, the back arrow
        // (compass_arrow_back) to the previous one.
        compassBinding.northArrowImage.setOnClickListener(new ClickDispatcher(5, this));
        CompassBinding compassBinding2 = this.binding;
        Intrinsics.checkNotNull(compassBinding2);
        compassBinding2.themeToggleButton.setOnClickListener(new OptionClickListener(8, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        // getViewModel creates the view model if no earlier access did. The fragment is still
        // attached at onDestroy, so requireActivity in the store provider succeeds.
        getViewModel().getClass();
        super.onDestroy();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        // Observers tied to the view lifecycle are removed before this runs, so none of them reads
        // the nulled binding afterwards.
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        // This observes vibrateEnabled with the view as owner. QiblaLocationObserver handles
        // what a true value triggers.
        LiveData liveData = getViewModel().vibrateEnabled;
        QiblaDirectionActivity qiblaDirectionActivity = this.activity;
        if (qiblaDirectionActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myActivity");
            throw null;
        }
        // A new callback and wrapper are made on every resume and registered against the view's
        // lifecycle.
        QiblaLocationObserver qiblaLocationObserver = new QiblaLocationObserver();
        liveData.observe(getViewLifecycleOwner(), new LambdaObserver2(0, qiblaLocationObserver));
    }

    /**
     * Runs on each vibrateEnabled value. True with a known location requests the qibla direction,
     * while false or no location does nothing, and a null value throws NullPointerException at the
     * check.
     */
    final class QiblaLocationObserver extends Lambda implements Function1 {
        QiblaLocationObserver() {
            super(1);
        }

        @Override // Function1
        public final Object invoke(Object obj) {
            Boolean bool = (Boolean) obj;
            Intrinsics.checkNotNullExpressionValue(bool, "it");
            if (bool.booleanValue()) {
                // As an inner class, it reaches the fragment and its activity field through
                // QiblaCompassFragment.this.
                QiblaCompassFragment qiblaCompassFragment = QiblaCompassFragment.this;
                QiblaDirectionActivity qiblaDirectionActivity = qiblaCompassFragment.activity;
                if (qiblaDirectionActivity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("myActivity");
                    throw null;
                }
                // With lastLocation still null, nothing is requested for this value.
                if (qiblaDirectionActivity.lastLocation != null) {
                    QiblaDirectionViewModel viewModel = qiblaCompassFragment.getViewModel();
                    QiblaDirectionActivity qiblaDirectionActivity2 = qiblaCompassFragment.activity;
                    if (qiblaDirectionActivity2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("myActivity");
                        throw null;
                    }
                    // Latitude and longitude come from two separate reads of lastLocation, and
                    // each read rechecks activity and the location for null.
                    Location location = qiblaDirectionActivity2.lastLocation;
                    Intrinsics.checkNotNull(location);
                    double latitude = location.getLatitude();
                    QiblaDirectionActivity qiblaDirectionActivity3 = qiblaCompassFragment.activity;
                    if (qiblaDirectionActivity3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("myActivity");
                        throw null;
                    }
                    Location location2 = qiblaDirectionActivity3.lastLocation;
                    Intrinsics.checkNotNull(location2);
                    // The coordinates go in the order latitude, longitude, in degrees as Location
                    // returns them.
                    viewModel.getQiblaDirection(latitude, location2.getLongitude());
                }
            }
            return Unit.INSTANCE;
        }
    }
}
