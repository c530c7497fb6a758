/*
 * Receives a freshly loaded list of favourites and refreshes the favourites screen with it. Unless
 * the fragment reports it is busy, it clears the fragment's id list and then takes one of two
 * paths. For a null or empty list, it blanks the adapter, shows the empty-state layout and turns
 * the options menu off. Otherwise it hides the empty state, turns the menu on, hands the list to
 * the adapter and rebuilds the id list in list order. The fragment's binding and adapter must
 * already exist, or the callback throws.
 */
package app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapters2.FavoriteHistoryAdapter;
import databinding.FragmentFavoriteBinding;
import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.InnovativeFavoriteTable;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class FavoritesListCallback
    extends Lambda
    implements Function1 {

    public final FavoriteFragment fragment;

    @Override
    public final Object invoke(Object historyList) {
        onFavoritesLoaded((List) historyList);

        // Unit is returned because the callback is typed as a Kotlin function with a result.
        return Unit.INSTANCE;
    }

    public final void onFavoritesLoaded(List<InnovativeFavoriteTable> historyList) {
        // Fails fast if the view binding is gone, before any state is touched.
        Intrinsics.checkNotNull(this.fragment.binding);

        // While the fragment is busy, the update is dropped entirely and the id list and adapter
        // keep their previous contents.
        if (fragment.isBusy) {
            return;
        }
        ArrayList<Integer> items = fragment.items;
        // The id list is cleared before branching, so it ends empty when the incoming list is null
        // or empty.
        items.clear();

        if (historyList == null || historyList.isEmpty()) {
            FavoriteHistoryAdapter adapter =
                fragment.adapter;

            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");

                throw null;
            }
            // Passing null to the adapter clears its rows.
            adapter.setItems(null);

            FragmentFavoriteBinding binding =
                fragment.binding;

            Intrinsics.checkNotNull(binding);

            ((ConstraintLayout) binding.clNoFavrite).setVisibility(View.VISIBLE);
            fragment.setHasOptionsMenu(false);
        } else {
            fragment.setHasOptionsMenu(true);
            FragmentFavoriteBinding binding =
                fragment.binding;
            Intrinsics.checkNotNull(binding);
            ((ConstraintLayout) binding.clNoFavrite).setVisibility(View.GONE);

            FavoriteHistoryAdapter adapter =
                fragment.adapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            adapter.setItems(historyList);
            int index = 0;

            // Collects each item's id in list order so the id list lines up with the adapter rows.
            // For items with ids 4, 9 and 2 it becomes [4, 9, 2].
            for (Object element : historyList) {
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                InnovativeFavoriteTable item =
                    (InnovativeFavoriteTable) element;

                // An exception while reading or adding one id is swallowed. That id is simply left
                // out, and the ids after it move up one place.
                try {
                    items.add(item.getId());
                } catch (Exception ignored) {}

                index++;
            }
        }
    }

    public FavoritesListCallback(FavoriteFragment fragment) {
        // super(1) records the arity of the function, matching the single argument of invoke.
        super(1);
        this.fragment = fragment;
    }
}
