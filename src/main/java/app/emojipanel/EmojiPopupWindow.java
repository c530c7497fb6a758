/*
 * Builds the keyboard's emoji panel as a popup window. The panel is a six-page pager of emoji
 * categories with a matching row of tab icons, a button back to the letter keys and a backspace
 * key that repeats while held. The constructor styles the panel from two stored preferences, a
 * theme family string and a theme index, which pick the icon colours and a background colour,
 * gradient or picture. It then wires the pager, tabs and buttons and opens the saved page. Pager
 * changes flow into onPageSelected, which moves the tab highlight and writes the page index to the
 * "emojicon" preferences, and dismissing the window writes the recent emoji list to that same
 * file.
 */
package app.emojipanel;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.content.res.AppCompatResources;
import com.melnodor.urdu.english.keyboard.R;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativecustomView.InnovativeMyArabicKeyboardView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.core.NoOpPageListener;
import app.core.PreferenceStore;
import emoji.EmojiItem;
import emoji.NatureEmojiSet;
import emoji.ObjectsEmojiSet;
import emoji.PeopleEmojiSet;
import emoji.PlacesEmojiSet;
import emoji.SymbolsEmojiSet;
import pager.BasePagerAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * Acts as its own page-change listener and is passed to each of the six pages, so pager events and
 * emoji taps from every page land in this one instance.
 */
public final class EmojiPopupWindow extends PopupWindow implements ViewPager.OnPageChangeListener, EmojiPanelCallback {

    /**
     * Kept so dismiss() can load the recent emoji store again after the window has closed.
     */
    public final Context context;
    /**
     * The keyboard view this panel was created for, as given to the constructor.
     */
    public final View keyboardView;

    /**
     * Pager whose positions 0 to 5 line up with the tabViews indices: recents first, then the five
     * category sets in the order of the adapter list.
     */
    public ViewPager emojiPager;
    /**
     * Source of the saved page index and the recent emoji list; onPageSelected writes the selected
     * page through its context.
     */
    public RecentEmojiStore recentEmojis;
    /**
     * Tab icons indexed by pager position; the constructor fills all six slots and onPageSelected
     * switches their selected state.
     */
    public View[] tabViews;
    /**
     * -1 means no tab is selected yet, so the first onPageSelected(0) is not skipped as a repeat
     * of the current tab.
     */
    public int selectedTab = -1;
    public Boolean isRecentLoaded = false;
    public Boolean isCached = false;

    /**
     * Scroll progress and scroll state are ignored; only the final page selection matters to this
     * panel.
     */
    @Override public final void onPageScrollStateChanged(int state) {}
    @Override public final void onPageScrolled(int position, float fraction, int px) {}

    public EmojiPanelListener panelListener;
    public EmojiCategoryPage.OnEmojiClickListener listener;
    public EmojiCategoryPage.EmojiPanelMarker marker;

    public interface EmojiPanelListener {
        void onShow();
        void onHide();
    }

    public interface Listener {}

