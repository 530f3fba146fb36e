/*
 * Checks that a banner "hide" sent before the banner holder exists is not lost. The holder that
 * "start-requests" then adds to the activity's content view must already be invisible.
 */
package com.dalratia;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dalratia.AdsManagerJavaSide.Gateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Alone in its class, and so in its own forked JVM: here the banner holder does not exist yet.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerHolderTest {

    @Test
    public void aHideAskedBeforeTheHolderExistsHoldsWhenItIsCreated() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The child count is taken before any banner action, so the holder is expected to be the
        // one new, last child.
        int views = content.getChildCount();

        Gateway.bannerDoAction("hide");
        Gateway.bannerDoAction("start-requests");
        assertEquals(views + 1, content.getChildCount());
        View holder = content.getChildAt(views);
        assertEquals(RelativeLayout.class, holder.getClass());
        assertEquals(View.INVISIBLE, holder.getVisibility());
        Gateway.bannerDoAction("stop-requests");
    }
}
