/*
 * Holds string constants used as keys and names, most of them public, plus a few private values
 * reached through static getters. Three values are read from system properties once, when the
 * class is initialized: the image-search base URL and key, and the dictionary base URL. Setting
 * those properties later has no effect on them. The only mutable state is IS_USER_CHANGE_SETTING,
 * which the static setter replaces for every later caller of its getter in the same process. Apart
 * from that, no call order is needed.
 */
package com.melnodor.urdu.english.keyboard.innovativedata;

import androidx.annotation.Keep;

public final class InnovativeAppConstantsKt {
    public static final String KEY_SOURCE_LANGUAGE_CODE = "source_language_code";
    public static final String KEY_LANGUAGE_CODE = "lnguage_code";


    private static final String FEED_BACK_EMAIL = "feedback@app.example";

    private static final String ACCOUNT_NAME = "https://play.google.com/store/apps/developer?id=Example+Developer";

    /**
     * Not final, so it holds whatever setIS_USER_CHANGE_SETTING last stored, starting as
     * "userChangeSetting".
     */
    private static String IS_USER_CHANGE_SETTING = "userChangeSetting";

    private static final String PRIVACY_POLICY_LINK = "https://sites.google.com/view/example-privacy-policy/home";

    /**
     * This is separate from the literal in ApiClient, so changing one does not change the other.
     * Retrofit needs the trailing slash.
     * The setting "pixabay.base.url" (a system property) points both at another server.
     */
    public static final String baseUrl = System.getProperty("pixabay.base.url", "https://pixabay.com/");

    /**
     * Key sent with every image search; a setting, the system property "pixabay.api.key".
     */
    public static final String PIXABAY_API_KEY = System.getProperty("pixabay.api.key", "YOUR_PIXABAY_API_KEY");

    /**
     * Base URL of the dictionary lookup (DictionaryApi through ApiClient); a setting, the system
     * property "dictionary.base.url". Retrofit needs the trailing slash.
     */
    public static final String dictionaryBaseUrl = System.getProperty("dictionary.base.url", "http://127.0.0.1:8090/");

    public static final String getACCOUNT_NAME() {
        return ACCOUNT_NAME;
    }

    /**
     * Returns a constant declared further down; a method body may read a static final String
     * regardless of where it is declared.
     */
    public static final String getAGREED_WITH_TERMS_CONDITIONS() {
        return AGREED_WITH_TERMS_CONDITIONS;
    }
    /**
     * Current_Index and Current_Tasbih_Index are different strings, so values stored under these
     * two keys never overwrite each other.
     */
    public static final String Current_Index = "currentIndex";



    /**
     * Six distinct key strings for remembered language choices; renaming any one of them makes a
     * value stored under the old string unreachable.
     */
    public static final String LAST_SELECTED_SOURCE_LANG_CODE = "lastSelectedSourceLanCode";
    public static final String LAST_SELECTED_DEST_LANG_CODE = "lastSelectedDestLanCode";
    public static final String LAST_SELECTED_CONV_SOURCE_LANG = "lastSelectedConversationSourceLan";
    public static final String LAST_SELECTED_CONV_DEST_LANG = "lastSelectedConversationDestLan";
    public static final String LAST_SELECTED_DEC_DEST_LANG = "lastSelectedDictionaryDestLan";
    public static final String LAST_SELECTED_WRITE_BY_VOICE_LANG = "lastSelectedWriteByVoiceLan";




    public static final String KEY_Favorite = "FavoriteFragment";
    public static final String KEY_HISTORY = "historyFragment";
    public static final String PREF_SELECTED_THEME = "selected_theme";
    public static final String PREF_SELECTED_THEME_Fragment = "selected_theme_fragment";
    public static final String PREF_SELECTED_IMAGE_URI = "selected_image_uri";
    public static final String SELECTED_THEME_Fragment_ID = "SELECTED_THEME_Fragment_ID";
    public static final String SELECTED_TRANSLATION_Fragment_ID = "SELECTED_TRANSLATION_Fragment_ID";
    public static final String premiumThemePref = "premium_Theme";
    public static final String gradientThemePref = "Gradient_Image";
    public static final String solidThemePref = "Solid_Theme";
    public static final String imageImageThemePref = "Image_Theme";
    public static final String PREF_KEY_HAS_RATED_APP = "user_has_rated_app";
    @Keep
    private static final String AGREED_WITH_TERMS_CONDITIONS = "agreed_with_terms";
    public static final long SENSOR_ACCURACY_ERROR_DELAY = 20000L;


    public static final String Current_Tasbih_Index = "CurrentTasbihIndex";

    public static final String PREF_Tasbih_Counted = "PREF_Tasbih_Counted";

    public static final String SelctedLanguageShowe  = "SelctedLanguageShowe";


    public static final String getFEED_BACK_EMAIL() {
        return FEED_BACK_EMAIL;
    }

    public static final String getIS_USER_CHANGE_SETTING() {
        return IS_USER_CHANGE_SETTING;
    }

    /**
     * Replaces the value that every later getIS_USER_CHANGE_SETTING call returns; a null argument
     * is stored as is.
     */
    public static final void setIS_USER_CHANGE_SETTING(String value) {
        IS_USER_CHANGE_SETTING = value;
    }

    public static final String getPRIVACY_POLICY_LINK() {
        return PRIVACY_POLICY_LINK;
    }
}
