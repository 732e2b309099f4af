/*
 * Adds the app's own binding mapper to the merged mapper when constructed, so lookups can also
 * resolve the app's layouts.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by name: it joins the app's mapper to the library ones.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.quarovel.clientetvplay.DataBinderMapper());
    }
}
