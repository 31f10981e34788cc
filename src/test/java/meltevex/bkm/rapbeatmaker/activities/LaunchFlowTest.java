/*
 * Walks launch routing against flags kept through SP_Manager. With no flags set, launch opens the
 * language screen; with a language selected it opens the guide; with the guide also completed it
 * opens home directly. Other tests check the saved language codes and locale, reopening the
 * language screen from home, the permission request and links on home, and that Start starts no
 * screen without granted permissions.
 */
package meltevex.bkm.rapbeatmaker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import meltevex.bkm.rapbeatmaker.MELTEVEX_PrivacyPolicy;
import meltevex.bkm.rapbeatmaker.Phone;
import meltevex.bkm.rapbeatmaker.R;
import meltevex.bkm.rapbeatmaker.Utils.SP_Manager;

/** Launch routing, language choice, guide and home, as the user goes through them. */
@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {
    Phone phone = new Phone(null);

    @Before
    public void prefs() {
        // SP_Manager needs the application before any flag is read or written, so this runs before
        // every test's setters and launch.
        SP_Manager.initializingSharedPreference(RuntimeEnvironment.getApplication());
    }

    @Test
    public void firstRunGoesThroughLanguageAndGuideToHome() {
        phone.launch();
        assertEquals(LanguageActivity.class, phone.top().getClass());
        // The first-run language screen is opened with a "from" extra of 1.
        assertEquals(1, phone.top().getIntent().getIntExtra("from", -1));

        phone.tap("Spanish").tap("iv_done");
        assertEquals(GuideScreenActivity.class, phone.top().getClass());
        // Choosing Spanish stores both the name and the short code "es", and the guide screen's
        // resources already use the es locale.
        assertEquals("Spanish", SP_Manager.getLanguageCode());
        assertEquals("es", SP_Manager.getLanguageCodeSnip());
        assertEquals("es", phone.top().getResources().getConfiguration().getLocales().get(0).getLanguage());

        phone.tap("Next").tap("Next").tap("Done");
        assertTrue(SP_Manager.getGuideCompleted());
        assertEquals(MELTEVEX_StartActivity.class, phone.top().getClass());
    }

    @Test
    public void launchRoutesBySavedFlags() {
        SP_Manager.setLanguageSelected(true);
        // Each launch uses a fresh Phone so that routing is decided from the flags set just before
        // it.
        assertEquals(GuideScreenActivity.class, new Phone(null).launch().top().getClass());

        SP_Manager.setGuideCompleted(true);
        Phone again = new Phone(null).launch();
        assertEquals(MELTEVEX_StartActivity.class, again.top().getClass());
        // Only home is on the stack, so routing leaves no language or guide screen underneath to
        // return to.
        assertEquals(1, again.stack.size());
    }

    @Test
    public void doneWithNothingChosenStaysAndBackBeforeAChoiceClosesTheApp() {
        phone.launch().tap("iv_done");
        assertEquals(LanguageActivity.class, phone.top().getClass());
        // Done with nothing chosen still sets the language-selected flag while staying on the
        // screen. The flag is cleared again so that back, which would otherwise behave
        // differently, closes the app.
        assertTrue(SP_Manager.getLanguageSelected());

        SP_Manager.setLanguageSelected(false);
        phone.back();
        assertNull(phone.top());
    }

    @Test
    public void languageFromHomeShowsTheSavedChoiceAndReturnsHome() {
        SP_Manager.setLanguageSelected(true);
        SP_Manager.setGuideCompleted(true);
        SP_Manager.setLanguageCodeSnip("es");
        phone.launch().tap("iv_language");
        LanguageActivity language = (LanguageActivity) phone.top();
        assertEquals("startActivity", language.getIntent().getStringExtra("activity"));
        assertEquals(View.VISIBLE, language.findViewById(R.id.ivback).getVisibility());
        // The saved snip "es" checks the second entry, Spanish, when the screen opens from home.
        assertTrue(language.arrLanguage.get(1).getChecked());

        phone.tap("Hindi").tap("iv_done");
        assertEquals(MELTEVEX_StartActivity.class, phone.top().getClass());
        assertEquals("hi", SP_Manager.getLanguageCodeSnip());
    }

    @Test
    public void homeAsksPermissionsThenOpensEachScreen() {
        SP_Manager.setLanguageSelected(true);
        SP_Manager.setGuideCompleted(true);
        phone.launch();
        // A result of 0 is PERMISSION_GRANTED, so launching home requested and was granted
        // RECORD_AUDIO.
        assertTrue(phone.app().checkSelfPermission(android.Manifest.permission.RECORD_AUDIO) == 0);

        phone.tap("iv_privacy");
        assertEquals(MELTEVEX_PrivacyPolicy.class, phone.top().getClass());
        android.webkit.WebView page = (android.webkit.WebView) phone.find("wv_privacy_policy");
        assertEquals("file:///android_asset/index.html", shadowOf(page).getLastLoadedUrl());
        phone.back();
        // The counter goes up by one on each Creation tap; the test compares before and after
        // rather than an absolute value.
        int before = MELTEVEX_StartActivity.start_click_AdFlag;
        phone.tap("Creation");
        assertEquals(MELTEVEX_MyCreationActivity.class, phone.top().getClass());
        assertEquals(before + 1, MELTEVEX_StartActivity.start_click_AdFlag);
        phone.back();
        assertEquals(MELTEVEX_StartActivity.class, phone.top().getClass());
        phone.back();
        assertNull(phone.top());
    }

    @Test
    public void startButtonNeedsGrantedPermissions() {
        // Built directly instead of through Phone, so no permissions are granted. Every intent it
        // starts must lack a component, so no explicit screen opens, and home must not finish.
        MELTEVEX_StartActivity home = Robolectric.buildActivity(MELTEVEX_StartActivity.class).setup().get();
        home.findViewById(R.id.start).performClick();
        Intent started;
        while ((started = shadowOf(home).getNextStartedActivity()) != null) {
            assertNull(started.getComponent());
        }
        assertFalse(home.isFinishing());
    }
}
