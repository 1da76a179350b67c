/*
 * Sends a command to a device by posting its id, model, command type and value to
 * Command/SendCommandToDevices. The raw reply is returned and kept in resultString, or
 * "NetworkError" is returned if the post throws. returnstate parses the stored reply's state code
 * through ResolveData, so it reflects only the most recent successful send.
 */
package com.peltera.CaringStar.Logic;

import android.util.Log;

import com.google.gson.JsonObject;
import com.peltera.CaringStar.Util.HttpURLConnectionJson;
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
        // All four parameters are logged under WebServiceObject, then posted; the reply is kept.
        Log.i("WebServiceObject",
                "SendCommandToDevices_Thinkrace参数:DeviceID=" + DeviceID
                        + ",DeviceModel=" + DeviceModel + ",CmdValue="
                        + CmdValue + ",CmdType=" + CmdType);
        // The JSON keys must match what the endpoint expects; note the log prints CmdValue before
        // CmdType while the body adds CmdType first.
        JsonObject json = new JsonObject();
        json.addProperty("DeviceID", DeviceID);
        json.addProperty("DeviceModel", DeviceModel);
        json.addProperty("CmdType", CmdType);
        json.addProperty("CmdValue", CmdValue);
        try {
            resultString = new HttpURLConnectionJson("Command/SendCommandToDevices", json.toString()).doPost();
            return resultString;
        } catch (Exception e) {
            e.printStackTrace();
            // resultString is left as it was, so a following returnstate call reads the previous
            // reply, or null if none succeeded.
            return "NetworkError";
        }
    }

    /**
     * 返回state状态码
     */
    public int returnstate() {
        return new ResolveData().returnState(resultString);
    }

}
