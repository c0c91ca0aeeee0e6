package com.bytedance.sdk.commonsdk.biz.proguard.dc;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import java.util.Map;

public final class BlockDecoder {

    public final ReedSolomonDecoder reedSolomon =
            new ReedSolomonDecoder(GenericGF.MAXICODE_FIELD_64);

    /**
     * <p>Reads the codewords from the bit matrix, error-corrects them and decodes the result.</p>
     *
     * @param matrix bit matrix to be parsed
     * @param hints 解码所使用的map参数
     * @return decoded result
     */
    public DecoderResult decodeMatrix(BitMatrix matrix, Map<DecodeHintType,?> hints) throws FormatException, ChecksumException {

        // construct data from bit matrix
        BitMatrixParser codewordMatrix = new BitMatrixParser(matrix);
        // readCodewords must yield at least 144 bytes, because the secondary blocks read indices
        // 20 to 143 (124 codewords).
        byte[] codewordBytes = codewordMatrix.readCodewords();

        // error-correct and copy data blocks together into a stream of bytes
        correctInterleaved(codewordBytes, 0, 10, 10, 0);

        // The low four bits of the corrected first byte pick the layout. 0, 1 and anything above 5
        // are rejected.
        int modeByte = codewordBytes[0] & 0x0F;
        byte[] correctedBytes;
        switch (modeByte) {
            case 0:
            case 1:
                throw FormatException.getFormatInstance();
            case 2:
            case 3:
            case 4:
                // Even and odd positions are two separate blocks, each corrected on its own with
                // 20 EC codewords.
                correctInterleaved(codewordBytes, 20, 84, 40, 1);
                correctInterleaved(codewordBytes, 20, 84, 40, 2);
                // This holds 10 primary data bytes plus 84 secondary data bytes.
                correctedBytes = new byte[94];
                break;
            case 5:
                // The total is still 124 codewords, but 56 of them are EC, leaving 68 data bytes,
                // so the result holds 10 + 68 = 78.
                correctInterleaved(codewordBytes, 20, 68, 56, 1);
                correctInterleaved(codewordBytes, 20, 68, 56, 2);
                correctedBytes = new byte[78];
                break;
            default:
                throw FormatException.getFormatInstance();
        }

        System.arraycopy(codewordBytes, 0, correctedBytes, 0, 10);
        // This skips the primary EC bytes at 10..19 and stops before the secondary EC bytes.
        System.arraycopy(codewordBytes, 20, correctedBytes, 10, correctedBytes.length - 10);

        // decode the contents of that stream of bytes
        return DecodedBitStreamParser.decode(correctedBytes, modeByte);
    }

    /**
     * <p>Given data and error-correction codewords received, possibly corrupted by errors, attempts to
     * correct the errors in-place.</p>
     *
     * @param codewordBytes data and error correction codewords
     * @param start index in {@code codewordBytes} to start reading Data Codeword
     * @param dataCodewords number of codewords that are data bytes
     * @param ecCodewords number of codewords that contain error correction bytes
     * @param interleave 0 to correct all codewords, 1 or 2 to correct only every other codeword
     *                         starting at the first or the second one
     * @throws ChecksumException if error correction fails
     */
    public final void correctInterleaved(byte[] codewordBytes,
                                         int start,
                                         int dataCodewords,
                                         int ecCodewords,
                                         int interleave) throws ChecksumException {

        int codewordCount = dataCodewords + ecCodewords;
        // When interleaved, only every other codeword is taken. For example, 124 codewords give a
        // 62-entry block.
        int divisor = interleave == 0 ? 1 : 2;

        // Every caller passes an even total. With an odd total, the last selected i/2 would fall
        // past the array.
        int[] codewordsInts = new int[codewordCount / divisor];

        for (int i = 0; i < codewordCount; i++) {
            if (interleave == 0 || i % 2 == interleave - 1) {
                // Codewords are 6-bit, elements of the 64-element MaxiCode field; the mask only drops the sign.
                codewordsInts[i / divisor] = codewordBytes[i + start] & 0xFF;
            }
        }
        try {
            reedSolomon.decode(codewordsInts, ecCodewords / divisor);
        } catch (ReedSolomonException ex) {
            throw ChecksumException.getChecksumInstance();
        }

        // Only data positions are written back, and EC bytes keep their received values.
        for (int i = 0; i < dataCodewords; i++) {
            if (interleave == 0 || i % 2 == interleave - 1) {
                codewordBytes[i + start] = (byte)codewordsInts[i / divisor];
            }
        }
    }

}
