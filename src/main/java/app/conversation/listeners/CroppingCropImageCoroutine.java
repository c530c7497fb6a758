/*
 * Saves the crop screen's selected region as a PNG named fileName inside the folder file. create
 * copies the three captured fields into a new instance bound to the given continuation, and invoke
 * runs that instance's invokeSuspend with Unit straight away. invokeSuspend reads the activity's
 * binding to reach the crop view, sets up the save config, attaches an error listener and starts
 * the crop. Any exception in the block is logged and reported, and the coroutine always ends with
 * Unit.
 */
package app.conversation.listeners;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import app.core.AppLogger;
import app.adapters.EditorViewBinding;
import app.ads.DispatchingCallback;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.CroopingActivity;
import com.steelkiwi.cropiwa.config.CropIwaSaveConfig;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;

@DebugMetadata(c = "com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.CroopingActivity$cropImage$1", f = "CroopingActivity.kt", l = {}, m = "invokeSuspend")
public final class CroppingCropImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;
    public final String fileName;
    public final CroopingActivity activity;

    // The 2 is the lambda's arity: a scope plus a continuation, as Function2 requires.
    public CroppingCropImageCoroutine(File file, String str, CroopingActivity croopingActivity, Continuation<? super CroppingCropImageCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.file = file;
        this.fileName = str;
        this.activity = croopingActivity;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((CroppingCropImageCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // SuspendLambda
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CroppingCropImageCoroutine(this.file, this.fileName, this.activity, (Continuation) continuation);
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value is a failure result. With no suspending calls in the body,
        // this check runs once, at the start.
        ResultKt.throwOnFailure(obj);
        try {
            Uri fromFile = Uri.fromFile(new File(this.file, this.fileName));
            // The saved image is a PNG with a requested size of 624 by 283.
            CropIwaSaveConfig settings = new CropIwaSaveConfig.Builder(fromFile)
                    .setCompressFormat(Bitmap.CompressFormat.PNG)
                    .setSize(624, 283)
                    .setQuality(80).build();
            EditorViewBinding editorViewBinding2 = this.activity.binding;
            // DispatchingCallback logs crop errors whatever its kind (the background screen
            // passes 1). It is set before the crop starts, so the crop's errors reach it.
            editorViewBinding2.cropView.setErrorListener(new DispatchingCallback(1));
            EditorViewBinding editorViewBinding = this.activity.binding;
            // Exceptions here fall to the handler below, which logs them and shows a toast.
            editorViewBinding.cropView.crop(settings);
        } catch (Exception e) {
            // Logs the exception, then shows a short toast (duration 0 is LENGTH_SHORT). Nothing
            // is rethrown, so the launched job ends normally.
            AppLogger.logger.logError(e);
            int i2 = CroopingActivity.DEFAULT_VALUE;
            Toast.makeText(this.activity, "Failed to crop image", 0).show();
        }
        return Unit.INSTANCE;
    }
}
