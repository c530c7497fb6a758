/*
 * Runs when the voice permission is denied in TranslationFragment. It logs an analytics event and
 * a message, then shows a short toast asking the user to allow the permission.
 */
package app.ui;

import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.core.AppLogger;

public final class PermissionDeniedAction extends Lambda implements Function0 {
   public final TranslationFragment fragment;

   public PermissionDeniedAction(TranslationFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      AppLogger.EventLogger logger = AppLogger.instance;
      logger.logEvent("voc_perm_dnd_trns_frgmt");
      logger.logMessage("TranslationFragmentInnovative User Denied Voice  permission button");
      // requireActivity throws IllegalStateException if the fragment is detached when this runs,
      // and in that case no toast appears.
      Toast.makeText(this.fragment.requireActivity(), "Please Allow Voice Permission.", 0).show();
      return Unit.INSTANCE;
   }
}
