package com.live.fox.data.entity.event;

/**
 * Posted when the start-up configuration could not be loaded; the splash screen offers to retry.
 */
public class ReLoadDataEvent {
}
