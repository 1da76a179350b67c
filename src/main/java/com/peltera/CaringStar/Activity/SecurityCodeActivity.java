// Stand-in for the screen typing the security code of a watch that needs one; that screen is not in this code.
package com.peltera.CaringStar.Activity;

import android.app.Activity;

public class SecurityCodeActivity extends Activity {
}
