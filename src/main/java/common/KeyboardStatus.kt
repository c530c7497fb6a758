package common

/**
 * Where the user stands with this keyboard: not enabled yet, enabled but not the current input
 * method, or enabled and selected.
 */
enum class KeyboardStatus {
    KEYBOARD_ENABLE,
    KEYBOARD_SWITCH,
    ACTIVATED
}
