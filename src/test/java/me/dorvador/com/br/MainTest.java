/*
 * Drives the stub server with scripted player lines and compares everything it prints against
 * expected transcripts. Each start is a whole enable, event and disable cycle in a temporary
 * plugins folder; play runs an empty start first, rewrites keys in the config.yml that start left,
 * then starts again with the script.
 */
package me.dorvador.com.br;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	/**
	 * Grants ann both permissions and has her place a sign whose first line is [casino].
	 */
	static final String CREATE = "ann perm Casino.create\nann perm Casino.use\nann sign [casino]\n";
	/**
	 * Item 383 is MONSTER_EGG in the stub Material; holding two leaves one after a play, as TAKEN
	 * shows.
	 */
	static final String PLAY = CREATE + "ann hold 383 2\nann click\n";
	static final String ANN = "[ann] §6[Casino] §e";
	static final String CREATED = ANN + "Casino successfully created!\n[sign] [Casino] | >Click Here< | >To Play< | >To Casino<\n";
	static final String TAKEN = CREATED + "[ann] inventory {MONSTER_EGG=1}\n";
	static final String WINS = ANN + "You win the prize!!! Congratulations!!!\n";
	static final String WON = "[sign] [Casino] | §0Cool you | §bWINS | ann\n";
	static final String DROP = "[world] SIGN_POST breaks and drops\n";

	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	String start(String input) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream shown = new ByteArrayOutputStream();
		System.setOut(new PrintStream(shown, true, "UTF-8"));
		System.setIn(new ByteArrayInputStream(input.getBytes()));
		// Returns only when the input runs out, since main reads standard input to its end.
		Server.main(new String[] {plugins.getRoot().getPath()});
		System.setOut(out);
		return shown.toString("UTF-8");
	}

	// A later start, once the first has copied config.yml and these keys were edited in it.
	String play(String input, String... edits) throws Exception {
		start("");
		Path config = plugins.getRoot().toPath().resolve("HeroCasino/config.yml");
		String text = new String(Files.readAllBytes(config), "UTF-8");
		for (String edit : edits) {
			// For example "Difficulty: 99" builds the pattern Difficulty:.* and replaces the rest
			// of that line, since . stops at a line break; the key part is read as a regex.
			text = text.replaceAll(edit.split(":")[0] + ":.*", edit);
		}
		Files.write(config, text.getBytes("UTF-8"));
		String shown = start(input);
		// Cuts the 29 characters of "[HeroCasino] Plugin enabled!\n" at the front and the 30 of
		// the disabled line at the end.
		return shown.substring(29, shown.length() - 30);
	}

	@Test
	public void enablesAndReadsTheEditedConfig() throws Exception {
		assertEquals("[HeroCasino] Plugin enabled!\n[HeroCasino] Plugin disabled!\n", start(""));
		assertEquals(CREATED + "[ann] edited\n", play(CREATE + "ann click\n", "NoMessageSheets: edited"));
	}

	@Test
	public void createsOnlyWithPermission() throws Exception {
		// A drop with no [sign] line shows the plugin broke the unpermitted sign during its change
		// event.
		assertEquals(CREATED + "[bob] §6[Casino] §eNot permission!\n" + DROP, play(CREATE + "bob sign [CASINO]\n"));
	}

	@Test
	public void playsForAnItem() throws Exception {
		assertEquals(TAKEN + WINS + "[ann] inventory {MONSTER_EGG=1, DIAMOND=1}\n" + WON, play(PLAY, "Difficulty: 99"));
		assertEquals(TAKEN + ANN + "You do not win anything!!! Try again!!!\n[ann] inventory {MONSTER_EGG=1}\n"
				+ "[sign] [Casino] | §0What a pity | §4LOSE | ann\n", play(PLAY, "Difficulty: -1"));
	}

	@Test
	public void playsForMoney() throws Exception {
		assertEquals(TAKEN + "[console] eco give ann 3000\n" + WINS + WON, play(PLAY, "Difficulty: 99", "AwardReceived: money"));
	}

	@Test
	public void refusesWithoutRecordsAndIgnoresOtherClicks() throws Exception {
		// Holding item 264 is refused, while the left click and bob's click print nothing.
		assertEquals(CREATED + ANN + "You do not have records!\n", play(CREATE + "ann hold 264 1\nann click\nann hit\nbob hold 383 1\nbob click\n"));
	}

	@Test
	public void tellsOnlyTheCreatorOfABreak() throws Exception {
		assertEquals(CREATED + DROP + CREATED + ANN + "Casino break sucessfully!\n" + DROP, play(CREATE + "bob break\n" + CREATE + "ann break\n"));
	}
}
