/*
 * Declares an empty final constants holder with no members.
 */
package com.live.fox.utils;

public final class AppConstants {
}
