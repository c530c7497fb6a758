/*
 * Routes clicks from many screens through one listener: the int type picks a branch, and the
 * stored context is cast to the activity, service or fragment that branch expects. A type paired
 * with the wrong owner therefore fails with ClassCastException only at click time. Branches close
 * a dialog and finish, toggle keyboard voice input or ask for the microphone, redo a text edit,
 * leave selection mode or go back, set a wallpaper, show an interstitial, or open translation
 * history. Several branches share the static DialogManager and BottomSheetHolder singletons.
 */
package app.listeners;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentCallbacks;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.Selection;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melnodor.urdu.english.keyboard.R;
import com.melnodor.urdu.english.keyboard.innovativeKeyboardService.KeyboardInnovativeService;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeArabicByVoice;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeConversationActivity;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeLanguageSelectionActivity;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeMainActivity;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativePermissionActivity;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeTranslationActivity;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.PreviewThemeActivity;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.TashibViewActivity;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.WallpaperView;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativecustomView.BottomSheetHolder;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativecustomView.TextUndoManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.ads.InterstitialAdManager;
import app.adapters2.ConversationAdapter;
import app.core.DialogManager;
import app.conversation.listeners.ThemedKeyboardPopup;
import app.ui.FavoriteFragment;
import app.ui.HomeFragment;
import app.ui.HomeTranslationFragment;
import app.ui.OpenTashibAction;

