// Stand-in for the screen choosing the user's role for the added watch; that screen is not in this code.
package com.peltera.CaringStar.Activity;

import android.app.Activity;

public class RoleActivity extends Activity {
}
