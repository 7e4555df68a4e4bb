/*
 * Turns signs whose first line is [Casino] into a game of chance on a Bukkit server. Writing such
 * a sign with the Casino.create permission formats it and records the writer in a shared list;
 * without the permission the sign block is broken. Right-clicking a casino sign with Casino.use
 * while holding the configured record item consumes one of those items and rolls for a prize. The
 * prize is either an item or money paid through a console command, and the sign shows the outcome
 * and the player's name. Messages, odds and prizes come from config.yml, with & colour codes
 * turned into § codes before sending.
 */
package me.dorvador.com.br;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{


	
	
	
	
	/**
	 * Players who created a casino sign; a player is added on each creation, so duplicates are
	 * possible, and one entry is removed per casino sign they break.
	 */
	ArrayList<Player> criou = new ArrayList<Player>();
	

	public void onEnable(){
		getServer().getPluginManager().registerEvents(this, this);
		System.out.println("[HeroCasino] Plugin enabled!");



		// Defaults are registered only when no config.yml exists in the data folder yet.
		if(!(new File(getDataFolder(), "config.yml").exists())){

			getConfig().addDefault("NotPermission", "&6[Casino] &eNot permission!");
			getConfig().addDefault("CasinoCreated", "&6[Casino] &eCasino successfully created!");
			getConfig().addDefault("MessageWins", "&6[Casino] &eYou win the prize!!! Congratulations!!!");
			getConfig().addDefault("MessageLose", "&6[Casino] &eYou do not win anything!!! Try again!!!");
			getConfig().addDefault("NoMessageSheets", "&6[Casino] &eYou do not have records!");
			getConfig().addDefault("BreakSignCasino", "&6[Casino] &eCasino break sucessfully!");
			// Win threshold compared against a roll of 0 to 99, so 4 gives 5 winning values out of
			// 100.
			getConfig().addDefault("Difficulty", 4);
			getConfig().addDefault("AwardReceived", "item");
			getConfig().addDefault("CommandGiveMoney", "eco give");
			getConfig().addDefault("MoneyPrize", 3000);
			getConfig().addDefault("ItemRecord", 383);
			getConfig().addDefault("ItemPrize", 264);
			getConfig().addDefault("WinsSignLine2", "&0Cool you");
			getConfig().addDefault("WinsSignLine3", "&bWINS");
			getConfig().addDefault("LostSignLine2", "&0What a pity");
			getConfig().addDefault("LostSignLine3", "&4LOSE");
		
		
		}
		saveDefaultConfig();
		
	}
	public void onDisable(){
		System.out.println("[HeroCasino] Plugin disabled!");
	}
	
	@EventHandler
     public void onBlockBreak(BlockBreakEvent e){
		// Only players still in the creator list get the break message; other players can break
		// casino signs silently.
		if(criou.contains(e.getPlayer())){
			if(e.getBlock().getState() instanceof Sign){
				Sign placa = (Sign) e.getBlock().getState();
		// Strips § and & followed by any one character before comparing, so "&6[Casino]" still
		// matches "[Casino]".
		if(placa.getLine(0).replaceAll("\\§.", "").replaceAll("\\&.", "").equalsIgnoreCase("[Casino]")){
			e.getPlayer().sendMessage(getConfig().getString("BreakSignCasino").replaceAll("&", "§"));
			criou.remove(e.getPlayer());
				}
			}
		}
	}
	@EventHandler
	public void onSignChange(SignChangeEvent e){
		// Compares the raw first line, so a line written with colour codes is not treated as a
		// casino.
		if(e.getLine(0).equalsIgnoreCase("[Casino]")){
			if(!e.getPlayer().hasPermission("Casino.create")){
				e.getPlayer().sendMessage(getConfig().getString("NotPermission").replaceAll("&", "§"));

				e.getBlock().breakNaturally();
				
			}else{
			e.getPlayer().sendMessage(getConfig().getString("CasinoCreated").replaceAll("&", "§"));
			criou.add(e.getPlayer());
			e.setLine(0, "[Casino]");
			e.setLine(1, ">Click Here<");
			e.setLine(2, ">To Play<");
			e.setLine(3, ">To Casino<");
			
			}
		}
	}
	@EventHandler
	  public void onPlayerInteract(final PlayerInteractEvent ev)
	  {
	    if (ev.getAction() == Action.RIGHT_CLICK_BLOCK)
	    {
	      Block b = ev.getClickedBlock();
	      if ((b.getType() == Material.SIGN_POST) || (b.getType() == Material.WALL_SIGN))
	      {
	        Sign s = (Sign)b.getState();
	        Player p = ev.getPlayer();
	        // The comparison ignores case, but colour codes on the first line would stop a match.
	        if ((s.getLine(0).equalsIgnoreCase("[Casino]")) && (p.hasPermission("Casino.use")))
	        {
	          // The held stack must be similar to a single stack of the ItemRecord material, which
	          // compares type and metadata but not amount.
	          if (p.getItemInHand().isSimilar(new ItemStack(Material.getMaterial(getConfig().getInt("ItemRecord")))))
	          {
	            if (p.getInventory().contains(Material.getMaterial(getConfig().getInt("ItemRecord")), 1))
	            {
	              // One record item is taken before the award type is checked, so an AwardReceived
	              // value other than "item" or "money" consumes it with no prize and no message.
	              p.getInventory().removeItem(new ItemStack(Material.getMaterial(getConfig().getInt("ItemRecord")), 1));
	              p.updateInventory();
	              if (this.getConfig().getString("AwardReceived").equals("item"))
	              {
	                // Math.random() * 100 truncated gives 0 to 99; a roll at or below Difficulty
	                // wins, so the default of 4 wins on 0 to 4.
	                int randy = (int)(Math.random() * 100);
	                if (randy <= this.getConfig().getInt("Difficulty"))
	                {
	                  p.getInventory().addItem(new ItemStack(Material.getMaterial(getConfig().getInt("ItemPrize")), 1));
	                  p.sendMessage(this.getConfig().getString("MessageWins").replaceAll("&", "§"));
	                  p.updateInventory();
	                  s.setLine(0, "[Casino]");
	                  s.setLine(1, this.getConfig().getString("WinsSignLine2").replaceAll("&", "§"));
	                  s.setLine(2, this.getConfig().getString("WinsSignLine3").replaceAll("&", "§"));
	                  s.setLine(3, ev.getPlayer().getName());
	                  s.update();
	                }
	                else
	                {
	                  p.getInventory().addItem(new ItemStack(Material.AIR, 1));
	                  p.sendMessage(this.getConfig().getString("MessageLose").replaceAll("&", "§"));
	                  p.updateInventory();
	                  s.setLine(0, "[Casino]");
	                  s.setLine(1, this.getConfig().getString("LostSignLine2").replaceAll("&", "§"));
	                  s.setLine(2, this.getConfig().getString("LostSignLine3").replaceAll("&", "§"));
	                  s.setLine(3, ev.getPlayer().getName());
	                  s.update();
	                }
	              }
	              else if (this.getConfig().getString("AwardReceived").equals("money"))
	              {
	                int randy = (int)(Math.random() * 100);
	                if (randy <= this.getConfig().getInt("Difficulty"))
	                {
	                  int money = this.getConfig().getInt("MoneyPrize");
	                  // The console runs CommandGiveMoney followed by the player name and amount,
	                  // e.g. "eco give <player> 3000" with the defaults.
	                  Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), this.getConfig().getString("CommandGiveMoney") + " " + ev.getPlayer().getName() + " " + money);
	                  p.sendMessage(this.getConfig().getString("MessageWins").replaceAll("&", "§"));
	                  s.setLine(0, "[Casino]");
	                  s.setLine(1, this.getConfig().getString("WinsSignLine2").replaceAll("&", "§"));
	                  s.setLine(2, this.getConfig().getString("WinsSignLine3").replaceAll("&", "§"));
	                  s.setLine(3, ev.getPlayer().getName());
	                  s.update();
	                }
	                else
	                {
	                  p.sendMessage(getConfig().getString("MessageLose").replaceAll("&", "§"));
	                  s.setLine(0, "[Casino]");
	                  s.setLine(1, this.getConfig().getString("LostSignLine2").replaceAll("&", "§"));
	                  s.setLine(2, this.getConfig().getString("LostSignLine3").replaceAll("&", "§"));
	                  s.setLine(3, ev.getPlayer().getName());
	                  s.update();
	                }
	              }
	            }
	            else {
	              // Reached when the held item matched but the inventory check found none of the
	              // record material.
	              p.sendMessage(getConfig().getString("NoMessageSheets").replaceAll("&", "§"));
	            }
	          }
	          else {
	        	  // Sent when the player is not holding the record item, reusing the same
	        	  // no-records message.
	        	  p.sendMessage(getConfig().getString("NoMessageSheets").replaceAll("&", "§"));
	          }
	        }
	      }
	    }
	  }
}
