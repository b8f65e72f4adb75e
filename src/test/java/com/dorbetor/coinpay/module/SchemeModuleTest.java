/*
 * Tests how links and tapped notifications reach H5 through SchemeModule, and how the module's
 * JPush calls behave. newModule stands in for the uni-app runtime: it builds a module, which
 * registers itself in ModuleUtils, and gives it a page instance that records every global event
 * into events. It also keeps the module in modules, so destroyPages unregisters each one after the
 * test and no module from one test is still registered in the next. The main looper is paused, so
 * runLooper advances its clock to run delayed posts before events are checked.
 */
package com.dorbetor.coinpay.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.dorbetor.coinpay.push.JPushState;
import com.dorbetor.coinpay.push.MyJPushMessageService;
import com.dorbetor.coinpay.push.PushEntryActivity;
import com.dorbetor.coinpay.service.SchemeService;
import com.dorbetor.coinpay.utils.ModuleUtils;
import com.dorbetor.coinpay.view.SchemeActivity;

import java.time.Duration;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;
import io.dcloud.PandoraEntry;
import io.dcloud.feature.uniapp.AbsSDKInstance;

@RunWith(RobolectricTestRunner.class)
public class SchemeModuleTest {

    /**
     * Built the same way as SchemeModule's private key, so getObj reads the slot that the module's
     * constructor writes.
     */
    private static final String KEY = ModuleUtils.ModuleCacheKey.scheme_module_object.name();
    private static final String LINK = "ipaycoinpay://pay?order=42";

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowApplication shadowApp = shadowOf(app);
    /**
     * Each global event fired to H5, with its name and params, in the order fired.
     */
    private final List<SimpleEntry<String, Map<String, Object>>> events = new ArrayList<>();
    private final List<SchemeModule> modules = new ArrayList<>();

    /** A module as the uni-app runtime creates it for a page, whose H5 events are recorded. */
    private SchemeModule newModule() {
        SchemeModule module = new SchemeModule();
        module.mUniSDKInstance = new AbsSDKInstance() {
            @Override
            public void fireGlobalEventCallback(String eventName, Map<String, Object> params) {
                events.add(new SimpleEntry<>(eventName, params));
            }
        };
        modules.add(module);
        return module;
    }

    @After
    public void destroyPages() {
        // Runs again for modules a test has already destroyed itself, such as the two in
        // destroyedPageRemovesOnlyItsOwnModule.
        modules.forEach(SchemeModule::onActivityDestroy);
    }

