package net.selvalor.xpshop;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.*;
import java.util.*;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.*;

import standin.StandInServer;

public class XPShopTest {

    private static StandInServer server;

    /** One stand-in server for all tests; the plug-in starts on an empty data folder. */
    @Before
    public void start() throws Exception {
        server = server == null ? new StandInServer(new File("target")) : server;
        server.plugin.onDisable();
        server.plugin.init("XPShop", Files.createTempDirectory("xpshop").toFile());
        server.players.clear();
        server.plugin.onEnable();
    }

    /** Runs console lines; returns what the player named in the last one was told last, or else sees in slot 10. */
    private static String run(String... lines) {
        Arrays.stream(lines).forEach(server::run);
        var player = server.players.get(lines[lines.length - 1].split(" ")[1]);
        return player.messages.isEmpty() ? slot(player.getName(), 10) : player.messages.get(player.messages.size() - 1);
    }

    private static void add(String held, int price) {
        run("perm Admin cranked.admin", "hold Admin " + held, "cmd Admin xpshop additem " + price);
    }

    private static String slot(String player, int slot) {
        return String.valueOf(server.players.get(player).open.slots()[slot]);
    }

    private static Path file(String name) {
        return server.plugin.getDataFolder().toPath().resolve(name);
    }

    private static Map<ItemStack, Integer> items() {
        return XPShopPlugin.getInstance().getXpShopManager().getShopItems();
    }

    @Test
    public void startWritesFilesAndRegistersTheCommand() {
        assertTrue(Files.exists(file("shop.yml")));
        assertNotNull(server.getCommandMap().getCommand("xpshop"));
        server.plugin.onDisable();
        assertNull(XPShopPlugin.getInstance());
    }

    @Test
    public void openShowsSortedItemsWithPriceLines() {
        List.of("GOLDEN_APPLE", "EMERALD", "IRON_INGOT", "STONE", "DIAMOND").forEach(item -> add(item, 1000));
        assertEquals("STONE x1 data 0 [, Price: 1,000 EXP]", run("xp Steve 100", "cmd Steve xpshop"));
        assertEquals("EXP_BOTTLE x1 data 0 'Steve's EXP Info' [, Player Info,  * Experience: 100 EXP]", slot("Steve", 49));
        assertEquals("[STONE, IRON_INGOT, DIAMOND, EMERALD, GOLDEN_APPLE]",
                Arrays.stream(server.players.get("Steve").open.slots(), 10, 15).map(ItemStack::getType).toList().toString());
        assertEquals("STONE x1 data 0 [, Price: 1,000 750 EXP]", run("perm Alex satan.discount", "cmd Alex xpshop"));
    }

    @Test
    public void buy() {
        add("DIAMOND", 750);
        add("GOLDEN_APPLE 1 Shiny Apple", 999);
        assertEquals("You need 150 more EXP for Diamond.", run("xp Steve 600", "cmd Steve xpshop", "click Steve 10"));
        assertEquals("You bought Shiny Apple for 749.25 EXP.", run("perm Alex satan.discount", "xp Alex 1000", "cmd Alex xpshop", "click Alex 11"));
        assertTrue(slot("Alex", 49).contains("Experience: 251 EXP") && server.players.get("Alex").inventory.slots()[0] != null);
        run("give Bob STONE 2304", "xp Bob 750", "cmd Bob xpshop", "click Bob 10");
        assertEquals("[DIAMOND x1 data 0 for Bob alone, 60s]", server.players.get("Bob").drops.toString());
    }

    @Test
    public void arrowsTurnPages() {
        for (int amount = 1; amount <= 29; amount++) {
            add(amount < 29 ? "STONE " + amount : "GOLDEN_APPLE", 10);
        }
        assertEquals("GOLDEN_APPLE x1 data 0 [, Price: 10 EXP] null", run("cmd Steve xpshop", "click Steve 53") + " " + slot("Steve", 11));
        assertTrue(run("click Steve 45").startsWith("STONE"));
    }

    @Test
    public void addItem() throws Exception {
        assertEquals("You hold no item.", run("perm Admin cranked.admin", "hold Admin AIR", "cmd Admin xpshop additem 5"));
        assertTrue(run("hold Steve DIAMOND", "cmd Steve xpshop additem 5").contains("permission"));
        run("hold Admin DIAMOND 2", "cmd Admin xpshop additem");
        assertTrue(items().isEmpty());
        add("DIAMOND 2", 5);
        assertEquals(Map.of(new ItemStack(Material.DIAMOND, 2, (short) 0), 5), items());
        assertTrue(Files.readString(file("shop.yml")).contains("5.0"));
    }

    @Test
    public void removeItem() throws Exception {
        add("DIAMOND 2", 5);
        assertEquals("That item is not in the shop.", run("hold Admin DIAMOND", "cmd Admin xpshop removeitem"));
        assertEquals("You hold no item.", run("hold Admin AIR", "cmd Admin xpshop removeitem"));
        run("hold Steve DIAMOND 2", "cmd Steve xpshop removeitem");
        assertEquals(1, items().size());
        run("hold Admin DIAMOND 2", "cmd Admin xpshop removeitem");
        assertTrue(Files.readString(file("shop.yml")).contains("items: {}") && items().isEmpty());
    }

    @Test
    public void reloadRereadsEditedFiles() throws Exception {
        add("STONE", 10);
        String stone = Files.readString(file("shop.yml"));
        add("DIAMOND", 1000);
        Files.writeString(file("shop.yml"), stone.replace("10.0", "2000"));
        Files.writeString(file("language.yml"), Files.readString(file("language.yml")).replace("&7Price:", "&7Cost:"));
        assertTrue(run("cmd Admin xpshop reload").matches("Reloaded in \\d+ ms\\."));
        server.run("cmd Admin xpshop");
        assertEquals("STONE x1 data 0 [, Cost: 2,000 EXP] null", slot("Admin", 10) + " " + slot("Admin", 11));
    }

    @Test
    public void itemsSurviveRestartAndSave() {
        add("DIAMOND", 1000);
        items().put(new ItemStack(Material.COAL), 7);
        XPShopPlugin.getInstance().getXpShopManager().save(XPShopPlugin.getInstance());
        server.plugin.onDisable();
        server.plugin.onEnable();
        assertEquals(Map.of(new ItemStack(Material.COAL), 7, new ItemStack(Material.DIAMOND), 1000), items());
    }

    @Test
    public void purchasableAmount() {
        List.of(100, 500, 900).forEach(price -> add("STONE " + price, price));
        assertEquals(2, XPShopPlugin.getInstance().getXpShopManager().getPurchaseAbleItemsAmount(500));
    }
}
