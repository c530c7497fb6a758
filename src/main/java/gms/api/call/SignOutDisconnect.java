/*
 * Runnable that disconnects the owner's session client with a message naming the client class, for
 * example "x.Client disconnecting because it was signed out."
 */
package gms.api.call;

public final class SignOutDisconnect implements Runnable {

  public final ClientOwner owner;

  public SignOutDisconnect(ClientOwner owner)
  {
    this.owner = owner;
  }

  @Override
  public final void run()
  {
    owner.session.client.disconnect(String.valueOf(owner.session.client.getClass().getName()).concat(" disconnecting because it was signed out."));
  }

}
