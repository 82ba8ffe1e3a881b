/*
 * Runs a Bukkit plugin that lets players record a sex, an age and a real name for themselves, lets
 * admins set the same fields for online players, and shows these records in chat or as player
 * heads in a chest-style menu. Records live in the plugin's own configuration from getConfig. Each
 * record is a section named by the player's lowercased name, with the keys sex, age and realname,
 * and every write is followed at once by saveConfig. All display text is read through the static
 * messages object, which onEnable creates, so onCommand and createPlayerHead both need onEnable to
 * have run first. onCommand dispatches on the command name, and its no-argument infopl branch
 * fills an inventory with heads from createPlayerHead, which reads the same keys the commands
 * write.
 */
package dev.lone.PlayerInfo;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Implements Listener, but onEnable registers a separate ClickListener instance rather than this
 * object.
 */
public class Main extends JavaPlugin implements Listener
{
    /**
     * Assigned in onEnable, so it stays null until the server enables the plugin, and any static
     * access before then sees no instance.
     */
    public static Main instance;
    /**
     * The nine Permission objects are created once per plugin object, so onEnable and onDisable
     * add and remove the very same objects; onCommand itself checks the permission names as plain
     * strings.
     */
    public Permission userSetSexPermission = new Permission("playerinfo.user.setsex");
    public Permission userSetAgePermission = new Permission("playerinfo.user.setage");
    public Permission userSetNamePermission = new Permission("playerinfo.user.setname");
    public Permission userInfoPermission = new Permission("playerinfo.user.infopl");
    public Permission adminSetSexPermission = new Permission("playerinfo.admin.setsex");
    public Permission adminSetAgePermission = new Permission("playerinfo.admin.setage");
    public Permission adminSetNamePermission = new Permission("playerinfo.admin.setname");
    public Permission adminPlInfoAdminPermission = new Permission("playerinfo.admin.plinfoadmin");
    public Permission adminInfoPermission = new Permission("playerinfo.admin.info");
    /**
     * Static and shared by every command branch and by createPlayerHead; it is null until onEnable
     * assigns it, so a message lookup before that would fail.
     */
    static ConfigFile messages;

    @Override
    public void onEnable()
    {
        instance = this;
        PluginManager pm = this.getServer().getPluginManager();
        // Created before the permissions and the listener are registered, so the messages exist
        // before any command or click can be handled.
        messages = new ConfigFile("config", true);

        //adding permission
        pm.addPermission(this.userSetAgePermission);
        // Bukkit's plugin manager throws IllegalArgumentException when a permission with the same
        // name is already registered, which is why onDisable removes each of these again.
        pm.addPermission(this.userSetSexPermission);
        pm.addPermission(this.userSetNamePermission);
        pm.addPermission(this.userInfoPermission);
        pm.addPermission(adminPlInfoAdminPermission);
        pm.addPermission(adminSetSexPermission);
        pm.addPermission(adminSetAgePermission);
        pm.addPermission(adminSetNamePermission);
        pm.addPermission(adminInfoPermission);

        // The listener is registered with this plugin as its owner, so Bukkit drops it when the
        // plugin is disabled.
        this.getServer().getPluginManager().registerEvents(new ClickListener(), this);

    }

    @Override
    public void onDisable()
    {
        //removing permission
        PluginManager pm = this.getServer().getPluginManager();
        // Removes exactly the nine objects that onEnable added, so a later enable can add them
        // again without a duplicate-name error.
        pm.removePermission(this.userSetAgePermission);
        pm.removePermission(this.userSetSexPermission);
        pm.removePermission(this.userSetNamePermission);
        pm.removePermission(this.userInfoPermission);
        pm.removePermission(adminPlInfoAdminPermission);
        pm.removePermission(adminSetSexPermission);
        pm.removePermission(adminSetAgePermission);
        pm.removePermission(adminSetNamePermission);
        pm.removePermission(adminInfoPermission);
    }

    /**
     * Accepts an optional sign, one or more digits, and an optional dot followed by at least one
     * digit. For example "-3", "+7" and "4.5" match, while ".5", "4.", "1e3" and " 4" do not. A
     * null name throws NullPointerException.
     */
    public static boolean isNumber(String name)
    {
        return name.matches("[-+]?\\d+(\\.\\d+)?");
    }

