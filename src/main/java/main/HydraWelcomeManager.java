/*
 * Static helpers over the Players table that read rows through SQLite.getResult, keyed by the UUID
 * Bukkit resolves from a player name. Lookups that hit an SQLException print the stack trace and
 * fall back to false or 0, so callers cannot tell a failure from a missing row.
 */
package main;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.bukkit.Bukkit;

public class HydraWelcomeManager {
	
	//	Returns a player uuid
	
	public static String getUUID(String playerName){
		return Bukkit.getOfflinePlayer(playerName).getUniqueId().toString();
	}
	
	//	Converts milliseconds to a readable duration
	
	public static String millisToFormatedDate(long millis){
		
		// Seconds are whole seconds, and the loops carry upward with a month taken as 4 weeks and
		// a year as 12 such months. For 90061000 ms, 90061 s becomes 1501 min 1 s, then 25 h 1
		// min, then 1 day 1 h. That gives "1 days 1 hours 1 minutes 1 seconds " with a trailing
		// space; anything under one second gives "now".
		int Years = 0, Months = 0, Weeks = 0, Days = 0, Hours = 0, Minutes = 0, Seconds = Math.round(millis / 1000L);
		
		String Date = "";
		
		while(Seconds >= 60){Minutes++; Seconds -= 60;}
		while(Minutes >= 60){Hours++; Minutes -= 60;}
		while(Hours >= 24){Days++; Hours -= 24;}
		while(Days >= 7){Weeks++; Days -= 7;}
		while(Weeks >= 4){Months++; Weeks -= 4;}
		while(Months >= 12){Years++; Months -= 12;}
		
		if(Years > 0) Date += Years + " years ";
		if(Months > 0) Date += Months + " months ";
		if(Weeks > 0) Date += Weeks + " weeks ";
		if(Days > 0) Date += Days + " days ";
		if(Hours > 0) Date += Hours + " hours ";
		if(Minutes > 0) Date += Minutes + " minutes ";
		if(Seconds > 0) Date += Seconds + " seconds ";
		if(Seconds == 0 && Minutes == 0 && Hours == 0 && Days == 0 && Weeks == 0 && Months == 0 && Years == 0) Date = "now";
		
		return Date;
	}
	
	//	Returns player count
	
	public static int playerCount(){
		
		int count = 0;
		ResultSet rs = SQLite.getResult("SELECT COUNT(*) AS count FROM Players");

		try {
			
			while(rs.next()){
				// COUNT(*) yields one row, so the loop keeps its single value; the join listener
				// adds 1 to this for the newcomer's number.
				count = rs.getInt("count");
			}
			
			return count;
			
		}catch (SQLException ex) {
			ex.printStackTrace();
		}
		
		return count;
	}
	
	//	Gets if a player joined before
	
	public static boolean joinedBefore(String playerName){
		
		ResultSet rs = SQLite.getResult("SELECT * FROM Players WHERE UUID = '" + getUUID(playerName) + "'");
		
		try {
			
			while(rs.next()){
				
				if(rs.getString("UUID").equalsIgnoreCase(getUUID(playerName))){
					return true;
				}
			}
			
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
		
		return false;
	}
	
	//	Returns the first join time stamp of a player
	
	public static long firstJoin(String playerName){
		
		ResultSet rs = SQLite.getResult("SELECT FirstJoined FROM Players WHERE UUID='" + getUUID(playerName) + "';");
		
		try {
			
			while(rs.next()){
				return rs.getLong("FirstJoined");
			}
			
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
		
		return 0;
	}
	
	//	Returns the last seen time stamp of a player
	
	public static long lastSeen(String playerName) {
		
		ResultSet rs = SQLite.getResult("SELECT LastSeen FROM Players WHERE UUID='" + getUUID(playerName) + "';");
		
		try {
			
			while(rs.next()){
				return rs.getLong("LastSeen");		
			}
			
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
		
		return 0;
	}
	
}
