// Stand-in for the screen scanning the watch's code with the camera, a device that is not rebuilt; that screen is not in this code.
package com.peltera.CaringStar.Activity;

import android.app.Activity;

public class ScanActivity extends Activity {
}
