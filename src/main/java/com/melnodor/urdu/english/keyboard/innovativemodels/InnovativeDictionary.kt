package com.melnodor.urdu.english.keyboard.innovativemodels

import java.io.InputStream

/**
 * The keyboard's word list (R.raw.arabicinodictionary: one lowercase word a line, English and
 * Urdu, the more common first), read once per process, and the completions of a typed prefix.
 */
class InnovativeDictionary private constructor(input: InputStream) {

    private val words: List<String> = input.bufferedReader(Charsets.UTF_8).use { reader ->
        reader.lineSequence().map { it.trim() }.filter { it.isNotEmpty() }.distinct().toList()
    }

    /**
     * The words that start with prefix, in the list's order, at most MAX_COMPLETIONS of them. The
     * list is a new one that the caller may change.
     */
    fun complete(prefix: String): MutableList<String?> =
        words.asSequence().filter { it.startsWith(prefix) }.take(MAX_COMPLETIONS).toMutableList()

    companion object {
        private const val MAX_COMPLETIONS = 10
        private var instance: InnovativeDictionary? = null

        /**
         * The first call reads the list from input; later calls close their input and return the
         * same dictionary.
         */
        @JvmStatic
        fun getInstance(input: InputStream): InnovativeDictionary {
            instance?.let {
                input.close()
                return it
            }
            return InnovativeDictionary(input).also { instance = it }
        }
    }
}
