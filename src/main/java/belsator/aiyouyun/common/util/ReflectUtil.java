package belsator.aiyouyun.common.util;

import java.lang.reflect.Field;

/**
 * Reads private fields by reflection.
 */
public class ReflectUtil {

    /**
     * Returns the value of the field fieldName declared in clazz, read from target when target
     * is a clazz, or else from the first field of target (or of its superclasses) that holds a
     * clazz. Returns null when no such field or value is found.
     */
    public static Object getFieldValue(Object target, String fieldName, Class<?> clazz) {
        try {
            Object owner = clazz.isInstance(target) ? target : null;
            // The walk stops at the first field that holds a clazz. Fields of the most derived
            // class are checked first.
            for (Class<?> c = target.getClass(); owner == null && c != null; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    f.setAccessible(true);
                    Object value = f.get(target);
                    if (clazz.isInstance(value)) {
                        owner = value;
                        break;
                    }
                }
            }
            if (owner == null) {
                return null;
            }
            // getDeclaredField looks only in clazz itself, not in its superclasses.
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(owner);
        } catch (Exception e) {
            // Any failure, including a null target or a missing field, gives null.
            return null;
        }
    }
}
