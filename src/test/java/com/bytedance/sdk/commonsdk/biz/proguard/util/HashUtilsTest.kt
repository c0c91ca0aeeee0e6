/*
 * Checks that HashUtils.hashHex gives the same MD5 and SHA-256 hex strings when eight threads hash
 * at once as it gives on one thread.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class HashUtilsTest {

    @Test
    fun threadsHashingAtOnceEachGetTheRightHash() {
        // Sixteen inputs from 13 to 3014 characters, so calls that overlap hash strings of
        // different lengths.
        val inputs = (0 until 16).map { "encrypt-id-$it-" + "x".repeat(200 * it) }
        val md5 = inputs.map { HashUtils.hashHex(it) }
        val sha256 = inputs.map { HashUtils.hashHex(it, useMd5 = false) }
        assertEquals("900150983cd24fb0d6963f7d28e17f72", HashUtils.hashHex("abc"))

        val pool = Executors.newFixedThreadPool(8)
        try {
            val wrong = (0 until 8).map { worker ->
                pool.submit(Callable {
                    var mismatches = 0
                    repeat(2000) { n ->
                        val i = (worker + n) % inputs.size
                        if (HashUtils.hashHex(inputs[i]) != md5[i]) mismatches++
                        if (HashUtils.hashHex(inputs[i], useMd5 = false) != sha256[i]) mismatches++
                    }
                    mismatches
                })
            }.sumOf { it.get(60, TimeUnit.SECONDS) }
            assertEquals(0, wrong)
        } finally {
            pool.shutdownNow()
        }
    }
}
