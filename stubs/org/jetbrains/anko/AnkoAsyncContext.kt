// Stand-in for Anko's async context (Anko is not served): holds the receiver of doAsync weakly.
package org.jetbrains.anko

import java.lang.ref.WeakReference

class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)
