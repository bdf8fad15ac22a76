/*
 * Drives the app's screens under Robolectric the way a player moves through them: it starts
 * MainActivity, clicks views, and follows each started intent to the next screen. The start helper
 * builds each activity through its controller and records the controller, so closeScreens can tear
 * down every opened screen after the test. The next helper reads the last started intent, checks
 * its target class and starts that class with the same intent, so extras such as level and score
 * carry over unchanged. The device setup registers the music resource and collects every
 * MediaPlayer that gets created, so tests can check the background music player.
 */
package com.example.chengyu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The app's screens, started from MainActivity and followed the way a player goes through them. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * Menu buttons, in the same order as QUIZZES and RESULTS: index i of each array belongs to one
	 * quiz, and Data.title[i] is the label of button i.
	 */
	private static final int[] MENU = { R.id.frist, R.id.two, R.id.three, R.id.four };
	private static final Class<?>[] QUIZZES = { PingYinXieZi.class, MingSheng.class, ChaiCi.class, ZhuYin.class };
	private static final Class<?>[] RESULTS = { JieGuo.class, JieGuoTwo.class, JieGuoThre.class, JieGuofour.class };

	/**
	 * Controllers of every screen started through start; closeScreens walks them in start order.
	 */
	private final List<ActivityController<?>> opened = new ArrayList<>();
	/**
	 * Filled by the create listener in device, so players.get(0) is the first MediaPlayer created,
	 * the looping background music.
	 */
	private final List<MediaPlayer> players = new ArrayList<>();

	/**
	 * MediaInfo(2000, 0) gives the music a 2000 ms duration and no preparation delay, so
	 * MediaPlayer.create for R.raw.back can succeed and start at once.
	 */
	@Before
	public void device() {
		// The device's part: it knows the music file that MediaPlayer.create opens.
		ShadowMediaPlayer.addMediaInfo(
				DataSource.toDataSource("android.resource://com.example.chengyu/" + R.raw.back),
				new ShadowMediaPlayer.MediaInfo(2000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
	}

	@After
	public void closeScreens() {
		for (ActivityController<?> c : opened) {
			// Runs each screen through the rest of its lifecycle so no activity stays resumed into
			// the next test.
			c.pause().stop().destroy();
		}
	}

	@Test
	public void mainMenuPlaysMusicAndOpensEachQuizAtLevelZero() {
		MainActivity main = main();
		// setup() already ran the resume step, so the music must be playing before any click.
		assertTrue(players.get(0).isPlaying());
		for (int i = 0; i < MENU.length; i++) {
			assertEquals(Data.title[i], text(main, MENU[i]));
			click(main, MENU[i]);
			// getNextStartedActivity removes the intent it returns, so each loop pass sees only
			// the intent from its own click.
			Intent quiz = shadowOf(main).getNextStartedActivity();
			assertEquals(QUIZZES[i].getName(), quiz.getComponent().getClassName());
			assertEquals(0, quiz.getIntExtra("n", -1));
			assertEquals(0, quiz.getIntExtra("score", -1));
		}
		main(); // a run's last level opens a new MainActivity: the same music goes on
		// A second MainActivity must not create another player; one more create would make the
		// size 2.
		assertEquals(1, players.size());
		assertTrue(players.get(0).isPlaying());
	}

	@Test
	public void musicIconPausesAndResumesTheMusic() {
		MainActivity main = main();
		ImageView vi = main.findViewById(R.id.vi);
		vi.performClick();
		// getCreatedFromResId tells which drawable resource the icon now shows: vi_off after the
		// first click, vi_on after the second.
		assertEquals(R.drawable.vi_off, shadowOf(vi.getDrawable()).getCreatedFromResId());
		assertFalse(players.get(0).isPlaying());
		vi.performClick();
		assertEquals(R.drawable.vi_on, shadowOf(vi.getDrawable()).getCreatedFromResId());
		assertTrue(players.get(0).isPlaying());
	}

	@Test
	public void beijingOpensTheBackgroundIntro() {
		MainActivity main = main();
		click(main, R.id.beijing);
		PingYinActivity intro = next(main, PingYinActivity.class);
		assertEquals("背景介绍\n" + Data.beijing[0], text(intro, R.id.beijing));
	}

	@Test
	public void pinyinQuizScoresARightThenAWrongAnswer() {
		MainActivity main = main();
		click(main, R.id.frist);
		PingYinXieZi quiz = next(main, PingYinXieZi.class);
		assertEquals(Data.oneN[0], text(quiz, R.id.teidan));
		// Each quiz opens with a 20-second clock, shown as "时间\n20".
		assertEquals("时间\n20", text(quiz, R.id.time));
		// Level 0 shows a hint dialog first, and confirming it focuses the first box.
		confirmHint(quiz, R.id.done);
		int[] boxes = { R.id.done, R.id.dtwo, R.id.dthre, R.id.dfour };
		// Types the answer one character per box. After each box the focus moves on, and the last
		// box keeps it, so for i = 3 Math.min checks boxes[3] instead of running past the array.
		for (int i = 0; i < boxes.length; i++) {
			type(quiz, boxes[i], Data.oneR[0].substring(i, i + 1));
			assertTrue(quiz.findViewById(boxes[Math.min(i + 1, 3)]).isFocused());
		}
		click(quiz, R.id.begin);
		JieGuo result = next(quiz, JieGuo.class);
		assertEquals("恭喜你答对了！", text(result, R.id.three));
		// A right answer plays drop_sound; the wrong answer further down plays putsound.
		assertTrue(shadowOf(SoundPlayer.soundPool).wasResourcePlayed(R.raw.drop_sound));

		// Level index 1 shows as "关卡\n2", and the score is 1 after the right answer.
		quiz = nextLevel(result, PingYinXieZi.class, 1, 1);
		// The shown-dialog list still holds only the level-0 hint, so level 1 showed no hint.
		assertEquals(1, ShadowDialog.getShownDialogs().size()); // no hint after level 0
		type(quiz, R.id.done, "错");
		click(quiz, R.id.begin);
		result = next(quiz, JieGuo.class);
		assertEquals("你答错了,请再接再厉！\n 正确答案是" + Data.oneR[1], text(result, R.id.three));
		assertTrue(shadowOf(SoundPlayer.soundPool).wasResourcePlayed(R.raw.putsound));
		// The wrong answer leaves the score at 1 while the level still moves on to index 2.
		nextLevel(result, PingYinXieZi.class, 2, 1);
	}

	@Test
	public void poemQuizNamesTheSourceEitherWay() {
		MainActivity main = main();
		click(main, R.id.two);
		MingSheng quiz = next(main, MingSheng.class);
		assertEquals(Data.twoN[0], text(quiz, R.id.teidan));
		// The first box here is dtwo. The two-character answer is split: its first character goes
		// in dtwo and the rest in dthre.
		confirmHint(quiz, R.id.dtwo);
		type(quiz, R.id.dtwo, Data.twoR[0].substring(0, 1));
		assertTrue(quiz.findViewById(R.id.dthre).isFocused());
		type(quiz, R.id.dthre, Data.twoR[0].substring(1));
		click(quiz, R.id.begin);
		JieGuoTwo result = next(quiz, JieGuoTwo.class);
		assertEquals("恭喜你答对了！\n 出自" + Data.twoC[0], text(result, R.id.three));

		quiz = nextLevel(result, MingSheng.class, 1, 1);
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		// Submits with the boxes left empty, which counts as a wrong answer.
		click(quiz, R.id.begin);
		result = next(quiz, JieGuoTwo.class);
		assertEquals("你答错了,请再接再厉！\n 正确答案是   " + Data.twoR[1] + "\n 出自" + Data.twoC[1],
				text(result, R.id.three));
		nextLevel(result, MingSheng.class, 2, 1);
	}

	@Test
	public void chaiCiQuizBuildsTheAnswerFromItsButtons() {
		MainActivity main = main();
		click(main, R.id.three);
		ChaiCi quiz = next(main, ChaiCi.class);
		int[] buttons = { R.id.bone, R.id.btwo, R.id.bthre, R.id.bfour, R.id.bfive };
		for (int i = 0; i < buttons.length; i++) {
			assertEquals(Data.threN[0].substring(i, i + 1), text(quiz, buttons[i]));
		}
		// Each answer character is clicked on the button at its first position in threN[0].
		for (char c : Data.threR[0].toCharArray()) {
			click(quiz, buttons[Data.threN[0].indexOf(c)]);
		}
		assertEquals(Data.threR[0], text(quiz, R.id.teidan));
		click(quiz, R.id.begin);
		JieGuoThre result = next(quiz, JieGuoThre.class);
		assertEquals("恭喜你答对了！", text(result, R.id.three));

		quiz = nextLevel(result, ChaiCi.class, 1, 1);
		click(quiz, R.id.bone);
		click(quiz, R.id.begin);
		result = next(quiz, JieGuoThre.class);
		assertEquals("你答错了,请再接再厉！\n 正确答案是" + Data.threR[1], text(result, R.id.three));
		nextLevel(result, ChaiCi.class, 2, 1);
	}

	@Test
	public void chaiCiTakesOutAChosenCharacterAndStopsAtFour() {
		MainActivity main = main();
		click(main, R.id.three);
		ChaiCi quiz = next(main, ChaiCi.class);
		String w = Data.threN[0];
		// Trace: bone, btwo gives w0 w1; clicking bone again removes w0 and leaves w1.
		click(quiz, R.id.bone);
		click(quiz, R.id.btwo);
		click(quiz, R.id.bone);
		assertEquals(w.substring(1, 2), text(quiz, R.id.teidan));
		// bone adds w0 back, giving w1 w0. The first bthre adds w2 and the second takes it out
		// again, so the text is back to w1 w0.
		click(quiz, R.id.bone);
		click(quiz, R.id.bthre);
		click(quiz, R.id.bthre);
		assertEquals(w.substring(1, 2) + w.charAt(0), text(quiz, R.id.teidan));
		// bthre and bfour bring the text to four characters, w1 w0 w2 w3, so bfive adds nothing.
		click(quiz, R.id.bthre);
		click(quiz, R.id.bfour);
		click(quiz, R.id.bfive);
		assertEquals(w.substring(1, 2) + w.charAt(0) + w.substring(2, 4), text(quiz, R.id.teidan));
	}

	@Test
	public void pronunciationQuizScoresARightThenAWrongAnswer() {
		MainActivity main = main();
		click(main, R.id.four);
		ZhuYin quiz = next(main, ZhuYin.class);
		assertEquals(Data.fourN[0], text(quiz, R.id.teidan));
		// Splits the level-0 pinyin answer across the boxes dtwo and dthre.
		type(quiz, R.id.dtwo, "zai");
		type(quiz, R.id.dthre, "ge");
		click(quiz, R.id.begin);
		JieGuofour result = next(quiz, JieGuofour.class);
		assertEquals("恭喜你答对了！", text(result, R.id.three));

		quiz = nextLevel(result, ZhuYin.class, 1, 1);
		type(quiz, R.id.dtwo, "chou");
		click(quiz, R.id.begin);
		result = next(quiz, JieGuofour.class);
		assertEquals("你答错了,请再接再厉！\n 正确答案是" + Data.fourR[1], text(result, R.id.three));
		nextLevel(result, ZhuYin.class, 2, 1);
	}

	@Test
	public void eachQuizSubmitsByItselfWhenTimeRunsOut() throws InterruptedException {
		MainActivity main = main();
		Activity[] quizzes = new Activity[MENU.length];
		for (int i = 0; i < MENU.length; i++) {
			click(main, MENU[i]);
			quizzes[i] = next(main, QUIZZES[i].asSubclass(Activity.class));
		}
		type(quizzes[3], R.id.dtwo, "zai");
		String[] clockAtSubmit = new String[MENU.length]; // each quiz ticks once a real second
		// Polls for up to 25 s of real time. Every 100 ms it idles the main looper so the quizzes'
		// timer callbacks run, and it stops once every quiz has finished.
		for (long end = System.currentTimeMillis() + 25000; System.currentTimeMillis() < end
				&& Arrays.asList(clockAtSubmit).contains(null);) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			for (int i = 0; i < MENU.length; i++) {
				// Takes each clock's text at the moment its quiz finishes, before any later tick
				// could change it.
				if (clockAtSubmit[i] == null && quizzes[i].isFinishing()) {
					clockAtSubmit[i] = text(quizzes[i], R.id.time);
				}
			}
		}
		// Every clock reads -1 at submit, so each quiz counts one step past zero before it submits
		// itself.
		assertArrayEquals(new String[] { "时间\n-1", "时间\n-1", "时间\n-1", "时间\n-1" }, clockAtSubmit);
		Map<String, Intent> submitted = new HashMap<>();
		// Drains the intents the quizzes started and keys them by target class, because the result
		// screens may start in any order.
		for (Intent result; (result = shadowOf(main).getNextStartedActivity()) != null;) {
			submitted.put(result.getComponent().getClassName(), result);
		}
		for (int i = 0; i < MENU.length; i++) {
			Intent result = submitted.get(RESULTS[i].getName());
			// Only the pronunciation quiz had text typed, so it alone submits "zai". Each quiz
			// submits level 0 with score 0.
			assertEquals(i == 3 ? "zai" : "", result.getStringExtra("data"));
			assertEquals(0, result.getIntExtra("num", -1));
			assertEquals(0, result.getIntExtra("score", -1));
		}
	}

	@Test
	public void lastLevelShowsTheTotalAndReturnsToTheMenu() {
		main();
		// Index of the last level of each quiz, in RESULTS order.
		int[] last = { Data.oneN.length - 1, Data.twoN.length - 1, Data.threN.length - 1, Data.fourN.length - 1 };
		for (int i = 0; i < RESULTS.length; i++) {
			// Starts each result screen directly with extras shaped like a quiz's submission: an
			// empty answer at the last level with score 7.
			Intent answer = new Intent().putExtra("data", "").putExtra("num", last[i]).putExtra("score", 7);
			Activity result = start(RESULTS[i].asSubclass(Activity.class), answer);
			click(result, R.id.begin);
			// The empty answer adds nothing, so the toast's total is the score of 7 passed in.
			assertEquals("恭喜通关,总得分7", ShadowToast.getTextOfLatestToast());
			next(result, MainActivity.class);
		}
	}

	@Test
	public void everyAnswerFitsTheBoxesItIsTypedIn() {
		// Pinyin answers may hold only lowercase letters, like the typed "zai" and "ge". Poem
		// answers must be exactly two characters, to fill dtwo and dthre.
		for (String pinyin : Data.fourR) {
			assertTrue(pinyin, pinyin.matches("[a-z]+"));
		}
		for (String twoCharacters : Data.twoR) {
			assertEquals(twoCharacters, 2, twoCharacters.length());
		}
	}

	private MainActivity main() {
		return start(MainActivity.class, new Intent());
	}

	private <T extends Activity> T start(Class<T> screen, Intent intent) {
		// setup() runs create, start, resume and makes the activity visible, so its views and
		// timers are live on return.
		ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
		opened.add(controller);
		return controller.get();
	}

	/** Opens the screen that {@code from} started last, which must be {@code screen}. */
	private <T extends Activity> T next(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Checks the target class before starting it, so a wrong navigation fails here instead of
		// later.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return start(screen, intent);
	}

	/** Presses a result screen's button and checks the level and score that the quiz opens with. */
	private <T extends Activity> T nextLevel(Activity result, Class<T> quiz, int level, int score) {
		click(result, R.id.begin);
		// The result screen must finish itself when it opens the next level.
		assertTrue(result.isFinishing());
		T next = next(result, quiz);
		// The level index passed in is zero-based, and the screen shows it plus one.
		assertEquals("关卡\n" + (level + 1), text(next, R.id.guan));
		assertEquals("得分\n" + score, text(next, R.id.score));
		return next;
	}

	/** The level-0 hint; confirming it puts the focus in the first box. */
	private static void confirmHint(Activity quiz, int firstBox) {
		AlertDialog hint = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(hint.isShowing());
		// Pressing the positive button is what moves the focus into the first box checked below.
		hint.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(quiz.findViewById(firstBox).isFocused());
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
	}

	private static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}
}
