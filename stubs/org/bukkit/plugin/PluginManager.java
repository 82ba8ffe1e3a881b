// Stand-in for the server's API (not the real Bukkit): the server's permission nodes and the
// plug-in's event handlers.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager
{
    private final Map<String, Permission> permissions = new HashMap<>();
    private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();

    public void addPermission(Permission permission)
    {
        if (permissions.putIfAbsent(permission.getName(), permission) != null)
            throw new IllegalArgumentException("The permission " + permission.getName() + " is already defined!");
    }

    public void removePermission(Permission permission)
    {
        permissions.remove(permission.getName());
    }

    public Permission getPermission(String name)
    {
        return permissions.get(name);
    }

    public void registerEvents(Listener listener, JavaPlugin plugin)
    {
        for (Method method : listener.getClass().getMethods())
        {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1)
                handlers.add(Map.entry(listener, method));
        }
    }

    /**
     * Hands the event to every registered handler whose parameter takes it.
     */
    public void callEvent(Object event)
    {
        for (Map.Entry<Listener, Method> handler : handlers)
        {
            if (!handler.getValue().getParameterTypes()[0].isInstance(event))
                continue;
            try
            {
                handler.getValue().invoke(handler.getKey(), event);
            }
            catch (ReflectiveOperationException e)
            {
                throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName(), e);
            }
        }
    }

    /**
     * Calls onDisable and drops the plug-in's event handlers, as the server does on stop or reload.
     */
    public void disablePlugin(JavaPlugin plugin)
    {
        plugin.onDisable();
        handlers.clear();
    }
}