import java.util.LinkedList;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class ScreenActionListener implements View.OnClickListener {
    /**
     * Types 0 to 9 each select one screen's branch, and any other value falls through to the
     * HomeTranslationFragment history branch.
     */
    public final int type;
    /**
     * Held as ComponentCallbacks because activities, the keyboard service and fragments all
     * implement it; each branch downcasts it.
     */
    public final ComponentCallbacks context;

    public ScreenActionListener(ComponentCallbacks context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        int listenerType = this.type;
        // Starts at 1 and is cleared to 0 in branch 3 when no conversation rows are selected.
        int hasSelection = 1;
        int spanIndex = 0;
        // Stays null in branch 2 when there is nothing left to redo, which skips the text
        // replacement.
        TextUndoManager.TextChange textChange = null;
        ComponentCallbacks componentCallbacks = this.context;
        // Each type handles a click on a different screen
        switch (listenerType) {
            case 0:
                Activity activity = (Activity) componentCallbacks;
                Intrinsics.checkNotNullParameter(activity, "$this_requestPermission");
                // Branch 0 dismisses the shared dialog for this activity, in the same
                // set-then-create-then-dismiss order as branch 8, and then finishes the activity.
                DialogManager.activity = activity;
                if (DialogManager.instance == null) {
                    DialogManager.instance = new DialogManager();
                }
                DialogManager.dismissDialog();
                activity.finish();
                return;
            case 1:
                KeyboardInnovativeService keyboardInnovativeService = (KeyboardInnovativeService) componentCallbacks;
                int defaultCode = KeyboardInnovativeService.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(keyboardInnovativeService, "this$0");
                // isEnabled works as a toggle for the voice button. Starting voice input sets it
                // to false, so the next tap lands here, dismisses the keyboard popup and sets it
                // back to true.
                if (!ThemedKeyboardPopup.isEnabled) {
                    PopupWindow popupWindow = keyboardInnovativeService.keyboardPopup;
                    Intrinsics.checkNotNull(popupWindow);
                    popupWindow.dismiss();
                    ThemedKeyboardPopup.isEnabled = true;
                    return;
                }
                // 0 is PackageManager.PERMISSION_GRANTED. Without the microphone permission,
                // control skips to opening the permission screen below.
                if (ContextCompat.checkSelfPermission(keyboardInnovativeService, "android.permission.RECORD_AUDIO") == 0) {
                    // A tap while recognition is already running is ignored, so voice input is not
                    // started twice.
                    if (keyboardInnovativeService.isListening) {
                        return;
                    }
                    try {
                        if (keyboardInnovativeService.recognitionAvailable) {
                            ThemedKeyboardPopup.isEnabled = false;
                            keyboardInnovativeService.startVoiceInput();
                            return;
                        } else {
                            // Toast duration 0 is LENGTH_SHORT. The same message covers both a
                            // missing recognizer and an ActivityNotFoundException thrown when
                            // input starts.
                            Toast.makeText(keyboardInnovativeService, R.string.notinosupported, 0).show();
                            return;
                        }
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(keyboardInnovativeService, R.string.notinosupported, 0).show();
                        return;
                    }
                }
                // Starting an activity from a service needs FLAG_ACTIVITY_NEW_TASK, and 268435456
                // is that flag alone. The other path's 268468224 also sets
                // FLAG_ACTIVITY_CLEAR_TASK, which clears the task first. Both paths send
                // call=service.
                if (keyboardInnovativeService.hasPackageName()) {
                    Intent intent = new Intent(keyboardInnovativeService, (Class<?>) InnovativePermissionActivity.class);
                    intent.setFlags(268435456);
                    Log.d("Check___________", "Running One: 1");
                    intent.putExtra("call", "service");
                    keyboardInnovativeService.startActivity(intent);
                    return;
                }
                Intent newTaskIntent = new Intent(keyboardInnovativeService, (Class<?>) InnovativePermissionActivity.class);
                newTaskIntent.setFlags(268468224);
                Log.d("Check___________", "Running One: 1");
                newTaskIntent.putExtra("call", "service");
                keyboardInnovativeService.startActivity(newTaskIntent);
                return;
            case 2:
                InnovativeArabicByVoice innovativeArabicByVoice = (InnovativeArabicByVoice) componentCallbacks;
                int initialIndex = InnovativeArabicByVoice.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(innovativeArabicByVoice, "this$0");
                Timber.Forest.tag("redo__btn_voc_act");
                Timber.Forest.e("WriteSindhiByVoice Activity user Click Redo Button");
                TextUndoManager textUndoManager = innovativeArabicByVoice.customInput;
                Intrinsics.checkNotNull(textUndoManager);
                // count marks the next history entry to redo. When it equals the number of
                // entries, nothing is taken and textChange stays null.
                TextUndoManager.EditHistory editHistory = textUndoManager.history;
                int position = editHistory.count;
                LinkedList<TextUndoManager.TextChange> entries = editHistory.entries;
                if (position < entries.size()) {
                    TextUndoManager.TextChange entry = entries.get(editHistory.count);
                    Intrinsics.checkNotNullExpressionValue(entry, "mmHistory[mmPosition]");
                    textChange = entry;
                    editHistory.count++;
                }
                if (textChange != null) {
                    Editable editableText = textUndoManager.textView.getEditableText();
                    CharSequence oldText = textChange.oldText;
                    // The change is replayed by replacing the range its old text covered, starting
                    // at start, with its new text. For example, start 4, old "ab" and new "xyz"
                    // replace 4–6 with "xyz" and put the cursor at 7. A null old text counts as
                    // length 0, making the replay a pure insert.
                    int length = oldText != null ? oldText.length() : 0;
                    int start = textChange.start;
                    // ignoreChanges is true only while the replace runs and must be reset right
                    // after, or later edits would be handled with the flag still set.
                    textUndoManager.ignoreChanges = true;
                    CharSequence newText = textChange.newText;
                    editableText.replace(start, length + start, newText);
                    textUndoManager.ignoreChanges = false;
                    // Every UnderlineSpan is stripped from the whole text after the replay, not
                    // just from the changed range.
                    Object[] spans = editableText.getSpans(0, editableText.length(), UnderlineSpan.class);
                    Intrinsics.checkNotNullExpressionValue(spans, "text.getSpans(0, text.le…nderlineSpan::class.java)");
                    UnderlineSpan[] underlineSpans = (UnderlineSpan[]) spans;
                    int spanCount = underlineSpans.length;
                    while (spanIndex < spanCount) {
                        editableText.removeSpan(underlineSpans[spanIndex]);
                        spanIndex++;
                    }
                    Selection.setSelection(editableText, newText != null ? start + newText.length() : start);
                }
                // Runs even when nothing was redone.
                innovativeArabicByVoice.updateButtons();
                return;
            case 3:
                InnovativeConversationActivity innovativeConversationActivity = (InnovativeConversationActivity) componentCallbacks;
                int zero = InnovativeConversationActivity.ZERO;
                Intrinsics.checkNotNullParameter(innovativeConversationActivity, "this$0");
                ConversationAdapter conversationAdapter = innovativeConversationActivity.adapter;
                if (conversationAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                // With rows selected, the back arrow leaves selection mode instead of leaving the
                // screen. With none selected, it goes back through the dispatcher.
                if (conversationAdapter.selectedPositions.size() == 0) {
                    hasSelection = 0;
                }
                if (hasSelection != 0) {
                    try {
                        innovativeConversationActivity.hideLoadingState();
                        ConversationAdapter selectionAdapter = innovativeConversationActivity.adapter;
                        if (selectionAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                            throw null;
                        }
                        // Clears the selected positions and selectedTables and turns selectionMode
                        // off, and notifyDataSetChanged then redraws every row. An exception
                        // anywhere in this block ends the click without going back.
                        selectionAdapter.selectedPositions.clear();
                        selectionAdapter.selectionMode = false;
                        selectionAdapter.selectedTables.clear();
                        RecyclerView.Adapter recyclerAdapter = innovativeConversationActivity.adapter;
                        if (recyclerAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                            throw null;
                        }
                        recyclerAdapter.notifyDataSetChanged();
                        return;
                    } catch (Exception e) {
                        return;
                    }
                }
                innovativeConversationActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 4:
                InnovativeLanguageSelectionActivity innovativeLanguageSelectionActivity = (InnovativeLanguageSelectionActivity) componentCallbacks;
                int languageIndex = InnovativeLanguageSelectionActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(innovativeLanguageSelectionActivity, "this$0");
                // Branches 4 and 6 go back through the activity's OnBackPressedDispatcher.
                innovativeLanguageSelectionActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 5:
                PreviewThemeActivity previewThemeActivity = (PreviewThemeActivity) componentCallbacks;
                int noValue = PreviewThemeActivity.NO_VALUE;
                Intrinsics.checkNotNullParameter(previewThemeActivity, "this$0");
                // Branch 5 calls the activity's own back callback directly instead of going
                // through the dispatcher.
                previewThemeActivity.getBackPressedCallback().handleOnBackPressed();
                return;
            case 6:
                TashibViewActivity tashibViewActivity = (TashibViewActivity) componentCallbacks;
                int tashibIndex = TashibViewActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(tashibViewActivity, "this$0");
                tashibViewActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 7:
                WallpaperView wallpaperView = (WallpaperView) componentCallbacks;
                int noViewId = WallpaperView.NO_VIEW_ID;
                Intrinsics.checkNotNullParameter(wallpaperView, "this$0");
                try {
                    // Glide loads imageSource as a Bitmap and delivers it to
                    // SetHomeWallpaperCallback later. Because the load is asynchronous, the bottom
                    // sheet is dismissed right away, before the wallpaper is set. The catch sees
                    // only exceptions thrown while the request is being started.
                    RequestBuilder<Bitmap> request = Glide.with(wallpaperView).asBitmap().load(wallpaperView.imageSource);
                    request.into(new WallpaperView.SetHomeWallpaperCallback(wallpaperView));
                    if (BottomSheetHolder.instance == null) {
                        BottomSheetHolder.instance = new BottomSheetHolder();
                    }
                    BottomSheetHolder.dismissDialog();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("check____", "onResourceReady: " + e.getMessage());
                    Timber.Forest.tag("set_wallper_except");
                    Timber.Forest.e("User on_wallpaper_clicked Exception " + e.getMessage());
                    return;
                }
            case 8:
                FavoriteFragment favoriteFragment = (FavoriteFragment) componentCallbacks;
                Intrinsics.checkNotNullParameter(favoriteFragment, "this$0");
                // Branch 8 only dismisses the DialogManager dialog, bound to the fragment's host
                // InnovativeTranslationActivity. An unset activity throws
                // UninitializedPropertyAccessException.
                InnovativeTranslationActivity innovativeTranslationActivity = favoriteFragment.activity;
                if (innovativeTranslationActivity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("myActivity");
                    throw null;
                }
                DialogManager.activity = innovativeTranslationActivity;
                if (DialogManager.instance == null) {
                    DialogManager.instance = new DialogManager();
                }
                DialogManager.dismissDialog();
                return;
            case 9:
                HomeFragment homeFragment = (HomeFragment) componentCallbacks;
                int homeDefault = HomeFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                InnovativeMainActivity innovativeMainActivity = homeFragment.myActivity;
                if (innovativeMainActivity != null) {
                    // The main activity and an OpenTashibAction built on this fragment are both
                    // handed to InterstitialAdManager.showAd, and the branch does nothing more.
                    InterstitialAdManager.showAd(innovativeMainActivity, new OpenTashibAction(homeFragment));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("myActivity");
                    throw null;
                }
            default:
                // Every type outside 0 to 9 reaches here, so context must then be a
                // HomeTranslationFragment.
                HomeTranslationFragment homeTranslationFragment = (HomeTranslationFragment) componentCallbacks;
                int translationDefault = HomeTranslationFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(homeTranslationFragment, "this$0");
                Timber.Forest.tag("his_btn_hom_trans_frgmt");
                Timber.Forest.e("History Button clicked");
                InnovativeMainActivity mainActivity = homeTranslationFragment.myActivity;
                if (mainActivity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("myActivity");
                    throw null;
                }
                Intent historyIntent = new Intent(mainActivity, (Class<?>) InnovativeTranslationActivity.class);
                // The intent carries selectedId "his", and the fragment, not its activity, starts
                // InnovativeTranslationActivity.
                historyIntent.putExtra("selectedId", "his");
                homeTranslationFragment.startActivity(historyIntent);
                return;
        }
    }
}
