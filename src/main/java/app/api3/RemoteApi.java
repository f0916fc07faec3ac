package app.api3;

import io.reactivex.Observable;

import java.util.ArrayList;

import jp.co.welrefen.base.entity.GalnoVel;

/**
 * The methods return Observable<?> (items of unchecked type), so callers must cast the items they
 * receive.
 */
public interface RemoteApi {
    Observable<?> observeFavorites(String userId, boolean forceRefresh);

    Observable<?> observeNotifications(String userId, boolean forceRefresh);

    Observable<?> streamLive(String matchId, String quality, boolean muted);

    /**
     * postComment and submitPurchase return a source made with Observable.create around the
     * zipped requests.
     */
    Observable<?> postComment(String matchId, String channelId, String body, boolean replyToAll, String clientTs, String visibility);

    Observable<?> submitPurchase(String productId, String token, String currency, boolean useTrial, String receiptData, String jwsToken, String quote);

    Observable<?> fetchSession(String sessionId, ArrayList<GalnoVel> userIds, String siteUrl, String tld, String currencyCode);

    /**
     * clearCache and logEvent return nothing, so callers get no completion or error signal from
     * them.
     */
    void clearCache();

    void logEvent(String name, String category, String action, String label);

    Observable<?> fetchJockey(String matchId);

    Observable<?> fetchTrainer(String matchId, String ts);

    Observable<?> fetchOdds(String matchId, String segVal);

    Observable<?> fetchRaceCard(String matchId);

    Observable<?> fetchNews(String newsId);

    Observable<?> fetchVideo(String videoId);

    Observable<?> submitBet(String matchId, String alertId, int configuration, String resultData, String networkType);
}
