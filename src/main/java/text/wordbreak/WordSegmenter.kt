/*
 * Checks that start and limit each lie between 0 and the text length, throwing
 * IllegalArgumentException otherwise. It then creates a word BreakIterator for the locale and
 * gives it a CharSequenceSlice of the requested range.
 */
package text.wordbreak

import java.text.BreakIterator
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import text.charseq.CharSequenceSlice

internal class WordSegmenter(
  text: CharSequence,
  rangeStart: Int,
  rangeLimit: Int,
  locale: Locale
) {
  init {
    require(!(rangeStart < 0 || rangeStart > text.length)) { "input start index is outside the CharSequence" }
    require(!(rangeLimit < 0 || rangeLimit > text.length)) { "input end index is outside the CharSequence" }
    val instance = BreakIterator.getWordInstance(locale)
    // The 50-character padding is clamped to the text, so for a length of 100, a start of 30 gives
    // 0 and a limit of 80 gives 100.
    val padStart = max(0, rangeStart - 50)
    val padLimit = min(text.length, rangeLimit + 50)
    instance.setText(CharSequenceSlice(text, rangeStart, rangeLimit))
  }
}
