package com.dorbetor.coinpay.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ClipboardManager;

import com.dorbetor.coinpay.push.JPushManager;
import com.dorbetor.coinpay.push.JPushState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TestActTest {

    @Test
    public void showsRegistrationIDAndStateAndTapCopiesTheID() throws Exception {
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        JPushState.reset();
        TestAct before = Robolectric.buildActivity(TestAct.class).setup().get();
        assertEquals("这册ID：\ncheckConnectionState JPush connection state: not connected\n", before.tv.getText().toString());
        before.tv.performClick();
        // An empty ID puts nothing on the clipboard.
        assertFalse(clipboard.hasPrimaryClip());

        JPushManager.init();
        String id = JPushManager.getInstance().getRegistrationID();
        // A new activity is built so that its text is read after init.
        TestAct after = Robolectric.buildActivity(TestAct.class).setup().get();
        assertEquals("这册ID：" + id + "\ncheckConnectionState JPush connection state: connected\n", after.tv.getText().toString());
        after.tv.performClick();
        assertEquals(id, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }
}
