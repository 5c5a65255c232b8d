/*
 * Robolectric tests for the riddle game: the guide leads to the main menu, the menu to the level
 * grid, and each grid cell to AnswerActivity. There an option is picked and committed, a result
 * popup appears after a delay, and the parsing dialog moves on. Helpers find rows in a
 * RecyclerView after idling the main looper, compare drawables by the resource id they were made
 * from, and check and return each started intent. The share screen's QR bitmap is decoded with
 * ZXing and saved through the content resolver.
 */
package com.pridaren.realm_of_eternity.answer.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pridaren.realm_of_eternity.answer.R;
import com.pridaren.realm_of_eternity.answer.util.CacheUtil;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AnswerActivityTest {

    private static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertTrue(v.performClick());
    }

    /**
     * Checks the target class and returns the intent so its extras can start the next activity.
     */
    private static Intent started(Activity a, Class<?> target) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(target.getName(), next.getComponent().getClassName());
        return next;
    }

    private static View row(Activity a, int list, int position) {
        RecyclerView rv = a.findViewById(list);
        // Idling lets the RecyclerView lay out; findViewHolderForAdapterPosition returns null for
        // a position not yet bound.
        shadowOf(getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int resId(android.graphics.drawable.Drawable d) {
        // Robolectric records the resource a drawable was created from, so icons compare as
        // R.mipmap ids.
        return shadowOf(d).getCreatedFromResId();
    }

    /** Picks an option, commits it and returns the popup shown after the delay. */
    private static View commit(AnswerActivity a, int option) {
        row(a, R.id.rvOption, option).performClick();
        click(a, R.id.ivCommitAnswer);
        // The result popup appears only after a delay; 600 ms of clock time lets it show before
        // the latest popup is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    private static AnswerActivity openFirstQuestion(ABrainTwisterActivity grid) {
        row(grid, R.id.rvQuestion, 0).performClick();
        Intent i = started(grid, AnswerActivity.class);
        // The intent from the grid's tap carries the question's extras into AnswerActivity.
        return Robolectric.buildActivity(AnswerActivity.class, i).setup().get();
    }

    @Test
    public void guideOpensTheMainMenu() {
        AGuideActivity g = Robolectric.buildActivity(AGuideActivity.class).setup().get();
        // The guide waits on the clock; three seconds lets it start the main menu and finish.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        started(g, AMainActivity.class);
        assertTrue(g.isFinishing());
    }

    @Test
    public void mainMenuOpensLevelsAndSharingAndLogsOut() {
        // With the flag set, the status icon shows the logout image, and tapping it asks to
        // confirm before signing out.
        CacheUtil.INSTANCE.setLogin(RuntimeEnvironment.getApplication(), true);
        AMainActivity m = Robolectric.buildActivity(AMainActivity.class).setup().get();
        assertEquals(R.mipmap.icon_answer_logout, resId(((ImageView) m.findViewById(R.id.ivUserStatus)).getDrawable()));
        click(m, R.id.ivEnterGame);
        started(m, ABrainTwisterActivity.class);
        click(m, R.id.ivShareFriend);
        started(m, ASharedFriendActivity.class);
        click(m, R.id.ivUserStatus);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("你确定要退出登录吗？", ((TextView) d.findViewById(R.id.tvContent)).getText().toString());
        d.findViewById(R.id.tvConfirm).performClick();
        // Confirming clears the login flag and then starts the login screen.
        assertFalse(CacheUtil.INSTANCE.isLogin(m));
        started(m, ALoginActivity.class);
    }

    @Test
    public void answerWrongThenRightAndReadTheParsing() {
        AnswerActivity a = openFirstQuestion(Robolectric.buildActivity(ABrainTwisterActivity.class).setup().get());
        assertEquals("什么东西越洗越脏？", ((TextView) a.findViewById(R.id.tvAnswerTitle)).getText().toString());

        // Option 0 is wrong: its row gets the wrong icon, and the popup's answer-again button
        // allows a retry.
        View wrong = commit(a, 0);
        ImageView status = row(a, R.id.rvOption, 0).findViewById(R.id.ivStatus);
        assertEquals(R.mipmap.icon_answer_wrong, resId(status.getDrawable()));
        wrong.findViewById(R.id.ivAnswerAgain).performClick();

        // Option 2 is the right answer; its row gets the correct icon and the popup offers the
        // parsing.
        View right = commit(a, 2);
        status = row(a, R.id.rvOption, 2).findViewById(R.id.ivStatus);
        assertEquals(R.mipmap.icon_answer_correct, resId(status.getDrawable()));
        right.findViewById(R.id.ivViewParsing).performClick();
        Dialog parsing = ShadowDialog.getLatestDialog();
        assertEquals("水用来洗东西，洗得越多，水就越脏。",
                ((TextView) parsing.findViewById(R.id.tvContent)).getText().toString());
        // Confirming the parsing moves the screen to the next level's title, and the commit button
        // is disabled on the new question.
        parsing.findViewById(R.id.ivConfirm).performClick();

        assertEquals("第2关", ((TextView) a.findViewById(R.id.tvTitle)).getText().toString());
        assertFalse(a.findViewById(R.id.ivCommitAnswer).isEnabled());
    }

    @Test
    public void finishingALevelUnlocksTheNextInTheGrid() {
        ABrainTwisterActivity grid = Robolectric.buildActivity(ABrainTwisterActivity.class).setup().get();
        // Cell 1 is locked at the start: a toast shows and nothing is started.
        row(grid, R.id.rvQuestion, 1).performClick();
        assertEquals("该问题尚未解锁！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(grid).getNextStartedActivity());

        AnswerActivity a = openFirstQuestion(grid);
        commit(a, 2);
        // Robolectric does not deliver the result back to the grid, so receiveResult hands
        // RESULT_OK over by hand before cell 1 is read.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        shadowOf(grid).receiveResult(new Intent(grid, AnswerActivity.class), Activity.RESULT_OK, null);
        TextView second = row(grid, R.id.rvQuestion, 1).findViewById(R.id.tvNumber);
        assertEquals(R.mipmap.bg_brain_twister_unlocked, resId(second.getBackground()));
    }

    @Test
    public void parsingOfTheLastQuestionReturnsToTheGrid() {
        // The "number" extra 10 opens that question directly; on it the correct popup hides
        // next-level.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AnswerActivity.class).putExtra("number", 10);
        AnswerActivity a = Robolectric.buildActivity(AnswerActivity.class, i).setup().get();
        View right = commit(a, 2);
        assertEquals(View.GONE, right.findViewById(R.id.ivNextLevel).getVisibility());
        right.findViewById(R.id.ivViewParsing).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivConfirm).performClick();
        // Confirming the parsing of that question finishes the screen without starting another.
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void shareScreenShowsTheQrCodeAndSavesIt() throws Exception {
        ASharedFriendActivity s = Robolectric.buildActivity(ASharedFriendActivity.class).setup().get();
        Bitmap qr = ((BitmapDrawable) ((ImageView) s.findViewById(R.id.ivQRCode)).getDrawable()).getBitmap();
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        // The bitmap's pixels are read into an int array and decoded by ZXing's QRCodeReader to
        // compare the encoded text.
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)));
        assertEquals("http://download.example/game", new QRCodeReader().decode(image).getText());

        ShadowContentResolver resolver = shadowOf(s.getContentResolver());
        click(s, R.id.ivSaveAlbum);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        // Saving inserts into the content resolver; the first insert must carry the PNG MIME type.
        assertEquals("image/png", resolver.getInsertStatements().get(0).getContentValues()
                .getAsString(MediaStore.Images.Media.MIME_TYPE));
    }
}
