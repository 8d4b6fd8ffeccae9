package app.text

import java.text.Normalizer

/** Text compared in the app-name search. */
object TextNormalizer {
    private val combiningMarks = Regex("\\p{Mn}+")

    /** Drops accents and other combining marks, so that "é" matches "e". */
    @JvmStatic
    fun normalize(text: String): String =
        combiningMarks.replace(Normalizer.normalize(text, Normalizer.Form.NFD), "")
}
