package app.adapters;

/**
 * Views of layout iteminnolanguange_new: listener is the row root, adapter the radio button and
 * adHolder the name. (The mediation-callback and consent-factory roles that R8 merged into this
 * class are left out: nothing of the app calls them.)
 */
public final class RewardedAdCallback {
    public final Object listener;
    public final Object adapter;
    public final Object adHolder;

    public RewardedAdCallback(Object listener, Object adapter, Object adHolder) {
        this.listener = listener;
        this.adapter = adapter;
        this.adHolder = adHolder;
    }
}
