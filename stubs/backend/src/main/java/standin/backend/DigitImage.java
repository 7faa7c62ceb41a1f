/*
 * Part of the stand-in for the SDK's backend (passport sign-in/billing service and XG auth service),
 * which cannot be had here: draws a row of digits as a grey-scale PNG (the image captcha, and the
 * picture standing in for a pay QR code). It writes the PNG by hand with a 5x7 digit font, so it
 * needs no AWT.
 */
package standin.backend;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class DigitImage {
    private static final int SCALE = 4;
    private static final int GLYPH_W = 5;
    private static final int GLYPH_H = 7;
    private static final int MARGIN = 8;

    /** Rows of each digit, 5 bits wide, top row first. */
    private static final int[][] FONT = {
            {0x0E, 0x11, 0x13, 0x15, 0x19, 0x11, 0x0E},
            {0x04, 0x0C, 0x04, 0x04, 0x04, 0x04, 0x0E},
            {0x0E, 0x11, 0x01, 0x02, 0x04, 0x08, 0x1F},
            {0x1F, 0x02, 0x04, 0x02, 0x01, 0x11, 0x0E},
            {0x02, 0x06, 0x0A, 0x12, 0x1F, 0x02, 0x02},
            {0x1F, 0x10, 0x1E, 0x01, 0x01, 0x11, 0x0E},
            {0x06, 0x08, 0x10, 0x1E, 0x11, 0x11, 0x0E},
            {0x1F, 0x01, 0x02, 0x04, 0x08, 0x08, 0x08},
            {0x0E, 0x11, 0x11, 0x0E, 0x11, 0x11, 0x0E},
            {0x0E, 0x11, 0x11, 0x0F, 0x01, 0x02, 0x0C},
    };

    private DigitImage() {
    }

    /**
     * PNG of the digits in text (other characters are left blank), dark on light; with noise, some
     * random dots are sprinkled over it as a captcha would have.
     */
    static byte[] png(String text, boolean noise) {
        int cell = (GLYPH_W + 1) * SCALE;
        int width = MARGIN * 2 + text.length() * cell;
        int height = MARGIN * 2 + GLYPH_H * SCALE;
        byte[][] pixels = new byte[height][width];
        for (byte[] row : pixels) {
            Arrays.fill(row, (byte) 0xF0);
        }
        Random random = new Random();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < '0' || c > '9') {
                continue;
            }
            int[] glyph = FONT[c - '0'];
            int left = MARGIN + i * cell;
            int top = MARGIN + (noise ? random.nextInt(5) - 2 : 0);
            for (int y = 0; y < GLYPH_H; y++) {
                for (int x = 0; x < GLYPH_W; x++) {
                    if ((glyph[y] & (1 << (GLYPH_W - 1 - x))) != 0) {
                        fill(pixels, left + x * SCALE, top + y * SCALE, SCALE, (byte) 0x20);
                    }
                }
            }
        }
        if (noise) {
            for (int i = 0; i < width * height / 40; i++) {
                pixels[random.nextInt(height)][random.nextInt(width)] = (byte) random.nextInt(256);
            }
        }
        return encode(pixels, width, height);
    }

    private static void fill(byte[][] pixels, int left, int top, int size, byte value) {
        for (int y = Math.max(0, top); y < Math.min(pixels.length, top + size); y++) {
            for (int x = Math.max(0, left); x < Math.min(pixels[y].length, left + size); x++) {
                pixels[y][x] = value;
            }
        }
    }

    /** 8-bit grey-scale PNG: signature, IHDR, one IDAT (filter 0 on every row), IEND. */
    private static byte[] encode(byte[][] pixels, int width, int height) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream deflater = new DeflaterOutputStream(raw)) {
                for (byte[] row : pixels) {
                    deflater.write(0);
                    deflater.write(row);
                }
            }
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream ihdr = new DataOutputStream(header);
            ihdr.writeInt(width);
            ihdr.writeInt(height);
            ihdr.writeByte(8);   // bit depth
            ihdr.writeByte(0);   // grey-scale
            ihdr.writeByte(0);   // deflate
            ihdr.writeByte(0);   // adaptive filtering
            ihdr.writeByte(0);   // no interlace

            ByteArrayOutputStream png = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(png);
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.writeInt(data.length);
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.writeInt((int) crc.getValue());
    }
}
