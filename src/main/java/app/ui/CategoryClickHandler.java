/*
 * Handles a category pick on the live theme screen. The chosen category name is logged under its
 * own tag and then handed to the fragment's performSearch, and the call returns Unit.
 */
package app.ui;

import app.core.AppLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CategoryClickHandler extends Lambda implements Function1 {
    public final LiveThemeFragment themeFragment;

    public CategoryClickHandler(LiveThemeFragment liveThemeFragment) {
        super(1);
        this.themeFragment = liveThemeFragment;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // A null category throws here, before anything is logged or searched.
        Intrinsics.checkNotNullParameter(str, "it");
        AppLogger.EventLogger eventLogger = AppLogger.instance;
        eventLogger.tag("ctgry_clk_liv_thm_frgmt");
        eventLogger.log("In Live Theme   User Select the Category   =   " + str + "}");
        int i = LiveThemeFragment.INITIAL_POSITION;
        this.themeFragment.performSearch(str);
        return Unit.INSTANCE;
    }
}
