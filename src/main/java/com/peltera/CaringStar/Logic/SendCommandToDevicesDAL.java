package com.peltera.CaringStar.Logic;

import android.util.Log;

import com.peltera.CaringStar.Util.ResolveData;

/**
 * 给设备下发命令的数据访问类
 * 
 */
public class SendCommandToDevicesDAL {

    private String resultString = null;


    /**
     * 给设备发送命令
     */
    public String returnSendCommandToDevices(int DeviceID, String DeviceModel,
                                             String CmdType, String CmdValue) {
        // All four parameters are logged under WebServiceObject before the stored result is
        // returned.
        Log.i("WebServiceObject",
                "SendCommandToDevices_Thinkrace参数:DeviceID=" + DeviceID
                        + ",DeviceModel=" + DeviceModel + ",CmdValue="
                        + CmdValue + ",CmdType=" + CmdType);

        return resultString;
    }

    /**
     * 返回state状态码
     */
    public int returnstate() {
        // The state is parsed from the stored result string by a new ResolveData on each call.
        return new ResolveData().returnState(resultString);
    }

}
