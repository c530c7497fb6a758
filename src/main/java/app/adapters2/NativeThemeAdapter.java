/*
 * Lists themes in a RecyclerView and can insert one native ad slot among them. updateThemes
 * rebuilds themeItems and puts a NativeAdItem before the fifth theme when ads are enabled.
 * getItemViewType maps theme items to type 2 and the ad to 0, and onCreateViewHolder builds the
 * matching holder. Ad holders get an AdStoreCallback that writes ads into nativeAds by position,
 * and onBindViewHolder copies that entry into the NativeAdItem before binding. Theme rows read the
 * saved selection from preferences to mark the selected and premium themes.
 */
package app.adapters2;

import app.adapters.IteminnonativeinnoadviewBinding;
import app.adapters.NativeAdViewBinding;
import app.adapters.NativeThemeItemBinding;
import app.items.ThemeListItem;
import app.core.PreferenceStore;
import app.viewholders.NativeAdViewHolder;
import app.viewholders.NativeThemeSelectClickListener;
import app.viewholders.NativeThemeViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import android.content.Context;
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
import java.util.HashMap;
import java.util.Objects;

public final class NativeThemeAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Takes a theme and two flags; it is passed unchanged to each NativeThemeViewHolder.
     */
    public final Function3<? super InnovativeThemeModel, ? super Boolean, ? super Boolean, Unit> onThemeClick;
    public final ArrayList<ThemeListItem> themeItems = new ArrayList<>();
    /**
     * Ads keyed by adapter position and filled through AdStoreCallback; a position with no entry
     * reads as null.
     */
    public final HashMap<Integer, Object> nativeAds = new HashMap<>();

    @Override
    public int getItemCount() {
        return this.themeItems.size();
    }

    @Override
    public int getItemViewType(int i) {
        // Any type other than 2 falls to 0, which onCreateViewHolder treats as an ad slot.
        return this.themeItems.get(i).getViewType() == 2 ? 2 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Object obj = this.themeItems.get(i);
        ThemeListItem themeListItem = (ThemeListItem) obj;
        // The ad is copied in on every bind. An item bound before its entry exists gets null and
        // picks up the ad on a later bind, once the map holds it.
        if (themeListItem instanceof NativeAdItem) {
            ((NativeAdItem) themeListItem).nativeAd = this.nativeAds.get(i);
        }

        themeListItem.bind(viewHolder, i);
    }

    public NativeThemeAdapter(Function3<? super InnovativeThemeModel, ? super Boolean, ? super Boolean, Unit> qVar) {
        this.onThemeClick = qVar;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Type 2 builds a theme card; every other type falls through to the ad holder below.
        if (i == 2) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.iteminnothemeinnoviewinnonew, viewGroup, false);
            // Tracks the id being looked up so a missing view can be reported
            int missingId = R.id.aATextview1;
            // Each lookup first stores its id in missingId, so the exception names the first
            // missing view. The card is built only when all nine views are present.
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
                                    // The root of the inflated layout must be a MaterialCardView;
                                    // it fills two arguments of the binding constructor.
                                    MaterialCardView cardView = (MaterialCardView) view;
                                    missingId = R.id.imgPremiumIcon;
                                    ImageView premiumIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.imgPremiumIcon);
                                    if (premiumIcon != null) {
                                        missingId = R.id.imgSelectedIcon;
                                        ImageView selectedIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.imgSelectedIcon);
                                        if (selectedIcon != null) {
                                            missingId = R.id.mainCl;
                                            ConstraintLayout mainCl = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.mainCl);
                                            if (mainCl != null) {
                                                NativeThemeItemBinding binding = new NativeThemeItemBinding(cardView,
                                                        textView1, textView2, textView3, textView5, textView6,
                                                        textView7, cardView, premiumIcon, selectedIcon, mainCl);
                                                return new NativeThemeViewHolder(binding, this.onThemeClick);
                                            }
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
        // Ad rows inflate two layouts, an item container and a large native ad view, and take the
        // ad unit string resource. The AdStoreCallback given to the holder writes into this
        // adapter's nativeAds when it is invoked.
        IteminnonativeinnoadviewBinding bind = IteminnonativeinnoadviewBinding.bind(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.iteminnonativeinnoadview, viewGroup, false));
        NativeAdViewBinding i2 = NativeAdViewBinding.bind(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.native_ad_admob_layout_large_normal, viewGroup, false));
        String string2 = viewGroup.getContext().getString(R.string.admob_native_solid_theme_fragment);
        return new NativeAdViewHolder(bind, i2, string2, new AdStoreCallback(this));
    }
    /**
     * Rebuilds the list from scratch; a null list leaves it empty. Example with six themes and ads
     * on: the items become T0, T1, T2, T3, ad, T4, T5, so the ad sits at position 4 and each later
     * theme shifts by one. With four or fewer themes no ad is added, and with ads off the list
     * holds just the themes.
     */
    public final void updateThemes(boolean isNativeEnabled, ArrayList<InnovativeThemeModel> themes) {
        ArrayList<ThemeListItem> arrayList = this.themeItems;
        arrayList.clear();
        if (themes != null) {
            int i = 0;
            for (Object obj : themes) {
                int i2 = i + 1;
                InnovativeThemeModel themeModel = (InnovativeThemeModel) obj;
                if (isNativeEnabled) {
                    // A native ad slot goes before the fifth theme
                    if (i == 4 && isNativeEnabled) {
                        arrayList.add(new NativeAdItem());
                    }
                    arrayList.add(new NativeThemeItem(themeModel));
                } else {
                    arrayList.add(new NativeThemeItem(themeModel));
                }
                i = i2;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * A theme row; its type 2 routes it to NativeThemeViewHolder.
     */
    public static final class NativeThemeItem extends ThemeListItem {
        public final InnovativeThemeModel theme;

        @Override
        public int getViewType() {
            return 2;
        }


        public NativeThemeItem(InnovativeThemeModel innovativeThemeModel) {
            this.theme = innovativeThemeModel;
        }



        @Override
        public void bind(RecyclerView.ViewHolder viewHolder, int index) {

            NativeThemeViewHolder nativeThemeViewHolder = (NativeThemeViewHolder) viewHolder;
            InnovativeThemeModel innovativeThemeModel = this.theme;
            if (innovativeThemeModel != null) {
                // bgColor is read as a color for solid themes and as a drawable resource
                // otherwise, so its meaning depends on getThemeFragment.
                if (Objects.equals(innovativeThemeModel.getThemeFragment(), "Solid_Theme")) {
                    nativeThemeViewHolder.view.cardView.setCardBackgroundColor(nativeThemeViewHolder.view.root.getContext().getColor(innovativeThemeModel.getBgColor()));
                } else {
                    View view = nativeThemeViewHolder.view.mainCl;
                    Context context = nativeThemeViewHolder.view.root.getContext();
                    view.setBackground(ContextCompat.getDrawable(context, innovativeThemeModel.getBgColor()));
                }
                // The six labels each get the theme's text color and button background drawable.
                nativeThemeViewHolder.view.aATextview1.setTextColor(nativeThemeViewHolder.view.root.getContext().getColor(innovativeThemeModel.getTextColor()));
                TextView textView = nativeThemeViewHolder.view.aATextview1;
                Context context2 = nativeThemeViewHolder.view.root.getContext();
                textView.setBackground(ContextCompat.getDrawable(context2, innovativeThemeModel.getButtonBackGround()));
                nativeThemeViewHolder.view.aATextview2.setTextColor(nativeThemeViewHolder.view.root.getContext().getColor(innovativeThemeModel.getTextColor()));
                Context context3 = nativeThemeViewHolder.view.root.getContext();
                nativeThemeViewHolder.view.aATextview2.setBackground(ContextCompat.getDrawable(context3, innovativeThemeModel.getButtonBackGround()));
                nativeThemeViewHolder.view.aATextview3.setTextColor(nativeThemeViewHolder.view.root.getContext().getColor(innovativeThemeModel.getTextColor()));
                Context context4 = nativeThemeViewHolder.view.root.getContext();
                nativeThemeViewHolder.view.aATextview3.setBackground(ContextCompat.getDrawable(context4, innovativeThemeModel.getButtonBackGround()));
                nativeThemeViewHolder.view.aATextview5.setTextColor(nativeThemeViewHolder.view.root.getContext().getColor(innovativeThemeModel.getTextColor()));
                Context context5 = nativeThemeViewHolder.view.root.getContext();
                nativeThemeViewHolder.view.aATextview5.setBackground(ContextCompat.getDrawable(context5, innovativeThemeModel.getButtonBackGround()));
                nativeThemeViewHolder.view.aATextview6.setTextColor(nativeThemeViewHolder.view.root.getContext().getColor(innovativeThemeModel.getTextColor()));
                Context context6 = nativeThemeViewHolder.view.root.getContext();
                nativeThemeViewHolder.view.aATextview6.setBackground(ContextCompat.getDrawable(context6, innovativeThemeModel.getButtonBackGround()));
                nativeThemeViewHolder.view.aATextview7.setTextColor(nativeThemeViewHolder.view.root.getContext().getColor(innovativeThemeModel.getTextColor()));
                Context context7 = nativeThemeViewHolder.view.root.getContext();
                nativeThemeViewHolder.view.aATextview7.setBackground(ContextCompat.getDrawable(context7, innovativeThemeModel.getButtonBackGround()));
                boolean z = false;
                // Key for the premium flag, the id appended to "Premium_theme"; for example id 7
                // gives "Premium_theme7".
                String str = "Premium_theme" + innovativeThemeModel.getThemeId();
                // The selection is saved as an id plus a fragment name, with "Solid_Theme" as the
                // default. Themes that share an id but sit in different fragments are therefore
                // told apart.
                String stringOrDefault = ((PreferenceStore) nativeThemeViewHolder.preferences.getValue()).getStringOrDefault("selected_theme_fragment", "Solid_Theme");
                int uiType = ((PreferenceStore) nativeThemeViewHolder.preferences.getValue()).getSelectedTheme();
                int selectedTheme = ((PreferenceStore) nativeThemeViewHolder.preferences.getValue()).getSelectedTheme();
                int themeId = innovativeThemeModel.getThemeId();
                // A theme counts as selected only when both the saved id and the saved fragment
                // match it.
                if (selectedTheme == themeId && Objects.equals(stringOrDefault, innovativeThemeModel.getThemeFragment())) {
                    z = true;
                }
                // A missing key counts as premium (default true), but only a theme whose fragment
                // is exactly "premium_Theme" keeps the flag. Example: a solid theme with no saved
                // key ends with z2 false.
                boolean z2 = ((PreferenceStore) nativeThemeViewHolder.preferences.getValue()).getBoolean(str, true);
                if (!z2 || !Objects.equals(innovativeThemeModel.getThemeFragment(), "premium_Theme")) {
                    z2 = false;
                }
                (nativeThemeViewHolder.view.root).setOnClickListener(new NativeThemeSelectClickListener(nativeThemeViewHolder, innovativeThemeModel, z, z2));
                ImageView imageView = nativeThemeViewHolder.view.imgPremiumIcon;
                // 0 is VISIBLE and 8 is GONE.
                imageView.setVisibility(z2 ? 0 : 8);
                ImageView imageView2 = nativeThemeViewHolder.view.imgSelectedIcon;
                // Uses the same id-and-fragment test as z, so the check icon always agrees with
                // the selected flag.
                imageView2.setVisibility(uiType == innovativeThemeModel.getThemeId() && Objects.equals(stringOrDefault, innovativeThemeModel.getThemeFragment()) ? 0 : 8);
            }
        }
    }

    /**
     * Ad slot; type 0 routes it to NativeAdViewHolder, and the adapter sets nativeAd just before
     * each bind.
     */
    public static final class NativeAdItem extends ThemeListItem {
        public Object nativeAd = null;

        @Override
        public int getViewType() {
            return 0;
        }


        @Override
        public void bind(RecyclerView.ViewHolder viewHolder, int index) {
            ((NativeAdViewHolder) viewHolder).bindNativeAd(index, this.nativeAd);
        }
    }
}
