/*
 * Holds the generated int resource id constant view_tree_view_model_store_owner.
 */
package app.viewmodel;

public final class ViewTreeOwnerResources {
    public static final int view_tree_view_model_store_owner = 2131297136;
}
