/*
 * Turns a string into a QR symbol and paints it. qrCodeBitmap encodes the text as UTF-8, and
 * encode picks the smallest version that fits and builds the data codewords. interleave then adds
 * Reed-Solomon error correction per block and mixes the blocks, and place lays the function
 * patterns, format bits and masked data into a module grid. Finally the grid, with a four-module
 * white border on each side, is scaled to the requested pixel size.
 */
package cn.com.broadlink.unify.app.main.activity.scans.encoding;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import java.nio.charset.Charset;

/**
 * Draws a QR code (byte mode, error correction level M, versions 1 to 6: up to 106 bytes of
 * UTF-8) as a black-on-white bitmap of the asked size, with an optional logo in the middle.
 */
public class BLQrCodeUtils {

    /** Per version 1..6 at level M: total codewords, error correction codewords per block, blocks. */
    private static final int[] TOTAL_CODEWORDS = {26, 44, 70, 100, 134, 172};
    /**
     * Each array is indexed by version minus one, so index 0 is version 1. Data capacity is total
     * minus EC times blocks: 26 - 10*1 = 16 for version 1, and 172 - 16*4 = 108 for version 6.
     */
    private static final int[] EC_PER_BLOCK    = {10, 16, 26, 18, 24, 16};
    private static final int[] BLOCKS          = {1, 1, 1, 2, 2, 4};

    private BLQrCodeUtils() {
    }

    /**
     * Null when the text is empty or longer than the largest version holds. A size of 0 or less
     * (a view not laid out yet) gives 8 pixels per module.
     */
    public static Bitmap qrCodeBitmap(String content, int width, int height, Bitmap logo) {
        if (content == null || content.isEmpty()) {
            return null;
        }
        boolean[][] modules = encode(content.getBytes(Charset.forName("UTF-8")));
        if (modules == null) {
            return null;
        }
        // Adds four quiet modules on each side: version 1 has 21 modules, giving a count of 29.
        int count = modules.length + 8;
        if (width <= 0 || height <= 0) {
            // Both sizes are reset together even if only one was unusable. At 29 modules and 8
            // pixels each, the result is a 232-pixel square.
            width = height = count * 8;
        }
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Each pixel maps back to a module by integer scaling. With count 29 and height
                // 290, rows 0 to 9 give my = -4, which is border, and rows 40 to 49 give module
                // row 0.
                int my = y * count / height - 4;
                int mx = x * count / width - 4;
                boolean dark = my >= 0 && mx >= 0 && my < modules.length && mx < modules.length && modules[my][mx];
                pixels[y * width + x] = dark ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        if (logo != null) {
            // A bitmap built from a pixel array is immutable, and a Canvas needs a mutable one,
            // hence the copy.
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            // The logo is stretched to a fifth of each side and centred. For a 290 by 290 bitmap
            // it is drawn 58 by 58 at offset 116.
            Bitmap scaled = Bitmap.createScaledBitmap(logo, width / 5, height / 5, true);
            new Canvas(bitmap).drawBitmap(scaled, (width - scaled.getWidth()) / 2f, (height - scaled.getHeight()) / 2f, null);
        }
        return bitmap;
    }

    static boolean[][] encode(byte[] data) {
        int version = 0;
        // Two codewords are reserved for the 12 header bits, rounded up, so one byte of text needs
        // 3 of version 1's 16 data codewords. Version reaches 6 only when even the last version's
        // 108 are not enough.
        while (version < 6 && dataCodewords(version) < data.length + 2) {
            version++;
        }
        if (version == 6) {
            return null;
        }
        int capacity = dataCodewords(version);
        // Mode 0100, 8-bit length, the bytes, a terminator of up to 4 zero bits, then pad bytes.
        byte[] codewords = new byte[capacity];
        int bit = 0;
        // For example, the mode value 4 in 4 bits makes the first byte 0x40 before the length is
        // appended.
        bit = appendBits(codewords, bit, 4, 4);
        bit = appendBits(codewords, bit, data.length, 8);
        for (byte b : data) {
            bit = appendBits(codewords, bit, b & 0xFF, 8);
        }
        // The terminator's zero bits are already there in the zeroed array, so only the bit
        // position moves. The terminator is cut short when the data fills the capacity exactly.
        bit = Math.min(bit + 4, capacity * 8);
        // Padding starts at the next whole byte and alternates 0xEC and 0x11. One byte of text
        // uses 20 bits, or 24 with the terminator, so bytes 3 to 15 of version 1 are padding.
        for (int i = (bit + 7) / 8, pad = 0; i < capacity; i++, pad++) {
            codewords[i] = (byte) (pad % 2 == 0 ? 0xEC : 0x11);
        }
        byte[] all = interleave(version, codewords);
        return place(version, all);
    }

