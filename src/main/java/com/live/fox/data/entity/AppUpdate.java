package com.live.fox.data.entity;

/**
 * The app version answer of /config/app/base/version (nothing reads its fields yet).
 */
public class AppUpdate {
}
