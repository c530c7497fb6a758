// Stand-in for the premium/billing helper library (not served; no billing service here): the user
// is never premium, no offering or rate dialog is shown, and back presses go on.
package com.zipoapps.premiumhelper;

import android.app.Activity;
import android.util.Log;

public final class PremiumHelper {
    private static PremiumHelper instance;
    private boolean ignoreNextAppStart;

    private PremiumHelper() {
    }

    public static synchronized PremiumHelper getInstance() {
        if (instance == null) {
            instance = new PremiumHelper();
        }
        return instance;
    }

    public boolean hasActivePurchase() {
        return false;
    }

    public void showPremiumOffering(Activity activity, String source) {
        Log.i("PremiumHelper", "no premium offering available (" + source + ")");
    }

    public boolean onMainActivityBackPressed(Activity activity) {
        return true;
    }

    public void ignoreNextAppStart() {
        ignoreNextAppStart = true;
    }
}
