package api.race;

import app.rx2.BillingOperation;

/**
 * Race data calls; each returns a BillingOperation instead of a result.
 */
public interface RaceApiService {

    BillingOperation getRaceList();

    BillingOperation getRaceById(int code);

    BillingOperation getOddsList();

    BillingOperation getResultList();

    BillingOperation getRaceDetail();

    BillingOperation getNewsList();

    BillingOperation getRaceEntries(String date, String venue, String raceNumber);

    BillingOperation getRaceNews(String raceId);

    /** The status that decides whether the menu entry shows (the keirin status, as getRaceDetail). */
    default BillingOperation getTopInformation() {
        return getRaceDetail();
    }

    /** The status that decides whether the notice badge shows (the live status, as getRaceList). */
    default BillingOperation getBadgeInfo() {
        return getRaceList();
    }
}
