// Stand-in for the in-app update helper's constants (the helper and Play's update service are not
// served).
package eu.dkaratzas.android.inapp.update;

public final class Constants {
    private Constants() {
    }

    public enum UpdateMode {
        FLEXIBLE,
        IMMEDIATE
    }
}
