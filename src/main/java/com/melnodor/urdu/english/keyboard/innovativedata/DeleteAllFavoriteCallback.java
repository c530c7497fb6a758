/*
 * Wraps a no-argument callback so deleteAllFavorite can run it on the UI thread once the favourite
 * table is cleared. The repository that Anko's uiThread passes in is cast and then ignored.
 */
package com.melnodor.urdu.english.keyboard.innovativedata;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DeleteAllFavoriteCallback extends Lambda implements Function1 {
   final Function0<Unit> onResult;

   DeleteAllFavoriteCallback(Function0<Unit> onResult) {
      super(1);
      this.onResult = onResult;
   }

   @Override
   public Object invoke(Object repository) {
      this.invoke((InnovativeDataRepository) repository);
      return Unit.INSTANCE;
   }

   public final void invoke(InnovativeDataRepository repository) {
      this.onResult.invoke();
   }
}
