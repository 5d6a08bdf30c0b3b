/*
 * Tests the plug-in end to end by loading it through StandInServer into a temporary plugins
 * folder, then firing joins, quits and console commands and checking the messages that come back.
 * Each test starts from the config the plug-in wrote when it was enabled, and the test restores
 * that config before the next test runs. Stored times are checked by opening a separate JDBC
 * connection to the plug-in's SQLite file and reading the player's row by UUID.
 */
package main;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.StandInServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

//	Runs the plug-in as the stand-in server loads it: joins, quits and commands as the console gives them.

class HydraWelcomeTest {
	
	/**
	 * The default prefix with its & colour codes shown as §; every command reply starts with it.
	 */
	static final String PREFIX = "§3[§b§lHydra§f§lWelcome§3] §b";
	
	/**
	 * JUnit gives each test a new empty folder, so the config and the database always start fresh.
	 */
	@TempDir
	File plugins;
	HydraWelcome plugin;
	String defaults;
	
	@BeforeEach
	void load() throws Exception {
		plugin = (HydraWelcome) StandInServer.load(plugins);
		// This is read right after onEnable, so it holds the config exactly as the plug-in first
		// wrote it.
		defaults = Files.readString(config());
	}
	
	//	The messages and flags are static, so the default config is read back in for the next test
	
	@AfterEach
	void stop() throws IOException {
		Files.writeString(config(), defaults);
		HydraWelcome.reload();
		// plugin is the instance loaded last, because seenTellsOnlineOrOfflineSinceLastSeen
		// reassigns it after its own restart.
		plugin.onDisable();
	}
	
	Path config(){
		return plugins.toPath().resolve("HydraWelcome/config.yml");
	}
	
	/**
	 * Every reply sent to the sender is collected and joined with newlines, so a reply of several
	 * lines becomes one string, and no reply gives "".
	 */
	String run(String line){
		List<String> replies = new ArrayList<>();
		StandInServer.dispatch(replies::add, line);
		return String.join("\n", replies);
	}
	
	Connection database() throws SQLException {
		return DriverManager.getConnection("jdbc:sqlite:" + plugins + "/HydraWelcome/database.db");
	}
	
	//	The player's row as FirstJoined and LastSeen, or null
	
	long[] row(String name) throws SQLException {
		try(Connection con = database();
				PreparedStatement st = con.prepareStatement("SELECT FirstJoined, LastSeen FROM Players WHERE UUID = ?")){
			// The UUID is looked up by lower-case name for a player who has joined; for any other
			// name it is derived from the name.
			st.setString(1, Bukkit.getOfflinePlayer(name).getUniqueId().toString());
			ResultSet rs = st.executeQuery();
			// This gives null when the player has no row, which the delete test relies on.
			return rs.next() ? new long[]{rs.getLong(1), rs.getLong(2)} : null;
		}
	}
	
	@Test
	void enableWritesTheConfigAndSetsTheExecutors() throws IOException {
		String text = Files.readString(config());
		assertTrue(text.contains("#  HydraWelcome v1.0 by ExampleDev"));
		for(String key : new String[]{"prefix", "welcome message", "join message", "leave message", "enable welcome message", "enable join message", "enable leave message"}) assertTrue(text.contains("\n" + key + ": "), key);
		// Command names match in any case, because getCommand lowercases them.
		assertEquals(PREFIX + "/Seen <Player>", run("seen"));
		assertEquals(PREFIX + "/FirstJoined <Player>", run("FirstJoined"));
		assertTrue(run("/HydraWelcome").contains("Made by"));
	}
	
	@Test
	void joinWelcomesNewPlayersByNumberAndStoresTheFirstJoin() throws SQLException {
		long before = System.currentTimeMillis();
		assertEquals("§b§l[!] §7Welcome §bAlice §7to §b§lSERVER§7! §8(§f#1§8)", StandInServer.join("Alice"));
		assertTrue(StandInServer.join("Bob").endsWith("(§f#2§8)"));
		StandInServer.quit("Alice");
		// Alice already has a row, so she gets the join message instead of a numbered welcome.
		assertEquals("§b§l[!] §bAlice §7has joined the server!", StandInServer.join("Alice"));
		assertTrue(row("Alice")[0] >= before);
	}
	
	@Test
	void quitSetsTheLeaveMessageAndStoresLastSeen() throws Exception {
		StandInServer.join("Alice");
		// The pause makes the quit time later than the join time, so LastSeen >= before proves
		// that the quit wrote it.
		Thread.sleep(5);
		long before = System.currentTimeMillis();
		assertEquals("§b§l[!] §bAlice §7has left the server!", StandInServer.quit("Alice"));
		assertTrue(row("Alice")[1] >= before);
	}
	
