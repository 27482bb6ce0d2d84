/*
 * Robolectric tests that drive the add-visitor screen as a user would: photo from album or camera,
 * sex popup, text fields, date-time dialogs, submit, and the back key with its draft dialog. The
 * helpers here answer the screen's picker requests with real JPEG data and idle the main looper so
 * results are applied before anything is asserted; login, click, type, text, string, latestToast,
 * waitFor, clickText and backend are inherited from AppTestSupport. Together the tests cover a
 * full booking seen through the home list, the order of form checks, time ordering and the reason
 * length cap, and keeping or dropping a draft.
 */
package com.fenlenia.lsapp.bitpark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlenia.lsapp.bitpark.ui.home.HomeActivity;
import com.fenlenia.lsapp.bitpark.ui.visitors.activity.AddVisitorsActivity;
import com.fenlenia.lsapp.bitpark.ui.visitors.adapter.VisitorAdapter;
import com.fenlenia.lsapp.bitpark.data.bean.VisitorListInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.imageio.ImageIO;

public class AddVisitorsActivityTest extends AppTestSupport {

    /**
     * Tomorrow at hour:30 with seconds and milliseconds zeroed, so values built at different
     * moments in one test are equal; tomorrowAt(9) is tomorrow at 09:30:00.000.
     */
    private static Calendar tomorrowAt(int hour) {
        Calendar time = Calendar.getInstance();
        time.add(Calendar.DAY_OF_MONTH, 1);
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, 30);
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        return time;
    }

    private static String label(Calendar time) {
        // Uses the same pattern the screen displays, so expected labels can be compared with the
        // shown text.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(time.getTime());
    }

    /** Picks a JPEG from the album through the photo popup. */
    private static void pickPhoto(AddVisitorsActivity activity) throws Exception {
        File jpeg = new File(activity.getCacheDir(), "album.jpg");
        // A real 64x48 JPEG is written so that decoding the picked image succeeds.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        click(activity, R.id.rl_photo);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_album).performClick();
        // The album entry must have started an ACTION_PICK request for a result, which the test
        // answers with the file's Uri.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg)));
        // Runs posted work so the picked photo is applied before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Takes a JPEG with the camera through the photo popup. */
    private static void takePhoto(AddVisitorsActivity activity) throws Exception {
        click(activity, R.id.rl_photo);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_takephoto).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The screen supplies the output Uri; the test writes the image there as a camera would
        // and returns RESULT_OK with no data, so the screen must read the photo from that Uri.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", out);
        }
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickSex(AddVisitorsActivity activity, int item) {
        click(activity, R.id.rl_sex);
        // The item id chooses which popup entry is pressed, such as popup_man or popup_woman.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
    }

    /** Sets the time picker opened by the row to the time and submits it. */
    private static void pickTime(AddVisitorsActivity activity, int row, Calendar time) {
        click(activity, row);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Depends on the dialog's custom view holding one container whose first child is the
        // DatePicker and second the TimePicker.
        ViewGroup content = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        ((DatePicker) content.getChildAt(0)).updateDate(time.get(Calendar.YEAR), time.get(Calendar.MONTH), time.get(Calendar.DAY_OF_MONTH));
        ((TimePicker) content.getChildAt(1)).setHour(time.get(Calendar.HOUR_OF_DAY));
        ((TimePicker) content.getChildAt(1)).setMinute(time.get(Calendar.MINUTE));
        // The positive button applies the time; the screen then either shows the new label or
        // rejects it with a toast.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the text at the cursor, a character at a time, as the keyboard does. */
    private static void typeAtCursor(EditText edit, String text) {
        for (char c : text.toCharArray()) {
            // Inserting one character at a time at the selection end runs the field's input
            // filters for each keystroke, so a length cap drops the excess as real typing would.
            edit.getText().insert(edit.getSelectionEnd(), String.valueOf(c));
        }
    }

    @Test
    public void bookingAVisitorSavesItAndRefreshesTheList() throws Exception {
        login();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The floating add button starts the add screen, which is then built from that very
        // Intent.
        click(home, R.id.fabtn_add);
        AddVisitorsActivity add = Robolectric.buildActivity(AddVisitorsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();

        takePhoto(add);
        assertEquals(View.VISIBLE, add.findViewById(R.id.img_head).getVisibility());
        type(add, R.id.et_visitor_name, "李四");
        pickSex(add, R.id.popup_woman);
        assertEquals(string(R.string.female), text(add, R.id.tv_sex));
        type(add, R.id.et_visitor_phone, "13900000000");
        // Typed at the cursor to exercise the reason field the way a keyboard fills it.
        typeAtCursor((EditText) add.findViewById(R.id.et_reason), "面试");
        pickTime(add, R.id.rl_starttime, tomorrowAt(9));
        pickTime(add, R.id.rl_endtime, tomorrowAt(11));
        assertEquals(label(tomorrowAt(9)), text(add, R.id.tv_starttime));
        click(add, R.id.btn_submit);

        // The screen finishes itself only after a successful save, which waitFor polls for.
        waitFor(add::isFinishing);
        assertEquals(string(R.string.visitor_add_success), latestToast());
        // The home screen's second fragment holds the list checked here; its rows arrive
        // asynchronously, hence the wait on the adapter size.
        RecyclerView list = home.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.mRecyclerview);
        VisitorAdapter adapter = (VisitorAdapter) list.getAdapter();
        waitFor(() -> adapter.getData().size() == 1);
        VisitorListInfo.OutsiderRecordVos saved = adapter.getData().get(0);
        assertEquals("李四", saved.getUserName());
        // Picking the woman item stores sex "0", the times are saved in seconds, the picked
        // milliseconds divided by 1000, and a new booking has status 10.
        assertEquals("0", saved.getSex());
        assertEquals("13900000000", saved.getPhone());
        assertEquals("面试", saved.getReason());
        assertEquals(tomorrowAt(9).getTimeInMillis() / 1000, saved.getStartTime());
        assertEquals(tomorrowAt(11).getTimeInMillis() / 1000, saved.getEndTime());
        assertEquals(10, saved.getStatus());
    }

    @Test
    public void submitChecksTheFormInOrderAndToastsAFailure() throws Exception {
        login();
        AddVisitorsActivity add = Robolectric.buildActivity(AddVisitorsActivity.class).setup().get();
        // Each submit reports only the first missing field, in the order photo, name, phone,
        // reason, start time, end time; sex is never demanded.
        click(add, R.id.btn_submit);
        assertEquals(string(R.string.visitor_photo_isnot_empty), latestToast());
        pickPhoto(add);
        click(add, R.id.btn_submit);
        assertEquals(string(R.string.visitor_name_isnot_empty), latestToast());
        type(add, R.id.et_visitor_name, "李四");
        click(add, R.id.btn_submit);
        assertEquals(string(R.string.visitor_input_phone_number), latestToast());
        type(add, R.id.et_visitor_phone, "13900000000");
        click(add, R.id.btn_submit);
        assertEquals(string(R.string.visitor_input_visit_reason), latestToast());
        type(add, R.id.et_reason, "面试");
        click(add, R.id.btn_submit);
        assertEquals(string(R.string.visitor_starttime_isnot_empty), latestToast());
        pickTime(add, R.id.rl_starttime, tomorrowAt(9));
        click(add, R.id.btn_submit);
        assertEquals(string(R.string.visitor_endtime_isnot_empty), latestToast());
        pickTime(add, R.id.rl_endtime, tomorrowAt(11));

        // With the backend stopped the request fails, so the failure toast appears and the screen
        // stays open to keep the entered data.
        backend.stop();
        click(add, R.id.btn_submit);
        waitFor(() -> string(R.string.visitor_add_failure).equals(latestToast()));
        assertFalse(add.isFinishing());
    }

    @Test
    public void timesMustKeepTheirOrderAndTheReasonItsLimit() throws Exception {
        AddVisitorsActivity add = Robolectric.buildActivity(AddVisitorsActivity.class).setup().get();
        // Choosing a start after the already chosen end is rejected with a toast and leaves the
        // start empty.
        pickTime(add, R.id.rl_endtime, tomorrowAt(11));
        pickTime(add, R.id.rl_starttime, tomorrowAt(12));
        assertEquals(string(R.string.visitor_starttime_sameor_less_endtime), latestToast());
        assertEquals("", text(add, R.id.tv_starttime));
        pickPhoto(add);
        type(add, R.id.et_visitor_name, "李四");
        type(add, R.id.et_visitor_phone, "13900000000");
        type(add, R.id.et_reason, "面试");
        click(add, R.id.btn_submit);
        // Because the rejected start was never stored, submit still reports it missing.
        assertEquals(string(R.string.visitor_starttime_isnot_empty), latestToast());
        pickTime(add, R.id.rl_starttime, tomorrowAt(9));
        assertEquals(label(tomorrowAt(9)), text(add, R.id.tv_starttime));
        // An end earlier than the start is rejected too and the previous end label stays.
        pickTime(add, R.id.rl_endtime, tomorrowAt(8));
        assertEquals(string(R.string.visitor_starttime_sameor_less_endtime), latestToast());
        assertEquals(label(tomorrowAt(11)), text(add, R.id.tv_endtime));

        EditText reason = add.findViewById(R.id.et_reason);
        // Sixty characters fill the reason exactly to its cap, shown as 60/60.
        typeAtCursor(reason, "一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十");
        assertEquals("60/60", text(add, R.id.tv_textnum));
        // One more keystroke is dropped, so both the length and the counter stay at 60.
        typeAtCursor(reason, "多");
        assertEquals(60, reason.getText().length());
        assertEquals("60/60", text(add, R.id.tv_textnum));
    }

    @Test
    public void aDraftIsKeptOnConfirmAndDroppedOnCancel() throws Exception {
        ActivityController<AddVisitorsActivity> first = Robolectric.buildActivity(AddVisitorsActivity.class).setup();
        AddVisitorsActivity add = first.get();
        pickPhoto(add);
        type(add, R.id.et_visitor_name, "王五");
        pickSex(add, R.id.popup_man);
        type(add, R.id.et_visitor_phone, "13700000000");
        type(add, R.id.et_reason, "维修");
        pickTime(add, R.id.rl_starttime, tomorrowAt(9));
        pickTime(add, R.id.rl_endtime, tomorrowAt(11));
        // Back on a filled form asks first; confirming finishes the screen and keeps the draft.
        add.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        clickText(dialog, string(R.string.confirm));
        assertTrue(add.isFinishing());
        // The first instance is driven through destroy so the next one starts fresh and must
        // restore every field from the stored draft.
        first.pause().stop().destroy();

        AddVisitorsActivity again = Robolectric.buildActivity(AddVisitorsActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.img_head).getVisibility());
        assertEquals("王五", text(again, R.id.et_visitor_name));
        assertEquals(string(R.string.male), text(again, R.id.tv_sex));
        assertEquals("13700000000", text(again, R.id.et_visitor_phone));
        assertEquals("维修", text(again, R.id.et_reason));
        assertEquals(label(tomorrowAt(9)), text(again, R.id.tv_starttime));
        assertEquals(label(tomorrowAt(11)), text(again, R.id.tv_endtime));

        // the head bar's back button asks the same; cancel drops the draft
        clickText(again.getWindow().getDecorView(), "返回");
        // Cancelling finishes the screen and discards the draft.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), string(R.string.cancel));
        assertTrue(again.isFinishing());
        // A new screen after cancelling starts empty, showing the draft is gone.
        AddVisitorsActivity empty = Robolectric.buildActivity(AddVisitorsActivity.class).setup().get();
        assertEquals("", text(empty, R.id.et_visitor_name));
        // With nothing entered, back finishes at once: the latest dialog is still the same object
        // as before, so no confirmation was shown.
        Object before = ShadowDialog.getLatestDialog();
        empty.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(empty.isFinishing());
        assertEquals(before, ShadowDialog.getLatestDialog());
    }
}