    //start commands & permission & general info
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // Player records are read and changed through this one object for the whole call, and each
        // branch that changes it calls saveConfig straight after. Each command name has its own
        // block below. A block that finishes returns, while an unmatched name or a block that
        // falls through reaches the final return true. Player-only commands return false for other
        // senders, which in Bukkit makes the server print the command's usage text.
        final FileConfiguration config = this.getConfig();
        //basic info
        if (cmd.getName().equalsIgnoreCase("playerinfo")){

            // A player without the permission is turned away with a message naming it. Other
            // senders, such as the console, skip this block and are tested below, and they get no
            // reply at all if they lack the permission.
            if (sender instanceof Player)
            {
                Player player = (Player) sender;
                if (!player.hasPermission("playerinfo.admin.info"))
                {
                    player.sendMessage(ChatColor.DARK_RED + "[PlayerInfo] " + ChatColor.WHITE + "Permission 'playerinfo.admin.info' is required!");
                    return true;
                }
            }
            // A player only reaches this test with the permission, so in practice it decides only
            // for non-player senders.
            if (sender.hasPermission("playerinfo.admin.info"))
            {
                sender.sendMessage("");
                sender.sendMessage(ChatColor.YELLOW + "-" + ChatColor.GOLD + "=" + ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "" + ChatColor.BOLD + " PlayerInfo " + ChatColor.DARK_GRAY + "]" + ChatColor.GOLD + "=" + ChatColor.YELLOW + "-");
                sender.sendMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "Author: " + ChatColor.RESET + "ExampleDev");
                sender.sendMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "Spigot Version Support: " + ChatColor.RESET + "1.9");
                sender.sendMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "Version: " + ChatColor.RESET + "2.0.0 - 19/04/2016");
                return true;
            }
       }

        //sex change
        if (cmd.getName().equalsIgnoreCase("setsex")){
            // Every user command below stores data under the sender's own name, so only a player
            // can use it.
            if (!(sender instanceof Player))
            {
                sender.sendMessage(ChatColor.DARK_RED + "[PlayerInfo] " + ChatColor.WHITE + "Sorry but this command is only for players.");
                return false;
            }
            Player player = (Player) sender;
            if (!player.hasPermission("playerinfo.user.setsex"))
            {
                player.sendMessage(ChatColor.DARK_RED + "[PlayerInfo] " + ChatColor.WHITE + "Permission 'playerinfo.user.setsex' is required!");
                return true;
            }
            // The block above has already returned for players without the permission, so this
            // test passes.
            if (player.hasPermission("playerinfo.user.setsex"))
            {
                //start command
                if (args.length < 1 || (!args[0].equalsIgnoreCase("m") && !args[0].equalsIgnoreCase("f")))
                {
                    // Reached with no argument, or with a first argument other than m or f in
                    // either case; extra arguments after a valid first one are ignored.
                    sender.sendMessage("");
                    sender.sendMessage(ChatColor.YELLOW + "-" + ChatColor.GOLD + "=" + ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "" + ChatColor.BOLD + " PlayerInfo " + ChatColor.DARK_GRAY + "]" + ChatColor.GOLD + "=" + ChatColor.YELLOW + "-");
                    sender.sendMessage(messages.getMessage("to-change-sex-use-msg1"));
                    sender.sendMessage(messages.getMessage("to-change-sex-use-msg2"));
                    sender.sendMessage(ChatColor.YELLOW + "-" + ChatColor.GOLD + "=" + ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "" + ChatColor.BOLD + " PlayerInfo " + ChatColor.DARK_GRAY + "]" + ChatColor.GOLD + "=" + ChatColor.YELLOW + "-");
                    return true;
                }
                // The click plays before the already-set check, so a player whose sex is already
                // stored still hears it.
                player.playSound(player.getLocation(), Sound.BLOCK_LEVER_CLICK, 10, 50);
                // A stored sex can't be changed by its owner: any existing sex entry ends the
                // command here, and only asetsex writes over it.
                if (config.contains(player.getName().toLowerCase() + ".sex"))
                {
                    sender.sendMessage(messages.getMessage("sex-already-set"));
                    return true;
                }
                // Inside this block exactly one of the m and f branches runs, because the argument
                // was already limited to those two letters.
                if (!config.contains(player.getName().toLowerCase() + ".sex"))
                {
                    if (args[0].equalsIgnoreCase("m")) {
                        // Stored as lowercase m whatever case was typed; readers still compare it
                        // with equalsIgnoreCase.
                        config.set(player.getName().toLowerCase() + ".sex", "m");
                        saveConfig();
                        sender.sendMessage("");
                        sender.sendMessage(ChatColor.YELLOW + "-" + ChatColor.GOLD + "=" + ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "" + ChatColor.BOLD + " PlayerInfo " + ChatColor.DARK_GRAY + "]" + ChatColor.GOLD + "=" + ChatColor.YELLOW + "-");
                        sender.sendMessage(messages.getMessage("sex-set-to-m"));
                        sender.sendMessage(ChatColor.YELLOW + "-" + ChatColor.GOLD + "=" + ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "" + ChatColor.BOLD + " PlayerInfo " + ChatColor.DARK_GRAY + "]" + ChatColor.GOLD + "=" + ChatColor.YELLOW + "-");
                    }
                    if (args[0].equalsIgnoreCase("f"))
                    {
                        config.set(player.getName().toLowerCase() + ".sex", "f");
                        saveConfig();
                        sender.sendMessage("");
                        sender.sendMessage(ChatColor.YELLOW + "-" + ChatColor.GOLD + "=" + ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "" + ChatColor.BOLD + " PlayerInfo " + ChatColor.DARK_GRAY + "]" + ChatColor.GOLD + "=" + ChatColor.YELLOW + "-");
                        sender.sendMessage(messages.getMessage("sex-set-to-f"));
                        sender.sendMessage(ChatColor.YELLOW + "-" + ChatColor.GOLD + "=" + ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "" + ChatColor.BOLD + " PlayerInfo " + ChatColor.DARK_GRAY + "]" + ChatColor.GOLD + "=" + ChatColor.YELLOW + "-");
                    }
                }
                return true;
            }
        }

        //age change
        if (cmd.getName().equalsIgnoreCase("setage")) {
            if (!(sender instanceof Player))
            {
                sender.sendMessage(ChatColor.DARK_RED + "[PlayerInfo] " + ChatColor.WHITE + "Sorry but this command is only for players.");
                return false;
            }
            Player player = (Player) sender;
            //permission
            if (!player.hasPermission("playerinfo.user.setage"))
            {
                player.sendMessage(ChatColor.DARK_RED + "[PlayerInfo] "  + ChatColor.WHITE + "Permission 'playerinfo.user.setage' is required!");
                return true;
            }
            if (player.hasPermission("playerinfo.user.setage"))
            {
                //start command
                if (args.length < 1 || !isNumber(args[0]))
                {
                    // Reached with no argument, or with a first argument that isNumber rejects,
                    // such as "ten" or "1e2".
                    sender.sendMessage("");
                    sender.sendMessage(ChatColor.YELLOW + "-" + ChatColor.GOLD + "=" + ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "" + ChatColor.BOLD + " PlayerInfo " + ChatColor.DARK_GRAY + "]" + ChatColor.GOLD + "=" + ChatColor.YELLOW + "-");
                    sender.sendMessage(messages.getMessage("invalid-num"));
                    sender.sendMessage(ChatColor.YELLOW + "-" + ChatColor.GOLD + "=" + ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "" + ChatColor.BOLD + " PlayerInfo " + ChatColor.DARK_GRAY + "]" + ChatColor.GOLD + "=" + ChatColor.YELLOW + "-");
                    return true;
                }
                //checking if the age is valid
                // isNumber also passes a decimal such as "4.5", whose whole part is checked.
                int iAge = Double.valueOf(args[0]).intValue();
                // Only whole parts from 1 to 99 are allowed. For example, "99.9" gives 99 and is
                // accepted, "0.5" gives 0 and "-3" gives -3 and both are rejected, and
                // "99999999999" saturates to Integer.MAX_VALUE in intValue and is rejected.
                if (iAge <= 0 || iAge > 99)
                {
                    sender.sendMessage("");
                    sender.sendMessage(ChatColor.YELLOW + "-" + ChatColor.GOLD + "=" + ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "" + ChatColor.BOLD + " PlayerInfo " + ChatColor.DARK_GRAY + "]" + ChatColor.GOLD + "=" + ChatColor.YELLOW + "-");
                    sender.sendMessage(messages.getMessage("invalid-age"));
                    sender.sendMessage(ChatColor.YELLOW + "-" + ChatColor.GOLD + "=" + ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "" + ChatColor.BOLD + " PlayerInfo " + ChatColor.DARK_GRAY + "]" + ChatColor.GOLD + "=" + ChatColor.YELLOW + "-");
                    return true;
                }
                player.playSound(player.getLocation(), Sound.BLOCK_LEVER_CLICK, 10, 50);
                // The argument text is stored, not iAge, so "25.0" or "+25" stay exactly as typed
                // and infopl later shows that text. Unlike sex, any earlier age is simply
                // overwritten.
                config.set(player.getName().toLowerCase() + ".age", args[0]);
                saveConfig();
                sender.sendMessage("");
                sender.sendMessage(ChatColor.YELLOW + "-" + ChatColor.GOLD + "=" + ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "" + ChatColor.BOLD + " PlayerInfo " + ChatColor.DARK_GRAY + "]" + ChatColor.GOLD + "=" + ChatColor.YELLOW + "-");
                sender.sendMessage(messages.getMessage("set-age-to") + args[0] + ChatColor.WHITE + ".");
                sender.sendMessage(ChatColor.YELLOW + "-" + ChatColor.GOLD + "=" + ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "" + ChatColor.BOLD + " PlayerInfo " + ChatColor.DARK_GRAY + "]" + ChatColor.GOLD + "=" + ChatColor.YELLOW + "-");
                return true;
            }
        }

        //plinfo command
        if (cmd.getName().equalsIgnoreCase("infopl")){
            if (!(sender instanceof Player)) {
                sender.sendMessage(ChatColor.DARK_RED + "[PlayerInfo] " + ChatColor.WHITE + "Sorry but this command is only for players.");
                return false;
            }
            Player player = (Player) sender;
            if (!player.hasPermission("playerinfo.user.infopl"))
            {
                player.sendMessage(ChatColor.DARK_RED + "[PlayerInfo] " + ChatColor.WHITE + "Permission 'playerinfo.user.infopl' is required!");
                return true;
            }
            if (player.hasPermission("playerinfo.user.infopl"))
            {
                //start command
                if (args.length == 1) {
                    // Lowercased to match the keys the set commands write, so "Steve" and "steve"
                    // find the same record.
                    String playerName = args[0].toLowerCase();
                    // getString on the bare name is null when nothing is stored at that key, so a
                    // player who never set any field is reported as not existing.
                    if (config.getString(playerName) == null)
                    {
                        sender.sendMessage("");
                        player.sendMessage(ChatColor.YELLOW + "-" + ChatColor.GOLD + "=" + ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "" + ChatColor.BOLD + " PlayerInfo " + ChatColor.DARK_GRAY + "]" + ChatColor.GOLD + "=" + ChatColor.YELLOW + "-");
                        player.sendMessage(messages.getMessage("player-doesnt-exists"));
                        player.sendMessage(ChatColor.YELLOW + "-" + ChatColor.GOLD + "=" + ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "" + ChatColor.BOLD + " PlayerInfo " + ChatColor.DARK_GRAY + "]" + ChatColor.GOLD + "=" + ChatColor.YELLOW + "-");
                        return true;
                    }

                    player.playSound(player.getLocation(), Sound.BLOCK_LEVER_CLICK, 10, 50);
                    sender.sendMessage("");
                    // The name line below echoes args[0] as typed, while every stored value is
                    // looked up under the lowercased key.
                    sender.sendMessage(ChatColor.YELLOW + "-" + ChatColor.GOLD + "=" + ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "" + ChatColor.BOLD + " PlayerInfo " + ChatColor.DARK_GRAY + "]" + ChatColor.GOLD + "=" + ChatColor.YELLOW + "-");
                    //SENDING NAME
                    sender.sendMessage(messages.getMessage("name") + ChatColor.GOLD + args[0]);
                    //SENDING REAL NAME INFO
                    if (config.contains(playerName + ".realname"))
                    {
                        // Shown only when a real name was stored; unlike sex and age, there is no
                        // not-defined line for a missing name.
                        sender.sendMessage(messages.getMessage("realname") + ChatColor.DARK_GREEN + config.getString(playerName + ".realname"));
                    }
                    //SENDING SEX INFO
                    if (config.contains(playerName + ".sex"))
                    {
                        //start sex sender
                        if (config.getString(playerName + ".sex").equalsIgnoreCase("m"))
                        {
                            // The m and f checks are separate. A stored value other than those
                            // letters, for instance one edited by hand, prints no sex line at all,
                            // because the not-defined line below covers only a missing key.
                            sender.sendMessage(messages.getMessage("sex") + ChatColor.DARK_GREEN + messages.getMessage("male"));
                        }
                        if (config.getString(playerName + ".sex").equalsIgnoreCase("f"))
                        {
                            sender.sendMessage(messages.getMessage("sex") + ChatColor.DARK_AQUA + messages.getMessage("female"));
                        }
                        //end sex sender

                    }
                    if (!config.contains(playerName + ".sex"))
                    {
                        sender.sendMessage(messages.getMessage("sex") + ChatColor.DARK_RED + messages.getMessage("not-defined"));
                    }
                    //SENDING AGE INFO
                    if (config.contains(playerName + ".age"))
                    {
                        // Prints the stored text, which setage and asetage keep exactly as typed,
                        // such as "25.0".
                        sender.sendMessage(messages.getMessage("age") + ChatColor.DARK_GREEN + config.getString(playerName + ".age"));
                    }
                    if (!config.contains(playerName + ".age"))
                    {
                        sender.sendMessage(messages.getMessage("age") + ChatColor.DARK_RED + messages.getMessage("not-defined"));
                    }
                    sender.sendMessage(ChatColor.YELLOW + "-" + ChatColor.GOLD + "=" + ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "" + ChatColor.BOLD + " PlayerInfo " + ChatColor.DARK_GRAY + "]" + ChatColor.GOLD + "=" + ChatColor.YELLOW + "-");
                }
                else
                if (args.length == 0)
                {
                    // Players without a record are skipped without using a slot, so the heads are
                    // packed from slot 0 with no gaps.
                    int slot = 0;
                    // Nine columns by six rows gives 54 slots, the largest chest size; the holder
                    // is null, so the inventory belongs to no block or entity.
                    Inventory inv = Bukkit.createInventory(null, 9 * 6, ChatColor.BLUE + "" + ChatColor.BOLD + "PlayerInfo");
                    for(Player onlinePlayer : Bukkit.getOnlinePlayers())
                    {
                        // Uses the same bare-key null test as the one-argument form, so only
                        // players with at least one stored field get a head.
                        if (config.getString(onlinePlayer.getName().toLowerCase()) == null)
                            continue;
                        // stop once every slot of the inventory is filled
                        if (slot == 9 * 6)
                            break;
                        // slot is both the next free slot and the number of heads placed so far. At
                        // 54 the loop stops, so a 55th online player with data gets no head.
                        inv.setItem(slot, this.createPlayerHead(onlinePlayer.getName()));
                        slot++;
                    }
                    // The menu is opened even when no online player has a record, in which case it
                    // is empty.
                    player.openInventory(inv);
                    return true;

                }else
                    //if the user does not use the command correctly
                {
                    // Two or more arguments land here, and the method then returns true below.
                    sender.sendMessage("");
                    sender.sendMessage(ChatColor.YELLOW + "-" + ChatColor.GOLD + "=" + ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "" + ChatColor.BOLD + " PlayerInfo " + ChatColor.DARK_GRAY + "]" + ChatColor.GOLD + "=" + ChatColor.YELLOW + "-");
                    sender.sendMessage(messages.getMessage("infopl-guide"));
                    sender.sendMessage(ChatColor.YELLOW + "-" + ChatColor.GOLD + "=" + ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "" + ChatColor.BOLD + " PlayerInfo " + ChatColor.DARK_GRAY + "]" + ChatColor.GOLD + "=" + ChatColor.YELLOW + "-");
                }
                return true;
            }
        }
        //plinfoadmin command
        if (cmd.getName().equalsIgnoreCase("plinfoadmin")){
            if (!(sender instanceof Player))
            {
                sender.sendMessage(ChatColor.DARK_RED + "[PlayerInfo] " + ChatColor.WHITE + "Sorry but this command is only for players.");
                return false;
            }
            Player player = (Player) sender;
            if (!player.hasPermission("playerinfo.admin.plinfoadmin")) {
                player.sendMessage(ChatColor.DARK_RED + "[PlayerInfo] "  + ChatColor.WHITE + "Permission 'playerinfo.admin.plinfoadmin' is required!");
                return true;
            }
            // Only a single argument equal to regenconfig, in any case, does anything. Any other
            // single argument produces no message, and none of these paths returns, so control
            // falls through to the final return true.
            if (player.hasPermission("playerinfo.admin.plinfoadmin")) {
                if (args.length == 1) {
                    if (args[0].equalsIgnoreCase("regenconfig")) {
                        player.playSound(player.getLocation(), Sound.BLOCK_LEVER_CLICK, 10, 50);
                        // The confirmation is sent before messages.reload is called.
                        player.sendMessage(ChatColor.DARK_RED + "[PlayerInfo]" + ChatColor.GREEN + " Default config restored! " + ChatColor.RED + " (If you deleted the old config.)");
                        messages.reload();
                    }
                }else
                {
                    // No argument, or two or more, gives the wrong-syntax message.
                    player.sendMessage(ChatColor.DARK_RED + "[PlayerInfo] " + messages.getMessage("wrong-syntax"));
                }
            }
        }

        //setname command
        if (cmd.getName().equalsIgnoreCase("setname")){
            if (!(sender instanceof Player)) {
                sender.sendMessage(ChatColor.DARK_RED + "[PlayerInfo] " + ChatColor.WHITE + "Sorry but this command is only for players.");
                return false;
            }
            Player player = (Player) sender;
            if (!player.hasPermission("playerinfo.user.setname")) {
            player.sendMessage(ChatColor.DARK_RED + "[PlayerInfo] " + ChatColor.WHITE + "Permission 'playerinfo.user.setname' is required!");
            return true;
        }
            if (player.hasPermission("playerinfo.user.setname")) {
                //start command
                if (args.length < 1 || isNumber(args[0]))
                {
                    // Rejects a missing name or one that isNumber accepts, such as "42" or "-1.5",
                    // while "4a" or "R2" pass. Only the first argument is stored, so "/setname
                    // Anna Lee" keeps just Anna.
                    sender.sendMessage("");
                    sender.sendMessage(ChatColor.YELLOW + "-" + ChatColor.GOLD + "=" + ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "" + ChatColor.BOLD + " PlayerInfo " + ChatColor.DARK_GRAY + "]" + ChatColor.GOLD + "=" + ChatColor.YELLOW + "-");
                    sender.sendMessage(messages.getMessage("invalid-name"));
                    sender.sendMessage(ChatColor.YELLOW + "-" + ChatColor.GOLD + "=" + ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "" + ChatColor.BOLD + " PlayerInfo " + ChatColor.DARK_GRAY + "]" + ChatColor.GOLD + "=" + ChatColor.YELLOW + "-");
                    return true;
                }
                player.playSound(player.getLocation(), Sound.BLOCK_LEVER_CLICK, 10, 50);
                // Unlike sex, the real name can be set again, and each call overwrites the
                // previous entry.
                config.set(player.getName().toLowerCase() + ".realname", args[0]);
                saveConfig();
                sender.sendMessage("");
                sender.sendMessage(ChatColor.YELLOW + "-" + ChatColor.GOLD + "=" + ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "" + ChatColor.BOLD + " PlayerInfo " + ChatColor.DARK_GRAY + "]" + ChatColor.GOLD + "=" + ChatColor.YELLOW + "-");
                sender.sendMessage(messages.getMessage("set-name-to") + args[0] + ChatColor.WHITE + ".");
                player.sendMessage(ChatColor.YELLOW + "-" + ChatColor.GOLD + "=" + ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "" + ChatColor.BOLD + " PlayerInfo " + ChatColor.DARK_GRAY + "]" + ChatColor.GOLD + "=" + ChatColor.YELLOW + "-");

                return true;
            }
        }

        //adminsetsex change
        if (cmd.getName().equalsIgnoreCase("asetsex")) {
            if (!(sender instanceof Player))
            {
                sender.sendMessage(ChatColor.DARK_RED + "[PlayerInfo] " + ChatColor.WHITE + "Sorry but this command is only for players.");
                return false;
            }
            Player player = (Player) sender;
            //permission
            if (!player.hasPermission("playerinfo.admin.setsex"))
            {
                player.sendMessage(ChatColor.DARK_RED + "[PlayerInfo] " + ChatColor.WHITE + "Permission 'playerinfo.admin.setsex' is required!");
                return true;
            }
            if (player.hasPermission("playerinfo.admin.setsex"))
            {

                //start command
                if (args.length != 2)
                {
                    // The admin form takes exactly two arguments, the sex letter first and the
                    // target name second.
                    sender.sendMessage("");
                    sender.sendMessage(ChatColor.YELLOW + "-" + ChatColor.GOLD + "=" + ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "" + ChatColor.BOLD + " PlayerInfo " + ChatColor.DARK_GRAY + "]" + ChatColor.GOLD + "=" + ChatColor.YELLOW + "-");
                    sender.sendMessage(messages.getMessage("wrong-syntax"));
                    sender.sendMessage(ChatColor.YELLOW + "-" + ChatColor.GOLD + "=" + ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "" + ChatColor.BOLD + " PlayerInfo " + ChatColor.DARK_GRAY + "]" + ChatColor.GOLD + "=" + ChatColor.YELLOW + "-");
                }
                else
                {
                    //check if player is online
                    Player target = Bukkit.getPlayer(args[1]);
                    // The online check runs before the letter check, so a bad letter for an absent
                    // player still reports offline. This branch does not return, so control falls
                    // through to the final return true.
                    if (target == null || !target.isOnline())
                    {
                        sender.sendMessage("");
                        sender.sendMessage(ChatColor.YELLOW + "-" + ChatColor.GOLD + "=" + ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "" + ChatColor.BOLD + " PlayerInfo " + ChatColor.DARK_GRAY + "]" + ChatColor.GOLD + "=" + ChatColor.YELLOW + "-");
                        sender.sendMessage(messages.getMessage("player-offline"));
                        sender.sendMessage(ChatColor.YELLOW + "-" + ChatColor.GOLD + "=" + ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "" + ChatColor.BOLD + " PlayerInfo " + ChatColor.DARK_GRAY + "]" + ChatColor.GOLD + "=" + ChatColor.YELLOW + "-");
                    }
                    else if (args.length != 2 || (!args[0].equalsIgnoreCase("m") && !args[0].equalsIgnoreCase("f")))
                    {
                        // args.length is already 2 here, so only the letter test can fail.
                        sender.sendMessage("");
                        sender.sendMessage(ChatColor.YELLOW + "-" + ChatColor.GOLD + "=" + ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "" + ChatColor.BOLD + " PlayerInfo " + ChatColor.DARK_GRAY + "]" + ChatColor.GOLD + "=" + ChatColor.YELLOW + "-");
                        sender.sendMessage(messages.getMessage("to-change-sex-use-msg1"));
                        sender.sendMessage(messages.getMessage("to-change-sex-use-msg2"));
                        sender.sendMessage(ChatColor.YELLOW + "-" + ChatColor.GOLD + "=" + ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "" + ChatColor.BOLD + " PlayerInfo " + ChatColor.DARK_GRAY + "]" + ChatColor.GOLD + "=" + ChatColor.YELLOW + "-");
                        return true;
                    }
                    else
                    {
                        // Unlike setsex, no existing sex entry is checked, so an admin can
                        // overwrite a sex the player set earlier.
                        player.playSound(player.getLocation(), Sound.BLOCK_LEVER_CLICK, 10, 50);
                        if (args[0].equalsIgnoreCase("m")) {
                            // The entry written is keyed by the name of the player found above,
                            // lowercased, even when the second argument was only its start.
                            config.set(target.getName().toLowerCase() + ".sex", "m");
                            saveConfig();
                            sender.sendMessage("");
                            sender.sendMessage(ChatColor.YELLOW + "-" + ChatColor.GOLD + "=" + ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "" + ChatColor.BOLD + " PlayerInfo " + ChatColor.DARK_GRAY + "]" + ChatColor.GOLD + "=" + ChatColor.YELLOW + "-");
                            // Reports args[1] as typed, which can differ from the name the entry
                            // was stored under.
                            sender.sendMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "COMMAND EXECUTED AS: "  + ChatColor.GREEN + args[1]);
                            sender.sendMessage(messages.getMessage("sex-set-to-m"));
                            sender.sendMessage(ChatColor.YELLOW + "-" + ChatColor.GOLD + "=" + ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "" + ChatColor.BOLD + " PlayerInfo " + ChatColor.DARK_GRAY + "]" + ChatColor.GOLD + "=" + ChatColor.YELLOW + "-");
                        }
                        if (args[0].equalsIgnoreCase("f"))
                        {
                            config.set(target.getName().toLowerCase() + ".sex", "f");
                            saveConfig();
                            sender.sendMessage("");
                            sender.sendMessage(ChatColor.YELLOW + "-" + ChatColor.GOLD + "=" + ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "" + ChatColor.BOLD + " PlayerInfo " + ChatColor.DARK_GRAY + "]" + ChatColor.GOLD + "=" + ChatColor.YELLOW + "-");
                            sender.sendMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "COMMAND EXECUTED AS: "  + ChatColor.GREEN + args[1]);
                            sender.sendMessage(messages.getMessage("sex-set-to-f"));
                            sender.sendMessage(ChatColor.YELLOW + "-" + ChatColor.GOLD + "=" + ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "" + ChatColor.BOLD + " PlayerInfo " + ChatColor.DARK_GRAY + "]" + ChatColor.GOLD + "=" + ChatColor.YELLOW + "-");
                        }
                        return true;
                    }
                }
            }
        }


        //adminsetage change
        if (cmd.getName().equalsIgnoreCase("asetage")) {
            if (!(sender instanceof Player))
            {
                sender.sendMessage(ChatColor.DARK_RED + "[PlayerInfo] " + ChatColor.WHITE + "Sorry but this command is only for players.");
                return false;
            }
            Player player = (Player) sender;
            //permission
            if (!player.hasPermission("playerinfo.admin.setage"))
            {
                player.sendMessage(ChatColor.DARK_RED + "[PlayerInfo] "  + ChatColor.WHITE + "Permission 'playerinfo.admin.setage' is required!");
                return true;
            }
            if (player.hasPermission("playerinfo.admin.setage"))
            {

                //start command
                if (args.length != 2)
                {
                    sender.sendMessage("");
                    sender.sendMessage(ChatColor.YELLOW + "-" + ChatColor.GOLD + "=" + ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "" + ChatColor.BOLD + " PlayerInfo " + ChatColor.DARK_GRAY + "]" + ChatColor.GOLD + "=" + ChatColor.YELLOW + "-");
                    sender.sendMessage(messages.getMessage("wrong-syntax"));
                    sender.sendMessage(ChatColor.YELLOW + "-" + ChatColor.GOLD + "=" + ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "" + ChatColor.BOLD + " PlayerInfo " + ChatColor.DARK_GRAY + "]" + ChatColor.GOLD + "=" + ChatColor.YELLOW + "-");
                }
                else
                {
                    //check if player is online
                    Player target = Bukkit.getPlayer(args[1]);
                    if (target == null || !target.isOnline())
                    {
                        sender.sendMessage("");
                        sender.sendMessage(ChatColor.YELLOW + "-" + ChatColor.GOLD + "=" + ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "" + ChatColor.BOLD + " PlayerInfo " + ChatColor.DARK_GRAY + "]" + ChatColor.GOLD + "=" + ChatColor.YELLOW + "-");
                        sender.sendMessage(messages.getMessage("player-offline"));
                        sender.sendMessage(ChatColor.YELLOW + "-" + ChatColor.GOLD + "=" + ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "" + ChatColor.BOLD + " PlayerInfo " + ChatColor.DARK_GRAY + "]" + ChatColor.GOLD + "=" + ChatColor.YELLOW + "-");
                    }
                    else if (args.length < 1 || !isNumber(args[0]))
                    {
                        // args.length is 2 here, so only the numeric test on args[0] decides; the
                        // age comes first and the player name second.
                        sender.sendMessage("");
                        sender.sendMessage(ChatColor.YELLOW + "-" + ChatColor.GOLD + "=" + ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "" + ChatColor.BOLD + " PlayerInfo " + ChatColor.DARK_GRAY + "]" + ChatColor.GOLD + "=" + ChatColor.YELLOW + "-");
                        sender.sendMessage(messages.getMessage("invalid-num"));
                        sender.sendMessage(ChatColor.YELLOW + "-" + ChatColor.GOLD + "=" + ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "" + ChatColor.BOLD + " PlayerInfo " + ChatColor.DARK_GRAY + "]" + ChatColor.GOLD + "=" + ChatColor.YELLOW + "-");
                        return true;
                    }
                    else
                    {
                        //check the value passed as argument
                        int iAge = Double.valueOf(args[0]).intValue();
                        // Same 1 to 99 range on the whole part as setage; for example "12.7"
                        // passes as 12, and "100" fails.
                        if (iAge <= 0 || iAge > 99) {
                            sender.sendMessage("");
                            sender.sendMessage(ChatColor.YELLOW + "-" + ChatColor.GOLD + "=" + ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "" + ChatColor.BOLD + " PlayerInfo " + ChatColor.DARK_GRAY + "]" + ChatColor.GOLD + "=" + ChatColor.YELLOW + "-");
                            sender.sendMessage(messages.getMessage("invalid-age"));
                            sender.sendMessage(ChatColor.YELLOW + "-" + ChatColor.GOLD + "=" + ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "" + ChatColor.BOLD + " PlayerInfo " + ChatColor.DARK_GRAY + "]" + ChatColor.GOLD + "=" + ChatColor.YELLOW + "-");
                            return true;
                        }
                        player.playSound(player.getLocation(), Sound.BLOCK_LEVER_CLICK, 10, 50);
                        // As with setage, the age text is stored as typed, under the found target's
                        // name lowercased.
                        config.set(target.getName().toLowerCase() + ".age", args[0]);
                        saveConfig();
                        sender.sendMessage("");
                        sender.sendMessage(ChatColor.YELLOW + "-" + ChatColor.GOLD + "=" + ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "" + ChatColor.BOLD + " PlayerInfo " + ChatColor.DARK_GRAY + "]" + ChatColor.GOLD + "=" + ChatColor.YELLOW + "-");
                        sender.sendMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "COMMAND EXECUTED AS: "  + ChatColor.GREEN + args[1]);
                        sender.sendMessage(messages.getMessage("set-age-to") + args[0] + ChatColor.WHITE + ".");
                        sender.sendMessage(ChatColor.YELLOW + "-" + ChatColor.GOLD + "=" + ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "" + ChatColor.BOLD + " PlayerInfo " + ChatColor.DARK_GRAY + "]" + ChatColor.GOLD + "=" + ChatColor.YELLOW + "-");
                        return true;
                    }
                }
            }
        }

        //adminsetname command
        if (cmd.getName().equalsIgnoreCase("asetname")){
            if (!(sender instanceof Player)) {
                sender.sendMessage(ChatColor.DARK_RED + "[PlayerInfo] " + ChatColor.WHITE + "Sorry but this command is only for players.");
                return false;
            }
            Player player = (Player) sender;
            if (!player.hasPermission("playerinfo.admin.setname")) {
                player.sendMessage(ChatColor.DARK_RED + "[PlayerInfo] " + ChatColor.WHITE + "Permission 'playerinfo.admin.setname' is required!");
                return true;
            }
            if (player.hasPermission("playerinfo.admin.setname")) {

                //start command
                if (args.length != 2)
                {
                    sender.sendMessage("");
                    sender.sendMessage(ChatColor.YELLOW + "-" + ChatColor.GOLD + "=" + ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "" + ChatColor.BOLD + " PlayerInfo " + ChatColor.DARK_GRAY + "]" + ChatColor.GOLD + "=" + ChatColor.YELLOW + "-");
                    sender.sendMessage(messages.getMessage("wrong-syntax"));
                    sender.sendMessage(ChatColor.YELLOW + "-" + ChatColor.GOLD + "=" + ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "" + ChatColor.BOLD + " PlayerInfo " + ChatColor.DARK_GRAY + "]" + ChatColor.GOLD + "=" + ChatColor.YELLOW + "-");
                }
                else
                {
                    //check if player is online
                    Player target = Bukkit.getPlayer(args[1]);
                    if (target == null || !target.isOnline())
                    {
                        sender.sendMessage("");
                        sender.sendMessage(ChatColor.YELLOW + "-" + ChatColor.GOLD + "=" + ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "" + ChatColor.BOLD + " PlayerInfo " + ChatColor.DARK_GRAY + "]" + ChatColor.GOLD + "=" + ChatColor.YELLOW + "-");
                        sender.sendMessage(messages.getMessage("player-offline"));
                        sender.sendMessage(ChatColor.YELLOW + "-" + ChatColor.GOLD + "=" + ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "" + ChatColor.BOLD + " PlayerInfo " + ChatColor.DARK_GRAY + "]" + ChatColor.GOLD + "=" + ChatColor.YELLOW + "-");
                    }
                    //check if the username passed as argument is a number
                    else if (args.length != 2 || isNumber(args[0]))
                    {
                        // Same rule as setname: a name that isNumber accepts, such as "007", is
                        // refused. Only a single word fits, because the second argument is taken
                        // as the target.
                        sender.sendMessage("");
                        sender.sendMessage(ChatColor.YELLOW + "-" + ChatColor.GOLD + "=" + ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "" + ChatColor.BOLD + " PlayerInfo " + ChatColor.DARK_GRAY + "]" + ChatColor.GOLD + "=" + ChatColor.YELLOW + "-");
                        sender.sendMessage(messages.getMessage("invalid-name"));
                        sender.sendMessage(ChatColor.YELLOW + "-" + ChatColor.GOLD + "=" + ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "" + ChatColor.BOLD + " PlayerInfo " + ChatColor.DARK_GRAY + "]" + ChatColor.GOLD + "=" + ChatColor.YELLOW + "-");
                        return true;
                    }
                    else
                    {
                        player.playSound(player.getLocation(), Sound.BLOCK_LEVER_CLICK, 10, 50);
                        // Overwrites any real name the target had set before.
                        config.set(target.getName().toLowerCase() + ".realname", args[0]);
                        saveConfig();
                        sender.sendMessage("");
                        sender.sendMessage(ChatColor.YELLOW + "-" + ChatColor.GOLD + "=" + ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "" + ChatColor.BOLD + " PlayerInfo " + ChatColor.DARK_GRAY + "]" + ChatColor.GOLD + "=" + ChatColor.YELLOW + "-");
                        sender.sendMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "COMMAND EXECUTED AS: "  + ChatColor.GREEN + args[1]);
                        sender.sendMessage(messages.getMessage("set-name-to") + args[0] + ChatColor.WHITE + ".");
                        player.sendMessage(ChatColor.YELLOW + "-" + ChatColor.GOLD + "=" + ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "" + ChatColor.BOLD + " PlayerInfo " + ChatColor.DARK_GRAY + "]" + ChatColor.GOLD + "=" + ChatColor.YELLOW + "-");
                        return true;
                    }
                }
            }
        }




        // Reached by unknown command names and by any branch that falls through, such as
        // plinfoadmin or an admin command whose target is offline; returning true keeps Bukkit
        // from printing usage.
        return true;
    }
    /**
     * Builds one head item for the menu. Its display name is the player name as passed, and its
     * lore lists, in order, the real name when present, then sex, then age, each read under the
     * lowercased name. It relies on messages having been created in onEnable.
     */
    public ItemStack createPlayerHead(String playerName)
    {
        // Amount 1 with data value 3. The meta fetched below is cast to SkullMeta, so the material
        // must give skull meta or the cast throws ClassCastException.
        ItemStack playerHead = new ItemStack(ItemType.PLAYER_HEAD.getMaterial(), 1, (short) 3);
        final FileConfiguration config = this.getConfig();
        // Matches the lowercased keys the commands write, so the head shows the same record that
        // infopl prints.
        String playerKey = playerName.toLowerCase();
        ArrayList<String> lore = new ArrayList<>();

        ItemMeta meta = playerHead.getItemMeta();
        if (config.contains(playerKey + ".realname"))
        {
            // Each lore line is prefixed with white, unlike the chat version of the same lines in
            // infopl.
            lore.add(ChatColor.WHITE + messages.getMessage("realname") + ChatColor.DARK_GREEN + config.getString(playerKey + ".realname"));
        }
        if (config.contains(playerKey + ".sex"))
        {
            //start sex sender
            if (config.getString(playerKey + ".sex").equalsIgnoreCase("m"))
            {
                // As in infopl, a stored value other than m or f adds no sex line.
                lore.add(ChatColor.WHITE + messages.getMessage("sex") + ChatColor.DARK_GREEN + messages.getMessage("male"));
            }
            if (config.getString(playerKey + ".sex").equalsIgnoreCase("f"))
            {
                lore.add(ChatColor.WHITE + messages.getMessage("sex") + ChatColor.DARK_AQUA + messages.getMessage("female"));
            }
            //end sex sender

        }
        if (!config.contains(playerKey + ".sex"))
        {
            lore.add(ChatColor.WHITE + messages.getMessage("sex") + ChatColor.DARK_RED + messages.getMessage("not-defined"));
        }
        //SENDING AGE INFO
        if (config.contains(playerKey + ".age"))
        {
            lore.add(ChatColor.WHITE + messages.getMessage("age") + ChatColor.DARK_GREEN + config.getString(playerKey + ".age"));
        }
        if (!config.contains(playerKey + ".age"))
        {
            lore.add(ChatColor.WHITE + messages.getMessage("age") + ChatColor.DARK_RED + messages.getMessage("not-defined"));
        }
        // The age line is always added, so the lore has at least one entry even for a player with
        // no stored fields.
        meta.setLore(lore);
        ((SkullMeta) meta).setOwner(playerName);

        // Shown with the capitalisation passed in, which from the menu loop is the online player's
        // own name.
        meta.setDisplayName(ChatColor.WHITE + playerName);
        // The changed meta only takes effect once it is set back on the item.
        playerHead.setItemMeta(meta);
        return playerHead;
    }
}
