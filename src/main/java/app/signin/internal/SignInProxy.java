/*
 * Client side of a Binder interface. A subclass gets a request parcel stamped with the descriptor,
 * writes its arguments and sends it either with transactAndWait, which blocks and rethrows any
 * remote exception, or with transactOneWay, which returns without a reply. Both recycle the
 * request parcel, so callers must not touch it afterwards.
 */
package app.signin.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class SignInProxy
  implements IInterface
{
  private final IBinder remote;
  private final String descriptor;
  
  protected SignInProxy(IBinder remote, String descriptor)
  {
    this.remote = remote;
    this.descriptor = descriptor;
  }
  
  @Override
  public final IBinder asBinder()
  {
    return remote;
  }
  
  protected final Parcel obtainRequestParcel()
  {
    Parcel obtain = Parcel.obtain();
    obtain.writeInterfaceToken(descriptor);
    return obtain;
  }
  
  protected final void transactAndWait(Parcel parcel)
    throws RemoteException
  {
    Parcel obtain = Parcel.obtain();
    try
    {
      // Transaction code 12 with flags 0 blocks until the remote side replies, and readException
      // rethrows any exception the remote wrote into the reply.
      remote.transact(12, parcel, obtain, 0);
      obtain.readException();
    }
    finally
    {
      parcel.recycle();
      obtain.recycle();
    }
  }
  
  protected final void transactOneWay(Parcel parcel)
  {
    try
    {
      try
      {
        remote.transact(1, parcel, null, IBinder.FLAG_ONEWAY);
        return;
      }
      finally
      {
        parcel.recycle();
      }
    }
    catch (Throwable thrown)
    {
      // The RuntimeException return type lets this line be a throw statement, so a RemoteException
      // from transact leaves the method undeclared.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any exception, checked ones included, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown)
    throws T
  {
    throw (T) thrown;
  }
}
