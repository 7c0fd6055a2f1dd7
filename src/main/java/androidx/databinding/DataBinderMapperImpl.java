/*
 * The root data-binding mapper; it merges in the app's generated mapper.
 */
package androidx.databinding;

/**
 * The entry mapper that DataBindingUtil loads by this name, as the data-binding compiler would
 * generate it: it holds the app's mapper, which brings in the library adapters' mapper as its
 * dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Fully qualified because the app's mapper has the same simple name as this class.
        addMapper(new ai.raltelio.dearmate.DataBinderMapperImpl());
    }
}
