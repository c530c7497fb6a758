/*
 * Shows a list of countries in a RecyclerView, one row per country, with a check mark on the row
 * whose code equals the chosen language. updateCountries wraps each country in a CountryItem and
 * redraws everything. onCreateViewHolder builds a bound row holder that carries the click
 * callback. onBindViewHolder lets the item at each position fill its row.
 */
package app.adapters2;

import app.bindings.CountryItemBinding;
import app.items.ThemeListItem;
import app.viewholders.CountryClickListener;
import app.viewholders.CountryViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnodor.urdu.english.keyboard.R;
import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeCountryNames;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

public final class CountryAdapter
                  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the tapped country; it is passed to every CountryViewHolder when the holder is
     * created.
     */
    public final Function1<? super InnovativeCountryNames, Unit>
            onCountryClick;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without attaching so RecyclerView can attach the row itself; the root must be a
        // LinearLayout or the cast below throws.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.iteminnolanguange, viewGroup, false);
        LinearLayout layout = (LinearLayout) view;
        // Tracks the id being looked up so a missing view can be reported
        int missingId = R.id.iv_image;
        // Each lookup first stores its id in missingId, so the exception below names the first
        // view the layout lacks.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_image);
        if (imageView != null) {
            missingId = R.id.tv_name;
            TextView nameView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name);
            if (nameView != null) {
                CountryItemBinding binding = new CountryItemBinding(layout, layout, imageView, nameView);
                return new CountryViewHolder(binding, this.onCountryClick);
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Row models in display order; getItemCount and onBindViewHolder index into it, so it should
     * change only together with a notify call, as updateCountries does.
     */
    public final ArrayList<ThemeListItem> countryItems = new ArrayList<>();


    @Override
    public int getItemCount() {
        return this.countryItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        this.countryItems.get(i).bind(viewHolder, i);
    }

    public CountryAdapter(Function1<? super InnovativeCountryNames, Unit> qVar) {
        this.onCountryClick = qVar;
    }

    /**
     * Replaces all rows; a null list leaves the adapter empty. Every item keeps selectedLanguage
     * so that it can compare it with its own code during bind.
     */
    public final void updateCountries(ArrayList<InnovativeCountryNames> countries, String selectedLanguage) {
        this.countryItems.clear();
        if (countries != null) {
            for (InnovativeCountryNames names : countries) {
                this.countryItems.add(new CountryItem(names, selectedLanguage));
            }
        }
        notifyDataSetChanged();
    }


    public static final class CountryItem extends ThemeListItem {
        public final InnovativeCountryNames country;
        public final String selectedLanguage;

        /**
         * This adapter does not override getItemViewType, so it never reads this value.
         */
        @Override
        public int getViewType() {
            return 2;
        }

        public CountryItem(InnovativeCountryNames countryNames, String selectedLanguage) {
            this.country = countryNames;
            this.selectedLanguage = selectedLanguage;
        }

        @Override
        public void bind(RecyclerView.ViewHolder viewHolder, int index) {
            CountryViewHolder countryViewHolder = (CountryViewHolder) viewHolder;
            String str = this.selectedLanguage;
            InnovativeCountryNames innovativeCountryNames = this.country;
            // A null country leaves the recycled row showing whatever it held before.
            if (innovativeCountryNames != null) {
                ((TextView) countryViewHolder.view.tvName).setText(innovativeCountryNames.getCountryName());
                // INVISIBLE (4) rather than GONE keeps the icon's space, so rows keep the same
                // layout whether or not they are selected.
                if (innovativeCountryNames.getCountryCode().equals(str)) {
                    ((ImageView) countryViewHolder.view.ivImage).setVisibility(0);
                } else {
                    ((ImageView) countryViewHolder.view.ivImage).setVisibility(4);
                }
                ((LinearLayout) countryViewHolder.view.container).setOnClickListener(new CountryClickListener(countryViewHolder, innovativeCountryNames, 0));
            }
        }
    }


}
