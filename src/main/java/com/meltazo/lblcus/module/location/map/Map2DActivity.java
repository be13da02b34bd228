/*
 * Shows a place passed in through start as four string extras, and can hand its coordinates to
 * another app. onCreate reads the extras back, fills three text views and wires the back and open
 * controls. openMap builds a geo URI from the stored fields and catches the case where no app
 * handles it.
 */
package com.meltazo.lblcus.module.location.map;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.activity.BaseActivity;
import com.meltazo.lblcus.utils.T;

/**
 * 商家位置：显示名称、地址和坐标，并可交给手机上的地图应用打开
 */
public class Map2DActivity extends BaseActivity {

    /**
     * These are kept because openMap reads them later; the address is only displayed, so it is not
     * stored.
     */
    private String lat, lng, name;

    public static void start(Context context, String lat, String lng, String name, String address) {
        Intent starter = new Intent(context, Map2DActivity.class);
        starter.putExtra("lat", lat);
        starter.putExtra("lng", lng);
        starter.putExtra("name", name);
        starter.putExtra("address", address);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lat = getIntent().getStringExtra("lat");
        lng = getIntent().getStringExtra("lng");
        name = getIntent().getStringExtra("name");
        ((TextView) findViewById(R.id.tv_map_name)).setText(name);
        ((TextView) findViewById(R.id.tv_map_address)).setText(getIntent().getStringExtra("address"));
        ((TextView) findViewById(R.id.tv_map_location)).setText("经度：" + lng + "    纬度：" + lat);
        findViewById(R.id.ll_map_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_map_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMap();
            }
        });
    }

    private void openMap() {
        // Example: lat 31.2, lng 121.5 and name "A B" give geo:31.2,121.5?q=31.2,121.5(A%20B).
        // Only the name is URI-encoded, so its characters cannot break the query; lat and lng go
        // in as given.
        Uri uri = Uri.parse("geo:" + lat + "," + lng + "?q=" + lat + "," + lng + "(" + Uri.encode(name) + ")");
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            T.showShort(this, "没有找到可以打开地图的应用");
        }
    }

    @Override
    protected void setStatuVisiable(int visiable) {
        findViewById(R.id.v_statu).setVisibility(visiable);
    }

    @Override
    protected Object getContent() {
        return R.layout.activity_map2d;
    }
}
