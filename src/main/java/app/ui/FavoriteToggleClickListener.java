/*
 * Handles a tap on the favourite button inside the history detail dialog. It flips the shared
 * boolean holder, swaps the button icon to match, closes the current dialog, and then asks the
 * fragment to toggle the stored favourite state of the item. The boolean holder is shared with the
 * code that built the dialog, which seeds it from the item's flag.
 */
package app.ui;

import android.view.View;

import app.adapters.HistoryDetailBinding;
import app.core.DialogManager;
import com.melnodor.urdu.english.keyboard.R;
import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.InnovativeFavoriteTable;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeTranslationActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class FavoriteToggleClickListener
    implements View.OnClickListener {

    /**
     * Mutable holder created by the dialog builder; this listener both reads it and flips it on
     * each tap.
     */
    public final Ref.BooleanRef isFavoriteRef;
    public final HistoryDetailBinding dialogBoxBinding;
    public final FavoriteFragment fragment;
    public final InnovativeFavoriteTable favoriteItem;

    @Override
    public final void onClick(View view) {
        int icon;
        // Flips the flag and picks the icon for the new state. True becomes false with the
        // unfilled icon, and false becomes true with the filled one.
        if (this.isFavoriteRef.element) {
            this.isFavoriteRef.element = false;
            icon = R.drawable.icinnounfillinnofavoriteinnoiconinnodig;
        } else {
            this.isFavoriteRef.element = true;
            icon = R.drawable.icinofillinofavoriteinoiconinodig;
        }
        this.dialogBoxBinding.favButton.setImageResource(icon);
        InnovativeTranslationActivity activity = this.fragment.activity;
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myActivity");
            throw null;
        }
        // DialogManager is driven through static state, so the activity is set and an instance is
        // created if absent before dismissDialog is called.
        DialogManager.activity = activity;
        if (DialogManager.instance == null) {
            DialogManager.instance = new DialogManager();
        }
        DialogManager.dismissDialog();
        // The stored toggle runs after the dialog has closed. It receives the original item, not
        // the flipped holder value.
        FavoriteFragment.toggleFavorite(this.fragment, this.favoriteItem);
    }

    public FavoriteToggleClickListener(
        Ref.BooleanRef isFavoriteRef,
        HistoryDetailBinding dialogBoxBinding,
        FavoriteFragment fragment,
        InnovativeFavoriteTable favoriteItem) {
        super();
        this.isFavoriteRef = isFavoriteRef;
        this.dialogBoxBinding = dialogBoxBinding;
        this.fragment = fragment;
        this.favoriteItem = favoriteItem;
    }
}
