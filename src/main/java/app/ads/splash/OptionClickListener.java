/*
 * Dispatches clicks for twelve behaviours chosen by an action code, casting a loosely typed target
 * to the type each branch expects. Branches touch shared static state (the ThemedKeyboardPopup
 * flag and the DialogManager and BottomSheetHolder singletons) and LiveData held in view models.
 * The two cycling branches step a selected index forward or back, wrap at the ends, write the
 * result to the LiveData, and hand it to the repository. Wallpaper setting hands a Glide bitmap
 * load to a WallpaperView listener, while the other branches mostly log an event and start or
 * leave a screen.
 */
package app.ads.splash;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import app.core.DialogManager;
import app.core.PreferenceStore;
import app.ui.HistoryFragment;
import app.ui.HomeFragment;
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
import app.utils.IntentLauncher;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

import ui.viewmodel.QiblaDirectionViewModel;
import ui.viewmodel.TasbihViewModel;

/**
 * One click handler for many screens: action selects the branch, and target must match that
 * branch's cast. Values outside 0 to 11 do nothing.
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
                // This is the same voice-popup teardown as in ActionClickListener. Here it runs
                // before the splash activity is started from the service, instead of after.
                if (!ThemedKeyboardPopup.isEnabled) {
                    ThemedKeyboardPopup speechPopup = service.keyboardPopup;
                    speechPopup.dismissAndStop();
                    service.isListening = false;
                    PopupWindow speechPopup2 = service.keyboardPopup;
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
                Context context = view.getContext();
                // A missing app_url is passed to openUrl as an empty string. The clicked view's
                // context is used, since the preference store is not a Context.
                String string = prefs.getString("app_url");
                IntentLauncher.openUrl(context, string == null ? "" : string);
                return;
            }

            case 2: {
                BackgroundActivity activity = (BackgroundActivity) target;
                int i = BackgroundActivity.DEFAULT_ARG;
                // This branch, the next one and the dictionary branch all delegate to the
                // back-pressed dispatcher, so each activity's own back callbacks decide what
                // happens.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }

            case 3: {
                CroopingActivity activity2 = (CroopingActivity) target;
                int i = CroopingActivity.DEFAULT_CODE;
                activity2.getOnBackPressedDispatcher().onBackPressed();
                return;
            }

            case 4: {
                ExitActivity activity3 = (ExitActivity) target;
                int i = ExitActivity.INITIAL_VALUE;
                // The themes screen is started first, then this exit activity finishes, so it is
                // not left in the back stack.
                activity3.startActivity(new Intent(activity3, InnovativeThemesActivity.class));
                activity3.finish();
                return;
            }

            case 5: {
                InnovativeDictionaryActivity activity4 = (InnovativeDictionaryActivity) target;
                int i = InnovativeDictionaryActivity.defaultInt;
                activity4.getOnBackPressedDispatcher().onBackPressed();
                return;
            }

            case 6: {
                TashibViewActivity activity5 = (TashibViewActivity) target;
                int i = TashibViewActivity.DEFAULT_INDEX;
                TasbihViewModel viewModel = activity5.getViewModel();
                MutableLiveData<Integer> selectedView = viewModel.selectedTasbihView;
                Integer current = selectedView.getValue();
                // Example: with 3 backgrounds and index 2, the sum is 3, and 3 % 3 = 0 selects the
                // first background.
                int intValue = ((Number) current).intValue() + 1;
                ArrayList arrayList = viewModel.backgrounds;
                // moving past the last view wraps to the first one
                selectedView.setValue(intValue % arrayList.size());
                // The index is read back from the LiveData, with null treated as 0, and stored
                // through the repository.
                Integer selected = selectedView.getValue();
                if (selected == null) {
                    selected = 0;
                }
                viewModel.repository.putSelectedTasbihView(selected.intValue());
                MutableLiveData selectedImage = viewModel.selectedTasbihImage;
                Integer updated = selectedView.getValue();
                if (updated == null) {
                    updated = 0;
                }
                // The selected image is set to the background at the same index, so the image
                // LiveData tracks the index LiveData.
                selectedImage.setValue(arrayList.get(updated.intValue()));
                return;
            }

            case 7: {
                WallpaperView view1 = (WallpaperView) target;
                int i = WallpaperView.NO_VIEW_ID;
                try {
                    RequestBuilder<Bitmap> request = Glide.with(view1)
                            .asBitmap().load(view1.imageSource);
                    request.into(new WallpaperView.WallpaperSetFailListener(view1));
                    Toast.makeText(view1, "Wallpaper set successfully!", 0).show();
                    if (BottomSheetHolder.instance == null) {
                        BottomSheetHolder.instance = new BottomSheetHolder();
                    }
                    BottomSheetHolder.dismissDialog();
                } catch (Exception e) {
                    AppLogger.EventLogger eventLogger = AppLogger.logger;
                    eventLogger.log("onResourceReady: " + e.getMessage());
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
                MutableLiveData<Integer> compassType = viewModel2.compassType;
                Integer current = compassType.getValue();
                // stepping back from the first compass (or from none) wraps to the last one
                int length = (current != null && current.intValue() != 0) ? current.intValue() : viewModel2.compassTypes.length;
                compassType.setValue(length - 1);
                Integer selected = compassType.getValue();
                if (selected == null) {
                    selected = 0;
                }
                // The value read back after the set is stored, with 0 used if it is null.
                viewModel2.repository.putSelectedCompassType(selected.intValue());
                return;
            }

            case 9: {
                HistoryFragment fragment2 = (HistoryFragment) target;
                // The shared dialog manager is pointed at the fragment's activity before it is
                // created if needed and told to dismiss its dialog.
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
                // The intent is built from requireContext, which throws if the fragment is not
                // attached when clicked.
                fragment3.startActivity(new Intent(fragment3.requireContext(), BackgroundActivity.class));
                return;
            }

            case 11: {
                HomeTranslationFragment fragment4 = (HomeTranslationFragment) target;
                int i = HomeTranslationFragment.DEFAULT_VALUE;
                AppLogger.EventLogger eventLogger3 = AppLogger.logger;
                eventLogger3.logEvent("fav_btn_hom_trans_frgmt");
                eventLogger3.logMessage("favrouriteButton Button clicked");
                InnovativeMainActivity myActivity = fragment4.myActivity;
                // The intent is built with the fragment's activity as context but started through
                // the fragment, carrying selectedId set to fav.
                Intent intent2 = new Intent(myActivity, InnovativeTranslationActivity.class);
                intent2.putExtra("selectedId", "fav");
                fragment4.startActivity(intent2);
                return;
            }

            default: {
                return;
            }
        }
    }

    /**
     * The action code comes first and the target second, the reverse of ToolbarClickListener's
     * constructor.
     */
    public OptionClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }
}
