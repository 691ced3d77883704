package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up: merges the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.jd.mca.DataBinderMapperImpl());
  }
}
