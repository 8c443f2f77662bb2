package net.selvalor.xpshop;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import net.selvalor.crankedutils.utils.XPUtils;
import net.selvalor.xpshop.struct.XPShopManager;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Test;

import standin.StandInServer;
import standin.StandInServer.StandInPlayer;

/**
 * Each job through the console of the one stand-in server in this JVM, from an empty data folder.
 */
public class XPShopTest {

    private static final File DATA = new File("target/test-server/plugins/XPShop");
    private static StandInServer server;

    @Before
    public void start() throws Exception {
        server = server == null ? new StandInServer(new File("target/test-server")) : server;
        server.plugin.onDisable();
        Arrays.stream(DATA.exists() ? DATA.listFiles() : new File[0]).forEach(File::delete);
        server.players.clear();
        server.plugin.onEnable();
        run("perm Admin cranked.admin");
    }

    /** Runs console lines and returns the player named in the last one. */
    private static StandInPlayer run(String... lines) {
        Arrays.stream(lines).forEach(server::run);
        return server.players.get(lines[lines.length - 1].split(" ")[1]);
    }

    private static void add(String held, int price) {
        run("hold Admin " + held, "cmd Admin xpshop additem " + price);
    }

    private static String last(StandInPlayer player) {
        return player.messages.get(player.messages.size() - 1);
    }

    private static String slot(StandInPlayer player, int slot) {
        return String.valueOf(player.open.slots()[slot]);
    }

    private static String read(String file) throws Exception {
        return Files.readString(new File(DATA, file).toPath());
    }

    private static XPShopManager manager() {
        return XPShopPlugin.getInstance().getXpShopManager();
    }

    @Test
    public void startWritesTheFilesAndRegistersTheCommand() throws Exception {
        assertTrue(read("shop.yml").contains("items: {}") && read("settings.yml").contains("satan-discount: 25"));
        assertTrue(read("language.yml").contains("PRICE_LINE"));
        assertNotNull(server.getCommandMap().getCommand("xpshop"));
        server.plugin.onDisable();
        assertNull(XPShopPlugin.getInstance());
    }

    @Test
    public void openShowsBorderInfoArrowsAndItemsSortedWithTheirPriceLine() {
        Arrays.asList("GOLDEN_APPLE", "EMERALD", "DIAMOND", "IRON_INGOT", "STONE").forEach(item -> add(item, 1000));
        StandInPlayer steve = run("xp Steve 100", "cmd Steve xpshop");
        assertEquals("STAINED_GLASS_PANE x1 data 7 ''", slot(steve, 0));
        assertEquals("ARROW x1 data 0 'Previous Page'", slot(steve, 45));
        assertEquals("EXP_BOTTLE x1 data 0 'Steve's EXP Info' [, Player Info,  * Experience: 100 EXP]", slot(steve, 49));
        assertEquals("ARROW x1 data 0 'Next Page'", slot(steve, 53));
        assertEquals("[STONE, IRON_INGOT, DIAMOND, EMERALD, GOLDEN_APPLE]",
                Arrays.stream(steve.open.slots(), 10, 15).map(ItemStack::getType).toList().toString());
        assertEquals("DIAMOND x1 data 0 [, Price: 1,000 EXP]", slot(steve, 12));
        assertEquals("DIAMOND x1 data 0 [, Price: 1,000 750 EXP]", slot(run("perm Alex satan.discount", "cmd Alex xpshop"), 12));
    }

    @Test
    public void buyTakesTheDiscountedPriceOrTellsWhatIsMissingAndDropsWhatDoesNotFit() {
        add("DIAMOND", 750);
        add("GOLDEN_APPLE 1 Shiny Apple", 999);
        StandInPlayer steve = run("xp Steve 600", "cmd Steve xpshop", "click Steve 10");
        assertEquals("You need 150 more EXP for Diamond.", last(steve));
        assertEquals(600, XPUtils.getTotalExperience(steve));
        StandInPlayer alex = run("perm Alex satan.discount", "xp Alex 1000", "cmd Alex xpshop", "click Alex 11");
        assertEquals("You bought Shiny Apple for 749.25 EXP.", last(alex));
        assertEquals(251, XPUtils.getTotalExperience(alex));
        assertEquals("GOLDEN_APPLE x1 data 0 'Shiny Apple'", String.valueOf(alex.inventory.slots()[0]));
        assertTrue(slot(alex, 49).contains("Experience: 251 EXP"));
        StandInPlayer bob = run("give Bob STONE 2304", "xp Bob 750", "cmd Bob xpshop", "click Bob 10");
        assertEquals(0, XPUtils.getTotalExperience(bob));
        assertEquals("[DIAMOND x1 data 0, only Bob may pick it up for 60s]", bob.drops.toString());
    }

