/*
 * Drives the Game through whole sessions and checks the screen state in gamenKbn, the stage read
 * from map.txt, and the fighter, weapons, items, enemies and bosses. Setup puts a fresh Game in a
 * 300x200 Frame and calls init. Helpers then send key and mouse events and step Fnc.mainProcess
 * once per frame, so each frame count in an assertion is an exact number of calls. Most tests call
 * play to reach stt_G first, then write Game's static fields directly to move the scroll or set
 * lives and scores.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Frame;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/*
 * Each test hosts the real Game in a Frame at 300x200, as the stand-in applet viewer does, and
 * drives it through its own event methods and Fnc.mainProcess, one call per frame.
 */
public class GameTest {

	private Frame frame;
	private Game game;

	/**
	 * Game keeps its state in static fields shared by every test, so each test builds a new Game
	 * and calls init on it. pack gives the component its 300x200 size before init runs.
	 */
	@Before
	public void start() {
		frame = new Frame();
		game = new Game();
		game.setPreferredSize(new Dimension(300, 200));
		frame.add(game);
		frame.pack();
		game.init();
	}

	@After
	public void stop() {
		frame.dispose();
	}

	private void frames(int n) {
		for (int i = 0; i < n; i++) {
			Fnc.mainProcess();
		}
	}

	/**
	 * The key is held for exactly one frame, so a reaction to a held key can happen only once.
	 */
	private void press(int key) {
		game.keyDown(null, key);
		Fnc.mainProcess();
		game.keyUp(null, key);
	}

	/**
	 * The click clears pause. The first space goes from the title to the story, and the second
	 * goes to the ready screen. That screen lasts the press's frame plus 100 more, so after 101
	 * frames the game is in stt_G.
	 */
	private void play() {
		game.mouseDown(null, 150, 100);
		press(32);
		press(32);
		frames(101);
		assertEquals(Game.stt_G, Game.gamenKbn);
	}

	/**
	 * With scrPnt one short and scrCnt past scrWgt, the next frame scrolls one column onto column
	 * and spawns its map entries, without playing through the columns before it.
	 */
	private void jumpTo(int column) {
		Game.scrPnt = column - 1;
		Game.scrCnt = Game.scrWgt + 1;
		frames(2);
	}

	private int liveWeapons(int kind) {
		int n = 0;
		for (Weapon w : Game.wpn) {
			if (w.life > 0 && w.kind == kind) { n++; }
		}
		return n;
	}

	@Test
	public void startReadsTheStageAndWaitsForAClick() throws Exception {
		assertTrue(Game.pause);
		assertEquals(Game.stt_T, Game.gamenKbn);
		BufferedReader in = new BufferedReader(new InputStreamReader(Game.class.getResourceAsStream("map.txt")));
		Set<Integer> kinds = new HashSet<Integer>();
		int n = 0;
		for (String line; (line = in.readLine()) != null; n++) {
			// Each cell takes 8 characters, 7 of which are read. The bound skips a trailing cell
			// shorter than 7 characters.
			for (int c = 0; c * 8 + 6 < line.length(); c++) {
				Map m = Game.map[c][n];
				// For example, "1001100" gives kind 1, val1 1 and val2 100, and those values
				// format back to the same text.
				assertEquals(line.substring(c * 8, c * 8 + 7), m.kind + String.format("%03d%03d", m.val1, m.val2));
				kinds.add(m.kind);
			}
		}
		assertEquals(n, Game.stageLength);
		assertTrue(kinds.contains(1) && kinds.contains(2) && kinds.contains(3));
		game.mouseDown(null, 150, 100);
		assertFalse(Game.pause);
	}

	@Test
	public void titleGoesThroughStoryAndReadyIntoPlay() {
		press(32);
		assertEquals(Game.stt_O, Game.gamenKbn);
		frames(1);
		assertEquals("the same press does not skip the story", Game.stt_O, Game.gamenKbn);
		press(57);
		assertEquals(Game.stt_S, Game.gamenKbn);
		// The fighter enters the ready screen with 3 lives.
		assertEquals(3, Game.fgt.rest);
		frames(100);
		assertEquals(Game.stt_S, Game.gamenKbn);
		frames(1);
		assertEquals(Game.stt_G, Game.gamenKbn);
	}

	@Test
	public void fighterMovesWhileAKeyIsHeldAndStaysOnScreen() {
		play();
		// 1007 is the right-arrow code of the AWT Event key constants. The position rises by 3
		// more after release, going from 156 to 159.
		game.keyDown(null, 1007);
		frames(3);
		assertEquals(156, Game.fgt.myX);
		game.keyUp(null, 1007);
		frames(3);
		assertEquals(159, Game.fgt.myX);
		game.keyDown(null, 56);
		frames(60);
		game.keyUp(null, 56);
		// Sixty held frames reach the edge, where the position stops at fgt.size.
		assertEquals(Game.fgt.size, Game.fgt.myY);
		game.keyDown(null, 1006);
		frames(60);
		assertEquals(Game.fgt.size, Game.fgt.myX);
		assertEquals(Game.stt_G, Game.gamenKbn);
	}