    private static int dataCodewords(int version) {
        return TOTAL_CODEWORDS[version] - EC_PER_BLOCK[version] * BLOCKS[version];
    }

    /**
     * Writes the low length bits of value, most significant first, from bit position bit by ORing
     * them into out. It relies on those bits starting at zero and returns the position after the
     * last bit written.
     */
    private static int appendBits(byte[] out, int bit, int value, int length) {
        for (int i = length - 1; i >= 0; i--, bit++) {
            if (((value >>> i) & 1) != 0) {
                out[bit >>> 3] |= (byte) (0x80 >>> (bit & 7));
            }
        }
        return bit;
    }

    private static byte[] interleave(int version, byte[] codewords) {
        int blocks = BLOCKS[version];
        int ecLen = EC_PER_BLOCK[version];
        // The data codewords split evenly for all six versions: version 6's 108 become four blocks
        // of 27.
        int blockLen = codewords.length / blocks;
        byte[] result = new byte[TOTAL_CODEWORDS[version]];
        int k = 0;
        byte[][] ec = new byte[blocks][];
        for (int b = 0; b < blocks; b++) {
            byte[] block = new byte[blockLen];
            System.arraycopy(codewords, b * blockLen, block, 0, blockLen);
            ec[b] = reedSolomon(block, ecLen);
        }
        // Data bytes are taken across blocks: the first byte of every block, then every block's
        // second byte, and so on. The EC bytes follow in the same order.
        for (int i = 0; i < blockLen; i++) {
            for (int b = 0; b < blocks; b++) {
                result[k++] = codewords[b * blockLen + i];
            }
        }
        for (int i = 0; i < ecLen; i++) {
            for (int b = 0; b < blocks; b++) {
                result[k++] = ec[b][i];
            }
        }
        return result;
    }

    /**
     * Remainder of the block divided by the generator polynomial over GF(256) (x^8+x^4+x^3+x^2+1).
     */
    private static byte[] reedSolomon(byte[] block, int ecLen) {
        // generator holds the coefficients below the implied leading 1, highest degree first. Each
        // pass multiplies it by (x + 2^i) for i from 0 to ecLen-1.
        int[] generator = new int[ecLen];
        generator[ecLen - 1] = 1;
        int root = 1;
        for (int i = 0; i < ecLen; i++) {
            for (int j = 0; j < ecLen; j++) {
                generator[j] = multiply(generator[j], root) ^ (j + 1 < ecLen ? generator[j + 1] : 0);
            }
            root = multiply(root, 2);
        }
        int[] remainder = new int[ecLen];
        // Polynomial long division, one byte at a time: the next data byte XOR the leading
        // remainder term gives the multiple of the generator to XOR in after the shift.
        for (byte b : block) {
            int factor = (b & 0xFF) ^ remainder[0];
            System.arraycopy(remainder, 1, remainder, 0, ecLen - 1);
            remainder[ecLen - 1] = 0;
            for (int j = 0; j < ecLen; j++) {
                remainder[j] ^= multiply(generator[j], factor);
            }
        }
        byte[] result = new byte[ecLen];
        for (int i = 0; i < ecLen; i++) {
            result[i] = (byte) remainder[i];
        }
        return result;
    }

    /**
     * Multiplies in GF(256). For example, multiply(0x80, 2) shifts 0x80 to 0x100, which reduces by
     * 0x11D to 0x1D.
     */
    private static int multiply(int x, int y) {
        int z = 0;
        for (int i = 7; i >= 0; i--) {
            // Doubling z, and reducing whenever bit 8 would be set, keeps the running product
            // within one byte.
            z = (z << 1) ^ ((z >>> 7) * 0x11D);
            z ^= ((y >>> i) & 1) * x;
        }
        return z;
    }

