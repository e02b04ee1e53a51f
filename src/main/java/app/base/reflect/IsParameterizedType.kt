/*
 * Tests whether a reflected type carries type arguments; it is true only for a ParameterizedType,
 * such as a field declared List<String>.
 */
package app.base.reflect

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Null and plain class types give false.
 */
internal object IsParameterizedType : (Type?) -> Boolean {
    override fun invoke(type: Type?): Boolean {
        return type is ParameterizedType
    }
}
