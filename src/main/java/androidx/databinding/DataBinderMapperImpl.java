package androidx.databinding;

/**
 * Stands in for the class the data binding annotation processor generates in an app build:
 * DataBindingUtil loads androidx.databinding.DataBinderMapperImpl by name, and it hands every
 * layout on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new br.com.gallaren.DataBinderMapperImpl());
    }
}
