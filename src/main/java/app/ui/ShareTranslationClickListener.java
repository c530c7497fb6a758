/*
 * Shares a favourite translation from the detail dialog as plain text. On tap it hides the
 * keyboard and builds a message from a promo line, a store-listing link built from the app's
 * package name, and both language names and texts. The message goes to IntentLauncher.shareText
 * with an empty third argument. The texts and names are captured when the dialog is built and stay
 * fixed for this listener.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import app.listeners.InputMethodUtilsKt;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeTranslationActivity;
import kotlin.jvm.internal.Intrinsics;
import app.utils.IntentLauncher;

public final class ShareTranslationClickListener
    implements View.OnClickListener {

    public final FavoriteFragment fragment;
    public final String sourceText;
    public final String translatedText;
    public final String sourceLanguageName;
    public final String destLanguageName;

    @Override
    public final void onClick(View view) {
        FavoriteFragment fragment = this.fragment;
        // The same fragment activity is read here and again below; an unset reference throws
        // before the keyboard is touched.
        InnovativeTranslationActivity activity = fragment.activity;
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myActivity");
            throw null;
        }
        InputMethodUtilsKt.hideKeyboard(activity);
        String sourceText = this.sourceText;
        // Both texts must be non-null by tap time. A null text throws here, after the keyboard is
        // hidden but before the message is built.
        Intrinsics.checkNotNull(sourceText);
        String translatedText = this.translatedText;
        Intrinsics.checkNotNull(translatedText);
        StringBuilder builder = new StringBuilder("You can translate All Languages free :");
        StringBuilder linkBuilder = new StringBuilder("https://play.google.com/store/apps/details?id=");
        Context context = fragment.activity;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myActivity");
            throw null;
        }
        // The promo text runs straight into the link, then comes a newline. Each following line
        // also ends in a newline: "Translate From : " plus the source name, the source text,
        // "Translated To : " plus the target name and a trailing space, then the translated text.
        // For the source name "English" and the text "hi", the second and third lines read
        // "Translate From : English" and "hi".
        String message = builder.append(linkBuilder.append(context.getPackageName()).toString()).append("\n")
            .append("Translate From : ".concat(this.sourceLanguageName)).append("\n").append(sourceText).append("\n")
            .append("Translated To : " + this.destLanguageName + " ").append("\n").append(translatedText).append("\n").toString();
        IntentLauncher.shareText(activity, message, "");
    }

    public ShareTranslationClickListener(
        FavoriteFragment favoriteFragment,
        String sourceText,
        String translatedText,
        String sourceLanguageName,
        String destLanguageName) {
        super();
        this.fragment = favoriteFragment;
        this.sourceText = sourceText;
        this.translatedText = translatedText;
        this.sourceLanguageName = sourceLanguageName;
        this.destLanguageName = destLanguageName;
    }
}
