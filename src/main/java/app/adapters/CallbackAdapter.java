package app.adapters;

/**
 * Views of layout item_catagories: target is the row root, delegate the label. (Library callback
 * roles that R8 merged into this class are left out: nothing of the app calls them.)
 */
public final class CallbackAdapter {
    public final Object target;
    public final Object delegate;

    public CallbackAdapter(Object target, Object delegate) {
        this.target = target;
        this.delegate = delegate;
    }
}
