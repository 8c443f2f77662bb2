package net.selvalor.xpshop;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.*;
import java.util.*;

import net.selvalor.crankedutils.utils.XPUtils;
import net.selvalor.xpshop.struct.XPShopManager;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.*;

import standin.StandInServer;
import standin.StandInServer.StandInPlayer;

/** The jobs through the console of one stand-in server, each from an empty data folder. */
public class XPShopTest {

    private static StandInServer server;

    @Before
    public void start() throws Exception {
        server = server == null ? new StandInServer(new File("target/test-server")) : server;
        server.plugin.onDisable();
        Arrays.stream(Objects.requireNonNullElse(server.plugin.getDataFolder().listFiles(), new File[0])).forEach(File::delete);
        server.players.clear();
        server.plugin.onEnable();
    }

    private static Path file(String name) {
        return server.plugin.getDataFolder().toPath().resolve(name);
    }

    /** Runs console lines and returns the player named in the last one. */
    private static StandInPlayer run(String... lines) {
        Arrays.stream(lines).forEach(server::run);
        return server.players.get(lines[lines.length - 1].split(" ")[1]);
    }

    private static StandInPlayer add(String held, int price) {
        return run("perm Admin cranked.admin", "hold Admin " + held, "cmd Admin xpshop additem " + price);
    }

    private static String last(StandInPlayer player) {
        return player.messages.get(player.messages.size() - 1);
    }

    private static String slot(StandInPlayer player, int slot) {
        return String.valueOf(player.open.slots()[slot]);
    }

    private static XPShopManager manager() {
        return XPShopPlugin.getInstance().getXpShopManager();
    }

    @Test
    public void startWritesTheFilesAndRegistersTheCommand() {
        assertTrue(Files.exists(file("language.yml")) && Files.exists(file("settings.yml")) && Files.exists(file("shop.yml")));
        assertNotNull(server.getCommandMap().getCommand("xpshop"));
        server.plugin.onDisable();
        assertNull(XPShopPlugin.getInstance());
    }

    @Test
    public void openShowsBorderInfoArrowsAndSortedItemsWithTheirPriceLine() {
        List.of("GOLDEN_APPLE", "EMERALD", "IRON_INGOT", "STONE", "DIAMOND").forEach(item -> add(item, 1000));
        StandInPlayer steve = run("xp Steve 100", "cmd Steve xpshop");
        assertEquals("STAINED_GLASS_PANE x1 data 7 ''", slot(steve, 0));
        assertEquals("ARROW x1 data 0 'Previous Page'", slot(steve, 45));
        assertEquals("EXP_BOTTLE x1 data 0 'Steve's EXP Info' [, Player Info,  * Experience: 100 EXP]", slot(steve, 49));
        assertEquals("ARROW x1 data 0 'Next Page'", slot(steve, 53));
        assertEquals("STONE x1 data 0 [, Price: 1,000 EXP]", slot(steve, 10));
        assertEquals("[STONE, IRON_INGOT, DIAMOND, EMERALD, GOLDEN_APPLE]",
                Arrays.stream(steve.open.slots(), 10, 15).map(ItemStack::getType).toList().toString());
        assertEquals("STONE x1 data 0 [, Price: 1,000 750 EXP]", slot(run("perm Alex satan.discount", "cmd Alex xpshop"), 10));
    }

    @Test
    public void buyTakesTheDiscountedPriceOrTellsWhatIsMissingAndDropsWhatDoesNotFit() {
        add("DIAMOND", 750);
        add("GOLDEN_APPLE 1 Shiny Apple", 999);
        StandInPlayer steve = run("xp Steve 600", "cmd Steve xpshop", "click Steve 10");
        assertEquals("You need 150 more EXP for Diamond. 600", last(steve) + " " + XPUtils.getTotalExperience(steve));
        StandInPlayer alex = run("perm Alex satan.discount", "xp Alex 1000", "cmd Alex xpshop", "click Alex 11");
        assertEquals("You bought Shiny Apple for 749.25 EXP. 251", last(alex) + " " + XPUtils.getTotalExperience(alex));
        assertEquals("GOLDEN_APPLE x1 data 0 'Shiny Apple'", String.valueOf(alex.inventory.slots()[0]));
        assertTrue(slot(alex, 49).contains("Experience: 251 EXP"));
        StandInPlayer bob = run("give Bob STONE 2304", "xp Bob 750", "cmd Bob xpshop", "click Bob 10");
        assertEquals("[DIAMOND x1 data 0 for Bob alone, 60s] 0", bob.drops + " " + XPUtils.getTotalExperience(bob));
    }

