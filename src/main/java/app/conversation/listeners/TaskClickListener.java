/*
 * Dispatches one click by the type code given at construction, with target and argument cast to
 * the classes that code expects. Code 0 writes the selected bitmap as a PNG into the given folder,
 * turns the file into a content Uri through FileProvider, stores that Uri as the image theme and
 * as a new background row, then hands ThemeSavedCallback to InterstitialAdManager. Code 1 plays an
 * animation and starts speech recognition, or first requests the microphone permission. Codes 2
 * and 3 and every other code forward the argument to a view holder's callback. The constructor
 * takes the target first and the type second, unlike ActionClickListener.
 */
package app.conversation.listeners;

import android.animation.AnimatorSet;
import android.graphics.Bitmap;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.adapters2.PixabayViewHolder;
import app.holders.CategoryViewHolder;
import viewholders.TranslationViewHolder;
import app.ads.InterstitialAdManager;
import app.core.AppLogger;
import app.listeners.PermissionUtilsKt;
import app.utils.CommonUtils;
import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.InnovativeTranslationTable;
import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.ThemeBackgroundTable;
import com.melnodor.urdu.english.keyboard.innovativemodels.PixabayImage;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.ImageTransparecyActivity;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeArabicByVoice;

import kotlin.Lazy;
import ui.viewmodel.BackgroundViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TaskClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    /**
     * Branch input: the output folder for 0, the voice activity for 1, and the clicked item for
     * the view-holder branches.
     */
    public final Object argument;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                ImageTransparecyActivity activity = (ImageTransparecyActivity) this.target;
                File folder = (File) this.argument;
                Bitmap source = activity.selectedBitmap;
                int width = activity.selectedBitmap.getWidth();
                Bitmap scaled = Bitmap.createScaledBitmap(source, width, activity.selectedBitmap.getHeight(), true);
                Locale locale = Locale.getDefault();
                // The name has one-second resolution, so two saves within the same second produce
                // the same name and the second write replaces the first file.
                String fileName = "Theme_" + new SimpleDateFormat("yyyyMMdd_HHmmss", locale).format(new Date())
                        + ".png";
                File file = new File(folder, fileName);
                try {
                    // The stream is closed by try-with-resources before the Uri is built; PNG is
                    // lossless, so the quality value 100 has no effect.
                    try (FileOutputStream stream = new FileOutputStream(file)) {
                        scaled.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    }
                    // The authority is the package name plus ".provider"; getUriForFile throws
                    // IllegalArgumentException for a file outside the provider's configured paths,
                    // which lands in the catch below.
                    Uri uri = FileProvider.getUriForFile(activity.getApplicationContext(),
                            activity.getPackageName() + ".provider", file);
                    Lazy viewModelLazy = activity.backgroundViewModel;
                    BackgroundViewModel viewModel = (BackgroundViewModel) viewModelLazy.getValue();
                    String uriString = uri.toString();
                    viewModel.repository.saveImageThemeUri(uriString);
                    BackgroundViewModel tableViewModel = (BackgroundViewModel) viewModelLazy.getValue();
                    String tableUri = uri.toString();
                    // The same Uri string is saved twice: once as the current image theme and once
                    // as a new background row.
                    ThemeBackgroundTable table = new ThemeBackgroundTable(0, tableUri);
                    tableViewModel.repository.insertBackgeoundImage(table);
                    // The ad and ThemeSavedCallback are reached only after both saves succeed.
                    InterstitialAdManager.showAd(activity, new ImageTransparecyActivity.ThemeSavedCallback(activity));
                } catch (Exception e) {
                    // On any failure the error is only logged, so the callback never runs and the
                    // user stays on the screen.
                    Log.e("Tag________me", "Error while saving image: " + e);
                } finally {
                    // The scaled bitmap is recycled on every path, success included.
                    scaled.recycle();
                }
                return;
            }
            case 1: {
                AnimatorSet animatorSet = (AnimatorSet) this.target;
                InnovativeArabicByVoice innovativeArabicByVoice = (InnovativeArabicByVoice) this.argument;
                // The animation and click effect run before the permission check, so they play
                // even when recording is not yet allowed.
                animatorSet.start();
                CommonUtils.applyClickEffect(view);
                AppLogger.EventLogger logger = AppLogger.logger;
                logger.tag("mic_btn_voc_act");
                logger.e("WriteSindhiByVoice Activity user Click Voice");
                // Without RECORD_AUDIO, recognition is left to the granted or denied callback;
                // with it, recognition starts at once.
                if (ContextCompat.checkSelfPermission(innovativeArabicByVoice, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
                    PermissionUtilsKt.requestPermissions(innovativeArabicByVoice,
                            new InnovativeArabicByVoice.VoicePermissionGranted(innovativeArabicByVoice),
                            new InnovativeArabicByVoice.VoicePermissionDenied(innovativeArabicByVoice),
                            "android.permission.RECORD_AUDIO");
                } else {
                    innovativeArabicByVoice.startSpeechRecognition();
                }
                return;
            }
            case 2: {
                PixabayViewHolder holder = (PixabayViewHolder) this.target;
                PixabayImage image = (PixabayImage) this.argument;
                holder.onClick.invoke(image);
                return;
            }
            case 3: {
                TranslationViewHolder holder = (TranslationViewHolder) this.target;
                InnovativeTranslationTable table = (InnovativeTranslationTable) this.argument;
                // The row is forwarded together with the fixed "FavClick" string, which the
                // holder's callback receives as its second argument.
                holder.onItemClick.invoke(table, "FavClick");
                return;
            }
            default: {
                // Every code other than 0 to 3 lands here, so argument must then be a String.
                CategoryViewHolder holder = (CategoryViewHolder) this.target;
                String text = (String) this.argument;
                holder.onItemClick.invoke(text);
                return;
            }
        }
    }

    public TaskClickListener(Object object, int n, Object object2) {
        this.type = n;
        this.target = object;
        this.argument = object2;
    }
}
