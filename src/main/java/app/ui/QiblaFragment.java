/*
 * The constructor wraps the view model in a Lazy that resolves it through Koin, from the host
 * activity's ViewModelStore, on first use. onAttach stores the host activity. onCreateView
 * inflates the layout and builds the binding, then registers four LambdaObservers against the view
 * lifecycle. vibrateEnabled triggers a new qibla direction request from the activity's last
 * location. qiblaAngle feeds setAngleQibla. qiblaDistance feeds setRotaion. isCalibrated vibrates
 * on each false-to-true change. The binding must exist before the observers are registered, and
 * myActivity must be set before onCreateView, or the calls throw.
 */
package app.ui;

import android.content.Context;
import android.location.Location;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import app.adapters.FragmentPrayerDirectionBinding;
import com.melnodor.urdu.english.keyboard.R;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.QiblaDirectionActivity;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativecustomView.ZaynimazView;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import ui.viewmodel.QiblaDirectionViewModel;
import androidx.viewbinding.ViewBindings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the qibla compass by binding a ZaynimazView and wiring view-model LiveData to it. The host
 * must be a QiblaDirectionActivity, because onAttach() casts the context to that type.
 */
public final class QiblaFragment extends Fragment {
    public static final int DEFAULT_VALUE;
    /**
     * Assigned in onCreateView before any observer is registered; the observers read it on each
     * value and throw UninitializedPropertyAccessException while it is null.
     */
    public FragmentPrayerDirectionBinding binding;
    /**
     * Set in onAttach from the context. Each read goes through a null check that throws
     * UninitializedPropertyAccessException.
     */
    public QiblaDirectionActivity myActivity;
    /**
     * LazyThreadSafetyMode.NONE does no locking. The first getValue() runs ViewModelResolver, and
     * later calls return that same instance.
     */
    public final Lazy viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Observer for vibrateEnabled, registered in onCreateView(). On true it asks the view model for
     * the qibla direction from the activity's current location. On false it does nothing.
     */
    final class FragmentChangedObserver extends Lambda implements Function1 {
        FragmentChangedObserver() {
            // Arity 1 for the Kotlin Lambda base.
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            invoke((Boolean) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(Boolean bool) {
            // A null value from vibrateEnabled throws NullPointerException here.
            Intrinsics.checkNotNullExpressionValue(bool, "isFragmentChanged");
            if (bool.booleanValue()) {
                QiblaDirectionActivity qiblaDirectionActivity = QiblaFragment.this.myActivity;
                // myActivity is set in onAttach(). If it is still null here, the call ends with an
                // exception.
                if (qiblaDirectionActivity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("myActivity");
                    throw null;
                }
                // Only recompute the direction once the activity has a location fix
                if (qiblaDirectionActivity.lastLocation != null) {
                    // getViewModel() returns the cached instance, resolving it on the first call.
                    QiblaDirectionViewModel viewModel = QiblaFragment.this.getViewModel();
                    QiblaDirectionActivity qiblaDirectionActivity2 = QiblaFragment.this.myActivity;
                    if (qiblaDirectionActivity2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("myActivity");
                        throw null;
                    }
                    Location location = qiblaDirectionActivity2.lastLocation;
                    // lastLocation is read again after the check above, so the non-null check
                    // guards against the field changing between the two reads.
                    Intrinsics.checkNotNull(location);
                    double latitude = location.getLatitude();
                    QiblaDirectionActivity qiblaDirectionActivity3 = QiblaFragment.this.myActivity;
                    if (qiblaDirectionActivity3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("myActivity");
                        throw null;
                    }
                    Location location2 = qiblaDirectionActivity3.lastLocation;
                    Intrinsics.checkNotNull(location2);
                    // Passes latitude and longitude in degrees, as Location returns them, to the
                    // view model.
                    viewModel.getQiblaDirection(latitude, location2.getLongitude());
                }
            }
        }
    }

    public QiblaFragment() {
        // The owner factory is only stored here; requireActivity() inside it runs when the Lazy is
        // first read, because the fragment has no activity while it is being constructed.
        ViewModelOwnerFactory ownerFactory = new ViewModelOwnerFactory(this);
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelResolver(this, ownerFactory));
    }

    public final QiblaDirectionViewModel getViewModel() {
        // The first call must come after the fragment is attached, since resolving calls
        // requireActivity(), which throws IllegalStateException otherwise.
        return (QiblaDirectionViewModel) viewModel.getValue();
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The super call runs first, so the framework attach steps finish before myActivity is
        // set; a host of another type throws ClassCastException on the cast.
        super.onAttach(context);
        this.myActivity = (QiblaDirectionActivity) context;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_prayer_direction, viewGroup, false);
        ZaynimazView zaynimazView = (ZaynimazView) ViewBindings.findChildViewById(inflate, R.id.compass_customview);
        if (zaynimazView == null) {
            // Fails fast, with the resource name in the message, when the layout has no
            // compass_customview child.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.compass_customview)));
        }
        // The cast requires the layout's root to be a ConstraintLayout, or it throws
        // ClassCastException.
        this.binding = new FragmentPrayerDirectionBinding((ConstraintLayout) inflate, zaynimazView);
        LiveData liveData = getViewModel().vibrateEnabled;
        QiblaDirectionActivity qiblaDirectionActivity = this.myActivity;
        if (qiblaDirectionActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myActivity");
            throw null;
        }
        // All observers follow the view's lifecycle, so none outlives the binding.
        liveData.observe(getViewLifecycleOwner(), new LambdaObserver(new FragmentChangedObserver()));

