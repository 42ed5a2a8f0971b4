/* Stand-in for the host (Minecraft 1.12.2, Forge, authlib, LWJGL): a plain replacement that lets the mod run here. */
package net.minecraftforge.fml.relauncher;

import java.lang.reflect.Field;

/** Reads and writes the index-th declared field of a class. */
public class ReflectionHelper {
    private static Field field(Class<?> type, int index) {
        Field field = type.getDeclaredFields()[index];
        field.setAccessible(true);
        return field;
    }

    @SuppressWarnings("unchecked")
    public static <T, E> T getPrivateValue(Class<? super E> type, E instance, int index) {
        // Failures throw IllegalStateException here, not Forge's UnableToAccessFieldException.
        try {
            return (T) field(type, index).get(instance);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T, E> void setPrivateValue(Class<? super T> type, T instance, E value, int index) {
        try {
            field(type, index).set(instance, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
