/*
 * Lists themes in a RecyclerView, using one card layout for every row. Each ThemeItem in
 * themeItems binds its theme's background, text and button colors into a ThemeViewHolder. It also
 * reads the saved theme id and fragment from preferences to show a check icon, and attaches a
 * ThemeSelectClickListener carrying the selected and premium flags. The onThemeClick callback is
 * only handed to each holder at creation.
 */
package app.adapters2;

import app.adapters.ListItemBinding;
import app.items.ThemeListItem;
import app.core.PreferenceStore;
import app.viewholders.ThemeSelectClickListener;
import app.viewholders.ThemeViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melnodor.urdu.english.keyboard.R;
import com.melnodor.urdu.english.keyboard.innovativemodels.InnovativeThemeModel;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.Objects;

public final class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every view type gets this same layout and holder, since i is not consulted.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.iteminnothemeinnoviewinnonew_exit, viewGroup, false);
        // Tracks the id being looked up so a missing view can be reported
        int missingId = R.id.aATextview1;
        // Each lookup first stores its id in missingId, so the exception below names the first
        // view the layout lacks. The holder is built only when all eight views exist.
        TextView textView1 = (TextView) ViewBindings.findChildViewById(view, R.id.aATextview1);
        if (textView1 != null) {
            missingId = R.id.aATextview2;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.aATextview2);
            if (textView2 != null) {
                missingId = R.id.aATextview3;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.aATextview3);
                if (textView3 != null) {
                    missingId = R.id.aATextview5;
                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.aATextview5);
                    if (textView5 != null) {
                        missingId = R.id.aATextview6;
                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.aATextview6);
                        if (textView6 != null) {
                            missingId = R.id.aATextview7;
                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.aATextview7);
                            if (textView7 != null) {
                                // The card is the layout root and fills two arguments of the
                                // binding constructor.
                                MaterialCardView cardView = (MaterialCardView) view;
                                missingId = R.id.imgSelectedIcon;
                                ImageView selectedIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.imgSelectedIcon);
                                if (selectedIcon != null) {
                                    missingId = R.id.mainCl;
                                    ConstraintLayout mainCl = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.mainCl);
                                    if (mainCl != null) {
                                        ListItemBinding binding = new ListItemBinding(cardView, textView1, textView2,
                                                textView3, textView5, textView6, textView7, cardView, selectedIcon, mainCl);
                                        // This layout has no premium icon lookup, so bind can only
                                        // toggle the selected icon.
                                        return new ThemeViewHolder(binding, this.onThemeClick);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Row models read by position; whoever changes the list must notify the adapter so that counts
     * and binds stay in step.
     */
    public final ArrayList<ThemeListItem> themeItems = new ArrayList<>();

    /**
     * Passed unchanged to each ThemeViewHolder.
     */
    public final Function3<? super InnovativeThemeModel, ? super Boolean, ? super Boolean, Unit> onThemeClick;


    @Override
    public int getItemCount() {
        return this.themeItems.size();
    }

    @Override
    public int getItemViewType(int i) {
        // Types other than 2 map to 0, but onCreateViewHolder builds the same holder for both.
        return this.themeItems.get(i).getViewType() == 2 ? 2 : 0;
    }

    @Override

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        this.themeItems.get(i).bind(viewHolder, i);
    }

    public ThemeAdapter(Function3<? super InnovativeThemeModel, ? super Boolean, ? super Boolean, Unit> qVar) {
        this.onThemeClick = qVar;
    }



    /**
     * One theme card; its type 2 matches getItemViewType, and bind expects a ThemeViewHolder.
     */
    public static final class ThemeItem extends ThemeListItem {
        public final InnovativeThemeModel theme;

        @Override
        public int getViewType() {
            return 2;
        }

        public ThemeItem(InnovativeThemeModel model) {


            this.theme = model;
           
        }

        /**
         * Reads colors from the theme's resources and the selection from preferences on every
         * bind, so a recycled holder reflects the saved selection as of its latest bind.
         */
        @Override
        public void bind(RecyclerView.ViewHolder viewHolder, int i) {
            Drawable drawableBg;
            ThemeViewHolder themeViewHolder = (ThemeViewHolder) viewHolder;
            InnovativeThemeModel innovativeThemeModel = this.theme;
            // A null theme leaves the recycled card with the colors and listener it had before.
            if (innovativeThemeModel != null) {
                // Solid themes color the card from bgColor and make the inner layout transparent.
                // Other themes do the reverse: the card becomes transparent and bgColor is used as
                // a drawable on rootLayout. Both branches set both views, so a recycled card never
                // keeps the previous theme's background.
                if (Objects.equals(innovativeThemeModel.getThemeFragment(), "Solid_Theme")) {
                    ((MaterialCardView) themeViewHolder.view.rootView).setCardBackgroundColor(((MaterialCardView) themeViewHolder.view.containerLayout).getContext().getColor(innovativeThemeModel.getBgColor()));
                    View view = themeViewHolder.view.rootLayout;
                    view.setBackgroundColor(((MaterialCardView) themeViewHolder.view.containerLayout).getContext().getColor(android.R.color.transparent));
                } else {
                    ((MaterialCardView) themeViewHolder.view.rootView).setCardBackgroundColor(((MaterialCardView) themeViewHolder.view.containerLayout).getContext().getColor(android.R.color.transparent));
                    View view2 = themeViewHolder.view.rootLayout;
                    Context context = ((MaterialCardView) themeViewHolder.view.containerLayout).getContext();
                    drawableBg = ContextCompat.getDrawable(context, innovativeThemeModel.getBgColor());
                    view2.setBackground(drawableBg);
                }
                // Each of the six labels gets the theme's text color and the button background
                // drawable.
                themeViewHolder.view.subScribeText.setTextColor(((MaterialCardView) themeViewHolder.view.containerLayout).getContext().getColor(innovativeThemeModel.getTextColor()));
                TextView textView = themeViewHolder.view.subScribeText;
                Context context2 = ((MaterialCardView) themeViewHolder.view.containerLayout).getContext();
                textView.setBackground(ContextCompat.getDrawable(context2, innovativeThemeModel.getButtonBackGround()));
                ((TextView) themeViewHolder.view.textviewCountry).setTextColor(((MaterialCardView) themeViewHolder.view.containerLayout).getContext().getColor(innovativeThemeModel.getTextColor()));
                Context context3 = ((MaterialCardView) themeViewHolder.view.containerLayout).getContext();
                Drawable b2 = ContextCompat.getDrawable(context3, innovativeThemeModel.getButtonBackGround());
                ((TextView) themeViewHolder.view.textviewCountry).setBackground(b2);
                ((TextView) themeViewHolder.view.textviewLink).setTextColor(((MaterialCardView) themeViewHolder.view.containerLayout).getContext().getColor(innovativeThemeModel.getTextColor()));
                Context context4 = ((MaterialCardView) themeViewHolder.view.containerLayout).getContext();
                ((TextView) themeViewHolder.view.textviewLink).setBackground(ContextCompat.getDrawable(context4, innovativeThemeModel.getButtonBackGround()));
                ((TextView) themeViewHolder.view.textviewName).setTextColor(((MaterialCardView) themeViewHolder.view.containerLayout).getContext().getColor(innovativeThemeModel.getTextColor()));
                Context context5 = ((MaterialCardView) themeViewHolder.view.containerLayout).getContext();
                ((TextView) themeViewHolder.view.textviewName).setBackground(ContextCompat.getDrawable(context5, innovativeThemeModel.getButtonBackGround()));
                ((TextView) themeViewHolder.view.textviewDate).setTextColor(((MaterialCardView) themeViewHolder.view.containerLayout).getContext().getColor(innovativeThemeModel.getTextColor()));
                Context context6 = ((MaterialCardView) themeViewHolder.view.containerLayout).getContext();
                ((TextView) themeViewHolder.view.textviewDate).setBackground(ContextCompat.getDrawable(context6, innovativeThemeModel.getButtonBackGround()));
                ((TextView) themeViewHolder.view.textviewDetail).setTextColor(((MaterialCardView) themeViewHolder.view.containerLayout).getContext().getColor(innovativeThemeModel.getTextColor()));
                Context context7 = ((MaterialCardView) themeViewHolder.view.containerLayout).getContext();
                ((TextView) themeViewHolder.view.textviewDetail).setBackground(ContextCompat.getDrawable(context7, innovativeThemeModel.getButtonBackGround()));
                boolean z = false;
                // Key for the premium flag; for example theme id 12 gives "Premium_theme12".
                String str = "Premium_theme" + innovativeThemeModel.getThemeId();
                // The saved selection is an id plus a fragment name; a missing fragment reads as
                // "Solid_Theme".
                String stringOrDefault = ((PreferenceStore) themeViewHolder.preferences.getValue()).getStringOrDefault("selected_theme_fragment", "Solid_Theme");
                int uiType = ((PreferenceStore) themeViewHolder.preferences.getValue()).getSelectedTheme();
                int selectedTheme = ((PreferenceStore) themeViewHolder.preferences.getValue()).getSelectedTheme();
                int themeId = innovativeThemeModel.getThemeId();
                // z is true only when both the saved id and the saved fragment match. Example:
                // saved id 3 with fragment "Solid_Theme" marks only the solid theme with id 3, not
                // a premium theme with id 3.
                if (selectedTheme == themeId && Objects.equals(((PreferenceStore) themeViewHolder.preferences.getValue()).getStringOrDefault("selected_theme_fragment", "Solid_Theme"), innovativeThemeModel.getThemeFragment())) {
                    z = true;
                }
                // A missing key reads as premium, and the flag is then dropped unless the fragment
                // is exactly "premium_Theme".
                boolean z2 = ((PreferenceStore) themeViewHolder.preferences.getValue()).getBoolean(str, true);
                if (!z2 || !Objects.equals(innovativeThemeModel.getThemeFragment(), "premium_Theme")) {
                    z2 = false;
                }
                ((MaterialCardView) themeViewHolder.view.containerLayout).setOnClickListener(new ThemeSelectClickListener(themeViewHolder, innovativeThemeModel, z, z2));
                ImageView imageView = themeViewHolder.view.linkImage;
                // Same test as z, shown as VISIBLE (0) or GONE (8), so unselected cards reserve no
                // space for the icon.
                if (uiType == innovativeThemeModel.getThemeId() && Objects.equals(stringOrDefault, innovativeThemeModel.getThemeFragment())) {
                    imageView.setVisibility(0);
                } else {
                    imageView.setVisibility(8);
                }
            }
        }
    }
}
