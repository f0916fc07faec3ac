package app.api

import io.reactivex.Observable
import jp.co.welrefen.base.entity.AppConfig
import retrofit2.http.GET as f_2
import retrofit2.http.Query as t_2

/**
 * The returned Observable emits the AppConfig fetched for the given version string.
 */
interface AppConfigApi {
    @f_2("/v1.0/app_config")
    fun getAppConfig(@t_2("version") version: String): Observable<AppConfig>
}
