/*
 * Handles toolbar and button clicks for keyboard, exit, voice-writing, themes, tasbih, wallpaper
 * and home screens, picking the behaviour from an action code set at construction. The target is
 * typed as ComponentCallbacks, so only framework components such as activities, fragments and
 * services can be passed in, and each branch casts it further. The undo branch works directly on
 * TextUndoManager's history and editable text, and then asks the activity to refresh its buttons.
 * Other branches step the tasbih selection back with wrap-around, set a wallpaper through Glide,
 * or log an event and navigate.
 */
package app.ads.splash;

import android.content.ComponentCallbacks;
import android.content.Intent;
import android.graphics.Bitmap;
import android.speech.SpeechRecognizer;
import android.text.Editable;
import android.text.Selection;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import app.ads.InterstitialAdManager;
import app.ui.HomeFragment;
import app.ui.HomeTranslationFragment;
import app.ui.StartVoiceInputAction;
import app.conversation.listeners.ThemedKeyboardPopup;

import app.core.AppLogger;

import com.melnodor.urdu.english.keyboard.innovativeKeyboardService.KeyboardInnovativeService;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.ExitActivity;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeArabicByVoice;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeMainActivity;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeThemesActivity;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.TashibViewActivity;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.WallpaperView;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.WallpapersActivity;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativecustomView.BottomSheetHolder;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativecustomView.TextUndoManager;
import com.github.zagum.speechrecognitionview.RecognitionProgressView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import ui.viewmodel.TasbihViewModel;

/**
 * Every action code outside 0 to 6 reaches the default branch. That branch treats the target as a
 * HomeTranslationFragment, so no code is a no-op here.
 */
