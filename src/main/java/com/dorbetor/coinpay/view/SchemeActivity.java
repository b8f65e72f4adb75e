/*
 * Entry point for deep links: logs the URI parts, hands ipaycoinpay links to SchemeService, then
 * always opens PandoraEntry and closes itself.
 */
package com.dorbetor.coinpay.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.dorbetor.coinpay.service.SchemeService;

import io.dcloud.PandoraEntry;

public class SchemeActivity extends AppCompatActivity {

    private String TAG = SchemeActivity.class.getSimpleName();

    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Uri data = getIntent().getData();
        String host = data.getHost();
        String path = data.getPath();
        String query = data.getQuery();

        Log.i(TAG, "host = " + host + " path = " + path + " query = "+ query);

        String scheme = data.getScheme();
        if ("ipaycoinpay".equals(scheme)) {
            Intent intent = new Intent(this, SchemeService.class);
            // The whole URI string travels under androidAppPullUp, the extra that SchemeService
            // reads.
            intent.putExtra("androidAppPullUp", data.toString());
            startService(intent);
        }

        // Runs for every scheme, so other links still open the main entry, just without firing an
        // event.
        startActivity(new Intent(this, PandoraEntry.class));
        // Finishing here removes this screen, so Back does not return to it.
        finish();
    }
}
