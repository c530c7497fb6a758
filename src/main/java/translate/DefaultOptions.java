/*
 * Options type with no fields of its own. Equality and hashing depend on BaseModel plus an
 * instanceof check.
 */
package translate;

import mlcommon.BaseModel;

public final class DefaultOptions extends BaseModel {
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof DefaultOptions))
            return false;
        if (!super.equals(other))
            return false;
        return true;
    }

    public final int hashCode() {
        int i = super.hashCode();
        // Multiplying by 31 and adding 0 makes the hash 31 times the BaseModel hash.
        return i * 31 + 0;
    }
}
