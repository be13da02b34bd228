/*
 * Shows a business's detail text, name, address and phone number taken from the launching Intent's
 * extras. Tapping the phone opens the dialer, and tapping the address opens Map2DActivity with the
 * passed coordinates. getContent supplies the layout, and setStatuVisiable drives the status view.
 */
package com.meltazo.lblcus.module.card;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.activity.BaseActivity;
import com.meltazo.lblcus.module.location.map.Map2DActivity;

public class ExplainDetailActivity extends BaseActivity {
    @Bind(R.id.v_statu)
    View v_statu;
    @Bind(R.id.tv_passcontent)
    TextView tv_passcontent;
    @Bind(R.id.tv_business_name)
    TextView tv_business_name;
    @Bind(R.id.tv_business_tel)
    TextView tv_business_tel;
    @Bind(R.id.tv_business_adress)
    TextView tv_business_adress;
    String businessName;
    String passContent;
    String address;
    String tel;
    String lon;
    String lat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching Intent must carry extras, or getExtras() returns null and this throws.
        // Missing text keys give null, which setText shows as empty.
        businessName = getIntent().getExtras().getString("businessName");
        passContent = getIntent().getExtras().getString("passContent");
        address = getIntent().getExtras().getString("address");
        tel = getIntent().getExtras().getString("tel");
        // Coordinates default to "" so Map2DActivity receives empty strings rather than null.
        lon = getIntent().getExtras().getString("lon", "");
        lat = getIntent().getExtras().getString("lat", "");
        // The views are used right after super.onCreate, so this relies on the base class having
        // set the layout and bound them.
        tv_passcontent.setText(passContent);
        tv_business_name.setText(businessName);
        tv_business_adress.setText(address);
        tv_business_tel.setText(tel);
    }

    @Override
    protected void setStatuVisiable(int visiaber) {
        v_statu.setVisibility(visiaber);
    }

    @Override
    protected Object getContent() {
        return R.layout.activity_explain_detail;
    }

    @OnClick(R.id.ll_expalin_detail_back)
    public void goBack() {
        finish();
    }

    @OnClick({R.id.tv_business_tel, R.id.tv_business_adress})
    public void onClick(View view) {
        // One handler serves both views, so the branch is chosen by view id.
        switch (view.getId()) {
            case R.id.tv_business_tel:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // ACTION_VIEW with a tel: URI opens the dialer with the number filled in rather
                // than placing the call.
                intent.setData(Uri.parse("tel:" + tel));
                startActivity(intent);
                break;
            case R.id.tv_business_adress:
                // Latitude comes before longitude here, the reverse of the order the extras are
                // read in.
                Map2DActivity.start(getContext(), lat, lon, businessName, address);
                break;
        }
    }
}
