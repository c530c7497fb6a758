/*
 * Ties a native language identifier to a shared task manager and a shared model resource manager.
 * IdentifierCreator builds an instance from options, logs its creation and registers its
 * ModelLoader. That loader wraps the native object and logs a LoadEvent when loading throws.
 * identify hands each DetectTask, with that loader, to the task manager, and close queues a
 * release of the loader on the resource manager's handler. The static firstRun flag is shared by
 * every instance.
 */
package languageid;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.internal.firebase_ml_naturallanguage.b0_2;
import com.google.android.gms.internal.firebase_ml_naturallanguage.b2_2;
import com.google.android.gms.internal.firebase_ml_naturallanguage.c2_2;
import com.google.android.gms.internal.firebase_ml_naturallanguage.e2_2;
import com.google.android.gms.internal.firebase_ml_naturallanguage.i2_2;
import com.google.android.gms.internal.firebase_ml_naturallanguage.j2_2;
import com.google.android.gms.internal.firebase_ml_naturallanguage.k_2;
import com.google.android.gms.internal.firebase_ml_naturallanguage.u1_2;
import com.google.android.gms.internal.firebase_ml_naturallanguage.v1_2;
import com.google.android.gms.internal.firebase_ml_naturallanguage.x1_2;
import com.google.android.gms.internal.firebase_ml_naturallanguage.z1_2;
import com.google.firebase.ml.naturallanguage.languageid.internal.LanguageIdentificationJni;

import java.io.Closeable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import gms.api.call.x0_2;

import n5.h_2;

import r6.y_2;

@Deprecated
public final class LanguageIdentifier implements Closeable {

    // True until the first identification request in this process.
    public static final AtomicBoolean firstRun = new AtomicBoolean(true);
    public final IdentifierOptions options;
    public final LanguageIdentificationJni jni;
    public final c2_2 taskManager;
    public final i2_2 resourceManager;
    public final e2_2 eventLogger;
    public final LanguageIdentifier.ModelLoader modelLoader;

    public final y_2 identify(String text) {
        // getAndSet clears the flag atomically, so exactly one identify call in the process sees
        // true, across all instances and even under concurrent calls.
        boolean wasFirstRun = LanguageIdentifier.firstRun.getAndSet(false);
        c2_2 taskManager = this.taskManager;
        LanguageIdentifier.ModelLoader modelLoader = this.modelLoader;
        DetectTask task = new DetectTask(this, text, wasFirstRun);
        y_2 result;
        // The task manager's lock is taken first and its resource manager's lock second; other
        // code that nests these two locks should keep the same order.
        synchronized (taskManager) {
            h_2.i(modelLoader, "Model resource can not be null");
            c2_2.b.a("MLTaskManager", "Execute task");
            i2_2 taskResourceManager = taskManager.a;
            synchronized (taskResourceManager) {
                // The loader reaches the resource manager's a(...) only while it is in the
                // registered set c, which IdentifierCreator fills.
                if (taskResourceManager.c.contains(modelLoader)) {
                    taskResourceManager.a(modelLoader);
                }
            }
            // The task is not run here. It is wrapped with the manager and loader in b2_2 and
            // passed to x1_2.b().a(...), and the y_2 from that call is returned.
            result = x1_2.b().a(new b2_2(taskManager, modelLoader, task));
        }
        return result;
    }

    @Override
    public final void close() {
        i2_2 resourceManager = this.resourceManager;
        LanguageIdentifier.ModelLoader modelLoader = this.modelLoader;
        synchronized (resourceManager) {
            // Field e keeps one release entry per loader, and putIfAbsent reuses it. Because
            // pending messages of what 1 for that same object are removed before posting, two
            // quick close calls leave a single pending release.
            if (modelLoader != null) {
                ConcurrentHashMap<j2_2, i2_2.a_2> releaseTasks = resourceManager.e;
                releaseTasks.putIfAbsent(modelLoader, resourceManager.new a_2(modelLoader, "OPERATION_RELEASE"));
                i2_2.a_2 releaseTask = releaseTasks.get(modelLoader);
                resourceManager.a.a.removeMessages(1, releaseTask);
                Handler handler = resourceManager.a.a;
                // With a zero delay the message is queued at once, but it runs when the handler's
                // looper takes it, not inside this call.
                handler.sendMessageDelayed(handler.obtainMessage(1, releaseTask), 0L);
            }
        }
    }

