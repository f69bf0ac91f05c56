/*
 * Handles player events for the helmet plugin: clicking a sign marked on its second line applies
 * the helmet action named on its third line, and dropping an item while sneaking throws it the
 * other way. The sign actions mirror the /th subcommands of the main plugin, but they always
 * target the clicking player and cancel the click so the block's usual interaction does not
 * happen.
 */
package cylebex;

import org.bukkit.ChatColor;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class TunaPlayerListener extends PlayerListener {
    /**
     * Kept so interact handling can check isEnabled first.
     */
    CyleBex plugin;

	TunaPlayerListener(CyleBex instance) {
        plugin = instance;
	 }
	
	/**
	 * Each velocity component is negated, so (0.2, 0.1, -0.3) becomes (-0.2, -0.1, 0.3) and the
	 * drop goes the opposite way. Drops by players who are not sneaking are left alone.
	 */
	public void onPlayerDropItem(PlayerDropItemEvent event) {
		if (event.getPlayer().isSneaking()) {
		Item item = event.getItemDrop();
		Vector itemVector = item.getVelocity();
		itemVector.setX(0-itemVector.getX());
		itemVector.setY(0-itemVector.getY());
		itemVector.setZ(0-itemVector.getZ());
		item.setVelocity(itemVector);
		}
	}
	
	public void onPlayerInteract(PlayerInteractEvent event) {
		
		Block block = event.getClickedBlock();
        // A click that hits no block, such as one in the air, has no clicked block and is ignored.
        if (block == null) { return; }
		// If the plugin has not been enabled, do not run.
        if (!this.plugin.isEnabled()) { return; }
        if (event.isCancelled()) { return; }
        if (block.getState() instanceof Sign) {
            Sign sign = (Sign)block.getState();
            // getLine is zero-based, so the marker is on the sign's second line and the action on
            // its third. The action checks are independent ifs, and at most one can match because
            // their texts differ.
            if (sign.getLine(1).equalsIgnoreCase("[cylebex]")) {
            	if (sign.getLine(2).equalsIgnoreCase("fishnet")) {
            	Player player = event.getPlayer();
            	event.setCancelled(true);
				ItemStack helmet = new ItemStack(302,1);
				player.getInventory().setHelmet(helmet);
				player.sendMessage(ChatColor.GOLD+"You are now wearing a Fishnet helmet on your head!");
				player.updateInventory();
            	}
            	if (sign.getLine(2).equalsIgnoreCase("butterhead")) {
                	Player player = event.getPlayer();
                	event.setCancelled(true);
    				ItemStack helmet = new ItemStack(314,1);
    				player.getInventory().setHelmet(helmet);
    				player.sendMessage(ChatColor.GOLD+"You are now wearing a Butterhead helmet on your head!");
    				player.updateInventory();
                	}
            	if (sign.getLine(2).equalsIgnoreCase("remove")) {
                	Player player = event.getPlayer();
                	event.setCancelled(true);
				player.getInventory().setHelmet(null);
				player.sendMessage(ChatColor.GOLD+"You have removed the helmet on your head!");
				player.updateInventory();
                	}
            	// Unlike the other actions, this check is case-sensitive and expects the form
            	// ID:<number>. split(":") turns "ID:5" into ["ID","5"], while a bare "ID" has no
            	// second part and "ID:x" fails to parse; both of those cases are reported to the
            	// player.
            	if (sign.getLine(2).startsWith("ID")) {
                	Player player = event.getPlayer();
                	event.setCancelled(true);
                	String[] parts = sign.getLine(2).split(":");
                	int idint;
                	try {
                		idint = Integer.parseInt(parts[1]);
                	} catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
                		player.sendMessage(ChatColor.RED+"This sign needs ID:<number>");
                		return;
                	}
				ItemStack helmet = new ItemStack(idint,1);
				// An ID with no matching material leaves the helmet slot unchanged.
				if (helmet.getType() == null) {
					player.sendMessage(ChatColor.RED+"No item has ID "+idint);
					return;
				}
				player.getInventory().setHelmet(helmet);
				player.sendMessage(ChatColor.GOLD+"You are now wearing "+helmet.getType().toString().toLowerCase()+" on your head!");
				player.updateInventory();
                	}
            }
        }
	}
}
