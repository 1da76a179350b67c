/*
 * Shows the scan prompt screen and hands off to ScanActivity when its button is pressed; no
 * scanning happens here. onCreateView inflates scan_imei_view, applies the app fonts through
 * ToolsClass.changeFonts, and passes the view to getView. getView binds two tip texts and the scan
 * button, then attaches the click listener. Only view references are kept.
 */
package com.peltera.CaringStar.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.peltera.CaringStar.Activity.ScanActivity;
import com.peltera.CaringStar.Util.ToolsClass;
import com.peltera.CaringStar_ChildrenLine.R;

/**
 * 扫描imei码的fragment类
 */
public class ScanImieFragment extends Fragment {

    private TextView TopTips_TextView;
    private Button Scan_Button;
    private TextView BottomTips_TextView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.scan_imei_view, null);
        ToolsClass.changeFonts(container, getActivity());
        getView(mainView);
        return mainView;
    }

    /**
     * Public overload of Fragment.getView() that takes the inflated root; it must run before
     * onCreateView returns so the button is wired when shown.
     */
    public void getView(View view) {
        ToolsClass.changeFonts((ViewGroup) view.getRootView(), getActivity());
        TopTips_TextView = view.findViewById(R.id.TopTips_TextView);
        ToolsClass.changeFonts((ViewGroup) TopTips_TextView.getRootView(), getActivity());
        BottomTips_TextView = view.findViewById(R.id.BottomTips_TextView);
        ToolsClass.changeFonts((ViewGroup) BottomTips_TextView.getRootView(), getActivity());
        Scan_Button = view.findViewById(R.id.Scan_Button);
        ToolsClass.changeFonts((ViewGroup) Scan_Button.getRootView(), getActivity());

        Scan_Button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // getActivity() is read at click time, so the fragment must still be attached when
                // the button is pressed.
                ToolsClass.startNewAcyivity(getActivity(),
                        ScanActivity.class);
            }
        });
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
