package app.files

import java.io.File
import okio.Source
import okio.buffer
import okio.sink

/** Writes the whole buffered source into the destination file. */
val writeBufferedSource: (Source, File) -> Unit = { bufferedSource, dst ->
    dst.sink().buffer().use {
        // The use block closes this sink even if writing throws.
        it.writeAll(bufferedSource)
        it.close()
    }
}