    /**
     * Does all setup in one pass: inflate the layout, style it from preferences, wire the pager
     * and controls, restore the saved page, then set content and size. The styling step only sets
     * images and colours, so it can run before any listener is attached.
     */
    public EmojiPopupWindow(Context context, InnovativeMyArabicKeyboardView rootView) {
        // PopupWindow is built with the same context that is later used for inflation, Glide loads
        // and preferences.
        super(context);
        this.context = context;

        keyboardView = rootView;

        // Inflated with no parent because the view becomes the popup's content view at the end of
        // the constructor.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View emojiPanelRootView = inflater.inflate(R.layout.emojiinnoicons,null,false);

        // These seven image views receive the themed icons; abc is looked up again by id further
        // down to attach its click listener.
        ImageView abc = emojiPanelRootView.findViewById(R.id.abc_keyboard);
        ImageView recents = emojiPanelRootView.findViewById(R.id.emojis_tab_0_recents);
        ImageView people = emojiPanelRootView.findViewById(R.id.emojis_tab_1_people);
        ImageView nature = emojiPanelRootView.findViewById(R.id.emojis_tab_2_nature);
        ImageView objects = emojiPanelRootView.findViewById(R.id.emojis_tab_3_objects);
        ImageView cars = emojiPanelRootView.findViewById(R.id.emojis_tab_4_cars);
        ImageView punctuation = emojiPanelRootView.findViewById(R.id.emojis_tab_5_punctuation);
        ImageView backspace = emojiPanelRootView.findViewById(R.id.emojis_backspace);
        // background_img and bgView are the picture and gradient layers; only the Image_Theme,
        // premium_Theme and Gradient_Image branches make one of them visible.
        ImageView selectedImageView = emojiPanelRootView.findViewById(R.id.background_img);
        View bgView = emojiPanelRootView.findViewById(R.id.bgView);

        // Read without a default; only the Image_Theme branch uses this value.
        String img = PreferenceStore.PrefsProvider.getInstance(context).getString("selected_image_uri");
        // Theme family; with nothing stored it falls back to Solid_Theme. A string matching none
        // of the four cases leaves the layout's own icons and colours untouched.
        String theme = PreferenceStore.PrefsProvider.getInstance(context).getStringOrDefault("selected_theme_fragment","Solid_Theme");

        switch (theme) {
            case "Solid_Theme": {
                // boards with a light background get the dark icon set
                boolean darkIcons = false;
                // Solid themes map the index to a background colour resource offset by one, so
                // index 1 uses t2 and index 23 uses t24. Any index outside 1 to 23, including 0,
                // takes the default case: t1 with dark icons.
                switch (PreferenceStore.PrefsProvider.getInstance(context).getSelectedTheme()) {
                    // Each solid case sets both the root background colour and the matching abc
                    // asset, white or dark.
                    case 1:
                        Glide.with(context).load(R.drawable.innoabcinnokeyboard_white).into(abc);
                        emojiPanelRootView.findViewById(R.id.root).setBackgroundColor(context.getColor(R.color.t2inoboardinobackground));
                        break;
                    case 2:
                        emojiPanelRootView.findViewById(R.id.root).setBackgroundColor(context.getColor(R.color.t3inoboardinobackground));
                        Glide.with(context).load(R.drawable.innoabcinnokeyboard).into(abc);
                        darkIcons = true;
                        break;
                    case 3:
                        Glide.with(context).load(R.drawable.innoabcinnokeyboard_white).into(abc);
                        emojiPanelRootView.findViewById(R.id.root).setBackgroundColor(context.getColor(R.color.t4inoboardinobackground));
                        break;
                    case 4:
                        Glide.with(context).load(R.drawable.innoabcinnokeyboard_white).into(abc);
                        emojiPanelRootView.findViewById(R.id.root).setBackgroundColor(context.getColor(R.color.t5inoboardinobackground));
                        break;
                    case 5:
                        emojiPanelRootView.findViewById(R.id.root).setBackgroundColor(context.getColor(R.color.t6inoboardinobackground));
                        Glide.with(context).load(R.drawable.innoabcinnokeyboard_white).into(abc);
                        break;
                    case 6:
                        Glide.with(context).load(R.drawable.innoabcinnokeyboard_white).into(abc);
                        emojiPanelRootView.findViewById(R.id.root).setBackgroundColor(context.getColor(R.color.t7inoboardinobackground));
                        break;
                    case 7:
                        Glide.with(context).load(R.drawable.innoabcinnokeyboard).into(abc);
                        emojiPanelRootView.findViewById(R.id.root).setBackgroundColor(context.getColor(R.color.t8inoboardinobackground));
                        darkIcons = true;
                        break;
                    case 8:
                        Glide.with(context).load(R.drawable.innoabcinnokeyboard_white).into(abc);
                        emojiPanelRootView.findViewById(R.id.root).setBackgroundColor(context.getColor(R.color.t9inoboardinobackground));
                        break;
                    case 9:
                        Glide.with(context).load(R.drawable.innoabcinnokeyboard_white).into(abc);
                        emojiPanelRootView.findViewById(R.id.root).setBackgroundColor(context.getColor(R.color.t10inoboardinobackground));
                        break;
                    case 10:
                        Glide.with(context).load(R.drawable.innoabcinnokeyboard_white).into(abc);
                        emojiPanelRootView.findViewById(R.id.root).setBackgroundColor(context.getColor(R.color.t11inoboardinobackground));
                        break;
                    case 11:
                        Glide.with(context).load(R.drawable.innoabcinnokeyboard_white).into(abc);
                        emojiPanelRootView.findViewById(R.id.root).setBackgroundColor(context.getColor(R.color.t12inoboardinobackground));
                        break;
                    case 12:
                        Glide.with(context).load(R.drawable.innoabcinnokeyboard_white).into(abc);
                        emojiPanelRootView.findViewById(R.id.root).setBackgroundColor(context.getColor(R.color.t13inoboardinobackground));
                        break;
                    case 13:
                        Glide.with(context).load(R.drawable.innoabcinnokeyboard_white).into(abc);
                        emojiPanelRootView.findViewById(R.id.root).setBackgroundColor(context.getColor(R.color.t14inoboardinobackground));
                        break;
                    case 14:
                        Glide.with(context).load(R.drawable.innoabcinnokeyboard_white).into(abc);
                        emojiPanelRootView.findViewById(R.id.root).setBackgroundColor(context.getColor(R.color.t15inoboardinobackground));
                        break;
                    case 15:
                        Glide.with(context).load(R.drawable.innoabcinnokeyboard).into(abc);
                        emojiPanelRootView.findViewById(R.id.root).setBackgroundColor(context.getColor(R.color.t16inoboardinobackground));
                        darkIcons = true;
                        break;
                    case 16:
                        Glide.with(context).load(R.drawable.innoabcinnokeyboard_white).into(abc);
                        emojiPanelRootView.findViewById(R.id.root).setBackgroundColor(context.getColor(R.color.t17inoboardinobackground));
                        break;
                    case 17:
                        Glide.with(context).load(R.drawable.innoabcinnokeyboard_white).into(abc);
                        emojiPanelRootView.findViewById(R.id.root).setBackgroundColor(context.getColor(R.color.t18inoboardinobackground));
                        break;
                    case 18:
                        Glide.with(context).load(R.drawable.innoabcinnokeyboard_white).into(abc);
                        emojiPanelRootView.findViewById(R.id.root).setBackgroundColor(context.getColor(R.color.t19inoboardinobackground));
                        break;
                    case 19:
                        Glide.with(context).load(R.drawable.innoabcinnokeyboard_white).into(abc);
                        emojiPanelRootView.findViewById(R.id.root).setBackgroundColor(context.getColor(R.color.t20inoboardinobackground));
                        break;
                    case 20:
                        Glide.with(context).load(R.drawable.innoabcinnokeyboard).into(abc);
                        emojiPanelRootView.findViewById(R.id.root).setBackgroundColor(context.getColor(R.color.t21inoboardinobackground));
                        darkIcons = true;
                        break;
                    case 21:
                        Glide.with(context).load(R.drawable.innoabcinnokeyboard).into(abc);
                        emojiPanelRootView.findViewById(R.id.root).setBackgroundColor(context.getColor(R.color.t22inoboardinobackground));
                        darkIcons = true;
                        break;
                    case 22:
                        Glide.with(context).load(R.drawable.innoabcinnokeyboard).into(abc);
                        emojiPanelRootView.findViewById(R.id.root).setBackgroundColor(context.getColor(R.color.t23inoboardinobackground));
                        darkIcons = true;
                        break;
                    case 23:
                        Glide.with(context).load(R.drawable.innoabcinnokeyboard_white).into(abc);
                        emojiPanelRootView.findViewById(R.id.root).setBackgroundColor(context.getColor(R.color.t24inoboardinobackground));
                        break;
                    default:
                        Glide.with(context).load(R.drawable.innoabcinnokeyboard).into(abc);
                        emojiPanelRootView.findViewById(R.id.root).setBackgroundColor(context.getColor(R.color.t1inoboardinobackground));
                        darkIcons = true;
                        break;
                }

                // Only indices 2, 7, 15, 20, 21, 22 and the default case reach here with darkIcons
                // true; every other listed index gets the white set below. The abc icon was
                // already chosen inside the switch, so only the six tabs and backspace are loaded
                // here.
                if (darkIcons) {
                    Glide.with(context)
                            .load(R.drawable.inoicinomojiinorecentinoblack)
                            .into(recents);

                    Glide.with(context)
                            .load(R.drawable.inoicinoemojiinopeopleinoblack)
                            .into(people);

                    Glide.with(context)
                            .load(R.drawable.inoicinoemojiinonatureinoblack)
                            .into(nature);

                    Glide.with(context)
                            .load(R.drawable.inoicinoemojiinoobjectsinoblack)
                            .into(objects);

                    Glide.with(context)
                            .load(R.drawable.inoicinoemojiinoplacesinoblack)
                            .into(cars);

                    Glide.with(context)
                            .load(R.drawable.icinoemojiinosymbolsinoblack)
                            .into(punctuation);

                    Glide.with(context)
                            .load(R.drawable.inobackspaceino)
                            .into(backspace);
                } else {
                    Glide.with(context)
                            .load(R.drawable.icinoemojiinorecentinowhite)
                            .into(recents);

                    Glide.with(context)
                            .load(R.drawable.inoicinoemojiinopeopleinowhite)
                            .into(people);

                    Glide.with(context)
                            .load(R.drawable.inoicinoemojiinonatureinowhite)
                            .into(nature);

                    Glide.with(context)
                            .load(R.drawable.inoicinoemojiinoobjectsinowhite)
                            .into(objects);

                    Glide.with(context)
                            .load(R.drawable.inoicinoemojiinoplacesinowhite)
                            .into(cars);

                    Glide.with(context)
                            .load(R.drawable.inoicinoemojiinosymbolsinowhite)
                            .into(punctuation);

                    Glide.with(context)
                            .load(R.drawable.backspaceinowhite)
                            .into(backspace);
                }
                // Ends the Solid_Theme case so it does not fall through into the gradient styling.
                break;
            }
            // Gradient themes always use white icons and show bgView; the root background is left
            // as the layout defines it.
            case "Gradient_Image":
                bgView.setVisibility(View.VISIBLE);

                Glide.with(context).load(R.drawable.innoabcinnokeyboard_white).into(abc);

                Glide.with(context)
                        .load(R.drawable.icinoemojiinorecentinowhite)
                        .into(recents);

                Glide.with(context)
                        .load(R.drawable.inoicinoemojiinopeopleinowhite)
                        .into(people);

                Glide.with(context)
                        .load(R.drawable.inoicinoemojiinonatureinowhite)
                        .into(nature);

                Glide.with(context)
                        .load(R.drawable.inoicinoemojiinoobjectsinowhite)
                        .into(objects);

                Glide.with(context)
                        .load(R.drawable.inoicinoemojiinoplacesinowhite)
                        .into(cars);

                Glide.with(context)
                        .load(R.drawable.inoicinoemojiinosymbolsinowhite)
                        .into(punctuation);

                Glide.with(context)
                        .load(R.drawable.backspaceinowhite)
                        .into(backspace);

                // Index n picks gradient drawable n+1, so index 3 selects bg_theme_gradent_4. An
                // index outside 0 to 7 leaves bgView visible with the background it has in the
                // layout.
                switch (PreferenceStore.PrefsProvider.getInstance(context).getSelectedTheme()) {
                    case 0:
                        bgView.setBackground(AppCompatResources.getDrawable(context, R.drawable.bg_theme_gradent_1));
                        break;
                    case 1:
                        bgView.setBackground(AppCompatResources.getDrawable(context, R.drawable.bg_theme_gradent_2));
                        break;
                    case 2:
                        bgView.setBackground(AppCompatResources.getDrawable(context, R.drawable.bg_theme_gradent_3));
                        break;
                    case 3:
                        bgView.setBackground(AppCompatResources.getDrawable(context, R.drawable.bg_theme_gradent_4));
                        break;
                    case 4:
                        bgView.setBackground(AppCompatResources.getDrawable(context, R.drawable.bg_theme_gradent_5));
                        break;
                    case 5:
                        bgView.setBackground(AppCompatResources.getDrawable(context, R.drawable.bg_theme_gradent_6));
                        break;
                    case 6:
                        bgView.setBackground(AppCompatResources.getDrawable(context, R.drawable.bg_theme_gradent_7));
                        break;
                    case 7:
                        bgView.setBackground(AppCompatResources.getDrawable(context, R.drawable.bg_theme_gradent_8));
                        break;
                }
                // Without this break the gradient case would go on to apply the picture theme as
                // well.
                break;
            // Picture themes use the white icon set over a white root and show background_img
            // cropped to fill.
            case "Image_Theme":
                Glide.with(context).load(R.drawable.innoabcinnokeyboard_white).into(abc);
                emojiPanelRootView.findViewById(R.id.root).setBackgroundColor(context.getColor(R.color.white));

                Glide.with(context)
                        .load(R.drawable.icinoemojiinorecentinowhite)
                        .into(recents);

                Glide.with(context)
                        .load(R.drawable.inoicinoemojiinopeopleinowhite)
                        .into(people);

                Glide.with(context)
                        .load(R.drawable.inoicinoemojiinonatureinowhite)
                        .into(nature);

                Glide.with(context)
                        .load(R.drawable.inoicinoemojiinoobjectsinowhite)
                        .into(objects);

                Glide.with(context)
                        .load(R.drawable.inoicinoemojiinoplacesinowhite)
                        .into(cars);

                Glide.with(context)
                        .load(R.drawable.inoicinoemojiinosymbolsinowhite)
                        .into(punctuation);

                Glide.with(context)
                        .load(R.drawable.backspaceinowhite)
                        .into(backspace);

                selectedImageView.setVisibility(View.VISIBLE);
                // A stored URI is loaded from that location with Glide's memory cache skipped, so
                // each load comes from the disk cache or the source. When the stored string is
                // empty, the bundled frame_default picture is shown instead.
                if (!img.equals("")) {
                    Uri uri = Uri.parse(img);

                    (Glide.with(context)
                            .load(uri)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .centerCrop()
                            .skipMemoryCache(true))
                            .into(selectedImageView);
                } else {
                    (Glide.with(context)
                            .load(R.drawable.frame_default)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .centerCrop())
                            .into(selectedImageView);
                }
                // Ends the picture case before the premium branch.
                break;
            // Premium index n, from 0 to 7, shows bundled picture premium_image_(n+1), for example
            // index 4 shows premium_image_5. Index 2 is the one case with dark icons, and any
            // index outside 0 to 7 applies no styling at all.
            case "premium_Theme":
                switch (PreferenceStore.PrefsProvider.getInstance(context).getSelectedTheme()) {
                    case 0:
                        Glide.with(context).load(R.drawable.innoabcinnokeyboard_white).into(abc);
                        emojiPanelRootView.findViewById(R.id.root).setBackgroundColor(context.getColor(R.color.white));

                        Glide.with(context)
                                .load(R.drawable.icinoemojiinorecentinowhite)
                                .into(recents);

                        Glide.with(context)
                                .load(R.drawable.inoicinoemojiinopeopleinowhite)
                                .into(people);

                        Glide.with(context)
                                .load(R.drawable.inoicinoemojiinonatureinowhite)
                                .into(nature);

                        Glide.with(context)
                                .load(R.drawable.inoicinoemojiinoobjectsinowhite)
                                .into(objects);

                        Glide.with(context)
                                .load(R.drawable.inoicinoemojiinoplacesinowhite)
                                .into(cars);

                        Glide.with(context)
                                .load(R.drawable.inoicinoemojiinosymbolsinowhite)
                                .into(punctuation);

                        Glide.with(context)
                                .load(R.drawable.backspaceinowhite)
                                .into(backspace);

                        selectedImageView.setVisibility(View.VISIBLE);
                        (Glide.with(context).load(
                                R.drawable.premium_image_1
                        ).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop())
                                .into(selectedImageView);
                        break;
                    case 1:
                        Glide.with(context).load(R.drawable.innoabcinnokeyboard_white).into(abc);
                        emojiPanelRootView.findViewById(R.id.root).setBackgroundColor(context.getColor(R.color.white));

                        Glide.with(context)
                                .load(R.drawable.icinoemojiinorecentinowhite)
                                .into(recents);

                        Glide.with(context)
                                .load(R.drawable.inoicinoemojiinopeopleinowhite)
                                .into(people);

                        Glide.with(context)
                                .load(R.drawable.inoicinoemojiinonatureinowhite)
                                .into(nature);

                        Glide.with(context)
                                .load(R.drawable.inoicinoemojiinoobjectsinowhite)
                                .into(objects);

                        Glide.with(context)
                                .load(R.drawable.inoicinoemojiinoplacesinowhite)
                                .into(cars);

                        Glide.with(context)
                                .load(R.drawable.inoicinoemojiinosymbolsinowhite)
                                .into(punctuation);

                        Glide.with(context)
                                .load(R.drawable.backspaceinowhite)
                                .into(backspace);

                        selectedImageView.setVisibility(View.VISIBLE);
                        (Glide.with(context).load(
                                R.drawable.premium_image_2
                        ).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop())
                                .into(selectedImageView);

                        break;
                    case 2:
                        // Unlike the other premium cases, this one loads the dark icon set and
                        // does not set the root background colour, so the layout's colour stays.
                        Glide.with(context).load(R.drawable.innoabcinnokeyboard).into(abc);

                        Glide.with(context)
                                .load(R.drawable.inoicinomojiinorecentinoblack)
                                .into(recents);

                        Glide.with(context)
                                .load(R.drawable.inoicinoemojiinopeopleinoblack)
                                .into(people);

                        Glide.with(context)
                                .load(R.drawable.inoicinoemojiinonatureinoblack)
                                .into(nature);

                        Glide.with(context)
                                .load(R.drawable.inoicinoemojiinoobjectsinoblack)
                                .into(objects);

                        Glide.with(context)
                                .load(R.drawable.inoicinoemojiinoplacesinoblack)
                                .into(cars);

                        Glide.with(context)
                                .load(R.drawable.icinoemojiinosymbolsinoblack)
                                .into(punctuation);

                        Glide.with(context).load(
                                R.drawable.inobackspaceino
                        ).into(backspace);
                        selectedImageView.setVisibility(View.VISIBLE);
                        (Glide.with(context).load(
                                R.drawable.premium_image_3
                        ).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop())
                                .into(selectedImageView);
                        break;
                    case 3:
                        Glide.with(context).load(R.drawable.innoabcinnokeyboard_white).into(abc);
                        emojiPanelRootView.findViewById(R.id.root).setBackgroundColor(context.getColor(R.color.white));

                        Glide.with(context)
                                .load(R.drawable.icinoemojiinorecentinowhite)
                                .into(recents);

                        Glide.with(context)
                                .load(R.drawable.inoicinoemojiinopeopleinowhite)
                                .into(people);

                        Glide.with(context)
                                .load(R.drawable.inoicinoemojiinonatureinowhite)
                                .into(nature);

                        Glide.with(context)
                                .load(R.drawable.inoicinoemojiinoobjectsinowhite)
                                .into(objects);

                        Glide.with(context)
                                .load(R.drawable.inoicinoemojiinoplacesinowhite)
                                .into(cars);

                        Glide.with(context)
                                .load(R.drawable.inoicinoemojiinosymbolsinowhite)
                                .into(punctuation);

                        Glide.with(context)
                                .load(R.drawable.backspaceinowhite)
                                .into(backspace);

                        selectedImageView.setVisibility(View.VISIBLE);
                        (Glide.with(context).load(
                                R.drawable.premium_image_4
                        ).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop())
                                .into(selectedImageView);

                        break;
                    case 4:
                        Glide.with(context).load(R.drawable.innoabcinnokeyboard_white).into(abc);
                        emojiPanelRootView.findViewById(R.id.root).setBackgroundColor(context.getColor(R.color.white));

                        Glide.with(context)
                                .load(R.drawable.icinoemojiinorecentinowhite)
                                .into(recents);

                        Glide.with(context)
                                .load(R.drawable.inoicinoemojiinopeopleinowhite)
                                .into(people);

                        Glide.with(context)
                                .load(R.drawable.inoicinoemojiinonatureinowhite)
                                .into(nature);

                        Glide.with(context)
                                .load(R.drawable.inoicinoemojiinoobjectsinowhite)
                                .into(objects);

                        Glide.with(context)
                                .load(R.drawable.inoicinoemojiinoplacesinowhite)
                                .into(cars);

                        Glide.with(context)
                                .load(R.drawable.inoicinoemojiinosymbolsinowhite)
                                .into(punctuation);

                        Glide.with(context)
                                .load(R.drawable.backspaceinowhite)
                                .into(backspace);

                        selectedImageView.setVisibility(View.VISIBLE);
                        (Glide.with(context).load(
                                R.drawable.premium_image_5
                        ).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop())
                                .into(selectedImageView);

                        break;
                    case 5:
                        Glide.with(context).load(R.drawable.innoabcinnokeyboard_white).into(abc);
                        emojiPanelRootView.findViewById(R.id.root).setBackgroundColor(context.getColor(R.color.white));

                        Glide.with(context)
                                .load(R.drawable.icinoemojiinorecentinowhite)
                                .into(recents);

                        Glide.with(context)
                                .load(R.drawable.inoicinoemojiinopeopleinowhite)
                                .into(people);

                        Glide.with(context)
                                .load(R.drawable.inoicinoemojiinonatureinowhite)
                                .into(nature);

                        Glide.with(context)
                                .load(R.drawable.inoicinoemojiinoobjectsinowhite)
                                .into(objects);

                        Glide.with(context)
                                .load(R.drawable.inoicinoemojiinoplacesinowhite)
                                .into(cars);

                        Glide.with(context)
                                .load(R.drawable.inoicinoemojiinosymbolsinowhite)
                                .into(punctuation);

                        Glide.with(context)
                                .load(R.drawable.backspaceinowhite)
                                .into(backspace);

                        selectedImageView.setVisibility(View.VISIBLE);
                        (Glide.with(context).load(
                                R.drawable.premium_image_6
                        ).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop())
                                .into(selectedImageView);
                        break;
                    case 6:
                        Glide.with(context).load(R.drawable.innoabcinnokeyboard_white).into(abc);
                        emojiPanelRootView.findViewById(R.id.root).setBackgroundColor(context.getColor(R.color.white));

                        Glide.with(context)
                                .load(R.drawable.icinoemojiinorecentinowhite)
                                .into(recents);

                        Glide.with(context)
                                .load(R.drawable.inoicinoemojiinopeopleinowhite)
                                .into(people);

                        Glide.with(context)
                                .load(R.drawable.inoicinoemojiinonatureinowhite)
                                .into(nature);

                        Glide.with(context)
                                .load(R.drawable.inoicinoemojiinoobjectsinowhite)
                                .into(objects);

                        Glide.with(context)
                                .load(R.drawable.inoicinoemojiinoplacesinowhite)
                                .into(cars);

                        Glide.with(context)
                                .load(R.drawable.inoicinoemojiinosymbolsinowhite)
                                .into(punctuation);

                        Glide.with(context)
                                .load(R.drawable.backspaceinowhite)
                                .into(backspace);

                        selectedImageView.setVisibility(View.VISIBLE);
                        (Glide.with(context).load(
                                R.drawable.premium_image_7
                        ).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop())
                                .into(selectedImageView);
                        break;
                    case 7:
                        Glide.with(context).load(R.drawable.innoabcinnokeyboard_white).into(abc);
                        emojiPanelRootView.findViewById(R.id.root).setBackgroundColor(context.getColor(R.color.white));

                        Glide.with(context)
                                .load(R.drawable.icinoemojiinorecentinowhite)
                                .into(recents);

                        Glide.with(context)
                                .load(R.drawable.inoicinoemojiinopeopleinowhite)
                                .into(people);

                        Glide.with(context)
                                .load(R.drawable.inoicinoemojiinonatureinowhite)
                                .into(nature);

                        Glide.with(context)
                                .load(R.drawable.inoicinoemojiinoobjectsinowhite)
                                .into(objects);

                        Glide.with(context)
                                .load(R.drawable.inoicinoemojiinoplacesinowhite)
                                .into(cars);

                        Glide.with(context)
                                .load(R.drawable.inoicinoemojiinosymbolsinowhite)
                                .into(punctuation);

                        Glide.with(context)
                                .load(R.drawable.backspaceinowhite)
                                .into(backspace);

                        selectedImageView.setVisibility(View.VISIBLE);
                        (Glide.with(context).load(
                                R.drawable.premium_image_8
                        ).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop())
                                .into(selectedImageView);
                        break;
                }
        }

        // The same view that was styled as abc above; AbcButtonListener receives this window as
        // its argument.
        View abcKeyboardView = emojiPanelRootView.findViewById(R.id.abc_keyboard);
        abcKeyboardView.setOnClickListener(new AbcButtonListener(this));

        // Registered before the adapter is set so that the page restore later in the constructor
        // reaches onPageSelected.
        emojiPager = (ViewPager) emojiPanelRootView.findViewById(R.id.emojis_pager);
        emojiPager.setOnPageChangeListener(this);

        // List order is the contract with tabViews: index 0 is the recents page, and indices 1 to
        // 5 are people, nature, objects, places and symbols. Each category page receives this
        // window in two argument slots, the recents page in one.
        EmojiPagerAdapter adapter = new EmojiPagerAdapter(Arrays.<EmojiCategoryPage> asList(
                new RecentEmojiPage(context, this),
                new EmojiCategoryPage(context, PeopleEmojiSet.instance, this, this),
                new EmojiCategoryPage(context, NatureEmojiSet.instance, this, this),
                new EmojiCategoryPage(context, ObjectsEmojiSet.instance, this, this),
                new EmojiCategoryPage(context, PlacesEmojiSet.instance, this, this),
                new EmojiCategoryPage(context, SymbolsEmojiSet.instance, this, this)
        ));
        // Pages are attached before any page is chosen; the saved page is applied further down,
        // once the store is loaded.
        emojiPager.setAdapter(adapter);
        emojiPager.addOnPageChangeListener(new NoOpPageListener());

        // Six slots, one per pager page; the bound of 6 in onPageSelected must change together
        // with this size and the adapter list.
        tabViews = new View[6];

        tabViews[0] = emojiPanelRootView.findViewById(R.id.emojis_tab_0_recents);
        tabViews[1] = emojiPanelRootView.findViewById(R.id.emojis_tab_1_people);
        tabViews[2] = emojiPanelRootView.findViewById(R.id.emojis_tab_2_nature);
        tabViews[3] = emojiPanelRootView.findViewById(R.id.emojis_tab_3_objects);
        tabViews[4] = emojiPanelRootView.findViewById(R.id.emojis_tab_4_cars);
        tabViews[5] = emojiPanelRootView.findViewById(R.id.emojis_tab_5_punctuation);


        // Each tab listener is built with its pager index, e.g. the nature tab with 2, matching
        // the adapter order above.
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setOnClickListener(new TabClickListener(this,i));
        }

