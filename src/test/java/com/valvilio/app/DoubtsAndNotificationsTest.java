/*
 * Drives the doubt form, the notification list and detail, My Doubts and the push setting through
 * AppRun sessions started from the app's launcher, with a student signed in before each test.
 * Tests add documents with put or the notification helper, act on views by id, and then check
 * stored documents through docs and doc, or the intents a screen started. The image picker is
 * answered by hand through Robolectric's activity shadow, so pickImage has to run while the doubt
 * form is the current activity.
 */
package com.valvilio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentSnapshot;
import com.valvilio.app.doubts.AskDoubtActivity;
import com.valvilio.app.home.BannerDetailActivity;
import com.valvilio.app.models.Doubt;
import com.valvilio.app.notifications.NotificationDetailActivity;
import com.valvilio.app.tests.ResultDetailActivity;
import com.valvilio.app.tests.TestInstructionsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** Asking doubts and reading notifications, each reached from the app's start. */
public class DoubtsAndNotificationsTest extends AppTest {

    /**
     * Id returned by signedInStudent; stored studentId fields are checked against it and
     * notifications are added under it.
     */
    private String uid;

    @Before
    public void student() {
        uid = signedInStudent();
    }

    @Test
    public void askDoubtFromHomeUploadsItsImageAndStoresTheDoubtWithItsId() throws Exception {
        AppRun run = AppRun.start().click(R.id.action_ask_doubt);
        Activity form = run.activity();
        assertTrue(form instanceof AskDoubtActivity);
        type(run, R.id.input_subject, "Physics");
        type(run, R.id.input_title, "Why is the sky blue?");
        // The image is written as three known bytes to the cache dir, so the stored imageUrl can
        // be followed back to a file and compared byte for byte.
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sky.jpg");
        Files.write(image.toPath(), new byte[] {1, 2, 3});
        pickImage(run, Activity.RESULT_OK, Uri.fromFile(image));
        run.click(R.id.btn_submit_doubt);

        // Submitting finishes the form; the first doubts document must carry its own document id
        // in doubtId and must start as pending.
        assertTrue(form.isFinishing());
        DocumentSnapshot stored = docs("doubts").get(0);
        Doubt doubt = stored.toObject(Doubt.class);
        assertEquals(stored.getId(), doubt.doubtId);
        assertEquals(uid, doubt.studentId);
        assertEquals("Physics", doubt.subject);
        assertEquals("Why is the sky blue?", doubt.title);
        assertEquals("pending", doubt.status);
        // imageUrl is parsed as a URI and its path is read as a local file, so this check passes
        // only while the stored address resolves to a file path.
        assertTrue(Arrays.equals(new byte[] {1, 2, 3},
                Files.readAllBytes(new File(Uri.parse(doubt.imageUrl).getPath()).toPath())));
    }

    @Test
    public void doubtNeedsATitleAndACancelledPickAttachesNoImage() {
        AppRun run = AppRun.start().click(R.id.action_ask_doubt);
        // An empty title is refused with a toast before anything is written.
        run.click(R.id.btn_submit_doubt);
        assertEquals("Enter doubt title", ShadowToast.getTextOfLatestToast());
        assertTrue(docs("doubts").isEmpty());

        // A cancelled pick returns RESULT_CANCELED with a null data URI, and the later submit must
        // then store no imageUrl.
        pickImage(run, Activity.RESULT_CANCELED, null);
        type(run, R.id.input_title, "Integration by parts");
        run.click(R.id.btn_submit_doubt);
        assertNull(docs("doubts").get(0).getString("imageUrl"));
    }

    @Test
    public void notificationsListNewestFirstAndOpenByRedirectType() {
        // Times are minutes after the epoch, so newest first puts n1 (3), n2 (2) and n3 (1) in
        // rows 0 to 2; n4 belongs to another student and must not appear, though its minute 4
        // would sort first.
        notification("n1", uid, "New test", "test", "t1", 3);
        notification("n2", uid, "Result out", "result", "r1", 2);
        notification("n3", uid, "Offer", "banner", "b1", 1);
        notification("n4", "someone-else", "Not mine", "test", "t9", 4);
        // Index i pairs row i's redirectType (test, result, banner) with the screen it must open
        // and the extra key that carries its redirectId.
        Class<?>[] targets = {TestInstructionsActivity.class, ResultDetailActivity.class,
                BannerDetailActivity.class};
        String[][] extras = {{"testId", "t1"}, {"resultId", "r1"}, {"bannerId", "b1"}};
        List<String> titles = Arrays.asList("New test", "Result out", "Offer", "Not mine");
        for (int i = 0; i < 3; i++) {
            // Each pass starts a fresh run, so the list is read again after the previous pass
            // marked a notification read.
            AppRun run = AppRun.start().tab(R.id.menu_profile).click(R.id.menu_notifications);
            // visibleTexts is filtered to the known titles, so other labels on the screen don't
            // affect the order check.
            assertEquals(Arrays.asList("New test", "Result out", "Offer"), run.visibleTexts()
                    .stream().filter(titles::contains).collect(Collectors.toList()));
            run.clickItem(R.id.recycler_notifications, i);
            assertTrue(run.activity() instanceof NotificationDetailActivity);
            // Opening row i marks notification n(i+1) as read in its stored document.
            assertEquals(Boolean.TRUE, doc("notifications", "n" + (i + 1)).getBoolean("read"));

            run.view(R.id.btn_notification_open).performClick();
            Intent open = run.nextStarted();
            assertEquals(targets[i].getName(), open.getComponent().getClassName());
            assertEquals(extras[i][1], open.getStringExtra(extras[i][0]));
        }
    }

