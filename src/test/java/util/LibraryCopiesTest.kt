/*
 * Checks copied library classes on plain input: the ASCII encoder driven through an
 * EncoderContext, int progressions and ranges, and a lazy string list that holds Strings and raw
 * bytes side by side.
 */
package util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import protobuf.ByteString
import protobuf.LazyStringArrayList
import range.IntProgression
import range.IntRange

/** The library copies that offer a caller a computation on plain input. */
class LibraryCopiesTest {
    private fun asciiEncode(text: String): EncoderContext {
        val context = EncoderContext(text)
        // Calls encode until the input is used up or newEncoding is no longer -1, which means the
        // encoder asked to switch encodings.
        while (context.pos < text.length && context.newEncoding == -1) AsciiEncoder().encode(context)
        return context
    }

    @Test
    fun asciiEncoderPacksDigitPairsShiftsHighCharactersAndLatchesForLongCapitals() {
        // Each digit pair packs into one codeword and each capital takes one, so six characters
        // give four codewords; é, outside ASCII, takes two.
        assertEquals("\u008e\u00a4BC", asciiEncode("1234AB").codewords.toString())
        assertEquals("\u00ebj", asciiEncode("é").codewords.toString())
        // Ten capitals give a single codeword and a switch to encoding 1, with pos left at 0 so
        // the new encoding starts from the first character.
        val capitals = asciiEncode("ABCDEFGHIJ")
        assertEquals("\u00e6", capitals.codewords.toString())
        assertEquals(1, capitals.newEncoding)
        assertEquals(0, capitals.pos)
    }

    @Test
    fun progressionsEndOnTheirStepGridAndEmptyRangesAreEqual() {
        // The last element is the highest point on the step grid within the bound: from 1 with
        // step 3 the range reaches 10 exactly, but with bound 9 it stops at 7.
        assertEquals(listOf(1, 4, 7, 10), IntProgression(1, 10, 3).toList())
        assertEquals(7, IntProgression(1, 9, 3).last)
        assertEquals(listOf(10, 6, 2), IntProgression(10, 1, -4).toList())
        assertEquals("10 downTo 2 step 4", IntProgression(10, 1, -4).toString())
        assertTrue(IntProgression(5, 1, 2).isEmpty() && IntProgression(5, 1, 2).toList().isEmpty())
        assertEquals(listOf(3, 4, 5), IntRange(3, 5).toList())
        assertEquals(IntRange.EMPTY, IntRange(5, 2))
        assertThrows(IllegalArgumentException::class.java) { IntProgression(1, 2, 0) }
    }

    @Test
    fun lazyStringListDecodesBytesOnReadAndKeepsInvalidOnesRaw() {
        val list = LazyStringArrayList(4)
        list.add("plain")
        list.addByteString(ByteString.copyFrom("héllo".toByteArray()))
        // A lone 0xC3 opens a two-byte UTF-8 sequence that never finishes, so it reads back as
        // U+FFFD.
        list.addAll(LazyStringArrayList(arrayListOf<Any>(byteArrayOf(0xC3.toByte()))))
        assertEquals(listOf("plain", "héllo", "\uFFFD"), list.toList())
        // toList has read every element by now: the valid bytes were replaced by their String,
        // while the invalid ones stay a ByteArray.
        assertTrue(list.getRaw(1) is String)
        assertTrue(list.getRaw(2) is ByteArray)
        val view = list.unmodifiableView
        assertEquals("héllo", view[1])
        assertThrows(UnsupportedOperationException::class.java) { view.addByteString(ByteString.EMPTY) }
    }
}
