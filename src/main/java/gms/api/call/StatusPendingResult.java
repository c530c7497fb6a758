/*
 * Pending result of type Status built with null. Its a(status) returns the given status unchanged,
 * so a failure status becomes the result itself.
 */
package gms.api.call;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class StatusPendingResult extends BasePendingResult<Status>
{

  public StatusPendingResult()
  {
    super(null);
  }

  public final Status a(Status status)
  {
    return status;
  }
}
