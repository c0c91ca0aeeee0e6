package com.bytedance.sdk.commonsdk.biz.proguard.maxicode

import com.google.zxing.common.BitMatrix
import org.junit.Assert.assertTrue
import org.junit.Test

class MaxiCodeReaderTest {

    @Test
    fun lastColumnOfOddRowsIsReadInsideACodeThatTouchesTheImageEdge() {
        // a 300 x 330 code (modules 10 x 10 pixels) filling the whole image: its top-left pixel and
        // its last half module column are black
        val image = BitMatrix(300, 330)
        image.set(0, 0)
        image.setRegion(295, 0, 5, 330)

        val bits = MaxiCodeReader.extractBitMatrix(image)

        // even rows sample column 29 at x 295, odd rows (shifted half a module) at the last pixel, 299
        for (y in 0 until 33) assertTrue("row $y", bits.get(29, y))
    }
}