public final class ToolbarClickListener implements View.OnClickListener {
    public final ComponentCallbacks target;
    public final int action;
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                KeyboardInnovativeService service = (KeyboardInnovativeService) target;
                int i = KeyboardInnovativeService.DEFAULT_CODE;
                // This teardown stops the speech recognizer and its progress animation rather than
                // dismissing the popup. The suggestion popup is then shown whether or not a
                // teardown happened.
                if (!ThemedKeyboardPopup.isEnabled) {
                    ThemedKeyboardPopup speechPopup = service.keyboardPopup;
                    speechPopup.dismissAndStop();
                    service.isListening = false;
                    SpeechRecognizer speechRecognizer = service.speechRecognizer;
                    speechRecognizer.stopListening();
                    RecognitionProgressView speechProgressView = service.speechProgressView;
                    speechProgressView.stop();
                    ThemedKeyboardPopup.isEnabled = true;
                }
                service.showSuggestionPopup();
                return;
            }

            case 1: {
                ExitActivity activity = (ExitActivity) target;
                int i = ExitActivity.INITIAL_VALUE;
                // finishAffinity closes this activity and the activities below it in the task that
                // share its affinity.
                activity.finishAffinity();
                return;
            }

            case 2: {
                InnovativeArabicByVoice activity2 = (InnovativeArabicByVoice) target;
                int i = InnovativeArabicByVoice.INITIAL_INDEX;
                AppLogger.EventLogger eventLogger = AppLogger.logger;
                eventLogger.logEvent("undo_btn_voc_act");
                eventLogger.logMessage("WriteSindhiByVoice Activity user Click Undo Button");
                TextUndoManager textUndoManager = activity2.customInput;
                TextUndoManager.EditHistory history = textUndoManager.history;
                TextUndoManager.TextChange undo = null;
                // step back one entry in the edit history
                int position = history.count;
                if (position != 0) {
                    position--;
                    history.count = position;
                    undo = history.entries.get(position);
                }
                if (undo != null) {
                    Editable editableText = textUndoManager.textView.getEditableText();
                    CharSequence charSequence = undo.newText;
                    int length = charSequence == null ? 0 : charSequence.length();
                    int start = undo.start;
                    // The change once put newText at start, so undoing it replaces start to start
                    // plus the length of newText with oldText. Example: start 5 with newText "abc"
                    // replaces positions 5 to 8. A null newText gives length 0, so oldText is just
                    // inserted.
                    int end = start + length;
                    // ignoreChanges is set true only around the replace and set back to false
                    // right after, which marks this edit for the undo manager while it runs.
                    textUndoManager.ignoreChanges = true;
                    CharSequence charSequence2 = undo.oldText;
                    editableText.replace(start, end, charSequence2);
                    textUndoManager.ignoreChanges = false;
                    // After the undo, every UnderlineSpan in the whole text is removed, not only
                    // those in the changed range.
                    Object[] spans = editableText.getSpans(0, editableText.length(), UnderlineSpan.class);
                    for (UnderlineSpan underlineSpan : (UnderlineSpan[]) spans) {
                        editableText.removeSpan(underlineSpan);
                    }
                    // The cursor goes to the end of the restored text, or to start when oldText is
                    // null.
                    Selection.setSelection(editableText, charSequence2 != null ? start + charSequence2.length() : start);
                }
                // The buttons are refreshed even when the history was empty and nothing changed.
                activity2.updateButtons();
                return;
            }

            case 3: {
                InnovativeThemesActivity activity3 = (InnovativeThemesActivity) target;
                int i = InnovativeThemesActivity.DEFAULT_INDEX;
                activity3.getOnBackPressedDispatcher().onBackPressed();
                return;
            }

            case 4: {
                TashibViewActivity activity4 = (TashibViewActivity) target;
                int i = TashibViewActivity.DEFAULT_INDEX;
                TasbihViewModel viewModel = activity4.getViewModel();
                MutableLiveData<Integer> selectedView = viewModel.selectedTasbihView;
                Integer current = selectedView.getValue();
                // stepping back from the first view (or from none) wraps to the last one
                int size = (current != null && current.intValue() != 0) ? current.intValue() : viewModel.backgrounds.size();
                selectedView.setValue(size - 1);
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
                // The selected image follows the new index, which was read back with null treated
                // as 0.
                selectedImage.setValue(viewModel.backgrounds.get(updated.intValue()));
                return;
            }

            case 5: {
                WallpaperView wallpaperView = (WallpaperView) target;
                int i = WallpaperView.NO_VIEW_ID;
                try {
                    RequestBuilder<Bitmap> request = Glide.with(wallpaperView)
                            .asBitmap().load(wallpaperView.imageSource);
                    // The bitmap goes to WallpaperSetListener when Glide finishes loading. The
                    // success toast and the bottom-sheet dismissal happen at once, before that.
                    request.into(new WallpaperView.WallpaperSetListener(wallpaperView));
                    Toast.makeText(wallpaperView, "Wallpaper set successfully!", 0).show();
                    if (BottomSheetHolder.instance == null) {
                        BottomSheetHolder.instance = new BottomSheetHolder();
                    }
                    BottomSheetHolder.dismissDialog();
                } catch (Exception e) {
                    // A synchronous failure is written to the Android log and to the event logger,
                    // under a lock-wallpaper event name.
                    Log.e("check____", "onResourceReady: " + e.getMessage());
                    AppLogger.EventLogger eventLogger2 = AppLogger.logger;
                    eventLogger2.logEvent("lock_wallper_except");
                    eventLogger2.logMessage("User on_wallpaper_clicked Exception " + e.getMessage());
                }
                return;
            }

            case 6: {
                HomeFragment fragment = (HomeFragment) target;
                int i = HomeFragment.DEFAULT_VALUE;
                AppLogger.EventLogger eventLogger3 = AppLogger.logger;
                eventLogger3.logEvent("wallpapr_btn_clk_hom_frg");
                eventLogger3.logMessage("Wallpaper Button clicked");
                // The Wallpapers screen opens directly, with no interstitial step, after the click
                // is logged.
                fragment.startActivity(new Intent(fragment.requireContext(), WallpapersActivity.class));
                return;
            }

            default: {
                HomeTranslationFragment fragment2 = (HomeTranslationFragment) target;
                int i = HomeTranslationFragment.DEFAULT_VALUE;
                AppLogger.EventLogger eventLogger4 = AppLogger.logger;
                eventLogger4.logEvent("wrt_voc__btn_hom_trans_frgmt");
                eventLogger4.logMessage("Write By Voice Button clicked");
                InnovativeMainActivity myActivity2 = fragment2.myActivity;
                // Voice input starts only through the interstitial manager, with
                // StartVoiceInputAction as the follow-up.
                InterstitialAdManager.showAd(myActivity2, new StartVoiceInputAction(fragment2));
                return;
            }
        }
    }

    /**
     * The target comes first and the action code second, the reverse of the other two listeners'
     * constructors.
     */
    public ToolbarClickListener(ComponentCallbacks componentCallbacks, int i) {
        this.action = i;
        this.target = componentCallbacks;
    }
}
