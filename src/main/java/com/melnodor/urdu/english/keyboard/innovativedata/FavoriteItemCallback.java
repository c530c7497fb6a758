/*
 * Carries one favourite row from the background lookup in getFavoriteItemInTranslation to the
 * caller's callback on the UI thread. Anko's uiThread calls the untyped invoke with the
 * repository, which is cast and then ignored. Only the captured row reaches onResult.
 */
package com.melnodor.urdu.english.keyboard.innovativedata;

import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.InnovativeFavoriteTable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class FavoriteItemCallback extends Lambda implements Function1 {
   final InnovativeFavoriteTable favoriteTable;
   final Function1<InnovativeFavoriteTable, Unit> onResult;

   @SuppressWarnings("unchecked")
   FavoriteItemCallback(Function1<? super InnovativeFavoriteTable, Unit> onResult, InnovativeFavoriteTable favoriteTable) {
      super(1);
      // The wildcard is narrowed so the stored callback can be called directly with the captured
      // row.
      this.onResult = (Function1<InnovativeFavoriteTable, Unit>) onResult;
      this.favoriteTable = favoriteTable;
   }

   @Override
   public Object invoke(Object repository) {
      this.invoke((InnovativeDataRepository) repository);
      return Unit.INSTANCE;
   }

   public final void invoke(InnovativeDataRepository repository) {
      this.onResult.invoke(this.favoriteTable);
   }
}
