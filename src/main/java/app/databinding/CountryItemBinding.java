/*
 * Holds a layout's views, all supplied by the caller through the public constructor with no null
 * check: a ConstraintLayout root, an ImageView, a RecyclerView and a second ConstraintLayout.
 */
package app.databinding;

import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding for {@code fragment_saved.xml}, under the name SavedThemesFragment imports it by. */
public final class CountryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgNoTheme;

  @NonNull
  public final RecyclerView rcvImportedThemes;

  /**
   * Typed ConstraintLayout, the same type as the root, so the constructor cannot catch the two
   * passed in swapped order.
   */
  @NonNull
  public final ConstraintLayout tvNoTheme;

  /**
   * Shares its simple name with app.bindings.CountryItemBinding but holds different views, so the
   * package in the import decides which fields exist.
   */
  public CountryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgNoTheme,
      @NonNull RecyclerView rcvImportedThemes,
      @NonNull ConstraintLayout tvNoTheme) {
    this.rootView = rootView;
    this.imgNoTheme = imgNoTheme;
    this.rcvImportedThemes = rcvImportedThemes;
    this.tvNoTheme = tvNoTheme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
