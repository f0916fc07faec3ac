/*
 * Retrofit endpoint that fetches the app configuration for a given version string as an
 * Observable.
 */
package app.api

import io.reactivex.Observable
import jp.co.welrefen.base.entity.AppConfig
import retrofit2.http.GET
import retrofit2.http.Query

interface AppConfigApi {
    @GET("/v1.0/app_config")
    fun getAppConfig(@Query("version") version: String): Observable<AppConfig>
}
