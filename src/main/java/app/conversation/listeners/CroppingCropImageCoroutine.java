package app.conversation.listeners;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import app.core.AppLogger;
import app.adapters.EditorViewBinding;
import async.TaskScope;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.CroopingActivity;
import continuations.Continuation;
import core.Unit;
import coroutines.DebugMetadata;
import coroutines.SuspendBlock;
import cropping.CropSaveSettings;
import functions.BinaryFunction;
import helpers.CoroutineHelpers;

import java.io.File;

/**
 * Coroutine body for cropping in CroopingActivity. It has no suspension points, so it finishes
 * within one invokeSuspend call.
 */
@DebugMetadata(c = "com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.CroopingActivity$cropImage$1", f = "CroopingActivity.kt", l = {}, m = "invokeSuspend")
public final class CroppingCropImageCoroutine extends SuspendBlock implements BinaryFunction {
    public final File file;
    public final String fileName;
    public final CroopingActivity activity;

    public CroppingCropImageCoroutine(File file, String str, CroopingActivity croopingActivity, Continuation<? super CroppingCropImageCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.file = file;
        this.fileName = str;
        this.activity = croopingActivity;
    }

    @Override // BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance per call keeps the captured folder, name and activity, each with its
        // own continuation.
        return ((CroppingCropImageCoroutine) (Object) create((TaskScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // SuspendBlock
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CroppingCropImageCoroutine(this.file, this.fileName, this.activity, (Continuation) continuation);
    }

    @Override // SuspendBlock
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown before cropping starts.
        CoroutineHelpers.throwOnFailure(obj);
        try {
            Uri fromFile = Uri.fromFile(new File(this.file, this.fileName));
            CropSaveSettings settings = new CropSaveSettings(fromFile);
            settings.compressFormat = Bitmap.CompressFormat.PNG;
            // Output is fixed at 624x283 PNG. Since PNG is lossless, quality 80 has little effect.
            settings.width = 624;
            settings.height = 283;
            settings.quality = 80;
            try {
                EditorViewBinding editorViewBinding = this.activity.binding;
                // RuntimeExceptions here are swallowed. Other exceptions fall to the outer
                // handler, which logs them and shows a toast.
                editorViewBinding.cropView.crop(settings);
                EditorViewBinding editorViewBinding2 = this.activity.binding;
                // MiscCropCallbacks ignores kind for errors, so 0 only selects the logging error
                // listener.
                editorViewBinding2.cropView.setErrorListener(new MiscCropCallbacks(0));
            } catch (RuntimeException unused) {
            }
        } catch (Exception e) {
            AppLogger.logger.logError(e);
            int i2 = CroopingActivity.DEFAULT_VALUE;
            Toast.makeText(this.activity, "Failed to crop image", 0).show();
        }
        return Unit.INSTANCE;
    }
}
