package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil looks up by name: it answers for the layouts of
 * com.common.module and, through that module's dependencies, of the libraries it uses.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  public DataBinderMapperImpl() {
    addMapper(new com.common.module.DataBinderMapperImpl());
  }
}
