/*
 * Runs the plug-in inside the Server class by feeding it typed lines, then compares what those
 * lines printed and the block types they read back. JUnit gives each test a new instance and a new
 * temporary folder, so every test starts with no server, no world and no plug-in files. Setting
 * server to null makes the next run build a second Server on the same folder. That Server enables
 * a new plug-in, which finds the files the first one left.
 */
package me.cyrador.mylight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MyLightTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private Server server;

	// Starts the server on the first call; returns what the lines print.
	private String run(String... lines) throws Exception {
		if (server == null) {
			server = new Server(folder.getRoot());
			// Set only after the constructor has already enabled the plug-in, so start-up messages
			// go to System.out and never reach the asserted output.
			server.out = new PrintStream(output, true);
		}
		output.reset();
		for (String line : lines)
			server.run(line);
		return output.toString();
	}

	@Test
	public void startWritesTheDefaultConfigAndKeepsAnEditedOne() throws Exception {
		File config = new File(folder.getRoot(), "plugins/MyLight/config.yml");
		run();
		assertTrue(new String(Files.readAllBytes(config.toPath())).contains("walkOnWater: false"));

		Files.write(config.toPath(), "options: {updateRate: 5, walkOnWater: true, stayFor: 5}".getBytes());
		server = null;
		// Dropping the server makes this run enable a fresh plug-in that reads the edited file.
		// Alex joins at 0.5 1 0.5, above block 0 0 0, so with walkOnWater true the water there is
		// expected to turn to GLOWSTONE.
		assertTrue(run("join alex op", "set 0 0 0 STATIONARY_WATER", "alex /light", "tick 1", "get 0 0 0").endsWith("GLOWSTONE\n"));
	}

	@Test
	public void lightTogglesForAPlayerWithThePermissionOnly() throws Exception {
		assertEquals("[alex] You have toggled your Light: on\n[alex] You have toggled your Light: off\n",
				run("join alex op", "alex /light", "alex /light"));
		// The console reply is expected to be the bare usage from plugin.yml, which Command prints
		// when the executor returns false. Bob, who is not op, is expected to get the refusal,
		// then the usage, and no light.
		assertEquals("/light\n", run("console /light"));
		assertEquals("[bob] You don't have permission to do that!\n[bob] /light\nSTONE\n",
				run("join bob", "set 0 0 0 STONE", "bob /light", "tick 1", "get 0 0 0"));
	}

	@Test
	public void lightTrailLightsTheBlockUnderfootUntilTheCountdownEnds() throws Exception {
		run("join alex op", "set 0 0 0 STONE", "set 1 0 0 BEDROCK", "set 2 0 0 CHEST", "set 3 0 0 WATER", "alex /light", "tick 1");
		// Counting from the /light tick, block 0 0 0 is expected to be lit after 1+5+5+5+45 = 61
		// ticks and back to STONE after 40 more, at 101. Bedrock, the chest and the water are
		// expected to stay as they were.
		run("tp alex 1.5 1 0.5", "tick 5", "tp alex 2.5 1 0.5", "tick 5", "tp alex 3.5 1 0.5", "tick 5", "tp alex 9.5 1 9.5", "tick 45");
		assertEquals("GLOWSTONE\nBEDROCK\nCHEST\nWATER\n", run("get 0 0 0", "get 1 0 0", "get 2 0 0", "get 3 0 0"));
		// Back to its material and no longer tracked, so it breaks.
		assertEquals("STONE\nAIR\n", run("tick 40", "get 0 0 0", "break alex 0 0 0", "get 0 0 0"));

		// The second /light turns the light off, so standing on stone for 20 ticks is expected to
		// change nothing.
		run("alex /light", "set 0 0 0 STONE", "tp alex 0.5 1 0.5", "tick 20");
		assertEquals("STONE\n", run("get 0 0 0"));
	}

	@Test
	public void breakingALightBlockIsCancelled() throws Exception {
		run("join alex op", "set 0 0 0 STONE", "set 4 0 4 STONE", "alex /light", "tick 1");
		// Block 4 0 4 was never lit, so its break goes through to AIR, while the lit 0 0 0 keeps
		// GLOWSTONE.
		assertEquals("[alex] That is a Light block!\nGLOWSTONE\nAIR\n", run("break alex 0 0 0", "get 0 0 0", "break alex 4 0 4", "get 4 0 4"));
		// Changed by another hand before its countdown ends, it is no longer tracked after it.
		assertEquals("AIR\n", run("set 0 0 0 SAND", "tp alex 9.5 1 9.5", "tick 80", "break alex 0 0 0", "get 0 0 0"));
	}

	@Test
	public void stopGivesEachTrackedLightBlockItsMaterialBack() throws Exception {
		run("join alex op", "set 0 0 0 STONE", "set 4 0 4 STONE", "alex /light", "tick 1");
		// Only 0 0 0 was lit, so one block is counted; the [MyLight] prefix comes from the
		// plug-in's logger.
		assertEquals("[MyLight] Removed Light: GLOWSTONE\n[MyLight] *** Removed a total of: 1 Light blocks ***\nSTONE\nSTONE\n",
				run("stop", "get 0 0 0", "get 4 0 4"));
	}
}
