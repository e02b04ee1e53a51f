// Stands in for the AndroidX data-binding runtime (androidx.databinding), which is not served here.
package androidx.databinding;

/** The entry mapper DataBindingUtil uses: the app's mapper, which brings in its dependencies. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.belnotix.money.DataBinderMapperImpl());
    }
}
