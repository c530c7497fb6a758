/*
 * Gives typed access to four required child views of one inflated layout: a progress bar, a
 * RecyclerView, a toolbar and a text view. Both inflate overloads end in bind, which resolves each
 * child by id under the root. It builds the binding only when none is missing; otherwise it throws
 * a NullPointerException naming the first missing id.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.melnodor.urdu.english.keyboard.R;

/** View binding for {@code activity_wallpapers.xml}, in the form the Android build generates. */
public final class ActivityWallpapersBinding implements ViewBinding {
  /**
   * Returned by getRoot; its type is fixed by the ConstraintLayout cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rcvWallpapers;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvNoData;

  private ActivityWallpapersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rcvWallpapers,
      @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rcvWallpapers = rcvWallpapers;
    this.toolbar = toolbar;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpapersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpapersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's root. Attaching, if asked for,
    // happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wallpapers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpapersBinding bind(@NonNull View rootView) {
    int id;
    // Breaking this labelled block skips the constructor and falls through to the throw below,
    // with id left at the lookup that failed.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rcvWallpapers;
      RecyclerView rcvWallpapers = ViewBindings.findChildViewById(rootView, id);
      if (rcvWallpapers == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new ActivityWallpapersBinding((ConstraintLayout) rootView, progressBar, rcvWallpapers, toolbar, tvNoData);
    }
    // getResourceName turns the int id into package:type/entry form, so a missing tvNoData gives a
    // name ending in id/tvNoData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
