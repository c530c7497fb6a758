/*
 * Lists InnovativeCountryNames entries as rows with a name and a radio button, and marks the row
 * whose country code equals a selected language string. updateItems() rebuilds the items from a
 * list, where a null list yields an empty adapter, and then refreshes everything.
 * onCreateViewHolder() inflates one row and builds a CountryNameViewHolder around the callback.
 * onBindViewHolder() delegates to CountryItem.bind(), which wires click listeners on the row and
 * the radio, then sets the checked state, the text, the background and the tint.
 */
package app.adapters2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import android.view.ViewGroup;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;

import app.adapters.IteminnolanguangeNewBinding;
import app.holders.CountryNameViewHolder;
import app.holders.CountryRadioClickListener;
import app.holders.ThemeItemClickListener;
import app.items.ThemeListItem;
import app.listeners.PermissionUtilsKt;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melnodor.urdu.english.keyboard.R;
import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeCountryNames;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

public final class CountryNamesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Passed unchanged into each CountryNameViewHolder.
     */
    public final Function1<? super InnovativeCountryNames, Unit> onCountryClick;

    /**
     * Change this list only through updateItems(), so the refresh call follows each change.
     */
    public final ArrayList<ThemeListItem> items;

    public CountryNamesAdapter(Function1<? super InnovativeCountryNames, Unit> onCountryClick) {
        this.onCountryClick = onCountryClick;
        this.items = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * getItemViewType() is not overridden, so viewType is always 0 and one layout serves every
     * row.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.iteminnolanguange_new, parent, false);
        // missingId follows the lookup in progress, so the exception names the first absent child:
        // deviceName is checked first, then radioSelected.
        int missingId = R.id.deviceName;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.deviceName);
        if (textView != null) {
            missingId = R.id.radioSelected;
            RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, R.id.radioSelected);
            if (radioButton != null) {
                IteminnolanguangeNewBinding binding = new IteminnolanguangeNewBinding(
                        (ConstraintLayout) view, textView, radioButton);
                return new CountryNameViewHolder(binding, onCountryClick);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        items.get(position).bind(holder, position);
    }

    /**
     * A null newItems clears the list, so the adapter shows nothing. selectedLanguage must be
     * non-null, and the same value is stored in every item.
     */
    public final void updateItems(ArrayList<InnovativeCountryNames> newItems, String selectedLanguage) {
        Intrinsics.checkNotNullParameter(selectedLanguage, "selectedLanguage");
        items.clear();
        if (newItems != null) {
            int index = 0;
            for (Object obj : newItems) {
                int nextIndex = index + 1;
                // Only guards the element count against wrapping past Integer.MAX_VALUE; index is
                // otherwise unused.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                items.add(new CountryItem((InnovativeCountryNames) obj, selectedLanguage));
                index = nextIndex;
            }
        }
        // Rebinds every row, so each checked state reflects the new selectedLanguage.
        notifyDataSetChanged();
    }

    public static final class CountryItem extends ThemeListItem {
        public final InnovativeCountryNames country;
        public final String selectedLanguage;

        public CountryItem(InnovativeCountryNames languages, String selectedLanguage) {
            Intrinsics.checkNotNullParameter(languages, "languages");
            Intrinsics.checkNotNullParameter(selectedLanguage, "selectedLanguage");
            this.country = languages;
            this.selectedLanguage = selectedLanguage;
        }

        @Override
        public final int getViewType() {
            return 2;
        }

        @Override
        public final void bind(RecyclerView.ViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            // The cast holds because onCreateViewHolder() only ever creates CountryNameViewHolder.
            CountryNameViewHolder countryHolder = (CountryNameViewHolder) holder;
            InnovativeCountryNames item = country;
            Intrinsics.checkNotNullParameter(item, "item");
            String selectedLanguage = this.selectedLanguage;
            Intrinsics.checkNotNullParameter(selectedLanguage, "selectedLanguage");

            final IteminnolanguangeNewBinding binding = countryHolder.binding;

            // The row and the radio button each get their own listener. The row uses
            // ThemeItemClickListener and the radio uses CountryRadioClickListener, and both carry
            // the holder, this item and the constant 1 as given.
            binding.root.setOnClickListener(new ThemeItemClickListener(
                    countryHolder, 1, item));
            binding.radioSelected.setOnClickListener(new CountryRadioClickListener(
                    countryHolder, item, 1));

            // Set on every bind so a recycled row does not keep a stale check. The match is exact
            // and case-sensitive, unlike the normalized comparison in CategoryAdapter.
            binding.radioSelected.setChecked(Intrinsics.areEqual(selectedLanguage, item.getCountryCode()));
            TextView textView = binding.deviceName;
            // The shown text is the country name passed through substringBeforeParen() and then
            // capitalize(), in that order.
            textView.setText(PermissionUtilsKt.capitalize(PermissionUtilsKt.substringBeforeParen(item.getCountryName())));

            // Holds a color resource id. The same id is used below for the radio tint, so the
            // radio matches the text: white when selected, black otherwise.
            int textColor;
            if (Intrinsics.areEqual(selectedLanguage, item.getCountryCode())) {
                ConstraintLayout root = binding.root;
                root.setBackground(AppCompatResources.getDrawable(root.getContext(), R.drawable.selection_language_selected));
                Intrinsics.checkNotNullExpressionValue(textView, "view.deviceName");
                textColor = R.color.white;
                textView.setTextColor(binding.root.getContext().getColor(textColor));
            } else {
                ConstraintLayout root = binding.root;
                root.setBackground(AppCompatResources.getDrawable(root.getContext(), R.drawable.selection_language_un_selected));
                Intrinsics.checkNotNullExpressionValue(textView, "view.deviceName");
                textColor = R.color.black;
                textView.setTextColor(binding.root.getContext().getColor(textColor));
            }

            RadioButton radioButton = binding.radioSelected;
            // ContextCompat turns the color resource into a ColorStateList, and
            // CompoundButtonCompat applies it as the radio's button tint.
            CompoundButtonCompat.setButtonTintList(radioButton, ContextCompat.getColorStateList(radioButton.getContext(), textColor));
        }
    }
}
