/*
 * Collects decoder results in public mutable fields. frames gathers the parsed frames,
 * currentFrame holds a single frame apart from that list, and status and frameCount start at 0.
 */
package app.gif;

import java.util.ArrayList;
import java.util.List;

/**
 * What GifDecoder reads from a GIF's header and frame layout. A status other than 0 records a
 * format error.
 */
public final class GifHeader {
    public int status = 0;
    public int frameCount = 0;
    public GifFrame currentFrame;
    public final List<GifFrame> frames = new ArrayList<>();
    public int width;
    public int height;
    public boolean hasGlobalColorTable;
    public int globalColorTableSize;
    public int backgroundIndex;
    public int[] globalColorTable = null;
    public int backgroundColor;
}