    @Test
    public void pagesHold28ItemsAndTheArrowsTurnThem() {
        for (int amount = 1; amount <= 28; amount++) {
            add("STONE " + amount, 10);
        }
        add("GOLDEN_APPLE", 10);
        StandInPlayer steve = run("cmd Steve xpshop", "click Steve 53");
        assertEquals("GOLDEN_APPLE x1 data 0 [, Price: 10 EXP]", slot(steve, 10));
        assertEquals("null", slot(steve, 11));
        run("click Steve 45");
        assertTrue(slot(steve, 43).startsWith("STONE"));
    }

    @Test
    public void addItemStoresTheHeldStackForAdminsOnly() throws Exception {
        StandInPlayer admin = run("hold Admin AIR", "cmd Admin xpshop additem 5");
        assertEquals("You hold no item.", last(admin));
        StandInPlayer steve = run("hold Steve DIAMOND", "cmd Steve xpshop additem 5");
        assertEquals("You don't have permission to execute this command!", last(steve));
        run("hold Admin DIAMOND 2", "cmd Admin xpshop additem");
        assertTrue(read("shop.yml").contains("items: {}") && manager().getShopItems().isEmpty());
        run("cmd Admin xpshop additem 5");
        assertEquals(5, (int) manager().getShopItems().get(new ItemStack(Material.DIAMOND, 2, (short) 0)));
        assertTrue(read("shop.yml").contains(": 5.0"));
    }

    @Test
    public void removeItemDeletesTheHeldStackOnlyWhereItIsInTheShop() throws Exception {
        add("DIAMOND 2", 5);
        StandInPlayer admin = run("hold Admin DIAMOND 1", "cmd Admin xpshop removeitem");
        assertEquals("That item is not in the shop.", last(admin));
        run("hold Admin AIR", "cmd Admin xpshop removeitem");
        assertEquals("You hold no item.", last(admin));
        run("hold Steve DIAMOND 2", "cmd Steve xpshop removeitem", "hold Admin DIAMOND 2");
        assertEquals(1, manager().getShopItems().size());
        run("cmd Admin xpshop removeitem");
        assertTrue(read("shop.yml").contains("items: {}") && manager().getShopItems().isEmpty());
    }

    @Test
    public void reloadRereadsPricesMessagesAndItemsEditedOnDisk() throws Exception {
        add("DIAMOND", 1000);
        add("STONE", 10);
        String stone = Files.readAllLines(new File(DATA, "shop.yml").toPath()).get(3) + "\n";
        Files.writeString(new File(DATA, "shop.yml").toPath(), read("shop.yml").replace(stone, "").replace("1000.0", "2000"));
        Files.writeString(new File(DATA, "language.yml").toPath(), read("language.yml").replace("&7Price:", "&7Cost:"));
        StandInPlayer admin = run("cmd Admin xpshop reload", "cmd Admin xpshop");
        assertTrue(admin.messages.get(admin.messages.size() - 1).matches("Reloaded in \\d+ ms\\."));
        assertEquals("DIAMOND x1 data 0 [, Cost: 2,000 EXP]", slot(admin, 10));
        assertEquals("null", slot(admin, 11));
    }

    @Test
    public void itemsSurviveARestartAndSaveWritesTheItemsInMemory() {
        add("DIAMOND", 1000);
        manager().getShopItems().put(new ItemStack(Material.COAL), 7);
        manager().save(XPShopPlugin.getInstance());
        server.plugin.onDisable();
        server.plugin.onEnable();
        assertEquals(1000, (int) manager().getShopItems().get(new ItemStack(Material.DIAMOND)));
        assertEquals(7, (int) manager().getShopItems().get(new ItemStack(Material.COAL)));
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
