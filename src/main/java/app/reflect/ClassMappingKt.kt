/*
 * Maps between Kotlin and Java class objects. For example, Int::class.java is the primitive int
 * class, so javaObjectType gives java.lang.Integer, while non-primitive classes come back
 * unchanged.
 */
package app.reflect

import kotlin.reflect.KClass

/**
 * Kotlin KClass → Java Class; primitive types map to their wrapper classes
 */
@get:Suppress("UNCHECKED_CAST")
val <T : Any> KClass<T>.javaObjectType: Class<T>
    get() = java.takeUnless { it.isPrimitive } ?: (when (java.name) {
        "boolean" -> java.lang.Boolean::class.java
        "byte"    -> java.lang.Byte::class.java
        "char"    -> java.lang.Character::class.java
        "short"   -> java.lang.Short::class.java
        "int"     -> java.lang.Integer::class.java
        "float"   -> java.lang.Float::class.java
        "long"    -> java.lang.Long::class.java
        "double"  -> java.lang.Double::class.java
        "void"    -> java.lang.Void::class.java
        else -> java
    } as Class<T>)

/**
 * Returns the KClass for this Java class through the standard kotlin extension property.
 */
fun <T : Any> Class<T>.toKotlinClass(): KClass<T> =
    kotlin