    private static boolean[][] place(int version, byte[] codewords) {
        // Version index 0 gives 21 modules per side, and index 5 gives 41.
        int size = 21 + version * 4;
        boolean[][] modules = new boolean[size][size];
        boolean[][] function = new boolean[size][size];
        // Draws the timing lines on row and column 6, dark at even positions. They go in first so
        // the finder patterns below overwrite their ends.
        for (int i = 0; i < size; i++) {
            set(modules, function, 6, i, i % 2 == 0);
            set(modules, function, i, 6, i % 2 == 0);
        }
        // Finder centres as x, y pairs: top-left, top-right and bottom-left. Each 9 by 9 square is
        // clipped at the symbol edge; distance 4 forms the light separator and distance 2 the
        // light ring.
        int[][] finders = {{3, 3}, {size - 4, 3}, {3, size - 4}};
        for (int[] f : finders) {
            for (int dy = -4; dy <= 4; dy++) {
                for (int dx = -4; dx <= 4; dx++) {
                    int x = f[0] + dx;
                    int y = f[1] + dy;
                    int dist = Math.max(Math.abs(dx), Math.abs(dy));
                    if (x >= 0 && y >= 0 && x < size && y < size) {
                        set(modules, function, x, y, dist != 2 && dist != 4);
                    }
                }
            }
        }
        // Every version above the first gets one alignment pattern, centred 7 modules in from the
        // bottom-right corner.
        if (version > 0) {
            for (int dy = -2; dy <= 2; dy++) {
                for (int dx = -2; dx <= 2; dx++) {
                    set(modules, function, size - 7 + dx, size - 7 + dy, Math.max(Math.abs(dx), Math.abs(dy)) != 1);
                }
            }
        }
        // Format: level M (00) with mask 0, BCH(15,5) protected, then masked with 0x5412.
        int formatData = 0;
        // With formatData 0 the BCH remainder stays 0, so bits equals the mask 0x5412 alone.
        int rem = formatData;
        for (int i = 0; i < 10; i++) {
            rem = (rem << 1) ^ ((rem >>> 9) * 0x537);
        }
        int bits = ((formatData << 10) | rem) ^ 0x5412;
        // The first copy wraps around the top-left finder and steps over the timing modules at row
        // and column 6.
        for (int i = 0; i <= 5; i++) {
            set(modules, function, 8, i, bit(bits, i));
        }
        set(modules, function, 8, 7, bit(bits, 6));
        set(modules, function, 8, 8, bit(bits, 7));
        set(modules, function, 7, 8, bit(bits, 8));
        for (int i = 9; i < 15; i++) {
            set(modules, function, 14 - i, 8, bit(bits, i));
        }
        // The second copy puts bits 0 to 7 along row 8 at the right edge and bits 8 to 14 down
        // column 8 at the bottom.
        for (int i = 0; i < 8; i++) {
            set(modules, function, size - 1 - i, 8, bit(bits, i));
        }
        for (int i = 8; i < 15; i++) {
            set(modules, function, 8, size - 15 + i, bit(bits, i));
        }
        set(modules, function, 8, size - 8, true);

        // Data in two-column zigzags from the bottom right, skipping the timing column; mask 0.
        int index = 0;
        boolean upward = true;
        // Column pairs run from the right edge leftwards. Column 6 becomes 5, so the pair 5 and 4
        // follows, and for 21 modules the last pair is 1 and 0.
        for (int right = size - 1; right >= 1; right -= 2) {
            if (right == 6) {
                right = 5;
            }
            for (int vert = 0; vert < size; vert++) {
                for (int j = 0; j < 2; j++) {
                    int x = right - j;
                    int y = upward ? size - 1 - vert : vert;
                    if (!function[y][x]) {
                        // Bits past the last codeword, which are left over in larger versions, are
                        // written as zero before masking.
                        boolean dark = index < codewords.length * 8 && ((codewords[index >>> 3] >>> (7 - (index & 7))) & 1) != 0;
                        index++;
                        // Mask 0 flips every data module whose row plus column is even. Function
                        // modules never reach this line.
                        modules[y][x] = dark ^ ((x + y) % 2 == 0);
                    }
                }
            }
            upward = !upward;
        }
        return modules;
    }

    private static boolean bit(int value, int i) {
        return ((value >>> i) & 1) != 0;
    }

    /**
     * Marks the module as a function module so the data pass skips it. x is the column and y is
     * the row.
     */
    private static void set(boolean[][] modules, boolean[][] function, int x, int y, boolean dark) {
        modules[y][x] = dark;
        function[y][x] = true;
    }
}