        final class QiblaAngleObserver extends Lambda implements Function1 {
            /**
             * Arity 1, one Float per update.
             */
            QiblaAngleObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                invoke((Float) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(Float f) {
                // binding is set in onCreateView() before observers are registered, so values that
                // arrive later find it set.
                FragmentPrayerDirectionBinding packStatusMapProvider = QiblaFragment.this.binding;
                // Throws UninitializedPropertyAccessException if binding is null when a value
                // arrives.
                if (packStatusMapProvider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ZaynimazView zaynimazView2 = packStatusMapProvider.compassCustomview;
                Intrinsics.checkNotNullExpressionValue(f, "it");
                // Passes each qiblaAngle value, unboxed, to setAngleQibla; a null value throws at
                // the check above.
                zaynimazView2.setAngleQibla(f.floatValue());
            }
        }
        // A new observer for each onCreateView, so the observers tied to an earlier view are not
        // reused.
        LambdaObserver lambdaObserver = new LambdaObserver(new QiblaAngleObserver());
        // Tied to the view lifecycle owner, so delivery stops when the view is destroyed.
        getViewModel().qiblaAngle.observe(getViewLifecycleOwner(), lambdaObserver);

        final class RotationObserver extends Lambda implements Function1 {
            RotationObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                invoke((Float) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(Float f) {
                // Same binding check as in QiblaAngleObserver.
                FragmentPrayerDirectionBinding packStatusMapProvider = QiblaFragment.this.binding;
                if (packStatusMapProvider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ZaynimazView zaynimazView2 = packStatusMapProvider.compassCustomview;
                Intrinsics.checkNotNullExpressionValue(f, "azimuth");
                // Passes each value posted to qiblaDistance, unboxed, to setRotaion.
                zaynimazView2.setRotaion(f.floatValue());
            }
        }
        LambdaObserver lambdaObserver2 = new LambdaObserver(new RotationObserver());
        LiveData liveData2 = getViewModel().qiblaDistance;
        QiblaDirectionActivity qiblaDirectionActivity2 = this.myActivity;
        if (qiblaDirectionActivity2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myActivity");
            throw null;
        }
        // Registered against the view lifecycle owner like the others.
        liveData2.observe(getViewLifecycleOwner(), lambdaObserver2);

        // Observer for isCalibrated. When true follows false it calls the static
        // QiblaDirectionViewModel.vibrate with the activity, as the value is posted on every
        // sensor event. On false it only resolves the view model.
        final class QiblaFoundObserver extends Lambda implements Function1 {
            /**
             * Last value seen. It starts false, so the first true after the view is created
             * vibrates. For the values true, true, false, true, vibrate runs on the first and
             * fourth.
             */
            private boolean found;

            QiblaFoundObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                invoke((Boolean) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(Boolean bool) {
                Intrinsics.checkNotNullExpressionValue(bool, "isQiblaFind");
                // The old value is saved before found is overwritten, so the test below sees the
                // previous state.
                boolean wasFound = this.found;
                this.found = bool.booleanValue();
                if (bool.booleanValue()) {
                    QiblaFragment.this.getViewModel();
                    QiblaDirectionActivity qiblaDirectionActivity3 = QiblaFragment.this.myActivity;
                    if (qiblaDirectionActivity3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("myActivity");
                        throw null;
                    }
                    if (!wasFound) {
                        QiblaDirectionViewModel.vibrate(qiblaDirectionActivity3);
                    }
                } else {
                    // The false branch only records the new state, through the found assignment
                    // above; getViewModel() here returns the cached instance.
                    QiblaFragment.this.getViewModel();
                }
            }
        }
        // Each view creation makes a new QiblaFoundObserver with found reset to false, so the
        // first true on a recreated view vibrates again.
        LambdaObserver lambdaObserver3 = new LambdaObserver(new QiblaFoundObserver());
        LiveData liveData3 = getViewModel().isCalibrated;
        QiblaDirectionActivity qiblaDirectionActivity3 = this.myActivity;
        if (qiblaDirectionActivity3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myActivity");
            throw null;
        }
        liveData3.observe(getViewLifecycleOwner(), lambdaObserver3);
        FragmentPrayerDirectionBinding packStatusMapProvider = this.binding;
        if (packStatusMapProvider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The ConstraintLayout root becomes the fragment's view; its non-null check throws
        // NullPointerException if getRoot() returns null.
        ConstraintLayout constraintLayout = packStatusMapProvider.getRoot();
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
        return constraintLayout;
    }
}
