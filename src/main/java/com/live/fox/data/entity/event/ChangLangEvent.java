package com.live.fox.data.entity.event;

/** Posted on the EventBus when the user picks another language; open screens recreate themselves. */
public class ChangLangEvent {
}
