/*
 * Lets the user type a device serial number, checks it on a background task and, depending on the
 * state code the check returns, either saves the device's details to the "globalvariable"
 * preferences and opens the next screen or shows a message. onCreate prepares the preferences
 * handle, a first task and a cancellable loading dialog. getView wires the Next button, which
 * starts a fresh AsyncTaskCheckDevice and shows the dialog. The task builds a CheckDeviceModel
 * from the text field plus the stored "UserID" and "Access_Token". Its onPostExecute reads the
 * outcome from the same CheckDeviceDAL instance that made the request, then dismisses the dialog.
 */
package com.peltera.CaringStar.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.peltera.CaringStar.Activity.RoleActivity;
import com.peltera.CaringStar.Activity.SecurityCodeActivity;
import com.peltera.CaringStar.Logic.CheckDeviceDAL;
import com.peltera.CaringStar.Model.CheckDeviceModel;
import com.peltera.CaringStar.Util.Constant;
import com.peltera.CaringStar.Util.ToolsClass;
import com.peltera.CaringStar_ChildrenLine.R;

import java.util.concurrent.Executors;

/**
 * 输入imei码的fragment类
 */
public class InputImeiFragment extends Fragment {

    /**
     * Host activity, captured in onCreate and used for preferences, resources, toasts and starting
     * activities; it is null until onCreate has run.
     */
    private Context context;
    /**
     * Supplies the user id and token for the request and receives the checked device's details on
     * success.
     */
    private SharedPreferences globalVariablesp;

    private TextView TopTips_TextView;
    private EditText IMEI_EditText;
    private Button Next_Button;
    private TextView ButtomTips_TextView;

