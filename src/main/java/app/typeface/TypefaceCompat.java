/*
 * Resolves a Typeface from font resource info and caches successful results under a key built from
 * the resource package, path, ids and style. A static initializer chooses one TypefaceCompatImpl
 * by SDK level: 29, 28 and 26 each have their own implementation. Below 26, the API 24
 * implementation is used only if its reflected method c was found, otherwise the base one. Method
 * a handles provider info (e0.d_2.e_2) by first trying a system font by family name and then
 * fetching through k0 either synchronously, with a timeout, or asynchronously with replies shared
 * per key. All other info is handed to typefaceCompatImpl.
 */
package app.typeface;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.activity.p_2;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import k0.o_2;

public final class TypefaceCompat {
    /**
     * Chosen once in the static block and used for every non-provider call to a.
     */
    public static final TypefaceCompatImpl typefaceCompatImpl;
    /**
     * Written by a whenever it ends with a non-null typeface, keyed by createCacheKey.
     */
    public static final r.f_2<String, Typeface> typefaceCache = new r.f_2<>(16);

    static {
        if (Build.VERSION.SDK_INT >= 29) {
            typefaceCompatImpl = new TypefaceCompatApi29Impl();
        } else if (Build.VERSION.SDK_INT >= 28) {
            typefaceCompatImpl = new TypefaceCompatApi28Impl();
        } else if (Build.VERSION.SDK_INT >= 26) {
            typefaceCompatImpl = new TypefaceCompatApi26Impl();
        } else {
            // If c is null, a warning is logged and the base implementation is used instead.
            Method requiredMethod = TypefaceCompatApi24Impl.c;
            if (requiredMethod == null) {
                Log.w("TypefaceCompatApi24Impl",
                        "Unable to collect necessary private methods.Fallback to legacy implementation.");
            }
            typefaceCompatImpl = requiredMethod != null ? new TypefaceCompatApi24Impl() : new TypefaceCompatBaseImpl();
        }
    }

    /**
     * Passed to the k0 request objects in place of fontCallback, which it keeps in the callback
     * field.
     */
    public static final class TypefaceCallbackHolder extends p_2 {
        public final e0.f_2.e_2 callback;

        public TypefaceCallbackHolder(e0.f_2.e_2 fontCallback) {
            this.callback = fontCallback;
        }
    }

