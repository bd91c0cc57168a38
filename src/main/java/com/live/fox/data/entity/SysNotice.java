package com.live.fox.data.entity;

/**
 * A system notice of /config/app/config/system/notice.
 */
public class SysNotice {
}
