/*
 * Calls a named method on an object through reflection, including private and inherited ones, and
 * returns its result or null.
 */
package app.util;

import android.text.TextUtils;

import java.lang.reflect.Method;

public final class ReflectUtils {

    public static Object invokeMethod(Object target, String methodName, Object[] args, Class[] types) {
        if (target == null || TextUtils.isEmpty(methodName)) {
            return null;
        }
        // Look the method up on the class, then on its superclasses, stopping before Object
        Method method = null;
        Class<?> clz = target.getClass();
        // Stops before Object, so methods declared only on Object are never found.
        while (clz != Object.class) {
            try {
                // types must match the declared parameter types exactly; getDeclaredMethod does no
                // boxing or widening.
                method = clz.getDeclaredMethod(methodName, types);
                break;
            } catch (Exception e) {
                //do nothing
            }
            clz = clz.getSuperclass();
        }
        if (method != null) {
            // Lets private and other inaccessible methods be invoked.
            method.setAccessible(true);
            try {
                return method.invoke(target, args);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Null covers a missing method, a failed call, and a void or null-returning method alike.
        return null;
    }

}
