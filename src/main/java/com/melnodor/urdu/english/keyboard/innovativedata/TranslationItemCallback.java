/*
 * Carries one translation row from the background lookup in getItemInTranslation to the caller's
 * callback on the UI thread. Anko's uiThread calls the untyped invoke with the repository, which
 * is cast and then ignored. The captured row, held in favoriteTable, is what reaches onResult.
 */
package com.melnodor.urdu.english.keyboard.innovativedata;

import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.InnovativeTranslationTable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class TranslationItemCallback extends Lambda implements Function1 {
   final InnovativeTranslationTable favoriteTable;
   final Function1<InnovativeTranslationTable, Unit> onResult;

   @SuppressWarnings("unchecked")
   TranslationItemCallback(Function1<? super InnovativeTranslationTable, Unit> onResult, InnovativeTranslationTable favoriteTable) {
      super(1);
      this.onResult = (Function1<InnovativeTranslationTable, Unit>) onResult;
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
