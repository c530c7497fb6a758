package com.melnodor.urdu.english.keyboard.innovativemodels

/**
 * One part of speech of a dictionary entry with its definitions.
 */
data class InnovativeMeaning(
    val partOfSpeech: String?,
    val definitions: List<InnovativeDefinition>?
)

/**
 * One sense of a meaning: the definition text, an example sentence and its synonyms.
 */
data class InnovativeDefinition(
    val definition: String?,
    val example: String?,
    val synonyms: List<String>?
)
