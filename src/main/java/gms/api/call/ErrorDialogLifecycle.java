/*
 * Lifecycle callback base that also listens for dialog cancellation. Subclasses decide how to show
 * a connection error given a result and an integer.
 */
package gms.api.call;

import android.content.DialogInterface;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.LifecycleCallback;

public abstract class ErrorDialogLifecycle extends LifecycleCallback implements DialogInterface.OnCancelListener
{

  public abstract void showError(ConnectionResult connectionResult, int i);

}
