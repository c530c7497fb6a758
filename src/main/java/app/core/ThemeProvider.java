/*
 * Turns parallel resource-ID arrays into lists of theme models for three theme groups: solid,
 * gradient and premium. Each builder walks one driving array, uses the loop position both as the
 * theme index and as the index into its companion arrays, and tags each model with its group name.
 * A model is marked selected only when its index equals selectedTheme and selectedFragment equals
 * that builder's tag, so one saved index and tag pick at most one theme across all three lists.
 * Nothing is cached; each call builds a new list.
 */
package app.core;

import com.melnodor.urdu.english.keyboard.R;
import com.melnodor.urdu.english.keyboard.innovativemodels.InnovativeThemeModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeProvider {
    public static final ThemeProvider INSTANCE = new ThemeProvider();

    /**
     * Drives solidThemes: its 24 entries give 24 solid themes, and buttonDrawables and textColors
     * are read at the same index, so those arrays must keep at least as many entries in the same
     * order.
     */
    public static final int[] backgroundColors = {
            R.color.t1inoboardinobackground, R.color.t2inoboardinobackground, R.color.t3inoboardinobackground,
            R.color.t4inoboardinobackground, R.color.t5inoboardinobackground, R.color.t6inoboardinobackground,
            R.color.t7inoboardinobackground, R.color.t8inoboardinobackground, R.color.t9inoboardinobackground,
            R.color.t10inoboardinobackground, R.color.t11inoboardinobackground, R.color.t12inoboardinobackground,
            R.color.t13inoboardinobackground, R.color.t14inoboardinobackground, R.color.t15inoboardinobackground,
            R.color.t16inoboardinobackground, R.color.t17inoboardinobackground, R.color.t18inoboardinobackground,
            R.color.t19inoboardinobackground, R.color.t20inoboardinobackground, R.color.t21inoboardinobackground,
            R.color.t22inoboardinobackground, R.color.t23inoboardinobackground, R.color.t24inoboardinobackground

    };

    /**
     * Entry i is the key background for solid theme i; solidThemes passes it to all five key
     * positions of the model.
     */
    public static final int[] buttonDrawables = {
            R.drawable.t1inokeyboardinobutton, R.drawable.t2inokeyboardinobutton, R.drawable.t3inokeyboardinobutton,
            R.drawable.t4inokeyboardinobutton, R.drawable.t5_keyboard_button, R.drawable.t6inokeyboardinobutton,
            R.drawable.t7inokeyboardinobutton, R.drawable.t8inokeyboardinobutton, R.drawable.t9inokeyboardinobutton,
            R.drawable.t10inokeyboardinobutton, R.drawable.t11inokeyboardinobutton, R.drawable.t12inokeyboardinobutton,
            R.drawable.t13inokeyboardinobutton, R.drawable.t14inokeyboardinobutton, R.drawable.t15inokeyboardinobutton,
            R.drawable.t16inokeyboardinobutton, R.drawable.t17inokeyboardinobutton, R.drawable.t18inokeyboardinobutton,
            R.drawable.t19inokeyboardinobutton, R.drawable.t20inokeyboardinobutton, R.drawable.t21inokeyboardinobutton,
            R.drawable.t22inokeyboardinobutton, R.drawable.t23inokeyboardinobutton, R.drawable.t24inokeyboardinobutton
    };

    /**
     * Text color for solid theme i, matched by position with backgroundColors.
     */
    public static final int[] textColors = {
            R.color.t1inotextinocolor, R.color.t2inotextinocolor, R.color.t3inotextinocolor,
            R.color.t4inotextinocolor, R.color.t5inotextinocolor, R.color.t6inotextinocolor,
            R.color.t7inotextinocolor, R.color.t8inotextinocolor, R.color.t9inotextinocolor,
            R.color.t10inotextinocolor, R.color.t11inotextinocolor, R.color.t12inotextinocolor,
            R.color.t13inotextinocolor, R.color.t14inotextinocolor, R.color.t15inotextinocolor,
            R.color.t16inotextinocolor, R.color.t17inotextinocolor, R.color.t18inotextinocolor,
            R.color.t19inotextinocolor, R.color.t20inotextinocolor, R.color.t21inotextinocolor,
            R.color.t22inotextinocolor, R.color.t23inotextinocolor, R.color.t24inotextinocolor
    };


    /**
     * Drives gradientThemes; its 8 entries give 8 gradient themes, which all share one key
     * drawable, white text and a common top layer, so no companion arrays are indexed.
     */
    public static final int[] gradientImages = {
            R.drawable.bg_theme_gradent_1, R.drawable.bg_theme_gradent_2, R.drawable.bg_theme_gradent_3,
            R.drawable.bg_theme_gradent_4, R.drawable.bg_theme_gradent_5, R.drawable.bg_theme_gradent_6,
            R.drawable.bg_theme_gradent_7, R.drawable.bg_theme_gradent_8
    };

    /**
     * Drives premiumThemes; each of the 8 entries is paired by position with the key,
     * language-key, function-key, return-key, space-key, text-color and top-layer arrays below, so
     * every one of them must keep at least 8 entries in this order.
     */
    public static final int[] premiumImages = {
            R.drawable.premium_image_1, R.drawable.premium_image_2, R.drawable.premium_image_3,
            R.drawable.premium_image_4, R.drawable.premium_image_5, R.drawable.premium_image_6,
            R.drawable.premium_image_7, R.drawable.premium_image_8
    };

    public static final int[] premiumKeyImages = {
            R.drawable.premium_image_1_key, R.drawable.premium_image_2_key, R.drawable.premium_image_3_key,
            R.drawable.premium_image_4_key, R.drawable.premium_image_5_key, R.drawable.premium_image_6_key,
            R.drawable.premium_image_7_key, R.drawable.premium_image_8_key
    };


    public static final int[] premiumLanKeyImages = {
            R.drawable.premium_image_1_lan_key, R.drawable.premium_image_2_lan_key, R.drawable.premium_image_3_lan_key,
            R.drawable.premium_image_4_lan_key, R.drawable.premium_image_5_lan_key, R.drawable.premium_image_6_lan_key,
            R.drawable.premium_image_7_lan_key, R.drawable.premium_image_8_lan_key
    };

    /**
     * Text color for premium theme i; indexes 2 and 6 use black, the rest white.
     */
    public static final int[] premiumTextColors = {
            R.color.white, R.color.white, R.color.black,
            R.color.white, R.color.white, R.color.white,
            R.color.black, R.color.white
    };
    public static final int[] premiumFunKeyImages = {
            R.drawable.premium_image_1_fun_key, R.drawable.premium_image_2_fun_key, R.drawable.premium_image_3_fun_key,
            R.drawable.premium_image_4_fun_key, R.drawable.premium_image_5_fun_key, R.drawable.premium_image_6_fun_key,
            R.drawable.premium_image_7_fun_key, R.drawable.premium_image_8_fun_key
    };
    /**
     * Only indexes 0 and 2 have their own return-key drawable; the other themes pass their
     * function-key drawable in the return-key position.
     */
    public static final int[] premiumReturnKeyImages = {
            R.drawable.premium_image_1_return_key, R.drawable.premium_image_2_fun_key, R.drawable.premium_image_3_return_key,
            R.drawable.premium_image_4_fun_key, R.drawable.premium_image_5_fun_key, R.drawable.premium_image_6_fun_key,
            R.drawable.premium_image_7_fun_key, R.drawable.premium_image_8_fun_key
    };
    public static final int[] premiumSpaceKeyImages = {
            R.drawable.premium_image_1_space_key, R.drawable.premium_image_2_space_key, R.drawable.premium_image_3_space_key,
            R.drawable.premium_image_4_space_key, R.drawable.premium_image_5_space_key, R.drawable.premium_image_6_space_key,
            R.drawable.premium_image_7_space_key, R.drawable.premium_image_8_space_key
    };

    /**
     * Index 3 is a color resource while the others are drawables, so this array mixes both
     * resource kinds.
     */
    public static final int[] premiumTopLayerImages = {
            R.drawable.premium_theme_top_layer_theme_1, R.drawable.premium_theme_top_layer_theme_2, R.drawable.premium_theme_top_layer_theme_3,
            R.color.premium_theme_4_topt_layer, R.drawable.premium_theme_top_layer_theme_5, R.drawable.premium_theme_top_layer_theme_6,
            R.drawable.premium_theme_top_layer_theme_7, R.drawable.premium_theme_top_layer_theme_8
    };


    /**
     * Builds one model per backgroundColors entry, passing the same button drawable for every key
     * position, the theme's text color and a transparent top layer. Example: solidThemes(5,
     * "Solid_Theme") marks only index 5 selected, while solidThemes(5, "Gradient_Image") marks
     * none.
     */
    public static ArrayList<InnovativeThemeModel> solidThemes(int selectedTheme, String selectedFragment) {
        // A null selectedFragment is rejected before any list is built.
        Intrinsics.checkNotNullParameter(selectedFragment, "selectedFragment");
        ArrayList<InnovativeThemeModel> themes = new ArrayList<>();
        int position = 0;
        for (int background : backgroundColors) {
            // position++ hands out 0, 1, 2 and so on in array order, so a theme's index is its
            // place in the list.
            int index = position++;
            themes.add(new InnovativeThemeModel(
                    index, background, buttonDrawables[index], buttonDrawables[index],
                    buttonDrawables[index], buttonDrawables[index], buttonDrawables[index],
                    textColors[index], android.R.color.transparent, "Solid_Theme",
                    (index == selectedTheme && Intrinsics.areEqual(selectedFragment, "Solid_Theme"))
            ));
        }
        return themes;
    }


    /**
     * Each model takes its image from gradientImages plus the same fixed key drawable, white text
     * color and shared top layer; only the image and index differ between entries.
     */
    public static ArrayList<InnovativeThemeModel> gradientThemes(int selectedTheme, String selectedFragment) {
        Intrinsics.checkNotNullParameter(selectedFragment, "selectedFragment");
        ArrayList<InnovativeThemeModel> themes = new ArrayList<>();
        int position = 0;
        for (int image : gradientImages) {
            int index = position++;
            // Selection needs the tag "Gradient_Image", so a saved solid or premium tag never
            // marks a gradient theme, even at the same index.
            themes.add(new InnovativeThemeModel(
                    index, image,
                    R.drawable.bg_twenty_per_background, R.drawable.bg_twenty_per_background,
                    R.drawable.bg_twenty_per_background, R.drawable.bg_twenty_per_background,
                    R.drawable.bg_twenty_per_background, R.color.white, R.color.universal_top_layer, "Gradient_Image",
                    (index == selectedTheme && Intrinsics.areEqual(selectedFragment, "Gradient_Image"))
            ));
        }
        return themes;
    }

    /**
     * Assembles each model from the eight premium arrays at the same index. Example: for index 1
     * the return-key position gets premium_image_2_fun_key and the text color is white.
     */
    public static ArrayList<InnovativeThemeModel> premiumThemes(int selectedTheme, String selectedFragment) {
        Intrinsics.checkNotNullParameter(selectedFragment, "selectedFragment");
        ArrayList<InnovativeThemeModel> themes = new ArrayList<>();
        int position = 0;
        for (int image : premiumImages) {
            int index = position++;
            // The tag here is "premium_Theme" with a lowercase p, and selectedFragment must match
            // it exactly because the comparison is case-sensitive.
            themes.add(new InnovativeThemeModel(
                    index, image, premiumKeyImages[index], premiumLanKeyImages[index],
                  premiumFunKeyImages[index], premiumReturnKeyImages[index],
                  premiumSpaceKeyImages[index], premiumTextColors[index], premiumTopLayerImages[index],
                    "premium_Theme",
                    (index == selectedTheme && Intrinsics.areEqual(selectedFragment, "premium_Theme"))
            ));
        }
        return themes;
    }


}
