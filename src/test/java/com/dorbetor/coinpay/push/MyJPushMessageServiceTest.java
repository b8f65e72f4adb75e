/*
 * Checks what MyJPushMessageService logs for each JPush callback. result builds a JPushMessage the
 * way the SDK would fill it, with a sequence number and an error code. The first test passes
 * operation results through the receiver and expects TagAliasOperatorHelper's lines in call order.
 * The second test covers the message, arrival, in-app, multi-action and settings callbacks, which
 * are logged under the receiver's own tag.
 */
package com.dorbetor.coinpay.push;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

@RunWith(RobolectricTestRunner.class)
public class MyJPushMessageServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final MyJPushMessageService receiver = new MyJPushMessageService();

    /**
     * ShadowLog keeps every log line for the test; only the message text of each line is kept, in
     * order.
     */
    private static List<String> logsOf(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /**
     * Error code 0 is success; any other value gives a "failed" line that shows the code.
     */
    private static JPushMessage result(int sequence, int errorCode) {
        JPushMessage message = new JPushMessage();
        message.setSequence(sequence);
        message.setErrorCode(errorCode);
        return message;
    }

    @Test
    public void operationResultsAreLoggedWithTheirOutcome() {
        JPushMessage alias = result(3, 0);
        alias.setAlias("user-1");
        receiver.onAliasOperatorResult(app, alias);
        JPushMessage failedAlias = result(4, 6002);
        failedAlias.setAlias("user-2");
        receiver.onAliasOperatorResult(app, failedAlias);
        JPushMessage tags = result(5, 0);
        // A single tag keeps the printed order fixed as [vip]; with more tags the order of Set.of
        // would not be fixed.
        tags.setTags(Set.of("vip"));
        receiver.onTagOperatorResult(app, tags);
        JPushMessage checkTag = result(6, 0);
        checkTag.setCheckTag("vip");
        checkTag.setTagCheckStateResult(true);
        receiver.onCheckTagOperatorResult(app, checkTag);
        JPushMessage mobile = result(7, 6017);
        mobile.setMobileNumber("13800000000");
        receiver.onMobileNumberOperatorResult(app, mobile);

        // One line per result, in call order, shows that the receiver hands each result on to
        // TagAliasOperatorHelper.
        assertEquals(List.of(
                "alias sequence=3 alias=user-1 success",
                "alias sequence=4 alias=user-2 failed, errorCode=6002",
                "tag sequence=5 tags=[vip] success",
                "check tag sequence=6 tag=vip bound=true success",
                "mobile number sequence=7 mobileNumber=13800000000 failed, errorCode=6017"),
                logsOf("TagAliasOperatorHelper"));
    }

    @Test
    public void otherCallbacksLog() {
        CustomMessage custom = new CustomMessage();
        custom.message = "hello";
        receiver.onMessage(app, custom);
        NotificationMessage notification = new NotificationMessage();
        notification.notificationExtras = "{\"orderId\":\"42\"}";
        notification.notificationContent = "paid";
        receiver.onNotifyMessageArrived(app, notification);
        receiver.onInAppMessageShow(app, notification);
        // The Intent has no extras, so the expected line ends right after -notificationExtras-.
        receiver.onMultiActionClicked(app, new Intent());
        receiver.onNotificationSettingsCheck(app, true, 1);

        assertEquals(List.of(
                "[onMessage] hello",
                "[onNotifyMessageArrived] -notificationExtras-{\"orderId\":\"42\"}",
                "[onNotifyMessageArrived] -notificationContent-paid",
                "[onInAppMessageShow] ",
                "[onMultiActionClicked] -notificationExtras-",
                "[onNotificationSettingsCheck] isOn:true,source:1"),
                logsOf("MyJPushMessageService"));
    }
}
