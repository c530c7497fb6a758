/*
 * Immutable pair of a connection result, which is checked for null on construction, and an integer
 * error code.
 */
package gms.api.call;

import com.google.android.gms.common.ConnectionResult;

import client.Checks;

public final class ConnectionFailure
{

  public final ConnectionResult connectionResult;
  public final int errorCode;

  public ConnectionFailure(ConnectionResult result, int code)
  {
    Checks.checkNotNull(result);
    connectionResult = result;
    errorCode = code;
  }

}
