/*
 * A plain mutable record that the decoder fills field by field while parsing. Every field starts
 * at its Java default, so localColorTable is null until it is assigned.
 */
package app.gif;

/**
 * One frame of a GIF as GifDecoder lays it out: its position and size, how it is disposed and
 * delayed, and where its image data starts in the buffer.
 */
public final class GifFrame {
    public int x;
    public int y;
    public int width;
    public int height;
    public boolean interlace;
    public boolean transparency;
    public int dispose;
    public int transparentIndex;
    public int delay;
    public int bufferFrameStart;
    public int[] localColorTable;
}
