package app.api3;

import io.reactivex.Observable;

import java.util.ArrayList;

import app.rx2.DoOnNextObservable;
import app.rx2.BillingOperation;
import app.response.MultiSourceObservable;

/**
 * The methods return raw Observable types, so callers must cast the items they receive.
 */
public interface RemoteApi {
    Observable observeFavorites(String userId, boolean forceRefresh);

    Observable observeNotifications(String userId, boolean forceRefresh);

    Observable streamLive(String matchId, String quality, boolean muted);

    /**
     * postComment and submitPurchase return MultiSourceObservable. Its type field decides how the
     * wrapped source is subscribed.
     */
    MultiSourceObservable postComment(String matchId, String channelId, String body, boolean replyToAll, String clientTs, String visibility);

    MultiSourceObservable submitPurchase(String productId, String token, String currency, boolean useTrial, String receiptData, String jwsToken, String quote);

    DoOnNextObservable fetchSession(String sessionId, ArrayList userIds, String siteUrl, String tld, String currencyCode);

    /**
     * clearCache and logEvent return nothing, so callers get no completion or error signal from
     * them.
     */
    void clearCache();

    void logEvent(String name, String category, String action, String label);

    BillingOperation fetchJockey(String matchId);

    BillingOperation fetchTrainer(String matchId, String ts);

    BillingOperation fetchOdds(String matchId, String segVal);

    BillingOperation fetchRaceCard(String matchId);

    BillingOperation fetchNews(String newsId);

    BillingOperation fetchVideo(String videoId);

    BillingOperation submitBet(String matchId, String alertId, int configuration, String resultData, String networkType);
}