    /**
     * Returns the typeface when it is available on this call, and null when the result will only
     * reach fontCallback later. Which path runs depends on isBlocking, providerEntry.c and whether
     * fontCallback is null.
     */
    public static Typeface a(Context context, e0.d_2.b_2 info, Resources resources, int resourceId, String path, int cacheId, int style, e0.f_2.e_2 fontCallback, boolean isBlocking) {
        Typeface typeface;
        // Breaking out of this block jumps straight to the caching step with typeface still null.
        // This is used when a request for the same key is already pending.
        fetch:
        {
            if (info instanceof e0.d_2.e_2) {
                e0.d_2.e_2 providerEntry = (e0.d_2.e_2) info;
                typeface = null;
                boolean canReturnFailure = true;
                String fontFamilyName = providerEntry.d;
                Typeface systemTypeface;
                // A missing or empty family name skips the system lookup. A name that resolves
                // only to the default typeface counts as not found, because Typeface.create falls
                // back to the default for unknown names.
                if (fontFamilyName == null || fontFamilyName.isEmpty()) {
                    systemTypeface = null;
                } else {
                    systemTypeface = Typeface.create(fontFamilyName, 0);
                    Typeface defaultTypeface = Typeface.create(Typeface.DEFAULT, 0);
                    if (systemTypeface == null || systemTypeface.equals(defaultTypeface)) {
                        systemTypeface = null;
                    }
                }
                // A system match is returned immediately, bypassing both typefaceCache and k0.
                if (systemTypeface != null) {
                    if (fontCallback != null) {
                        fontCallback.b(systemTypeface);
                    }
                    return systemTypeface;
                }
                // Worked cases: blocking with c equal to 0 fetches here with a timeout. Blocking
                // with a non-zero c, or non-blocking with a callback, goes asynchronous.
                // Non-blocking with no callback fetches synchronously on the calling thread.
                if (isBlocking) {
                    if (providerEntry.c != 0) {
                        canReturnFailure = false;
                    }
                } else if (fontCallback != null) {
                    canReturnFailure = false;
                }
                // -1 means no timeout and selects the direct call below. A blocking request waits
                // up to b milliseconds.
                int timeoutMs = isBlocking ? providerEntry.b : -1;
                // On this path replies are posted to the main looper, whichever thread called a.
                Handler handler = new Handler(Looper.getMainLooper());
                TypefaceCallbackHolder callbackHolder = new TypefaceCallbackHolder(fontCallback);
                k0.f_2 request = providerEntry.a;
                k0.c_2 callbackWithHandler = new k0.c_2(callbackHolder, handler);
                if (canReturnFailure) {
                    // The key joins request.e and style with a dash; for example, "x" with style 1
                    // gives "x-1". The same format keys the pending-reply lists below.
                    String key = request.e + "-" + style;
                    Typeface typeface2 = k0.k_2.a.b(key);
                    // A lookup hit is also posted to the holder, so the callback is notified as
                    // well as the value being returned.
                    if (typeface2 != null) {
                        handler.post(new k0.a_2(callbackHolder, typeface2));
                        typeface = typeface2;
                    } else if (timeoutMs == -1) {
                        k0.k_2.a_2 entry2 = k0.k_2.a(key, context, request, style);
                        callbackWithHandler.a(entry2);
                        typeface = entry2.a;
                    } else {
                        k0.g_2 fetchTask = new k0.g_2(key, context, request, style);
                        try {
                            // The fetch runs on k0.k_2.b while this thread waits at most
                            // timeoutMs. For example, with b set to 500, a fetch that takes 800 ms
                            // ends in the timeout branch.
                            Future future = k0.k_2.b.submit(fetchTask);
                            Object result;
                            try {
                                result = future.get((long) timeoutMs, TimeUnit.MILLISECONDS);
                            } catch (ExecutionException e2) {
                                // An exception thrown by the fetch itself escapes to the caller
                                // unchecked instead of being reported to fontCallback.
                                throw new RuntimeException(e2);
                            } catch (InterruptedException e) {
                                throw e;
                            } catch (TimeoutException e3) {
                                // A timeout is turned into InterruptedException so the outer catch
                                // handles it the same way as an interrupt, leaving typeface null.
                                throw new InterruptedException("timeout");
                            }
                            k0.k_2.a_2 entry3 = (k0.k_2.a_2) result;
                            callbackWithHandler.a(entry3);
                            typeface = entry3.a;
                        } catch (InterruptedException e) {
                            // An interrupted or timed-out fetch is reported as a failure
                            callbackWithHandler.b.post(new k0.b_2(callbackWithHandler.a, -3));
                        }
                    }
                } else {
                    // Asynchronous path: unless the lookup hits, a returns null here and the
                    // typeface reaches fontCallback later through the reply chain.
                    String key2 = request.e + "-" + style;
                    Typeface typeface3 = k0.k_2.a.b(key2);
                    if (typeface3 != null) {
                        handler.post(new k0.a_2(callbackHolder, typeface3));
                        typeface = typeface3;
                    } else {
                        k0.h_2 callback = new k0.h_2(callbackWithHandler);
                        // Holding k0.k_2.c makes checking and registering in k0.k_2.d one atomic
                        // step. Only the first caller for a key starts a fetch; later callers join
                        // its list.
                        synchronized (k0.k_2.c) {
                            r.h_2<String, ArrayList<m0.a_2<k0.k_2.a_2>>> pendingReplies = k0.k_2.d;
                            ArrayList<m0.a_2<k0.k_2.a_2>> arrayList = pendingReplies.getOrDefault(key2, null);
                            if (arrayList != null) {
                                // A request for this font is already running; wait for its reply
                                arrayList.add(callback);
                                break fetch;
                            }
                            ArrayList<m0.a_2<k0.k_2.a_2>> arrayList2 = new ArrayList<>();
                            arrayList2.add(callback);
                            pendingReplies.put(key2, arrayList2);
                        }
                        k0.i_2 fetchCallable = new k0.i_2(key2, context, request, style);
                        ThreadPoolExecutor threadPoolExecutor = k0.k_2.b;
                        k0.j_2 replyConsumer = new k0.j_2(key2);
                        Handler replyHandler;
                        // new Handler() fails on a thread without a looper, so in that case
                        // replies go to the main looper instead.
                        if (Looper.myLooper() == null) {
                            replyHandler = new Handler(Looper.getMainLooper());
                        } else {
                            replyHandler = new Handler();
                        }
                        // Runs fetchCallable on the pool and delivers its result through
                        // replyHandler to replyConsumer, which is built with the same key.
                        threadPoolExecutor.execute(new o_2<>(replyHandler, fetchCallable, replyConsumer));
                    }
                }
            } else {
                // Non-provider info is resolved synchronously by the SDK-specific implementation.
                // fontCallback then gets b with the typeface, or a(-3) when the result is null.
                typeface = typefaceCompatImpl.a(context, (e0.d_2.c_2) info, resources, style);
                if (fontCallback != null) {
                    if (typeface != null) {
                        fontCallback.b(typeface);
                    } else {
                        fontCallback.a(-3);
                    }
                }
            }
        }
        // Only non-null results are cached, so failures and pending asynchronous fetches leave
        // typefaceCache untouched.
        if (typeface != null) {
            typefaceCache.c(createCacheKey(resources, resourceId, path, cacheId, style), typeface);
        }
        return typeface;
    }

    /**
     * Joins the package name, path, cacheId, resourceId and style with dashes. For example,
     * package "p", path "f.ttf", cacheId 0, resourceId 7 and style 1 give "p-f.ttf-0-7-1". A null
     * path appears as "null", and getResourcePackageName throws for an id unknown to resources.
     */
    public static String createCacheKey(Resources resources, int resourceId, String path, int cacheId, int style) {
        StringBuilder sb = new StringBuilder(resources.getResourcePackageName(resourceId));
        sb.append('-');
        sb.append(path);
        sb.append('-');
        sb.append(cacheId);
        sb.append('-');
        sb.append(resourceId);
        sb.append('-');
        sb.append(style);
        return sb.toString();
    }
}
