package cylebex;

import org.bukkit.event.block.BlockListener;
import org.bukkit.event.block.SignChangeEvent;

public class TunaBlockListener extends BlockListener {
    CyleBex plugin;
    
	TunaBlockListener(CyleBex instance) {
        plugin = instance;
	 }
	
	public void onSignChange(SignChangeEvent event) {
        // If the plugin has not been enabled, do not run.
        if (!this.plugin.isEnabled()) { return;}
        if (event.isCancelled()) { return; }
        if (event.getLine(1).equalsIgnoreCase("[cylebex]")) { return; }	
	}
}
