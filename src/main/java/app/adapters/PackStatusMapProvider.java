/*
 * Implements two single-method interfaces over a pair of stored objects that each method casts
 * differently. a reads target as an s0_2 and argument as a List of names. c reads target as an
 * Environment2 and argument as a String name.
 */
package app.adapters;

import com.google.android.play.core.assetpacks.p0_2;
import com.google.android.play.core.assetpacks.r0_2;
import com.google.android.play.core.assetpacks.s0_2;

import interpreter.Environment2;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class PackStatusMapProvider implements com.google.android.gms.internal.measurement.a0_2, r0_2 {
    public final Object target;
    public final Object argument;

    public PackStatusMapProvider(Object target, Object argument) {
        this.target = target;
        this.argument = argument;
    }

    /** Maps each requested pack name to its entry with the highest id. */
    @Override
    public final Object a() {
        s0_2 sessionStore = (s0_2) this.target;
        List packNames = (List) this.argument;
        HashMap hashMap = new HashMap();
        // Entries whose name is not in packNames are skipped, and unmatched names get no key, so
        // an empty list gives an empty map. Because the comparison is strict, a tie keeps the
        // entry seen first. For example, two "x" entries with a values 3 and 5 map "x" to the one
        // with 5.
        for (p0_2 entry : (Collection<p0_2>) sessionStore.e.values()) {
            String str = entry.d.a;
            if (packNames.contains(str)) {
                p0_2 existing = (p0_2) hashMap.get(str);
                // -1 stands for "nothing stored yet", so the first match is kept whenever its a is
                // at least 0.
                int existingId = -1;
                if (existing != null) {
                    existingId = existing.a;
                }
                if (existingId < entry.a) {
                    hashMap.put(str, entry);
                }
            }
        }
        return hashMap;
    }

    public PackStatusMapProvider() {

        this.target = new HashMap();
        this.argument = new HashMap();
    }

    @Override
    public final Environment2 c(com.google.android.gms.internal.measurement.n_2 expression) {
        // The expression is defined in a new child of target under the name held in argument, and
        // that child is returned.
        Environment2 environment = ((Environment2) this.target).child();
        environment.define((String) this.argument, expression);
        return environment;
    }
}
