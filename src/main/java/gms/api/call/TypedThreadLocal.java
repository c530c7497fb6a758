/*
 * Thread-local whose per-thread starting value depends on type: Boolean.FALSE for type 0, and a
 * Long zero for any other type.
 */
package gms.api.call;

public final class TypedThreadLocal extends ThreadLocal
{

  public final int type;

  public TypedThreadLocal(int type)
  {
    super();
    this.type = type;
  }

  @Override
  public final Object initialValue()
  {
    switch (type)
    {
      case 0 :
        return Boolean.FALSE;
      default :
        return 0L;
    }
  }

}
