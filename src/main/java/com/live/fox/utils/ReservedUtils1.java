/*
 * Declares an empty final class with no fields or methods.
 */
package com.live.fox.utils;

public final class ReservedUtils1 {
}
