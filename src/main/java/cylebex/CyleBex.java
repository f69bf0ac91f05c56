/*
 * Adds a /th command that puts an item in a player's helmet slot or empties it, for the sender or
 * for a named target, and wires up listeners that offer the same helmet changes through signs.
 * onEnable registers the shared listener instances for interact, sign-change and drop events.
 * onCommand handles the command text directly, and each branch that changes a slot ends with
 * updateInventory so the client sees the new slot. The out and crap helpers prefix log lines with
 * the plugin's name and version taken from its description file.
 */
package cylebex;

import java.util.HashMap;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class CyleBex extends JavaPlugin {
    /**
     * Logs go to the logger named Minecraft, so out and crap add a name and version prefix to tell
     * this plugin's lines apart.
     */
    private Logger log = Logger.getLogger("Minecraft");
    private boolean usePermissions = false;
	protected HashMap<String,Boolean> fallbackPermissions = new HashMap<String,Boolean>();
	/**
	 * Both listeners are built with this plugin when the fields are initialised, before onEnable
	 * runs, and keep it so they can check isEnabled before acting on events.
	 */
	protected TunaPlayerListener playerListener = new TunaPlayerListener(this);
	protected TunaBlockListener blockListener = new TunaBlockListener(this);
	
	/**
	 * Empties the fallback map on shutdown and logs the change through out.
	 */
	public void onDisable() {
		fallbackPermissions.clear();
		out("Disabled 0.4b");
	}

    /**
     * Interact and drop events go to the player listener and sign changes go to the block
     * listener; drop handling runs at High priority, after Normal-priority handlers of the same
     * event.
     */
    public void onEnable() {
		PluginManager pm = getServer().getPluginManager();
        pm.registerEvent(Event.Type.PLAYER_INTERACT, this.playerListener, Event.Priority.Normal, this);
        pm.registerEvent(Event.Type.SIGN_CHANGE, this.blockListener, Event.Priority.Normal, this);
        pm.registerEvent(Event.Type.PLAYER_DROP_ITEM, this.playerListener, Event.Priority.High, this);
		out("Enabled 0.4b");
	}
    
    /**
     * Returns false for a command other than th, or for an id form whose number is missing or
     * can't be parsed, which lets Bukkit print the command's usage. Every other path returns true,
     * including an unknown first argument, which does nothing.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
    	Player player = null;
    	
    	if (sender instanceof Player) {
    		player = (Player) sender;
    	}
    	if (cmd.getName().equalsIgnoreCase("th")){
    		
    		// Console senders are refused because each branch needs a player, either as the wearer
    		// or as the name quoted in the message sent to the target.
    		if(player == null) {
        		sender.sendMessage("This command cannot be ran by Console");
    		}
    		else {
    			
	    		if(args.length > 0) {
	    			
	    			// The four subcommand checks are separate ifs, but their names differ, so at
	    			// most one matches. With one argument the sender is the target; otherwise
	    			// args[1] names the target.
	    			if (args[0].equalsIgnoreCase("remove")) {
	    				if(args.length == 1) {
		    			player.getInventory().setHelmet(null);
						player.sendMessage(ChatColor.GOLD+"You have removed the helmet on your head!");
						player.updateInventory();
	    				} else {
	    		            // matchPlayer can return several players for a partial name, and only
	    		            // a single match is acted on. With several matches the names are
	    		            // joined with leading spaces and trimmed, so " Alex Alexa" is sent as
	    		            // "Alex Alexa".
	    		            List<Player> players = getServer().matchPlayer(args[1]);
	    		            if (players.size() < 1) {
	    		            	sender.sendMessage(ChatColor.RED+"Could not find player");
	    		            } else if (players.size() > 1) {
	    		            	sender.sendMessage(ChatColor.RED+"More than one player found");
	    		            	String msg = "";
	    						for (Player p : players) {
	    							msg +=" " + p.getName();
	    						}
	    		            	sender.sendMessage(msg.trim());
	    		            } else {
	    		            	Player newtarget = players.get(0);
	    		            	newtarget.getInventory().setHelmet(null);
	    		            	newtarget.sendMessage(ChatColor.GOLD+""+player.getName()+" has removed the helmet on your head!");
	    		            	player.sendMessage(ChatColor.GOLD+"You have removed "+newtarget.getName()+"'s helmet!");
	    		            	newtarget.updateInventory();
	    		            }
						}
                    }
	    			// id has two forms. With two arguments, args[1] is the item ID for the sender,
	    			// as in /th id 5. With three or more, args[1] is the target and args[2] is the
	    			// ID, as in /th id Alex 5, and any arguments after that are ignored.
	    			if (args[0].equalsIgnoreCase("id")) {
	    				if(args.length == 2) {
			    		int idint;
			    		try {
			    			idint = Integer.parseInt(args[1]);
			    		} catch (NumberFormatException e) {
			    			// A non-numeric ID returns false so Bukkit shows the usage text; /th
			    			// id Alex also lands here, because the two-argument form reads the
			    			// name as a number.
			    			return false;
			    		}
	    				// The ItemStack is built from the raw numeric ID. A null material type
	    				// marks an ID with no item, and the error message then returns before the
	    				// helmet slot is touched.
	    				ItemStack helmet = new ItemStack(idint,1);
	    				if (helmet.getType() == null) {
	    					sender.sendMessage(ChatColor.RED+"No item has ID "+idint);
	    					return true;
	    				}
		    			player.getInventory().setHelmet(helmet);
						player.sendMessage(ChatColor.GOLD+"You are now wearing "+helmet.getType().toString().toLowerCase()+" on your head!");
						player.updateInventory();
	    				} else if(args.length == 1) {
	    					return false;
	    				} else {
	    		            // The target is resolved before the ID is parsed, so a bad target name
	    		            // reports the lookup error and returns true even when the ID is also
	    		            // bad.
	    		            List<Player> players = getServer().matchPlayer(args[1]);
	    		            if (players.size() < 1) {
	    		            	sender.sendMessage(ChatColor.RED+"Could not find player");
	    		            } else if (players.size() > 1) {
	    		            	sender.sendMessage(ChatColor.RED+"More than one player found");
	    		            	String msg = "";
	    						for (Player p : players) {
	    							msg +=" " + p.getName();
	    						}
	    		            	sender.sendMessage(msg.trim());
	    		            } else {
	    		            	Player newtarget = players.get(0);
			    		    	int idint;
			    		    	try {
			    		    		// args[2] always exists here, because this branch is reached
			    		    		// only when args.length is at least 3.
			    		    		idint = Integer.parseInt(args[2]);
			    		    	} catch (NumberFormatException e) {
			    		    		return false;
			    		    	}
			    				ItemStack helmet = new ItemStack(idint,1);
			    				if (helmet.getType() == null) {
			    					sender.sendMessage(ChatColor.RED+"No item has ID "+idint);
			    					return true;
			    				}
	    		            	newtarget.getInventory().setHelmet(helmet);
	    		            	newtarget.sendMessage(ChatColor.GOLD+"You have been set "+helmet.getType().toString().toLowerCase()+" on your head by "+player.getName()+"!");
	    		            	player.sendMessage(ChatColor.GOLD+""+newtarget.getName()+" is now wearing "+helmet.getType().toString().toLowerCase()+" on their head!");
	    		            	newtarget.updateInventory();
	    		            }
	    				}
					}
	    			if (args[0].equalsIgnoreCase("butterhead")) {
	    				    if(args.length == 1) {
			    				// The fixed numeric IDs used here and in the fishnet branch are
			    				// the same ones the sign listener uses, so the command and the
			    				// sign give the same helmet.
			    				ItemStack helmet = new ItemStack(314,1);
				    			player.getInventory().setHelmet(helmet);
								player.sendMessage(ChatColor.GOLD+"You are now wearing a Butterhead helmet on your head!");
								player.updateInventory();
	    				} else {
	    		            List<Player> players = getServer().matchPlayer(args[1]);
	    		            if (players.size() < 1) {
	    		            	sender.sendMessage(ChatColor.RED+"Could not find player");
	    		            } else if (players.size() > 1) {
	    		            	sender.sendMessage(ChatColor.RED+"More than one player found");
	    		            	String msg = "";
	    						for (Player p : players) {
	    							msg +=" " + p.getName();
	    						}
	    		            	sender.sendMessage(msg.trim());
	    		            } else {
	    		            	Player newtarget = players.get(0);
	    		            	ItemStack helmet = new ItemStack(314,1);
	    		            	newtarget.getInventory().setHelmet(helmet);
	    		            	newtarget.sendMessage(ChatColor.GOLD+""+player.getName()+" has set you to a Butterhead!");
	    		            	player.sendMessage(ChatColor.GOLD+"You have set "+newtarget.getName()+" to a Butterhead!");
	    		            	newtarget.updateInventory();
	    		            }
						}
                    }
	    			if (args[0].equalsIgnoreCase("fishnet")) {
	    				    if(args.length == 1) {
			    				ItemStack helmet = new ItemStack(302,1);
				    			player.getInventory().setHelmet(helmet);
								player.sendMessage(ChatColor.GOLD+"You are now wearing a Fishnet helmet on your head!");
								player.updateInventory();
	    				} else {
	    		            List<Player> players = getServer().matchPlayer(args[1]);
	    		            if (players.size() < 1) {
	    		            	sender.sendMessage(ChatColor.RED+"Could not find player");
	    		            } else if (players.size() > 1) {
	    		            	sender.sendMessage(ChatColor.RED+"More than one player found");
	    		            	String msg = "";
	    						for (Player p : players) {
	    							msg +=" " + p.getName();
	    						}
	    		            	sender.sendMessage(msg.trim());
	    		            } else {
	    		            	Player newtarget = players.get(0);
	    		            	ItemStack helmet = new ItemStack(302,1);
	    		            	newtarget.getInventory().setHelmet(helmet);
	    		            	newtarget.sendMessage(ChatColor.GOLD+""+player.getName()+" has set you to a Fishnet!");
	    		            	player.sendMessage(ChatColor.GOLD+"You have set "+newtarget.getName()+" to a Fishnet!");
	    		            	newtarget.updateInventory();
	    		            }
						}
                    }
	    		} else {
	    			// With no arguments the sender gets this help text and the method returns
	    			// true.
	    			sender.sendMessage(ChatColor.BLUE+"CyleBex 0.4b Help");
	    			sender.sendMessage(ChatColor.AQUA+"Plugin By helmsmith");
	    			sender.sendMessage(ChatColor.GRAY+"/th Usage - /th "+ChatColor.GREEN+"[Set Type] "+ChatColor.YELLOW+"<Target>");
	    			sender.sendMessage(ChatColor.GRAY+"/th id SPECIAL USAGE - /th "+ChatColor.GREEN+"id "+ChatColor.YELLOW+"<Target/ID> <ID>");
	    			sender.sendMessage(ChatColor.GREEN+"Set Types");
	    			sender.sendMessage(ChatColor.GREEN+"Remove -"+ChatColor.GRAY+" Removes your/targets current helmet");
	    			sender.sendMessage(ChatColor.GREEN+"ID -"+ChatColor.GRAY+" Sets your/target helmet ID");
	    			sender.sendMessage(ChatColor.GREEN+"Butterhead -"+ChatColor.GRAY+" Sets you/target as Butterhead");
	    			sender.sendMessage(ChatColor.GREEN+"Fishnet -"+ChatColor.GRAY+" Sets you/target as Fishnet");
	    			sender.sendMessage(ChatColor.YELLOW+"Target");
	    			sender.sendMessage(ChatColor.GRAY+"TARGET NAME MUST BE MORE THAN 3 LETTERS LONG.");
	    		}
    		}
    		// Returning true for every th path that reaches here keeps Bukkit from also showing
    		// the usage text.
    		return true;
    	}
    	return false;
    }

	/**
	 * Writes an info line as "[Name Version] message", reading the name and version from the
	 * plugin description on each call.
	 */
	public void out(String message) {
			PluginDescriptionFile pdfFile=this.getDescription();
		    log.info("[" + pdfFile.getName() + " " + pdfFile.getVersion() + "] " + message);
	}
	
	/**
	 * Uses the same prefix as out but logs at severe level and adds an extra marker before the
	 * closing bracket.
	 */
	public void crap(String message) {
		PluginDescriptionFile pdfFile=this.getDescription();
	    log.severe("[" + pdfFile.getName() + " " + pdfFile.getVersion() + " D:] " + message);
}
}