        View backspaceView = emojiPanelRootView.findViewById(R.id.emojis_backspace);
        // Backspace fires once on touch and then repeats while held; the timing lives in
        // RepeatTouchListener.
        backspaceView.setOnTouchListener(new RepeatTouchListener(new BackspaceListener(this)));

        // Loaded only after the pager and tabs exist, since restoring the page below reads
        // tabViews and this store.
        recentEmojis = RecentEmojiStore.load(emojiPanelRootView.getContext());

        // open the people tab when there is no saved page and no recent emoji
        int currentPage = recentEmojis.getRecentPage();
        // For example, a saved page of 0 with an empty recent list becomes page 1, so the panel
        // does not open on an empty recents page; a saved 0 with recent items stays at 0.
        if (currentPage == 0 && recentEmojis.size() == 0) {
            currentPage = 1;
        }
        // A new pager starts at position 0, so page 0 gets its highlight and saved index from a
        // direct call. Any other page is reached by moving the pager, which calls onPageSelected
        // through the listener registered above.
        if (currentPage == 0) {
            // onPageSelected() reads recentEmojis, so the store must be loaded above first.
            onPageSelected(0);
        } else {
            // jump straight to the saved page without animating
            emojiPager.setCurrentItem(currentPage, false);
        }

        // Content is set only once styling and wiring are complete, then the window takes the full
        // width and the keyboard height.
        this.setContentView(emojiPanelRootView);
        // Requests the always-visible soft input state for this popup's window.
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // getDimension returns pixels as a float; the cast truncates it to whole pixels.
        this.setHeight((int) context.getResources().getDimension(R.dimen.keyboardinoheight));
    }

    /** Repeats the click while the view is held down. */
    public static final class RepeatTouchListener implements View.OnTouchListener {

        /**
         * Bound to the looper of the thread that creates the listener; every repeat and click runs
         * there.
         */
        public final Handler handler;
        public final View.OnClickListener clickListener;
        /**
         * Milliseconds before the first repeat; repeatInterval is the gap between later ones. A
         * hold released at 1.18 s gives clicks at 0, 1000, 1050, 1100 and 1150 ms.
         */
        public final int initialDelay = 1000;
        public final int repeatInterval = 50;

        /**
         * Each run clears the posts tagged with the pressed view and schedules itself one interval
         * ahead before clicking, so the time a click takes does not stretch the interval.
         */
        public final Runnable repeatRunnable = new Runnable() {
            @Override public void run() {
                // The chain stops here once a release has cleared pressedView.
                if (pressedView == null) return;
                handler.removeCallbacksAndMessages(pressedView);
                // The view is passed as the token so the release branch can cancel this whole
                // chain with one removeCallbacksAndMessages call.
                handler.postAtTime(this, pressedView, SystemClock.uptimeMillis() + repeatInterval);
                clickListener.onClick(pressedView);
            }
        };

        /**
         * Set on press and cleared on release; it is both the view passed to each click and the
         * token on every post.
         */
        public View pressedView;

        /**
         * Accepts only a BackspaceListener but stores it as a plain click listener, since onClick
         * is the only call made on it.
         */
        public RepeatTouchListener(BackspaceListener clickListener) {
            this.handler = new Handler();
            this.clickListener = clickListener;
        }

        /**
         * Returning true for the down event keeps this listener receiving the rest of the gesture,
         * including its up or cancel; moves and other actions return false.
         */
        @Override public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    this.pressedView = v;
                    // Cancels a chain left over from an earlier press, then posts the first repeat
                    // one initialDelay ahead, tagged with the view.
                    handler.removeCallbacks(repeatRunnable);
                    handler.postAtTime(repeatRunnable, pressedView, SystemClock.uptimeMillis() + initialDelay);
                    // The first click fires at once on touch down, so a quick tap yields exactly
                    // one click.
                    clickListener.onClick(v);
                    return true;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    // Removes every post tagged with the pressed view, ending the repeat chain;
                    // clearing the field also makes any later run return early.
                    handler.removeCallbacksAndMessages(pressedView);
                    this.pressedView = null;
                    return true;

                default:
                    return false;
            }
        }

    }

    /**
     * Hands the emoji and the calling context to the recents page, which every category page
     * reaches through this window.
     */
    @Override
    public final void onEmojiSelected(Context activityContext, EmojiItem emojiItem) {
        // add to recents
        EmojiPagerAdapter pagerAdapter = (EmojiPagerAdapter)emojiPager.getAdapter();
        RecentEmojiPage recentPage = null;
        // Finds the recents page by type rather than by index 0, and stops at the first match.
        for (EmojiCategoryPage page: pagerAdapter.items) {
            if (page instanceof RecentEmojiPage) {
                recentPage = (RecentEmojiPage)page;
                break;
            }
        }
        recentPage.onEmojiSelected(activityContext, emojiItem);
    }

    /**
     * Runs for pager moves, including setCurrentItem in the constructor, and is called directly
     * for page 0. A repeat of the current tab or a position outside 0 to 5 does nothing; otherwise
     * the old highlight is cleared, the new one set, and the index saved.
     */
    @Override
    public final void onPageSelected(int position) {
        if (selectedTab == position) return;
        // Rejects any position outside the six tabs before tabViews is indexed.
        if (position < 0 || position >= 6) return;
        // Skips clearing when selectedTab is still -1, before any tab has been highlighted.
        if (selectedTab >= 0 && selectedTab < tabViews.length) {
            tabViews[selectedTab].setSelected(false);
        }
        tabViews[position].setSelected(true);
        // Updated before the write, so a second call for the same position returns at the first
        // check.
        selectedTab = position;
        // Stored under recent_page in the emojicon preferences; commit() writes it synchronously
        // before the method returns.
        recentEmojis.context.getSharedPreferences("emojicon", Context.MODE_PRIVATE).edit().putInt("recent_page", position).commit();
    }

    /**
     * Closes the window first, then saves. The store is loaded again from context rather than
     * taken from recentEmojis, and its items are joined in store order: items A, B and C save as
     * A~B~C, a single item saves with no separator, and an empty store saves a string with no
     * characters.
     */
    @Override public final void dismiss() {
        super.dismiss();
        // store the recent emojis as one '~'-separated string
        RecentEmojiStore store = RecentEmojiStore.load(context);
        StringBuilder builder = new StringBuilder();
        // Size is read once, so the loop and the separator test both use the same count.
        int size = store.size();
        for (int i = 0; i < size; i++) {
            // Only each item's emoji field is saved, not the whole item.
            builder.append(((EmojiItem) store.get(i)).emoji);
            // Puts a separator between items only, never after the last one.
            if (i < size - 1) {
                builder.append('~');
            }
        }
        // This is the same "emojicon" file that onPageSelected() writes the recent page to.
        store.context.getSharedPreferences("emojicon", Context.MODE_PRIVATE).edit().putString("recent_emojis", builder.toString()).commit();
    }

    /**
     * Serves pages whose views already exist: the count is the list size and each position returns
     * that page's root view, so pager positions follow list order exactly.
     */
    public static final class EmojiPagerAdapter extends BasePagerAdapter {

        /**
         * Kept as the list that was passed in; onEmojiSelected scans it to find the recents page.
         */
        public final List<EmojiCategoryPage> items;

        public EmojiPagerAdapter(List<EmojiCategoryPage> items) {
            this.items = items;
        }

        /**
         * Six for the list built in the constructor, matching the six tab views.
         */
        @Override public final int getCount() {
            return items.size();
        }

        /**
         * Each position hands back that page's root view, so position n shows the nth page of the
         * list.
         */
        @Override public final View getPageView(int position) {
            return items.get(position).rootView;
        }
    }
}
