package com.bytedance.sdk.commonsdk.biz.proguard.dc

import com.google.zxing.common.BitMatrix
import com.google.zxing.common.reedsolomon.GenericGF
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder
import com.google.zxing.maxicode.decoder.Decoder
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * MaxiCode symbols built by hand from codewords (Reed-Solomon check words over the 64-element
 * MaxiCode field), laid into the module matrix and decoded by BlockDecoder.
 */
class MaxiCodeDecodingTest {

    private companion object {
        const val NS = 31
        const val PAD = 33
        const val SHIFT_B = 59

        // the module of each codeword bit, as BitMatrixParser reads it
        val modules: Array<IntArray> by lazy {
            val found = arrayOfNulls<IntArray>(864)
            for (y in 0 until 33) for (x in 0 until 30) {
                val codewords = BitMatrixParser(BitMatrix(30, 33).apply { set(x, y) }).readCodewords()
                for (i in 0 until 864) if (codewords[i / 6].toInt() and (1 shl (5 - i % 6)) != 0) found[i] = intArrayOf(x, y)
            }
            Array(864) { found[it]!! }
        }
    }

    // Code Set A: letters, digits and space
    private fun setA(text: String) = text.map { if (it == ' ') 32 else if (it.isDigit()) 48 + (it - '0') else it - 'A' + 1 }

    private fun numeric(value: Int) = (24 downTo 0 step 6).map { (value shr it) and 63 }

    // primary: codewords 0-9; secondary: 84 data codewords, checked as two interleaved halves
    private fun symbol(primary: List<Int>, secondary: List<Int>): BitMatrix {
        val encoder = ReedSolomonEncoder(GenericGF.MAXICODE_FIELD_64)
        val codewords = IntArray(144)
        val primaryBlock = IntArray(20).also { primary.forEachIndexed { i, c -> it[i] = c } }
        encoder.encode(primaryBlock, 10)
        primaryBlock.copyInto(codewords)
        val data = secondary + List(84 - secondary.size) { PAD }
        for (half in 0..1) {
            val block = IntArray(62).also { b -> for (i in 0 until 42) b[i] = data[2 * i + half] }
            encoder.encode(block, 20)
            for (i in 0 until 62) codewords[20 + 2 * i + half] = block[i]
        }
        val matrix = BitMatrix(30, 33)
        for (i in 0 until 864) if (codewords[i / 6] and (1 shl (5 - i % 6)) != 0) matrix.set(modules[i][0], modules[i][1])
        return matrix
    }

    @Test
    fun standardSymbolDecodesAndCorrectsErrors() {
        // mode 4: "MAXICODE ", a numeric shift of nine digits, then one shifted lower-case letter
        val message = listOf(4) + setA("MAXICODE ") + NS + numeric(123456789) + SHIFT_B + 11
        val matrix = symbol(message.take(10), message.drop(10))
        val expected = "MAXICODE 123456789k"

        val result = BlockDecoder().decodeMatrix(matrix, null)
        assertEquals(expected, result.text)
        assertEquals("4", result.ecLevel)
        // the public MaxiCode decoder reads the same modules the same way
        assertEquals(expected, Decoder().decode(matrix).text)

        // one wrong primary codeword and two wrong secondary ones are corrected
        for (bit in listOf(3 * 6, 3 * 6 + 4, 40 * 6 + 1, 41 * 6 + 5)) matrix.flip(modules[bit][0], modules[bit][1])
        assertEquals(expected, BlockDecoder().decodeMatrix(matrix, null).text)
    }

    @Test
    fun structuredCarrierFieldsFollowTheMessageHeader() {
        // mode 2: postal code 152382802 (9 digits), country 840, service class 1
        val fields = 2L or (152382802L shl 4) or (9L shl 34) or (840L shl 40) or (1L shl 50)
        val primary = (0 until 10).map { ((fields shr (6 * it)) and 63).toInt() }
        // "[)>" RS "01" GS "96" then "UPS": '[' and '>' are shifted into Code Set B
        val secondary = listOf(SHIFT_B, 42, 41, SHIFT_B, 40, 30) + setA("01") + 29 + setA("96UPS")

        val result = BlockDecoder().decodeMatrix(symbol(primary, secondary), null)
        assertEquals("[)>\u001E01\u001D96152382802\u001D840\u001D001\u001DUPS", result.text)
    }
}
