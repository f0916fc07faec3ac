/*
 * Each call builds a new request. The Retrofit response becomes a result and is observed on the io
 * scheduler, then handed to AdapterUtil.scheduleResult with the concrete schedulers.
 */
package app.netutil

import app.api.AppConfigApi
import app.rx2.BillingOperation
import jp.co.welrefen.base.api.common.rxjava.retrofitResponseToResult
import app.util.AdapterUtil
import top.schedulers.AppRxSchedulers
import top.schedulers.RxSchedulers

/**
 * The splash's remote data source: the app config for this app version (GET
 * /v1.0/app_config?version), as a Result2 the way the other repositories deliver theirs.
 */
class ConfigLoader(
    private val appConfigApi: AppConfigApi,
    private val rxSchedulers: RxSchedulers
) {

    /** The version sent is the one SplashObserver compares the required version with. */
    fun fetchAppConfig(): BillingOperation {
        // The version is a literal here, not read from the build, so the server answers for this
        // exact string until it is changed.
        val observable = appConfigApi.getAppConfig("5.4.19").retrofitResponseToResult()
        // This cast throws ClassCastException for any RxSchedulers that is not AppRxSchedulers.
        val schedulers = rxSchedulers as AppRxSchedulers
        // Results are observed on the io scheduler before scheduleResult applies its own
        // scheduling.
        return AdapterUtil.scheduleResult(schedulers, observable.observeOn(schedulers.ioScheduler), "observeOn(...)")
    }
}
