/*
 * Turns the bottom radio-button tab bar into bus commands. onCreateViewed keeps the inflated root,
 * and onStart, which reads it, attaches a listener that maps the checked button to a Params
 * command and posts it on the shared Otto bus. MainActivity's doCMDEvent receives those Params and
 * shows the matching tab fragment.
 */
package com.meltazo.lblcus.module.home;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.bus.BusProvide;
import com.meltazo.lblcus.common.fragment.BaseFragment;
import com.meltazo.lblcus.module.home.bean.Params;

public class HomeTabFragment extends BaseFragment {



    @Override
    public void onCreateViewed(View root) {
        this.root = root;
    }

    View root;
    @Override
    public void onStart() {
        super.onStart();
        RadioGroup rg_home_tab = (RadioGroup) root.findViewById(R.id.rg_home_tab);
        // This runs on every onStart, and each call replaces the previous listener, so one check
        // change never posts twice.
        rg_home_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Params params = null;
                switch (checkedId) {
                    // Buttons map to commands in order: tab1 SALES, tab2 TAKE, tab3 CART, tab4 ME,
                    // tab5 TEAM.
                    case R.id.rb_home_tab1:
                        params = new Params(Params.CMD.SALES);
                        break;
                    case R.id.rb_home_tab2:
                        params = new Params(Params.CMD.TAKE);
                        break;
                    case R.id.rb_home_tab3:
                        params = new Params(Params.CMD.CART);
                        break;
                    case R.id.rb_home_tab4:
                        params = new Params(Params.CMD.ME);
                        break;
                    case R.id.rb_home_tab5:
                        params = new Params(Params.CMD.TEAM);
                        break;
                }
                BusProvide.getBusProvide().post(params);
            }
        });
    }

    @Override
    protected Object getContent(LayoutInflater inflater) {
        // The layout resource id is returned as this fragment's content.
        return R.layout.fragment_home_bottom_tab;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }
}
