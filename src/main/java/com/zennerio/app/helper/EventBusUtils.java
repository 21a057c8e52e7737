/*
 * Static shortcuts around the default EventBus singleton for checking, registering and
 * unregistering one subscriber.
 */
package com.zennerio.app.helper;

import org.greenrobot.eventbus.EventBus;

/**
 * Registration with the default EventBus.
 */
public final class EventBusUtils {

    public static boolean isRegist(Object subscriber) {
        return EventBus.getDefault().isRegistered(subscriber);
    }

    /**
     * EventBus throws if the subscriber is already registered, so callers can check isRegist
     * first.
     */
    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
