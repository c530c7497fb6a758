package app.coroutines

import app.coroutines.internal.DispatchedContinuation
import app.coroutines.internal.UNDEFINED

class ContinuationCancelHandler(val continuation: CancellableContinuation<*>) : CancelHandler() {
    override fun onCancel(cause: Throwable?) {
        // The token is taken once before the loop, so the same value is either stored in the
        // dispatched state or passed to cancelWith.
        val token = continuation.tryResumeCancel(job)
        var isSpecial = false
        if (continuation.isReusable()) {
            val dispatcher = continuation.delegate as DispatchedContinuation<*>
            // Ends on one of three outcomes: the token replaces UNDEFINED, a stored Throwable is
            // found, or any other state is cleared to null. A failed compareAndSet re-reads the
            // state.
            while (true) { // lock-free loop
                val state = DispatchedContinuation.stateUpdater.get(dispatcher) // volatile read
                val marker = UNDEFINED
                if (state == marker) {
                    if (DispatchedContinuation.stateUpdater.compareAndSet(dispatcher,
                            marker, token)
                    ) {
                        isSpecial = true
                        break // successfully updated state
                    }
                    // Otherwise retry
                } else if (state is Throwable) {
                    isSpecial = true
                    break // a cancellation cause is already stored
                } else if (DispatchedContinuation.stateUpdater.compareAndSet(dispatcher,
                        state, null)) {
                    break // successfully cleared state, cleanup still follows
                }
            }
        }
        // the cancellation was handed over to the dispatched continuation
        if (isSpecial) {
            return
        }
        // otherwise cancel and cleanup
        continuation.cancelWith(token)
        // but only if we're done with it
        if (!continuation.isReusable()) {
            continuation.releaseClaim()
        }
    }
}
