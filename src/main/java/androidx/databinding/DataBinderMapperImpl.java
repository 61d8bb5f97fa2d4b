/*
 * Registers the app module's mapper at construction, so every lookup the merged mapper makes can
 * reach it.
 */
package androidx.databinding;

/**
 * The root mapper that DataBindingUtil creates: it holds the app's mapper, which brings in the
 * mappers of the libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new org.app.afkarmosbat.DataBinderMapperImpl());
  }
}
