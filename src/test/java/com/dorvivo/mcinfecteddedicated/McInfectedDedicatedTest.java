/*
 * Each test feeds a script of console lines to a Server through standard input, then checks what
 * was printed and the YAML files left in the game's data folder. run without a server goes through
 * Server.main, which also loads the server list plugin. bare loads only the game at a chosen build
 * plus McInfectedDedicated. Every test gets a fresh temporary folder, so a later run in the same
 * test reads the files that an earlier run, or write, left there.
 */
package com.dorvivo.mcinfecteddedicated;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import com.dorvivo.mcinfected.McInfected;
import java.io.*;
import java.nio.file.*;
import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class McInfectedDedicatedTest {
	@TempDir Path dir;

	/**
	 * enable calls onEnable in load order, so the game is enabled before the plugin; no server
	 * list plugin is loaded.
	 */
	Server bare(int build) {
		Server server = new Server(dir.toFile());
		server.load(new McInfected(build), "McInfected");
		server.load(new McInfectedDedicated(), "McInfectedDedicated");
		server.enable();
		return server;
	}

	/**
	 * Anything printed while a bare server is being built and enabled is not captured, because
	 * bare runs before this redirect.
	 */
	String run(String in, Server bare) throws Exception {
		PrintStream stdout = System.out;
		var out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, UTF_8));
		System.setIn(new ByteArrayInputStream(in.getBytes(UTF_8)));
		try {
			if (bare == null) Server.main(new String[] { dir.toString() });
			else bare.run(System.in);
		} finally {
			System.setOut(stdout);
		}
		return out.toString(UTF_8);
	}

	String run(String in) throws Exception { return run(in, null); }
	/**
	 * Server.load names each plugin's data folder after the plugin, so this is the game's folder;
	 * file("") is that folder itself.
	 */
	Path file(String name) { return dir.resolve("McInfected/" + name); }
	String read(String name) throws IOException { return Files.readString(file(name)); }
	void has(String out, String... parts) { for (String part : parts) assertTrue(out.contains(part), out); }

	void write(String name, String yml) throws IOException { Files.createDirectories(file("")); Files.writeString(file(name), yml); }

	@Test
	void enable() throws Exception {
		// An empty script only enables and then disables, which is enough to write the default
		// files.
		run("");
		has(read("Aliases.yml"), "/shops: /mcinfected shops");
		has(read("Messages.yml"), "Unable To Leave");
		write("Aliases.yml", "/x: /y");
		write("config.yml", "Dedicated: {Block Leave Command: false}\nAllowed Commands: [/spawn, /join]");
		run("");
		has(read("config.yml"), "Block Leave Command: false", "- /spawn\n- /join\n- /leave");
		// Two pieces means /join occurs once, so merging the command lists did not duplicate it.
		assertEquals(2, read("config.yml").split("/join").length);
		// An existing Aliases.yml is kept as written, not overwritten by the defaults.
		assertEquals("/x: /y", read("Aliases.yml"));
	}

	@Test
	void olderGameEnablesNothing() throws Exception {
		// With build 160 the plugin does not enable: there is no instance, the default join
		// message is printed and no files are written.
		Server server = bare(160);
		assertNull(McInfectedDedicated.getInstance());
		has(run("join A op", server), "A joined the game");
		assertFalse(Files.exists(file("")));
	}

	@Test
	void disable() throws Exception {
		run("");
		// The input ends at once, so onDisable has already run by this point and must have cleared
		// the instance.
		assertNull(McInfectedDedicated.getInstance());
	}

	@Test
	void motd() throws Exception {
		// The ping before any lobby exists stays literal. After that, lobby L fills the
		// placeholders, giving None for its missing arena and 0/4 players, while the later lobby M
		// is ignored.
		assertEquals("<state>\nWaiting None L 0/4 30\n", run("ping <state>\nlobby L 4 Waiting 30\nlobby M 9 Started 5 X\nping <state> <arena> <lobby> <players>/<maxplayers> <timeleft>"));
	}

	@Test
	void serverListPlaceholders() throws Exception {
		String in = "lobby L 2 Started 30 Dome\nping <arena> <timeleft> <gamestate>";
		assertEquals("<arena>\n<timeleft>\n<gamestate>\nDome 30 Started\n", run("ping <arena>\nping <timeleft>\nping <gamestate>\n" + in));
		// Without the server list plugin, <arena> and <timeleft> are still filled but <gamestate>
		// stays literal.
		assertEquals("Dome 30 <gamestate>\n", run(in, bare(161)));
	}

	@Test
	void chat() throws Exception {
		// With no config, chat keeps the default format, and a % in the message does not break it.
		has(run("join A op\nsay A 1%"), "\n<A> 1%\n");
		write("config.yml", "Dedicated: {Chat: {Enabled: true, Format: '&a{PLAYER}: {MESSAGE} {SCORE}/{WINS}/{KILLS} {TEAM}'}}");
		write("Players.yml", "Players: {A: {Score: 7, Wins: 2, Kills: 5}}");
		// The & code becomes §, and the stats come from Players.yml; % and $1 from the player
		// print verbatim instead of being read as format or replacement syntax.
		has(run("join A op\nsay A 1% $1"), "\n§aA: 1% $1 7/2/5 Human\n");
	}

	@Test
	void join() throws Exception {
		String out = run("lobby F 1 Started 9\nlobby G 1 Waiting 9\njoin A\njoin B\njoin C\njoin O op");
		// C finds both lobbies full and is kicked; O, an op, stays online and is only told, and O
		// alone receives the join message.
		has(out, "A joined lobby F\nB joined lobby G\nC was kicked: §cOops", "[to O] [McInfected] §cOops", "[to O] §eO has joined");
		assertFalse(out.contains("[to A]"));
		has(run("lobby H 1 Waiting 9\njoin D\njoin E"), "E joined lobby H");
	}

	@Test
	void quit() throws Exception {
		String out = run("lobby L 1 Waiting 9\nlobby M 0 Waiting 9\njoin P\njoin O op\njoin Q op\nquit Q");
		has(out, "[to O] §eQ has left the server.");
		// P, who is in a lobby, is not told, and the default quit message is replaced.
		assertFalse(out.contains("[to P] §eQ") || out.contains("left the game"));
	}

	@Test
	void aliases() throws Exception {
		// /JOIN is rewritten despite its case and keeps its arguments; /spawn has no alias and
		// passes through unchanged.
		has(run("join A op\nsay A /JOIN x y\nsay A /spawn"), "command: /mcinfected join x y\nA issued server command: /spawn\n");
	}

	@Test
	void leave() throws Exception {
		String game = "lobby L 5 Waiting 9\njoin A\njoin O op\nleave A";
		// A plain leave by A is cancelled with a message, while the op O and A's LogOff still
		// leave.
		has(run(game + "\nleave O\nleave A LogOff"), "[McInfected] §cOops, You can't leave McInfected!\nO left lobby L\nA left lobby L\n");
		write("config.yml", "Dedicated: {Block Leave Command: false, After Leave Kick Player: true}");
		// The kick happens inside the leave event, before the lobby drops A.
		has(run(game), "A was kicked: Command.Game.Leave\nA left lobby L\n");
		write("config.yml", "Dedicated: {Block Leave Command: false}");
		// The /hub command follows the lobby removal and is the last thing printed.
		assertTrue(run(game).endsWith("A left lobby L\nA issued server command: /hub\n"));
	}
}
