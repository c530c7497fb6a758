/*
 * Crops the background screen's image and saves it as a PNG named fileName inside the folder file.
 * invoke passes the scope and continuation to create, which copies the three captured fields into
 * a new instance, and then runs that instance's invokeSuspend with Unit. invokeSuspend builds the
 * save config, sets an error listener on the crop view and then starts the crop. It returns Unit
 * on every path.
 */
package app.conversation.listeners;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import app.core.AppLogger;
import app.ads.DispatchingCallback;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.BackgroundActivity;
import com.steelkiwi.cropiwa.config.CropIwaSaveConfig;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;

@DebugMetadata(c = "com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.BackgroundActivity$cropImage$1", f = "BackgroundActivity.kt", l = {}, m = "invokeSuspend")
public final class BackgroundCropImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;
    public final String fileName;
    public final BackgroundActivity activity;

    // The 2 passed to super is the lambda's arity: a scope and a continuation, matching Function2.
    public BackgroundCropImageCoroutine(File file, String str, BackgroundActivity backgroundActivity, Continuation<? super BackgroundCropImageCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.file = file;
        this.fileName = str;
        this.activity = backgroundActivity;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((BackgroundCropImageCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // SuspendLambda
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BackgroundCropImageCoroutine(this.file, this.fileName, this.activity, (Continuation) continuation);
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object obj) {
        int defaultArg;
        // Rethrows if the value passed in is a failure result. The body has no suspending calls,
        // so it runs through in one go.
        ResultKt.throwOnFailure(obj);
        try {
            Uri fromFile = Uri.fromFile(new File(this.file, this.fileName));
            CropIwaSaveConfig settings = new CropIwaSaveConfig.Builder(fromFile)
                    .setCompressFormat(Bitmap.CompressFormat.PNG)
                    .setSize(624, 283)
                    .setQuality(80).build();
            // A RuntimeException from the binding or the crop calls is dropped here with no log or
            // toast. Only exceptions from building the Uri or config reach the outer handler.
            try {
                defaultArg = BackgroundActivity.DEFAULT_ARG;
                // The error listener is set before crop is called, so errors from that crop reach
                // it.
                this.activity.getBinding().cropView.setErrorListener(new DispatchingCallback(1));
                this.activity.getBinding().cropView.crop(settings);
            } catch (RuntimeException unused) {
            }
        } catch (Exception e) {
            // Logs the failure, then shows a short toast, since a duration of 0 is
            // Toast.LENGTH_SHORT.
            AppLogger.logger.logError(e);
            defaultArg = BackgroundActivity.DEFAULT_ARG;
            Toast.makeText(this.activity, "Failed to crop image.", 0).show();
        }
        return Unit.INSTANCE;
    }
}
