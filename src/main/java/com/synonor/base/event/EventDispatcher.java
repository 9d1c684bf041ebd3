package com.synonor.base.event;

import eventbus.ConversationSnapshot;

import events.DiaryUpdateEvent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * 事件分发：发送事件，并随生命周期注册和注销事件接收者。
 */
public class EventDispatcher implements LifecycleObserver {

    public final ConversationSnapshot eventBus;
    public static EventDispatcher instance;

    public EventDispatcher(ConversationSnapshot eventBus) {
        this.eventBus = eventBus;
    }

    /**
     * Built lazily on the first call; every later call returns that same object, so all callers
     * share one eventBus.
     */
    public static EventDispatcher getInstance() {
        if (instance == null) {
            instance = new EventDispatcher(ConversationSnapshot.c());
        }
        return instance;
    }

    /**
     * A null event is dropped and never reaches eventBus.
     */
    public void postEvent(DiaryUpdateEvent event) {
        if (event != null) {
            eventBus.l(event);
        }
    }

    public void post(Object event) {
        if (event != null) {
            eventBus.l(event);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void register(Object object) {
        // p runs only while j(object) is false, and r below only while it is true, so repeated
        // register or unregister calls have no effect.
        if (object != null && !eventBus.j(object)) {
            eventBus.p(object);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unregister(Object object) {
        if (object != null && eventBus.j(object)) {
            eventBus.r(object);
        }
    }
}
