/*
 * Looks up a work spec by workSpecId in WorkDatabase. When the spec exists and its b() check
 * passes, it records the spec in the dispatcher's map r and set s and passes the whole of s to
 * t.b.
 */
package app.work;

import androidx.work.impl.WorkDatabase;

import g2.p_2;
import g2.q_2;
import g2.r_2;

public final class ForegroundWorkUpdater implements Runnable {

    public final androidx.work.impl.foreground.a_2 dispatcher;
    public final WorkDatabase workDatabase;
    public final String workSpecId;

    public ForegroundWorkUpdater(androidx.work.impl.foreground.a_2 dispatcher, WorkDatabase workDatabase, String workSpecId) {
        this.dispatcher = dispatcher;
        this.workDatabase = workDatabase;
        this.workSpecId = workSpecId;
    }

    @Override
    public final void run() {
        q_2 workSpecDao = this.workDatabase.f();
        p_2 workSpec = ((r_2) workSpecDao).i(this.workSpecId);
        // A missing spec, or one whose b() returns false, leaves the dispatcher unchanged.
        if (workSpec != null && workSpec.b()) {
            // Both updates and the hand-off happen under dispatcher.o, so other code holding that
            // lock never sees r and s out of step.
            synchronized (this.dispatcher.o) {
                this.dispatcher.r.put(this.workSpecId, workSpec);
                this.dispatcher.s.add(workSpec);
                androidx.work.impl.foreground.a_2 foregroundDispatcher = this.dispatcher;
                foregroundDispatcher.t.b(foregroundDispatcher.s);
            }
        }
    }
}
