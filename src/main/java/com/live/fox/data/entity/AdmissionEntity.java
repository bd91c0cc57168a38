package com.live.fox.data.entity;

/**
 * A level prop of /config/app/config/level/prop (nothing reads its fields yet).
 */
public class AdmissionEntity {
}
