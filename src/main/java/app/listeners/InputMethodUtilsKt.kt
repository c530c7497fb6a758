@file:JvmName("InputMethodUtilsKt")

package app.listeners

import android.app.Activity
import android.content.ComponentName
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import com.melnodor.urdu.english.keyboard.innovativeKeyboardService.KeyboardInnovativeService

/***
 * hides the soft keyboard
 * @receiver Activity --> inputMethodManager -->
 * check the focus of activity -- create the instance -- hide the keyboard of manager
 */
fun Activity.hideKeyboard() {
    // A new View is never attached, so its windowToken is null; it only stands in when nothing has
    // focus.
    val view = currentFocus ?: View(this)
    val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0) // hide
}

/**
 * this is the function that checks whether one of this app's keyboards is enabled
 * @receiver Activity -- the list of enabled keyboards is taken from the input method manager service
 */
fun Activity.isKeyboardEnabled(): Boolean {
    val packageName = packageName
    val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    // Matching is by package name, so any input method from this app counts, not only
    // KeyboardInnovativeService. An empty list gives false.
    val list: List<InputMethodInfo> = imm.enabledInputMethodList
    for (i in list.indices) {
        if (list[i].packageName == packageName) {
            return true
        }
    }
    return false
}


/**
 * The default keyboard is saved in the settings provider, we get the value from there
 * and compare it with this app's keyboard service
 */
fun Activity.isDefaultKeyboard(): Boolean {
    // Both package and class must match the stored default. A stored value without '/' makes
    // unflattenFromString return null, so the result is false.
    val da = ComponentName(this, KeyboardInnovativeService::class.java)
    val db = ComponentName.unflattenFromString(
        Settings.Secure.getString(
            contentResolver,
            Settings.Secure.DEFAULT_INPUT_METHOD
        )
    )
    return da == db

}
