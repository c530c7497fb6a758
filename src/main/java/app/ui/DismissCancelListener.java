/*
 * On dismissal, also cancels the dialog and ignores any exception that cancel raises.
 */
package app.ui;

import android.content.DialogInterface;

public final class DismissCancelListener implements DialogInterface.OnDismissListener {
   @Override
   public final void onDismiss(DialogInterface dialog) {
      try {
         dialog.cancel();
      } catch (Exception e) {
      }

   }
}
