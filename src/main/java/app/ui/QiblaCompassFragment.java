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
import com.google.android.play.core.assetpacks.y0_2;

import app.ads.splash.ClickDispatcher;
import app.ads.splash.OptionClickListener;
import app.adapters.CompassBinding;
import callbacks.NativeAdLoadedListener;
import lang.Lazy;
import lang.Unit;
import lazyinit.LazyProvider;
import runtime.KotlinIntrinsics;
import runtime.KotlinLambda;
import ui.viewmodel.QiblaDirectionViewModel;

/**
 * Compass screen hosted by QiblaDirectionActivity. Its view model comes through a Lazy built from
 * QiblaStoreProvider and QiblaViewModelFactory.
 */
public final class QiblaCompassFragment extends Fragment {
    public CompassBinding binding;
    public QiblaDirectionActivity activity;
    public final Lazy viewModel;
    public static final int defaultIndex = 0;

    public QiblaCompassFragment() {
        QiblaStoreProvider storeProvider = new QiblaStoreProvider(this);
        this.viewModel = LazyProvider.create(3, new QiblaViewModelFactory(this, storeProvider));
    }

    public final QiblaDirectionViewModel getViewModel() {
        return (QiblaDirectionViewModel) this.viewModel.getValue();
    }

    @Override // androidx.fragment.app.Fragment
    public final void v(Context context) {
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        super.v(context);
        // The context must be a QiblaDirectionActivity, or this cast throws ClassCastException.
        // Every later read of the activity field throws if this has not run.
        this.activity = (QiblaDirectionActivity) context;
    }

