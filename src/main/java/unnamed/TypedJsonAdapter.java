package unnamed;

import com.google.gson.TypeAdapter;

/** A Gson adapter for one value type, named by SerializedWith. */
public abstract class TypedJsonAdapter<T> extends TypeAdapter<T> {
}