    @Test
    public void theArrowsTurnPagesOf28Items() {
        for (int amount = 1; amount <= 29; amount++) {
            add(amount < 29 ? "STONE " + amount : "GOLDEN_APPLE", 10);
        }
        StandInPlayer steve = run("cmd Steve xpshop", "click Steve 53");
        assertEquals("GOLDEN_APPLE x1 data 0 [, Price: 10 EXP] null", slot(steve, 10) + " " + slot(steve, 11));
        assertTrue(slot(run("click Steve 45"), 43).startsWith("STONE"));
    }

    @Test
    public void addItemStoresTheHeldStackForAdminsOnly() throws Exception {
        assertEquals("You hold no item.", last(add("AIR", 5)));
        assertTrue(last(run("hold Steve DIAMOND", "cmd Steve xpshop additem 5")).contains("permission"));
        run("hold Admin DIAMOND 2", "cmd Admin xpshop additem");
        assertTrue(manager().getShopItems().isEmpty());
        add("DIAMOND 2", 5);
        assertEquals(Map.of(new ItemStack(Material.DIAMOND, 2, (short) 0), 5), manager().getShopItems());
        assertTrue(Files.readString(file("shop.yml")).contains(": 5.0"));
    }

    @Test
    public void removeItemDeletesTheHeldStackOnlyWhereItIsInTheShop() throws Exception {
        add("DIAMOND 2", 5);
        assertEquals("That item is not in the shop.", last(run("hold Admin DIAMOND 1", "cmd Admin xpshop removeitem")));
        assertEquals("You hold no item.", last(run("hold Admin AIR", "cmd Admin xpshop removeitem")));
        run("hold Steve DIAMOND 2", "cmd Steve xpshop removeitem", "hold Admin DIAMOND 2");
        assertEquals(1, manager().getShopItems().size());
        run("cmd Admin xpshop removeitem");
        assertTrue(Files.readString(file("shop.yml")).contains("items: {}") && manager().getShopItems().isEmpty());
    }

    @Test
    public void reloadRereadsPricesMessagesAndItemsEditedOnDisk() throws Exception {
        add("STONE", 10);
        String stone = Files.readString(file("shop.yml"));
        add("DIAMOND", 1000);
        Files.writeString(file("shop.yml"), stone.replace("10.0", "2000"));
        Files.writeString(file("language.yml"), Files.readString(file("language.yml")).replace("&7Price:", "&7Cost:"));
        StandInPlayer admin = run("cmd Admin xpshop reload", "cmd Admin xpshop");
        assertTrue(last(admin).matches("Reloaded in \\d+ ms\\."));
        assertEquals("STONE x1 data 0 [, Cost: 2,000 EXP] null", slot(admin, 10) + " " + slot(admin, 11));
    }

    @Test
    public void itemsSurviveARestartAndSaveWritesTheItemsInMemory() {
        add("DIAMOND", 1000);
        manager().getShopItems().put(new ItemStack(Material.COAL), 7);
        manager().save(XPShopPlugin.getInstance());
        server.plugin.onDisable();
        server.plugin.onEnable();
        assertEquals(Map.of(new ItemStack(Material.COAL), 7, new ItemStack(Material.DIAMOND), 1000), manager().getShopItems());
        run("hold Admin DIAMOND", "cmd Admin xpshop removeitem", "hold Admin COAL", "cmd Admin xpshop removeitem");
        server.plugin.onDisable();
        server.plugin.onEnable();
        assertTrue(manager().getShopItems().isEmpty());
    }

    @Test
    public void purchasableItemsArePricedAtMostTheBalance() {
        add("STONE", 100);
        add("COAL", 500);
        add("DIAMOND", 900);
        assertEquals(2, manager().getPurchaseAbleItemsAmount(500));
    }
}
