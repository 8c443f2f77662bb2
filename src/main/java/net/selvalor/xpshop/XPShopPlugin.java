/*
 * Starts the XP shop. On enable it loads messages, then the config files, then the shop manager
 * that reads its items from those files, and finally registers the /xpshop command. Other classes
 * reach these shared services through the static instance, so they work only between enable and
 * disable.
 */
package net.selvalor.xpshop;

import me.mattstudios.mf.base.CommandManager;

import net.selvalor.xpshop.commands.XPShopCommand;
import net.selvalor.xpshop.language.LanguageHandler;
import net.selvalor.xpshop.struct.XPShopManager;
import net.selvalor.xpshop.utils.ConfigManager;

import org.bukkit.plugin.java.JavaPlugin;

public class XPShopPlugin extends JavaPlugin {

    private static XPShopPlugin instance;

    private CommandManager commandManager;
    private XPShopManager xpShopManager;
    private ConfigManager configManager;
    private LanguageHandler languageHandler;

    @Override
    public void onEnable() {
        // Set first so that objects built below, and the commands they register, can call
        // getInstance().
        instance = this;

        languageHandler = new LanguageHandler(this);
        languageHandler.load();

        configManager = new ConfigManager(this);
        configManager.setupFiles();

        // Must follow setupFiles, because the manager's constructor reads the shop file through
        // getConfigManager().
        xpShopManager = new XPShopManager(this);

        commandManager = new CommandManager(this, false);
        commandManager.register(new XPShopCommand());
    }

    @Override
    public void onDisable() {
        instance = null;
    }

    public CommandManager getCommandManager() {
        return commandManager;
    }

    public XPShopManager getXpShopManager() {
        return xpShopManager;
    }

    public ConfigManager getConfigManager() {
        return configManager;
    }

    public LanguageHandler getLanguageHandler() {
        return languageHandler;
    }

    public static XPShopPlugin getInstance() {
        return instance;
    }
}
