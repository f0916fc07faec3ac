/*
 * Registers the app's mapper once, in the constructor. MergedDataBinderMapper then asks its
 * registered mappers in turn and uses the first one that knows the layout.
 */
package androidx.databinding;

/**
 * The data-binding compiler normally generates this class. DataBindingUtil creates it once and asks
 * it for every layout; it hands each request on to the app's mapper, which in turn lists the
 * mappers of the modules it builds on (collectDependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new jp.co.welrefen.netkeiba.DataBinderMapperImpl());
    }
}
