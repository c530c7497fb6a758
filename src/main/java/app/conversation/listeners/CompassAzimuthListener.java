/*
 * Turns each compass heading into screen state for the Qibla activity and, when sensor accuracy is
 * poor, offers a calibration dialog. Each heading is written to the view model three ways: the raw
 * value, a label of whole degrees plus a compass point, and a flag telling whether the heading
 * lies within the view model's threshold of the stored Qibla angle. Accuracy is then read from the
 * activity's compass sensor. Only a present sensor reporting level 0, or a level outside 0 to 3,
 * reaches the dialog path, which is further gated by the activity's isAdLoaded flag and
 * lastUpdateTime.
 */
package app.conversation.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.os.SystemClock;

import kotlin.text.StringsKt;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.splash.ActionClickListener;
import app.core.DialogManager;
import com.melnodor.urdu.english.keyboard.R;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.QiblaDirectionActivity;
import androidx.viewbinding.ViewBindings;
import compass.CompassSensor;
import ui.viewmodel.QiblaDirectionViewModel;

/**
 * Receives headings from CompassSensor and reads and writes fields of the one activity it holds.
 * It sets LiveData with setValue, which LiveData allows only on the main thread.
 */
public final class CompassAzimuthListener implements CompassSensor.HeadingListener {
    public final QiblaDirectionActivity activity;
    public CompassAzimuthListener(QiblaDirectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onHeadingChanged(float f) {
        String str;
        QiblaDirectionActivity qiblaActivity = activity;
        // qiblaDistance is set to the heading itself, unchanged.
        qiblaActivity.getViewModel().qiblaDistance.setValue(f);
        QiblaDirectionViewModel viewModel = qiblaActivity.getViewModel();
        // Each sector's upper bound is inclusive: 30 gives "N", 30.5 gives "N/E" and 330 gives
        // "W/N". Values below 0 pass f <= 30 and values over 360 pass f > 330, so both read "N".
        // Only NaN, which fails every comparison, reaches the empty label.
        if (f > 330.0f || f <= 30.0f) {
            str = "N";
        } else if (f > 30.0f && f <= 60.0f) {
            str = "N/E";
        } else if (f > 60.0f && f <= 120.0f) {
            str = "E";
        } else if (f > 120.0f && f <= 150.0f) {
            str = "S/E";
        } else if (f > 150.0f && f <= 210.0f) {
            str = "S";
        } else if (f > 210.0f && f <= 240.0f) {
            str = "S/W";
        } else if (f > 240.0f && f <= 300.0f) {
            str = "W";
        } else if (f > 300.0f && f <= 330.0f) {
            str = "W/N";
        } else {
            str = "";
        }
        // The label keeps the text before the first '.', so 123.7 becomes "123° S/E". Digits are
        // cut, not rounded, so 59.9 shows "59° N/E". Char 176 is the degree sign.
        viewModel.directionText.setValue(StringsKt.substringBefore(String.valueOf(f), '.', String.valueOf(f)) + (char) 176 + ' ' + str);
        androidx.lifecycle.MutableLiveData<Boolean> isCalibrated = qiblaActivity.getViewModel().isCalibrated;
        QiblaDirectionViewModel viewModel2 = qiblaActivity.getViewModel();
        // A Qibla angle that is not yet set counts as 0, so until it arrives the flag measures
        // closeness to north.
        Float d = (Float) qiblaActivity.getViewModel().qiblaAngle.getValue();
        if (d == null) {
            d = Float.valueOf(0.0f);
        }
        float floatValue = d.floatValue();
        float abs = Math.abs(f - floatValue);
        // The difference is taken the short way round, so 359 against 1 is 2 degrees.
        abs = Math.min(abs, 360.0f - abs);
        float f2 = viewModel2.calibrationThreshold;
        // Example: heading 10 and Qibla angle 355 give 345, shortened to 15, so the flag is true
        // only if calibrationThreshold is at least 15.
        isCalibrated.setValue(Boolean.valueOf(abs <= f2));
        String str2 = null;
        // With no sensor the label stays null, which equals neither "Unreliable" nor "Unknown", so
        // the method logs and returns without a dialog.
        if (qiblaActivity.compassSensor != null) {
            switch (qiblaActivity.compassSensor.accuracy) {
                case 0:
                    str2 = "Unreliable";
                    break;
                case 1:
                    str2 = "Low";
                    break;
                case 2:
                    str2 = "Medium";
                    break;
                case 3:
                    str2 = "High";
                    break;
                default:
                    str2 = "Unknown";
                    break;
            }
        }
        // The label is built again from the same accuracy. The dialog path is reached only for
        // "Unreliable" (level 0) or "Unknown" (any level outside 0 to 3); "Low", "Medium" and
        // "High" log and return.
        if (!Intrinsics.areEqual(str2, "Unreliable")) {
            str2 = null;
            if (qiblaActivity.compassSensor != null) {
                switch (qiblaActivity.compassSensor.accuracy) {
                    case 0:
                        str2 = "Unreliable";
                        break;
                    case 1:
                        str2 = "Low";
                        break;
                    case 2:
                        str2 = "Medium";
                        break;
                    case 3:
                        str2 = "High";
                        break;
                    default:
                        str2 = "Unknown";
                        break;
                }
            }
            if (!Intrinsics.areEqual(str2, "Unknown")) {
                Log.i("zzz", "compass azimuth==" + StringsKt.substringBefore(String.valueOf(f), '.', String.valueOf(f)));
                return;
            }
        }
        // Offer calibration help at most once every 20 seconds while accuracy is poor
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // isAdLoaded is set true before the dialog is built, so this listener offers no further
        // dialog while that flag stays true, even after another 20 seconds. Both times come from
        // elapsedRealtime, which keeps counting through deep sleep.
        if (!qiblaActivity.isAdLoaded && elapsedRealtime - qiblaActivity.lastUpdateTime > 20000) {
            qiblaActivity.lastUpdateTime = SystemClock.elapsedRealtime();
            qiblaActivity.isAdLoaded = true;
            View view = qiblaActivity.getLayoutInflater().inflate(R.layout.callabrate_dialog, null, false);
            // missingId always holds the ID of the lookup under way, so the NullPointerException
            // below names the first child the layout lacks.
            int missingId = R.id.body;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.body) != null) {
                missingId = R.id.btnDontShow;
                TextView btnDontShow = (TextView) ViewBindings.findChildViewById(view, R.id.btnDontShow);
                if (btnDontShow != null) {
                    missingId = R.id.btnOk;
                    TextView btnOk = (TextView) ViewBindings.findChildViewById(view, R.id.btnOk);
                    if (btnOk != null) {
                        missingId = R.id.heading;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.heading) != null) {
                            missingId = R.id.my_image_view;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.my_image_view);
                            if (imageView != null) {
                                // The root view is taken as a ConstraintLayout; any other root
                                // type would throw ClassCastException here.
                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(qiblaActivity);
                                requestManager.asGif().load(R.drawable.mobile_calibration_gif).into(imageView);
                                // The two buttons get listeners of two different classes, both
                                // named ActionClickListener: one from this package and one
                                // imported from app.ads.splash, with codes 2 and 3.
                                btnDontShow.setOnClickListener(new app.conversation.listeners.ActionClickListener(2, qiblaActivity));
                                btnOk.setOnClickListener(new ActionClickListener(3, qiblaActivity));
                                // DialogManager works through static state, so the activity is set
                                // and the shared instance created before createDialog. The dialog
                                // is shown only when createDialog returns non-null.
                                DialogManager.activity = qiblaActivity;
                                if (DialogManager.instance == null) {
                                    DialogManager.instance = new DialogManager();
                                }
                                if (DialogManager.createDialog(constraintLayout, false, 0.85f) != null) {
                                    DialogManager.showDialog();
                                }
                                Log.i("zzz", "compass azimuth==" + StringsKt.substringBefore(String.valueOf(f), '.', String.valueOf(f)));
                                return;
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup above came back null; getResourceName turns missingId
            // into its resource name for the message.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Reached when the dialog is skipped because of the flag or because 20 seconds have not
        // yet passed.
        Log.i("zzz", "compass azimuth==" + StringsKt.substringBefore(String.valueOf(f), '.', String.valueOf(f)));
    }
}
