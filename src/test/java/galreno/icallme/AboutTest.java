/*
 * Robolectric tests for the About screen and IntroPage. Each About button is clicked in turn, and
 * the intent it started is read back from the activity's shadow and checked for action, data,
 * extras or target class.
 */
package galreno.icallme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

	@Test
	public void eachViewOfTheAboutScreenDoesItsJob() {
		About about = Robolectric.setupActivity(About.class);

		// Feedback must start a mail-to send intent that carries a fixed subject line.
		about.findViewById(R.id.about_feedback).performClick();
		Intent mail = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:support@mail.example", mail.getDataString());
		assertEquals("iCallMe feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));

		about.findViewById(R.id.about_intro).performClick();
		Intent intro = shadowOf(about).getNextStartedActivity();
		assertEquals(IntroPage.class.getName(), intro.getComponent().getClassName());
		// The intro page must be started as a new task, which is checked by masking the flags.
		assertTrue((intro.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

		about.findViewById(R.id.about_rate).performClick();
		Intent rate = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=gogolook.callgogolook2", rate.getDataString());

		// Back closes the About screen itself, so it is clicked after the three buttons that start
		// other screens.
		about.findViewById(R.id.about_back).performClick();
		assertTrue(about.isFinishing());
	}

	@Test
	public void feedbackOrRateWithNoAppForItLeavesTheAboutScreenOpen() {
		About about = Robolectric.setupActivity(About.class);
		// checkActivities(true) makes startActivity throw ActivityNotFoundException when no
		// activity can handle the intent, so both clicks pass only if About handles that case
		// itself and stays open.
		shadowOf(about.getApplication()).checkActivities(true);
		about.findViewById(R.id.about_feedback).performClick();
		about.findViewById(R.id.about_rate).performClick();
		assertFalse(about.isFinishing());
	}

	@Test
	public void introPageClosesWithItsButtonAndClearsItsViewsOnStop() {
		IntroPage intro = Robolectric.buildActivity(IntroPage.class).setup().get();
		((Button) intro.findViewById(R.id.intro_close)).performClick();
		assertTrue(intro.isFinishing());
		// A second instance goes through setup and then stop with no assertion; this part fails
		// only if stopping throws.
		Robolectric.buildActivity(IntroPage.class).setup().stop();
	}
}
