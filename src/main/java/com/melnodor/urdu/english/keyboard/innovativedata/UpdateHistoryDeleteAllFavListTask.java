/*
 * Runs as the background task behind updateHistoryDeleteAllFavList. For each translation id in the
 * list, it clears the favourite flag through the repository's package-visible translation DAO, one
 * update call per id. The untyped invoke only casts the Anko context to reach the typed loop.
 */
package com.melnodor.urdu.english.keyboard.innovativedata;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoAsyncContext;

final class UpdateHistoryDeleteAllFavListTask extends Lambda implements Function1 {
   final InnovativeDataRepository repository;
   final List<Integer> table;

   UpdateHistoryDeleteAllFavListTask(List<Integer> table, InnovativeDataRepository repository) {
      super(1);
      this.table = table;
      this.repository = repository;
   }

   @Override
   @SuppressWarnings("unchecked")
   public Object invoke(Object asyncContext) {
      this.invoke((AnkoAsyncContext<InnovativeDataRepository>) asyncContext);
      return Unit.INSTANCE;
   }

   public final void invoke(AnkoAsyncContext<InnovativeDataRepository> asyncContext) {
      Iterator<Integer> iterator = this.table.iterator();

      // An empty list makes no DAO call; a null element fails with NullPointerException at
      // intValue.
      while (iterator.hasNext()) {
         Number number = iterator.next();
         this.repository.innovativeTranslationTblDAO.updateFAv(false, number.intValue());
      }

   }
}
