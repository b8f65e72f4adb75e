/*
 * Trampoline activity: it starts the app's PandoraEntry activity and closes itself at once. If its
 * launch intent carries a non-empty notificationExtras string, that string is parsed as JSON and
 * handed to the cached SchemeModule. That hand-off is retried every second on the main looper
 * until the module exists.
 */
package com.dorbetor.coinpay.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorbetor.coinpay.module.SchemeModule;
import com.dorbetor.coinpay.utils.ModuleUtils;

import io.dcloud.PandoraEntry;
import io.dcloud.application.DCLoudApplicationImpl;

public class PushEntryActivity extends Activity {
    private boolean canPushH5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        routeMain();
        // finish() runs right after routing, so this activity never stays on screen; posted
        // retries keep running on the main looper after it closes.
        finish();
        Log.i("SchemeModule", "[onNotifyMessageOpened] -notificationContent-");
    }

    private void routeMain(){
        Intent intent = getIntent();
        if(intent!=null){
            String pushContent = intent.getStringExtra("notificationExtras");
            // Every branch starts the entry activity; only non-empty extras also trigger delivery.
            if(!TextUtils.isEmpty(pushContent)){
                canPushH5 = true;
                toMainActivity();
                // Runs after the entry start is requested; while no SchemeModule is cached, it
                // tries again every second.
                sendPushContentToH5(pushContent);
            }else{
                toMainActivity();
            }
        }else{
            toMainActivity();
        }
    }

    private void toMainActivity() {
        Intent intent =new Intent(DCLoudApplicationImpl.self().getContext(), PandoraEntry.class);
        // Started through this activity, so no new-task flag is needed here.
        startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent reaching a live instance only closes it; its extras are not routed.
        finish();
    }

    private void sendPushContentToH5(final String pushContent){
        if(!TextUtils.isEmpty(pushContent)){
            // Same lookup and one-second poll as in MyJPushMessageService, but taking the raw
            // extras string.
            SchemeModule schemeModule = (SchemeModule) ModuleUtils.getObj(ModuleUtils.ModuleCacheKey.scheme_module_object.name());
            if (schemeModule != null) {
                JSONObject jsonObject = JSON.parseObject(pushContent);
                Log.d("SchemeModule", "setPushContent 发起事件");
                schemeModule.setPushContent(jsonObject);
            } else {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sendPushContentToH5(pushContent);
                    }
                }, 1000);
            }

        }else{
            // routeMain hands on only non-empty extras, so it does not reach this branch.
            toMainActivity();
        }
    }
}
