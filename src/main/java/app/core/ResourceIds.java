/*
 * Holds one integer constant, set to zero when the class initializes.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;

public final class ResourceIds {
    public static final int DEFAULT_FLAG;

    static {
        Integer num = 0;
        // Assigned here rather than at its declaration, so the value is read at run time and
        // reading it loads this class.
        DEFAULT_FLAG = num.intValue();
        // The list is built and discarded.
        new ArrayList(Arrays.asList(new Integer[]{2131166823, 2131166824, 2131166825}));
    }
}