    private static void runLooper(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private void assertPandoraEntryStarted() {
        // getNextStartedActivity pops the oldest recorded start, so each call checks the next one
        // in order; if none is left it gives null and this throws.
        assertEquals(PandoraEntry.class.getName(), shadowApp.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deepLinkStartsSchemeServiceAndEntry() {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(LINK));
        ResolveInfo resolved = app.getPackageManager().resolveActivity(view, 0);
        assertEquals(SchemeActivity.class.getName(), resolved.activityInfo.name);

        Activity activity = Robolectric.buildActivity(SchemeActivity.class, view).setup().get();
        Intent service = shadowApp.getNextStartedService();
        assertEquals(SchemeService.class.getName(), service.getComponent().getClassName());
        assertEquals(LINK, service.getStringExtra("androidAppPullUp"));
        assertPandoraEntryStarted();
        assertTrue(activity.isFinishing());

        // Built directly instead of resolved, to check that SchemeActivity forwards no service for
        // this link but still opens the entry.
        Robolectric.buildActivity(SchemeActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/pay"))).setup();
        assertNull(shadowApp.getNextStartedService());
        assertPandoraEntryStarted();
    }

    @Test
    public void schemeServiceRetriesUntilModuleThenPostsLinkOnce() {
        Intent start = new Intent(app, SchemeService.class).putExtra("androidAppPullUp", LINK);
        // The service is started before any module exists, with flags 0 and start id 1.
        Robolectric.buildService(SchemeService.class, start).create().startCommand(0, 1);
        runLooper(3);
        // Confirms no page exists yet, so any event below can only come from a later attempt by
        // the service.
        assertNull(ModuleUtils.getObj(KEY));

        newModule();
        runLooper(5);
        // Exactly one event after five more seconds shows that the service stops trying once it
        // has posted the link.
        assertEquals(1, events.size());
        assertEquals("androidPullUp", events.get(0).getKey());
        assertEquals(Map.of("data", LINK), events.get(0).getValue());
    }

    @Test
    public void schemeServiceWithNullIntentPostsNothing() {
        newModule();
        ServiceController<SchemeService> controller = Robolectric.buildService(SchemeService.class).create();
        // Calls onStartCommand with a null intent directly, since the controller's startCommand
        // would pass its own intent.
        controller.get().onStartCommand(null, 0, 1);
        runLooper(3);
        // A module is registered, so an empty list means nothing was posted, not that nobody was
        // there to receive it.
        assertTrue(events.isEmpty());
    }

    @Test
    public void tappedNotificationOpensEntryAndSendsExtras() {
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = "{\"orderId\":\"42\"}";
        new MyJPushMessageService().onNotifyMessageOpened(app, message);

        Intent entry = shadowApp.getNextStartedActivity();
        assertEquals(PandoraEntry.class.getName(), entry.getComponent().getClassName());
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a Context that is not
        // an activity.
        assertTrue((entry.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The app was not running: the extras reach H5 once the entry page has made the module.
        newModule();
        runLooper(2);
        assertEquals(1, events.size());
        assertEquals("pushContent", events.get(0).getKey());
        assertEquals("42", events.get(0).getValue().get("orderId"));

        // With the module already registered, the second tap reaches H5 without running the
        // looper.
        new MyJPushMessageService().onNotifyMessageOpened(app, message);
        assertEquals(2, events.size());
    }

    @Test
    public void pushEntryActivitySendsExtrasWhenGivenAndAlwaysFinishes() {
        Intent withExtras = new Intent(app, PushEntryActivity.class).putExtra("notificationExtras", "{\"orderId\":\"7\"}");
        Activity activity = Robolectric.buildActivity(PushEntryActivity.class, withExtras).setup().get();
        assertPandoraEntryStarted();
        newModule();
        runLooper(2);
        assertEquals("7", events.get(0).getValue().get("orderId"));
        assertTrue(activity.isFinishing());

        // Without notificationExtras it still starts the entry, but starts nothing else and fires
        // no event.
        activity = Robolectric.buildActivity(PushEntryActivity.class, new Intent(app, PushEntryActivity.class)).setup().get();
        assertPandoraEntryStarted();
        assertNull(shadowApp.getNextStartedActivity());
        assertEquals(1, events.size());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void initInitsJPushOnceAndGivesRegistrationID() throws Exception {
        JPushState.reset();
        SchemeModule module = newModule();
        assertEquals("", module.getRegistrationID());
        module.init();
        module.init();
        long inits = ShadowLog.getLogsForTag("JPushInterface").stream().filter(log -> log.msg.equals("init")).count();
        assertEquals(1, inits);
        assertFalse(module.getRegistrationID().isEmpty());
        assertEquals(JPushInterface.getRegistrationID(app), module.getRegistrationID());
    }

    @Test
    public void aliasCallsShareOneSequenceAndEmptyAliasSendsNothing() {
        SchemeModule module = newModule();
        module.addAlias("user-1");
        // addAlias posts to the looper, so the looper runs before the next call; deleteAlias is
        // logged without that step.
        runLooper(1);
        module.addAlias("");
        runLooper(1);
        module.deleteAlias();

        List<String> calls = ShadowLog.getLogsForTag("JPushInterface").stream().map(log -> log.msg)
                .filter(msg -> msg.contains("Alias")).collect(Collectors.toList());
        assertEquals(2, calls.size());
        // The whole message must match the pattern to leave only the number, or parseInt throws,
        // so this also checks the alias text.
        int sequence = Integer.parseInt(calls.get(0).replaceAll("setAlias sequence=(\\d+) alias=user-1", "$1"));
        // The empty alias takes no sequence number: if setAlias got 5, deleteAlias must get 6.
        assertEquals("deleteAlias sequence=" + (sequence + 1), calls.get(1));
    }

    @Test
    public void destroyedPageRemovesOnlyItsOwnModule() {
        SchemeModule older = newModule();
        SchemeModule newer = newModule();
        older.onActivityDestroy();
        // The newer module overwrote the older one's registration, and destroying the older one
        // leaves it in place.
        assertSame(newer, ModuleUtils.getObj(KEY));
        newer.onActivityDestroy();
        assertNull(ModuleUtils.getObj(KEY));
    }
}
