/* Stand-in for the host (Minecraft 1.12.2, Forge, authlib, LWJGL): a plain replacement that lets the mod run here. */
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Calls each registered object's @SubscribeEvent methods whose parameter takes the posted event. */
public class EventBus {
    private final Map<Object, List<Method>> listeners = new LinkedHashMap<>();

    public synchronized void register(Object target) {
        if (listeners.containsKey(target))
            return;
        List<Method> methods = new ArrayList<>();
        // Marked methods that do not take a single Event are skipped here, whereas Forge rejects
        // them with an exception.
        for (Method method : target.getClass().getMethods())
            if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterCount() == 1
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0]))
                methods.add(method);
        listeners.put(target, methods);
    }

    public synchronized void unregister(Object target) {
        listeners.remove(target);
    }

    public void post(Event event) {
        List<Map.Entry<Object, List<Method>>> snapshot;
        synchronized (this) {
            snapshot = new ArrayList<>(listeners.entrySet());
        }
        for (Map.Entry<Object, List<Method>> entry : snapshot) {
            // Handlers run in registration order, because no priority is read, whereas Forge
            // orders them by EventPriority.
            for (Method method : entry.getValue()) {
                if (!method.getParameterTypes()[0].isInstance(event))
                    continue;
                try {
                    method.setAccessible(true);
                    method.invoke(entry.getKey(), event);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
