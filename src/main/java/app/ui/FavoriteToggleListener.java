/*
 * Click handler for the favourite button in a history detail dialog. It flips the shared
 * BooleanRef, swaps the button icon to match, then calls HistoryFragment.toggleFavorite with the
 * translation.
 */
package app.ui;

import android.view.View;

import app.adapters.HistoryDetailBinding;
import com.melnodor.urdu.english.keyboard.R;
import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.InnovativeTranslationTable;
import kotlin.jvm.internal.Ref;

public final class FavoriteToggleListener implements View.OnClickListener {
   /**
    * Held by reference, so each click sees the value the previous click left and the icon
    * alternates on every press.
    */
   public final Ref.BooleanRef isFavorite;
   public final HistoryDetailBinding dialogBoxBinding;
   public final InnovativeTranslationTable translation;
   public final HistoryFragment fragment;

   public FavoriteToggleListener(Ref.BooleanRef isFavorite, HistoryDetailBinding dialogBoxBinding, HistoryFragment fragment, InnovativeTranslationTable translation) {
      this.isFavorite = isFavorite;
      this.dialogBoxBinding = dialogBoxBinding;
      this.fragment = fragment;
      this.translation = translation;
   }

   @Override
   public final void onClick(View it) {
      // true means the entry currently shows as a favourite, so a click clears the flag and
      // switches to the unfilled icon; false does the reverse.
      if (this.isFavorite.element) {
         this.isFavorite.element = false;
         this.dialogBoxBinding.favButton.setImageResource(R.drawable.icinnounfillinnofavoriteinnoiconinnodig);
      } else {
         this.isFavorite.element = true;
         this.dialogBoxBinding.favButton.setImageResource(R.drawable.icinofillinofavoriteinoiconinodig);
      }

      // The icon and flag are updated before the fragment call, so they change even if that call
      // fails.
      HistoryFragment.toggleFavorite(this.fragment, this.translation);
   }
}
