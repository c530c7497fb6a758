package com.melnodor.urdu.english.keyboard.innovativemodels

/**
 * Error body of a failed dictionary lookup (e.g. an unknown word); message is shown to the user.
 */
data class InnovativeErrorFromApipu(
    val message: String?
)
