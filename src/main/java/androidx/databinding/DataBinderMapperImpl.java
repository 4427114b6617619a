package androidx.databinding;

/**
 * Build-generated in an Android Gradle build: the mapper that DataBindingUtil creates at class load. It joins the
 * app's mapper (layout tags to binding classes) to the library mappers that one names.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.evnotra.crazy.DataBinderMapperImpl());
  }
}
