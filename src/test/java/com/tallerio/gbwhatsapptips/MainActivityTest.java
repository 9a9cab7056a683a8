/*
 * Robolectric tests that drive MainActivity through its grid of tips. setUp builds the activity
 * and finds the grid and the container that tip pages open into. openSecondTip taps a tile and
 * checks the page that opens, and pressBack or the home item must then bring the grid back. The
 * stub InterstitialAd loads only with a network and closes its ad as soon as it is shown, so every
 * tap is expected to end with the page already open.
 */
package com.tallerio.gbwhatsapptips;

import android.support.v7.app.ActionBar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity main;
    private GridView grid;
    private ViewGroup pages;

    @Before
    public void setUp() {
        // setup() runs the activity through create, start, resume and visible, so the grid has
        // laid out its tiles before a test reads them.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        grid = (GridView) main.findViewById(R.id.gridView);
        pages = (ViewGroup) main.findViewById(R.id.scrollcontent);
    }

    private String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private boolean upArrowShown() {
        // DISPLAY_HOME_AS_UP is one bit of the options mask, so it is tested with a mask because
        // other display bits may be set as well.
        return (main.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
    }

    /** Taps the second tile and checks that inflate_2 opens under the second title. */
    private void openSecondTip() {
        // Child 1 is the second tile, tagged 1, so the second title and tip_2 are expected.
        grid.getChildAt(1).performClick();
        assertEquals(1, pages.getChildCount());
        ViewGroup page = (ViewGroup) pages.getChildAt(0);
        assertEquals(main.getResources().getStringArray(R.array.menu_title)[1], text(page.findViewById(R.id.title)));
        // The tip text is read from the page's child at index 1, so this depends on the order of
        // views in the page layout.
        assertEquals(main.getString(R.string.tip_2), text(page.getChildAt(1)));
        assertEquals(View.INVISIBLE, grid.getVisibility());
        assertTrue(upArrowShown());
    }

    private void pressBack() {
        // Both events are sent because the activity's default back handling starts tracking on the
        // down event and acts on the up event.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private void assertBackOnGrid() {
        assertEquals(0, pages.getChildCount());
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertFalse(upArrowShown());
    }

    @Test
    public void browseShowsOneTilePerTitle() {
        String[] titles = main.getResources().getStringArray(R.array.menu_title);
        // The child count is the number of laid-out tiles, which equals the title count only while
        // every tile fits in the grid's visible area.
        assertEquals(titles.length, grid.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], text(grid.getChildAt(i)));
        }
    }

    @Test
    public void aTapOpensThatTipOnceTheAdCloses() {
        openSecondTip();
    }

    @Test
    public void backAndTheUpArrowReturnToTheGridAndBackThereLeaves() {
        openSecondTip();
        pressBack();
        assertBackOnGrid();
        // One back from a tip must leave the activity open; only a second back, pressed on the
        // grid, finishes it.
        assertFalse(main.isFinishing());
        openSecondTip();
        // android.R.id.home is the id the action bar gives the up arrow, and the handler must
        // return true to show it consumed the item.
        assertTrue(main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertBackOnGrid();
        pressBack();
        assertTrue(main.isFinishing());
    }

    @Test
    public void withoutNetworkATapOpensThePageAtOnce() {
        SplashTest.networkOff();
        // @Before already built an activity while the network was on, so setUp runs again to build
        // a fresh one whose ad load sees no network.
        setUp();
        openSecondTip();
    }
}