	@Test
	public void autoFireTogglesOncePerPressAndShotsScore() {
		play();
		// The toggling press also fires one kind-0 shot in that same frame.
		press(122);
		assertTrue(Game.shotFlg);
		assertEquals(1, liveWeapons(0));
		frames(1);
		game.keyDown(null, 53);
		frames(3);
		game.keyUp(null, 53);
		assertFalse("held key toggles once", Game.shotFlg);
		frames(1);
		press(53);
		assertTrue(Game.shotFlg);
		// An enemy is placed at x 150 in the line of auto-fire. Once killed, it adds exactly its
		// pts to a score that starts at 0.
		Game.enm[0].dflt(1, 150);
		Game.enm[0].myY = 100;
		frames(30);
		assertEquals(0, Game.enm[0].life);
		assertEquals(Game.enm[0].pts, Game.score);
	}

	@Test
	public void specialWeaponFiresTheChosenKindAndReloads() {
		play();
		press(120);
		assertEquals(1, liveWeapons(1));
		// One press launches a pair of weapons, kind k together with kind k+4.
		assertEquals(1, liveWeapons(5));
		press(115);
		press(55);
		press(10);
		assertEquals(4, Game.fgt.wpSel);
		press(115);
		press(115);
		assertEquals(2, Game.fgt.wpSel);
		press(48);
		// Kind 1 fired only a moment ago, so the reload blocks this shot. Thirty frames later, the
		// same key fires kinds 2 and 6.
		assertEquals("still reloading", 0, liveWeapons(2));
		frames(30);
		press(48);
		assertEquals(1, liveWeapons(2));
		assertEquals(1, liveWeapons(6));
	}

	@Test
	public void itemsFallAndRaiseTheirPowerUp() {
		play();
		int[] columns = { 7, 14, 22 };
		for (int k = 0; k < 3; k++) {
			int before = Game.score;
			int[] levels = { Game.fgt.rl, Game.fgt.ml, Game.fgt.sl };
			jumpTo(columns[k]);
			Item item = Game.itm[0];
			assertEquals(k, item.kind);
			int y = item.myY;
			frames(5);
			assertEquals(y + 5, item.myY);
			Game.fgt.myX = item.myX;
			// Four pixels below the item's centre is close enough to collect it on the next frame.
			Game.fgt.myY = item.myY + 4;
			frames(1);
			assertEquals(0, item.life);
			// Kind k raises rl, ml or sl in that order, and the other two levels must stay
			// unchanged.
			levels[k]++;
			assertEquals(levels[0], Game.fgt.rl);
			assertEquals(levels[1], Game.fgt.ml);
			assertEquals(levels[2], Game.fgt.sl);
			assertEquals(before + 200, Game.score);
			// back to the bottom, clear of the next item, which appears at a random x along the top
			Game.fgt.myY = Game.sizeY - Game.fgt.size;
		}
	}

	@Test
	public void enemiesComeFromTheMapAndABossHaltsTheScroll() {
		play();
		jumpTo(3);
		assertEquals(1, Game.enm[0].life);
		assertEquals(1, Game.enm[1].life);
		// Column 3 spawns one enemy on each side of the centre and leaves slot 2 empty.
		assertTrue(Game.enm[0].myX < 150 && Game.enm[1].myX > 150);
		assertEquals(0, Game.enm[2].life);
		jumpTo(44);
		Enemy boss = Game.enm[2];
		assertTrue(boss.boss);
		frames(30);
		// While the boss lives, the scroll stays on its column.
		assertEquals(44, Game.scrPnt);
		boss.life = 1;
		Game.shotFlg = true;
		frames(30);
		assertEquals(0, boss.life);
		assertEquals(boss.pts, Game.score);
		frames(2);
		assertEquals(45, Game.scrPnt);
	}

	@Test
	public void bossesFireOnlyOnTheirSchedule() {
		for (int kind = 14; kind <= 15; kind++) {
			Enemy boss = new Enemy();
			boss.dflt(kind, 100);
			for (int t = 0; t < 300; t++) {
				boss.move();
				// For example, frame 31 fires (31 % 30 = 1, 31 % 3 = 1) and frame 101 fires (101 %
				// 100 = 1). Frame 55 does not fire, because 55 % 30 = 25.
				boolean due = t > 30 && (t % 100 == 1 || (t % 30 < 25 && t % 3 == 1));
				assertEquals("kind " + kind + " frame " + t, due, boss.shot > 0);
			}
		}
	}

