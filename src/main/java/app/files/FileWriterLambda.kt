package app.files

import java.io.File
import okio.Source as h_2
import okio.buffer
import okio.sink

/** Writes the whole buffered source into the destination file. */
val writeBufferedSource: (h_2, File) -> Unit = { bufferedSource, dst ->
    dst.sink().buffer().use {
        // The use block closes this sink even if writing throws.
        it.writeAll(bufferedSource)
        it.close()
    }
}
