package com.live.fox.data.entity.event;

/**
 * Posted once the main screen has been opened; the splash screen closes on it.
 */
public class CloseSplashEvent {
}
