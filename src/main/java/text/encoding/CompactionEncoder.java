/*
 * Encodes raw bytes, digit runs and text into base-900 codewords, appended as chars to a
 * StringBuilder. encodeByteCompaction packs groups of 6 bytes into 5 codewords, encodeNumeric
 * converts digit chunks through BigInteger, and encodeText maps characters through four sub-modes
 * into values below 30, then pairs those values into codewords. The static block builds
 * char-indexed reverse lookups from two byte tables, and isMixedChar and encodeText consult them,
 * with -1 meaning the char has no code.
 */
package text.encoding;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class CompactionEncoder {
    public static final byte[] upperTable = new byte[0];
    public static final byte[] lowerTable = new byte[0];
    public static final byte[] mixedCodeLookup = new byte[128];
    public static final byte[] punctCodeLookup = new byte[128];

    public static final Charset latin1;

    static {
        latin1 = StandardCharsets.ISO_8859_1;

        // Fill with -1 first so every unlisted char reads as absent; then, for each table index i
        // holding a positive byte b, lookup[b] becomes i. Only bytes 1 to 127 pass the test, which
        // keeps b inside the 128-entry array, and when b repeats, the later index wins.
        Arrays.fill(mixedCodeLookup, (byte) -1);
        for (int i = 0; i < upperTable.length; i++) {
            byte b = upperTable[i];
            if (b > 0) {
                mixedCodeLookup[b] = (byte) i;
            }
        }

        Arrays.fill(punctCodeLookup, (byte) -1);
        for (int i = 0; i < lowerTable.length; i++) {
            byte b = lowerTable[i];
            if (b > 0) {
                punctCodeLookup[b] = (byte) i;
            }
        }
    }

    public static void encodeByteCompaction(byte[] bytes, int start, int len, int mode, StringBuilder result) {
        int code;
        // For example, len 1 with mode 0 gives 913, len 6 or 12 gives 924, len 7 gives 901, and
        // len 1 with mode 1 gives 901. Len 0 also gives 924 and writes no data.
        if (len == 1 && mode == 0) {
            code = 913;
        } else if (len % 6 == 0) {
            code = 924;
        } else {
            code = 901;
        }
        result.append((char) code);
        int i = start;
        if (len >= 6) {
            char[] charBuffer = new char[5];
            // Each group of 6 bytes becomes 5 base-900 codewords.
            while ((start + len - i) >= 6) {
                // Masking with 0xff reads each byte as unsigned, so -1 adds 255. Six bytes stay
                // below 2^48, about 2.8e14, and 900^5 is about 5.9e14, so five codewords always
                // suffice and the long cannot overflow.
                long value = 0;
                for (int b = 0; b < 6; ++b) {
                    value = (value << 8) + ((long) bytes[i + b] & 0xff);
                }
                for (int b = 0; b < 5; ++b) {
                    charBuffer[b] = (char) (value % 900);
                    value /= 900;
                }
                // The remainders come out least significant first, so they are appended in
                // reverse; bytes 0,0,0,0,3,232 give 1000, which is stored as {100,1,0,0,0} and
                // appended as 0,0,0,1,100.
                for (int b = 4; b >= 0; --b) {
                    result.append(charBuffer[b]);
                }
                i += 6;
            }
        }
        // Bytes left after the 6-byte groups, fewer than six, each become one codeword equal to
        // their unsigned value, 0 to 255; with len 7 this is one codeword after the five from the
        // group. When len is under 6, every byte goes through this loop.
        while (i < start + len) {
            result.append((char) ((long) bytes[i] & 0xff));
            i++;
        }
    }

    /**
     * Reads `to` digits starting at index `from` of source, so `to` acts as a count here; each
     * chunk's codewords are appended most significant first.
     */
    public static void encodeNumeric(String source, int from, int to, StringBuilder buffer) {
        int i = 0;
        StringBuilder tmp = new StringBuilder(to / 3 + 1);
        BigInteger bigInteger900 = BigInteger.valueOf(900);
        BigInteger bigIntegerZERO = BigInteger.valueOf(0);
        // Up to 44 digits at a time, prefixed with "1", are converted to base 900.
        while (i < to) {
            tmp.setLength(0);
            int count = Math.min(44, to - i);
            // The leading 1 keeps leading zeros: "007" becomes 1007, which gives codewords 1 and
            // 107, whereas plain 7 could not be told apart from "7".
            BigInteger bigInteger = new BigInteger("1" + source.substring(from + i, from + i + count));
            // The do-while emits at least one codeword. A 44-digit chunk with its prefix is below
            // 2e44, and 900^15 is about 2.06e44, so one chunk yields at most 15 codewords.
            do {
                tmp.append((char) bigInteger.mod(bigInteger900).intValue());
                bigInteger = bigInteger.divide(bigInteger900);
            } while (!bigInteger.equals(bigIntegerZERO));
            for (int idx = tmp.length() - 1; idx >= 0; idx--) {
                buffer.append(tmp.charAt(idx));
            }
            i += count;
        }
    }

    public static boolean isDigit(char ch) {
        return ch >= '0' && ch <= '9';
    }

    public static boolean isMixedChar(char ch) {
        return mixedCodeLookup[ch] != -1;
    }

    public static boolean isLowerOrSpace(char ch) {
        return ch == ' ' || (ch >= 'a' && ch <= 'z');
    }

    public static boolean isUpperOrSpace(char ch) {
        return ch == ' ' || (ch >= 'A' && ch <= 'Z');
    }

    /**
     * Encodes count chars starting at msgStart, beginning in sub-mode curMode: 0 is the
     * upper-letter mode, 1 the lower-letter mode, 2 the mode using mixedCodeLookup, and any other
     * value the mode using punctCodeLookup. It returns the sub-mode it ends in, so the caller can
     * pass it into the next call.
     */
    public static int encodeText(CharSequence msgBuf, int msgStart, int count, StringBuilder sb, int curMode) {
        StringBuilder tmp = new StringBuilder(count);
        int i = 0;
        while (true) {
            // i advances only after the switch, so each continue reads the same char again in the
            // new mode, letting one char emit a switch value and then its own code. The count test
            // comes after the first char, so at least one char is always read.
            char ch = msgBuf.charAt(msgStart + i);
            switch (curMode) {
                case 0:
                    // Space maps to 26 and letters map to ch - 65, so A gives 0 and Z gives 25.
                    if (isUpperOrSpace(ch)) {
                        if (ch == ' ') {
                            tmp.append((char) 26);
                        } else {
                            tmp.append((char) (ch - 65));
                        }
                    } else {
                        // 27 switches to mode 1 and 28 to mode 2 for the chars that follow; any
                        // other char gets 29 plus its punctuation code and leaves mode 0
                        // unchanged, so the shift covers that one char only.
                        if (isLowerOrSpace(ch)) {
                            tmp.append((char) 27);
                            curMode = 1;
                            continue;
                        } else if (isMixedChar(ch)) {
                            tmp.append((char) 28);
                            curMode = 2;
                            continue;
                        } else {
                            tmp.append((char) 29);
                            tmp.append((char) punctCodeLookup[ch]);
                            break;
                        }
                    }
                    break;
                case 1:
                    if (isLowerOrSpace(ch)) {
                        if (ch == ' ') {
                            tmp.append((char) 26);
                        } else {
                            tmp.append((char) (ch - 97));
                        }
                    } else {
                        // An upper letter emits 27 plus its value and stays in mode 1, so the
                        // shift covers just that char; for example, "aBc" gives 0, 27, 1, 2.
                        if (isUpperOrSpace(ch)) {
                            tmp.append((char) 27);
                            tmp.append((char) (ch - 65));
                            break;
                        } else if (isMixedChar(ch)) {
                            tmp.append((char) 28);
                            curMode = 2;
                            continue;
                        } else {
                            tmp.append((char) 29);
                            tmp.append((char) punctCodeLookup[ch]);
                            break;
                        }
                    }
                    break;
                case 2:
                    if (isMixedChar(ch)) {
                        tmp.append((char) mixedCodeLookup[ch]);
                    } else {
                        // Upper letters return to mode 0 through 28, lower letters switch to mode
                        // 1 through 27, and both are then read again in the new mode.
                        if (isUpperOrSpace(ch)) {
                            tmp.append((char) 28);
                            curMode = 0;
                            continue;
                        } else if (isLowerOrSpace(ch)) {
                            tmp.append((char) 27);
                            curMode = 1;
                            continue;
                        } else if (msgStart + i + 1 < count && punctCodeLookup[msgBuf.charAt(msgStart + i + 1)] != -1) {
                            tmp.append((char) 25);
                            curMode = 3;
                            continue;
                        } else {
                            tmp.append((char) 29);
                            tmp.append((char) punctCodeLookup[ch]);
                        }
                    }
                    break;
                default:
                    // A char with no punctuation code emits 29, returns to mode 0, and is read
                    // again there.
                    if (punctCodeLookup[ch] != -1) {
                        tmp.append((char) punctCodeLookup[ch]);
                    } else {
                        tmp.append((char) 29);
                        curMode = 0;
                        continue;
                    }
                    break;
            }
            if (++i >= count) {
                // Pairs of sub-mode values form one codeword; an odd count is padded with 29.
                int length = tmp.length();
                char value = 0;
                for (int j = 0; j < length; j++) {
                    boolean odd = (j % 2) != 0;
                    if (odd) {
                        value = (char) (value * 30 + tmp.charAt(j));
                        sb.append(value);
                    } else {
                        value = tmp.charAt(j);
                    }
                }
                if (length % 2 != 0) {
                    sb.append((char) (value * 30 + 29));
                }
                return curMode;
            }
        }
    }
}
