package com.peltera.CaringStar.Activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.peltera.CaringStar.Fragment.InputImeiFragment;
import com.peltera.CaringStar.Fragment.ScanImieFragment;
import com.peltera.CaringStar_ChildrenLine.R;

/**
 * 添加设备的启动界面: the typed serial number above, the scanner below
 */
public class AddDeviceActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_device_view);
        // After a restart the fragment manager restores both fragments itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.InputImei_Layout, new InputImeiFragment())
                    .add(R.id.ScanImei_Layout, new ScanImieFragment())
                    .commit();
        }
    }
}
