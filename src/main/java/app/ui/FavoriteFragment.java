/*
 * Fragment that lists favourite translations. It inflates and binds its layout by hand, attaches a
 * FavoriteHistoryAdapter to the RecyclerView, and observes the repository's favourites LiveData so
 * FavoritesListCallback can refresh the list. The LanguageNameViewModel is created lazily through
 * Koin on the first getViewModel call, in the host activity's ViewModelStore. The host must be an
 * InnovativeTranslationActivity; it is captured in onAttach and used for the layout manager in
 * onViewCreated. toggleFavorite flips a translation's favourite flag, saves it and shows a toast.
 */
package app.ui;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters2.FavoriteHistoryAdapter;
import com.melnodor.urdu.english.keyboard.R;
import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.InnovativeFavoriteTable;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeTranslationActivity;
import androidx.viewbinding.ViewBindings;
import databinding.FragmentFavoriteBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import app.core.AppLogger;
import ui.viewmodel.LanguageNameViewModel;

import java.util.ArrayList;

public final class FavoriteFragment extends Fragment {
   /**
    * Non-null only between onCreateView and onDestroyView, so code that runs outside that window
    * must not read it.
    */
   public FragmentFavoriteBinding binding;
   public static final int NO_FLAG = 0;
   public FavoriteHistoryAdapter adapter;
   /**
    * LazyThreadSafetyMode.NONE adds no locking, so the first getViewModel call must not race with
    * another thread.
    */
   public final Lazy viewModel$delegate;
   public final ArrayList<Integer> items;
   public InnovativeTranslationActivity activity;
   // FavoritesListCallback skips list updates while this is set; nothing sets it.
   public boolean isBusy;

   public FavoriteFragment() {
      ViewModelOwnerProvider ownerProvider = new ViewModelOwnerProvider(this);
      // Nothing is built here; ViewModelLazyInit runs on the first getValue. That call needs
      // requireActivity to succeed, so reading the view model before onAttach throws.
      this.viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazyInit(this, ownerProvider));
      this.items = new ArrayList<>();
   }

   public final LanguageNameViewModel getViewModel() {
      return (LanguageNameViewModel)this.viewModel$delegate.getValue();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      BaseBundle arguments = getArguments();
      if (arguments != null) {
         arguments.getString("param1");
         arguments.getString("param2");
      }

   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      setHasOptionsMenu(false);
      View viewInflate = inflater.inflate(com.melnodor.urdu.english.keyboard.R.layout.fragmentinnofavorite, container, false);
      // viewId holds the ID being looked up and advances only after each lookup succeeds, so the
      // exception below names the first missing child. For example, if imgNoFavorite is absent,
      // the message names imgNoFavorite.
      int viewId = R.id.clNoFavrite;
      ConstraintLayout clNoFavrite = (ConstraintLayout)ViewBindings.findChildViewById(viewInflate, R.id.clNoFavrite);
      if (clNoFavrite != null) {
         viewId = R.id.imgNoFavorite;
         ImageView imageView = (ImageView)ViewBindings.findChildViewById(viewInflate, R.id.imgNoFavorite);
         if (imageView != null) {
            viewId = R.id.rcvFavorite;
            RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(viewInflate, R.id.rcvFavorite);
            if (recyclerView != null) {
               // The inflated root is itself the ConstraintLayout that becomes this fragment's
               // view.
               ConstraintLayout rootBinding = (ConstraintLayout)viewInflate;
               this.binding = new FragmentFavoriteBinding(rootBinding, clNoFavrite, imageView, recyclerView);
               return rootBinding;
            }
         }
      }

      // Reached only when a lookup returns null. A missing rcvFavorite, for example, gives
      // "Missing required view with ID: " followed by its full resource name.
      String resourceName = viewInflate.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      this.binding = null;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      HistoryItemBinder itemBinder = new HistoryItemBinder(this);
      // The layout manager uses this.activity, which is set in onAttach.
      this.adapter = new FavoriteHistoryAdapter(itemBinder);
      ((RecyclerView)this.binding.rcvFavorite).setLayoutManager(new LinearLayoutManager(this.activity));
      ((RecyclerView)this.binding.rcvFavorite).setAdapter(this.adapter);
      // The observer is tied to this fragment's view, so no update arrives after the binding is
      // dropped in onDestroyView.
      LiveData allFavorite = this.getViewModel().repository.getAllFavorite();
      FavoritesListCallback callback = new FavoritesListCallback(this);
      // LiveData sends its latest value to the observer once the view lifecycle is started, so the
      // list fills without a separate load.
      allFavorite.observe(getViewLifecycleOwner(), new ObserverFunctionWrapper(0, callback));
      // Each view creation logs both an analytics event and a plain message.
      AppLogger.EventLogger logger = AppLogger.instance;
      logger.logEvent("favourite_fragment_create");
      logger.logMessage("Favourite Fragment created");
   }

   /**
    * Builds four newline-terminated lines. For example, text "hi", trns "salam", sorc "English"
    * and trgt "Urdu" give "Translate From : English\nhi\nTranslated To : Urdu \nsalam\n", with a
    * space after the target name.
    */
   public final String buildTranslationText(String text, String trns, String sorc, String trgt) {
      String sourceLine = "Translate From : ".concat(sorc);
      String targetLine = "Translated To : " + trgt + " ";
      String mBuilder = sourceLine + "\n" + text + "\n" + targetLine + "\n" + trns + "\n";
      return mBuilder;
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      // The cast throws ClassCastException for any other host activity, so this fragment can only
      // be attached to InnovativeTranslationActivity.
      this.activity = (InnovativeTranslationActivity)context;
   }

   /**
    * Flips the translation's isFavorite flag, saves the row with updateFavorite and toasts the new
    * state. For example, a row that is currently a favourite is saved as non-favourite, and the
    * toast reads "Remove from Favourite".
    */
   public static final void toggleFavorite(FavoriteFragment fragment, InnovativeFavoriteTable translation) {
      FragmentActivity hostActivity;
      String message;
      if (translation.isFavorite()) {
         translation.setFavorite(false);
         fragment.getViewModel().repository.updateFavorite(translation);
         hostActivity = fragment.requireActivity();
         message = "Remove from Favourite";
      } else {
         translation.setFavorite(true);
         fragment.getViewModel().repository.updateFavorite(translation);
         hostActivity = fragment.requireActivity();
         message = "Add to Favourite";
      }

      // Toast duration 0 is Toast.LENGTH_SHORT.
      Toast.makeText(hostActivity, message, 0).show();
   }

   @Override
   public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
      inflater.inflate(com.melnodor.urdu.english.keyboard.R.menu.translation_delete, menu);
      // translation_delete must contain menu_delete; otherwise findItem returns null and setting
      // the listener throws.
      menu.findItem(R.id.menu_delete).setOnMenuItemClickListener(new DeleteFavouritesClickListener(this));
   }
}