    public LanguageIdentifier(IdentifierOptions options, LanguageIdentificationJni jni, e2_2 eventLogger, i2_2 resourceManager, c2_2 taskManager) {
        this.options = options;
        this.jni = jni;
        this.taskManager = taskManager;
        this.resourceManager = resourceManager;
        this.eventLogger = eventLogger;
        // The native object becomes the loader's delegate, so loading and detection use the same
        // instance.
        this.modelLoader = new LanguageIdentifier.ModelLoader(jni);
    }

    public static final class IdentifierCreator extends v1_2 {
        public final i2_2 resourceManager;
        public final e2_2 eventLogger;
        public final c2_2 taskManager;
        public final Context context;

        @Override
        public final Object a(Object input) {
            // The input must be IdentifierOptions; any other type fails the cast.
            IdentifierOptions options = (IdentifierOptions) input;
            LanguageIdentificationJni jni = new LanguageIdentificationJni(this.context);
            LanguageIdentifier identifier = new LanguageIdentifier(options, jni, this.eventLogger, this.resourceManager, this.taskManager);
            k_2.a_2 builder = k_2.u();
            b0_2.a_2 infoBuilder = b0_2.t();
            infoBuilder.p(options.toProto());
            builder.p(infoBuilder);
            z1_2.INSTANCE.execute(new x0_2(this.eventLogger, builder, u1_2.ON_DEVICE_LANGUAGE_IDENTIFICATION_CREATE));
            i2_2 manager = this.resourceManager;
            LanguageIdentifier.ModelLoader modelLoader = identifier.modelLoader;
            // Register the model as auto-managed and load it right away.
            synchronized (manager) {
                h_2.i(modelLoader, "Model source can not be null");
                n5.e_2 logger = i2_2.f;
                logger.a("ModelResourceManager", "Add auto-managed model resource");
                if (manager.c.contains(modelLoader)) {
                    // 4 is Log.INFO. The message is built only when that level is loggable for the
                    // tag, and the prefix is prepended when one is set.
                    if (Log.isLoggable(logger.a, 4)) {
                        String prefix = logger.b;
                        Log.i("ModelResourceManager",
                                prefix != null ? prefix.concat("The model resource is already registered.")
                                : "The model resource is already registered.");
                    }
                } else {
                    manager.c.add(modelLoader);
                    manager.a.a(manager.new a_2(modelLoader, "OPERATION_LOAD"));
                    // The thread already holds this monitor, so it re-enters it. Right after the
                    // add, contains is true, so a(...) runs for each newly registered loader.
                    synchronized (manager) {
                        if (manager.c.contains(modelLoader)) {
                            manager.a(modelLoader);
                        }
                    }
                }
            }
            return identifier;
        }

        public IdentifierCreator(Context context, e2_2 eventLogger, i2_2 resourceManager, c2_2 taskManager) {
            this.context = context;
            this.eventLogger = eventLogger;
            this.resourceManager = resourceManager;
            this.taskManager = taskManager;
        }
    }

    public final class ModelLoader implements j2_2 {
        public final j2_2 delegate;

        @Override
        public final void zzl() throws d9.a_2 {
            // The flag is read but not cleared, so loads before the first identify report true;
            // only identify turns it off.
            boolean wasFirstRun = LanguageIdentifier.firstRun.get();
            long startMs = SystemClock.elapsedRealtime();

            try {
                this.delegate.zzl();
            } catch (d9.a_2 e) {
                long elapsedMs = SystemClock.elapsedRealtime() - startMs;
                LoadEvent event = new LoadEvent(LanguageIdentifier.this, elapsedMs, wasFirstRun);
                LanguageIdentifier.this.eventLogger.a(event, u1_2.ON_DEVICE_LANGUAGE_IDENTIFICATION_LOAD);
                throw e;
            }
        }

        public ModelLoader(j2_2 delegate) {
            super();
            this.delegate = delegate;
        }

        @Override
        public final void a() {
            this.delegate.a();
        }
    }
}
