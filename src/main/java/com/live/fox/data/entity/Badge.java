package com.live.fox.data.entity;

/**
 * A badge of /config/app/config/badge (nothing reads its fields yet).
 */
public class Badge {
}
