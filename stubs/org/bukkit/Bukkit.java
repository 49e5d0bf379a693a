// Stand-in for the Bukkit API and server, with a console.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
    private static final Bukkit server = new Bukkit();
    private static final List<Listener> listeners = new ArrayList<>();
    private static final Map<Integer, Task> tasks = new LinkedHashMap<>();
    private static long tick;
    private static int lastTaskId;

    public record Task(int id, Runnable run, long start, long period) {
        public int getTaskId() { return id; }
    }

    public static Bukkit getScheduler() { return server; }
    public static Bukkit getPluginManager() { return server; }

    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    /**
     * Handlers run in registration and method order with no priorities, and the cancelled flag is
     * returned, unlike Bukkit, whose callEvent returns nothing.
     */
    public static boolean callEvent(Event event) throws Exception {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
            }
        }
        return event.isCancelled();
    }

    public Task runTaskTimer(JavaPlugin plugin, Runnable run, long delay, long period) {
        Task task = new Task(++lastTaskId, run, tick + delay, period);
        tasks.put(task.id, task);
        return task;
    }

    public void cancelTask(int id) { tasks.remove(id); }

    // The console: "wait N" (seconds), "/command" or chat.
    public static void main(String[] args) throws Exception {
        JavaPlugin plugin = JavaPlugin.load();
        Player steve = new Player();
        callEvent(new PlayerJoinEvent(steve));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            if (line.startsWith("wait ")) {
                for (long end = tick + Integer.parseInt(line.substring(5)) * 20; tick < end; tick++) {
                    for (Task task : List.copyOf(tasks.values())) {
                        if (tick >= task.start && (tick - task.start) % task.period == 0) task.run.run();
                    }
                }
            } else if (line.startsWith("/")) {
                String[] words = line.substring(1).split(" ");
                if (callEvent(new PlayerCommandPreprocessEvent(steve, line))) System.out.println("(cancelled)");
                else plugin.getCommand(words[0]).execute(steve, words[0], Arrays.copyOfRange(words, 1, words.length));
            } else if (!line.isEmpty()) {
                // The chat event runs on the console thread here, unlike Bukkit, which usually
                // fires it asynchronously.
                System.out.println(callEvent(new AsyncPlayerChatEvent(steve)) ? "(cancelled)" : "Steve: " + line);
            }
        }
    }
}
