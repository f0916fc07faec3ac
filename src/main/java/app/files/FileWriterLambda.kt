package app.files

import java.io.File
import app.io.h_2

/** Writes the whole buffered source into the destination file. */
val writeBufferedSource: (h_2, File) -> Unit = { bufferedSource, dst ->
    z6.b.d(z6.b.r(dst)).use {
        // The use block closes this sink even if writing throws.
        it.w(bufferedSource)
        it.close()
    }
}
