package app.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapters2.TranslationHistoryAdapter;
import callbacks.NativeAdLoadedListener;
import interpreter.Environment2;
import lang.Unit;
import runtime.KotlinIntrinsics;
import runtime.KotlinLambda;

import java.util.Collection;
import java.util.List;

/**
 * Updates the history screen for each emitted translation list. It needs adapter and binding to be
 * set already, or it throws.
 */
public final class HistoryListObserver extends KotlinLambda implements NativeAdLoadedListener {
    public final HistoryFragment historyFragment;

    public HistoryListObserver(HistoryFragment historyFragment) {
        super(1);
        this.historyFragment = historyFragment;
    }

    @Override // callbacks.NativeAdLoadedListener
    public final Object invoke(Object obj) {
        List list = (List) obj;
        HistoryFragment historyFragment = this.historyFragment;
        // Null and empty lists are treated alike: the adapter gets null and the layout in
        // binding.evaluator becomes VISIBLE (0).
        if (list == null || ((Collection) list).isEmpty()) {
            historyFragment.Z(false);
            TranslationHistoryAdapter translationHistoryAdapter = historyFragment.adapter;
            if (translationHistoryAdapter == null) {
                KotlinIntrinsics.throwUninitialized("adapter");
                throw null;
            }
            translationHistoryAdapter.setItems(null);
            Environment2 environment2 = historyFragment.binding;
            if (environment2 != null) {
                ((ConstraintLayout) environment2.evaluator).setVisibility(0);
            } else {
                KotlinIntrinsics.throwUninitialized("binding");
                throw null;
            }
        } else {
            // For a non-empty list, that same layout becomes GONE (8) before the adapter receives
            // the list.
            historyFragment.Z(true);
            Environment2 environment22 = historyFragment.binding;
            if (environment22 != null) {
                ((ConstraintLayout) environment22.evaluator).setVisibility(8);
                TranslationHistoryAdapter translationHistoryAdapter2 = historyFragment.adapter;
                if (translationHistoryAdapter2 != null) {
                    translationHistoryAdapter2.setItems(list);
                } else {
                    KotlinIntrinsics.throwUninitialized("adapter");
                    throw null;
                }
            } else {
                KotlinIntrinsics.throwUninitialized("binding");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
