/*
 * Static wrappers around the process-wide default EventBus; a subscriber gets posted events only
 * between register and unregister.
 */
package com.eltalio.etuoke.utils;

import org.greenrobot.eventbus.EventBus;

public class EBus {

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    /**
     * 1 登录/注册/资料修改，2 退出登录，7 栏目加载完成
     */
    public static void send(Object event) {
        EventBus.getDefault().post(event);
    }
}
