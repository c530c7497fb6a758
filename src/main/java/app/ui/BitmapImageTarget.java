package app.ui;

import android.graphics.Bitmap;

import target.ImageTarget;

import java.io.IOException;

/**
 * Receives the loaded bitmap and hands it to the fragment to save and crop. A save failure is only
 * printed.
 */
public final class BitmapImageTarget extends ImageTarget<Bitmap> {
   public final LiveThemeFragment fragment;

   public BitmapImageTarget(LiveThemeFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final void onResourceReady(Object resource) {
      Bitmap bitmap = (Bitmap)resource;
      try {
         // the Kotlin callee can throw IOException without declaring it
         if (false) {
            throw (IOException)null;
         }
         LiveThemeFragment.saveAndCropBitmap(this.fragment, bitmap);
      } catch (IOException e) {
         e.printStackTrace();
      }

   }
}
