/*
 * Bridges an external launch into the H5 layer: onStartCommand takes the URI string, then polls
 * every second on a Handler until ModuleUtils holds the scheme module, fires the event once and
 * stops itself. Each new start cancels the pending poll, so only the latest URI is served.
 */
package com.dorbetor.coinpay.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.dorbetor.coinpay.module.SchemeModule;
import com.dorbetor.coinpay.utils.ModuleUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Waits for the SchemeModule to be registered in ModuleUtils, then forwards the URI string from
 * the start intent to H5 as an "androidPullUp" global event, and stops.
 */
public class SchemeService extends Service {

    private static final String TAG = SchemeService.class.getSimpleName();

    private Handler handler;
    private Runnable runnable;

    @Override
    public void onCreate() {
        super.onCreate();
        // Built with no Looper argument, so it binds to the thread running onCreate, the main
        // thread, and the poll runs there too.
        handler = new Handler();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 移除之前的Runnable
        handler.removeCallbacks(runnable);

        // A sticky restart can pass a null intent; then nothing is posted and the service waits
        // idle.
        if (intent != null) {
            String parameter = intent.getStringExtra("androidAppPullUp");
            Log.d(TAG, "Received parameter: " + parameter);
            // 创建并提交新的Runnable
             runnable = new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "Running in the background");
                    SchemeModule schemeModule = (SchemeModule) ModuleUtils.getObj(ModuleUtils.ModuleCacheKey.scheme_module_object.name());
                    if (schemeModule == null) {
                        // The module is not registered yet, so the same Runnable retries after
                        // 1000 ms, with no limit on attempts.
                        handler.postDelayed(this, 1000);
                    } else {
                        Map<String, Object> option = new HashMap<>();
                        option.put("data", parameter);
                        Log.d(TAG, "发起事件");
                        schemeModule.fireGlobalEventToH5("androidPullUp", option);
                        // Stops after a single delivery; onDestroy then clears any callback still
                        // queued.
                        stopSelf();
                    }
                }
            };
            // 延迟1秒后执行Runnable
            handler.postDelayed(runnable, 1000);
        }

        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 服务销毁时移除Runnable
        handler.removeCallbacks(runnable);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
