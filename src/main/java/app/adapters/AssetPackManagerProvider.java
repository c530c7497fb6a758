package app.adapters;

/**
 * Holds the nine views of a live_theme_item row as Object: the card, six text views, the image
 * and the progress bar, in that order.
 */
public final class AssetPackManagerProvider {
    public final Object sessionStoreProvider;
    public final Object secondProvider;
    public final Object thirdProvider;
    public final Object fourthProvider;
    public final Object fifthProvider;
    public final Object sixthProvider;
    public final Object seventhProvider;
    public final Object eighthProvider;
    public final Object ninthProvider;

    /**
     * The arguments are not checked here; each reader casts its field to the view type it needs.
     */
    public AssetPackManagerProvider(Object sessionStoreProvider, Object secondProvider, Object thirdProvider,
            Object fourthProvider, Object fifthProvider, Object sixthProvider, Object seventhProvider,
            Object eighthProvider, Object ninthProvider) {
        this.sessionStoreProvider = sessionStoreProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
    }
}
