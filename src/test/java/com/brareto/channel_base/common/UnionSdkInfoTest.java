/*
 * Checks that after initGranted the UnionSdkInfo singleton reports the app id, app key, channel,
 * package name and rotation that the test expects.
 */
package com.brareto.channel_base.common;

import static org.junit.Assert.assertEquals;

import android.view.Surface;

import com.brareto.xiaomi_sdk_brareto.UnionSdkTestBase;

import org.junit.Test;

public class UnionSdkInfoTest extends UnionSdkTestBase {

    @Test
    public void settingsComeFromTheManifest() {
        initGranted();
        UnionSdkInfo info = UnionSdkInfo.getInstance();

        assertEquals("10086", info.getAppId());
        assertEquals(APP_KEY, info.getAppKey());
        assertEquals("xiaomi", info.getUnionChannel());
        assertEquals("com.brareto.xiaomi_sdk_brareto", info.getPackageName());
        assertEquals(Surface.ROTATION_0, info.getRotation());
    }
}
