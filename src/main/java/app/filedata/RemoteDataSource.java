package app.filedata;

import io.reactivex.Observable;

import java.util.List;

import config.AppConfig2;

/**
 * Raw List and Observable: element types are unchecked, so callers must cast.
 */
public interface RemoteDataSource {
    List getItems();

    void saveEndPoint(String str);

    AppConfig2 getConfig();

    String resolveUrl(String str);

    Observable fetchItems(String str, String str2);
}
