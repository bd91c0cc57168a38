package com.live.fox.data.entity;

/**
 * A noble (VIP) level of /member/app/config/vip.
 */
public class VipInfo {
}
