package jj

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Type token: a subclass names T in its supertype (e.g. `class ScheduleToken : a_2<Schedule>()`
 * or `object : a_2<List<X>>() {}`), and [type] (also [b]) gives that full generic type for Gson.
 */
abstract class a_2<T> protected constructor() {

    val type: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]

    val b: Type
        get() = type
}