    @Test
    public void myDoubtsListsAskedDoubtsNewestFirstAndOpensTheirDetail() {
        // Old doubt is dated 43,200 seconds after the epoch, noon on 1 January 1970 UTC, so its
        // date row reads 01 Jan 1970 and the doubt asked during the test sorts above it.
        put("doubts", "d1", "doubtId", "d1", "studentId", uid, "title", "Old doubt",
                "description", "Ohm's law", "teacherReply", "V = IR", "createdAt", new Timestamp(43_200, 0));
        AppRun run = AppRun.start().click(R.id.action_ask_doubt);
        type(run, R.id.input_title, "New doubt");
        type(run, R.id.input_description, "Lenses");
        run.click(R.id.btn_submit_doubt);
        // A new run reaches My Doubts through the Profile tab; the filter keeps only the two
        // titles ending in " doubt".
        run = AppRun.start().tab(R.id.menu_profile).click(R.id.menu_my_doubts);
        assertEquals(Arrays.asList("New doubt", "Old doubt"), run.visibleTexts().stream()
                .filter(t -> t.endsWith(" doubt")).collect(Collectors.toList()));
        // Row 1 holds the older doubt, so its date comes from the seeded timestamp.
        assertEquals("01 Jan 1970", ((TextView) run.row(R.id.recycler_doubts, 1)
                .findViewById(R.id.doubt_date)).getText().toString());
        run.clickItem(R.id.recycler_doubts, 0);
        assertEquals("New doubt", run.text(R.id.text_doubt_title));
        assertEquals("Lenses", run.text(R.id.text_doubt_desc));
    }

    @Test
    public void pushSwitchIsSavedToTheUser() {
        AppRun run = AppRun.start().tab(R.id.menu_profile).click(R.id.menu_notification_settings);
        // Push starts checked for this student; idle after the click lets the write to the user
        // document finish before it is read.
        Switch push = run.view(R.id.switch_push);
        assertTrue(push.isChecked());
        push.performClick();
        run.idle();
        assertEquals(Boolean.FALSE, doc("users", uid).getBoolean("pushEnabled"));
        // A fresh run must show the saved false value, not the checked default.
        assertFalse(((Switch) AppRun.start().tab(R.id.menu_profile)
                .click(R.id.menu_notification_settings).view(R.id.switch_push)).isChecked());
    }

    @Test
    public void aNotificationArrivingWhileTheListIsOpenIsShown() {
        // The list opens empty, and a notification added afterwards must appear after idle, so the
        // open screen picks up later writes.
        AppRun run = AppRun.start().tab(R.id.menu_profile).click(R.id.menu_notifications);
        notification("n1", uid, "Just now", "test", "t1", 1);
        run.idle();
        assertTrue(run.visibleTexts().contains("Just now"));
    }

    /**
     * Sets the text directly on the field; no key events are sent.
     */
    private static void type(AppRun run, int id, String text) {
        ((EditText) run.view(id)).setText(text);
    }

    /** Taps Attach and answers the system picker the form started, as Android would. */
    private static void pickImage(AppRun run, int resultCode, Uri picked) {
        run.view(R.id.btn_attach_image).performClick();
        // The attach click must start an ACTION_GET_CONTENT request for a result; that same intent
        // is handed back with the given code and data, and idle lets the form handle it.
        Intent pick = shadowOf(run.activity()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(run.activity()).receiveResult(pick, resultCode, new Intent().setData(picked));
        run.idle();
    }

    /**
     * minute becomes a Timestamp of minute * 60 seconds after the epoch (3 gives 180 s); each
     * notification is added unread, with message "Message " plus its id.
     */
    private void notification(String id, String student, String title, String type,
            String target, int minute) {
        put("notifications", id, "notificationId", id, "studentId", student, "title", title,
                "message", "Message " + id, "redirectType", type, "redirectId", target,
                "read", false, "createdAt", new Timestamp(minute * 60L, 0));
    }

}
