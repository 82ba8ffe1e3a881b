/*
 * Wraps one YAML file under plugins/PlayerInfo and gives typed, colour-translated access to its
 * values. The constructor reads the file and then calls load(). If the file is missing, load()
 * writes out the bundled resource of the same name. If updateMissing is set, it instead merges in
 * any bundled keys the file lacks and saves. The getters read the in-memory config. set() changes
 * only memory until save() writes the whole config back to the file.
 */
package dev.lone.PlayerInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.apache.commons.io.FileUtils;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;

public class ConfigFile
{
	public static String userId = "%%__USER__%%";
    private FileConfiguration config;
    private String fileName;
    private File file;
    private Main plugin;
    /**
     * When true, load() fills keys that exist in the bundled resource but not on disk, without
     * overwriting values already present.
     */
    private boolean updateMissing = false;

    public ConfigFile(String fileName, boolean updateMissing)
    {
        this.plugin = Main.instance;
        this.fileName = fileName;
        this.updateMissing = updateMissing;
        // The path is relative to the server's working directory; for example, fileName "messages"
        // gives plugins/PlayerInfo/messages.yml.
        this.file = new File("plugins/PlayerInfo/" + this.fileName + ".yml");
        this.config = YamlConfiguration.loadConfiguration(file);

        load();
    }

    public void reload()
    {
        // Re-reading from disk discards any set() changes that were never saved.
        config = YamlConfiguration.loadConfiguration(file);
        // A deleted file is restored from the bundled resource by load().
        if(!file.exists()) {
            load();
        }
    }

    public void load()
    {
    	try {
    		if(!file.exists()) {
    			// On first run the bundled copy is written unchanged, so no merge is needed.
    			FileUtils.copyInputStreamToFile(plugin.getResource(fileName + ".yml"), file);
    		} else if(updateMissing) {
    			// Add keys present in the bundled resource but missing from the file on disk
    			FileConfiguration bundledConfig = YamlConfiguration.loadConfiguration(new InputStreamReader(plugin.getResource(fileName + ".yml")));
    			// getKeys(true) also walks nested paths. A missing "a.b" under an existing "a" is
    			// added on its own, while a wholly missing section is copied as one value.
    			for(String key : bundledConfig.getKeys(true)) {
    				if(!config.contains(key)) {
    					config.set(key, bundledConfig.get(key));
    				}
    			}
    			// The merge is saved before the reload below; otherwise the added keys would be
    			// lost.
    			this.config.save(file);
    		}

    		// Reloads from disk so the config matches the file. On I/O or YAML errors the trace is
    		// only printed and the config keeps its earlier contents.
    		this.config.load(file);
    	} catch(IOException | InvalidConfigurationException e) {
	        e.printStackTrace();
	    }
    }

    public String getMessage(String path) {

        try
        {
            // If this throws NullPointerException, the error goes to the console and to each
            // online op. The caller then gets a red error marker instead of an exception.
            return TextUtils.translateColors(config.getString(path));
        }
        catch (NullPointerException e)
        {
            e.printStackTrace();
            Bukkit.getServer().getConsoleSender().sendMessage("[PlayerInfo] " + ChatColor.RED + "Error in file " + fileName + ".yml, please check its integrity or delete it and reload the plugin. '" + path + "' not found.");
            for(Player player : Bukkit.getOnlinePlayers()) {
            	if(player.isOp()) {
            		player.sendMessage("[PlayerInfo] " + ChatColor.RED + "Error in file " + fileName + ".yml, please check its integrity or delete it and reload the plugin. '" + path + "' not found.");
            	}
            }

            return ChatColor.RED + "ErrorInLangFile " + fileName + ".yml";
        }
    }
    
    public String getPlainMessage(String path) {
    	// Colour codes are translated first and then stripped, which leaves plain text.
    	return ChatColor.stripColor(getMessage(path));
    }
    
    public List getMessageList(String path) {
        List<String> strings = new ArrayList<>();
        try
        {
            // In Bukkit, a missing or non-list path gives an empty list, so the result is empty
            // rather than an error.
            for(String string : config.getStringList(path))
            {
                strings.add(TextUtils.translateColors(string));
            }
        }
        catch (NullPointerException e)
        {
            e.printStackTrace();
            Bukkit.getServer().getConsoleSender().sendMessage("[PlayerInfo] " + ChatColor.RED + "Error in file " + fileName + ".yml, please check its integrity or delete it and reload the plugin. '" + path + "' not found.");
            for(Player player : Bukkit.getOnlinePlayers()) {
            	if(player.isOp()) {
            		player.sendMessage("[PlayerInfo] " + ChatColor.RED + "Error in file " + fileName + ".yml, please check its integrity or delete it and reload the plugin. '" + path + "' not found.");
            	}
            }
        }

        // After a failure, the strings collected before it are still returned.
        return strings;
    }

    /**
     * Doesn't return sub keys.
     */
    public List getSectionKeys(String path)
    {
        // The path must name a section; otherwise getConfigurationSection gives null and this call
        // throws.
        return new ArrayList<>(config.getConfigurationSection(path).getKeys(false));
    }

    public FileConfiguration getConfig()
    {
        return this.config;
    }

    public String getFileName()
    {
        return this.fileName;
    }

    public void set(String path, Object object) {
    	// The change lives only in memory until save() is called.
    	this.config.set(path, object);
    }
    
    public void save() {
    	try {
			this.config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
    }
    
    public String getRawString(String path) {
    	return config.getString(path);
    }
    
    public String getStringOrDefault(String path, String defaultStr) {
    	if(!contains(path)) {
    		return defaultStr;
    	}
    	return config.getString(path);
    }
    
    public int getInt(String path) {
    	// Bukkit returns 0 for a missing or non-numeric path.
    	return config.getInt(path);
    }
    
    public int getIntOrDefault(String path, int defaultValue) {
    	if(contains(path)) {
    		return config.getInt(path);
    	}
    	return defaultValue;
    }
    
    public double getDoubleOrDefault(String path, double defaultValue) {
    	if(contains(path)) {
    		return config.getDouble(path);
    	}
    	return defaultValue;
    }

    public boolean getBoolean(String path) {
    	return config.getBoolean(path);
    }
    
    public boolean getBooleanOrDefault(String path, boolean defaultValue) {
    	if(contains(path)) {
    		return config.getBoolean(path);
    	}
    	return defaultValue;
    }

    public Material getMaterial(String path) {
    	if(contains(path)) {
    		// valueOf needs the exact enum constant name and throws IllegalArgumentException
    		// otherwise, whereas getByName below returns null.
    		return Material.valueOf(config.getString(path));
    	}
    	return null;
    }

    public PotionEffectType getPotionEffectType(String path) {
    	if(contains(path)) {
    		return PotionEffectType.getByName(config.getString(path));
    	}
    	return null;
    }

    public boolean contains(String path) {
    	return config.contains(path);
    }
}
