package app.base.reflect

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Arrays

/**
 * Throws for null or for a non-parameterized type, so filter with IsParameterizedType first. The
 * returned list is fixed-size.
 */
internal object TypeArgumentsOf : (Type?) -> List<Type> {
    override fun invoke(type: Type?): List<Type> {
        var type = (type as ParameterizedType)
        val arr = type.actualTypeArguments
        return Arrays.asList(*arr)
    }
}
