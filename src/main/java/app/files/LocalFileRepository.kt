/*
 * Manages downloaded movies as files in a "movies" folder under the app's files directory.
 * saveEndPoint deletes one "<name>.mp4", resolveUrl returns the first file name containing a name,
 * and getItems lists the file names reduced to their digits. writeAtomically lets a writer fill a
 * ".temp" sibling and then renames it over the target, removing the temp file on every exit.
 */
package app.files

import android.content.Context
import app.filedata.RemoteDataSource
import app.model2.ResultDownload
import app.result.Result2
import io.reactivex.Observable
import java.io.File
import java.io.IOException
import io.reactivex.Flowable
import okio.Source

// Writes through a temporary file next to the target, then moves it into place.
fun writeAtomically(source: Source, target: File, writer: (Source, File) -> Unit) {
    // The temp path is the target path plus ".temp", so the rename stays inside one directory.
    val temp = File(target.absolutePath + ".temp")

    try {
        if (temp.exists()) {
            temp.delete()
        }

        // Create parents.
        (temp.parentFile).mkdirs()

        // mkdirs returns false when the directory already exists, so isDirectory decides success,
        // and any failure is reported as out of space.
        if (!((temp.parentFile).isDirectory)) {
            throw IOException("write failed: ENOSPC (No space left on device)")
        }

        // Any exception from the writer propagates after the finally block deletes the partial
        // temp file.
        writer(source, temp)

        // Create parents.
        (target.parentFile).mkdirs()

        if (!((target.parentFile).isDirectory)) {
            throw IOException("write failed: ENOSPC (No space left on device)")
        }

        // Move the temp file over the existing file.
        if (!(temp.renameTo(target))) {
            // After a failed rename the target is left as it was.
            throw IOException("Cannot rename into ${target.absolutePath}")
        }
    } finally {
        // After a successful rename the temp file no longer exists, so this only removes leftovers
        // of a failed write.
        if (temp.exists()) {
            temp.delete()
        }
    }
}

class LocalFileRepository(val context: Context) : RemoteDataSource {

    override fun saveEndPoint(name: String) {
        val movieDir = File(context.filesDir, "movies").absolutePath;
        val path = "$name.mp4";

        val item: File = File(movieDir, path);

         // deleteRecursively also removes a directory of that name.
         if(item.exists()){
             item.deleteRecursively()
         };
    }

    override fun getConfig(): Flowable<Result2<ResultDownload>> {
        TODO("Not yet implemented")
    }

    override fun resolveUrl(name: String): String {
        val movieDir = File(context.filesDir, "movies");
        var item: String = "";

        // list() is null when the folder is missing or unreadable. The match is a substring test,
        // so for "12" a file "112.mp4" can be returned if listed first.
        if (movieDir.list() != null) {
            if ((movieDir.list()).size != 0) {
                movieDir.list().forEach {
                    if (it.contains(name)) {
                        item = it

                        return item;
                    }
                }
            }
        }

        return item;
    }

    override fun fetchItems(url: String, fileName: String): Observable<Any?>? {
        TODO("Not yet implemented")
    }

    override fun getItems(): MutableList<Any>? {
        val movieDir = File(context.filesDir, "movies");
        var list: MutableList<Any> = mutableListOf()

        if (movieDir.list() != null) {

            if ((movieDir.list()).size != 0) {
                movieDir.list().forEach {
                    // Example: "movie_42.mp4" becomes "movie_42" and then "42", while a name
                    // without digits yields an empty entry.
                    val item: String = it.replace(".mp4", "");

                    list.add(item.replace("[\\D]".toRegex(), ""))
                }

            }
        }

        return list;
    }
}
