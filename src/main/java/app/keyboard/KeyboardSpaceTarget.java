package app.keyboard;

import android.content.Intent;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.navigation.NavigationBarView;
import com.melnodor.urdu.english.keyboard.R;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeMainActivity;

import app.conversation.listeners.ThemedKeyboardPopup;
import app.core.AppLogger;
import app.listeners.PermissionUtilsKt;
import app.ui.TranslationFragment;

/**
 * Shared callback holder: kind picks the job and target is the object it works on. Kind 0 only
 * marks the keyboard's voice popup slot (its target, the keyboard service, is read by the key
 * listeners); kind 3 turns the main screen's tab taps into pages; kind 7 takes the source language
 * picked for the translation screen.
 */
public final class KeyboardSpaceTarget implements ThemedKeyboardPopup.ThemeChangeListener,
        NavigationBarView.OnItemSelectedListener, ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object target;

    public KeyboardSpaceTarget(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 3: home, translation and setting tabs show pages 0, 1 and 2. Home and translation share
     * the keyboard's title, as in InnovativeMainActivity.onNavigationItemReselected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        InnovativeMainActivity activity = (InnovativeMainActivity) this.target;
        int itemId = item.getItemId();
        if (itemId == R.id.homeNav) {
            activity.getBinding().viewPager.setCurrentItem(0);
            activity.getBinding().toolbar.setTitle(activity.getString(R.string.arabic_keyboard));
        } else if (itemId == R.id.translationNav) {
            activity.getBinding().viewPager.setCurrentItem(1);
            activity.getBinding().toolbar.setTitle(activity.getString(R.string.arabic_keyboard));
        } else if (itemId == R.id.settingNav) {
            activity.getBinding().viewPager.setCurrentItem(2);
            activity.getBinding().toolbar.setTitle(activity.getString(R.string.setting));
        }
        return true;
    }

    /** Kind 7: stores the picked input language and shows its name. */
    @Override
    public void onActivityResult(ActivityResult result) {
        TranslationFragment fragment = (TranslationFragment) this.target;
        // -1 is RESULT_OK; a cancelled pick keeps the current language.
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            String code = data != null ? data.getStringExtra("lnguage_code") : null;
            // A missing extra falls back to "en".
            fragment.sourceLanguageCode = code == null ? "en" : code;
            fragment.getViewModel().repository.setLasSelectedSourceLanguageCode(fragment.sourceLanguageCode);
            fragment.binding.tvInputLanguage.setText(PermissionUtilsKt.substringBeforeParen(PermissionUtilsKt.capitalize(
                    fragment.getViewModel().getLanguageName(fragment.sourceLanguageCode))));
            AppLogger.logger.tag("input_tv_lng_chgd_trns_frgmt");
            AppLogger.logger.log("TranslationFragmentInnovative User Change Input Langauge Name to " + fragment.binding.tvInputLanguage.getText());
        }
    }
}
