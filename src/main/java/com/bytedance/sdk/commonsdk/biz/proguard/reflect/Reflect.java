package com.bytedance.sdk.commonsdk.biz.proguard.reflect;

import java.lang.reflect.Method;

/**
 * Small reflection helper: a class or a value, on which static methods are called.
 */
public class Reflect {
    private final Object object;

    private Reflect(Object object) {
        this.object = object;
    }

    public static Reflect forName(String name) throws ClassNotFoundException {
        return new Reflect(Class.forName(name));
    }

    /**
     * Calls the named method without arguments: a static one when this holds a class.
     */
    public Reflect call(String name) throws Exception {
        Class<?> type = object instanceof Class ? (Class<?>) object : object.getClass();
        Method method = type.getDeclaredMethod(name);
        method.setAccessible(true);
        return new Reflect(method.invoke(object instanceof Class ? null : object));
    }

    @SuppressWarnings("unchecked")
    public <T> T get() {
        return (T) object;
    }
}
