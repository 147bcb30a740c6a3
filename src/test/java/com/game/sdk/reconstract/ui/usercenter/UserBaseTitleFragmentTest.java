/*
 * Tests the title-page base with Page, a minimal subclass that records completions, data sent from
 * later pages, and activity results. show adds a page to a BaseActivity and idles the main looper
 * so the queued fragment commit runs before the test reads views.
 */
package com.game.sdk.reconstract.ui.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.game.sdk.reconstract.base.Config;
import com.game.sdk.reconstract.ui.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserBaseTitleFragmentTest {

    /** A page as the SDK's caller writes one. */
    public static class Page extends UserBaseTitleFragment {
        /**
         * These stay 0 or null until the matching hook runs, so the test can read them after
         * clicks and callbacks.
         */
        int completed;
        Bundle data;
        Intent result;

        @Override
        public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            setTitle("资料");
            return new TextView(getActivity());
        }

        @Override
        public void onComplete() {
            completed++;
        }

        @Override
        public void onDataChange(Bundle bundle) {
            data = bundle;
        }

        @Override
        public void onActivityResults(int requestCode, int resultCode, Intent data) {
            result = data;
        }

        View view(String idName) {
            // Searches this page's own view, because two stacked pages share the same ids.
            return getView().findViewById(Config.getIdByName("fragment_user_base_title_" + idName));
        }
    }

    static Page show(BaseActivity activity) {
        Page page = new Page();
        activity.initFragment(page);
        // Without idling, the commit has not run and getView would be null.
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void titlePageWorks() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        Page first = show(activity);

        assertEquals("资料", ((TextView) first.view("tv_title")).getText().toString());
        assertEquals(1, ((ViewGroup) first.view("ll_content")).getChildCount());
        first.setCompleteBtnVisible(true);
        first.view("rl_complete").performClick();
        assertEquals(1, first.completed);
        first.setCompleteBtnVisible(false);
        assertEquals(View.GONE, first.view("rl_complete").getVisibility());

        Page second = show(activity);
        Bundle bundle = new Bundle();
        // notifyBeforeFragmentData hands the bundle to the page beneath, so first receives the
        // same object, not second.
        second.notifyBeforeFragmentData(bundle);
        assertSame(bundle, first.data);

        second.view("rl_back").performClick();
        // Idling lets the back-stack pop finish before isAdded is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(second.isAdded());
        // Back on a stacked page only pops it; back on the first page finishes the activity.
        assertFalse(activity.isFinishing());
        first.view("rl_back").performClick();
        assertTrue(activity.isFinishing());
    }
}
