/*
 * Binds activity_preview_theme, a ConstraintLayout root whose eleven id lookups yield ten views
 * and one included sub-layout. inflate builds the tree and calls bind, and bind checks each id in
 * order. For includedLayout, bind fetches a plain View and wraps it with
 * KeyboardPreviewBinding.bind, so that part of the hierarchy is reached through a nested binding
 * object. Any absent id ends binding with a NullPointerException naming it. The nested bind call
 * runs mid-sequence, after imageTransparencyCrd and before premiumIcon.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.melnodor.urdu.english.keyboard.R;

/** View binding for {@code activity_preview_theme.xml}, in the form the Android build generates. */
public final class ActivityPreviewThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnApply;

  /**
   * FrameLayout reference; any FrameLayout subclass under this id also binds.
   */
  @NonNull
  public final FrameLayout crdADContainer;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView imageTransparency;

  @NonNull
  public final MaterialCardView imageTransparencyCrd;

  /**
   * Not a view but a binding for the included sub-layout, so its views are reached through this
   * object rather than directly.
   */
  @NonNull
  public final KeyboardPreviewBinding includedLayout;

  @NonNull
  public final ImageView premiumIcon;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvPremium;

  @NonNull
  public final TextView tvPremium2;

  /**
   * Constructor argument order matches bind's call; includedLayout arrives already wrapped in its
   * own binding.
   */
  private ActivityPreviewThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnApply,
      @NonNull FrameLayout crdADContainer,
      @NonNull EditText etInput,
      @NonNull ImageView imageTransparency,
      @NonNull MaterialCardView imageTransparencyCrd,
      @NonNull KeyboardPreviewBinding includedLayout,
      @NonNull ImageView premiumIcon,
      @NonNull LinearLayout searchBar,
      @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvPremium,
      @NonNull TextView tvPremium2) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.crdADContainer = crdADContainer;
    this.etInput = etInput;
    this.imageTransparency = imageTransparency;
    this.imageTransparencyCrd = imageTransparencyCrd;
    this.includedLayout = includedLayout;
    this.premiumIcon = premiumIcon;
    this.searchBar = searchBar;
    this.toolbar = toolbar;
    this.tvPremium = tvPremium;
    this.tvPremium2 = tvPremium2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the explicit addView below governs attachment; a true flag
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_preview_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewThemeBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block acting as the failure exit; id records which lookup is in progress when a
    // break occurs.
    missingId: {
      id = R.id.btnApply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.crdADContainer;
      FrameLayout crdADContainer = ViewBindings.findChildViewById(rootView, id);
      if (crdADContainer == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.imageTransparency;
      ImageView imageTransparency = ViewBindings.findChildViewById(rootView, id);
      if (imageTransparency == null) {
        break missingId;
      }

      id = R.id.imageTransparencyCrd;
      MaterialCardView imageTransparencyCrd = ViewBindings.findChildViewById(rootView, id);
      if (imageTransparencyCrd == null) {
        break missingId;
      }

      id = R.id.includedLayout;
      // Held as a plain View because it is passed on to KeyboardPreviewBinding.bind rather than
      // stored.
      View includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      // Called only after includedLayout was found. Any exception from this call propagates
      // directly rather than through the missingId path, and id still names includedLayout at this
      // point.
      KeyboardPreviewBinding binding_includedLayout = KeyboardPreviewBinding.bind(includedLayout);

      id = R.id.premiumIcon;
      ImageView premiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (premiumIcon == null) {
        break missingId;
      }

      id = R.id.searchBar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvPremium;
      TextView tvPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium == null) {
        break missingId;
      }

      id = R.id.tvPremium2;
      TextView tvPremium2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium2 == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw included View, into the constructor; the root cast
      // requires a ConstraintLayout.
      return new ActivityPreviewThemeBinding((ConstraintLayout) rootView, btnApply, crdADContainer, etInput, imageTransparency, imageTransparencyCrd, binding_includedLayout, premiumIcon, searchBar, toolbar, tvPremium, tvPremium2);
    }
    // Example: a layout without tvPremium2 binds every other view, then reaches here with id equal
    // to R.id.tvPremium2 and reports its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
