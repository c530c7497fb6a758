package app.ads;

import android.database.sqlite.SQLiteDatabase;

import app.ads.splash.SplashAdapter;
import app.ui.TranslationFragment;

import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.InnovativeTranslationTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves several callbacks; each method casts primary and secondary to different types,
 * so build it with the pair that method expects.
 */
public final class EventMetadataTask implements b8.d_2, r6.e_2, a5.b_2.a_2, w8.a_2.a_3, z4.o_2.a_2 {
    public final Object primary;
    public final Object secondary;

    public EventMetadataTask(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Forwards the value to primary first, then secondary.
     */
    @Override
    public void a(w8.b_2 value) {
        ((w8.a_2.a_3) this.primary).a(value);
        ((w8.a_2.a_3) this.secondary).a(value);
    }

    /**
     * Loads up to config.c() events, first at the context's own priority, then at the other
     * priorities, then attaches each event's metadata.
     */
    @Override
    public Object apply(Object obj) {
        z4.o_2 eventStore = (z4.o_2) this.primary;
        s4.s_2 transportContext = (s4.s_2) this.secondary;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        z4.e_2 config = eventStore.p;
        ArrayList events = eventStore.n(database, transportContext, config.c());
        for (p4.d_2 priority : p4.d_2.values()) {
            if (priority != transportContext.d()) {
                // With a limit of 100 and 60 events loaded, 40 remain for the next priority; the
                // loop stops at 0.
                int remaining = config.c() - events.size();
                if (remaining <= 0) {
                    break;
                }
                events.addAll(eventStore.n(database, transportContext.e(priority), remaining));
            }
        }
        HashMap metadata = new HashMap();
        // Ids are numbers from b(), joined as "event_id IN (4,9)"; with no events, SQLite accepts
        // the empty list and matches no rows.
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            sb.append(((z4.i_2) events.get(i)).b());
            if (i < events.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        // metadata is read below as event id to a set of name and value entries.
        z4.o_2.s(database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null), new SplashAdapter(metadata));
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            z4.i_2 event = (z4.i_2) listIterator.next();
            if (metadata.containsKey(Long.valueOf(event.b()))) {
                s4.h_2.a_2 eventBuilder = event.a().i();
                Set set = (Set) metadata.get(Long.valueOf(event.b()));
                Iterator it = set.iterator();
                while (it.hasNext()) {
                    z4.o_2.b_2 entry = (z4.o_2.b_2) it.next();
                    eventBuilder.a(entry.a, entry.b);
                }
                // Replaced through the iterator, so the list order is kept; events without
                // metadata stay as loaded.
                listIterator.set(new z4.b_2(event.b(), event.c(), eventBuilder.b()));
            }
        }
        return events;
    }

    @Override
    public void c(Exception exception) {
        // Hands the failed input back to the fragment.
        TranslationFragment fragment = (TranslationFragment) this.primary;
        String input = (String) this.secondary;
        InnovativeTranslationTable table = TranslationFragment.translationTable;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(input, "$input");
        Intrinsics.checkNotNullParameter(exception, "it");
        fragment.onTranslationFailed(input);
    }

    /**
     * Returns uploader.c.L0 for the given transport context.
     */
    @Override
    public Object d() {
        y4.m_2 uploader = (y4.m_2) this.primary;
        s4.s_2 transportContext = (s4.s_2) this.secondary;
        return uploader.c.L0(transportContext);
    }
}
