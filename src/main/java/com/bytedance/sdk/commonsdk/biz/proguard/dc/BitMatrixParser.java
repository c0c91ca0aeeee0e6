package com.bytedance.sdk.commonsdk.biz.proguard.dc;

import com.google.zxing.common.BitMatrix;

/**
 * Reads the 144 six-bit codewords of a MaxiCode symbol from its 30 x 33 module matrix (x is the
 * column, y the row), the first bit of a codeword being its most significant.
 *
 * The MaxiCode placement: the secondary message (codewords 20 to 135) fills columns 0 to 27 in
 * bands of three rows, one codeword per two columns, left to right in bands 0, 2, 4, ... and right
 * to left in the others, skipping the middle of bands 3 to 7 where the finder and the primary
 * message sit. Its bits run down the block, right module first. Codewords 136 to 143 run down the
 * two right-hand columns, three modules for each pair of rows. The primary message (codewords 0 to
 * 19) is laid around the finder as listed in PRIMARY.
 */
final class BitMatrixParser {

    // for each primary codeword, the x, y of its six modules, most significant bit first
    private static final int[][] PRIMARY = {
            {19, 15,  19, 17,  16, 9,  16, 10,  17, 11,  16, 11},
            {13, 22,  12, 22,  13, 23,  12, 23,  17, 21,  16, 22},
            {13, 9,  12, 9,  13, 10,  12, 10,  10, 12,  10, 20},
            {18, 20,  19, 12,  18, 12,  19, 13,  18, 13,  19, 14},
            {15, 23,  14, 23,  19, 18,  19, 19,  18, 19,  19, 20},
            {8, 15,  8, 17,  10, 21,  11, 23,  15, 22,  14, 22},
            {15, 9,  14, 9,  15, 10,  14, 10,  10, 10,  10, 11},
            {21, 17,  19, 9,  18, 9,  19, 10,  19, 11,  18, 11},
            {6, 15,  6, 16,  7, 17,  6, 17,  21, 15,  20, 15},
            {9, 12,  8, 12,  9, 13,  8, 13,  9, 14,  8, 14},
            {9, 18,  8, 18,  9, 19,  8, 19,  9, 20,  8, 20},
            {19, 21,  18, 21,  19, 22,  18, 22,  19, 23,  18, 23},
            {9, 21,  8, 21,  9, 22,  8, 22,  9, 23,  8, 23},
            {9, 9,  8, 9,  9, 10,  8, 10,  9, 11,  8, 11},
            {21, 12,  20, 12,  21, 13,  20, 13,  21, 14,  20, 14},
            {21, 18,  20, 18,  21, 19,  20, 19,  21, 20,  20, 20},
            {7, 18,  6, 18,  7, 19,  6, 19,  7, 20,  6, 20},
            {7, 12,  6, 12,  7, 13,  6, 13,  7, 14,  6, 14},
            {21, 9,  20, 9,  21, 10,  20, 10,  21, 11,  20, 11},
            {21, 21,  20, 21,  21, 22,  20, 22,  21, 23,  20, 23},
    };

    private final BitMatrix bitMatrix;

    BitMatrixParser(BitMatrix bitMatrix) {
        this.bitMatrix = bitMatrix;
    }

    byte[] readCodewords() {
        byte[] result = new byte[144];
        for (int codeword = 0; codeword < PRIMARY.length; codeword++) {
            for (int bit = 0; bit < 6; bit++) {
                readBit(result, codeword, bit, PRIMARY[codeword][2 * bit], PRIMARY[codeword][2 * bit + 1]);
            }
        }

        int codeword = 20;
        for (int band = 0; band < 11; band++) {
            // bands 3 and 7 keep column pairs 0-3 and 11-13, bands 4 to 6 pairs 0-2 and 11-13
            int lastLeft = band < 3 || band > 7 ? 13 : band == 3 || band == 7 ? 3 : 2;
            for (int i = 0; i < 14; i++) {
                int pair = band % 2 == 0 ? i : 13 - i;
                if (pair > lastLeft && pair < 11) {
                    continue;
                }
                for (int bit = 0; bit < 6; bit++) {
                    readBit(result, codeword, bit, 2 * pair + 1 - bit % 2, 3 * band + bit / 2);
                }
                codeword++;
            }
        }

        // the right-hand columns: x 28 on every row from 1 down, and first x 29 on even rows
        int n = 0;
        for (int y = 1; y < 33; y++) {
            if (y % 2 == 0) {
                readBit(result, 136 + n / 6, n % 6, 29, y);
                n++;
            }
            readBit(result, 136 + n / 6, n % 6, 28, y);
            n++;
        }
        return result;
    }

    private void readBit(byte[] result, int codeword, int bit, int x, int y) {
        if (bitMatrix.get(x, y)) {
            result[codeword] |= (byte) (1 << (5 - bit));
        }
    }
}
