/*
 * Implements RaceApiService by turning each method into one call on the news, app or race API.
 * Every method follows the same three steps: it wraps the Observable with
 * retrofitResponseToResult, moves its downstream onto the io scheduler, and then passes it to
 * AdapterUtil.scheduleResult with the schedulers and a fixed label. Method names do not match the
 * endpoints they reach, so check the call before reusing a method.
 */
package top.data

import api.race.RaceApiService
import app.rx2.BillingOperation
import jp.co.welrefen.base.api.common.rxjava.retrofitResponseToResult
import app.util.AdapterUtil
import top.schedulers.AppRxSchedulers
import top.schedulers.RxSchedulers

/**
 * rxSchedulers must be an AppRxSchedulers. Every method casts it, and any other RxSchedulers
 * implementation makes that method throw ClassCastException.
 */
class TopRepositoryImpl(
    topNewsAPI: NewsApi,
    topAppliAPI: AppliApi,
    topRaceAPI: RaceApi,
    rxSchedulers: RxSchedulers
) :
    RaceApiService {

    private val newsApi = topNewsAPI

    private val appliApi = topAppliAPI

    private val raceApi = topRaceAPI

    private val rxSchedulers = rxSchedulers

    override fun getNewsList(): BillingOperation {
        // ioScheduler returns Schedulers.io(), so observeOn moves each emission onto an RxJava io
        // thread before scheduleResult receives it.
        val observable = newsApi.getTopicks().retrofitResponseToResult()
        val schedulers = rxSchedulers as AppRxSchedulers
        // The call runs on Schedulers.io(); scheduleResult delivers its result on the main thread.
        return AdapterUtil.scheduleResult(schedulers, observable.observeOn(schedulers.ioScheduler), "observeOn(...)")
    }

    override fun getRaceEntries(
        userSession: String,
        sendNotification: String,
        deviceToken: String
    ): BillingOperation {
        // This call sends the push setting rather than fetching race entries; it uses the platform
        // "android" and a fixed version string.
        val observable = appliApi.updatePushSetting("android", userSession, sendNotification, deviceToken, "5.4.19")
            .retrofitResponseToResult()
        val schedulers = rxSchedulers as AppRxSchedulers
        return AdapterUtil.scheduleResult(schedulers, observable.observeOn(schedulers.ioScheduler), "observeOn(...)")
    }

    override fun getRaceNews(userSession: String): BillingOperation {
        val observable = appliApi.getFeedStatus(userSession)
            .retrofitResponseToResult()
        val schedulers = rxSchedulers as AppRxSchedulers
        return AdapterUtil.scheduleResult(schedulers, observable.observeOn(schedulers.ioScheduler), "observeOn(...)")
    }

    override fun getResultList(): BillingOperation {
        // This method reads the v1.1 flash endpoint, while every other call here uses a v1.0 path.
        val observable = raceApi.getFlashResult().retrofitResponseToResult()
        val schedulers = rxSchedulers as AppRxSchedulers
        return AdapterUtil.scheduleResult(schedulers, observable.observeOn(schedulers.ioScheduler), "observeOn(...)")
    }

    override fun getRaceDetail(): BillingOperation {
        val observable = appliApi.getKeirinStatus().retrofitResponseToResult()
        val schedulers = rxSchedulers as AppRxSchedulers
        return AdapterUtil.scheduleResult(schedulers, observable.observeOn(schedulers.ioScheduler), "observeOn(...)")
    }

    override fun getOddsList(): BillingOperation {
        // This call fetches the announcement with the platform "a", unlike the "android" that
        // getRaceEntries sends.
        val observable = appliApi.getAnnouncement("a").retrofitResponseToResult()
        val schedulers = rxSchedulers as AppRxSchedulers
        return AdapterUtil.scheduleResult(schedulers, observable.observeOn(schedulers.ioScheduler), "observeOn(...)")
    }

    override fun getRaceById(race_id: Int): BillingOperation {
        // race_id is sent as the premium query value of the headline request.
        val observable = newsApi.getHeadline(race_id).retrofitResponseToResult()
        val schedulers = rxSchedulers as AppRxSchedulers
        return AdapterUtil.scheduleResult(schedulers, observable.observeOn(schedulers.ioScheduler), "observeOn(...)")
    }

    override fun getRaceList(): BillingOperation {
        val observable = appliApi.getLiveStatus().retrofitResponseToResult()
        val schedulers = rxSchedulers as AppRxSchedulers
        return AdapterUtil.scheduleResult(schedulers, observable.observeOn(schedulers.ioScheduler), "observeOn(...)")
    }

}
