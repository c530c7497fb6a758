/*
 * Callback run once all favourites are deleted: it copies the fragment's items when created, and
 * on invoke passes that copy to the repository's history update and shows a confirmation toast in
 * the fragment's activity.
 */
package app.ui;

import android.widget.Toast;

import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeTranslationActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ui.viewmodel.LanguageNameViewModel;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class DeleteAllFavouritesAction extends Lambda implements Function0 {

    public final FavoriteFragment owner;
    // The favourite ids as they were when Yes was tapped; the emptied list may clear items first.
    public final List listData;

    public DeleteAllFavouritesAction(FavoriteFragment owner) {
        super(0);
        this.owner = owner;
        // toList makes a separate list, so later changes to owner.items do not change what invoke
        // sends to the repository.
        this.listData = CollectionsKt.toList(owner.items);
    }

    @Override
    public final Object invoke() {
        FavoriteFragment fragment = owner;
        LanguageNameViewModel viewModel = fragment.getViewModel();
        viewModel.repository.updateHistoryDeleteAllFavList(listData);
        InnovativeTranslationActivity activity = fragment.activity;
        Toast.makeText(activity, "Delete All Favourite.", Toast.LENGTH_SHORT).show();
        // Returns Unit because the class serves as a Kotlin no-argument function.
        return Unit.INSTANCE;
    }
}
