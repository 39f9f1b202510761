package androidx.databinding;

/**
 * What the data-binding compiler generates in the app module: the entry point DataBindingUtil loads
 * by name. It hands every layout of the app to the app's own mapper. The app's mapper
 * (com.peltalix.www.DataBinderMapperImpl) waits in src/pending for the bindings of the chart and
 * condition screens; until it is in the build, StartBinderMapper maps the layouts of the start and LoginBinderMapper
 * those of the login screens.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.peltalix.www.databinding.StartBinderMapper());
        addMapper(new com.peltalix.www.databinding.LoginBinderMapper());
    }
}
