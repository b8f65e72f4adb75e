/*
 * Debug screen that shows the JPush registration ID and connection state in a single TextView;
 * tapping it copies the ID to the clipboard. All text is collected in info during onCreate and set
 * on the view once.
 */
package com.dorbetor.coinpay.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.dorbetor.coinpay.push.JPushManager;

public class TestAct extends Activity {

    TextView tv;
    private StringBuilder info = new StringBuilder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tv = new TextView(this);
        // The ID is read once for the label; a null ID is appended as the text null.
        info.append("这册ID：").append(JPushManager.getInstance().getRegistrationID()).append("\n");
        setContentView(tv);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ID is fetched again on each tap rather than taken from the label, and a
                // toast appears only when copy returns true; failures stay silent.
                if (copy(JPushManager.getInstance().getRegistrationID())) {
                    Toast.makeText(TestAct.this, "复制成功", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // This must run before setText, because info is rendered only once. Later appends never
        // reach the view.
        checkConnectionState();
        tv.setText(info.toString());
    }


    /**
     * Returns false for null or empty text and when setPrimaryClip throws; true only once the clip
     * is set.
     */
    private boolean copy(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }

        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData text = ClipData.newPlainText("text", str);

        try {
            clipboard.setPrimaryClip(text);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 检查当前推送状态
     */
    public void checkConnectionState() {
        // Each call appends another line to info.
        if (JPushInterface.getConnectionState(this)) {
            Log.d("JIGUANG-JCore", "JPush connection state: connected");
            info.append("checkConnectionState JPush connection state: connected").append("\n");
        } else {
            Log.d("JIGUANG-JCore", "JPush connection state: not connected");
            info.append("checkConnectionState JPush connection state: not connected").append("\n");
        }
    }
}
