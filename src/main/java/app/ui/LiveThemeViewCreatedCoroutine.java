/*
 * Coroutine body started from LiveThemeFragment's view creation. When run, it subscribes a
 * ConnectivityObserver to the view model's statusLive, bound to the fragment's view lifecycle
 * owner. It has no suspension points, so invokeSuspend completes in a single pass. invoke builds a
 * fresh instance through create and runs it at once with Unit.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import ui.viewmodel.NetworkStatusViewModel;

@DebugMetadata(
   c = "com.melnodor.urdu.english.keyboard.innovativeui.innovativefragments.LiveThemeFragment$onViewCreated$1",
   f = "LiveThemeFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class LiveThemeViewCreatedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final LiveThemeFragment fragment;

   public LiveThemeViewCreatedCoroutine(LiveThemeFragment fragment, Continuation<? super LiveThemeViewCreatedCoroutine> completion) {
      super(2, (Continuation)completion);
      this.fragment = fragment;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Each launch gets its own instance holding the same fragment, and the value argument is not
      // kept.
      return (Continuation<Unit>)(Continuation)new LiveThemeViewCreatedCoroutine(this.fragment, (Continuation)completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the incoming result is a failure; on a normal start it is Unit.
      ResultKt.throwOnFailure(result);
      LiveThemeFragment fragment = this.fragment;
      LiveData statusLive = fragment.getViewModel().statusLive;
      LifecycleOwner owner = fragment.getViewLifecycleOwner();
      ConnectivityObserver onStatus = new ConnectivityObserver(fragment);
      // Binding to the view lifecycle owner means status updates, and the binding reads in
      // ConnectivityObserver, happen only while the current view exists.
      statusLive.observe(owner, new CallbackObserver(0, onStatus));
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // The first argument is cast to CoroutineScope, so it must be a scope.
      return ((LiveThemeViewCreatedCoroutine)(Object)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
