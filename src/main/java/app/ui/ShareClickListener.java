/*
 * Share button handler for a history entry. It builds text containing a store link for the app's
 * package name, the source and target language lines, and both texts, then passes it to
 * IntentLauncher.shareText.
 */
package app.ui;

import android.view.View;

import app.utils.IntentLauncher;

import java.util.Objects;

public final class ShareClickListener implements View.OnClickListener {
   public final String sourceLanguageName;
   public final String desLanguageName;
   public final String translation;
   public final String translationResult;
   public final HistoryFragment fragment;

   public ShareClickListener(HistoryFragment fragment, String translation, String translationResult, String sourceLanguageName, String desLanguageName) {
      this.fragment = fragment;
      this.translation = translation;
      this.translationResult = translationResult;
      this.sourceLanguageName = sourceLanguageName;
      this.desLanguageName = desLanguageName;
   }

   @Override
   public final void onClick(View view) {
      HistoryFragment fragment = this.fragment;
      String sourceLanguageName = this.sourceLanguageName;
      String desLanguageName = this.desLanguageName;
      String translation = this.translation;
      // Both texts are checked for null before any string is built. A null source language name
      // also throws, at concat, while a null target name is printed as "null".
      Objects.requireNonNull(translation);
      String translationResult = this.translationResult;
      Objects.requireNonNull(translationResult);
      String appLink = "https://play.google.com/store/apps/details?id=" + fragment.getMyActivity().getPackageName();
      String sourceLine = "Translate From : ".concat(sourceLanguageName);
      String targetLine = "Translated To : " + desLanguageName + " ";
      // For example, source English, text "hello", target French and result "bonjour" give the
      // link line, then "Translate From : English", "hello", "Translated To : French " and
      // "bonjour", each ending in a newline.
      String shareText = "You can translate All Languages free :" + appLink + "\n" + sourceLine + "\n" + translation + "\n" + targetLine + "\n" + translationResult + "\n";
      IntentLauncher.shareText(fragment.getMyActivity(), shareText, "");
   }
}
