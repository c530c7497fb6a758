/*
 * Wraps an inflated layout whose root is a ConstraintLayout holding one RecyclerView with the id
 * rcvThemes. bind looks that child up under the given root. It then either returns a binding
 * holding both views or throws with the missing id's resource name, so a caller never gets a
 * binding with a null field.
 */
package com.melnodor.urdu.english.keyboard.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melnodor.urdu.english.keyboard.R;

/** View binding for {@code fragment_theme_solid.xml}, in the form the Android build generates. */
public final class FragmentThemeSolidBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvThemes;

  private FragmentThemeSolidBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvThemes) {
    this.rootView = rootView;
    this.rcvThemes = rcvThemes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemeSolidBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to the shared error path below, while a
    // found view returns from inside it.
    missingId: {
      id = R.id.rcvThemes;
      RecyclerView rcvThemes = ViewBindings.findChildViewById(rootView, id);
      if (rcvThemes == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view error.
      return new FragmentThemeSolidBinding((ConstraintLayout) rootView, rcvThemes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
