package app.ads.splash;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.p_2;
import androidx.lifecycle.t_2;

import app.core.DialogManager;
import app.core.PreferenceStore;
import app.ui.HistoryFragment;
import fragments.HomeFragment;
import app.ui.HomeTranslationFragment;
import app.ui.QiblaCompassFragment;
import app.conversation.listeners.ThemedKeyboardPopup;

import app.core.AppLogger;

import com.melnodor.urdu.english.keyboard.innovativeKeyboardService.KeyboardInnovativeService;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.BackgroundActivity;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.CroopingActivity;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.ExitActivity;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeDictionaryActivity;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeMainActivity;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeSplashActivity;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeThemesActivity;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeTranslationActivity;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.TashibViewActivity;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.WallpaperView;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativecustomView.BottomSheetHolder;
import com.melnodor.urdu.english.keyboard.utils.InnovativeNotifUtils;
import com.google.android.material.textfield.v_2;

import java.util.ArrayList;

import intents.IntentExtra;

import ui.viewmodel.QiblaDirectionViewModel;
import ui.viewmodel.TasbihViewModel;

/**
 * One click handler for many screens: action selects the branch, and target must match that
 * branch's cast. Values outside 0 to 12 reach the text-field default.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                KeyboardInnovativeService service = (KeyboardInnovativeService) target;
                int i = KeyboardInnovativeService.DEFAULT_CODE;
                // Popup teardown happens only while ThemedKeyboardPopup.isEnabled is false and
                // sets it true. The splash screen opens regardless.
                if (!ThemedKeyboardPopup.isEnabled) {
                    ThemedKeyboardPopup speechPopup = service.speechPopup;
                    speechPopup.dismissAndStop();
                    service.isListening = false;
                    PopupWindow speechPopup2 = service.speechPopup;
                    speechPopup2.dismiss();
                    ThemedKeyboardPopup.isEnabled = true;
                }
                Intent intent = new Intent(service, InnovativeSplashActivity.class);
                // FLAG_ACTIVITY_NEW_TASK, needed when starting from a service
                intent.setFlags(268435456);
                service.startActivity(intent);
                return;

            }

            case 1: {
                PreferenceStore prefs = (PreferenceStore) target;
                InnovativeNotifUtils innovativeNotifUtils = InnovativeNotifUtils.INSTANCE;
                Context context = view.getContext();
                // A missing "app_url" becomes an empty string, so openUrl is never passed null.
                String string = prefs.getString("app_url");
                innovativeNotifUtils.openUrl(context, string == null ? "" : string);
                return;
            }

            case 2: {
                BackgroundActivity activity = (BackgroundActivity) target;
                int i = BackgroundActivity.DEFAULT_ARG;
                activity.backHandler.handleBack();
                return;
            }

            case 3: {
                CroopingActivity activity2 = (CroopingActivity) target;
                int i = CroopingActivity.DEFAULT_CODE;
                activity2.s.b();
                return;
            }

            case 4: {
                ExitActivity activity3 = (ExitActivity) target;
                int i = ExitActivity.INITIAL_VALUE;
                // The themes screen is started before this one finishes, with an empty extras
                // array.
                activity3.startActivity(p_2.k(activity3, InnovativeThemesActivity.class, new IntentExtra[0]));
                activity3.finish();
                return;
            }

            case 5: {
                InnovativeDictionaryActivity activity4 = (InnovativeDictionaryActivity) target;
                int i = InnovativeDictionaryActivity.defaultInt;
                activity4.s.b();
                return;
            }

            case 6: {
                TashibViewActivity activity5 = (TashibViewActivity) target;
                int i = TashibViewActivity.DEFAULT_INDEX;
                TasbihViewModel viewModel = activity5.getViewModel();
                t_2<Integer> selectedView = viewModel.selectedTasbihView;
                Integer current = selectedView.d();
                // Example with 5 backgrounds: index 2 becomes 3, and index 4 gives 5 % 5 = 0.
                int intValue = ((Number) current).intValue() + 1;
                ArrayList arrayList = viewModel.backgrounds;
                // moving past the last view wraps to the first one
                selectedView.k(intValue % arrayList.size());
                Integer selected = selectedView.d();
                if (selected == null) {
                    selected = 0;
                }
                // The index is persisted first, then the image is taken from the same backgrounds
                // list. Null reads fall back to 0.
                viewModel.repository.putSelectedTasbihView(selected.intValue());
                t_2 selectedImage = viewModel.selectedTasbihImage;
                Integer updated = selectedView.d();
                if (updated == null) {
                    updated = 0;
                }
                selectedImage.k(arrayList.get(updated.intValue()));
                return;
            }

            case 7: {
                WallpaperView view1 = (WallpaperView) target;
                int i = WallpaperView.NO_VIEW_ID;
                try {
                    com.bumptech.glide.m_2<Bitmap> request = com.bumptech.glide.b_2.b(view1).c(view1)
                            .k().K(view1.wallpaperSource);
                    // Unlike ToolbarClickListener, this path uses WallpaperSetFailListener. The
                    // toast and dismissal follow immediately.
                    request.I(new WallpaperView.WallpaperSetFailListener(view1), request);
                    Toast.makeText(view1, "Wallpaper set successfully!", 0).show();
                    if (BottomSheetHolder.instance == null) {
                        BottomSheetHolder.instance = new BottomSheetHolder();
                    }
                    BottomSheetHolder.dismissDialog();
                } catch (Exception e) {
                    AppLogger.EventLogger eventLogger = AppLogger.logger;
                    eventLogger.logError("onResourceReady: " + e.getMessage());
                    eventLogger.logEvent("both_wallper_except");
                    eventLogger.logMessage("User on_wallpaper_clicked Exception " + e.getMessage());
                    return;
                }
                return;
            }

            case 8: {
                QiblaCompassFragment fragment = (QiblaCompassFragment) target;
                int i = QiblaCompassFragment.defaultIndex;
                QiblaDirectionViewModel viewModel2 = fragment.getViewModel();
                t_2<Integer> compassType = viewModel2.compassType;
                Integer current = compassType.d();
                // stepping back from the first compass wraps to the last one
                int length = (current == null || current.intValue() != 0) ? ((Number) compassType.d()).intValue() : viewModel2.compassTypes.length;
                compassType.k(length - 1);
                Integer selected = compassType.d();
                if (selected == null) {
                    selected = 0;
                }
                viewModel2.repository.putSelectedCompassType(selected.intValue());
                return;
            }

            case 9: {
                HistoryFragment fragment2 = (HistoryFragment) target;
                // The static activity is set from the fragment before the manager is created and
                // the dialog dismissed.
                DialogManager.activity = fragment2.getMyActivity();
                if (DialogManager.instance == null) {
                    DialogManager.instance = new DialogManager();
                }
                DialogManager.dismissDialog();
                return;
            }

            case 10: {
                HomeFragment fragment3 = (HomeFragment) target;
                int i = HomeFragment.DEFAULT_VALUE;
                AppLogger.EventLogger eventLogger2 = AppLogger.logger;
                eventLogger2.logEvent("bckgrnd_btn_clk_hom_frg");
                eventLogger2.logMessage("Background Button clicked");
                fragment3.a0(new Intent(fragment3.V(), BackgroundActivity.class));
                return;
            }

            case 11: {
                HomeTranslationFragment fragment4 = (HomeTranslationFragment) target;
                int i = HomeTranslationFragment.DEFAULT_VALUE;
                AppLogger.EventLogger eventLogger3 = AppLogger.logger;
                eventLogger3.logEvent("fav_btn_hom_trans_frgmt");
                eventLogger3.logMessage("favrouriteButton Button clicked");
                InnovativeMainActivity myActivity = fragment4.myActivity;
                // Opens the translation screen directly with the "fav" extra, with no
                // interstitial, unlike the dictionary and voice buttons.
                Intent intent2 = new Intent(myActivity, InnovativeTranslationActivity.class);
                intent2.putExtra("selectedId", "fav");
                fragment4.a0(intent2);
                return;
            }

            case 12: {
                com.google.android.material.textfield.e_2 delegate = (com.google.android.material.textfield.e_2) target;
                EditText editText = delegate.i;
                // With no EditText nothing happens. Clearing needs non-null text, but q still runs
                // whenever the EditText exists.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    delegate.q();
                    return;
                }
                return;
            }

            default: {
                v_2 delegate = (v_2) target;
                TextView textView = delegate.f;
                if (textView != null) {
                    // The selection end is read before the transformation changes and restored
                    // afterwards, so the cursor stays put. A negative value means no selection and
                    // is left alone.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = delegate.f;
                    // True only while the text is masked, so each click toggles between masked and
                    // plain.
                    boolean isPassword = textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod);
                    TextView textView3 = delegate.f;
                    // a null transformation shows the password as plain text
                    textView3.setTransformationMethod(isPassword ? null : PasswordTransformationMethod.getInstance());
                    if (selectionEnd >= 0) {
                        delegate.f.setSelection(selectionEnd);
                    }
                    delegate.q();
                    return;
                }
                return;
            }
        }
    }

    public OptionClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }
}
