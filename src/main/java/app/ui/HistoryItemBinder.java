/*
 * Reacts to actions on a row in the favourites list. "FavClick" toggles the row's favourite state
 * at once, and any unknown action string is ignored. "ViewClick" inflates a detail dialog and
 * fills it with both language names, the input and output text and the current favourite icon. It
 * then wires the share, copy, favourite and cancel buttons and shows the dialog through
 * DialogManager. The dialog's favourite button and this builder share one boolean holder, seeded
 * from the item's stored flag.
 */
package app.ui;

import android.view.LayoutInflater;
import android.widget.ImageView;

import app.adapters.HistoryDetailBinding;
import app.core.DialogManager;
import app.listeners.ScreenActionListener;
import app.listeners.PermissionUtilsKt;
import com.melnodor.urdu.english.keyboard.R;
import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.InnovativeFavoriteTable;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeTranslationActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class HistoryItemBinder
    extends Lambda
    implements Function2 {

    public final FavoriteFragment fragment;

    @Override
    public final Object invoke(Object item, Object action) {
        handleAction((InnovativeFavoriteTable) item, (String) action);
        return Unit.INSTANCE;
    }

    // "ViewClick" opens the detail dialog, "FavClick" toggles the favourite state
    public final void handleAction(InnovativeFavoriteTable item, String string) {
        Intrinsics.checkNotNullParameter(string, "string");
        // An action that matches neither known string falls through to the return and does
        // nothing.
        if (!Intrinsics.areEqual(string, "ViewClick")) {
            if (Intrinsics.areEqual(string, "FavClick")) {
                // Toggling needs a non-null item; a null item throws here.
                Intrinsics.checkNotNull(item);
                FavoriteFragment.toggleFavorite(this.fragment, item);
            }
            return;
        }

        // Holds the dialog's favourite state and is handed to FavoriteToggleClickListener so its
        // taps work on the same value.
        Ref.BooleanRef isFavoriteRef = new Ref.BooleanRef();

        LayoutInflater inflater = this.fragment.getLayoutInflater();
        HistoryDetailBinding b =
            HistoryDetailBinding.inflate(inflater);

        // The language name is looked up from the stored code. With a null item, String.valueOf
        // turns the missing code into the text "null".
        String sourceLanguage =
            this.fragment.getViewModel()
                .getLanguageName(String.valueOf(item != null ? item.getSourceLanCode() : null));
        if (item != null) {
            item.getSourceLanCode();
        }

        // The displayed name passes through two helpers. The unformatted name from getLanguageName
        // is what the share and copy listeners receive below.
        String sourceLanName =
            PermissionUtilsKt.substringBeforeParen(PermissionUtilsKt.capitalize(sourceLanguage));

        b.sourceLanguageName.setText(sourceLanName);

        String destLanguage =
            this.fragment.getViewModel()
                .getLanguageName(String.valueOf(item != null ? item.getDestLanCode() : null));

        String destLanName =
            PermissionUtilsKt.substringBeforeParen(PermissionUtilsKt.capitalize(destLanguage));

        b.destLanguageName.setText(destLanName);
        if (item != null) {
            item.getDestLanCode();
        }

        String inputString = item != null ? item.getInputString() : null;
        // From here on the item and its input text must be non-null. A null item throws at this
        // check, which is why item is dereferenced directly afterwards.
        Intrinsics.checkNotNull(inputString);
        String formattedInput = PermissionUtilsKt.capitalize(inputString);

        b.inputText.setText(formattedInput);

        String outputString = item.getOutputString();
        Intrinsics.checkNotNull(outputString);
        String formattedOutput = PermissionUtilsKt.capitalize(outputString);

        b.outputText.setText(formattedOutput);

        // The holder takes the stored flag, so the first tap in the dialog flips from the saved
        // state. True shows the filled icon and false the unfilled one.
        boolean favStatus = item.isFavorite();
        int favIcon;
        isFavoriteRef.element = favStatus;
        if (favStatus) {
            favIcon = R.drawable.icinofillinofavoriteinoiconinodig;
        } else {
            favIcon = R.drawable.icinnounfillinnofavoriteinnoiconinnodig;
        }

        ImageView favButton = b.favButton;
        favButton.setImageResource(favIcon);

        // Share and copy receive the raw input and output strings, not the capitalized forms shown
        // in the dialog.
        b.shareButton.setOnClickListener(
            new ShareTranslationClickListener(
                this.fragment,
                inputString,
                outputString,
                sourceLanguage,
                destLanguage
            )
        );

        b.copyButton.setOnClickListener(
            new CopyTranslationListener(
                this.fragment,
                inputString,
                outputString,
                sourceLanguage,
                destLanguage
            )
        );

        favButton.setOnClickListener(
            new FavoriteToggleClickListener(
                isFavoriteRef,
                b,
                this.fragment,
                item
            )
        );

        b.cancelButton.setOnClickListener(
            new ScreenActionListener(
                this.fragment,
                8));

        InnovativeTranslationActivity activity =
            this.fragment.activity;
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myActivity");
            throw null;
        }
        // The activity must be set on the static DialogManager, and an instance must exist, before
        // createDialog is called.
        DialogManager.activity = activity;
        if (DialogManager.instance == null) {
            DialogManager.instance = new DialogManager();
        }

        // The dialog is shown only when createDialog built one around the inflated root view;
        // otherwise the method returns quietly.
        if (DialogManager.createDialog(b.root, true, 0.85F) == null) {
            return;
        }
        DialogManager.showDialog();
    }

    public HistoryItemBinder(FavoriteFragment fragment) {
        // super(2) records the arity of the function, matching the two arguments of invoke.
        super(2);
        this.fragment = fragment;
    }
}
