package auth;

import com.google.android.gms.signin.internal.zae;

/**
 * The sign-in callbacks (ISignInCallbacks) that a SignInStub subclass receives calls for.
 */
public interface SignInClientCallbacks extends zae {
}
