/*
 * Opens the InnovativeArabicByVoice screen, using the fragment's myActivity as the Intent context.
 */
package app.ui;

import android.content.Intent;

import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeArabicByVoice;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeMainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StartVoiceInputAction extends Lambda implements Function0 {
   public final HomeTranslationFragment fragment;

   public StartVoiceInputAction(HomeTranslationFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      HomeTranslationFragment fragment = this.fragment;
      InnovativeMainActivity myActivity = fragment.myActivity;
      // The launch goes through the fragment, which throws if it is not attached to a host when
      // the action runs. myActivity only serves as the Intent context.
      fragment.startActivity(new Intent(myActivity, InnovativeArabicByVoice.class));
      return Unit.INSTANCE;
   }
}
