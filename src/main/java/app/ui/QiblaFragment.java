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

import app.adapters.PackStatusMapProvider;
import com.melnodor.urdu.english.keyboard.R;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.QiblaDirectionActivity;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativecustomView.ZaynimazView;
import ui.viewmodel.QiblaDirectionViewModel;

/**
 * Shows the qibla compass by binding a ZaynimazView and wiring view-model LiveData to it. The host
 * must be a QiblaDirectionActivity, because v() casts the context to that type.
 */
public final class QiblaFragment extends Fragment {
    public static final int DEFAULT_VALUE;
    public PackStatusMapProvider binding;
    public QiblaDirectionActivity myActivity;
    public final la.e_2 viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Observer for vibrateEnabled, registered in y(). On true it asks the view model for the qibla
     * direction from the activity's current location. On false it does nothing.
     */
    final class FragmentChangedObserver extends wa.k_2 implements va.l_2 {
        FragmentChangedObserver() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            invoke((Boolean) obj);
            return la.m_2.a;
        }

        public final void invoke(Boolean bool) {
            wa.j_2.e(bool, "isFragmentChanged");
            if (bool.booleanValue()) {
                QiblaDirectionActivity qiblaDirectionActivity = QiblaFragment.this.myActivity;
                // myActivity is assigned in v(). If it is still null here, the call ends with an
                // exception.
                if (qiblaDirectionActivity == null) {
                    wa.j_2.k("myActivity");
                    throw null;
                }
                // Only recompute the direction once the activity has a location fix
                if (qiblaDirectionActivity.currentLocation != null) {
                    QiblaDirectionViewModel viewModel = QiblaFragment.this.getViewModel();
                    QiblaDirectionActivity qiblaDirectionActivity2 = QiblaFragment.this.myActivity;
                    if (qiblaDirectionActivity2 == null) {
                        wa.j_2.k("myActivity");
                        throw null;
                    }
                    Location location = qiblaDirectionActivity2.currentLocation;
                    wa.j_2.c(location);
                    double latitude = location.getLatitude();
                    QiblaDirectionActivity qiblaDirectionActivity3 = QiblaFragment.this.myActivity;
                    if (qiblaDirectionActivity3 == null) {
                        wa.j_2.k("myActivity");
                        throw null;
                    }
                    Location location2 = qiblaDirectionActivity3.currentLocation;
                    wa.j_2.c(location2);
                    viewModel.getQiblaDirection(latitude, location2.getLongitude());
                }
            }
        }
    }

    public QiblaFragment() {
        ViewModelOwnerFactory ownerFactory = new ViewModelOwnerFactory(this);
        // getViewModel() resolves through ViewModelResolver, which uses the store taken from the
        // host activity (see ViewModelOwnerFactory).
        this.viewModel = kb.h_2.p(3, new ViewModelResolver(this, ownerFactory));
    }

    public final QiblaDirectionViewModel getViewModel() {
        return (QiblaDirectionViewModel) viewModel.getValue();
    }

    @Override
    public final void E() {
        Q = true;
    }

    @Override
    public final void G() {
        Q = true;
    }

    @Override
    public final void v(Context context) {
        wa.j_2.f(context, "context");
        super.v(context);
        this.myActivity = (QiblaDirectionActivity) context;
    }

    @Override
    public final void w(Bundle bundle) {
        super.w(bundle);
        BaseBundle arguments = this.r;
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }
    }

    @Override
    public final View y(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        wa.j_2.f(layoutInflater, "inflater");
        // attachToRoot is false, so the fragment attaches the returned root itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_prayer_direction, viewGroup, false);
        ZaynimazView zaynimazView = (ZaynimazView) com.google.android.play.core.assetpacks.y0_2.x(inflate, R.id.compass_customview);
        // If the layout has no compass_customview, this fails at once and names the missing
        // resource.
        if (zaynimazView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.compass_customview)));
        }
        this.binding = new PackStatusMapProvider((ConstraintLayout) inflate, zaynimazView);
        LiveData liveData = getViewModel().vibrateEnabled;
        QiblaDirectionActivity qiblaDirectionActivity = this.myActivity;
        if (qiblaDirectionActivity == null) {
            wa.j_2.k("myActivity");
            throw null;
        }
        // The observers of vibrateEnabled, qiblaDistance and isCalibrated pass the activity as
        // owner. qiblaAngle below passes s() instead.
        liveData.e(qiblaDirectionActivity, new LambdaObserver(new FragmentChangedObserver()));

        final class QiblaAngleObserver extends wa.k_2 implements va.l_2 {
            QiblaAngleObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                invoke((Float) obj);
                return la.m_2.a;
            }

            public final void invoke(Float f) {
                // binding is assigned in y() before any observer is registered, so values that
                // arrive later find it set.
                PackStatusMapProvider packStatusMapProvider = QiblaFragment.this.binding;
                if (packStatusMapProvider == null) {
                    wa.j_2.k("binding");
                    throw null;
                }
                ZaynimazView zaynimazView2 = (ZaynimazView) packStatusMapProvider.namesFilter;
                wa.j_2.e(f, "it");
                zaynimazView2.setAngleQibla(f.floatValue());
            }
        }
        LambdaObserver lambdaObserver = new LambdaObserver(new QiblaAngleObserver());
        getViewModel().qiblaAngle.e(s(), lambdaObserver);

        final class RotationObserver extends wa.k_2 implements va.l_2 {
            RotationObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                invoke((Float) obj);
                return la.m_2.a;
            }

            public final void invoke(Float f) {
                PackStatusMapProvider packStatusMapProvider = QiblaFragment.this.binding;
                if (packStatusMapProvider == null) {
                    wa.j_2.k("binding");
                    throw null;
                }
                ZaynimazView zaynimazView2 = (ZaynimazView) packStatusMapProvider.namesFilter;
                wa.j_2.e(f, "azimuth");
                zaynimazView2.setRotaion(f.floatValue());
            }
        }
        LambdaObserver lambdaObserver2 = new LambdaObserver(new RotationObserver());
        // RotationObserver is fed from qiblaDistance, and each value goes to setRotaion.
        LiveData liveData2 = getViewModel().qiblaDistance;
        QiblaDirectionActivity qiblaDirectionActivity2 = this.myActivity;
        if (qiblaDirectionActivity2 == null) {
            wa.j_2.k("myActivity");
            throw null;
        }
        liveData2.e(qiblaDirectionActivity2, lambdaObserver2);

        // Observer for isCalibrated. On true it calls the static QiblaDirectionViewModel.vibrate
        // with the activity. On false it only resolves the view model.
        final class QiblaFoundObserver extends wa.k_2 implements va.l_2 {
            QiblaFoundObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                invoke((Boolean) obj);
                return la.m_2.a;
            }

            public final void invoke(Boolean bool) {
                wa.j_2.e(bool, "isQiblaFind");
                if (bool.booleanValue()) {
                    QiblaFragment.this.getViewModel();
                    QiblaDirectionActivity qiblaDirectionActivity3 = QiblaFragment.this.myActivity;
                    if (qiblaDirectionActivity3 == null) {
                        wa.j_2.k("myActivity");
                        throw null;
                    }
                    QiblaDirectionViewModel.vibrate(qiblaDirectionActivity3);
                } else {
                    QiblaFragment.this.getViewModel();
                }
            }
        }
        LambdaObserver lambdaObserver3 = new LambdaObserver(new QiblaFoundObserver());
        LiveData liveData3 = getViewModel().isCalibrated;
        QiblaDirectionActivity qiblaDirectionActivity3 = this.myActivity;
        if (qiblaDirectionActivity3 == null) {
            wa.j_2.k("myActivity");
            throw null;
        }
        liveData3.e(qiblaDirectionActivity3, lambdaObserver3);
        PackStatusMapProvider packStatusMapProvider = this.binding;
        if (packStatusMapProvider == null) {
            wa.j_2.k("binding");
            throw null;
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) packStatusMapProvider.packsSource;
        wa.j_2.e(constraintLayout, "binding.root");
        return constraintLayout;
    }
}
