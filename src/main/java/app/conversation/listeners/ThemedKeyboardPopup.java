/*
 * Builds and drives a popup window that shows a themed voice-input panel beside the keyboard, with
 * a start button, a recognition progress view, a language label, a message line and several key
 * buttons. The constructor reads the stored theme family from the shared PreferenceStore, combines
 * it with the theme index passed in to choose and inflate one layout, and then finds the views and
 * attaches a listener object built with this popup to each key. showMessage and setListeningUi
 * read the family again on every call and choose text colors from it and themeIndex, so they
 * depend on the views found by the constructor. RepeatTouchListener gives the back key
 * press-and-hold repetition through a Handler.
 */
package app.conversation.listeners;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.core.PreferenceStore;
import androidx.core.content.ContextCompat;
import com.melnodor.urdu.english.keyboard.R;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativecustomView.InnovativeMyArabicKeyboardView;
import com.github.zagum.speechrecognitionview.RecognitionProgressView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class ThemedKeyboardPopup extends PopupWindow {

    /**
     * Filled from whichever layout the constructor finally inflates; showMessage, setListeningUi
     * and setLanguageText use these references, so every layout variant must contain the matching
     * ids.
     */
    public ImageView startButton;
    public RecognitionProgressView progressView;
    public TextView languageText, messageText;
    /**
     * Context kept from construction and used for inflation, for creating the preference store and
     * for every color lookup in this class.
     */
    public final Context context;
    /**
     * Position of the theme within its family. It is final, so the layout picked in the
     * constructor and the colors picked later always come from the same index.
     */
    public final int themeIndex;
    /**
     * Static, so one value is shared by every popup instance.
     */
    public static boolean isEnabled = true;
    public LayoutChangeListener layoutChangeListener;
    public KeyboardActionListener keyboardActionListener;
    public ThemeChangeListener themeChangeListener;
    public DismissListener dismissListener;
    public SelectionListener selectionListener;
    public Boolean isSpeaking = false;

    public final View keyboardView;
    public Boolean isSuggestionShown = false;
    public ItemClickListener itemClickListener;

    public interface ItemClickListener
    {
        void onItemClick(View view);
    };

    /**
     * The layout is chosen only here and themeIndex cannot change, so showing a different theme
     * takes a new popup.
     */
    public ThemedKeyboardPopup(InnovativeMyArabicKeyboardView keyboardView1, Context context, int theme) {
        super(context);
        this.context = context;
        this.keyboardView = keyboardView1;
        this.themeIndex = theme;

        // Inflating with a null root and attachToRoot false gives a detached view tree that
        // setContentView later hands to the window.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Default layout inflated before the theme check; it remains the content when the stored
        // family name matches none of the four cases in the switch below.
        View contentView = inflater.inflate(R.layout.customeinnovoiceinno1, null,false);

        // Shared preference store, created on first use
        PreferenceStore imagePrefs = PreferenceStore.instance;
        // PreferenceStore.instance is created lazily here and again before each later read, so
        // whichever call runs first builds the shared store with its own context and all later
        // calls reuse it.
        if (imagePrefs == null) {
            imagePrefs = new PreferenceStore(context);
            PreferenceStore.instance = imagePrefs;
        }
        String selectedImageUri = imagePrefs.getString("selected_image_uri");
        // This second lookup finds the store set just above, so both reads use the same instance.
        PreferenceStore themePrefs = PreferenceStore.instance;
        if (themePrefs == null) {
            themePrefs = new PreferenceStore(context);
            PreferenceStore.instance = themePrefs;
        }
        // The family defaults to Solid_Theme when nothing is stored. A String switch compares with
        // equals, so the match is exact and case-sensitive.
        String selectedTheme = themePrefs.getStringOrDefault("selected_theme_fragment", "Solid_Theme");
        switch (selectedTheme) {
            case "premium_Theme": {
                // Premium family: index 1 to 7 inflates primium_2 to primium_8, while 0 or any
                // other value reaches the default and inflates primium_1. For example, theme 3
                // gives primium_4.
                switch (theme) {
                    case 1: {
                        contentView = inflater.inflate(R.layout.custome_voice_input_primium_2, null,false);
                        break;
                    }
                    case 2: {
                        contentView = inflater.inflate(R.layout.custome_voice_input_primium_3, null,false);
                        break;
                    }
                    case 3: {
                        contentView = inflater.inflate(R.layout.custome_voice_input_primium_4, null,false);
                        break;
                    }
                    case 4: {
                        contentView = inflater.inflate(R.layout.custome_voice_input_primium_5, null,false);
                        break;
                    }
                    case 5: {
                        contentView = inflater.inflate(R.layout.custome_voice_input_primium_6, null,false);
                        break;
                    }
                    case 6: {
                        contentView = inflater.inflate(R.layout.custome_voice_input_primium_7, null,false);
                        break;
                    }
                    case 7: {
                        contentView = inflater.inflate(R.layout.custome_voice_input_primium_8, null,false);
                        break;
                    }
                    default: {
                        contentView = inflater.inflate(R.layout.custome_voice_input_primium_1, null,false);
                        break;
                    }
                }
                break;
            }
            case "Solid_Theme":{
                // Solid family: index n from 1 to 23 inflates customeinnovoiceinno(n+1), so 5
                // gives customeinnovoiceinno6. Index 0, negatives and values above 23 reach the
                // default case and inflate customeinnovoiceinno1.
                switch (theme) {
                    // Putting default first does not change matching, because Java falls back to
                    // default only after all case labels fail.
                    default:{
                        contentView = inflater.inflate(R.layout.customeinnovoiceinno1, null,false);
                        break;
                    }
                    case 1:{
                        contentView = inflater.inflate(R.layout.customeinnovoiceinno2, null,false);
                        break;
                    }
                    case 2:{
                        contentView = inflater.inflate(R.layout.customeinnovoiceinno3, null,false);
                        break;
                    }
                    case 3:{
                        contentView = inflater.inflate(R.layout.customeinnovoiceinno4, null,false);
                        break;
                    }
                    case 4:{
                        contentView = inflater.inflate(R.layout.customeinnovoiceinno5, null,false);
                        break;
                    }
                    case 5:{
                        contentView = inflater.inflate(R.layout.customeinnovoiceinno6, null,false);
                        break;
                    }
                    case 6:{
                        contentView = inflater.inflate(R.layout.customeinnovoiceinno7, null,false);
                        break;
                    }
                    case 7:{
                        contentView = inflater.inflate(R.layout.customeinnovoiceinno8, null,false);
                        break;
                    }
                    case 8:{
                        contentView = inflater.inflate(R.layout.customeinnovoiceinno9, null,false);
                        break;
                    }
                    case 9:{
                        contentView = inflater.inflate(R.layout.customeinnovoiceinno10, null,false);
                        break;
                    }
                    case 10:{
                        contentView = inflater.inflate(R.layout.customeinnovoiceinno11, null,false);
                        break;
                    }
                    case 11:{
                        contentView = inflater.inflate(R.layout.customeinnovoiceinno12, null,false);
                        break;
                    }
                    case 12:{
                        contentView = inflater.inflate(R.layout.customeinnovoiceinno13, null,false);
                        break;
                    }
                    case 13:{
                        contentView = inflater.inflate(R.layout.customeinnovoiceinno14, null,false);
                        break;
                    }
                    case 14:{
                        contentView = inflater.inflate(R.layout.customeinnovoiceinno15, null,false);
                        break;
                    }
                    case 15:{
                        contentView = inflater.inflate(R.layout.customeinnovoiceinno16, null,false);
                        break;
                    }
                    case 16:{
                        contentView = inflater.inflate(R.layout.customeinnovoiceinno17, null,false);
                        break;
                    }
                    case 17:{
                        contentView = inflater.inflate(R.layout.customeinnovoiceinno18, null,false);
                        break;
                    }
                    case 18:{
                        contentView = inflater.inflate(R.layout.customeinnovoiceinno19, null,false);
                        break;
                    }
                    case 19:{
                        contentView = inflater.inflate(R.layout.customeinnovoiceinno20, null,false);
                        break;
                    }
                    case 20:{
                        contentView = inflater.inflate(R.layout.customeinnovoiceinno21, null,false);
                        break;
                    }
                    case 21:{
                        contentView = inflater.inflate(R.layout.customeinnovoiceinno22, null,false);
                        break;
                    }
                    case 22:{
                        contentView = inflater.inflate(R.layout.customeinnovoiceinno23, null,false);
                        break;
                    }
                    case 23:{
                        contentView = inflater.inflate(R.layout.customeinnovoiceinno24, null,false);
                        break;
                    }
                }
                break;
            }
            case "Image_Theme":  {
                // The image family ignores the theme index. Its layout must provide a
                // background_img view for the Glide load below.
                contentView = inflater.inflate(R.layout.customeinnovoiceinno_with_background_image, null,false);
                ImageView background_img = (ImageView) contentView.findViewById(R.id.background_img);
                RequestBuilder<?> imageRequest;
                // A non-empty stored URI loads the user's picture; otherwise the bundled
                // frame_default drawable is loaded. Both requests use DiskCacheStrategy.AUTOMATIC,
                // Glide's default, and end by loading into background_img.
                if (!selectedImageUri.equals("")) {
                    // Uri.parse takes the stored string as it is and does not check it.
                    Uri imageUri = Uri.parse(selectedImageUri);
                    imageRequest = Glide.with(context)
                            .load(imageUri)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .centerCrop()
                            .skipMemoryCache(true);

                } else {
                    // The fallback uses the same center crop, so both sources fill background_img
                    // the same way.
                    imageRequest = Glide.with(context)
                            .load(R.drawable.frame_default)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .centerCrop();

                }

                // Glide loads asynchronously, so the picture can appear after the popup is already
                // showing.
                imageRequest.into(background_img);
                break;
            }
            case "Gradient_Image":  {
                // Gradient family: index 0 to 7 sets bg_theme_gradent_1 to bg_theme_gradent_8 on
                // bgView, so 6 gives bg_theme_gradent_7. Any other index sets nothing, and the
                // background defined in the layout stays.
                contentView = inflater.inflate(R.layout.customeinnovoiceinno_with_background_gradent, null,false);
                View bgView = (View) contentView.findViewById(R.id.bgView);
                switch ((int) theme) {
                    case 0: {
                        bgView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_theme_gradent_1));
                        break;
                    }
                    case 1: {
                        bgView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_theme_gradent_2));
                        break;
                    }
                    case 2: {
                        bgView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_theme_gradent_3));
                        break;
                    }
                    case 3: {
                        bgView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_theme_gradent_4));
                        break;
                    }
                    case 4: {
                        bgView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_theme_gradent_5));
                        break;
                    }
                    case 5: {
                        bgView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_theme_gradent_6));
                        break;
                    }
                    case 6: {
                        bgView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_theme_gradent_7));
                        break;
                    }
                    case 7: {
                        bgView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_theme_gradent_8));
                        break;
                    }
                }
                break;
            }
        }

        // Views are looked up only after the theme switch, so they belong to the layout actually
        // chosen rather than to the default one inflated first.
        progressView = (RecognitionProgressView) contentView.findViewById(R.id.recognition_view);
        startButton = (ImageView) contentView.findViewById(R.id.start);
        languageText = (TextView) contentView.findViewById(R.id.textview_language);
        messageText = (TextView) contentView.findViewById(R.id.message);
        // The back key gets a touch listener instead of a click listener, so holding it fires the
        // wrapped ShiftClickListener repeatedly through RepeatTouchListener.
        contentView.findViewById(R.id.back).setOnTouchListener(new ThemedKeyboardPopup.RepeatTouchListener(new ShiftClickListener(this)));
        // The start view is looked up a second time here; it is the same view stored in
        // startButton. This key and the keys below each get a new listener object built with this
        // popup as its only argument.
        contentView.findViewById(R.id.start).setOnClickListener(new DelegatingClickListener(this));
        contentView.findViewById(R.id.dot).setOnClickListener(new DotKeyClickListener(this));
        contentView.findViewById(R.id.comma).setOnClickListener( new CommaKeyClickListener(this));
        contentView.findViewById(R.id.space).setOnClickListener(new SpaceKeyClickListener(this));
        contentView.findViewById(R.id.engg).setOnClickListener(new ApplyClickListener(this));
        contentView.findViewById(R.id.eng).setOnClickListener(new SaveClickListener(this));
        setContentView(contentView);

        setSoftInputMode(5);
        // getDimension returns pixels as a float and the int cast drops the fraction, so 215.6
        // becomes a width of 215. The height fills the parent.
        setWidth((int) context.getResources().getDimension(R.dimen.keyboardinoheight));
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    // Fires the click once on press, then repeatedly while the view is held down
    public static final class RepeatTouchListener implements View.OnTouchListener {

        /**
         * The no-argument Handler posts to the Looper of the thread that builds this listener, so
         * repeats run on that thread.
         */
        public final Handler handler;
        public final View.OnClickListener clickListener;
        /**
         * Both values are milliseconds added to SystemClock.uptimeMillis: the first repeat comes
         * initialDelay after the press and each later one repeatInterval after the previous one.
         * The constructor sets them to 1000 and 50.
         */
        public final int initialDelay;
        public final int repeatInterval;
        /**
         * The view being held, or null when no press is active. It also serves as the token for
         * posted callbacks, so every pending repeat for a press can be removed with one call.
         */
        public View pressedView;
        public final Runnable repeatTask;

        @Override
        public final boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case 0:
                    pressedView = view;
                    // Removes a repeat left over from an earlier press before a new one is
                    // scheduled, so two repeat loops cannot run side by side.
                    handler.removeCallbacks(repeatTask);
                    // The first repeat is posted with pressedView as its token, while the click
                    // below fires at once. A tap released within 1000 ms therefore produces
                    // exactly one click.
                    handler.postAtTime(repeatTask, pressedView,
                            SystemClock.uptimeMillis() + initialDelay);
                    clickListener.onClick(view);
                    return true;
                case 1:
                case 3:
                case 4:
                    // Drops every pending repeat tagged with the held view, then clears
                    // pressedView so that a repeat already running stops rescheduling itself.
                    handler.removeCallbacksAndMessages(pressedView);
                    pressedView = null;
                    return true;
                default:
                    return false;
            }
        }

        /**
         * Takes a ShiftClickListener and stores it as the plain click listener fired on the press
         * and on each repeat. Both delays are fixed here.
         */
        public RepeatTouchListener(ShiftClickListener clickListener) {
            handler = new Handler();
            initialDelay = 1000;
            repeatInterval = 50;
            this.repeatTask = new Runnable() {
                @Override
                public final void run() {
                    // The null check ends the loop when the press has already been released; in
                    // that case the task runs once more without clicking or reposting.
                    if (pressedView != null) {
                        handler.removeCallbacksAndMessages(pressedView);
                        // The task reposts itself before it clicks. Trace: press at 0 ms and
                        // release at 1120 ms gives clicks at 0, 1000, 1050 and 1100.
                        handler.postAtTime(this, pressedView,
                                SystemClock.uptimeMillis() + repeatInterval);
                        clickListener.onClick(pressedView);
                    }
                }
            };
            this.clickListener = clickListener;
        }
    }

    /**
     * Picks a text color from the stored family, themeIndex and isError, then sets the text.
     * Because the text is set after the switch, it is written even when the family matches no
     * case, and the previous color then stays.
     */
    public final void showMessage(String keys, boolean isError) {
        PreferenceStore preferenceStore = PreferenceStore.instance;
        if (preferenceStore == null) {
            preferenceStore = new PreferenceStore(context);
            PreferenceStore.instance = preferenceStore;
        }
        String selectedTheme = preferenceStore.getStringOrDefault("selected_theme_fragment", "Solid_Theme");

        switch (selectedTheme) {

            case "Solid_Theme":
                if (!isError) {
                    // Solid family without an error: index n from 0 to 23 uses
                    // t(n+1)inotextinocolor, so 9 gives t10inotextinocolor, and any other index
                    // uses white. With an error, this family always uses red.
                    switch ((int) themeIndex) {
                        case 0: {
                            messageText.setTextColor(context.getColor(R.color.t1inotextinocolor));
                            break;
                        }

                        case 1: {
                            messageText.setTextColor(context.getColor(R.color.t2inotextinocolor));
                            break;
                        }
                        case 2: {
                            messageText.setTextColor(context.getColor(R.color.t3inotextinocolor));
                            break;
                        }

                        case 3: {
                            messageText.setTextColor(context.getColor(R.color.t4inotextinocolor));
                            break;
                        }
                        case 4: {
                            messageText.setTextColor(context.getColor(R.color.t5inotextinocolor));
                            break;
                        }

                        case 5: {
                            messageText.setTextColor(context.getColor(R.color.t6inotextinocolor));
                            break;
                        }
                        case 6: {
                            messageText.setTextColor(context.getColor(R.color.t7inotextinocolor));
                            break;
                        }

                        case 7: {
                            messageText.setTextColor(context.getColor(R.color.t8inotextinocolor));
                            break;
                        }
                        case 8: {
                            messageText.setTextColor(context.getColor(R.color.t9inotextinocolor));
                            break;
                        }

                        case 9: {
                            messageText.setTextColor(context.getColor(R.color.t10inotextinocolor));
                            break;
                        }
                        case 10: {
                            messageText.setTextColor(context.getColor(R.color.t11inotextinocolor));
                            break;
                        }

                        case 11: {
                            messageText.setTextColor(context.getColor(R.color.t12inotextinocolor));
                            break;
                        }
                        case 12: {
                            messageText.setTextColor(context.getColor(R.color.t13inotextinocolor));
                            break;
                        }

                        case 13: {
                            messageText.setTextColor(context.getColor(R.color.t14inotextinocolor));
                            break;
                        }
                        case 14: {
                            messageText.setTextColor(context.getColor(R.color.t15inotextinocolor));
                            break;
                        }
                        case 15: {
                            messageText.setTextColor(context.getColor(R.color.t16inotextinocolor));
                            break;
                        }

                        case 16: {
                            messageText.setTextColor(context.getColor(R.color.t17inotextinocolor));
                            break;
                        }
                        case 17: {
                            messageText.setTextColor(context.getColor(R.color.t18inotextinocolor));
                            break;
                        }

                        case 18: {
                            messageText.setTextColor(context.getColor(R.color.t19inotextinocolor));
                            break;
                        }
                        case 19: {
                            messageText.setTextColor(context.getColor(R.color.t20inotextinocolor));
                            break;
                        }

                        case 20: {
                            messageText.setTextColor(context.getColor(R.color.t21inotextinocolor));
                            break;
                        }
                        case 21: {
                            messageText.setTextColor(context.getColor(R.color.t22inotextinocolor));
                            break;
                        }

                        case 22: {
                            messageText.setTextColor(context.getColor(R.color.t23inotextinocolor));
                            break;
                        }
                        case 23: {
                            messageText.setTextColor(context.getColor(R.color.t24inotextinocolor));
                            break;
                        }
                        default: {
                            messageText.setTextColor(context.getColor(R.color.white));
                            break;
                        }

                    }
                }
                else {
                    messageText.setTextColor(context.getColor(R.color.red));
                }

                break;

            case "premium_Theme":
                if (!isError) {
                    // Premium family: without an error, indexes 2 and 6 get black text and every
                    // other index gets white. With an error, red is used.
                    if (themeIndex == 2 || themeIndex == 6) {
                        messageText.setTextColor(context.getColor(R.color.black));
                    } else {
                        messageText.setTextColor(context.getColor(R.color.white));
                    }
                }
                else {
                    messageText.setTextColor(context.getColor(R.color.red));
                }
                break;
            case "Image_Theme":



                // The image family ignores themeIndex: the text is white normally and red on an
                // error.
                if (!isError) {
                    messageText.setTextColor(context.getColor(R.color.white));
                }
                else {
                    messageText.setTextColor(context.getColor(R.color.red));
                }

                break;


            case  "Gradient_Image":

                // Gradient family: with isError, index 4 gets black and the other indexes get
                // white. Without isError, every index gets white.
                if(isError){
                    if (themeIndex == 4 ) {
                        messageText.setTextColor(context.getColor(R.color.black));
                    }
                    else {
                        messageText.setTextColor(context.getColor(R.color.white));
                    }
                }
                else {
                    messageText.setTextColor(context.getColor(R.color.white));
                }

                break;


        }

        messageText.setText(keys);
    }
    /**
     * In every matched case both branches hide progressView and show startButton; the argument
     * only changes how the message color is chosen. False always gives white from resources, and
     * true follows the stored family and themeIndex.
     */
    public final void setListeningUi(boolean listening) {
        if (!listening){progressView.setVisibility(View.GONE);
            startButton.setVisibility(View.VISIBLE);
            messageText.setTextColor(context.getResources().getColor(R.color.white));
        }
        else {
            PreferenceStore preferenceStore = PreferenceStore.instance;
            if (preferenceStore == null) {
                preferenceStore = new PreferenceStore(context);
                PreferenceStore.instance = preferenceStore;
            }
            String selectedTheme = preferenceStore.getStringOrDefault("selected_theme_fragment", "Solid_Theme");
            // If the stored family matches none of the four cases, nothing changes here, including
            // the visibility of progressView and startButton.
            switch (selectedTheme) {

                case "Solid_Theme":
                    // Solid family: index n from 1 to 23 uses t(n+1)inotextinocolor, so 15 gives
                    // t16inotextinocolor. Index 0 and any index outside 1 to 23 use
                    // t1inotextinocolor, whereas showMessage gives white to indexes outside 0 to
                    // 23.
                    if (themeIndex == 1) {
                        progressView.setVisibility(View.GONE);
                        startButton.setVisibility(View.VISIBLE);
                        messageText.setTextColor(context.getColor(R.color.t2inotextinocolor));
                    }

                    else if (themeIndex == 2) {
                        progressView.setVisibility(View.GONE);
                        startButton.setVisibility(View.VISIBLE);
                        messageText.setTextColor(context.getColor(R.color.t3inotextinocolor));
                    }

                    else if (themeIndex == 3) {
                        progressView.setVisibility(View.GONE);
                        startButton.setVisibility(View.VISIBLE);
                        messageText.setTextColor(context.getColor(R.color.t4inotextinocolor));
                    }
                    else if (themeIndex == 4) {
                        progressView.setVisibility(View.GONE);
                        startButton.setVisibility(View.VISIBLE);
                        messageText.setTextColor(context.getColor(R.color.t5inotextinocolor));
                    }
                    else if (themeIndex == 5) {
                        progressView.setVisibility(View.GONE);
                        startButton.setVisibility(View.VISIBLE);
                        messageText.setTextColor(context.getColor(R.color.t6inotextinocolor));
                    }
                    else if (themeIndex == 6) {
                        progressView.setVisibility(View.GONE);
                        startButton.setVisibility(View.VISIBLE);
                        messageText.setTextColor(context.getColor(R.color.t7inotextinocolor));
                    }
                    else if (themeIndex == 7) {
                        progressView.setVisibility(View.GONE);
                        startButton.setVisibility(View.VISIBLE);
                        messageText.setTextColor(context.getColor(R.color.t8inotextinocolor));
                    }
                    else if (themeIndex == 8) {
                        progressView.setVisibility(View.GONE);
                        startButton.setVisibility(View.VISIBLE);
                        messageText.setTextColor(context.getColor(R.color.t9inotextinocolor));
                    }
                    else if (themeIndex == 9) {
                        progressView.setVisibility(View.GONE);
                        startButton.setVisibility(View.VISIBLE);
                        messageText.setTextColor(context.getColor(R.color.t10inotextinocolor));
                    }
                    else if (themeIndex == 10) {
                        progressView.setVisibility(View.GONE);
                        startButton.setVisibility(View.VISIBLE);
                        messageText.setTextColor(context.getColor(R.color.t11inotextinocolor));
                    }
                    else if (themeIndex == 11) {
                        progressView.setVisibility(View.GONE);
                        startButton.setVisibility(View.VISIBLE);
                        messageText.setTextColor(context.getColor(R.color.t12inotextinocolor));
                    }
                    else if (themeIndex == 12) {
                        progressView.setVisibility(View.GONE);
                        startButton.setVisibility(View.VISIBLE);
                        messageText.setTextColor(context.getColor(R.color.t13inotextinocolor));
                    }
                    else if (themeIndex == 13) {
                        progressView.setVisibility(View.GONE);
                        startButton.setVisibility(View.VISIBLE);
                        messageText.setTextColor(context.getColor(R.color.t14inotextinocolor));
                    }
                    else if (themeIndex == 14) {
                        progressView.setVisibility(View.GONE);
                        startButton.setVisibility(View.VISIBLE);
                        messageText.setTextColor(context.getColor(R.color.t15inotextinocolor));
                    }
                    else if (themeIndex == 15) {
                        progressView.setVisibility(View.GONE);
                        startButton.setVisibility(View.VISIBLE);
                        messageText.setTextColor(context.getColor(R.color.t16inotextinocolor));
                    }
                    else if (themeIndex == 16) {
                        progressView.setVisibility(View.GONE);
                        startButton.setVisibility(View.VISIBLE);
                        messageText.setTextColor(context.getColor(R.color.t17inotextinocolor));
                    }
                    else if (themeIndex == 17) {
                        progressView.setVisibility(View.GONE);
                        startButton.setVisibility(View.VISIBLE);
                        messageText.setTextColor(context.getColor(R.color.t18inotextinocolor));
                    }
                    else if (themeIndex == 18) {
                        progressView.setVisibility(View.GONE);
                        startButton.setVisibility(View.VISIBLE);
                        messageText.setTextColor(context.getColor(R.color.t19inotextinocolor));
                    }
                    else if (themeIndex == 19) {
                        progressView.setVisibility(View.GONE);
                        startButton.setVisibility(View.VISIBLE);
                        messageText.setTextColor(context.getColor(R.color.t20inotextinocolor));
                    }
                    else if (themeIndex == 20) {
                        progressView.setVisibility(View.GONE);
                        startButton.setVisibility(View.VISIBLE);
                        messageText.setTextColor(context.getColor(R.color.t21inotextinocolor));
                    }
                    else if (themeIndex == 21) {
                        progressView.setVisibility(View.GONE);
                        startButton.setVisibility(View.VISIBLE);
                        messageText.setTextColor(context.getColor(R.color.t22inotextinocolor));
                    }
                    else if (themeIndex == 22) {
                        progressView.setVisibility(View.GONE);
                        startButton.setVisibility(View.VISIBLE);
                        messageText.setTextColor(context.getColor(R.color.t23inotextinocolor));
                    }
                    else if (themeIndex == 23) {
                        progressView.setVisibility(View.GONE);
                        startButton.setVisibility(View.VISIBLE);
                        messageText.setTextColor(context.getColor(R.color.t24inotextinocolor));
                    }
                    else {
                        progressView.setVisibility(View.GONE);
                        startButton.setVisibility(View.VISIBLE);
                        messageText.setTextColor(context.getColor(R.color.t1inotextinocolor));
                    }
                    break;

                case "premium_Theme":
                    // Same premium rule as the no-error branch of showMessage: black for indexes 2
                    // and 6, white for the rest.
                    if (themeIndex == 2 || themeIndex == 6) {
                        progressView.setVisibility(View.GONE);
                        startButton.setVisibility(View.VISIBLE);
                        messageText.setTextColor(context.getColor(R.color.black));
                    } else {
                        progressView.setVisibility(View.GONE);
                        startButton.setVisibility(View.VISIBLE);
                        messageText.setTextColor(context.getColor(R.color.white));
                    }
                    break;
                // The image and gradient families both use white whatever themeIndex is.
                case "Image_Theme":

                    progressView.setVisibility(View.GONE);
                    startButton.setVisibility(View.VISIBLE);
                    messageText.setTextColor(context.getColor(R.color.white));
                    break;

                case "Gradient_Image":

                    progressView.setVisibility(View.GONE);
                    startButton.setVisibility(View.VISIBLE);
                    messageText.setTextColor(context.getColor(R.color.white));

                    break;
            }
        }

    }
    /**
     * languageText comes from the constructor, so the label can be set whether or not the window
     * is showing.
     */
    public final void setLanguageText(String lang) {
        this.languageText.setText(lang);
    }

    public final void dismissAndStop() {
        this.dismiss();
        progressView.stop();
        progressView.play();
    }

    public interface DismissListener{};

    /**
     * The only listener interface here that declares methods; the other four are empty.
     */
    public interface KeyboardActionListener{
        void onPrimaryAction();
        void onSecondaryAction();
    };

    public interface ThemeChangeListener{};

    public interface SelectionListener{};

    public interface LayoutChangeListener{};

}
