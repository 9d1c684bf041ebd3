/*
 * Wraps an EventBus to post events and to register or unregister receivers. getInstance builds one
 * shared dispatcher on the default bus on first call, and later calls return that same object.
 * Both post methods drop a null event. register and unregister are tied to ON_CREATE and
 * ON_DESTROY, so a receiver is subscribed and released in that order.
 */
package com.synonor.base.event;

import event.DiaryUpdateEvent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 事件分发：发送事件，并随生命周期注册和注销事件接收者。
 */
public class EventDispatcher implements LifecycleObserver {

    public final EventBus eventBus;
    public static EventDispatcher instance;

    public EventDispatcher(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    public static EventDispatcher getInstance() {
        if (instance == null) {
            instance = new EventDispatcher(EventBus.getDefault());
        }
        return instance;
    }

    /**
     * Same effect as post, narrowed to diary update events; a null event is dropped without
     * posting anything.
     */
    public void postEvent(DiaryUpdateEvent event) {
        if (event != null) {
            eventBus.post(event);
        }
    }

    public void post(Object event) {
        if (event != null) {
            eventBus.post(event);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void register(Object object) {
        // register runs only while the object is not registered, and unregister below only while
        // it is, so repeated register or unregister calls have no effect.
        if (object != null && !eventBus.isRegistered(object)) {
            eventBus.register(object);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unregister(Object object) {
        if (object != null && eventBus.isRegistered(object)) {
            eventBus.unregister(object);
        }
    }
}
