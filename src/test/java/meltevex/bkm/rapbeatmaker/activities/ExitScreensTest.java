/*
 * Opens each exit screen straight over home and checks where its buttons lead: No returns to home,
 * while Yes or Exit leaves no activity on top.
 */
package meltevex.bkm.rapbeatmaker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import meltevex.bkm.rapbeatmaker.Phone;

/** The exit screens, opened directly over home (nothing routes to them). */
@RunWith(RobolectricTestRunner.class)
public class ExitScreensTest {
    Phone phone = new Phone(null);

    Phone overHome(Class<?> screen) {
        return phone.home().open(new Intent(phone.app(), screen)).waitSeconds(0.5);
    }

    @Test
    public void exitNoGoesBackAndYesClosesTheApp() {
        overHome(Exit.class);
        phone.tap("No");
        assertEquals(MELTEVEX_StartActivity.class, phone.top().getClass());
        // The screen is opened a second time because after No home is on top, not Exit.
        phone.open(new Intent(phone.app(), Exit.class)).tap("Yes");
        assertNull(phone.top());
    }

    @Test
    public void harryExitClosesTheApp() {
        overHome(HARRY_Exit.class).tap("Exit");
        assertNull(phone.top());
    }
}
