/*
 * Receives incoming calls for the ISignInCallbacks descriptor attached in the constructor.
 * onTransact lets Binder handle codes above LAST_CALL_TRANSACTION and checks the interface token
 * for the rest. It reads each known code's typed arguments, hands the response for code 8 to the
 * subclass's SignInClientCallbacks, and acknowledges with writeNoException.
 */
package app.signin.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import auth.SignInClientCallbacks;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

public class SignInStub
  extends Binder
  implements IInterface
{
  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    // Codes above the last user transaction code are handled by Binder itself.
    if (code > IBinder.LAST_CALL_TRANSACTION)
    {
        if (super.onTransact(code, data, reply, flags))
        {
            return true;
        }
    } else {
      // enforceInterface throws SecurityException when the caller's token differs from this
      // descriptor.
      data.enforceInterface(getInterfaceDescriptor());
    }
    // Subclasses must implement SignInClientCallbacks. The cast runs before the switch, so any
    // transaction that reaches it on another subclass throws ClassCastException.
    SignInClientCallbacks callbacks = (SignInClientCallbacks) this;
  	switch (code)
  	{
  	    case 3:
  	    {
  	        ConnectionResult connectionResult = ParcelReader.readTyped(data, ConnectionResult.CREATOR);
  	        zaa resultData = ParcelReader.readTyped(data, zaa.CREATOR);
  	        break;
	    }
		
		case 4:
	    case 6:
	    {
	        Status status = ParcelReader.readTyped(data, Status.CREATOR);
	        break;
		}
		
		case 7:
	    {
	        Status status = ParcelReader.readTyped(data, Status.CREATOR);
	        GoogleSignInAccount googleSignInAccount = ParcelReader.readTyped(data, GoogleSignInAccount.CREATOR);
	        break;
		}
		
		case 8:
	    {
	        // The sign-in response goes to the callbacks' zab, the one method ISignInCallbacks has.
	        zak response = ParcelReader.readTyped(data, zak.CREATOR);
	        callbacks.zab(response);
	        break;
		}
		
		case 9:
	    {
	        zag callbackData = ParcelReader.readTyped(data, zag.CREATOR);
	        break;
	    }

	    // Unknown codes return false with no reply written. Codes above LAST_CALL_TRANSACTION that
	    // Binder did not handle also end here, since no case matches them.
	    default:
	        return false;
    }
    reply.writeNoException();
    return true;
  }
  
  protected SignInStub()
  {
    attachInterface(this, "com.google.android.gms.signin.internal.ISignInCallbacks");
  }
  
  @Override
  public final IBinder asBinder()
  {
    return this;
  }
}
