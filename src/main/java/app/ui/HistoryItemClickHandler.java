/*
 * Routes a tap on a history row to its action, given the row's entry and a click-type string; the
 * fragment hands this handler to TranslationHistoryAdapter. FavClick toggles the favourite through
 * HistoryFragment.toggleFavorite, DelClick deletes that one entry through the repository, and
 * ViewClick opens a detail dialog with both languages and texts plus share, copy, favourite and
 * cancel buttons. Any other string does nothing, and each path returns Unit.
 */
package app.ui;

import android.view.LayoutInflater;
import android.widget.Toast;

import com.melnodor.urdu.english.keyboard.R;
import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.InnovativeTranslationTable;

import app.ads.splash.OptionClickListener;
import app.adapters.HistoryDetailBinding;
import app.core.DialogManager;
import app.listeners.PermissionUtilsKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import ui.viewmodel.LanguageNameViewModel;

import java.util.ArrayList;
import java.util.List;

public final class HistoryItemClickHandler extends Lambda implements Function2 {
    public final HistoryFragment fragment;

    public HistoryItemClickHandler(HistoryFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        InnovativeTranslationTable innovativeTranslationTable = (InnovativeTranslationTable) obj;
        String string2 = (String) obj2;
        Intrinsics.checkNotNullParameter(string2, "string");
        // Dispatches on the click type by the string's hash code
        int hashCode = string2.hashCode();
        HistoryFragment historyFragment = this.fragment;
        if (hashCode != 404855235) {
            if (hashCode != 852722781) {
                if (hashCode == 1074620237 && string2.equals("FavClick")) {
                    // Favourite and delete need a non-null entry and throw NullPointerException
                    // otherwise.
                    Intrinsics.checkNotNull(innovativeTranslationTable);
                    HistoryFragment.toggleFavorite(historyFragment, innovativeTranslationTable);
                }
            } else if (string2.equals("DelClick")) {
                Intrinsics.checkNotNull(innovativeTranslationTable);
                int i = HistoryFragment.defaultIndex;
                historyFragment.getClass();
                // deleteTranslationList takes a list, so the one entry goes into a one-element
                // list first.
                ArrayList arrayList = new ArrayList();
                arrayList.add(innovativeTranslationTable);
                LanguageNameViewModel viewModel = historyFragment.getViewModel();
                viewModel.getClass();
                List mappedList = CollectionsKt.toList(arrayList);
                viewModel.repository.deleteTranslationList(mappedList);
                // No adapter refresh is made here; the rows shown come only from the observed
                // repository data.
                Toast.makeText(historyFragment.requireActivity(), "Item Deleted", 0).show();
            }
        } else if (string2.equals("ViewClick")) {
            // The favourite flag lives in a Ref, so FavoriteToggleListener shares the same mutable
            // flag after this method returns.
            final Ref.BooleanRef booleanRef = new Ref.BooleanRef();
            LayoutInflater layoutInflater = historyFragment.getLayoutInflater();
            HistoryDetailBinding inflate = HistoryDetailBinding.inflate(layoutInflater);
            // With a null entry, String.valueOf turns the language code into the text "null", and
            // the input check below then throws.
            String languageName = historyFragment.getViewModel().getLanguageName(String.valueOf(innovativeTranslationTable != null ? innovativeTranslationTable.getSourceLanCode() : null));
            // Only the shown label goes through capitalize and substringBeforeParen; the raw name
            // is kept for the share and copy listeners.
            inflate.sourceLanguageName.setText(PermissionUtilsKt.substringBeforeParen(PermissionUtilsKt.capitalize(languageName)));
            String languageName2 = historyFragment.getViewModel().getLanguageName(String.valueOf(innovativeTranslationTable != null ? innovativeTranslationTable.getDestLanCode() : null));
            inflate.destLanguageName.setText(PermissionUtilsKt.substringBeforeParen(PermissionUtilsKt.capitalize(languageName2)));
            String inputString = innovativeTranslationTable != null ? innovativeTranslationTable.getInputString() : null;
            Intrinsics.checkNotNull(inputString);
            inflate.inputText.setText(PermissionUtilsKt.capitalize(inputString));
            String outputString = innovativeTranslationTable.getOutputString();
            Intrinsics.checkNotNull(outputString);
            inflate.outputText.setText(PermissionUtilsKt.capitalize(outputString));
            // The icon follows the stored flag: the filled drawable when the entry is a favourite,
            // otherwise the unfilled one.
            booleanRef.element = innovativeTranslationTable.isFavorite();
            inflate.favButton.setImageResource(booleanRef.element ? R.drawable.icinofillinofavoriteinoiconinodig : R.drawable.icinnounfillinnofavoriteinnoiconinnodig);
            inflate.shareButton.setOnClickListener(new ShareClickListener(this.fragment, inputString, outputString, languageName, languageName2));
            inflate.copyButton.setOnClickListener(new CopyTextListener(this.fragment, inputString, outputString, languageName, languageName2));
            final HistoryFragment historyFragment2 = historyFragment;
            final InnovativeTranslationTable innovativeTranslationTable2 = innovativeTranslationTable;
            inflate.favButton.setOnClickListener(new FavoriteToggleListener(booleanRef, inflate, historyFragment2, innovativeTranslationTable2));
            inflate.cancelButton.setOnClickListener(new OptionClickListener(9, historyFragment));
            // DialogManager works through static state, so the host activity is set and an
            // instance is ensured before the dialog is built.
            DialogManager.activity = historyFragment.getMyActivity();
            if (DialogManager.instance == null) {
                DialogManager.instance = new DialogManager();
            }
            // showDialog runs only if createDialog returned a dialog; a null result leaves nothing
            // shown.
            if (DialogManager.createDialog(inflate.root, true, 0.85f) != null) {
                DialogManager.showDialog();
            }
        }
        return Unit.INSTANCE;
    }
}
