package com.melnodor.urdu.english.keyboard.innovativemodels

/**
 * One entry of the dictionary lookup (the reply is a JSON array of these).
 */
data class InnovativeMyDictionary(
    val word: String?,
    val phonetic: String?,
    val origin: String?,
    val meanings: List<InnovativeMeaning>?
)
