/*
 * Parses a GIF stream held in the buffer field into the header field. It reads the signature, the
 * screen size and an optional global color table, then walks blocks until the trailer. Each
 * frame's geometry, disposal, delay, transparency and data start position are recorded, but image
 * data is skipped, not decoded. The read helpers catch buffer failures and set header.status to 1
 * rather than throw. parseHeader2 checks hasError between steps and stops once it is set.
 */
package app.gif;

import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public final class GifDecoder {
    public final byte[] blockBuffer = new byte[256];

    public ByteBuffer buffer;
    public int blockSize = 0;

    public GifHeader header;

    public final boolean hasError() {
        return header.status != 0;
    }

    public final GifHeader parseHeader2() {

        // header must already be set, because hasError reads it. A header already in error is
        // returned unchanged.
        if (buffer == null) throw new IllegalStateException("You must call setData() before parseHeader()");
        if (hasError()) return header;

        // Parse GIF header.
        StringBuilder headerSB = new StringBuilder();
        // Six signature bytes are consumed, but only the first three are checked, so the version
        // text is not validated.
        for (int i = 0; i < 6; i++) headerSB.append((char) readByte());

        if (!headerSB.toString().startsWith("GIF")) header.status = 1;
        else {

            header.width = readShort();
            header.height = readShort();

            int fmask = readByte();
            header.hasGlobalColorTable = (fmask & 128) != 0;
            // The low three bits give the size as 2 to the power of (bits + 1): bits 7 give 256
            // entries and bits 0 give 2.
            header.globalColorTableSize = (int) Math.pow(2.0, (fmask & 7) + 1);
            header.backgroundIndex = readByte();
            // Skips the pixel aspect ratio byte.
            readByte();
            if (header.hasGlobalColorTable && !hasError()) {

                header.globalColorTable = readColorTable(header.globalColorTableSize);
                // readColorTable always returns 256 slots, so any background index from readByte
                // (0 to 255) stays in range.
                if (!hasError()) header.backgroundColor = header.globalColorTable[header.backgroundIndex];
            }
        }

        if (!hasError()) {

            var done = false;
            while (!done && !hasError() && header.frameCount <= 0X7FFFFFFF) {
                int bk = readByte();
                // Block types follow the GIF standard: 44 is an image descriptor, 59 the trailer
                // and 33 an extension. Any other byte sets an error and ends the loop.
                switch (bk) {
                    // 44
                    case 44:
                        // Reuses the frame that a preceding graphic control extension created, so
                        // its delay and disposal belong to this image.
                        if (header.currentFrame == null) header.currentFrame = new GifFrame();

                        header.currentFrame.x = readShort();
                        header.currentFrame.y = readShort();
                        header.currentFrame.width = readShort();
                        header.currentFrame.height = readShort();


                        int packed = readByte();
                        boolean localColorTableFlag = (packed & 128) != 0;
                        int localBitSize = (int) Math.pow(2.0, (packed & 7) + 1);
                        header.currentFrame.interlace = (packed & 64) != 0;
                        header.currentFrame.localColorTable = localColorTableFlag ? readColorTable(localBitSize) : null;
                        // Marks where the image data begins, after any local color table.
                        header.currentFrame.bufferFrameStart = buffer.position();
                        // Consumes the LZW minimum code size byte before the data sub-blocks are
                        // skipped.
                        readByte();
                        skipBlock();
                        // A frame whose data ran past the buffer end is neither counted nor added.
                        if (hasError()) break;
                        header.frameCount++;
                        header.frames.add(header.currentFrame);
                        break;
                    // 59
                    case 59:
                        done = true;
                        break;
                    // 33
                    case 33:
                        int extension = readByte();
                        // Extension labels follow the GIF standard: 1 is plain text, 249 graphic
                        // control, 254 comment and 255 application.
                        switch (extension) {
                            // 1
                            case 1:
                                skipBlock();
                                break;
                            // 249
                            case 249:
                                header.currentFrame = new GifFrame();
                                readByte();
                                int packed2 = readByte();
                                // Bits 2 to 4 hold the disposal method, and a value of 0 is stored
                                // as 1.
                                header.currentFrame.dispose = (packed2 & 28) >> 2;
                                if (header.currentFrame.dispose == 0) header.currentFrame.dispose = 1;
                                header.currentFrame.transparency = (packed2 & 1) != 0;
                                var delayMs = (int) readShort();
                                // The value read is in hundredths of a second, and values under 2
                                // become 10. So 0 or 1 gives a delay of 100 ms, and 5 gives 50 ms.
                                if (delayMs < 2) delayMs = 10;
                                header.currentFrame.delay = delayMs * 10;
                                header.currentFrame.transparentIndex = readByte();
                                readByte();
                                break;
                            // 254
                            case 254:
                                skipBlock();
                                break;
                            case 255:
                                // Reads the 11-byte application identifier into blockBuffer.
                                readBlock();
                                StringBuilder sb = new StringBuilder();
                                for (int l = 0; l < 11; l++) sb.append((char) blockBuffer[l]);
                                if (sb.toString().equals("NETSCAPE2.0")) {

                                    // Reads application sub-blocks until a zero-size terminator or
                                    // an error.
                                    do {
                                        readBlock();

                                        if (blockBuffer[0] == 1) {

                                            int low = blockBuffer[1];
                                            int high = blockBuffer[2];

                                            header.getClass();
                                        }
                                    } while (blockSize > 0 && !hasError());
                                } else skipBlock();
                                break;
                            default: // skip any other extension
                                skipBlock();
                                break;
                        }
                        break;
                    default:
                        header.status = 1;
                }
            }

            if (header.frameCount < 0) header.status = 1;
        }

        return header;
    }

    public final int readByte() {

        int r;
        try {

            // Masks the byte to 0 to 255. On any failure it sets status 1 and returns 0, and the
            // block switch then treats 0 as unknown.
            r = buffer.get() & 255;
        } catch (Exception e) {

            header.status = 1;
            r = 0;
        }

        return r;
    }

    public final void readBlock() {

        // A size byte is at most 255, so it fits the 256-byte blockBuffer. blockSize stays set for
        // the application-extension loop.
        blockSize = readByte();
        if (blockSize > 0) {

            int index = 0;
            try {

                int remain;
                // A bulk get copies every requested byte or throws underflow, so this loop
                // finishes in one pass.
                while (index < blockSize) {

                    remain = blockSize - index;
                    buffer.get(blockBuffer, index, remain);
                    index += remain;
                }
            } catch (Exception e) {

                header.status = 1;
            }
        }
    }

    public final int[] readColorTable(int bitSize) {

        int[] colours = null;
        // Each entry takes three bytes: red, green and blue.
        byte[] bufferRaw = new byte[bitSize * 3];

        try {

            buffer.get(bufferRaw);
            // The array always has 256 entries whatever bitSize is, and unused entries stay 0. On
            // underflow the method returns null with status set.
            colours = new int[256];
            int index = 0;

            for (int i = 0; i < bitSize; i++) {

                int r1 = bufferRaw[index++] & 255;
                int g1 = bufferRaw[index++] & 255;
                int b1 = bufferRaw[index++] & 255;
                // Packs an opaque ARGB value: red 0x12, green 0x34 and blue 0x56 give 0xFF123456.
                int ax = 0xFF000000 | r1 << 16 | g1 << 8 | b1;
                colours[i] = ax;
            }
        } catch (BufferUnderflowException e) {

            header.status = 1;
        }

        return colours;
    }

    public final int readShort() {

        try {

            // Reads in the buffer's own byte order. GIF fields are little-endian, so the buffer
            // must be set to that order.
            return buffer.getShort();
        } catch (BufferUnderflowException e) {

            header.status = 1;
            return 0;
        }
    }

    /**
     * Skips a chain of sub-blocks, where each size byte is followed by that many bytes and a zero
     * size ends the chain. The position is capped at the limit. At the end of the buffer readByte
     * returns 0 with an error set, so the loop always stops.
     */
    public final void skipBlock() {

        int count;
        do {

            count = readByte();
            ((Buffer) buffer).position(Math.min(buffer.position() + count, buffer.limit()));
        } while (count > 0);
    }
}