	@Test
	public void deathRestartsAtTheCheckpointThenEndsTheGame() {
		play();
		jumpTo(20);
		// scrPnt is set past column 20 directly, and the restart still returns to 20.
		Game.scrPnt = 30;
		Game.fgt.life = 0;
		frames(1);
		assertEquals(Game.stt_D, Game.gamenKbn);
		frames(101);
		assertEquals(Game.stt_S, Game.gamenKbn);
		assertEquals(20, Game.scrPnt);
		assertEquals(2, Game.fgt.rest);
		Game.fgt.rest = 0;
		Game.score = 1234;
		frames(101);
		Game.fgt.life = 0;
		// One frame enters stt_D and 101 leave it. With no lives left, the game goes to stt_E
		// instead of stt_S.
		frames(102);
		assertEquals(Game.stt_E, Game.gamenKbn);
		frames(301);
		assertEquals(Game.stt_T, Game.gamenKbn);
		// Going back to the title keeps the final score as highScore and clears the score.
		assertEquals(1234, Game.highScore);
		assertEquals(0, Game.score);
	}

	@Test
	public void pauseByKeyAndByLosingFocus() {
		play();
		press(32);
		assertEquals(Game.stt_P, Game.gamenKbn);
		frames(19);
		press(32);
		assertEquals("pause screen waits its 20 frames", Game.stt_P, Game.gamenKbn);
		press(32);
		assertEquals(Game.stt_G, Game.gamenKbn);
		frames(20);
		// paint ends with repaint, which would go on painting from the event thread
		game.setVisible(false);
		// The right key is down when focus goes. lostFocus must clear it, so it does not stay
		// held.
		game.keyDown(null, 1007);
		game.lostFocus(null, null);
		assertFalse(Game.keypress[Game.key_R]);
		game.paint(game.backimg.getGraphics());
		assertEquals(Game.stt_P, Game.gamenKbn);
		assertEquals(20, Game.gamenCnt);
		// After focus returns, one paint runs a frame and counts gamenCnt down from 20 to 19.
		game.gotFocus(null, null);
		game.paint(game.backimg.getGraphics());
		assertEquals(19, Game.gamenCnt);
		game.lostFocus(null, null);
		game.mouseDown(null, 150, 100);
		assertFalse(Game.pause);
	}

	@Test
	public void passingTheLastColumnRunsTheEnding() {
		play();
		Game.scrPnt = Game.stageLength;
		Game.scrCnt = Game.scrWgt + 1;
		frames(1);
		assertEquals(Game.stt_C, Game.gamenKbn);
		frames(1801);
		assertEquals(Game.stt_T, Game.gamenKbn);
	}

	@Test
	public void backslashReturnsToTheTitle() {
		play();
		// No keyUp is sent, and a single frame is enough to go back to the title.
		game.keyDown(null, 92);
		frames(1);
		assertEquals(Game.stt_T, Game.gamenKbn);
		assertEquals(1000, Game.gamenCnt);
	}

	@Test
	public void keyCodeOnTheTitleTurnsOnDebugMode() {
		press(1004);
		// 1004 counts as the first code key. An unmapped key leaves the count as it is, but a
		// mapped wrong key resets it.
		press(65);
		assertEquals("unmapped key keeps the count", 1, Game.uraInt);
		press(1007);
		assertEquals("wrong key resets the count", 0, Game.uraInt);
		int[] code = { 1004, 1004, 1005, 1005, 1006, 1007, 1006, 1007, 120, 122 };
		for (int key : code) {
			press(key);
		}
		assertTrue(Game.uraFlg);
		play();
		Game.fgt.life = 0;
		frames(1);
		assertEquals("debug mode keeps the fighter alive", Game.stt_G, Game.gamenKbn);
	}

	@Test
	public void mapCellShorterThanSevenCharactersIsSkipped() throws Exception {
		// The file is written beside GameTest.class, and the test relies on init finding it as
		// map.txt ahead of the stage file.
		File map = new File(new File(GameTest.class.getResource("GameTest.class").toURI()).getParentFile(), "map.txt");
		try (FileWriter out = new FileWriter(map)) {
			// The first cell is "1001100". The second cell starts at index 8 but has only 3
			// characters: 8 + 6 = 14 is not less than 11, so it is skipped.
			out.write("1001100 200\n");
		}
		try {
			game.init();
		} finally {
			// The file is deleted in finally, so it cannot reach other tests even if init throws.
			map.delete();
		}
		assertEquals(1, Game.stageLength);
		assertEquals(1, Game.map[0][0].kind);
		assertEquals(100, Game.map[0][0].val2);
		// The skipped cell keeps kind 0.
		assertEquals(0, Game.map[1][0].kind);
	}
}
