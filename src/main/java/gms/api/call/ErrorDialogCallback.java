package gms.api.call;

import android.content.DialogInterface;

import com.google.android.gms.common.ConnectionResult;

/**
 * The showError and onCancel overrides are both empty, so showing an error or cancelling a dialog
 * through this callback has no effect.
 */
public final class ErrorDialogCallback extends ErrorDialogLifecycle
{

  @Override
  public final void showError(ConnectionResult connectionResult, int i)
  {
  }

  @Override
  public final void onCancel(DialogInterface dialogInterface)
  {
  }

}
