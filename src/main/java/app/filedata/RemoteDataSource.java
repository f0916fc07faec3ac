package app.filedata;

import io.reactivex.Observable;

import java.util.List;

import io.reactivex.Flowable;

import app.model2.ResultDownload;
import app.result.Result2;

/**
 * Raw List and Observable: element types are unchecked, so callers must cast. getConfig is the
 * download progress stream (Result2 of ResultDownload items); status() is the same stream under
 * the name MainViewModel subscribes to.
 */
public interface RemoteDataSource {
    List getItems();

    void saveEndPoint(String str);

    Flowable<Result2<ResultDownload>> getConfig();

    default Flowable<Result2<ResultDownload>> status() {
        return getConfig();
    }

    String resolveUrl(String str);

    Observable fetchItems(String str, String str2);
}
