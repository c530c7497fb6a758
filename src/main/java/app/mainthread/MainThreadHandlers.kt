/*
 * Creates Handlers whose messages are posted as asynchronous where the platform allows, and on
 * first use of the object tries to build a dispatcher around such a Handler for the main looper.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

object MainThreadHandlers {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // null when the main thread dispatcher cannot be created
        val mainThreadDispatcher: LooperDispatcher? = runCatching {
            MainThreadDispatcher(
                createHandler(Looper.getMainLooper())
            )
        }.getOrNull()
    }

    fun createHandler(looper: Looper): Handler {
        // API 28 and later have the static Handler.createAsync, which is reached by reflection and
        // invoked with a null receiver.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        } else {
            // Older releases use the three-argument constructor with the async flag set to true;
            // if that constructor is missing, the plain Handler returned is not asynchronous.
            val declaredConstructor: Constructor<Handler> = try {
                Handler::class.java
                    .getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        java.lang.Boolean.TYPE
                    )
            } catch (e: NoSuchMethodException) {
                // Constructor absent. Fall back to the plain constructor.
                return Handler(looper)
            }
            declaredConstructor.newInstance(
                looper, null, true
            )
        }
    }
}
