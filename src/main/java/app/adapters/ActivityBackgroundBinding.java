/*
 * Holds typed references to the views of the activity_background layout, so callers can reach them
 * without repeated lookups. Both inflate methods build the view tree from
 * R.layout.activity_background and hand it to bind. bind resolves the eight required children by
 * id in a fixed order and then builds the instance, and calling bind directly on an existing tree
 * skips inflation. Any missing child stops binding with an exception naming that id, so a layout
 * edit that drops or renames one of these views fails at bind time.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.melnodor.urdu.english.keyboard.R;
import com.steelkiwi.cropiwa.CropIwaView;

/** View binding for {@code activity_background.xml}, in the form the Android build generates. */
public final class ActivityBackgroundBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bodyContainer;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialCardView crdImportImage;

  @NonNull
  public final CropIwaView cropView;

  @NonNull
  public final ConstraintLayout imgCroping;

  @NonNull
  public final RecyclerView rcvImportedThemes;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvNoTheme;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found.
   */
  private ActivityBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bodyContainer,
      @NonNull MaterialButton btnNext,
      @NonNull MaterialCardView crdImportImage,
      @NonNull CropIwaView cropView,
      @NonNull ConstraintLayout imgCroping,
      @NonNull RecyclerView rcvImportedThemes,
      @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvNoTheme) {
    this.rootView = rootView;
    this.bodyContainer = bodyContainer;
    this.btnNext = btnNext;
    this.crdImportImage = crdImportImage;
    this.cropView = cropView;
    this.imgCroping = imgCroping;
    this.rcvImportedThemes = rcvImportedThemes;
    this.toolbar = toolbar;
    this.tvNoTheme = tvNoTheme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view is not attached and receives no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets a given parent supply the root's layout params, while attachment
    // depends only on attachToParent; when that flag is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackgroundBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the first required
    // view that was not found, checked in the order listed.
    missingId: {
      id = R.id.bodyContainer;
      ConstraintLayout bodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (bodyContainer == null) {
        break missingId;
      }

      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.crdImportImage;
      MaterialCardView crdImportImage = ViewBindings.findChildViewById(rootView, id);
      if (crdImportImage == null) {
        break missingId;
      }

      id = R.id.cropView;
      CropIwaView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.imgCroping;
      ConstraintLayout imgCroping = ViewBindings.findChildViewById(rootView, id);
      if (imgCroping == null) {
        break missingId;
      }

      id = R.id.rcvImportedThemes;
      RecyclerView rcvImportedThemes = ViewBindings.findChildViewById(rootView, id);
      if (rcvImportedThemes == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNoTheme;
      TextView tvNoTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTheme == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new ActivityBackgroundBinding((ConstraintLayout) rootView, bodyContainer, btnNext, crdImportImage, cropView, imgCroping, rcvImportedThemes, toolbar, tvNoTheme);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view, such as toolbar, instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
