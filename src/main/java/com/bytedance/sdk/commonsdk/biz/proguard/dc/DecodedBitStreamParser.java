package com.bytedance.sdk.commonsdk.biz.proguard.dc;

import com.google.zxing.FormatException;
import com.google.zxing.common.CharacterSetECI;
import com.google.zxing.common.DecoderResult;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Turns the corrected MaxiCode data codewords (10 primary, then the secondary ones) into text.
 *
 * Modes 2 and 3 are the structured carrier message: the first ten codewords, read as one 60-bit
 * number whose lowest six bits are codeword 0, hold the mode (bits 0-3), the postal code (bits
 * 4-33 a number in mode 2, with its digit count in bits 34-39; bits 4-39 six Code Set A characters
 * in mode 3, the first one highest), the country (bits 40-49) and the service class (bits 50-59).
 * They are put before the secondary message, or after its "[)>" RS "01" GS yy header when it has
 * one, each followed by GS. Modes 4, 5 and 6 carry text from codeword 1 on.
 *
 * Text starts in Code Set A; the sets and their shift, latch and lock characters follow the MaxiCode
 * character tables.
 */
final class DecodedBitStreamParser {

    // the code-set functions, kept apart from the text as private-use characters
    private static final char SHIFT_A = '\uE000';
    private static final char SHIFT_B = '\uE001';
    private static final char SHIFT_C = '\uE002';
    private static final char SHIFT_D = '\uE003';
    private static final char SHIFT_E = '\uE004';
    private static final char TWO_SHIFT_A = '\uE005';
    private static final char THREE_SHIFT_A = '\uE006';
    private static final char LATCH_A = '\uE007';
    private static final char LATCH_B = '\uE008';
    private static final char LOCK = '\uE009';
    private static final char ECI = '\uE00A';
    private static final char NS = '\uE00B';
    private static final char PAD = '\uE00C';

    private static final char FS = '\u001C';
    private static final char GS = '\u001D';
    private static final char RS = '\u001E';

    private static final String[] SETS = {
            "\rABCDEFGHIJKLMNOPQRSTUVWXYZ" + ECI + FS + GS + RS + NS + ' ' + PAD
                    + "\"#$%&'()*+,-./0123456789:" + SHIFT_B + SHIFT_C + SHIFT_D + SHIFT_E + LATCH_B,
            "`abcdefghijklmnopqrstuvwxyz" + ECI + FS + GS + RS + NS + '{' + PAD
                    + "}~\u007F;<=>?[\\]^_ ,./:@!|" + PAD + TWO_SHIFT_A + THREE_SHIFT_A + PAD
                    + SHIFT_A + SHIFT_C + SHIFT_D + SHIFT_E + LATCH_A,
            range('\u00C0', '\u00DA') + ECI + FS + GS + RS + NS + range('\u00DB', '\u00DF')
                    + "\u00AA\u00AC\u00B1\u00B2\u00B3\u00B5\u00B9\u00BA\u00BC\u00BD\u00BE" + range('\u0080', '\u0089')
                    + LATCH_A + ' ' + LOCK + SHIFT_D + SHIFT_E + LATCH_B,
            range('\u00E0', '\u00FA') + ECI + FS + GS + RS + NS + range('\u00FB', '\u00FF')
                    + "\u00A1\u00A8\u00AB\u00AF\u00B0\u00B4\u00B7\u00B8\u00BB\u00BF" + range('\u008A', '\u0094')
                    + LATCH_A + ' ' + SHIFT_C + LOCK + SHIFT_E + LATCH_B,
            range('\u0000', '\u001A') + ECI + PAD + PAD + '\u001B' + NS + FS + GS + RS + '\u001F'
                    + "\u009F\u00A0\u00A2\u00A3\u00A4\u00A5\u00A6\u00A7\u00A9\u00AD\u00AE\u00B6" + range('\u0095', '\u009E')
                    + LATCH_A + ' ' + SHIFT_C + SHIFT_D + LOCK + LATCH_B,
    };

