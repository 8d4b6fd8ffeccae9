package app.text

import java.text.Normalizer

/** Text compared in the app-name search. */
object TextNormalizer {
    private val combiningMarks = Regex("\\p{Mn}+")

    /**
     * One character for each character, so that a match's index is its index in the text: a
     * letter with accents becomes its base letter ("é" matches "e"), any other character stays.
     */
    @JvmStatic
    fun normalize(text: String): String = text.map { c ->
        val base = combiningMarks.replace(Normalizer.normalize(c.toString(), Normalizer.Form.NFD), "")
        if (base.length == 1 && Character.isLetter(base[0])) base[0] else c
    }.joinToString("")
}
