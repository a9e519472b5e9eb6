/*
 * Packs a target, an argument and an int kind into one object that can serve either as a y0_2.a_2
 * callback or as a ListenerRegistry.Event. d() ignores kind and hands target and argument to
 * y5_2.b, while invoke_2 branches on kind.
 */
package app.dispatch;

import com.my.target.y0_2;
import com.my.target.y5_2;

import app.common.ListenerRegistry;
import app.state.StatusRecord;

public final class ActionRouter implements ListenerRegistry.Event, y0_2.a_2 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ActionRouter(Object target, int i, Object argument) {
        this.kind = i;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void d() {
        y5_2.b((y5_2) this.target, (com.my.target.k_2) this.argument);
    }

    @Override
    public final void invoke_2(Object listener) {
        // Both branches only cast the listener, which throws if it is not a
        // GuideDownloadContinuation. Any kind other than 0 also requires argument to be a
        // StatusRecord.
        switch (this.kind) {
            case 0:
                ((GuideDownloadContinuation) listener).getClass();
                return;
            default:
                StatusRecord record = (StatusRecord) this.argument;
                ((GuideDownloadContinuation) listener).getClass();
                int code = record.code;
                return;
        }
    }
}
