/*
 * Sends a sign-in result through a Binder transaction from a proxy to the stub and checks that its
 * error code arrives intact. Callbacks is the stub side and keeps the last result it receives. The
 * nested Proxy writes the request parcel by hand and transacts with that same stub as its binder.
 * Whether the call is accepted therefore depends on the descriptor the proxy was given.
 */
package app.signin.internal

import android.os.IBinder
import android.os.Parcel
import auth.SignInClientCallbacks
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.internal.zav
import com.google.android.gms.signin.internal.zak
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SignInBinderTest {

    class Callbacks : SignInStub(), SignInClientCallbacks {
        var received: zak? = null

        override fun zab(response: zak) {
            received = response
        }
    }

    class Proxy(remote: IBinder, descriptor: String) : SignInProxy(remote, descriptor) {
        fun sendSignInResult(response: zak) {
            val data = obtainRequestParcel()
            data.writeInt(1)
            response.writeToParcel(data, 0)
            val reply = Parcel.obtain()
            asBinder().transact(8, data, reply, 0)
            // The reply is rewound before readException, so an exception written on the stub side
            // is rethrown here.
            reply.setDataPosition(0)
            reply.readException()
            data.recycle()
            reply.recycle()
        }
    }

    /**
     * The constructor is not public, so it is made accessible and called reflectively with 1, a
     * ConnectionResult for the given code, and null.
     */
    private fun signInResult(errorCode: Int): zak =
        zak::class.java.getDeclaredConstructor(Int::class.java, ConnectionResult::class.java, zav::class.java)
            .apply { isAccessible = true }
            .newInstance(1, ConnectionResult(errorCode), null)

    @Test
    fun theSignInResultPassesFromProxyToStub() {
        val callbacks = Callbacks()
        Proxy(callbacks, "com.google.android.gms.signin.internal.ISignInCallbacks")
            .sendSignInResult(signInResult(ConnectionResult.SIGN_IN_REQUIRED))
        assertEquals(ConnectionResult.SIGN_IN_REQUIRED, callbacks.received!!.zaa().errorCode)

        // A proxy whose descriptor differs from the stub's is expected to fail with
        // SecurityException.
        val stranger = Proxy(callbacks, "com.example.IOtherCallbacks")
        assertThrows(SecurityException::class.java) { stranger.sendSignInResult(signInResult(ConnectionResult.SUCCESS)) }
    }
}
