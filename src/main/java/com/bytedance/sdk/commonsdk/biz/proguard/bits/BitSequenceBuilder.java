/*
 * Packs a list of CodeEntry values into a ZXing BitArray as consecutive 12-bit words, most
 * significant bit first. The first entry contributes only its tail; each later entry contributes
 * its head and, when present, its tail.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.bits;

import com.google.zxing.common.BitArray;

import java.util.List;

public final class BitSequenceBuilder {
    public static BitArray toBitVector(List<CodeEntry> array) {
        // The word count is 2n-1, or one less if the last tail is null; for example, 3 entries
        // with a final tail give 5 words, 60 bits. The list must be non-empty and its first tail
        // non-null.
        int word = (array.size() << 1) - 1;

        if (array.get(array.size() - 1).getTail() == null) {
            word -= 1;
        }

        // every code word takes 12 bits, most significant bit first
        BitArray buffer = new BitArray(12 * word);
        int index = 0;
        int entry = array.get(0).getTail().getValue();

        for (int bit = 11; bit >= 0; bit--) {
            if ((entry & (1 << bit)) != 0) {
                buffer.set(index);
            }

            index++;
        }

        for (int pos = 1; pos < array.size(); pos++) {
            CodeEntry code = array.get(pos);
            entry = code.getHead().getValue();

            for (int bit = 11; bit >= 0; bit--) {
                if ((entry & (1 << bit)) != 0) {
                    buffer.set(index);
                }

                index++;
            }

            if (code.getTail() != null) {
                entry = code.getTail().getValue();

                for (int bit = 11; bit >= 0; bit--) {
                    if ((entry & (1 << bit)) != 0) {
                        buffer.set(index);
                    }

                    index++;
                }
            }
        }

        return buffer;
    }
}
