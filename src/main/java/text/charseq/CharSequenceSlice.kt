/*
 * Exposes part of a CharSequence through java.text.CharacterIterator, keeping the position within
 * start..end, where end stands for past the last character.
 */
package text.charseq

import java.text.CharacterIterator

/** Iterates the characters of text from start (inclusive) to end (exclusive), without copying. */
class CharSequenceSlice(private val text: CharSequence, private val start: Int, private val end: Int) : CharacterIterator {
    private var index = start

    override fun first(): Char {
        index = start
        return current()
    }

    override fun last(): Char {
        // For text "hello", start 1 and end 4, last() moves to 3 and gives 'l'; an empty slice
        // stays at end and gives DONE.
        index = if (end > start) end - 1 else end
        return current()
    }

    override fun current(): Char = if (index in start until end) text[index] else CharacterIterator.DONE

    override fun next(): Char {
        if (index < end) index++
        return current()
    }

    override fun previous(): Char {
        // At start, previous() returns DONE without moving, while next() stops at end.
        if (index <= start) return CharacterIterator.DONE
        index--
        return current()
    }

    override fun setIndex(position: Int): Char {
        require(position in start..end) { "position $position is outside $start..$end" }
        index = position
        return current()
    }

    override fun getBeginIndex(): Int = start

    override fun getEndIndex(): Int = end

    override fun getIndex(): Int = index

    override fun clone(): Any = CharSequenceSlice(text, start, end).also { it.index = index }
}
