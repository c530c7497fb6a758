/*
 * Applies each emission of the translation list to the history screen. A null or empty list hides
 * the options menu, clears the adapter and shows the empty-state layout. Any other list shows the
 * menu, hides that layout and hands the list to the adapter. Both paths need the fragment's
 * adapter and binding, and onCreateView sets both before it starts observing.
 */
package app.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapters2.TranslationHistoryAdapter;
import kotlin.jvm.functions.Function1;
import app.adapters.FragmentinnohistoryBinding;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Collection;
import java.util.List;

public final class HistoryListObserver extends Lambda implements Function1 {
    public final HistoryFragment historyFragment;

    public HistoryListObserver(HistoryFragment historyFragment) {
        super(1);
        this.historyFragment = historyFragment;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        List list = (List) obj;
        HistoryFragment historyFragment = this.historyFragment;
        // For example, the empty list that follows deleting the last entry takes this branch, so
        // the delete menu goes away with the last row.
        if (list == null || ((Collection) list).isEmpty()) {
            historyFragment.setHasOptionsMenu(false);
            TranslationHistoryAdapter translationHistoryAdapter = historyFragment.adapter;
            if (translationHistoryAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            translationHistoryAdapter.setItems(null);
            FragmentinnohistoryBinding environment2 = historyFragment.binding;
            if (environment2 != null) {
                // 0 is View.VISIBLE. The other branch uses 8, View.GONE, so the layout takes no
                // space while entries are shown.
                environment2.clNoHistory.setVisibility(0);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            historyFragment.setHasOptionsMenu(true);
            FragmentinnohistoryBinding environment22 = historyFragment.binding;
            if (environment22 != null) {
                environment22.clNoHistory.setVisibility(8);
                TranslationHistoryAdapter translationHistoryAdapter2 = historyFragment.adapter;
                if (translationHistoryAdapter2 != null) {
                    translationHistoryAdapter2.setItems(list);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
