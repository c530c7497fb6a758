/*
 * Serves two buttons on the translation screen, chosen by the action code given at construction.
 * Action 0 hides the keyboard, logs the tap together with the current output-language label, and
 * opens the language picker for the destination. Any other value toggles the favourite flag on the
 * static last translation. It swaps the favourite icon, saves the item through the view model's
 * repository and shows a short toast. When there is no last translation, the favourite path only
 * logs.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import app.adapters.FragmentTranslationBinding;
import app.listeners.InputMethodUtilsKt;
import com.melnodor.urdu.english.keyboard.R;
import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.InnovativeTranslationTable;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeTranslationActivity;
import kotlin.jvm.internal.Intrinsics;
import app.core.AppLogger;

public final class OutputOrFavoriteClickListener
    implements View.OnClickListener {

    /**
     * Selects the behaviour: 0 opens the output-language picker, and every other value toggles the
     * favourite.
     */
    public final int action;
    public final TranslationFragment fragment;

    @Override
    public final void onClick(View view) {
        TranslationFragment fragment = this.fragment;
        switch (this.action) {
            case 0: {
                // The activity is needed only to hide the keyboard; an unset reference throws
                // before anything is logged.
                InnovativeTranslationActivity activity = fragment.myActivity;
                if (activity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("myActivity");
                    throw null;
                }
                InputMethodUtilsKt.hideKeyboard(activity);
                AppLogger.eventLogger.logEvent("output_tv_clk_trns_frgmt");
                // The current label text is appended to this prefix, so the log records the
                // language the user is changing from.
                StringBuilder builder = new StringBuilder("TranslationFragmentInnovative User Click to change Output language from ");
                FragmentTranslationBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AppLogger.eventLogger.logMessage(builder.append((Object) binding.tvOutputLanguage.getText()).toString());
                // The picker opens on the current output language; its result sets the destination.
                fragment.launchLanguageSelection(fragment.getDestRequestCode(), fragment.destLanguageCode);
                break;
            }

            default: {
                AppLogger.eventLogger.logEvent("fav_btn_clk_trns_frgmt");
                AppLogger.eventLogger.logMessage("TranslationFragmentInnovative User Click Fav button");
                // Reads a static field on TranslationFragment, so the toggle acts on whatever
                // translation was stored there last.
                InnovativeTranslationTable lastTranslation = TranslationFragment.lastTranslation;
                if (lastTranslation != null) {
                    FragmentActivity context;
                    String message;
                    // Each branch updates the icon, then the in-memory flag, then writes the
                    // updated object through the repository, then picks the toast text. A true
                    // flag becomes false with the unfilled icon and "Remove from Favourite"; false
                    // becomes true with the filled icon and "Add to Favourite".
                    if (lastTranslation.isFavorite()) {
                        FragmentTranslationBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.imgOutputFavButton.setImageResource(R.drawable.icinounfillinofavoriteinoicon);
                        lastTranslation.setFavorite(false);
                        fragment.getViewModel().repository.updateFavTranslation(lastTranslation);
                        context = fragment.requireActivity();
                        message = "Remove from Favourite";
                    } else {
                        FragmentTranslationBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.imgOutputFavButton.setImageResource(R.drawable.icinofillinofavroiteinoicon);
                        lastTranslation.setFavorite(true);
                        fragment.getViewModel().repository.updateFavTranslation(lastTranslation);
                        context = fragment.requireActivity();
                        message = "Add to Favourite";
                    }
                    // The toast context comes from requireActivity, which throws if the fragment
                    // is detached.
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    public OutputOrFavoriteClickListener(TranslationFragment translationFragment, int arg) {
        super();
        // The action code is fixed for the life of the listener.
        this.action = arg;
        this.fragment = translationFragment;
    }
}