    static DecoderResult decode(byte[] bytes, int mode) throws FormatException {
        String text;
        switch (mode) {
            case 2:
            case 3:
                long primary = 0;
                for (int i = 0; i < 10; i++) {
                    primary |= (long) (bytes[i] & 0x3F) << (6 * i);
                }
                StringBuilder fields = new StringBuilder();
                if (mode == 2) {
                    fields.append(digits((primary >> 4) & 0x3FFFFFFF, (int) (primary >> 34) & 0x3F));
                } else {
                    for (int shift = 34; shift >= 4; shift -= 6) {
                        fields.append(SETS[0].charAt((int) (primary >> shift) & 0x3F));
                    }
                }
                fields.append(GS).append(digits((primary >> 40) & 0x3FF, 3)).append(GS).append(digits((primary >> 50) & 0x3FF, 3)).append(GS);
                String message = message(bytes, 10, bytes.length - 10);
                if (message.startsWith("[)>" + RS + "01" + GS) && message.length() >= 9) {
                    text = message.substring(0, 9) + fields + message.substring(9);
                } else {
                    text = fields + message;
                }
                break;
            case 4:
            case 5:
            case 6:
                text = message(bytes, 1, bytes.length - 1);
                break;
            default:
                throw FormatException.getFormatInstance();
        }
        return new DecoderResult(bytes, text, null, String.valueOf(mode));
    }

    private static String message(byte[] bytes, int start, int length) throws FormatException {
        StringBuilder text = new StringBuilder();
        // characters since the last ECI, each one byte of that ECI's character set
        StringBuilder pending = new StringBuilder();
        Charset charset = StandardCharsets.ISO_8859_1;
        int set = 0;
        // a shift lasts one character (two or three for 2 Shift A and 3 Shift A), then the set in
        // use before the shift comes back; a lock keeps the shifted set
        int previous = 0;
        int shifted = 0;
        int end = start + length;
        for (int i = start; i < end; i++) {
            char chr = SETS[set].charAt(bytes[i] & 0x3F);
            switch (chr) {
                case LATCH_A:
                case LATCH_B:
                    set = chr == LATCH_A ? 0 : 1;
                    shifted = 0;
                    continue;
                case LOCK:
                    shifted = 0;
                    continue;
                case SHIFT_A:
                case TWO_SHIFT_A:
                case THREE_SHIFT_A:
                    previous = set;
                    set = 0;
                    shifted = chr == SHIFT_A ? 1 : chr == TWO_SHIFT_A ? 2 : 3;
                    continue;
                case SHIFT_B:
                case SHIFT_C:
                case SHIFT_D:
                case SHIFT_E:
                    previous = set;
                    set = 1 + chr - SHIFT_B;
                    shifted = 1;
                    continue;
                case NS:
                    // a nine-digit number in the next five codewords, the first one highest
                    if (i + 5 >= end) {
                        throw FormatException.getFormatInstance();
                    }
                    int number = 0;
                    for (int k = 0; k < 5; k++) {
                        number = (number << 6) | (bytes[++i] & 0x3F);
                    }
                    pending.append(digits(number, 9));
                    break;
                case ECI:
                    // the ECI number in the next one to four codewords, their count told by the
                    // leading bits of the first: 0, 10, 110 or 1110
                    if (i + 1 >= end) {
                        throw FormatException.getFormatInstance();
                    }
                    int first = bytes[++i] & 0x3F;
                    int more = (first & 0x20) == 0 ? 0 : (first & 0x10) == 0 ? 1 : (first & 0x08) == 0 ? 2 : 3;
                    int value = first & (0x1F >> more);
                    if (i + more >= end) {
                        throw FormatException.getFormatInstance();
                    }
                    for (int k = 0; k < more; k++) {
                        value = (value << 6) | (bytes[++i] & 0x3F);
                    }
                    CharacterSetECI eci = CharacterSetECI.getCharacterSetECIByValue(value);
                    if (eci == null) {
                        throw FormatException.getFormatInstance();
                    }
                    text.append(new String(pending.toString().getBytes(StandardCharsets.ISO_8859_1), charset));
                    pending.setLength(0);
                    charset = eci.getCharset();
                    break;
                case PAD:
                    break;
                default:
                    pending.append(chr);
            }
            if (shifted > 0 && --shifted == 0) {
                set = previous;
            }
        }
        return text.append(new String(pending.toString().getBytes(StandardCharsets.ISO_8859_1), charset)).toString();
    }

    // the number with zeros put before it up to the given length
    private static String digits(long value, int length) {
        StringBuilder sb = new StringBuilder(String.valueOf(value));
        while (sb.length() < length) {
            sb.insert(0, '0');
        }
        return sb.toString();
    }

    private static String range(char first, char last) {
        StringBuilder sb = new StringBuilder();
        for (char chr = first; chr <= last; chr++) {
            sb.append(chr);
        }
        return sb.toString();
    }
}
