/*
 * Declares an empty final class that has no members defined.
 */
package com.live.fox.utils;

public final class ReservedUtils5 {
}
