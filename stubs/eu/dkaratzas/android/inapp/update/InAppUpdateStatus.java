// Stand-in for the in-app update helper's status (the helper and Play's update service are not
// served): no update is ever available or downloaded.
package eu.dkaratzas.android.inapp.update;

public final class InAppUpdateStatus {
    public boolean isDownloaded() {
        return false;
    }
}
