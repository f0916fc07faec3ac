package app.files

import app.http.core.v0_2
import io.reactivex.Observable
import annotations.f_2
import annotations.w_2
import annotations.y_2

/**
 * Both the returned Observable and each value it emits may be null.
 */
interface FileApi {
    @f_2
    @w_2
    fun fetchFile(@y_2 fileUrl: String?): Observable<v0_2?>?
}