    private Dialog progressDialog;
    /**
     * Kept as a field because the dialog's cancel listener cancels whatever task is stored here,
     * and each click replaces it, so cancelling always targets the latest request.
     */
    private AsyncTaskCheckDevice asyncTaskCheckDevice;
    /**
     * Reassigned in doInBackground; onPostExecute queries this field, so it must be the instance
     * that made the call and holds its reply.
     */
    private CheckDeviceDAL checkDeviceDAL;
    private CheckDeviceModel checkDeviceModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        globalVariablesp = context.getSharedPreferences("globalvariable",
                Context.MODE_PRIVATE);
        // Created here so the cancel listener has a non-null task to cancel even before the first
        // click.
        asyncTaskCheckDevice = new AsyncTaskCheckDevice();
        checkDeviceDAL = new CheckDeviceDAL();
        checkDeviceModel = new CheckDeviceModel();
        // With setCancelable(true) the back key cancels the dialog, which cancels the task with
        // interruption; a cancelled AsyncTask skips onPostExecute, so no preferences are written
        // and no screen opens.
        progressDialog = new ToolsClass().createLoadingDialog(context, context
                .getResources().getString(R.string.app_Loding));
        progressDialog.setCancelable(true);
        progressDialog
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        asyncTaskCheckDevice.cancel(true);// 取消
                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View inputImeiView = inflater.inflate(R.layout.input_imei_view, null);
        getView(inputImeiView);
        return inputImeiView;
    }

    /**
     * Overloads Fragment.getView() with a View parameter; onCreateView calls it on the freshly
     * inflated tree before returning it, so the listener is attached before the view is shown.
     */
    public void getView(View view) {
        ToolsClass.changeFonts((ViewGroup) view.getRootView(), getActivity());
        TopTips_TextView = view.findViewById(R.id.TopTips_TextView);
        ToolsClass.changeFonts((ViewGroup) TopTips_TextView.getRootView(),
                getActivity());
        ButtomTips_TextView = view
                .findViewById(R.id.ButtomTips_TextView);
        ToolsClass.changeFonts((ViewGroup) ButtomTips_TextView.getRootView(),
                getActivity());
        IMEI_EditText = view.findViewById(R.id.IMEI_EditText);
        ToolsClass.changeFonts((ViewGroup) IMEI_EditText.getRootView(),
                getActivity());
        Next_Button = view.findViewById(R.id.Next_Button);
        ToolsClass.changeFonts((ViewGroup) Next_Button.getRootView(),
                getActivity());
        Next_Button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only an exactly empty string is rejected here; any other text, including spaces,
                // is sent for checking.
                if (IMEI_EditText.getText().toString().equals("")) {
                    Toast.makeText(context, context.getResources().getString(R.string.AddDevice_Tips_Empty), Toast.LENGTH_SHORT)
                            .show();
                } else {
                    // A new task is needed per click because an AsyncTask instance can be executed
                    // only once. Showing the dialog after starting it still works, because the
                    // dismiss in onPostExecute runs on the main thread only after this handler
                    // returns.
                    asyncTaskCheckDevice = new AsyncTaskCheckDevice();
                    asyncTaskCheckDevice
                            .executeOnExecutor(Executors.newCachedThreadPool());
                    progressDialog.show();
                }
            }
        });
    }


    /**
     * The String result is CheckDevice's reply, which onPostExecute compares with "NetworkError"
     * before reading the parsed state from checkDeviceDAL.
     */
    class AsyncTaskCheckDevice extends AsyncTask<Integer, Integer, String> {
        @Override
        protected String doInBackground(Integer... params) {
            checkDeviceDAL = new CheckDeviceDAL();
            checkDeviceModel = new CheckDeviceModel();
            // If the keys are absent, -1 is sent as the user id and an empty string as the token.
            checkDeviceModel.SerialNumber = IMEI_EditText.getText().toString();
            checkDeviceModel.UserId = globalVariablesp.getInt("UserID", -1);
            checkDeviceModel.Token = globalVariablesp.getString("Access_Token",
                    "");
            return checkDeviceDAL.CheckDevice(checkDeviceModel);
        }

        @Override
        protected void onPostExecute(String result) {
            // Any reply other than the literal "NetworkError" is treated as a server answer and
            // branched on the state code held by checkDeviceDAL.
            if (!result.equals("NetworkError")) {
                // State_0 and State_1107 store the same five values and open RoleActivity, while
                // State_3900 stores them and opens SecurityCodeActivity instead. "CheckIMEI" gets
                // the serial number the task actually sent, not the field's current text.
                if (checkDeviceDAL.returnState() == Constant.State_0) {// 正常
                    // commit() writes synchronously, so the values are saved before the next
                    // activity is started.
                    globalVariablesp.edit()
                            .putInt("AddDeviceID",
                                    checkDeviceDAL.returnDeviceId())
                            .putInt("CheckIMEIState",
                                    checkDeviceDAL.returnState())
                            .putString("CheckIMEI",
                                    checkDeviceModel.SerialNumber)
                            .putString("CheckDeviceModel",
                                    checkDeviceDAL.returnDeviceModel())
                            .putBoolean("NeedPhone",
                                    checkDeviceDAL.returnNeedPhone()).commit();
                    ToolsClass.startNewAcyivity(context,
                            RoleActivity.class);
                } else if (checkDeviceDAL.returnState() == Constant.State_1107) {
                    globalVariablesp.edit()
                            .putInt("AddDeviceID",
                                    checkDeviceDAL.returnDeviceId())
                            .putInt("CheckIMEIState",
                                    checkDeviceDAL.returnState())
                            .putString("CheckIMEI",
                                    checkDeviceModel.SerialNumber)
                            .putString("CheckDeviceModel",
                                    checkDeviceDAL.returnDeviceModel())
                            .putBoolean("NeedPhone",
                                    checkDeviceDAL.returnNeedPhone()).commit();
                    ToolsClass.startNewAcyivity(context,
                            RoleActivity.class);
                } else if (checkDeviceDAL.returnState() == Constant.State_3900) {
                    globalVariablesp.edit()
                            .putInt("AddDeviceID",
                                    checkDeviceDAL.returnDeviceId())
                            .putInt("CheckIMEIState",
                                    checkDeviceDAL.returnState())
                            .putString("CheckIMEI",
                                    checkDeviceModel.SerialNumber)
                            .putString("CheckDeviceModel",
                                    checkDeviceDAL.returnDeviceModel())
                            .putBoolean("NeedPhone",
                                    checkDeviceDAL.returnNeedPhone()).commit();
                    ToolsClass.startNewAcyivity(context,
                            SecurityCodeActivity.class);
                } else if (checkDeviceDAL.returnState() == Constant.State_1101) {
                    // State_1101, State_1102, State_1105, State_1106 and State_1501 each show
                    // their own message and stay on this screen; any other code falls through to a
                    // generic error.
                    Toast.makeText(context, context.getResources().getString(R.string.AddDevice_DeviceDoesNotExist), Toast.LENGTH_SHORT)
                            .show();
                } else if (checkDeviceDAL.returnState() == Constant.State_1102) {
                    Toast.makeText(context,
                            context.getResources().getString(R.string.AddDevice_DeviceRegistered), Toast.LENGTH_SHORT)
                            .show();
                } else if (checkDeviceDAL.returnState() == Constant.State_1105) {
                    Toast.makeText(
                            context,
                            context.getResources().getString(
                                    R.string.app_State_1105), Toast.LENGTH_SHORT)
                            .show();
                } else if (checkDeviceDAL.returnState() == Constant.State_1106) {
                    Toast.makeText(
                            context,
                            context.getResources().getString(
                                    R.string.app_State_1106), Toast.LENGTH_SHORT)
                            .show();
                } else if (checkDeviceDAL.returnState() == Constant.State_1501) {
                    Toast.makeText(context,
                            context.getResources().getString(R.string.app_State_1501), Toast.LENGTH_SHORT)
                            .show();
                } else {
                    Toast.makeText(context,
                            context.getResources().getString(R.string.AddDevice_Error), Toast.LENGTH_SHORT)
                            .show();
                }
            } else {
                // Shown when the reply is the "NetworkError" marker; nothing is stored.
                Toast.makeText(context,
                        context.getResources().getString(R.string.app_NetworkError), Toast.LENGTH_SHORT)
                        .show();
            }
            // Outside every branch, so the loading dialog closes on success, on each server error
            // and on a network error.
            progressDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
