/*
 * Hands the game Activity's creation, permission results and destruction to the UnionXiaoMiSdk
 * singleton, calling onCreate before init at creation.
 */
package com.brareto.example;

import android.app.Activity;
import android.os.Bundle;

import com.brareto.xiaomi_sdk_brareto.UnionXiaoMiSdk;

/**
 * The game's main Activity: it starts the union SDK and hands it the Activity's events.
 */
public class ExampleGameActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UnionXiaoMiSdk.getInstance().onCreate(this);
        UnionXiaoMiSdk.getInstance().init(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding here is what lets the SDK see the answer to a permission prompt it raised
        // during init.
        UnionXiaoMiSdk.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // The SDK is told before super.onDestroy tears the Activity down.
        UnionXiaoMiSdk.getInstance().onDestroy(this);
        super.onDestroy();
    }
}
