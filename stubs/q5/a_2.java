// Stand-in for the JSON library's type token: an empty subclass names the type to read.
package q5;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class a_2<T> {
    /** The subclass's generic superclass argument. */
    public final Type b = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
}
