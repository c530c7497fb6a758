/*
 * Gives the activity_new_main layout typed fields: one EditText, one ImageView and twelve sections
 * typed only as View. inflate inflates with no parent and passes the tree to bind. bind checks the
 * fourteen required children in a fixed order inside a labeled block. A missing id aborts with a
 * NullPointerException naming that id; otherwise the private constructor stores all of them
 * together with the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melnodor.urdu.english.keyboard.R;

public final class ActivityNewMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View conversationLayout;

    @NonNull
    public final View dictionaryLayout;

    @NonNull
    public final View disableLayout;

    @NonNull
    public final EditText editTextView;

    @NonNull
    public final View favouriteLayout;

    @NonNull
    public final View historyLayout;

    @NonNull
    public final ImageView imgMenu;

    @NonNull
    public final View importImageLayout;

    @NonNull
    public final View liveThemeLayout;

    @NonNull
    public final View settingLayout;

    @NonNull
    public final View speekByVoiceLayout;

    @NonNull
    public final View themeLayout;

    @NonNull
    public final View translationLayout;

    @NonNull
    public final View wallpaperLayout;

    /**
     * Private: instances come only from bind, after every child has been found.
     */
    private ActivityNewMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull View conversationLayout,
            @NonNull View dictionaryLayout,
            @NonNull View disableLayout,
            @NonNull EditText editTextView,
            @NonNull View favouriteLayout,
            @NonNull View historyLayout,
            @NonNull ImageView imgMenu,
            @NonNull View importImageLayout,
            @NonNull View liveThemeLayout,
            @NonNull View settingLayout,
            @NonNull View speekByVoiceLayout,
            @NonNull View themeLayout,
            @NonNull View translationLayout,
            @NonNull View wallpaperLayout) {
        this.rootView = rootView;
        this.conversationLayout = conversationLayout;
        this.dictionaryLayout = dictionaryLayout;
        this.disableLayout = disableLayout;
        this.editTextView = editTextView;
        this.favouriteLayout = favouriteLayout;
        this.historyLayout = historyLayout;
        this.imgMenu = imgMenu;
        this.importImageLayout = importImageLayout;
        this.liveThemeLayout = liveThemeLayout;
        this.settingLayout = settingLayout;
        this.speekByVoiceLayout = speekByVoiceLayout;
        this.themeLayout = themeLayout;
        this.translationLayout = translationLayout;
        this.wallpaperLayout = wallpaperLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is returned unattached and gets no LayoutParams from a
        // container. Attaching binding.getRoot() is left to the caller.
        return bind(inflater.inflate(R.layout.activity_new_main, null, false));
    }

    @NonNull
    public static ActivityNewMainBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before searching, so when a child is missing, id already names it when
        // the block is left.
        missingId: {
            id = R.id.conversationLayout;
            View conversationLayout = ViewBindings.findChildViewById(rootView, id);
            if (conversationLayout == null) {
                break missingId;
            }

            id = R.id.dictionaryLayout;
            View dictionaryLayout = ViewBindings.findChildViewById(rootView, id);
            if (dictionaryLayout == null) {
                break missingId;
            }

            id = R.id.disableLayout;
            View disableLayout = ViewBindings.findChildViewById(rootView, id);
            if (disableLayout == null) {
                break missingId;
            }

            id = R.id.editTextView;
            // findChildViewById is generic, so the declared type of this local decides the cast. A
            // view of another class under this id throws ClassCastException.
            EditText editTextView = ViewBindings.findChildViewById(rootView, id);
            if (editTextView == null) {
                break missingId;
            }

            id = R.id.favouriteLayout;
            View favouriteLayout = ViewBindings.findChildViewById(rootView, id);
            if (favouriteLayout == null) {
                break missingId;
            }

            id = R.id.historyLayout;
            View historyLayout = ViewBindings.findChildViewById(rootView, id);
            if (historyLayout == null) {
                break missingId;
            }

            id = R.id.imgMenu;
            ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
            if (imgMenu == null) {
                break missingId;
            }

            id = R.id.importImageLayout;
            View importImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (importImageLayout == null) {
                break missingId;
            }

            id = R.id.liveThemeLayout;
            View liveThemeLayout = ViewBindings.findChildViewById(rootView, id);
            if (liveThemeLayout == null) {
                break missingId;
            }

            id = R.id.settingLayout;
            View settingLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingLayout == null) {
                break missingId;
            }

            id = R.id.speekByVoiceLayout;
            View speekByVoiceLayout = ViewBindings.findChildViewById(rootView, id);
            if (speekByVoiceLayout == null) {
                break missingId;
            }

            id = R.id.themeLayout;
            View themeLayout = ViewBindings.findChildViewById(rootView, id);
            if (themeLayout == null) {
                break missingId;
            }

            id = R.id.translationLayout;
            View translationLayout = ViewBindings.findChildViewById(rootView, id);
            if (translationLayout == null) {
                break missingId;
            }

            id = R.id.wallpaperLayout;
            View wallpaperLayout = ViewBindings.findChildViewById(rootView, id);
            if (wallpaperLayout == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order. The root is cast to
            // ConstraintLayout, the class of this layout's top element.
            return new ActivityNewMainBinding((ConstraintLayout) rootView, conversationLayout, dictionaryLayout, disableLayout, editTextView, favouriteLayout, historyLayout, imgMenu, importImageLayout, liveThemeLayout, settingLayout, speekByVoiceLayout, themeLayout, translationLayout, wallpaperLayout);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
