/*
 * Glide target that receives a loaded Bitmap and hands it to LiveThemeFragment.saveBitmapAndCrop.
 * An IOException from that call is printed rather than propagated.
 */
package app.ui;

import android.graphics.Bitmap;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.IOException;

public final class BitmapImageTarget extends CustomTarget<Bitmap> {
   public final LiveThemeFragment fragment;

   public BitmapImageTarget(LiveThemeFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
      Bitmap bitmap = resource;
      try {
         // the Kotlin callee can throw IOException without declaring it
         if (false) {
            throw (IOException)null;
         }
         this.fragment.saveBitmapAndCrop(bitmap);
      } catch (IOException e) {
         e.printStackTrace();
      }

   }

   /**
    * Nothing needs releasing here, because this target keeps no reference to a view or to the
    * bitmap once onResourceReady has passed it on.
    */
   @Override
   public final void onLoadCleared(Drawable placeholder) {
   }
}
