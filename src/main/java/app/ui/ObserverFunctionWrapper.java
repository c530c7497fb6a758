/*
 * Adapts a Kotlin Function1 to a LiveData Observer, passing each onChanged value to the function.
 * Both classId branches do the same thing, so the id does not change behaviour. equals and
 * hashCode follow the wrapped function.
 */
package app.ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverFunctionWrapper implements Observer, FunctionAdapter {
   public final Function1 function;

   /**
    * Any value other than 1 takes the default branch, which is identical to case 0.
    */
   public final int classId;

   public ObserverFunctionWrapper(int classId, Function1 function) {
      this.classId = classId;
      switch (classId) {
      case 0:
      default:
         this.function = function;
         break;
      case 1:
         this.function = function;
      }

   }

   @Override
   public final Function1 getFunctionDelegate() {
      return this.function;
   }

   @Override
   public final void onChanged(Object value) {
      switch (this.classId) {
      case 0:
      default:
         this.function.invoke(value);
         break;
      case 1:
         this.function.invoke(value);
         break;
      }

   }

   @Override
   public final boolean equals(Object other) {
      switch (this.classId) {
      case 0:
      default:
         // Equal to any Observer that is also a FunctionAdapter with an equal delegate. For
         // example, another wrapper with a different classId around the same function compares
         // equal.
         return other instanceof Observer && other instanceof FunctionAdapter
               ? Intrinsics.areEqual(this.function, ((FunctionAdapter)other).getFunctionDelegate()) : false;
      case 1:
         return other instanceof Observer && other instanceof FunctionAdapter
               ? Intrinsics.areEqual(this.function, ((FunctionAdapter)other).getFunctionDelegate()) : false;
      }
   }

   @Override
   public final int hashCode() {
      switch (this.classId) {
      case 0:
      default:
         // Hashing the function keeps hashCode consistent with equals.
         return this.function.hashCode();
      case 1:
         return this.function.hashCode();
      }
   }
}
