package main;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class SQLite {
	
	//	The connection to the database file in the plugin's data folder
	
	private static Connection con;
	
	//	Opens the database and creates the Players table if it is missing
	
	public static void connect(){
		
		File folder = HydraWelcome.getPlugin().getDataFolder();
		folder.mkdirs();
		
		try {
			
			con = DriverManager.getConnection("jdbc:sqlite:" + new File(folder, "database.db").getPath());
			// The times are epoch milliseconds.
			update("CREATE TABLE IF NOT EXISTS Players(UUID VARCHAR(36), FirstJoined BIGINT, LastSeen BIGINT);");
			
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
	}
	
	//	Runs a statement that changes the database, with the values for its ? parameters
	
	public static void update(String qry, Object... values){
		
		try (PreparedStatement st = con.prepareStatement(qry)) {
			for(int i = 0; i < values.length; i++) st.setObject(i + 1, values[i]);
			st.executeUpdate();
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
	}
	
	//	Returns the result of a query
	
	public static ResultSet getResult(String qry){
		
		try {
			return con.createStatement().executeQuery(qry);
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
		
		return null;
	}
	
	//	Closes the connection
	
	public static void close(){
		
		try {
			con.close();
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
	}
	
}