    @Override // androidx.fragment.app.Fragment
    public final void w(Bundle bundle) {
        super.w(bundle);
        BaseBundle bundle2 = this.r;
        if (bundle2 != null) {
            bundle2.getString("param1");
            bundle2.getString("param2");
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View y(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        KotlinIntrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The passed inflater is only null-checked. Inflation uses the fragment's stored inflater,
        // which is created and stored on first use.
        LayoutInflater layoutInflater2 = this.X;
        if (layoutInflater2 == null) {
            layoutInflater2 = C(null);
            this.X = layoutInflater2;
        }
        View inflate = layoutInflater2.inflate(R.layout.fragment_compass, viewGroup, false);
        // i always holds the ID being looked up, so when a lookup returns null the exception below
        // names that view.
        int i = R.id.compass_arrow_back;
        ImageView imageView = (ImageView) y0_2.x(inflate, R.id.compass_arrow_back);
        if (imageView != null) {
            i = R.id.compass_arrowfarward;
            ImageView imageView2 = (ImageView) y0_2.x(inflate, R.id.compass_arrowfarward);
            if (imageView2 != null) {
                i = R.id.compass_customview;
                CompassView compassView = (CompassView) y0_2.x(inflate, R.id.compass_customview);
                if (compassView != null) {
                    i = R.id.texCompAzimuth;
                    TextView textView = (TextView) y0_2.x(inflate, R.id.texCompAzimuth);
                    if (textView != null) {
                        ConstraintLayout root = (ConstraintLayout) inflate;
                        this.binding = new CompassBinding(root, imageView, imageView2, compassView, textView);
                        KotlinIntrinsics.checkNotNullExpression(root, "binding.root");
                        return root;
                    }
                }
            }
        }
        // Reached only when a required view is missing. The message carries the resource name of
        // the first absent ID.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.fragment.app.Fragment
    public final void K(View view) {
        KotlinIntrinsics.checkNotNullParameter(view, "view");
        // All five observers use the activity as lifecycle owner, so they stay registered for the
        // activity's life rather than this view's. Each one requires the activity field to be set
        // already.
        LiveData liveData = getViewModel().qiblaAngle;
        QiblaDirectionActivity qiblaDirectionActivity = this.activity;
        if (qiblaDirectionActivity == null) {
            KotlinIntrinsics.throwUninitialized("myActivity");
            throw null;
        }
        QiblaAngleObserver qiblaAngleObserver = new QiblaAngleObserver(this);
        liveData.e(qiblaDirectionActivity, new LambdaObserver2(0, qiblaAngleObserver));
        LiveData liveData2 = getViewModel().compassType;
        QiblaDirectionActivity qiblaDirectionActivity2 = this.activity;
        if (qiblaDirectionActivity2 == null) {
            KotlinIntrinsics.throwUninitialized("myActivity");
            throw null;
        }
        CompassTypeObserver compassTypeObserver = new CompassTypeObserver(this);
        liveData2.e(qiblaDirectionActivity2, new LambdaObserver2(0, compassTypeObserver));
        LiveData liveData3 = getViewModel().isCalibrated;
        QiblaDirectionActivity qiblaDirectionActivity3 = this.activity;
        if (qiblaDirectionActivity3 == null) {
            KotlinIntrinsics.throwUninitialized("myActivity");
            throw null;
        }
        BackgroundToggleListener backgroundToggleListener = new BackgroundToggleListener(this);
        liveData3.e(qiblaDirectionActivity3, new LambdaObserver2(0, backgroundToggleListener));
        LiveData liveData5 = getViewModel().directionText;
        QiblaDirectionActivity qiblaDirectionActivity4 = this.activity;
        if (qiblaDirectionActivity4 == null) {
            KotlinIntrinsics.throwUninitialized("myActivity");
            throw null;
        }
        TextUpdateListener textUpdateListener = new TextUpdateListener(this);
        liveData5.e(qiblaDirectionActivity4, new LambdaObserver2(0, textUpdateListener));
        LiveData liveData4 = getViewModel().qiblaDistance;
        QiblaDirectionActivity qiblaDirectionActivity5 = this.activity;
        if (qiblaDirectionActivity5 == null) {
            KotlinIntrinsics.throwUninitialized("myActivity");
            throw null;
        }
        CompassRotationListener compassRotationListener = new CompassRotationListener(this);
        liveData4.e(qiblaDirectionActivity5, new LambdaObserver2(0, compassRotationListener));
        // binding is set in y, so checkNotNull throws if binding has since been cleared.
        CompassBinding compassBinding = this.binding;
        KotlinIntrinsics.checkNotNull(compassBinding);
        compassBinding.northArrowImage.setOnClickListener(new OptionClickListener(8, this));
        CompassBinding compassBinding2 = this.binding;
        KotlinIntrinsics.checkNotNull(compassBinding2);
        compassBinding2.backgroundImage.setOnClickListener(new ClickDispatcher(5, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void z() {
        getViewModel().getClass();
        this.Q = true;
    }

    @Override // androidx.fragment.app.Fragment
    public final void A() {
        this.Q = true;
        // binding is cleared here, and any later read of it through checkNotNull throws.
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void G() {
        this.Q = true;
        // This observes vibrateEnabled with the activity as owner. QiblaLocationObserver handles
        // what a true value triggers.
        LiveData liveData = getViewModel().vibrateEnabled;
        QiblaDirectionActivity qiblaDirectionActivity = this.activity;
        if (qiblaDirectionActivity == null) {
            KotlinIntrinsics.throwUninitialized("myActivity");
            throw null;
        }
        QiblaLocationObserver qiblaLocationObserver = new QiblaLocationObserver();
        liveData.e(qiblaDirectionActivity, new LambdaObserver2(0, qiblaLocationObserver));
    }

    /**
     * Reacts to vibrateEnabled. On true, and only when the activity has a current location, it
     * asks the view model for the qibla direction at that latitude and longitude. A false value or
     * a missing location does nothing.
     */
    final class QiblaLocationObserver extends KotlinLambda implements NativeAdLoadedListener {
        QiblaLocationObserver() {
            super(1);
        }

        @Override // callbacks.NativeAdLoadedListener
        public final Object invoke(Object obj) {
            Boolean bool = (Boolean) obj;
            // A null value throws here.
            KotlinIntrinsics.checkNotNullExpression(bool, "it");
            if (bool.booleanValue()) {
                QiblaCompassFragment qiblaCompassFragment = QiblaCompassFragment.this;
                QiblaDirectionActivity qiblaDirectionActivity = qiblaCompassFragment.activity;
                if (qiblaDirectionActivity == null) {
                    KotlinIntrinsics.throwUninitialized("myActivity");
                    throw null;
                }
                // The location is re-read from the activity at each use. This null test guards the
                // checkNotNull calls below.
                if (qiblaDirectionActivity.currentLocation != null) {
                    QiblaDirectionViewModel viewModel = qiblaCompassFragment.getViewModel();
                    QiblaDirectionActivity qiblaDirectionActivity2 = qiblaCompassFragment.activity;
                    if (qiblaDirectionActivity2 == null) {
                        KotlinIntrinsics.throwUninitialized("myActivity");
                        throw null;
                    }
                    Location location = qiblaDirectionActivity2.currentLocation;
                    KotlinIntrinsics.checkNotNull(location);
                    double latitude = location.getLatitude();
                    QiblaDirectionActivity qiblaDirectionActivity3 = qiblaCompassFragment.activity;
                    if (qiblaDirectionActivity3 == null) {
                        KotlinIntrinsics.throwUninitialized("myActivity");
                        throw null;
                    }
                    Location location2 = qiblaDirectionActivity3.currentLocation;
                    KotlinIntrinsics.checkNotNull(location2);
                    viewModel.getQiblaDirection(latitude, location2.getLongitude());
                }
            }
            return Unit.INSTANCE;
        }
    }
}
