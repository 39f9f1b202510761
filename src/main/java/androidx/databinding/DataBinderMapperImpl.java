/*
 * Puts the app module's own mapper into the merged lookup, so binding classes for the app's
 * layouts are found through it.
 */
package androidx.databinding;

/**
 * What the data-binding compiler generates in the app module: the entry point DataBindingUtil loads
 * by name. It hands every layout of the app to the app's own mapper, com.peltalix.www.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.peltalix.www.DataBinderMapperImpl());
    }
}
