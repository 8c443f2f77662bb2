/*
 * Drives the plugin end to end with StandInServer console lines. Before each test the shared
 * server disables the plugin, moves it to a new temporary data folder, clears players and enables
 * it again, so no files or items carry over. Tests check messages, menu slots, the item map and
 * shop.yml.
 */
package net.selvalor.xpshop;

import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.*;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.*;

import standin.StandInServer;

public class XPShopTest {

    private static StandInServer server;

    @Before
    public void start() throws Exception {
        if (server == null) server = new StandInServer(new java.io.File("target"));
        server.plugin.onDisable();
        server.plugin.init("XPShop", Files.createTempDirectory("xpshop").toFile());
        server.players.clear();
        server.plugin.onEnable();
        // Only A is admin, so add acts as A.
        server.run("perm A cranked.admin");
    }

    /** Runs console lines; returns the last player's messages and menu slot. */
    private static String run(int slot, String... lines) {
        Arrays.stream(lines).forEach(server::run);
        // The last line's second word names the player; its messages span the whole test.
        var player = server.players.get(lines[lines.length - 1].split(" ")[1]);
        return player.messages + (player.open == null ? "" : " " + player.open.slots()[slot]);
    }

    private static void add(String held, int price) {
        // held follows 'hold A', so 'DIAMOND 2' holds two diamonds and 'GOLDEN_APPLE 1 Shiny'
        // holds one apple named Shiny.
        run(0, "hold A " + held, "cmd A xpshop additem " + price);
    }

    private static Path file(String name) {
        return server.plugin.getDataFolder().toPath().resolve(name);
    }

    private static Map<ItemStack, Integer> items() {
        return XPShopPlugin.getInstance().getXpShopManager().getShopItems();
    }

    @Test
    public void startRegistersTheCommand() {
        assertNotNull(server.getCommandMap().getCommand("xpshop"));
        server.plugin.onDisable();
        assertNull(XPShopPlugin.getInstance());
    }

    @Test
    public void openShowsSortedPricedItems() {
        List.of("GOLDEN_APPLE", "EMERALD", "STONE", "DIAMOND").forEach(item -> add(item, 1000));
        // Expected order follows Material declaration order, not insertion order; 1000 prints as
        // 1,000.
        assertEquals("[] DIAMOND x1 data 0 [, Price: 1,000 EXP]", run(11, "cmd S xpshop"));
        assertEquals("[STONE, DIAMOND, EMERALD, GOLDEN_APPLE]",
                Arrays.stream(server.players.get("S").open.slots(), 10, 14).map(ItemStack::getType).toList().toString());
        // With satan.discount both prices show: 750 is 75% of 1,000.
        assertEquals("[] DIAMOND x1 data 0 [, Price: 1,000 750 EXP]", run(11, "perm D satan.discount", "cmd D xpshop"));
    }

    @Test
    public void buyTakesTheDiscountedPrice() {
        add("DIAMOND", 750);
        add("GOLDEN_APPLE 1 Shiny", 999);
        // S has 600 EXP, 150 short of the 750 diamond.
        assertTrue(run(0, "xp S 600", "cmd S xpshop", "click S 10").startsWith("[You need 150 more EXP for Diamond.]"));
        // D's discount makes the 999 apple cost 749.25, and info slot 49 then shows 251 left of
        // 1000.
        assertTrue(run(49, "perm D satan.discount", "xp D 1000", "cmd D xpshop", "click D 11")
                .matches("\\[You bought Shiny for 749.25 EXP.] .*'D's EXP Info.*Experience: 251 EXP]"));
        // Full inventory, so F's diamond is dropped, protected for F for 60 seconds.
        run(0, "give F STONE 36", "xp F 750", "cmd F xpshop", "click F 10");
        assertEquals("[DIAMOND x1 data 0 for F alone, 60s]", server.players.get("F").drops.toString());
    }

    @Test
    public void arrowsTurnPages() {
        // There are 29 entries, as the stone stacks differ by amount; the last one, the apple,
        // opens page two.
        for (int amount = 1; amount <= 29; amount++) {
            add(amount < 29 ? "STONE " + amount : "GOLDEN_APPLE", 10);
        }
        assertEquals("[] GOLDEN_APPLE x1 data 0 [, Price: 10 EXP]", run(10, "cmd S xpshop", "click S 53"));
        assertTrue(run(10, "click S 45").startsWith("[] STONE"));
    }

    @Test
    public void addItemStoresTheHeldStack() throws Exception {
        // S lacks the permission and abc is no number, so neither call adds an item.
        run(0, "hold S DIAMOND", "cmd S xpshop additem 5", "hold A DIAMOND", "cmd A xpshop additem abc");
        assertEquals("[Wrong usage for the command!, You hold no item.]", run(0, "hold A AIR", "cmd A xpshop additem 5"));
        assertTrue(items().isEmpty());
        add("DIAMOND 2", 5);
        assertEquals("{DIAMOND x2 data 0=5}", items().toString());
        // The price is saved as a double, hence 5.0.
        assertTrue(Files.readString(file("shop.yml")).contains("5.0"));
    }

    @Test
    public void removeItemDeletesTheHeldStack() throws Exception {
        add("DIAMOND 2", 5);
        run(0, "hold A DIAMOND", "cmd A xpshop removeitem");
        // A single diamond misses the two-diamond entry, since stacks match on amount too.
        assertEquals("[Added., Not in the shop., Removed.]", run(0, "hold A DIAMOND 2", "cmd A xpshop removeitem"));
        assertTrue(Files.readString(file("shop.yml")).contains("items: {}") && items().isEmpty());
    }

    @Test
    public void reloadRereadsEditedFiles() throws Exception {
        add("STONE", 10);
        String stone = Files.readString(file("shop.yml"));
        add("DIAMOND", 1000);
        // Leaves only STONE, at 20, while DIAMOND is still in memory.
        Files.writeString(file("shop.yml"), stone.replace("10.0", "20"));
        Files.writeString(file("language.yml"), Files.readString(file("language.yml")).replace("&7Price", "&7Cost"));
        assertTrue(run(10, "cmd A xpshop reload", "cmd A xpshop").matches(".*Reloaded in \\d+ ms.] STONE x1 data 0 \\[, Cost: 20 EXP]"));
        assertNull(server.players.get("A").open.slots()[11]);
    }

    @Test
    public void itemsSurviveRestartAndSave() {
        add("DIAMOND", 1000);
        // Only the explicit save writes COAL to disk.
        items().put(new ItemStack(Material.COAL), 7);
        XPShopPlugin.getInstance().getXpShopManager().save(XPShopPlugin.getInstance());
        server.plugin.onDisable();
        server.plugin.onEnable();
        assertEquals(Map.of(new ItemStack(Material.COAL), 7, new ItemStack(Material.DIAMOND), 1000), items());
    }

    @Test
    public void purchasableAmount() {
        List.of(100, 500, 900).forEach(price -> add("STONE " + price, price));
        // With 500 EXP, 100 and 500 are affordable and 900 is not.
        assertEquals(2, XPShopPlugin.getInstance().getXpShopManager().getPurchaseAbleItemsAmount(500));
    }
}