	@Test
	void helpShowsTheVersionAndTheAuthors(){
		String help = run("hydrawelcome");
		assertTrue(help.contains("v1.0"));
		assertTrue(help.contains("Made by ExampleDev"));
	}
	
	@Test
	void reloadReadsTheEditedConfig() throws IOException {
		StandInServer.join("Alice");
		StandInServer.quit("Alice");
		// This swaps the default prefix for &6[Hi] and turns off the join message, so Alice's
		// second join keeps the server's own text.
		Files.writeString(config(), Files.readString(config()).replace("&3[&b&lHydra&f&lWelcome&3] &b", "&6[Hi] ").replace("enable join message: true", "enable join message: false"));
		assertEquals("§6[Hi] Succsessfully reloaded the config!", run("hydrawelcome Reload"));
		assertEquals("Alice joined the game", StandInServer.join("Alice"));
	}
	
	@Test
	void disabledMessagesLeaveTheServerOnesAndStillStoreTheTimes() throws Exception {
		// This one replace turns off every enable flag at once.
		Files.writeString(config(), Files.readString(config()).replace(": true", ": false"));
		run("hydrawelcome reload");
		assertEquals("Alice joined the game", StandInServer.join("Alice"));
		Thread.sleep(5);
		long before = System.currentTimeMillis();
		assertEquals("Alice left the game", StandInServer.quit("Alice"));
		assertTrue(row("Alice")[1] >= before);
	}
	
	@Test
	void deleteRemovesOnePlayerAndDeleteAllEveryone() throws SQLException {
		StandInServer.join("Alice");
		StandInServer.join("Bob");
		assertEquals(PREFIX + "/HydraWelcome Delete <Player>", run("hydrawelcome delete"));
		run("hydrawelcome Delete bob");
		assertNull(row("Bob"));
		assertNotNull(row("Alice"));
		run("hydrawelcome DeleteAll");
		assertNull(row("Alice"));
		// Once the table is empty, the welcome number starts again at #1.
		assertTrue(StandInServer.join("Carol").endsWith("(§f#1§8)"));
	}
	
	@Test
	void firstJoinedShowsTheDateOfTheFirstJoin() throws SQLException {
		StandInServer.join("Alice");
		// This uses the same pattern as the plug-in and the JVM's default time zone, so the two
		// strings match.
		String date = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(row("Alice")[0]);
		assertEquals(PREFIX + "Alice first joined at the " + date, run("firstjoined Alice"));
		assertEquals(PREFIX + "Nobody never joined the server before!", run("firstjoined Nobody"));
	}
	
	@Test
	void seenTellsOnlineOrOfflineSinceLastSeen() throws Exception {
		StandInServer.join("Alice");
		assertEquals(PREFIX + "alice has been online since now", run("seen alice"));
		StandInServer.quit("Alice");
		//	The server stops, a minute and a half goes by, and it starts again
		plugin.onDisable();
		try(Connection con = database();
				PreparedStatement st = con.prepareStatement("UPDATE Players SET LastSeen = ?")){
			st.setLong(1, System.currentTimeMillis() - 90_000);
			st.executeUpdate();
		}
		plugin = (HydraWelcome) StandInServer.load(plugins);
		// 90_000 ms is shown as 1 minute and 30 seconds.
		assertEquals(PREFIX + "Alice has been offline since 1 minutes 30 seconds ", run("seen Alice"));
		StandInServer.join("Alice");
		assertEquals(PREFIX + "Alice has been online since now", run("seen Alice"));
		assertEquals(PREFIX + "Nobody never joined the server before!", run("seen Nobody"));
	}
	
	@Test
	void durationsAreCountedInWholeUnits(){
		long day = 86_400_000L;
		assertEquals("now", HydraWelcomeManager.millisToFormatedDate(999));
		assertEquals("1 minutes 30 seconds ", HydraWelcomeManager.millisToFormatedDate(90_000));
		// 30 days minus one 28-day month leaves 2 days.
		assertEquals("1 months 2 days ", HydraWelcomeManager.millisToFormatedDate(30 * day));
		// 365 days is one 336-day year (12 months of 28 days), plus 28 days for one month, plus 1
		// day.
		assertEquals("1 years 1 months 1 days ", HydraWelcomeManager.millisToFormatedDate(365 * day));
	}
	
}
