/*
 * Declares an empty final class without any fields or methods.
 */
package com.live.fox.utils;

public final class ReservedUtils2 {
}
