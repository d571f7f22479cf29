package host;

import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start: runs MainActivity on the host and reads the file named by -Dplay a command a line
 * (wait S, tap X Y, back, type TEXT, button positive|negative, dump).
 */
public class Play extends HostTest {

	@Test
	public void play() throws Exception {
		Host.start();
		for (String line : Files.readAllLines(Paths.get(System.getProperty("play"))))
			Host.command(line.trim());
	}
}
