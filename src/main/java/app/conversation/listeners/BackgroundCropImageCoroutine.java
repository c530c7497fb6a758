package app.conversation.listeners;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import app.core.AppLogger;
import app.ads.DispatchingCallback;
import async.TaskScope;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.BackgroundActivity;
import continuations.Continuation;
import core.Unit;
import coroutines.DebugMetadata;
import coroutines.SuspendBlock;
import cropping.CropSaveSettings;
import functions.BinaryFunction;
import helpers.CoroutineHelpers;

import java.io.File;

/**
 * Coroutine body for cropping in BackgroundActivity. It has no suspension points, so one
 * invokeSuspend call runs it to the end.
 */
@DebugMetadata(c = "com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.BackgroundActivity$cropImage$1", f = "BackgroundActivity.kt", l = {}, m = "invokeSuspend")
public final class BackgroundCropImageCoroutine extends SuspendBlock implements BinaryFunction {
    public final File file;
    public final String fileName;
    public final BackgroundActivity activity;

    public BackgroundCropImageCoroutine(File file, String str, BackgroundActivity backgroundActivity, Continuation<? super BackgroundCropImageCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.file = file;
        this.fileName = str;
        this.activity = backgroundActivity;
    }

    @Override // BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance with the same file, name and activity, so every run
        // has its own continuation.
        return ((BackgroundCropImageCoroutine) (Object) create((TaskScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // SuspendBlock
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BackgroundCropImageCoroutine(this.file, this.fileName, this.activity, (Continuation) continuation);
    }

    @Override // SuspendBlock
    public final Object invokeSuspend(Object obj) {
        int defaultArg;
        // A failed resume result is rethrown before any crop work starts.
        CoroutineHelpers.throwOnFailure(obj);
        try {
            // The output file is fileName inside the file directory.
            Uri fromFile = Uri.fromFile(new File(this.file, this.fileName));
            CropSaveSettings settings = new CropSaveSettings(fromFile);
            settings.compressFormat = Bitmap.CompressFormat.PNG;
            // Output is fixed at 624x283 PNG. PNG is lossless, so the quality of 80 has little
            // effect.
            settings.width = 624;
            settings.height = 283;
            settings.quality = 80;
            try {
                defaultArg = BackgroundActivity.DEFAULT_ARG;
                // RuntimeExceptions from the crop view are swallowed here. Other exceptions reach
                // the outer handler, which logs them and shows a toast.
                this.activity.getBinding().cropView.crop(settings);
                this.activity.getBinding().cropView.setErrorListener(new DispatchingCallback(1));
            } catch (RuntimeException unused) {
            }
        } catch (Exception e) {
            AppLogger.logger.logError(e);
            defaultArg = BackgroundActivity.DEFAULT_ARG;
            Toast.makeText(this.activity, "Failed to crop image.", 0).show();
        }
        return Unit.INSTANCE;
    }
}
