/*
 * Robolectric tests that drive the DialogHelper show and dismiss methods through a real activity's
 * fragment manager and check the resulting dialogs' text, buttons and callbacks, as well as the
 * stacked login steps. The test class itself is the ListCallback for the list step, and every
 * callback appends to the shared heard list, whose final contents are asserted in order. Most
 * steps idle the main looper so that fragment transactions and dialog shows have run before
 * anything is inspected.
 */
package com.bravano.vvportal.dialog;

import static android.content.DialogInterface.*;
import static com.bravano.vvportal.dialog.DialogHelper.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import com.bravano.vvportal.entity.*;
import com.bravano.vvportal.fragment.dialog.*;

import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class DialogHelperTest implements ListDialogFragment.ListCallback {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FragmentManager fm = activity.getFragmentManager();
    private final Resources res = activity.getResources();
    /**
     * Callback results in the order they arrive; JUnit makes a new instance for each test, so this
     * list never carries over between tests.
     */
    private final List<Object> heard = new ArrayList<>();

    public String[] getItems(int useCase) {
        return new String[]{"a", "b"};
    }

    public void onItemSelected(int useCase, int position) {
        // Records the use case followed by the item text; e.g. use case 5 and position 1 give
        // "5b".
        heard.add(useCase + getItems(useCase)[position]);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles so that a pending show has finished, clicks the button on the newest alert dialog, and
     * idles again so the callbacks and dismissal run; it then returns "title|message", where an
     * empty title leaves nothing before the bar.
     */
    private static String clicked(int button) {
        idle();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(button).performClick();
        idle();
        return shadowOf(d).getTitle() + "|" + shadowOf(d).getMessage();
    }

    @Test
    public void confirmShowsLinesAndTellsTagTypeAndButton() {
        showConfirmDialog(res, fm, "del", (tag, typeId, submit) -> heard.add(tag + typeId + submit));
        assertEquals("Delete|Delete it?", clicked(BUTTON_POSITIVE));
        showConfirmDialogWithExtra(res, fm, "ex", (tag, typeId, submit) -> heard.add(tag + typeId + submit), "one", "", 7, "why");
        // The empty secondText is dropped from the message, and typeId 7 with the negative button
        // is recorded as "ex7false".
        assertEquals("|Confirm:\none\nwhy", clicked(BUTTON_NEGATIVE));
        // With a null callback this confirm adds nothing to heard, so only two entries are
        // expected.
        showConfirmDialogByFlag(res, fm, "flag", true, null);
        assertEquals("Withdraw|Withdraw now?\nBetter withdraw later.", clicked(BUTTON_POSITIVE));
        assertEquals(List.of("del0true", "ex7false"), heard);
    }

    @Test
    public void noticeShowsOncePerTag() {
        showNoticeDialog(res, fm, "n");
        idle();
        // A second show with the same tag is expected to do nothing, so only one dialog is ever
        // shown.
        showNoticeDialog(res, fm, "n");
        assertEquals("|Try again later.", clicked(BUTTON_POSITIVE));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    private String shared() {
        String text = clicked(BUTTON_POSITIVE);
        // The chooser carries the send intent as EXTRA_INTENT, so the link is read from that inner
        // intent.
        Intent sent = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        return text + "|" + sent.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void shareSendsTheItemsOwnLinkOnlyWithIdAndName() {
        Book book = new Book();
        book.id = 3;
        book.name = "Tale";
        showShareDialog(fm, book);
        assertEquals("Tale||https://portal.example.com/book/3", shared());
        // shareBusinessType 2 makes the dialog share url "u" rather than shareURL "s".
        showShareDialog(fm, false, -1, -1, 5, "Set", 2, 0, "s", "c", "d", 0, 0L, 2, "u", 0);
        assertEquals("Set|d|u", shared());
        showShareDialog(fm, book);
        idle();
        dismissShareDialog(fm);
        idle();
        assertNull(fm.findFragmentByTag("FRAG_VVP_SHARE"));
        // Checks both ways to be refused: id 0 with a name, and id 1 with an empty name.
        assertFalse(ShareDialogFragment.isShareable(false, 0, 0, 0, "a", 0, 0, "") || ShareDialogFragment.isShareable(false, 0, 0, 1, "", 0, 0, ""));
    }

    @Test
    public void payKeepsTheOpenOrderAndHandsBackItsCoupon() {
        Coupon coupon = new Coupon();
        showPayDialog(fm, 0, 0, 0, "Ann", 0, "o1", "10", "$1", (id, c) -> heard.add(List.of(id, c)), false, null, coupon, null, null);
        idle();
        // A second pay request while the first dialog is open is expected to be ignored, so the
        // click reports the first order "o1" and its coupon.
        showPayDialog(fm, 0, 0, 0, null, 0, "o2", null, null, null, false, null, null, null, null);
        assertEquals("$1|Ann\n10", clicked(BUTTON_POSITIVE));
        assertEquals(List.of(List.of("o1", coupon)), heard);
    }

    @Test
    public void loginStepsStackAndReportWhatWasPicked() {
        showLoginDialog(fm, "FRAG_LOGIN_DIALOG", false, false, false, () -> heard.add("closed"));
        idle();
        FragmentManager steps = fm.findFragmentByTag("FRAG_LOGIN_DIALOG").getChildFragmentManager();
        Dialog login = ShadowDialog.getLatestDialog();
        // The layout root receives each step's view, and the test reaches steps by their child
        // index in stack order.
        ViewGroup root = login.findViewById(cn.touchv.hdlg.n.R.id.rl_login_dialog_root);
        // The password field is expected to be shown, since the test types into child 1 and clicks
        // Next at child 2.
        showRegisterDialog(steps, "reg", 1, (id, account, password) -> heard.add(id + account + password), true, false, true);
        idle();
        ViewGroup register = (ViewGroup) root.getChildAt(0);
        ((EditText) register.getChildAt(0)).setText("ann");
        ((EditText) register.getChildAt(1)).setText("pw");
        register.getChildAt(2).performClick();
        showOptionDialog(steps, "opt", 2, (id, position) -> heard.add(id + "opt" + position), false);
        idle();
        // Adding the option step fires the back-stack listener, which hides the register view.
        assertEquals(View.GONE, register.getVisibility());
        ((ListView) root.getChildAt(1)).performItemClick(null, 1, 0);
        showSimpleDialog(steps, "ok", () -> heard.add("ok"));
        idle();
        root.getChildAt(2).performClick();
        showListDialog("Pick", steps, "list", 5, this, false);
        idle();
        ((ListView) root.getChildAt(3)).performItemClick(null, 2, 0);
        // Back pops the list step, which leaves three children with the simple step visible and
        // the dialog still showing.
        login.onBackPressed();
        assertTrue(root.getChildCount() == 3 && root.getChildAt(2).getVisibility() == View.VISIBLE && login.isShowing());
        dismissLoginDialog(fm);
        idle();
        // Dismissing the login dialog is expected to fire onLoginDialogDismissed last, after all
        // the step callbacks.
        assertEquals(List.of("1annpw", "2opt1", "ok", "5b", "closed"), heard);
    }
}
