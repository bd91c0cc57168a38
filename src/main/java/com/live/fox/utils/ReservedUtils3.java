/*
 * Declares an empty final class that has no members at all.
 */
package com.live.fox.utils;

public final class ReservedUtils3 {
}
