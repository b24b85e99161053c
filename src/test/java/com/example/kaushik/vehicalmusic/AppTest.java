/*
 * Drives the app the way a user would. Each test starts from the package's launch intent, opens
 * every screen the previous one started, and clicks real views. The static Star_Screen.ads and
 * Listview_Activity.cat are shared across screens, and tests set ads directly to control the wait
 * for an ad. loadAd posts an onError to the main looper, so ads turns false once that looper runs.
 */
package com.example.kaushik.vehicalmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Runs each job from the manifest's launcher activity, as the app itself joins its screens. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Loads the activity class named in the intent's component and runs it through create, start
     * and resume with that intent.
     */
    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Takes the next intent the activity started, failing the test if it started none, and opens
     * that screen.
     */
    private static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing opened", intent);
        return open(intent);
    }

    /**
     * The launch intent resolves to Star_Screen, whose onCreate starts the category list, so the
     * list is the screen it opened.
     */
    private static Listview_Activity startApp() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.example.kaushik.vehicalmusic");
        Activity start = open(launch);
        assertTrue(start instanceof Star_Screen);
        return (Listview_Activity) next(start);
    }

    /**
     * Clicks a category row, runs what the click queued on the main looper, then opens the sound
     * screen the list started.
     */
    private static MainActivity pick(Listview_Activity list, int row) throws Exception {
        ListView listView = list.findViewById(R.id.listview);
        // performItemClick takes the row view, its position and its id; row serves as both
        // position and id.
        listView.performItemClick(listView.getChildAt(row), row, row);
        ShadowLooper.idleMainLooper();
        return (MainActivity) next(list);
    }

    /**
     * Fails with ClassCastException if the latest dialog is not an AlertDialog.
     */
    private static String message(Dialog dialog) {
        return shadowOf((AlertDialog) dialog).getMessage().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static int image(View parent, int id) {
        // Compares pictures by the resource id each drawable was loaded from.
        return shadowOf(((ImageView) parent.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void startAsksForAnAdAndOpensTheCategoryList() throws Exception {
        // Only create runs here, so the posted error has not been delivered yet and ads still
        // reads true.
        Robolectric.buildActivity(Star_Screen.class).create();
        assertTrue("pending", Star_Screen.ads);
        assertNotNull(startApp().findViewById(R.id.listview));
        assertFalse("the stand-in answers with an error", Star_Screen.ads);
    }

    @Test
    public void categoryListShowsFiveNamesEachWithItsImage() throws Exception {
        ListView listView = startApp().findViewById(R.id.listview);
        String[] names = {"Vehicle", "Antistress", "Chillout", "Tinnitus", "Fire"};
        int[] images = {R.drawable.vehicle6, R.drawable.antistress6, R.drawable.chilloutm, R.drawable.tinnitus, R.drawable.fire6};
        assertEquals(5, listView.getAdapter().getCount());
        // The five rows are laid out by setup, so getChildAt(0) to getChildAt(4) match the
        // adapter's five entries in order.
        for (int i = 0; i < 5; i++) {
            View row = listView.getChildAt(i);
            assertEquals(names[i], text(row, R.id.textview1));
            assertEquals(images[i], image(row, R.id.imageView1));
        }
    }

    @Test
    public void pickingACategoryWaitsWhileTheAdIsPendingThenOpensItsSounds() throws Exception {
        Listview_Activity list = startApp();
        // startApp leaves ads false, so it is set back to true to make the list wait.
        Star_Screen.ads = true;
        ListView listView = list.findViewById(R.id.listview);
        listView.performItemClick(listView.getChildAt(4), 4, 4);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Fire", Listview_Activity.cat);
        assertEquals("Showing ads Please wait....", message(dialog));
        // After 1.5 seconds with ads still true, nothing has started and the wait dialog stays up.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(list).getNextStartedActivity());
        assertTrue(dialog.isShowing());
        Star_Screen.ads = false;
        // Within 500 ms of ads turning false, the list closes the dialog and starts the sound
        // screen.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertFalse(dialog.isShowing());
        assertTrue(next(list) instanceof MainActivity);
    }

    @Test
    public void eachCategoryShowsItsOwnSoundsAsCards() throws Exception {
        Listview_Activity list = startApp();
        // Both picks use the same list; each takes its own started intent. Row 4 gives Campfire as
        // the first card, and row 0 gives Train as the second.
        View fire = ((RecyclerView) pick(list, 4).findViewById(R.id.recyclerview)).getChildAt(0);
        View vehicle = ((RecyclerView) pick(list, 0).findViewById(R.id.recyclerview)).getChildAt(1);
        assertEquals("Campfire", text(fire, R.id.card_view_image_title));
        assertEquals(R.drawable.campfire, image(fire, R.id.card_view_image));
        assertEquals("Train", text(vehicle, R.id.card_view_image_title));
        assertEquals(R.drawable.train, image(vehicle, R.id.card_view_image));
    }

    @Test
    public void tappingACardPlaysItsSoundOnALoopUntilTheScreenCloses() throws Exception {
        // Gives every media source a 1000 ms duration and no preparation delay, so
        // MediaPlayer.create can prepare under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Row 2 is Chillout, so its second card is Piano.
        MainActivity sounds = pick(startApp(), 2);
        ((RecyclerView) sounds.findViewById(R.id.recyclerview)).getChildAt(1).findViewById(R.id.card_view_image).performClick();
        assertEquals("Showing ads Please wait....", message(ShadowDialog.getLatestDialog()));
        Intent intent = shadowOf(sounds).getNextStartedActivity();
        // The card's index, 1, travels as POSITION.
        assertEquals(1, intent.getIntExtra("POSITION", -1));
        ActivityController<PlayActivity> screen = Robolectric.buildActivity(PlayActivity.class, intent).setup();
        PlayActivity play = screen.get();
        assertEquals("Piano", text(play.getWindow().getDecorView(), R.id.playname));
        assertEquals(R.drawable.piano, image(play.getWindow().getDecorView(), R.id.playimage));
        ShadowMediaPlayer player = shadowOf(play.mediaPlayer);
        assertEquals(R.raw.piano, player.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertTrue(play.mediaPlayer.isLooping());
        // Running the full shutdown reaches onDestroy, whose release puts the player in END.
        screen.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
    }

    @Test
    public void exitPopupNoKeepsTheListAndYesEndsTheApp() throws Exception {
        Listview_Activity list = startApp();
        list.onBackPressed();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        // The popup can't be dismissed by back or an outside touch, and its window background
        // color is 0, which is fully transparent.
        assertFalse(shadowOf(popup).isCancelable());
        assertEquals(0, ((ColorDrawable) shadowOf(popup.getWindow()).getBackgroundDrawable()).getColor());
        popup.findViewById(R.id.btnno).performClick();
        assertFalse(popup.isShowing());
        // After No the list still works: picking row 1 opens its sounds.
        pick(list, 1);
        list.onBackPressed();
        popup = ShadowDialog.getLatestDialog();
        // With ads pending again, Yes has to wait for the ad before exiting.
        Star_Screen.ads = true;
        popup.findViewById(R.id.btnyes).performClick();
        // While the wait dialog shows, the list window ignores touches.
        assertTrue((list.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);
        assertEquals("Showing ads Please wait....", message(ShadowDialog.getLatestDialog()));
        Star_Screen.ads = false;
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals("touchable again", 0, list.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        Activity exit = next(list);
        assertTrue(exit instanceof ExitActvity);
        // ExitActvity calls finishAffinity in onCreate, so it is already finishing once opened.
        assertTrue(exit.isFinishing());
    }
}
