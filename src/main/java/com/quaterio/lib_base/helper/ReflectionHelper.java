/*
 * Calls a public static or instance method by class name and method name through reflection,
 * returning its result cast to the caller's type, or null when lookup, construction or invocation
 * throws one of the caught exceptions.
 */
package com.quaterio.lib_base.helper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 反射帮助类
 */
public final class ReflectionHelper {

    private ReflectionHelper() {
    }

    /**
     * 通过反射调用静态类或者实例函数
     *
     * @param className      类的全限定名
     * @param methodName     方法的名字
     * @param hasObject      是否是实例对象中的方法
     * @param parameterTypes 该方法参数类型的类的集合
     * @param parameter      调用反射的方法的参数（考虑基本类型和封装类）
     * @return 返回调用方法的返回值，类型由调用方决定
     */
    public static <T> T invokeMethod(String className, String methodName, boolean hasObject,
                                     Class<?>[] parameterTypes, Object[] parameter) {
        T res = null;
        try {
            Class<?> objectClass = Class.forName(className);
            Method method = objectClass.getMethod(methodName, parameterTypes);
            // For instance methods a fresh object is made through the no-argument constructor; a
            // null target tells Method.invoke that the method is static.
            Object object = hasObject ? objectClass.newInstance() : null;
            // 为null 时表示静态方法
            res = (T) method.invoke(object, parameter);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException
                | InvocationTargetException | InstantiationException e) {
            e.printStackTrace();
        }
        // The cast is unchecked, so a wrong T only fails at the caller's assignment; primitive
        // results come back boxed.
        return res;
    }
}
