package app.filedata;

import io.reactivex.Observable;

import java.util.List;

import io.reactivex.Flowable;

/**
 * Raw List and Observable: element types are unchecked, so callers must cast. getConfig is the
 * download progress stream.
 */
public interface RemoteDataSource {
    List getItems();

    void saveEndPoint(String str);

    Flowable<Integer> getConfig();

    String resolveUrl(String str);

    Observable fetchItems(String str, String str2);
}
