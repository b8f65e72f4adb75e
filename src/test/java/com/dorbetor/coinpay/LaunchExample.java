/*
 * Drives the app from end to end under Robolectric and prints what happens instead of asserting
 * anything. It resolves the link given in the link property to an activity and builds that
 * activity. It then runs the service and the activity that this activity started. Next it makes a
 * SchemeModule with a page instance and calls init and getRegistrationID as H5 would. Last it
 * opens a notification built from the extras property, runs the main looper so delayed work can
 * land, prints every activity started and shows TestAct's text.
 */
package com.dorbetor.coinpay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorbetor.coinpay.module.SchemeModule;
import com.dorbetor.coinpay.push.MyJPushMessageService;
import com.dorbetor.coinpay.service.SchemeService;
import com.dorbetor.coinpay.view.TestAct;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

import cn.jpush.android.api.NotificationMessage;
import io.dcloud.PandoraEntry;
import io.dcloud.feature.uniapp.AbsSDKInstance;

/**
 * Runs the app with Robolectric as Android, and the stand-ins as JPush and the uni-app runtime:
 * mvn -q test -Dtest=LaunchExample -Dlink='ipaycoinpay://pay?order=42' -Dextras='{"orderId":"42"}'
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchExample {

    @Test
    public void launch() throws Exception {
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadowApp = shadowOf(app);

        // Android: open the link.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(System.getProperty("link", "ipaycoinpay://pay?order=42")));
        // Gives null when no activity in the manifest takes the link; then no activity is built
        // and the prints below show what was not started.
        ResolveInfo resolved = app.getPackageManager().resolveActivity(view, 0);
        System.out.println("link opens: " + (resolved == null ? "nothing" : resolved.activityInfo.name));
        if (resolved != null) {
            // The class is loaded by the resolved name, so the activity the manifest picks is the
            // one built; setup runs it through create, start and resume.
            Robolectric.buildActivity(Class.forName(resolved.activityInfo.name).asSubclass(android.app.Activity.class), view).setup();
        }
        // Robolectric only records a startService call, so the intent is popped here and
        // SchemeService is built by hand and given it with flags 0 and start id 1.
        Intent service = shadowApp.getNextStartedService();
        if (service != null) {
            System.out.println("started service: " + service.getComponent().getClassName() + " " + service.getExtras());
            Robolectric.buildService(SchemeService.class, service).create().startCommand(0, 1);
        }
        // Started activities are only recorded as well, so PandoraEntry is built from the popped
        // intent.
        Intent entry = shadowApp.getNextStartedActivity();
        if (entry != null) {
            System.out.println("started activity: " + entry.getComponent().getClassName());
            Robolectric.buildActivity(PandoraEntry.class, entry).setup();
        }

        // uni-app runtime: create the module for a page, and call it as H5 would.
        SchemeModule module = new SchemeModule();
        module.mUniSDKInstance = new AbsSDKInstance();
        module.init();
        System.out.println("H5 getRegistrationID: " + module.getRegistrationID());

        // JPush: the user taps a notification.
        NotificationMessage notification = new NotificationMessage();
        notification.notificationExtras = System.getProperty("extras", "{\"orderId\":\"42\"}");
        new MyJPushMessageService().onNotifyMessageOpened(app, notification);

        // The main looper is paused under Robolectric, so this advances its clock three seconds
        // and runs whatever was posted with a delay in that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Pops and prints each remaining recorded activity start until none is left.
        for (Intent started; (started = shadowApp.getNextStartedActivity()) != null; ) {
            System.out.println("started activity: " + started.getComponent().getClassName());
        }

        TestAct testAct = Robolectric.buildActivity(TestAct.class).setup().get();
        ViewGroup content = testAct.findViewById(android.R.id.content);
        // Reads the first child of the content view as a TextView, so TestAct must put a TextView
        // there first.
        System.out.println("TestAct shows:\n" + ((TextView) content.getChildAt(0)).getText());
    }
}
