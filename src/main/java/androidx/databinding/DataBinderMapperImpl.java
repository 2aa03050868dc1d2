package androidx.databinding;

/** The mapper {@link DataBindingUtil} loads: it hands on to the app's own mapper and its libraries'. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Without this entry, DataBindingUtil would find no binding class for the app's layouts.
    addMapper(new com.orange.esimfortravelers.DataBinderMapperImpl());
  }
}
