package fe.feli.halloween;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.bukkit.StandInServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the stand-in server with the plug-in in a new folder and types at its console.
 */
abstract class StandInTest {
	@TempDir File dir;
	StandInServer server;
	@BeforeEach void start() throws Exception {
		server = new StandInServer(dir);
	}
	/** Runs console lines, "/hg " standing for "/halloweenghosts ", and returns what they printed. */
	String run(String... lines) {
		String out = "";
		for(String line : lines) out += server.line(line.replace("/hg ", "/halloweenghosts "));
		return out;
	}
	String file(String name) throws IOException {
		return Files.readString(new File(dir, "plugins/Halloween/" + name).toPath());
	}
	/** The id of the first entity whose line holds text, or null. */
	String id(String text) {
		return run("entities").lines().filter(l -> l.contains(text)).map(l -> l.split(" ")[0]).findFirst().orElse(null);
	}
}
