/*
 * Adapts a no-argument callback into a coroutine body that a scope can start: invoke builds a
 * fresh instance through create with the supplied continuation. That copy's invokeSuspend rethrows
 * any failed resumption result, then runs the block once and returns Unit without ever suspending.
 */
package app.dialogs;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

@DebugMetadata(
   c = "com.example.app.ui.dialogs.CommonDialogKt$CommonDialog$3$1",
   f = "CommonDialog.kt",
   l = {},
   m = "invokeSuspend"
)
final class CommonDialogAction3 extends SuspendLambda implements Function2<Object, Object, Object> {
   final Function0<Unit> block;

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Running on the copy from create leaves this instance untouched, so it can be started
      // again. A first argument that is not a CoroutineScope fails the cast here.
      return ((CommonDialogAction3) (Continuation) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   CommonDialogAction3(Function0<Unit> block, Continuation<? super CommonDialogAction3> completion) {
      super(2, (Continuation) completion);
      this.block = block;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new CommonDialogAction3(this.block, (Continuation) completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      this.block.invoke();
      return Unit.INSTANCE;
   }
}
