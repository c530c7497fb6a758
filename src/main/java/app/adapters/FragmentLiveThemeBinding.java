/*
 * Binds the root of an inflated layout to seven required children: two ConstraintLayouts, a
 * LinearLayout, an ImageView, a ProgressBar and two RecyclerViews. There is no inflate method, so
 * the caller inflates the layout and passes its root to bind. bind resolves each child in turn and
 * builds the binding through the private constructor only when every lookup succeeds; otherwise it
 * throws with the first missing id.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melnodor.urdu.english.keyboard.R;

/** View binding for {@code fragment_live_theme.xml}, in the form the Android build generates. */
public final class FragmentLiveThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout child, a separate view from the ConstraintLayout root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout dataLayout;

  @NonNull
  public final LinearLayout noDataFound;

  @NonNull
  public final ImageView noDataFoundImg;

  @NonNull
  public final ConstraintLayout noInternetLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rcvCatagories;

  @NonNull
  public final RecyclerView rcvWallpapers;

  private FragmentLiveThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dataLayout,
      @NonNull LinearLayout noDataFound,
      @NonNull ImageView noDataFoundImg,
      @NonNull ConstraintLayout noInternetLayout,
      @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rcvCatagories,
      @NonNull RecyclerView rcvWallpapers) {
    this.rootView = rootView;
    this.dataLayout = dataLayout;
    this.noDataFound = noDataFound;
    this.noDataFoundImg = noDataFoundImg;
    this.noInternetLayout = noInternetLayout;
    this.progressBar = progressBar;
    this.rcvCatagories = rcvCatagories;
    this.rcvWallpapers = rcvWallpapers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the layout root, because children are searched for below it and it is cast to
   * ConstraintLayout.
   */
  @NonNull
  public static FragmentLiveThemeBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so a break leaves it at the view that was not found, and
    // searching stops there.
    missingId: {
      id = R.id.dataLayout;
      ConstraintLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.noDataFound;
      LinearLayout noDataFound = ViewBindings.findChildViewById(rootView, id);
      if (noDataFound == null) {
        break missingId;
      }

      id = R.id.noDataFoundImg;
      ImageView noDataFoundImg = ViewBindings.findChildViewById(rootView, id);
      if (noDataFoundImg == null) {
        break missingId;
      }

      id = R.id.noInternetLayout;
      ConstraintLayout noInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rcvCatagories;
      RecyclerView rcvCatagories = ViewBindings.findChildViewById(rootView, id);
      if (rcvCatagories == null) {
        break missingId;
      }

      id = R.id.rcvWallpapers;
      RecyclerView rcvWallpapers = ViewBindings.findChildViewById(rootView, id);
      if (rcvWallpapers == null) {
        break missingId;
      }

      // Reached only once all seven children are non-null. The cast throws ClassCastException when
      // the root is some other view type.
      return new FragmentLiveThemeBinding((ConstraintLayout) rootView, dataLayout, noDataFound, noDataFoundImg, noInternetLayout, progressBar, rcvCatagories, rcvWallpapers);
    }
    // Example: if noDataFound is present but noDataFoundImg is missing, id stays at
    // R.id.noDataFoundImg, so the message names id/noDataFoundImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
