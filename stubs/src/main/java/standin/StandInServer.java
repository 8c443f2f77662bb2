// Stand-in server: loads the plug-in of plugin.yml and plays the host from a console.
package standin;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import net.selvalor.crankedutils.utils.XPUtils;
import net.selvalor.crankedutils.utils.items.ItemBuilder;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer implements Server, PluginManager {
    public final Map<String, StandInPlayer> players = new HashMap<>();
    public final JavaPlugin plugin;
    private final SimpleCommandMap commandMap = new SimpleCommandMap();
    private final List<Listener> listeners = new ArrayList<>();

    public StandInServer(File folder) throws ReflectiveOperationException {
        Bukkit.setServer(this);
        Map<String, String> yml = new org.yaml.snakeyaml.Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName(yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(yml.get("name"), new File(folder, "plugins/" + yml.get("name")));
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File(args[0]));
        server.plugin.onEnable();
        new BufferedReader(new InputStreamReader(System.in)).lines().takeWhile(line -> !line.equals("stop")).forEach(server::run);
        server.plugin.onDisable();
    }

    public SimpleCommandMap getCommandMap() { return commandMap; }
    public PluginManager getPluginManager() { return this; }
    public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }

    public void callEvent(Event event) {
        try {
            for (Listener listener : listeners) {
                for (Method method : listener.getClass().getMethods()) {
                    // Bukkit orders handlers by priority and logs a handler's exception rather
                    // than rethrowing it.
                    if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void run(String line) {
        String[] a = line.split(" +");
        try {
            StandInPlayer p = players.computeIfAbsent(a[1], StandInPlayer::new);
            switch (a[0]) {
                case "perm" -> p.permissions.add(a[2]);
                // A negative removal adds.
                case "xp" -> XPUtils.removeExperience(p, -Integer.parseInt(a[2]));
                case "hold" -> p.hand = new ItemBuilder(new ItemStack(Material.valueOf(a[2]), a.length > 3 ? Integer.parseInt(a[3]) : 1, (short) 0))
                        .setName(a.length > 4 ? a[4] : null).build();
                case "give" -> {
                    for (int n = Integer.parseInt(a[3]); n-- > 0;) p.inventory.addItem(new ItemStack(Material.valueOf(a[2]), 64, (short) 0));
                }
                case "cmd" -> commandMap.getCommand(a[2]).execute(a[1].equals("console") ? (ConsoleCommandSender) System.out::println : p, a[2], Arrays.copyOfRange(a, 3, a.length));
                case "click" -> callEvent(new InventoryClickEvent(p.open, Integer.parseInt(a[2])));
                case "view" -> System.out.println("menu " + (p.open == null ? null : Arrays.asList(p.open.slots)) + "\ninventory " + Arrays.asList(p.inventory.slots)
                        + "\nlevel " + p.level + ", total experience " + XPUtils.getTotalExperience(p) + ", dropped " + p.drops);
                default -> System.out.println("Unknown line");
            }
        } catch (RuntimeException e) {
            System.out.println(e);
        }
    }

    /** Keeps copies, as the server does. */
    public record Inv(InventoryHolder getHolder, ItemStack[] slots, InventoryType getType) implements Inventory {
        public ItemStack getItem(int slot) { return slots[slot]; }
        public void setItem(int slot, ItemStack item) { slots[slot] = item == null ? null : item.clone(); }
        public void clear() { Arrays.fill(slots, null); }
        /**
         * Fills empty slots only; Bukkit first tops up matching partial stacks.
         */
        public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
            HashMap<Integer, ItemStack> left = new HashMap<>();
            for (int i = 0; i < items.length; i++) {
                int free = Arrays.asList(slots).indexOf(null);
                if (free < 0) left.put(i, items[i]);
                else setItem(free, items[i]);
            }
            return left;
        }
    }

    public static class StandInPlayer implements Player {
        public final Set<String> permissions = new HashSet<>();
        public final List<String> messages = new ArrayList<>(), drops = new ArrayList<>();
        public final Inv inventory = new Inv(null, new ItemStack[36], InventoryType.PLAYER);
        public ItemStack hand = new ItemStack(Material.AIR);
        public Inv open;
        public int level;
        public float exp;
        private final String name;
        StandInPlayer(String name) { this.name = name; }
        public String getName() { return name; }
        public void sendMessage(String message) {
            // Strips § codes, which Bukkit delivers to the player.
            messages.add(message.replaceAll("\u00a7.", ""));
            System.out.println("[" + name + "] " + messages.get(messages.size() - 1));
        }
        public boolean hasPermission(String permission) { return permissions.contains(permission); }
        public ItemStack getItemInHand() { return hand; }
        public Inventory getInventory() { return inventory; }
        /**
         * Returns null where Bukkit returns the opened view.
         */
        public InventoryView openInventory(Inventory inventory) { open = (Inv) inventory; return null; }
        public boolean isSleeping() { return false; }
        public int getLevel() { return level; }
        public void setLevel(int level) { this.level = level; }
        public float getExp() { return exp; }
        public void setExp(float exp) { this.exp = exp; }
        public World getWorld() { return (owner, item, seconds) -> drops.add(item + " for " + owner.getName() + " alone, " + seconds + "s"); }
    }
}
