/*
 * Stateless key. hashCode hashes the fixed array {0, 0}, so every instance shares one hash, and
 * equals compares only constants for any EmptyKey argument.
 */
package translate;

import common.ObjectUtils;

import java.util.Arrays;

public final class EmptyKey {
    public final int hashCode() {
        return Arrays.hashCode((Object[]) new Object[]{0, 0});
    }

    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof EmptyKey))
            return false;
        return ObjectUtils.equal(0, 0) && ObjectUtils.equal(0, 0);
    }
}
